/*
 * Binds a video options sheet on top of PlayerTipsBinding. The constructor passes slots 2, 1, 0
 * and 4 of the array from j to the parent, then aliases the parent's primaryText, secondaryText
 * and container under the names d() uses. d() reads the public count and video fields, takes and
 * clears mDirtyFlags under the lock, and passes the count as text and the video's title to e_2.R.
 * h() sets bit 0x4 for a full refresh.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class VideoOptionsBinding extends PlayerTipsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_media_thumbnail, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.bs_vid_all_play, 5);
        sViewsWithIds.put(R.id.bs_options_details, 6);
        sViewsWithIds.put(R.id.bs_options_share, 7);
        sViewsWithIds.put(R.id.bs_options_delete_from_playlist, 8);
        sViewsWithIds.put(R.id.bs_options_delete, 9);
    }

    public long mDirtyFlags = -1L;

    /** The views d() writes, under its names: slot 2 shows the count, slot 1 the title. */
    public final TextView countText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    /** Variables d() reads: flag 1 count, flag 2 video. */
    public Integer count;
    public Media video;

    public VideoOptionsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 10, null, sViewsWithIds));
    }

    private VideoOptionsBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], (View) bindings[4]);
        // The aliases point at the same view objects as the parent fields, so the tag clearing and
        // the updates below act on the parent's views.
        countText = primaryText;
        titleText = secondaryText;
        rootLayout = container;
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer count = (Integer) (Object) this.count;
        Media video = (Media) (Object) this.video;
        String videoTitle = null;

        // Mask 5 is bits 0x1 (count) and 0x4 (full refresh); for example, a count of 12 becomes
        // "12", while a null count sends null.
        long dirtyFlagsOr = dirtyFlags & 5L;
        String countTextString = dirtyFlagsOr != 0L && count != null ? count.toString() : null;
        // Mask 6 is bits 0x2 (video) and 0x4; a null video leaves videoTitle null, and that null
        // is still sent to the title view.
        long dirtyFlagsOr2 = dirtyFlags & 6L;

        if (dirtyFlagsOr2 != 0L && video != null) {
            videoTitle = video.getTitle();
        }

        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.e_2.R(this.countText, countTextString);
        }
        if (dirtyFlagsOr2 != 0L) {
            com.bumptech.glide.e_2.R(this.titleText, videoTitle);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    //flag mapping
    //flag 0 (0x1L): count
    //flag 1 (0x2L): video
    //flag 2 (0x4L): null
    //end
}
