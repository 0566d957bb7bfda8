/*
 * Holds the views of the recent-video options sheet and the Media they show. setMedia stores the
 * item and calls invalidateAll, so each new item, null included, marks every expression for
 * rebinding. getMedia returns the item last stored. The view fields are final and set once from
 * the subclass's constructor call.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import nt.test.musicplayerx.data.Media;

/**
 * Base of the recent-video options sheet binding (lbs_recent_videos_options); LbsRecentVideosOptionsBinding binds the video.
 */
public abstract class OptionsSheetBase extends ViewDataBinding {
    public final TextView bsOptionsDelete;
    public final TextView bsOptionsDeleteFromHistory;
    public final TextView bsOptionsDetails;
    public final TextView bsOptionsPlay;
    public final TextView bsOptionsRename;
    public final TextView bsOptionsShare;
    public final TextView folderText;
    public final TextView tvVideoTitle;
    public final ConstraintLayout layoutRoot;
    public final ShapeableImageView coverImage;
    public final View view;
    public Media media;

    /**
     * The six option rows and two texts share the TextView type and are matched only by position.
     */
    public OptionsSheetBase(Object bindingComponent, View root_, TextView bsOptionsDelete, TextView bsOptionsDeleteFromHistory, TextView bsOptionsDetails, TextView bsOptionsPlay, TextView bsOptionsRename, TextView bsOptionsShare, TextView folderText, TextView tvVideoTitle, ConstraintLayout layoutRoot, ShapeableImageView coverImage, View view) {
        super(root_, 0, bindingComponent);
        this.bsOptionsDelete = bsOptionsDelete;
        this.bsOptionsDeleteFromHistory = bsOptionsDeleteFromHistory;
        this.bsOptionsDetails = bsOptionsDetails;
        this.bsOptionsPlay = bsOptionsPlay;
        this.bsOptionsRename = bsOptionsRename;
        this.bsOptionsShare = bsOptionsShare;
        this.folderText = folderText;
        this.tvVideoTitle = tvVideoTitle;
        this.layoutRoot = layoutRoot;
        this.coverImage = coverImage;
        this.view = view;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
        // Runs even when the same Media is set again, because no comparison happens before
        // invalidating.
        invalidateAll();
    }
}
