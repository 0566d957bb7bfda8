/*
 * Binds one Media to a song row. setMedia stores it and sets dirty bit 0x1, and h sets bit 0x2 for
 * a full refresh. d copies and clears the flags under a lock, then writes the artist and title
 * into their text views. The static table fills slots 3 to 7, while slots 1 and 2 are read as the
 * title and artist TextViews and slot 0 as the root layout.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SongItemBindingImpl extends SongItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_song_cover, 3);
        sViewsWithIds.put(R.id.iv_song_cover, 4);
        sViewsWithIds.put(R.id.playing_anim_view, 5);
        sViewsWithIds.put(R.id.iv_song_menu, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
    }

    public SongItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 8, null, sViewsWithIds));
    }
    private SongItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        // Flags are copied and zeroed inside the lock, so a setMedia that arrives while the views
        // are being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nt.test.musicplayerx.data.Media media = this.media;
        java.lang.String mediaArtist = null;
        java.lang.String mediaTitle = null;

        // Mask 0x3 covers both bits. After h the flags are 2, and 2 & 3 = 2, so the row refreshes;
        // after setMedia alone they are 1, and 1 & 3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null media leaves both strings null, and those nulls are still passed on to
                // the text views.
                if (media != null) {
                    // read media.artist
                    mediaArtist = media.getArtist();
                    // read media.title
                    mediaTitle = media.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.R(this.artistText, mediaArtist);
            com.bumptech.glide.e_2.R(this.titleText, mediaTitle);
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

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        m();
    }

    @Override
    public final void setMedia(nt.test.musicplayerx.data.Media Media) {
        this.media = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(17);
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
