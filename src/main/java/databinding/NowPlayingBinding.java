/*
 * Binding for the now-playing screen that fills its title, artist and play-state views from two
 * inputs: the view model's nowPlaying LiveData and a Boolean playing field. The constructor
 * gathers 24 slots, passes 17 views to the base class in its parameter order, tags the root and
 * calls h(), which sets bit 0x8. A nowPlaying change reported through k() sets bit 0x1 and
 * setPlaying sets bit 0x4, so d() refreshes only the part that changed, while 0x8 refreshes both.
 * Every flag change happens under synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class NowPlayingBinding extends NowPlayingBaseBinding {

    /**
     * Ids map to slots 4 through 23; slots 0 to 3 have no entry and are read by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set until the constructor's h() replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_np, 4);
        sViewsWithIds.put(R.id.iv_previous_np, 5);
        sViewsWithIds.put(R.id.iv_play_np, 6);
        sViewsWithIds.put(R.id.iv_next_np, 7);
        sViewsWithIds.put(R.id.sb_Np, 8);
        sViewsWithIds.put(R.id.tv_time_elapsed, 9);
        sViewsWithIds.put(R.id.tv_duration, 10);
        sViewsWithIds.put(R.id.btn_playlist, 11);
        sViewsWithIds.put(R.id.btn_shuffle, 12);
        sViewsWithIds.put(R.id.btn_add, 13);
        sViewsWithIds.put(R.id.btn_speaker, 14);
        sViewsWithIds.put(R.id.btn_lyrics, 15);
        sViewsWithIds.put(R.id.tb_now_playing, 16);
        sViewsWithIds.put(R.id.bottom_toast, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.guideline3, 19);
        sViewsWithIds.put(R.id.guideline4, 20);
        sViewsWithIds.put(R.id.guideline5, 21);
        sViewsWithIds.put(R.id.guideline6, 22);
        sViewsWithIds.put(R.id.bottom_ad_layout, 23);
    }


    public NowPlayingBinding( View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 24, null, sViewsWithIds));
    }

    private NowPlayingBinding(View root, Object[] bindings) {
        // The argument order must follow the base constructor and not the slot order; slots 17
        // (bottom_toast) and 18-22 (guidelines) are not kept.
        super(null, root, (FrameLayout) bindings[23], (ImageView) bindings[13], (ImageView) bindings[3],
                (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[14],
                (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (SeekBar) bindings[8],
                (Toolbar) bindings[16], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[9],
                (TextView) bindings[1], (ViewPager2) bindings[4]);
        // These calls follow super(), which assigns the fields; they clear the tags on the root
        // and on the views that d() writes.
        this.ivNp.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvArtistNp.setTag(null);
        this.tvTitleNp.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.h();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change flagged during this pass sets
        // bits again for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerViewModel viewModel = this.viewModel;
        // Both inputs are read once into locals, so the whole pass works from one value of each.
        Boolean playing = this.playing;
        String ArtistNp = null;
        String Title = null;

        // 0xb is bits 0x1, 0x2 and 0x8: a nowPlaying change (0x1) or the initial 0x8 enters, while
        // setPlaying's 0x4 gives 0x4 & 0xb = 0 and skips the LiveData read.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.lifecycle.LiveData nowPlaying = null;
            if (viewModel != null) {
                nowPlaying = viewModel.nowPlaying;
            }
            // Register nowPlaying
            p(nowPlaying);

            Media vmNowPlayingGetValue = null;
            if (nowPlaying != null) {
                vmNowPlayingGetValue = (Media) nowPlaying.getValue();
            }

            // With no current Media or no viewModel, title and artist stay null and are still
            // written to the text views.
            if (vmNowPlayingGetValue != null) {
                Title = vmNowPlayingGetValue.getTitle();
                ArtistNp = vmNowPlayingGetValue.getArtist();
            }
        }

        boolean playingValue = false;
        // A null playing, or a pass without bit 0x4 or 0x8, leaves playingValue false; for
        // example, setPlaying(null) sets 0x4 and the view receives false.
        if ((dirtyFlags & 0xcL) != 0 && playing != null) {
            playingValue = playing;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.bumptech.glide.c_2.g0(this.ivNp, playingValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.bumptech.glide.e_2.R(this.tvArtistNp, ArtistNp);
            com.bumptech.glide.e_2.R(this.tvTitleNp, Title);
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
            // 0x8 falls inside both masks (0x8 & 0xb and 0x8 & 0xc are both 8), so the first pass
            // updates every bound view.
            dirtyFlags = 0x8L;
        }
        m();
    }

    @Override
    public final boolean k(int variableId, int fieldId, Object variable) {
        // Only variable id 0, nowPlaying, is handled; any other id returns false and sets no flag.
        switch (variableId) {
            case 0: {
                return onChangeNowPlaying((androidx.lifecycle.LiveData) variable, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeNowPlaying(androidx.lifecycle.LiveData NowPlaying, int fieldId) {
        // Only field id 0 sets bit 0x1; the LiveData argument itself is not read here.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setPlaying( Boolean Playing) {
        this.playing = Playing;
        synchronized (this) {
            // ORs in bit 0x4, so unless other bits are pending the next pass redraws only the
            // play-state view.
            dirtyFlags |= 0x4L;
        }
        a(13);
        m();
    }
}
