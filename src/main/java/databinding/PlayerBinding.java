/*
 * Holds the views of a player screen: background and artwork images, shuffle, repeat, next,
 * previous and play buttons, two panels, a lyric view, a progress bar, a scroll view, a toolbar, a
 * frame container and six text views. It also holds a controls provider and a LyricsViewModel
 * field. The constructor only stores each argument in its field, so callers must pass the views in
 * the exact parameter order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lyrics.actions.LyricsViewModel;

import nt.test.musicplayerx.utils.views.LyricView;

public abstract class PlayerBinding extends ViewDataBinding {

  public final ImageView backgroundImage;

  public final ImageView artworkImage;

  public final ImageView shuffleButton;

  public final ImageView repeatButton;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final ImageView nextButton;

  public final ImageView previousButton;

  public final ImageView playButton;

  public final ConstraintViewProvider controls;

  public final LyricView lyricView;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  public final FrameLayout container;

  /**
   * titleView through emptyView are six TextViews of the same type, so swapping two constructor
   * arguments still compiles but shows text in the wrong place.
   */
  public final TextView titleView;

  public final TextView artistView;

  public final TextView albumView;

  public final TextView durationView;

  public final TextView positionView;

  public final TextView lyricsHint;

  public final TextView emptyView;

  /**
   * A public field with no setter here; assigning it sets no flag and requests no rebind by
   * itself.
   */
  public LyricsViewModel vm;

  public PlayerBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, ImageView artworkImage, ImageView shuffleButton,
      ImageView repeatButton, ConstraintLayout topPanel, ConstraintLayout bottomPanel,
      ImageView nextButton, ImageView previousButton, ImageView playButton, ConstraintViewProvider controls,
      LyricView lyricView, ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar,
      FrameLayout container, TextView titleView, TextView artistView, TextView albumView,
      TextView durationView, TextView positionView, TextView lyricsHint,
      TextView emptyView) {
    // Passes 1 as the middle argument, where FolderItemBinding3, MediaItemBinding3 and the other
    // abstract bindings in this package pass 0.
    super(_root, 1, _bindingComponent);
    this.backgroundImage = backgroundImage;
    this.artworkImage = artworkImage;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.controls = controls;
    this.lyricView = lyricView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.container = container;
    this.titleView = titleView;
    this.artistView = artistView;
    this.albumView = albumView;
    this.durationView = durationView;
    this.positionView = positionView;
    this.lyricsHint = lyricsHint;
    this.emptyView = emptyView;
  }
}
