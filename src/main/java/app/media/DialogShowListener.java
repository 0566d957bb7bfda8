/*
 * Dialog show listener that runs an optional action callback when the dialog appears.
 */
package app.media;

import android.content.DialogInterface;
import functions.ActionCallback;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ActionCallback callback;

    @Override
    public final void onShow(DialogInterface di) {
        int kind = this.kind;
        ActionCallback callback = this.callback;
        // Every kind value, 0, 1, 2 or any other, takes the same path: the callback runs once if
        // non-null and nothing happens otherwise, so kind changes no behaviour in this code.
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 1:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 2:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }

    public DialogShowListener(int kind, ActionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
