/*
 * Abstract binding for a genre list row that holds the cover image, menu button, container layout,
 * title and subtitle texts and a divider. Mutable item and subtitle fields are set through the two
 * abstract setters that a subclass implements. Two getters expose the menu view and the container
 * under the names the callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.genre.tasks.GenreItem;

public abstract class GenreItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView coverImage;
    public final View divider;
    public GenreItem item;
    public final ImageView menuButton;
    public final ConstraintLayout root;
    public String subtitle;
    public final TextView subtitleText;
    public final TextView titleText;

    public GenreItemBinding(Object bindingComponent, View view, ImageView coverImage, ImageView menuButton, ConstraintLayout root, TextView titleText, TextView subtitleText, View divider) {
        super (view, 0, bindingComponent);
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setItem(GenreItem item);

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvGenreMenu() {
        // Looks the menu view up by id on every call instead of returning the menuButton field,
        // and gets null if the root has no view with that id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_genre_menu);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootGenreItem() {
        return root;
    }
}
