/*
 * Base for the video queue bindings. The constructor passes the root and FLAG_NONE to
 * ViewDataBinding and keeps seven views in final fields. bind maps an inflated lbs_video_queue
 * root to its binding through ViewDataBinding.bind. Three getters search the root by id on each
 * call, while getTvVideoQueue returns the titleText field directly.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoQueueBaseBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;

  public final RelativeLayout container;

  public final ImageView endIcon;

  public final View divider;

  public final RecyclerView list;

  public final ImageView startIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public VideoQueueBaseBinding(Object _bindingComponent, View _root,
      ImageView endIcon, ImageView startIcon,
      RelativeLayout container, RecyclerView list,
      TextView subtitleText, TextView titleText, View divider) {
    super(_root, FLAG_NONE, _bindingComponent);
    this.container = container;
    this.endIcon = endIcon;
    this.divider = divider;
    this.list = list;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnClose() {
        // Null when the tree holds no btn_close view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_close);
    }

    public android.widget.ImageView getBtnShuffle() {
        // Null when the tree holds no btn_shuffle view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_shuffle);
    }

    public androidx.recyclerview.widget.RecyclerView getRvVideoQueue() {
        // Found by rv_video_queue at call time, apart from the list field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_video_queue);
    }

    public TextView getTvVideoQueue() {
        // Same object as titleText; no lookup happens.
        return titleText;
    }

    /** The binding of an inflated lbs_video_queue root, through the data-binding mapper. */
    public static VideoQueueBaseBinding bind(android.view.View view) {
        // The cast throws ClassCastException when the binding returned is not a
        // VideoQueueBaseBinding.
        return (VideoQueueBaseBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_video_queue);
    }
}
