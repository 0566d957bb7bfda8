/*
 * Holds the player controls' views and a mutable view model. The constructor only stores the
 * thirteen views it is given. The three getters instead look up views by id under the root on each
 * call, and setViewModel replaces the model before calling invalidateAll.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import player.PlayerViewModel; // ec.PlayerViewModel is a Kotlin typealias of it

public abstract class PlayerControlsBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView previousButton;
  public final ImageView nextButton;
  public final ImageView playButton;
  public final ImageView lockButton;
  public final SeekBar seekBar;
  public final Toolbar toolbar;
  public final TextView currentTimeText;
  public final TextView durationText;
  public final TextView titleText;
  public final TextView speedText;
  public final TextView repeatText;
  public final TextView subtitleText;
  public final TextView trackText;

  /**
   * Not set by the constructor, so it stays null until setViewModel runs; because it is public,
   * assigning it directly skips the invalidateAll call.
   */
  public PlayerViewModel viewModel;

  public PlayerControlsBinding(Object _bindingComponent, View _root, ImageView previousButton,
      ImageView nextButton, ImageView playButton, ImageView lockButton, SeekBar seekBar,
      Toolbar toolbar, TextView currentTimeText, TextView durationText, TextView titleText,
      TextView speedText, TextView repeatText, TextView subtitleText, TextView trackText) {
    super(_root, 1, _bindingComponent);
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.lockButton = lockButton;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.speedText = speedText;
    this.repeatText = repeatText;
    this.subtitleText = subtitleText;
    this.trackText = trackText;
  }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvNextNp() {
        // findViewById walks the root's hierarchy on every call and returns null when no view
        // carries iv_next_np; the result is not cached.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_next_np);
    }

    public android.widget.ImageView getIvPlayNp() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_play_np);
    }

    public android.widget.ImageView getIvPreviousNp() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_previous_np);
    }

    /**
     * Assigning the field before calling invalidateAll means any code run from that call reads the
     * new model.
     */
    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
