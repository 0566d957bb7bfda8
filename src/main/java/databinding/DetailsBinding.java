/*
 * Base of the details screen bindings. It keeps the views that a subclass such as AcDetailsBinding
 * has located in final fields and passes the root and the value 1 to ViewDataBinding.
 * AcDetailsBinding.d() reads mViewModel and writes four of these views. The three getters at the
 * end hand back existing fields under other names.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binders.DetailsViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class DetailsBinding extends ViewDataBinding {

  public final ImageView btnNext;

  public final ImageView btnPlay;

  public final ImageView btnQueue;

  public final ImageView btnStop;

  /**
   * AcDetailsBinding.d() passes it the current Media; getClNowPlaying returns this same object.
   */
  public final ConstraintLayout clDetails;

  public final ConstraintLayout clShuffle;

  public final View dividerBelowToolbar;

  public final EditText etSearch;

  public final FrameLayout flTopAdLayout;

  public final ImageView ivAddToPlaylist;

  public final ImageView ivBack;

  public final ImageView ivClear;

  public final ImageView ivMore;

  public final ImageView ivPlaceholder;

  public final ImageView ivPlaceholder2;

  public final ImageView ivSearch;

  /**
   * AcDetailsBinding.d() passes it the current Media, which is null when there is none.
   */
  public final ImageView ivThumbnail;

  /**
   * Null when the layout held no l_no_media_found view, so check it before use.
   */
  public final EmptyStateBinding layoutNoMediaFound;

  public final ProgressBar pbPlayback;

  public final ProgressBar pblLoading;

  public final IndexFastScrollRecyclerView rvDetails;

  public final SwipeRefreshLayout srlDetails;

  public final TextView tvListCount;

  /**
   * Filled with the current media's artist, or null when there is no current Media.
   */
  public final TextView tvArtist;

  /**
   * Filled with the current media's title, or null when there is no current Media.
   */
  public final TextView tvTitle;

  public final View vShuffleAcd;

  /**
   * Read by AcDetailsBinding.d() each time it runs; assigning the field by itself sets no dirty
   * flag.
   */
  public DetailsViewModel mViewModel;

  public DetailsBinding(Object _bindingComponent, View _root,
      ImageView btnNext, ImageView btnPlay, ImageView btnQueue, ImageView btnStop,
      ConstraintLayout clDetails, ConstraintLayout clShuffle, View dividerBelowToolbar,
      EditText etSearch, FrameLayout flTopAdLayout, ImageView ivAddToPlaylist, ImageView ivBack,
      ImageView ivClear, ImageView ivMore, ImageView ivPlaceholder, ImageView ivPlaceholder2,
      ImageView ivSearch, ImageView ivThumbnail, EmptyStateBinding layoutNoMediaFound,
      ProgressBar pbPlayback, ProgressBar pblLoading, IndexFastScrollRecyclerView rvDetails,
      SwipeRefreshLayout srlDetails, TextView tvListCount, TextView tvArtist,
      TextView tvTitle, View vShuffleAcd) {
    super(_root, 1, _bindingComponent);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnQueue = btnQueue;
    this.btnStop = btnStop;
    this.clDetails = clDetails;
    this.clShuffle = clShuffle;
    this.dividerBelowToolbar = dividerBelowToolbar;
    this.etSearch = etSearch;
    this.flTopAdLayout = flTopAdLayout;
    this.ivAddToPlaylist = ivAddToPlaylist;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMore = ivMore;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.ivSearch = ivSearch;
    this.ivThumbnail = ivThumbnail;
    this.layoutNoMediaFound = layoutNoMediaFound;
    this.pbPlayback = pbPlayback;
    this.pblLoading = pblLoading;
    this.rvDetails = rvDetails;
    this.srlDetails = srlDetails;
    this.tvListCount = tvListCount;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
    this.vShuffleAcd = vShuffleAcd;
  }

    // Views under the names the Kotlin callers read.
    public ConstraintLayout getClNowPlaying() {
        // Same object as clDetails; no lookup happens.
        return clDetails;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        // Same object as srlDetails.
        return srlDetails;
    }

    public FrameLayout getAdContainer() {
        // Same object as flTopAdLayout.
        return flTopAdLayout;
    }
}
