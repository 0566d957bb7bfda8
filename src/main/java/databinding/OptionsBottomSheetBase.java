/*
 * Keeps the views of the song options sheet and the two values they show, a Media and a favourite
 * flag. Both setters store the value and then call invalidateAll, so any change, null included,
 * marks every expression of the binding stale. getData returns the Media last given, or null
 * before setData runs.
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
 * Base of the song options sheet binding (lbs_song_options); LbsSongOptionsBinding binds the song and its favourite state.
 */
public abstract class OptionsBottomSheetBase extends ViewDataBinding {
    public final ImageView bsIvFavourite;
    public final TextView bsOptionsAddToPlaylist;
    public final TextView bsOptionsAddToQueue;
    public final TextView bsOptionsDelete;
    public final TextView bsOptionsDeleteFromPlaylist;
    public final TextView bsOptionsDetails;
    public final TextView bsOptionsPlayNext;
    public final TextView bsOptionsRename;
    public final TextView bsOptionsShare;
    public final TextView artistText;
    public final TextView tvTitle;
    public final ConstraintLayout rootContainer;
    public final ShapeableImageView albumArt;
    public final View view;
    public Media media;
    /**
     * Boxed, so it stays null until setFavourite runs, and binding code reading it must allow for
     * null.
     */
    public Boolean favorite;

    /**
     * Nine TextViews sit between the ImageView and the layout, so only their position decides
     * which field each one fills.
     */
    public OptionsBottomSheetBase(Object bindingComponent, View root_, ImageView bsIvFavourite, TextView bsOptionsAddToPlaylist, TextView bsOptionsAddToQueue, TextView bsOptionsDelete, TextView bsOptionsDeleteFromPlaylist, TextView bsOptionsDetails, TextView bsOptionsPlayNext, TextView bsOptionsRename, TextView bsOptionsShare, TextView artistText, TextView tvTitle, ConstraintLayout rootContainer, ShapeableImageView albumArt, View view) {
        super(root_, 0, bindingComponent);
        this.bsIvFavourite = bsIvFavourite;
        this.bsOptionsAddToPlaylist = bsOptionsAddToPlaylist;
        this.bsOptionsAddToQueue = bsOptionsAddToQueue;
        this.bsOptionsDelete = bsOptionsDelete;
        this.bsOptionsDeleteFromPlaylist = bsOptionsDeleteFromPlaylist;
        this.bsOptionsDetails = bsOptionsDetails;
        this.bsOptionsPlayNext = bsOptionsPlayNext;
        this.bsOptionsRename = bsOptionsRename;
        this.bsOptionsShare = bsOptionsShare;
        this.artistText = artistText;
        this.tvTitle = tvTitle;
        this.rootContainer = rootContainer;
        this.albumArt = albumArt;
        this.view = view;
    }

    public Media getData() {
        return media;
    }

    public void setData(Media media) {
        this.media = media;
        // This is a full invalidate rather than one dirty bit, so the expressions that do not use
        // media are marked stale as well.
        invalidateAll();
    }

    public void setFavourite(Boolean favorite) {
        this.favorite = favorite;
        invalidateAll();
    }
}
