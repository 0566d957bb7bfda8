/*
 * d() reads and clears pendingFlags under the object lock and, when bit 1 or 2 is set, passes
 * viewModel.name, or null when there is no view model, with titleText to e_2.R. The constructor
 * ends with h(), which sets bit 2, so the first pass always makes that call.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.folder.FolderInfo;

import com.bumptech.glide.e_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Fills the options sheet layout and binds only the title text (the folder name) from a FolderInfo view model.
 */
public final class OptionsSheetBindingImpl extends InfoPanelBinding {

    /**
     * Maps layout ids of views without binding expressions to their slot in the array built by
     * ViewDataBinding.j; slots 0 and 1 are filled from tagged views instead.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts at all ones; h() in the constructor replaces it with 2.
     */
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.view, 2);

        viewIdToIndex.put(R.id.bs_options_play, 3);
        viewIdToIndex.put(R.id.bs_options_play_next, 4);
        viewIdToIndex.put(R.id.bs_options_add_to_queue, 5);
        viewIdToIndex.put(R.id.bs_options_add_to_playlist, 6);
        viewIdToIndex.put(R.id.bs_options_hide, 7);
    }

    public OptionsSheetBindingImpl(View view) {
        // Eight slots, 0 to 7; the ids for slots 2 to 7 come from viewIdToIndex.
        this(view, ViewDataBinding.j(view, 8, null, viewIdToIndex));
    }

    private OptionsSheetBindingImpl(View view, Object[] os) {
        super(null, view, (TextView) os[6], (TextView) os[5], (TextView) os[7], (TextView) os[3], (TextView) os[4], (ConstraintLayout) os[0], (TextView) os[1], (View) os[2]);
        // Only root (slot 0) and titleText (slot 1), the two views not in the id map, get their
        // tags cleared.
        root.setTag(null);

        titleText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        h();

    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        FolderInfo options = this.viewModel;

        String date = null;
        // Mask 3 is bit 1 plus the full-rebind bit 2; the local named date receives options.name.
        long dirtyFlags = flags & 3;

        if (dirtyFlags != 0) {
            if (options != null) {
                date = options.name;
            }
        }

        if (dirtyFlags != 0) {
            e_2.R(titleText, date);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            pendingFlags = 2;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
