/*
 * Holds seventeen views and one included child binding in final fields for the video player
 * binding, and passes 1 to the superclass where the other bases here pass 0.
 * AcVideoPlayerNewBinding routes k index 0 to that child. Callers reach views either through plain
 * getters that return these fields or through id getters that call findViewById on the root each
 * time. Subclasses must implement bindChildren.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public final ImageView unlockButton;
    public final ConstraintLayout brightnessLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout volumeLayout;
    public final ImageView volumeIcon;
    /**
     * Included child binding. The subclass folds this child's pending work into its own
     * hasPendingBindings and handles its changes at k index 0.
     */
    public final GroupedTextBaseBinding gestureInstructions;
    public final LinearLayout fastForwardLayout;
    public final LinearLayout fastRewindLayout;
    public final PlayerView playerView;
    public final RelativeLayout lockLayout;
    public final VerticalSeekBar brightnessSeekBar;
    public final VerticalSeekBar volumeSeekBar;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final TextView brightnessText;
    public final TextView gestureActionText;
    public final TextView volumeText;
    public final FrameLayout bottomAdLayout;

    public VideoPlayerBinding(Object bindingComponent, View root, ImageView unlockButton,
                              ConstraintLayout brightnessLayout, ConstraintLayout rootLayout,
                              ConstraintLayout volumeLayout, ImageView volumeIcon,
                              GroupedTextBaseBinding gestureInstructions, LinearLayout fastForwardLayout,
                              LinearLayout fastRewindLayout, PlayerView playerView, RelativeLayout lockLayout,
                              VerticalSeekBar brightnessSeekBar, VerticalSeekBar volumeSeekBar,
                              TextView titleView, Toolbar toolbar, TextView brightnessText,
                              TextView gestureActionText, TextView volumeText, FrameLayout bottomAdLayout) {
        super(root, 1, bindingComponent);
        this.unlockButton = unlockButton;
        this.brightnessLayout = brightnessLayout;
        this.rootLayout = rootLayout;
        this.volumeLayout = volumeLayout;
        this.volumeIcon = volumeIcon;
        this.gestureInstructions = gestureInstructions;
        this.fastForwardLayout = fastForwardLayout;
        this.fastRewindLayout = fastRewindLayout;
        this.playerView = playerView;
        this.lockLayout = lockLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.brightnessText = brightnessText;
        this.gestureActionText = gestureActionText;
        this.volumeText = volumeText;
        this.bottomAdLayout = bottomAdLayout;
    }

    public abstract void bindChildren();

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnUnlock() {
        // Looked up on every call. Returns the first view with this id in the root's tree, or null
        // if there is none.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_unlock);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClBrightness() {
        // cl_brightness is the id whose slot the subclass passes as brightnessLayout, but this
        // getter does a fresh lookup instead of returning the field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_brightness);
    }

    public com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar getSbBrightness() {
        // This is also a fresh lookup. The brightnessSeekBar field holds the view from slot 11,
        // which the subclass's viewIds assigns to sb_brightness.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb_brightness);
    }

    public com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar getSbVolume() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb_volume);
    }

    public android.widget.TextView getTvBrightness() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_brightness);
    }

    public ConstraintLayout getContentContainer() {
        // Returns the stored root layout field directly, with no lookup.
        return rootLayout;
    }

    public GroupedTextBaseBinding getInstructions() {
        return gestureInstructions;
    }

    public FrameLayout getNativeAdContainer() {
        return bottomAdLayout;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    public RelativeLayout getViewOverlay() {
        // Returns the RelativeLayout that the subclass takes from the rl_lock slot.
        return lockLayout;
    }
}
