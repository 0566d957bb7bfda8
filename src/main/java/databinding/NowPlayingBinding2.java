/*
 * Binds the now-playing screen's title, artist and favourite button to the viewModel and Boolean
 * playing variables held by DriveModeBinding. The constructor casts slots of the array from j into
 * the parent's views and calls h(), which sets bit 0x8 for a full refresh. Changes arrive two
 * ways: setPlaying sets bit 0x4, and k routes a change of the observed nowPlaying LiveData to bit
 * 0x1. d() then takes and clears mDirtyFlags under the lock and resends only the values whose bits
 * are set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class NowPlayingBinding2 extends DriveModeBinding {

    /**
     * Maps twelve layout ids to slots 4 to 15 of the 16-slot array that the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_song_art, 5);
        sViewsWithIds.put(R.id.sb_Np, 6);
        sViewsWithIds.put(R.id.tv_time_elapsed, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.iv_previous_np, 9);
        sViewsWithIds.put(R.id.iv_play_np, 10);
        sViewsWithIds.put(R.id.iv_next_np, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
        sViewsWithIds.put(R.id.btn_queue, 13);
        sViewsWithIds.put(R.id.btn_shuffle, 14);
        sViewsWithIds.put(R.id.bottom_frame_layout, 15);
    }

    public long mDirtyFlags = -1L;

    public NowPlayingBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 16, null, sViewsWithIds));
    }

    private NowPlayingBinding2(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[15], (ImageView) bindings[12], (ImageView) bindings[3],
                (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[10],
                (ImageView) bindings[9], (ImageView) bindings[5], (SeekBar) bindings[6], (TextView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[1]);
        this.btnFavourite.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvArtistNp.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        // Only local field id 0, the nowPlaying LiveData, is routed; any other id reports no
        // change.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelNowPlaying((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNowPlaying(androidx.lifecycle.LiveData viewModelNowPlaying, int fieldId) {
        // Field id 0 sets bit 0x1 so the next d() reads the title and artist again; any other
        // field id sets nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        Boolean playing = this.playing;
        String videoArtistString = null;
        String viewModelNowPlayingVideoTitle;

        // Mask 0xb is bits 0x1 (nowPlaying value), 0x2 (viewModel) and 0x8 (full refresh). Flags
        // of only 0x4 from setPlaying give 4 & 0xb = 0, which skips the LiveData lookup and the
        // text updates.
        long dirtyFlagsOr = dirtyFlags & 0xbL;

        if (dirtyFlagsOr != 0L) {
            androidx.lifecycle.LiveData viewModelNowPlaying;
            if (viewModel != null) {
                viewModelNowPlaying = viewModel.nowPlaying;
            } else {
                viewModelNowPlaying = null;
            }
            // The LiveData, or null when viewModel is null, is passed to p on every pass through
            // this branch, before its value is read.
            p(viewModelNowPlaying);

            Media viewModelNowPlayingValue;
            if (viewModelNowPlaying != null) {
                viewModelNowPlayingValue = (Media) viewModelNowPlaying.getValue();
            } else {
                viewModelNowPlayingValue = null;
            }

            // With no current Media, both title and artist stay null and null is still sent to
            // both text views, so no old text is kept.
            if (viewModelNowPlayingValue != null) {
                viewModelNowPlayingVideoTitle = viewModelNowPlayingValue.getTitle();
                videoArtistString = viewModelNowPlayingValue.getArtist();
            } else {
                viewModelNowPlayingVideoTitle = null;
            }
        } else {
            viewModelNowPlayingVideoTitle = null;
        }

        boolean isPlaying = false;
        // Mask 0xc is bits 0x4 (playing) and 0x8 (full refresh); a null playing leaves isPlaying
        // false, so btnFavourite gets false rather than its previous state.
        long dirtyFlagsOr2 = dirtyFlags & 0xcL;
        if (dirtyFlagsOr2 != 0L && playing != null) {
            isPlaying = playing;
        }

        if (dirtyFlagsOr2 != 0L) {
            com.bumptech.glide.c_2.g0(this.btnFavourite, isPlaying);
        }
        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.e_2.R(this.tvArtistNp, videoArtistString);
            com.bumptech.glide.e_2.R(this.titleText, viewModelNowPlayingVideoTitle);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setPlaying(Boolean Playing) {
        this.playing = Playing;
        synchronized(this) {
        mDirtyFlags |= 0x4L;
        }
        a(13);
        m();
    }

    //flag mapping
    //flag 0 (0x1L): viewModel.nowPlaying
    //flag 1 (0x2L): viewModel
    //flag 2 (0x4L): playing
    //flag 3 (0x8L): null
    //end
}
