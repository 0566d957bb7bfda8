/*
 * Declares the queue screen's views: four playback buttons, a now-playing bar with art, title and
 * artist, a progress bar, a toolbar, a top frame and the queue list, plus the queueViewModel that
 * QueueBinding reads. The constructor passes the root to the parent with a count of 1, against 0
 * in this document's bindings that observe no LiveData, then stores each view in a final field.
 * Besides the fields, several getters look views up by id on the root on each call.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import queue.AlbumViewModel;

public abstract class QueueBaseBinding extends androidx.databinding.ViewDataBinding {

  public QueueBaseBinding(Object object, View view, ImageView imageView,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout
      constraintLayout, ImageView imageView5, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar, FrameLayout frameLayout, TextView
      textView, TextView textView2) {
    super(view, 1, object);
    this.nextButton = imageView;
    this.playButton = imageView2;
    this.queueButton = imageView3;
    this.stopButton = imageView4;
    this.rootLayout = constraintLayout;
    this.albumArt = imageView5;
    this.progressBar = progressBar;
    this.queueList = recyclerView;
    this.toolbar = toolbar;
    this.topFrame = frameLayout;
    this.artistText = textView;
    this.titleText = textView2;
  }

  public final ImageView nextButton;
  public final ImageView playButton;
  public final ImageView queueButton;
  public final ImageView stopButton;
  public final ConstraintLayout rootLayout;
  public final ImageView albumArt;
  public final ProgressBar progressBar;
  public final RecyclerView queueList;
  public final Toolbar toolbar;
  public final FrameLayout topFrame;
  public final TextView artistText;
  public final TextView titleText;
  public AlbumViewModel queueViewModel;

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnNext() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_next);
    }

    public android.widget.ImageView getBtnPlay() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_play);
    }

    public android.widget.ImageView getBtnQueue() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_queue);
    }

    public android.widget.ImageView getBtnStop() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_stop);
    }

    public androidx.recyclerview.widget.RecyclerView getRvQueue() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_queue);
    }

    /**
     * Returns the stored rootLayout field, which QueueBinding fills from slot 1, not the binding's
     * root view at slot 0.
     */
    public ConstraintLayout getClNowPlaying() {
        return rootLayout;
    }
}
