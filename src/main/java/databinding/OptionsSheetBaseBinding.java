/*
 * Holds the views of the queue item options sheet along with the Media and the boxed flag that the
 * subclass binds. getMedia/setMedia work on mediaItem and getEnabled/setEnabled on isFavorite.
 * Both setters store the value and then call invalidateAll, so changing either one marks every
 * expression stale. Both values are null until their setter runs.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import nt.test.musicplayerx.data.Media;

/**
 * Base of the queue item options sheet binding (lbs_queue_options); BottomSheetOptionsBinding2 binds the media and its favourite state.
 */
public abstract class OptionsSheetBaseBinding extends ViewDataBinding {
    public final ImageView bsIvFavourite;
    public final TextView bsOptionsAddToPlaylist;
    public final TextView bsOptionsDelete;
    public final TextView bsOptionsDetails;
    public final TextView bsOptionsRemoveFromQueue;
    public final TextView bsOptionsRename;
    public final TextView bsOptionsShare;
    public final TextView artistText;
    public final TextView bsTvTitle;
    public final ConstraintLayout root;
    public final ShapeableImageView coverImage;
    public final View view;
    public Media mediaItem;
    /**
     * Stays null until setEnabled runs, and getEnabled returns it as is, so unboxing the result
     * before then throws NullPointerException.
     */
    public Boolean isFavorite;

    /**
     * The seven TextViews are matched only by position, so swapping two of them compiles and shows
     * text in the wrong place.
     */
    public OptionsSheetBaseBinding(Object bindingComponent, View root_, ImageView bsIvFavourite, TextView bsOptionsAddToPlaylist, TextView bsOptionsDelete, TextView bsOptionsDetails, TextView bsOptionsRemoveFromQueue, TextView bsOptionsRename, TextView bsOptionsShare, TextView artistText, TextView bsTvTitle, ConstraintLayout root, ShapeableImageView coverImage, View view) {
        super(root_, 0, bindingComponent);
        this.bsIvFavourite = bsIvFavourite;
        this.bsOptionsAddToPlaylist = bsOptionsAddToPlaylist;
        this.bsOptionsDelete = bsOptionsDelete;
        this.bsOptionsDetails = bsOptionsDetails;
        this.bsOptionsRemoveFromQueue = bsOptionsRemoveFromQueue;
        this.bsOptionsRename = bsOptionsRename;
        this.bsOptionsShare = bsOptionsShare;
        this.artistText = artistText;
        this.bsTvTitle = bsTvTitle;
        this.root = root;
        this.coverImage = coverImage;
        this.view = view;
    }

    public Media getMedia() {
        return mediaItem;
    }

    public void setMedia(Media media) {
        this.mediaItem = media;
        // Each setter invalidates all expressions, whichever of the two values changed.
        invalidateAll();
    }

    public Boolean getEnabled() {
        return isFavorite;
    }

    /** The favourite state shown by bsIvFavourite. */
    public void setEnabled(Boolean favorite) {
        this.isFavorite = favorite;
        invalidateAll();
    }
}
