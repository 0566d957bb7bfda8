/*
 * Holds the views of a video row (play and menu icons, a thumbnail, a Lottie playing animation,
 * four text views, a divider and a highlight view) and the Media shown in it. setMedia is left to
 * a concrete subclass, and the getters return four of the views under other names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nt.test.musicplayerx.data.Media;

public abstract class VideoItemBinding extends ViewDataBinding {

  public final ImageView playIcon;

  public final ImageView menuIcon;

  public final ImageView thumbnail;

  public final LottieAnimationView playingAnim;

  public final ConstraintLayout root;

  public final TextView durationView;

  public final TextView titleView;

  public final TextView resolutionView;

  public final TextView sizeView;

  public final View divider;

  public final View highlight;

  /**
   * Public, so code can assign it directly, but only setMedia in VideoItemBindingImpl also marks
   * it changed. A direct assignment sets no bit, so d() writes it only on a pass that another
   * change or h() has triggered.
   */
  public Media media;

  public VideoItemBinding(Object _bindingComponent, View _root,
      ImageView playIcon, ImageView menuIcon, ImageView thumbnail,
      LottieAnimationView playingAnim, ConstraintLayout root, TextView durationView,
      TextView titleView, TextView resolutionView, TextView sizeView,
      View divider, View highlight) {
    super(_root, 0, _bindingComponent);
    this.playIcon = playIcon;
    this.menuIcon = menuIcon;
    this.thumbnail = thumbnail;
    this.playingAnim = playingAnim;
    this.root = root;
    this.durationView = durationView;
    this.titleView = titleView;
    this.resolutionView = resolutionView;
    this.sizeView = sizeView;
    this.divider = divider;
    this.highlight = highlight;
  }

  public abstract void setMedia(Media media);

    // Views under the names the Kotlin callers read.
    public ImageView getIvPlayIcon() {
        return playIcon;
    }

    public ImageView getIvVideoMenu() {
        return menuIcon;
    }

    public LottieAnimationView getPlayingAnimView() {
        return playingAnim;
    }

    public ConstraintLayout getRootVideoItem() {
        return root;
    }
}
