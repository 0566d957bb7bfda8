/*
 * Holds the views of the now-playing screen as final fields set once in the constructor, plus the
 * viewModel and playing values a subclass binds. The getters below return those fields under other
 * names. The exception is getViewPager, which searches the root for vp_np on each call. Writing
 * the playing value goes through the abstract setPlaying.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.base.PlayerViewModel;

/**
 * Base of the now-playing screen binding (ac_now_playing); NowPlayingBinding binds title, artist and play state.
 */
public abstract class NowPlayingBaseBinding extends ViewDataBinding {
    public final FrameLayout bottomAdLayout;
    public final ImageView btnAdd;
    public final ImageView ivNp;
    public final ImageView btnLyrics;
    public final ImageView btnPlaylist;
    public final ImageView btnShuffle;
    public final ImageView btnSpeaker;
    public final ImageView ivNextNp;
    public final ImageView ivPlayNp;
    public final ImageView ivPreviousNp;
    public final SeekBar sbNp;
    public final Toolbar tbNowPlaying;
    public final TextView tvArtistNp;
    public final TextView tvDuration;
    public final TextView tvTimeElapsed;
    public final TextView tvTitleNp;
    public final ViewPager2 vpNp;
    /**
     * viewModel and playing are plain public fields, and assigning them directly bypasses
     * setPlaying.
     */
    public PlayerViewModel viewModel;
    public Boolean playing;

    /**
     * Nineteen arguments, many of the same type: the ImageViews and TextViews are matched only by
     * position, so a swapped pair still compiles and wires the wrong view.
     */
    public NowPlayingBaseBinding(Object bindingComponent, View root_, FrameLayout bottomAdLayout, ImageView btnAdd, ImageView ivNp, ImageView btnLyrics, ImageView btnPlaylist, ImageView btnShuffle, ImageView btnSpeaker, ImageView ivNextNp, ImageView ivPlayNp, ImageView ivPreviousNp, SeekBar sbNp, Toolbar tbNowPlaying, TextView tvArtistNp, TextView tvDuration, TextView tvTimeElapsed, TextView tvTitleNp, ViewPager2 vpNp) {
        super(root_, 1, bindingComponent);
        this.bottomAdLayout = bottomAdLayout;
        this.btnAdd = btnAdd;
        this.ivNp = ivNp;
        this.btnLyrics = btnLyrics;
        this.btnPlaylist = btnPlaylist;
        this.btnShuffle = btnShuffle;
        this.btnSpeaker = btnSpeaker;
        this.ivNextNp = ivNextNp;
        this.ivPlayNp = ivPlayNp;
        this.ivPreviousNp = ivPreviousNp;
        this.sbNp = sbNp;
        this.tbNowPlaying = tbNowPlaying;
        this.tvArtistNp = tvArtistNp;
        this.tvDuration = tvDuration;
        this.tvTimeElapsed = tvTimeElapsed;
        this.tvTitleNp = tvTitleNp;
        this.vpNp = vpNp;
    }

    /**
     * The subclass decides how the value reaches the views; this base only declares the playing
     * field.
     */
    public abstract void setPlaying(Boolean playing);

    // Views under the names the Kotlin callers read.
    public FrameLayout getAdContainer() {
        return bottomAdLayout;
    }

    public ImageView getRepeatIcon() {
        return btnShuffle;
    }

    public TextView getSubtitleText() {
        return tvArtistNp;
    }

    public TextView getTitleText() {
        return tvTitleNp;
    }

    public Toolbar getToolbar() {
        return tbNowPlaying;
    }

    public androidx.viewpager2.widget.ViewPager2 getViewPager() {
        // Looks the pager up on every call instead of returning vpNp, and gets null if the root
        // holds no view with that id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.vp_np);
    }

    public ImageView getVolumeIcon() {
        return btnSpeaker;
    }

    /** The favourite flag NowPlayingActivity sets; the binding shows it in the playing slot (c_2.g0). */
    public void setIsFavourite(Boolean favourite) {
        setPlaying(favourite);
    }
}
