/*
 * Long-press handler that marks every long press as consumed.
 */
package app.recent;

import android.view.View;

public final class VideoLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return true;
    }

}
