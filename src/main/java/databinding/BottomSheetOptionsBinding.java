/*
 * Binds a bottom-sheet options layout whose only data-driven view is artistView, which shows the
 * name of the ArtistSummary held in mViewModel. The constructor casts slots of the array returned
 * by ViewDataBinding.j into the base class's views, clears two view tags, tags the root with this
 * binding and calls invalidateAll. executeBindings later takes and clears the dirty flags under
 * the lock and, when bit 0x1 or 0x2 is set, pushes the name to artistView.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.artists.ArtistSummary;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class BottomSheetOptionsBinding extends BottomSheetOptionsBaseBinding  {

    /**
     * Pairs each layout id with a slot number; slots 2 to 7 must match the indexes the private
     * constructor casts, and the 8 passed to j is one past the highest slot.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.view, 2);
        VIEW_INDEXES.put(R.id.bs_options_play_next, 3);
        VIEW_INDEXES.put(R.id.bs_options_add_to_queue, 4);
        VIEW_INDEXES.put(R.id.bs_options_add_to_playlist, 5);
        VIEW_INDEXES.put(R.id.bs_options_share, 6);
        VIEW_INDEXES.put(R.id.bs_options_delete, 7);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public BottomSheetOptionsBinding(View root) {
        this(root, ViewDataBinding.j(root, 8, null, VIEW_INDEXES));
    }

    private BottomSheetOptionsBinding(View root, Object[] bindings) {
        super(null, root
                , (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0]
                , (TextView) bindings[4], (View) bindings[2]
                );
        this.rootLayout.setTag(null);
        this.artistView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after every view field is assigned and tagged, so the rebind it requests finds
        // the views in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only 0x2, which executeBindings tests through the mask 0x3;
                // for example 0x2 & 0x3 = 2, so the artist name is pushed on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtistSummary artist = mViewModel;
        java.lang.String artistName = null;

        // A null mViewModel leaves artistName null, and artistView is still updated with that null
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (artist != null) {
                artistName = artist.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.R(this.artistView, artistName);
        }
    }
}
