/*
 * Holds typed references to a scrollable list screen: two icons, a ConstraintLayout, a nested
 * EmptyStateBinding, a progress bar, an IndexFastScrollRecyclerView inside a SwipeRefreshLayout,
 * an empty-state label and a divider. The constructor hands the root and binding component to the
 * parent with a count of 0 and stores each argument in a final field. The static bind turns an
 * already inflated fr_songs root into an instance.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class FastScrollListBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public FastScrollListBinding(Object object, View view, ImageView imageView,
      ImageView imageView2, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateBinding,
      ProgressBar progressBar, IndexFastScrollRecyclerView indexFastScrollRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView textView, View view2) {
    super(view, 0, object);
    this.leftIcon = imageView;
    this.rightIcon = imageView2;
    this.rootLayout = constraintLayout;
    this.emptyState = emptyStateBinding;
    this.loadingBar = progressBar;
    this.recyclerView = indexFastScrollRecyclerView;
    this.refreshLayout = swipeRefreshLayout;
    this.emptyLabel = textView;
    this.divider = view2;
  }

  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ConstraintLayout rootLayout;
  public final EmptyStateBinding emptyState;
  public final ProgressBar loadingBar;
  public final IndexFastScrollRecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView emptyLabel;
  public final View divider;

    /** The binding of an inflated fr_songs root, through the data-binding mapper. */
    public static FastScrollListBinding bind(android.view.View view) {
        return (FastScrollListBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_songs);
    }
}
