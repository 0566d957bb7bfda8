/*
 * Declares the views of a screen with a toolbar, a cover image, a title and subtitle, a
 * swipe-refresh layout around an index fast-scroll list, a progress bar and a nested empty-state
 * binding, plus a HistoryViewModel slot. The constructor only stores what it is given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import history.HistoryViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class DetailsBaseBinding extends ViewDataBinding {
  // views
  public final TextView subtitleView;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  /**
   * This is a nested binding rather than a plain view, so the empty-state layout's own fields are
   * reached through it.
   */
  public final EmptyStateBinding loadingLayout;

  public final ImageView coverView;

  public final SwipeRefreshLayout refreshLayout;

  public final IndexFastScrollRecyclerView recyclerView;

  public final Toolbar toolbar;
  // variables
  public HistoryViewModel viewModel;

  public DetailsBaseBinding(Object _bindingComponent, View _root
      , ConstraintLayout rootLayout, ImageView coverView, EmptyStateBinding loadingLayout
      , ProgressBar progressBar, IndexFastScrollRecyclerView recyclerView
      , SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView titleView, TextView subtitleView
      ) {
    // viewModel is a plain public field with no setter here, so assigning it does not mark
    // anything dirty or request a rebind.
    super(_root, 1, _bindingComponent);
      this.rootLayout = rootLayout;
      this.coverView = coverView;
      this.loadingLayout = loadingLayout;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
  }
}
