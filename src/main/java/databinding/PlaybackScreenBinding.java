/*
 * Binds the playback screen, where one observed LiveData (local field 0) and invalidateAll drive a
 * rebind of the content layout, thumbnail, title and artist views. The constructor casts slots of
 * the array returned by ViewDataBinding.j into the base fields, binds the included no-media
 * layout, clears view tags, tags the root and calls invalidateAll. Change notices reach k, which
 * sets bit 0x1, and invalidateAll sets 0x4. executeBindings snapshots and clears the flags and
 * runs its updates when any bit in 0x7 is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class PlaybackScreenBinding extends PlaybackScreenBaseBinding  {

    /**
     * The ids start at slot 5: slots 0 to 4 have no id here, and the constructor reads them by
     * index and clears their tags. The count of 31 passed to j is one past slot 30.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.l_no_media_found, 5);
        VIEW_INDEXES.put(R.id.iv_placeholder, 6);
        VIEW_INDEXES.put(R.id.srl_details, 7);
        VIEW_INDEXES.put(R.id.rv_details, 8);
        VIEW_INDEXES.put(R.id.cl_shuffle, 9);
        VIEW_INDEXES.put(R.id.iv_shuffle_details, 10);
        VIEW_INDEXES.put(R.id.tv_shuffle_all_acd, 11);
        VIEW_INDEXES.put(R.id.tv_bracket_start, 12);
        VIEW_INDEXES.put(R.id.tv_bracket_end, 13);
        VIEW_INDEXES.put(R.id.tv_list_count, 14);
        VIEW_INDEXES.put(R.id.v_shuffle_acd, 15);
        VIEW_INDEXES.put(R.id.iv_add_to_playlist, 16);
        VIEW_INDEXES.put(R.id.toolbar_acd, 17);
        VIEW_INDEXES.put(R.id.searchView, 18);
        VIEW_INDEXES.put(R.id.iv_back, 19);
        VIEW_INDEXES.put(R.id.iv_more, 20);
        VIEW_INDEXES.put(R.id.cv_thumbnail, 21);
        VIEW_INDEXES.put(R.id.btn_play, 22);
        VIEW_INDEXES.put(R.id.btn_next, 23);
        VIEW_INDEXES.put(R.id.btn_queue, 24);
        VIEW_INDEXES.put(R.id.btn_stop, 25);
        VIEW_INDEXES.put(R.id.pb_playback, 26);
        VIEW_INDEXES.put(R.id.top_group, 27);
        VIEW_INDEXES.put(R.id.bottom_toast, 28);
        VIEW_INDEXES.put(R.id.pbl_loading, 29);
        VIEW_INDEXES.put(R.id.fl_top_ad_layout, 30);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public PlaybackScreenBinding(View root) {
        this(root, ViewDataBinding.j(root, 31, null, VIEW_INDEXES));
    }

    private PlaybackScreenBinding(View root, Object[] bindings) {
        super(null, root
                , (ConstraintLayout) bindings[1], (FrameLayout) bindings[30], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[15]
                );
        // The "no media found" layout is included and bound separately.
        Object noMediaFound = bindings[5];
        // Guarded because the slot may be empty; a null leaves the included layout unbound and
        // construction goes on.
        if (noMediaFound != null) {
            EmptyStateBinding.bindDescription((View) noMediaFound);
        }
        this.contentLayout.setTag(null);
        this.thumbnailView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.artistView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only local field 0 is observed; any other id reports no change and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(androidx.lifecycle.LiveData vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty: a notice with fieldId 0 gives flags 0x1,
            // and 0x1 & 0x7 = 1, so the next pass rebinds. Any other fieldId returns false and
            // sets nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both blocks use the same mask, so a LiveData change (0x1) and a full invalidate (0x4 &
        // 0x7 = 4) update the same views; each call passes null as its value, whichever bit fired.
        if ((dirtyFlags & 0x7L) != 0) {
            p(null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.bumptech.glide.c_2.D0(this.contentLayout, null);
            com.bumptech.glide.c_2.h0(this.thumbnailView, null);
            com.bumptech.glide.e_2.R(this.titleView, null);
            com.bumptech.glide.e_2.R(this.artistView, null);
        }
    }
}
