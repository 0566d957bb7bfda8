/*
 * Abstract base that holds the five views of a media list row plus a GenreItem and a title string.
 * A subclass supplies the views through the constructor and implements setTitle. The accessors
 * below expose this state under other names: getRootGenreItem returns containerLayout, and
 * getGenre and setGenre read and write mediaModel.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.genre.tasks.GenreItem;

public abstract class MediaItemBinding extends ViewDataBinding {
    public GenreItem mediaModel;
    public String title;
    public final ImageView artworkView;
    public final ImageView menuView;
    public final ConstraintLayout containerLayout;
    public final TextView titleView;
    public final TextView durationView;

    public MediaItemBinding(Object bindingComponent, View root
        , ImageView artworkView, ImageView menuView, ConstraintLayout containerLayout, TextView titleView, TextView durationView
        ) {
        super(root, 0, bindingComponent);
        this.artworkView = artworkView;
        this.menuView = menuView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.durationView = durationView;
    }

    public abstract void setTitle(String title);

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvGenreMenu() {
        // Looked up under the root on every call rather than cached, and null when no view with
        // that id sits under the root.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_genre_menu);
    }

    public ConstraintLayout getRootGenreItem() {
        return containerLayout;
    }

    public GenreItem getGenre() {
        return mediaModel;
    }

    public void setGenre(GenreItem genre) {
        // Only stores the reference; no dirty flag is set and no rebind is requested here.
        mediaModel = genre;
    }
}
