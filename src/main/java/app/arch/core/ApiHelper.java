/*
 * Static one-line wrappers around platform calls: building a DisplayCutout, creating and building
 * a PrecomputedText.Params builder, and setting two JobInfo.Builder options. Both ensure methods
 * do nothing. The wrapped types and methods are missing on older Android releases, so each call
 * needs an API level check first, as TextLayoutParams does.
 */
package app.arch.core;

import android.app.job.JobInfo;
import android.graphics.Rect;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;

import java.util.List;

public abstract class ApiHelper {
    // Intentionally empty.
    public static void ensureInitialized() {
    }

    public static DisplayCutout createDisplayCutout(Rect rect, List list) {
        return new DisplayCutout(rect, list);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    // Intentionally empty.
    public static void ensureLegacyInitialized() {
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        // The built Params object is dropped.
        builder.build();
    }
}
