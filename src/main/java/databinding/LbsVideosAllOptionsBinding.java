/*
 * Binds one Media to the cover, title and folder views of the video options sheet and keeps the
 * divider and five option rows as plain fields. setMedia stores the item, sets bit 1 under the
 * binding's lock and calls m(); h() instead sets the bits to 2 and calls m(). d() takes and clears
 * the bits in one locked step. If any bit is set, it passes each view with the media, or with its
 * title or folder, to the c_2 and e_2 helpers. f() tells whether bits are still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

/**
 * Binding of the video options sheet (lbs_videos_all_options): cover, title and folder of the
 * video and five option rows. Bit 1 is the media, bit 2 the full rebind.
 */
public final class LbsVideosAllOptionsBinding extends ViewDataBinding {
    /**
     * Maps the ids of views that show no media value to their slots in the array the private
     * constructor reads. The divider and the five option rows take slots 4 to 9, and slots 0 to 3
     * are the root, cover, title and folder.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's h() replaces the starting -1 with 2, and d() resets the bits to 0.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout bsOptionsRoot;
    public final ShapeableImageView coverImage;
    public final TextView bsOptionsTitle;
    public final TextView folderText;
    public final View view;
    public final TextView bsOptionsPlay;
    public final TextView bsOptionsDetails;
    public final TextView bsOptionsRename;
    public final TextView bsOptionsShare;
    public final TextView bsOptionsDelete;
    public Media media;

    static {
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.bs_options_play, 5);
        sViewsWithIds.put(R.id.bs_options_details, 6);
        sViewsWithIds.put(R.id.bs_options_rename, 7);
        sViewsWithIds.put(R.id.bs_options_share, 8);
        sViewsWithIds.put(R.id.bs_options_delete, 9);
    }

    public LbsVideosAllOptionsBinding(View root) {
        // 10 is the number of slots the private constructor reads, 0 through 9.
        this(root, ViewDataBinding.j(root, 10, null, sViewsWithIds));
    }

    private LbsVideosAllOptionsBinding(View root, Object[] bindings) {
        super(root, 0, null);
        bsOptionsRoot = (ConstraintLayout) bindings[0];
        coverImage = (ShapeableImageView) bindings[1];
        bsOptionsTitle = (TextView) bindings[2];
        folderText = (TextView) bindings[3];
        view = (View) bindings[4];
        bsOptionsPlay = (TextView) bindings[5];
        bsOptionsDetails = (TextView) bindings[6];
        bsOptionsRename = (TextView) bindings[7];
        bsOptionsShare = (TextView) bindings[8];
        bsOptionsDelete = (TextView) bindings[9];
        bsOptionsRoot.setTag(null);
        coverImage.setTag(null);
        bsOptionsTitle.setTag(null);
        folderText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /** The binding of an inflated lbs_videos_all_options root (MediaOptionsDialog binds its view). */
    public static LbsVideosAllOptionsBinding bind(View view) {
        return (LbsVideosAllOptionsBinding) ViewDataBinding.bind(null, view, R.layout.lbs_videos_all_options);
    }

    public void setMedia(Media media) {
        this.media = media;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        m();
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read after the bits are cleared, so a setMedia that lands between the two steps sets bit
        // 1 again and leaves f() true for the next d().
        Media media = this.media;
        // 3 covers bit 1 and bit 2. After setMedia the flags are 1 and 1 & 3 is 1; after h() they
        // are 2 and 2 & 3 is 2. Either one refreshes all three views, and a null media hands null
        // texts to the helper.
        if ((flags & 3L) != 0L) {
            com.bumptech.glide.c_2.h0(coverImage, media);
            com.bumptech.glide.e_2.R(bsOptionsTitle, media != null ? media.getTitle() : null);
            com.bumptech.glide.e_2.R(folderText, media != null ? media.getFolder() : null);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Whatever field change is reported, this returns false and sets no dirty bit.
        return false;
    }
}
