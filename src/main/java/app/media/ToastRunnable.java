/*
 * Runnable that cancels the Toast it was given when it runs.
 */
package app.media;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int mode;
    public final Toast toast;

    @Override
    public final void run() {
        int mode = this.mode;
        Toast toast = this.toast;
        // All modes, including unknown ones, do the same thing: cancel the toast once and return.
        switch (mode) {
            case 0:
                toast.cancel();
                return;
            case 1:
                toast.cancel();
                return;
            case 2:
                toast.cancel();
                return;
            default:
                toast.cancel();
                return;
        }
    }

    public ToastRunnable(Toast toast, int mode) {
        this.mode = mode;
        this.toast = toast;
    }
}
