/*
 * Abstract binding for a folder options panel with title, artist, album, duration, size and date
 * texts, a divider, a container layout and a mutable FolderInfo field. bind() attaches to an
 * existing view of the lbs_folder_options layout. The getters return either stored fields or views
 * that are looked up by id in the root on each call.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.folder.FolderInfo;

public abstract class InfoPanelBinding extends androidx.databinding.ViewDataBinding {

    public final TextView albumText;
    public final TextView artistText;
    public final TextView dateText;
    public final TextView durationText;
    public final View divider;
    public final ConstraintLayout root;
    public final TextView sizeText;
    public final TextView titleText;
    public FolderInfo viewModel;

    public InfoPanelBinding(Object bindingComponent, View view, TextView albumText, TextView artistText, TextView dateText, TextView durationText, TextView sizeText, ConstraintLayout root, TextView titleText, View divider) {
        super (view, 0, bindingComponent);
        this.albumText = albumText;
        this.artistText = artistText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Fixed at 0 by the static block; bind() names the layout resource directly rather than using
     * this value.
     */
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public static InfoPanelBinding bind(View view) {
        // If the binding found for the view is of another type, the cast throws
        // ClassCastException.
        return (InfoPanelBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_folder_options);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.TextView getBsOptionsAddToPlaylist() {
        // Each of these option getters runs findViewById on every call and returns null when the
        // root has no view with that id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_add_to_playlist);
    }

    public android.widget.TextView getBsOptionsAddToQueue() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_add_to_queue);
    }

    public android.widget.TextView getBsOptionsHide() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_hide);
    }

    public android.widget.TextView getBsOptionsPlay() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_play);
    }

    public android.widget.TextView getBsOptionsPlayNext() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_play_next);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getOptionsContainer() {
        // Returns the stored root field, the panel's container, not the view from getRoot().
        return root;
    }

    public TextView getTvFolderName() {
        // The folder's name is shown in the titleText view.
        return titleText;
    }
}
