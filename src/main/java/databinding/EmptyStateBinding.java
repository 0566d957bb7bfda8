/*
 * Wraps an empty-state layout made of an image view and text views. Its three static bind methods
 * check the required child views and record which method ran in variant. Each method tests its ids
 * in order, keeping the id being tested in i, and throws NullPointerException naming that id if a
 * lookup returns null. On success it keeps the root, cast to ConstraintLayout, and only the last
 * text view it checked.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    // Tells which of the bind methods created this binding (0, 1 or 2).
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView textView;

    public static EmptyStateBinding bindRetry(View rootView) {
    int i = R.id.iv_no_media;
    ImageView imageView = (ImageView) d_2.y(i, rootView);
    if (imageView != null) {
    i = R.id.tv_no_media;
    TextView textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    i = R.id.tv_retry;
    // The variable is reused, so the tv_no_media view checked above is not kept; only tv_retry is
    // stored.
    textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    return new EmptyStateBinding((ConstraintLayout) rootView, textView, 0);
    }
    }
    }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static EmptyStateBinding bindDescription(View rootView) {
    int i = R.id.iv_no_media;
    ImageView imageView = (ImageView) d_2.y(i, rootView);
    if (imageView != null) {
    i = R.id.tv_no_media;
    TextView textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    i = R.id.tv_no_media_desc;
    // Differs from bindRetry only in the third required id, tv_no_media_desc, and in storing
    // variant 1.
    textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    return new EmptyStateBinding((ConstraintLayout) rootView, textView, 1);
    }
    }
    }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Checks the same three ids as bindDescription; only the stored variant, 2, differs.
     */
    public static EmptyStateBinding bindDescriptionVariant(View rootView) {
    int i = R.id.iv_no_media;
    ImageView imageView = (ImageView) d_2.y(i, rootView);
    if (imageView != null) {
    i = R.id.tv_no_media;
    TextView textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    i = R.id.tv_no_media_desc;
    textView = (TextView) d_2.y(i, rootView);
    if (textView != null) {
    return new EmptyStateBinding((ConstraintLayout) rootView, textView, 2);
    }
    }
    }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        // The switch has only a default branch, so every variant returns the same root.
        int v = variant;
        ConstraintLayout rv = rootView;
        switch (v) {
            default:
                return rv;
        }
    }
    public EmptyStateBinding(final ConstraintLayout rootView_,final TextView v_,final int variant_) {variant=variant_;rootView=rootView_;textView=v_;}

    // Views under the names the Kotlin callers read.
    public TextView getTvRetry() {
        // Returns whichever text view the bind method stored: tv_retry for variant 0, but
        // tv_no_media_desc for variants 1 and 2.
        return textView;
    }
}
