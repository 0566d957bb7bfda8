/*
 * Abstract base for the playlist options sheet. It holds the action TextViews, root layout, title
 * and divider passed in by a subclass, plus the Playlist2 whose name a subclass binds into the
 * title. setPlaylist stores the playlist and calls invalidateAll so that a rebinding pass is
 * requested. The getters expose the root and title under other names.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist2.Playlist2;

public abstract class OptionsSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView addToPlaylistButton;

    public final TextView addToQueueButton;

    public final TextView deleteButton;

    public final View divider;

    public final TextView playNextButton;

    public final TextView renameButton;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * Read by LbsPlaylistOptionsBinding's d(). Assigning the field directly skips invalidateAll,
     * so setPlaylist is the route that also requests a rebind.
     */
    public Playlist2 mOptionsItem;

    static {
        // Always 0, assigned once in the static initializer.
        DEFAULT_VALUE = 0;
    }

    public OptionsSheetBinding(Object _bindingComponent, View _root,
        TextView addToPlaylistButton, TextView addToQueueButton, TextView deleteButton,
        TextView playNextButton, TextView renameButton, ConstraintLayout rootLayout,
        TextView titleText, View divider) {
        super(_root, 0, _bindingComponent);
        this.addToPlaylistButton = addToPlaylistButton;
        this.addToQueueButton = addToQueueButton;
        this.deleteButton = deleteButton;
        this.playNextButton = playNextButton;
        this.renameButton = renameButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
    }

    // Views under the names the Kotlin callers read.
    public ConstraintLayout getOptionsContainer() {
        return rootLayout;
    }

    public TextView getPlaylistTitle() {
        return titleText;
    }

    /**
     * Returns whatever was last stored, which may be null.
     */
    public Playlist2 getPlaylist() {
        return mOptionsItem;
    }

    public void setPlaylist(Playlist2 playlist) {
        mOptionsItem = playlist;
        // Comes after the assignment, so the rebind reads the new playlist rather than the
        // previous one.
        invalidateAll();
    }
}
