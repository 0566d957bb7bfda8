/*
 * Holds the views of an album row and its two inputs, album and subtitle, which AlbumItemBinding
 * reads when it refreshes them; setSubtitle is left to the subclass so it can mark its own dirty
 * bit.
 */
package databinding;

import app.playlist.AlbumData;

public abstract class AlbumItemBindingBase extends androidx.databinding.ViewDataBinding {

    public AlbumData album;
    public String subtitle;
    public final android.widget.ImageView cover;
    public final android.widget.ImageView menuButton;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public AlbumItemBindingBase(final Object dataBindingComponent, final android.view.View root, final android.widget.ImageView cover, final android.widget.ImageView menuButton, final androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                                final android.widget.TextView titleView, final android.widget.TextView subtitleView) {
        super(root, 0, dataBindingComponent);
        this.cover = cover;
        this.menuButton = menuButton;
        this.root = constraintLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(String subtitle);

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvAlbumMenu() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_album_menu);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootAlbumItem() {
        return root;
    }
}
