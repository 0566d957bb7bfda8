/*
 * Binds the hidden-folders screen to a PlayerViewModel. The constructor sorts the 16 view slots
 * into the DetailsBaseBinding fields, and d() later writes the now-playing Media into the root
 * layout, the cover and two text views. Pending work lives in the dirtyFlags bit mask: h() sets
 * the full-rebind bit, the nowPlaying change callback sets bit 0x1, and d() reads and clears the
 * mask under the object's lock before binding. The constructor calls h() last, so the first
 * binding pass covers every view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;
import nt.test.musicplayerx.data.Media;

import app.base.PlayerViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

public final class AcHiddenFoldersBinding extends DetailsBaseBinding {

    /**
     * Maps layout ids to their slot in the bindings array. Slots 0 to 4 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x4 marks a full rebind and bit 0x1 a nowPlaying change; d() rebinds when any of the
     * bits in 0x7 is set. It starts at -1, and the constructor's h() then replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.l_no_media_found, 5);
        sViewsWithIds.put(R.id.tb_hidden_folders, 6);
        sViewsWithIds.put(R.id.srl_hidden_folders, 7);
        sViewsWithIds.put(R.id.rv_details, 8);
        sViewsWithIds.put(R.id.cv_thumbnail, 9);
        sViewsWithIds.put(R.id.btn_play, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.btn_queue, 12);
        sViewsWithIds.put(R.id.btn_stop, 13);
        sViewsWithIds.put(R.id.pb_playback, 14);
        sViewsWithIds.put(R.id.pb_loading, 15);
        // @formatter:on
    }

    public AcHiddenFoldersBinding(View root) {
        // Sixteen slots, 0 to 15, reach the highest mapped position, 15.
        this(root, ViewDataBinding.j(root, 16, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private AcHiddenFoldersBinding(View root, Object[] bindings) {
        // The empty-state argument is null when slot 5 holds no view, so bindDescription is only
        // called on a view that exists.
        super(null, root,
                (ConstraintLayout) bindings[1], (ImageView) bindings[2], bindings[5] != null ? EmptyStateBinding.bindDescription((View) bindings[5]) : null, (ProgressBar) bindings[15], (IndexFastScrollRecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7], (Toolbar) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // These views fill slots 1 to 4, which are absent from sViewsWithIds; each has its tag
        // cleared after the bindings array has been read.
        this.rootLayout.setTag(null);
        this.coverView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned; it sets the full-rebind bit, so the first d() pass
        // binds all four views.
        h();
    }

    @Override
    public final boolean f() {
        // Any set bit means d() still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
                // Replaces any pending bits with 4 rather than ORing them in. Since 4 & 7 = 4,
                // which is non-zero, the next d() rebinds all four views.
                dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the nowPlaying LiveData, is handled; any other id reports no change.
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelNowPlaying((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelNowPlaying(LiveData viewModelNowPlaying, int fieldId) {
        // Only field id 0 marks the binding dirty. For example, a change with fieldId 0 sets bit
        // 1, and 1 & 7 = 1, so d() rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerViewModel viewModel = this.viewModel;
        Media viewModelNowPlaying = null;
        LiveData viewModelNowPlayingGet = null;
        // Bits 0x1, 0x2 and 0x4 all lead to the same rebinding of all four views.
        long dirtyFlags2 = dirtyFlags & 7;
        String nowPlayingTitle = null;
        String nowPlayingArtist = null;
        if (dirtyFlags2 != 0) {
            // With no view model, or a LiveData holding no value, the Media and both strings stay
            // null, and null is what each view receives.
            if (viewModel != null) {
                viewModelNowPlayingGet = viewModel.nowPlaying;
            }
            p(viewModelNowPlayingGet);
            if (viewModelNowPlayingGet != null) {
                viewModelNowPlaying = (Media) viewModelNowPlayingGet.getValue();
            }
            if (viewModelNowPlaying != null) {
                nowPlayingTitle = viewModelNowPlaying.getTitle();
                nowPlayingArtist = viewModelNowPlaying.getArtist();
            }
        }
        // Each view is touched only when the masked flags are non-zero.
        if ((dirtyFlags2) != 0) {
            c_2.D0(this.rootLayout, viewModelNowPlaying);
        }
        if ((dirtyFlags2) != 0) {
            c_2.h0(this.coverView, viewModelNowPlaying);
        }
        if ((dirtyFlags2) != 0) {
            e_2.R(this.titleView, nowPlayingArtist);
        }
        if ((dirtyFlags2) != 0) {
            e_2.R(this.subtitleView, nowPlayingTitle);
        }
    }

    // Views under the id names the Kotlin callers read.
    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvDetails() {
        // Looks the list up by id on every call instead of reading a stored field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_details);
    }
}
