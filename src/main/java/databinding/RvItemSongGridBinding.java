/*
 * Binds a grid item layout to the Media in the base field media, writing the artist and title
 * strings into two text views whenever bit 0x1 or 0x2 is set. invalidateAll sets 0x2, so the
 * constructor's call guarantees one write pass. The cover image, menu icon, animation view and
 * root are cast into base fields and receive no values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class RvItemSongGridBinding extends MediaItemBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cv_song_cover, 3);
        viewIds.put(R.id.iv_song_cover, 4);
        viewIds.put(R.id.playing_anim_view, 5);
        viewIds.put(R.id.iv_song_menu, 6);
    }
    public long dirtyFlags = -1L;
    public RvItemSongGridBinding(View rootView) {
        // Uses seven slots: 0 for the root, 1 and 2 for the two text views, which have no entry in
        // viewIds, and 3 to 6 from viewIds.
        this(rootView, ViewDataBinding.j(rootView, 7, null, viewIds));
    }
    private RvItemSongGridBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[4], (ImageView) bindings[6], (LottieAnimationView) bindings[5],
                (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // The CardView in slot 3 is cast to check its type only.
        CardView coverCard = (CardView) bindings[3];
        root.setTag(null);
        artistText.setTag(null);
        titleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
                // Copying and zeroing under the lock means a change made mid-pass sets fresh bits
                // for the next pass.
                flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Media item = media;
        String itemArtist = null;
        String itemTitle = null;

        // A null media leaves both strings null, and they are still passed on, so a cleared item
        // writes null to both views.
        if ((0x3L & flags) != 0) {

            if (item != null) {
                // read item.artist
                itemArtist = item.getArtist();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((0x3L & flags) != 0) {
            com.bumptech.glide.e_2.R(artistText, itemArtist);
            com.bumptech.glide.e_2.R(titleText, itemTitle);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        return false;
    }
}
