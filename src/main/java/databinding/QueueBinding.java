/*
 * Binds the queue screen's now-playing bar to queueViewModel.nowPlaying. The constructor casts
 * slots of the array from j into the base fields, clears the bound views' tags, tags the root with
 * this binding and calls h(). k routes changes of the observed LiveData to bit 0x1 of mDirtyFlags,
 * and h() sets bit 0x4. d() takes and clears the bits under the lock and, when any bit is set,
 * passes the current Media to D0 and h0 for the bar and album art, and its title and artist to
 * e_2.R. f() reports whether bits are pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class QueueBinding extends QueueBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of the buttons, toolbar, frame, list and progress bar to slots 5 to 14,
        // which the constructor casts into the matching base fields; for example, btn_play at slot
        // 10 becomes playButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_queue, 5);
        sViewsWithIds.put(R.id.top_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_queue, 7);
        sViewsWithIds.put(R.id.bottom_toast, 8);
        sViewsWithIds.put(R.id.cv_thumbnail, 9);
        sViewsWithIds.put(R.id.btn_play, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.btn_queue, 12);
        sViewsWithIds.put(R.id.btn_stop, 13);
        sViewsWithIds.put(R.id.pb_playback, 14);
    }

    public long mDirtyFlags = -1L;

    public QueueBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 15, null, sViewsWithIds));
    }

    private QueueBinding(View view, Object[] bindings) {
        // Slot 1 becomes rootLayout and slot 2 albumArt, while artistText comes from slot 4 and
        // titleText from slot 3.
        super(null, view, (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[12],
                (ImageView) bindings[13], (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (ProgressBar) bindings[14], (RecyclerView) bindings[7], (Toolbar) bindings[5],
                (FrameLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.albumArt.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        // Only local field id 0, the nowPlaying LiveData, is routed; other ids report no change.
        switch(localFieldId) {
            case 0 :
                return onChangeQueueViewModelNowPlaying((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeQueueViewModelNowPlaying(androidx.lifecycle.LiveData queueViewModelNowPlaying, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids set nothing and return false.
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
        String viewModelNowPlayingVideoTitle;
        PlayerViewModel queueViewModel = this.queueViewModel;
        String viewModelNowPlayingVideoArtist;
        Media queueViewModelNowPlayingNowPlayingValue = null;

        // Mask 7 covers every bit in use (0x1 from the LiveData, 0x2 for queueViewModel, 0x4 from
        // h()), so any pending change reruns the whole lookup and all four calls below.
        long dirtyFlagsOr = dirtyFlags & 7L;

        if (dirtyFlagsOr != 0L) {
            androidx.lifecycle.LiveData queueViewModelNowPlaying;
            if (queueViewModel != null) {
                queueViewModelNowPlaying = queueViewModel.nowPlaying;
            } else {
                queueViewModelNowPlaying = null;
            }
            // The LiveData, or null when queueViewModel is null, goes to p before its value is
            // read.
            p(queueViewModelNowPlaying);

            if (queueViewModelNowPlaying != null) {
                queueViewModelNowPlayingNowPlayingValue = (Media) queueViewModelNowPlaying.getValue();
            } else {
                queueViewModelNowPlayingNowPlayingValue = null;
            }

            // A missing Media leaves both strings null, and the null Media itself is still handed
            // to D0 and h0 below.
            if (queueViewModelNowPlayingNowPlayingValue != null) {
                viewModelNowPlayingVideoTitle = queueViewModelNowPlayingNowPlayingValue.getTitle();
                viewModelNowPlayingVideoArtist = queueViewModelNowPlayingNowPlayingValue.getArtist();
            } else {
                viewModelNowPlayingVideoArtist = null;
                viewModelNowPlayingVideoTitle = null;
            }
        } else {
            viewModelNowPlayingVideoTitle = null;
            viewModelNowPlayingVideoArtist = null;
        }

        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.c_2.D0(this.rootLayout, queueViewModelNowPlayingNowPlayingValue);
            com.bumptech.glide.c_2.h0(this.albumArt, queueViewModelNowPlayingNowPlayingValue);
            com.bumptech.glide.e_2.R(this.artistText, viewModelNowPlayingVideoArtist);
            com.bumptech.glide.e_2.R(this.titleText, viewModelNowPlayingVideoTitle);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    
    //flag mapping
    //flag 0 (0x1L): queueViewModel.nowPlaying
    //flag 1 (0x2L): queueViewModel
    //flag 2 (0x4L): null
    //end
}
