/*
 * Holds the views of the now-playing song options sheet plus the Media and the boxed flag behind
 * isInvalid and setInvalid. bind attaches to an inflated lbs_song_np_options root. setMedia and
 * setInvalid each store their value and call invalidateAll, so every expression is rebound.
 * isInvalid turns the boxed flag into a plain boolean.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import musicplayer.mp3player.musicapps.music.audioplayer.R;
import nt.test.musicplayerx.data.Media;

/**
 * Base of the now-playing song options sheet binding (lbs_song_np_options); SongOptionsBindingImpl binds the song and its favourite flag (setRingTone).
 */
public abstract class PlayerStateBinding extends ViewDataBinding {
    public final ImageView bsIvFavourite;
    public final TextView bsOptionsAddToPlaylist;
    public final TextView bsOptionsAddToQueue;
    public final TextView bsOptionsDelete;
    public final TextView bsOptionsDetails;
    public final TextView bsOptionsRename;
    public final TextView bsOptionsSetRingtone;
    public final TextView bsOptionsShare;
    public final TextView bsOptionsSleepTimer;
    public final TextView artistText;
    public final TextView bsTvTitle;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView coverImage;
    public final View view;
    public Media media;
    /**
     * Null until setInvalid runs; because setInvalid takes a primitive, the field never goes back
     * to null once set.
     */
    public Boolean setRingTone;

    /**
     * The nine TextViews are matched only by position, so their order must follow this list
     * exactly.
     */
    public PlayerStateBinding(Object bindingComponent, View root_, ImageView bsIvFavourite, TextView bsOptionsAddToPlaylist, TextView bsOptionsAddToQueue, TextView bsOptionsDelete, TextView bsOptionsDetails, TextView bsOptionsRename, TextView bsOptionsSetRingtone, TextView bsOptionsShare, TextView bsOptionsSleepTimer, TextView artistText, TextView bsTvTitle, ConstraintLayout rootLayout, ShapeableImageView coverImage, View view) {
        super(root_, 0, bindingComponent);
        this.bsIvFavourite = bsIvFavourite;
        this.bsOptionsAddToPlaylist = bsOptionsAddToPlaylist;
        this.bsOptionsAddToQueue = bsOptionsAddToQueue;
        this.bsOptionsDelete = bsOptionsDelete;
        this.bsOptionsDetails = bsOptionsDetails;
        this.bsOptionsRename = bsOptionsRename;
        this.bsOptionsSetRingtone = bsOptionsSetRingtone;
        this.bsOptionsShare = bsOptionsShare;
        this.bsOptionsSleepTimer = bsOptionsSleepTimer;
        this.artistText = artistText;
        this.bsTvTitle = bsTvTitle;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.view = view;
    }

    public static PlayerStateBinding bind(View view) {
        // Passes no binding component, and the cast relies on the binding made for
        // lbs_song_np_options being this class or a subclass.
        return (PlayerStateBinding) bind(null, view, R.layout.lbs_song_np_options);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
        invalidateAll();
    }

    /** The favourite flag shown by bsIvFavourite. */
    public boolean isInvalid() {
        // Null counts as false. Before any setInvalid the result is false, after setInvalid(true)
        // it is true, and after setInvalid(false) it is false.
        return setRingTone != null && setRingTone;
    }

    public void setInvalid(boolean favourite) {
        // The primitive is autoboxed into the Boolean field.
        this.setRingTone = favourite;
        invalidateAll();
    }
}
