/*
 * Dialog click listener that dismisses the dialog whichever button was pressed.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import nt.test.musicplayerx.ui.home.HomeActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int openCount = HomeActivity.MAX_DEFAULT_OPEN_COUNT;
        dialog.dismiss();
    }
}
