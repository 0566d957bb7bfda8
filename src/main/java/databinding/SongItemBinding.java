/*
 * Declares a song row's views and the Media it shows. The constructor stores the seven views,
 * while the media field is left to the abstract setMedia. In SongItemBindingImpl, setMedia records
 * the item and marks the row dirty.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import nt.test.musicplayerx.data.Media;

public abstract class SongItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setMedia is called; SongItemBindingImpl reads it in d when the flags request an
   * update.
   */
  public Media media;

  public final ImageView songCover;
  public final ImageView menuButton;

  public final LottieAnimationView playingAnim;

  public final ConstraintLayout rootLayout;

  public final TextView artistText;
  public final TextView titleText;
  public final View divider;
  public SongItemBinding(Object _bindingComponent, View _root, ImageView songCover,
      ImageView menuButton, LottieAnimationView playingAnim, ConstraintLayout rootLayout,
      TextView artistText, TextView titleText, View divider) {
    super(_root, 0, _bindingComponent);
    this.songCover = songCover;
    this.menuButton = menuButton;
    this.playingAnim = playingAnim;
    this.rootLayout = rootLayout;
    this.artistText = artistText;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setMedia(Media media);
}
