/*
 * Binds a video row: setMedia stores the Media, sets bit 0x1 in dirtyFlags and asks for a rebind,
 * and d() later writes the media's path, title, resolution and size into the thumbnail and three
 * text views. dirtyFlags is read and cleared under the object lock. h() sets 0x2 so a pass writes
 * everything, and f() reports whether any bit is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class VideoItemBindingImpl extends VideoItemBinding  {

    /**
     * Ids take slots 5 to 11, and the constructor reads slots 0 to 4 as the root, size,
     * resolution, thumbnail and title views; cv_video_cover in slot 6 is not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: media changed, 0x2: everything invalidated
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view7, 5);
        sViewsWithIds.put(R.id.cv_video_cover, 6);
        sViewsWithIds.put(R.id.playing_anim_view, 7);
        sViewsWithIds.put(R.id.iv_play_icon, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.iv_video_menu, 10);
        sViewsWithIds.put(R.id.v_divider, 11);
    }

    public VideoItemBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 12, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private VideoItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[11]
            , (View) bindings[5]
            );
        this.thumbnail.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.resolutionView.setTag(null);
        this.sizeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setMedia during the pass sets 0x1 for the
        // next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mediaThumbnail = null;
        java.lang.String mediaResolution = null;
        long androidDatabindingViewDataBindingSafeUnboxMediaSize = 0;
        java.lang.Long mediaSize = null;
        Media media = this.media;
        java.lang.String mediaTitle = null;

        // 0x3 is the media bit or the full bit. With a null media every string and mediaSize stay
        // null, and ViewDataBinding.n is still called with that null size.
        if ((dirtyFlags & 0x3L) != 0) {
                if (media != null) {
                    mediaResolution = media.getResolution();
                    mediaSize = media.getSize();
                    mediaTitle = media.getTitle();
                    mediaThumbnail = media.getPath();
                }

                androidDatabindingViewDataBindingSafeUnboxMediaSize = ViewDataBinding.n(mediaSize);
        }
        // Example: right after the constructor the flags are 0x2, and after a setMedia they are
        // 0x1. Either way the mask passes and all four views are rewritten, while durationView,
        // the icons and playingAnim are not written here.
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail is given the media's path, not a separate image field.
            com.bumptech.glide.c_2.j0(mediaThumbnail, this.thumbnail);
            com.bumptech.glide.e_2.R(this.titleView, mediaTitle);
            com.bumptech.glide.c_2.i0(this.resolutionView, mediaResolution);
            com.bumptech.glide.c_2.P(this.sizeView, androidDatabindingViewDataBindingSafeUnboxMediaSize);
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        m();
    }

        @Override
        public final void setMedia(Media media) {
            // The field is set before the locked bit update, so a later pass that takes 0x1 under
            // the same lock reads this media.
            this.media = media;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            a(17);
            m();
        }
}
