/*
 * Binds a song's options sheet to a Media and a Boolean ringtone flag. The constructor fills the
 * base fields from a fourteen-slot array: slots 5 to 13 are named by the static table and slots 0
 * to 4 are read directly. It then tags root and calls h. d copies and clears the flags, then
 * recomputes only the parts whose mask matches: title, artist and cover under 0x5, and the
 * favourite icon under 0x6.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SongOptionsBindingImpl extends PlayerStateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.bs_options_add_to_queue, 6);
        sViewsWithIds.put(R.id.bs_options_add_to_playlist, 7);
        sViewsWithIds.put(R.id.bs_options_details, 8);
        sViewsWithIds.put(R.id.bs_options_rename, 9);
        sViewsWithIds.put(R.id.bs_options_sleep_timer, 10);
        sViewsWithIds.put(R.id.bs_options_set_ringtone, 11);
        sViewsWithIds.put(R.id.bs_options_share, 12);
        sViewsWithIds.put(R.id.bs_options_delete, 13);
    }

    public SongOptionsBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 14, null, sViewsWithIds));
    }
    private SongOptionsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.bsIvFavourite.setTag(null);
        this.artistText.setTag(null);
        this.bsTvTitle.setTag(null);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        // Copying and then clearing under the lock keeps any flag raised while the views are being
        // written for the next call.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so every use below sees the same objects even if
        // the fields are reassigned meanwhile.
        nt.test.musicplayerx.data.Media media = this.media;
        java.lang.Boolean setRingTone = this.setRingTone;
        java.lang.String mediaTitle = null;
        java.lang.String mediaArtist = null;
        // h sets 4, and 4 & 5 = 4, so a full refresh always reaches this block; a flags value of 2
        // alone would skip it.
        if ((dirtyFlags & 0x5L) != 0) {

                if (media != null) {
                    // read media.title
                    mediaTitle = media.getTitle();
                    // read media.artist
                    mediaArtist = media.getArtist();
                }
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSetRingTone = false;
        if ((dirtyFlags & 0x6L) != 0) {

                // a null flag counts as false
                if (setRingTone != null) {
                    androidxDatabindingViewDataBindingSafeUnboxSetRingTone = setRingTone;
                }
        }
        // Runs under the same mask as the unboxing step, so the icon always receives the boolean
        // computed above, which is false when the field is null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bumptech.glide.c_2.g0(this.bsIvFavourite, androidxDatabindingViewDataBindingSafeUnboxSetRingTone);
        }
        // The cover call receives the whole media, null included, rather than one of its fields.
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.e_2.R(this.artistText, mediaArtist);
            com.bumptech.glide.e_2.R(this.bsTvTitle, mediaTitle);
            com.bumptech.glide.c_2.h0(this.coverImage, media);
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is in both masks of d, so one call refreshes the text, cover and icon together.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
