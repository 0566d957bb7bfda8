/*
 * Declares the views of a song options sheet (five option TextViews, a title, a divider and the
 * ConstraintLayout root) plus the GenreItem song variable that SongOptionsBinding shows as the
 * title. The constructor passes the root to the parent with a count of 0 and stores each view in a
 * final field. The static bind wraps an already inflated lbs_genre_options root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.genre.tasks.GenreItem;

public abstract class SongOptionsBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public SongOptionsBaseBinding(Object object, View view, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout
      constraintLayout, TextView textView6, View view2) {
    super(view, 0, object);
    this.addToPlaylistOption = textView;
    this.addToQueueOption = textView2;
    this.deleteOption = textView3;
    this.playNextOption = textView4;
    this.shareOption = textView5;
    this.rootLayout = constraintLayout;
    this.titleText = textView6;
    this.dividerView = view2;
  }

  public final TextView addToPlaylistOption;
  public final TextView addToQueueOption;
  public final TextView deleteOption;
  public final TextView playNextOption;
  public final TextView shareOption;
  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final View dividerView;
  public GenreItem song;

    /** The binding of an inflated lbs_genre_options root, through the data-binding mapper. */
    public static SongOptionsBaseBinding bind(android.view.View view) {
        return (SongOptionsBaseBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_genre_options);
    }
}
