/*
 * Concrete directories binding that fills the now-playing controller from the view model's
 * nowPlaying LiveData. The public constructor passes the root, a count of 15 and sViewsWithIds to
 * ViewDataBinding.j and hands the resulting slots to the base constructor. It then tags the root
 * with this binding and calls h(), which sets the dirty bits. d() takes and clears those bits, and
 * when any of the low three is set it reads the current Media and writes it, its title and its
 * artist to the controller views. A LiveData change that arrives through k() with variable id 0
 * and field id 0 sets bit 0x1, so the next d() pass refreshes those views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class DirectoriesBindingImpl extends DirectoriesBinding {

    /**
     * Maps ids to slots 5 through 14; slots 0 to 4 (root, controller, album art, title, artist)
     * have no entry and are read by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set until the constructor's h() replaces it with 0x4; every
     * later write goes through synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_no_media_found, 5);
        sViewsWithIds.put(R.id.tb_directories, 6);
        sViewsWithIds.put(R.id.srl_directories, 7);
        sViewsWithIds.put(R.id.rv_directories, 8);
        sViewsWithIds.put(R.id.cv_thumbnail, 9);
        sViewsWithIds.put(R.id.btn_play, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.btn_queue, 12);
        sViewsWithIds.put(R.id.btn_stop, 13);
        sViewsWithIds.put(R.id.pb_playback, 14);
    }


    public DirectoriesBindingImpl( View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 15, null, sViewsWithIds));
    }

    private DirectoriesBindingImpl(View root, Object[] bindings) {
        // Slot 9, the thumbnail card, is not stored. Slot 4 is the artist and slot 3 is the
        // title, following the base parameter order tvNpArtist, tvNpTitle; a missing include
        // gives a null binding.
        super(null, root, (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[12],
                (ImageView) bindings[13], (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                bindings[5] != null ? EmptyStateBinding.bindDescription((View) bindings[5]) : null,
                (ProgressBar) bindings[14], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7],
                (Toolbar) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // These calls must follow super(), which assigns the fields they read; they clear the tags
        // on the root and on the views that d() writes.
        this.clController.setTag(null);
        this.ivAlbumArt.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvNpArtist.setTag(null);
        this.tvNpTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // h() sets the flags to 0x4, which passes the 0x7 test in d(), so the first pass fills
        // every bound view.
        this.h();
    }

    @Override
    public final void d() {
        // Reads the flags and clears them in one locked step, so a change flagged while this pass
        // runs sets bits again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // If viewModel is still null, nowPlaying stays null and every view below receives null.
        PlayerViewModel viewModel = this.viewModel;
        Media nowPlayingGetValue = null;
        String nowPlayingArtistV = null;
        String nowPlayingTitleV = null;

        // 0x7 covers bits 0x1, 0x2 and 0x4; for example the initial 0x4 gives 0x4 & 0x7 = 4 and a
        // LiveData change's 0x1 gives 1, so both enter.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData nowPlaying = null;
            if (viewModel != null) {
                nowPlaying = viewModel.nowPlaying;
            }
            // Register nowPlaying
            p(nowPlaying);

            if (nowPlaying != null) {
                nowPlayingGetValue = (Media) nowPlaying.getValue();
            }

            // With no current Media, title and artist stay null, and those nulls are still written
            // to the text views below.
            if (nowPlayingGetValue != null) {
                nowPlayingTitleV = nowPlayingGetValue.getTitle();
                nowPlayingArtistV = nowPlayingGetValue.getArtist();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The controller layout and the album art view both receive the whole Media object,
            // which may be null.
            com.bumptech.glide.c_2.D0(this.clController, nowPlayingGetValue);
            com.bumptech.glide.c_2.h0(this.ivAlbumArt, nowPlayingGetValue);
            com.bumptech.glide.e_2.R(this.tvNpArtist, nowPlayingArtistV);
            com.bumptech.glide.e_2.R(this.tvNpTitle, nowPlayingTitleV);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, leaving only 0x4, a bit inside the 0x7
            // mask that d() tests.
            dirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean k(int variableId, int fieldId, Object variable) {
        switch (variableId) {
            case 0: {
                return onChangeNowPlaying((androidx.lifecycle.LiveData) variable, fieldId);
            }
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags unchanged and
     * return false.
     */
    private boolean onChangeNowPlaying(androidx.lifecycle.LiveData NowPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
