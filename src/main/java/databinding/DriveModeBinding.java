/*
 * Holds the drive-mode screen's views and its two variables, the player view model and a playing
 * flag. The constructor stores every view once and passes 1 to ViewDataBinding, where the other
 * bases here pass 0. setViewModel stores the model and calls invalidateAll. setPlaying is left to
 * the subclass.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.base.PlayerViewModel;

/**
 * Base of the drive-mode screen binding (ac_drive_mode); NowPlayingBinding2 binds title, artist and the favourite icon.
 */
public abstract class DriveModeBinding extends ViewDataBinding {
    public final FrameLayout bottomFrameLayout;
    public final ImageView btnClose;
    public final ImageView btnFavourite;
    public final ImageView btnQueue;
    public final ImageView btnShuffle;
    public final ImageView ivNextNp;
    public final ImageView ivPlayNp;
    public final ImageView ivPreviousNp;
    public final ImageView ivSongArt;
    public final SeekBar seekBar;
    public final TextView tvArtistNp;
    public final TextView tvDuration;
    public final TextView tvTimeElapsed;
    public final TextView titleText;
    /**
     * Null until setViewModel is first called.
     */
    public PlayerViewModel viewModel;
    /**
     * A boxed Boolean, so it can be null before any value is set.
     */
    public Boolean playing;

    public DriveModeBinding(Object bindingComponent, View root_, FrameLayout bottomFrameLayout, ImageView btnClose, ImageView btnFavourite, ImageView btnQueue, ImageView btnShuffle, ImageView ivNextNp, ImageView ivPlayNp, ImageView ivPreviousNp, ImageView ivSongArt, SeekBar seekBar, TextView tvArtistNp, TextView tvDuration, TextView tvTimeElapsed, TextView titleText) {
        super(root_, 1, bindingComponent);
        this.bottomFrameLayout = bottomFrameLayout;
        this.btnClose = btnClose;
        this.btnFavourite = btnFavourite;
        this.btnQueue = btnQueue;
        this.btnShuffle = btnShuffle;
        this.ivNextNp = ivNextNp;
        this.ivPlayNp = ivPlayNp;
        this.ivPreviousNp = ivPreviousNp;
        this.ivSongArt = ivSongArt;
        this.seekBar = seekBar;
        this.tvArtistNp = tvArtistNp;
        this.tvDuration = tvDuration;
        this.tvTimeElapsed = tvTimeElapsed;
        this.titleText = titleText;
    }

    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        // invalidateAll marks the whole binding dirty rather than one bit, so every expression is
        // re-evaluated on the next pass.
        invalidateAll();
    }

    public abstract void setPlaying(Boolean playing);
}
