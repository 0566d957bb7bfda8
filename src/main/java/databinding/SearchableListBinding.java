/*
 * Holds the searchable list screen's views, two nested bindings and a view model reference. The
 * constructor stores each of its fourteen view and binding arguments in a final field as given.
 * The view model field is not final and is not set here, so it stays null until something assigns
 * it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

import videosearch.VideoSearchViewModel;

public abstract class SearchableListBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView backButton;

  public final ImageView searchIcon;
  public final ImageView clearButton;

  public final ImageView sortButton;

  public final ConstraintLayout emptyLayout;

  public final ImageView filterButton;
  public final ImageView addButton;

  /**
   * Nested binding objects rather than views: noMediaLayout and includedLayout wrap their own
   * layouts. Either may be null if the caller passes null, since nothing here checks.
   */
  public final EmptyStateBinding noMediaLayout;

  public final IncludedLayoutBinding includedLayout;

  public final ProgressBar progressBar;

  public final IndexFastScrollRecyclerView recyclerView;

  public final SearchView searchView;

  public final TextView titleText;
  public final TextView countText;

  /**
   * Public and mutable, with no setter in this class, so writing it directly triggers nothing
   * further.
   */
  public VideoSearchViewModel mViewModel;

  public SearchableListBinding(Object _bindingComponent, View _root, ImageView backButton,
      ImageView searchIcon, ImageView clearButton, ImageView sortButton,
      ConstraintLayout emptyLayout, ImageView filterButton, ImageView addButton,
      EmptyStateBinding noMediaLayout, IncludedLayoutBinding includedLayout,
      ProgressBar progressBar, IndexFastScrollRecyclerView recyclerView, SearchView searchView,
      TextView titleText, TextView countText) {
    super(_root, 1, _bindingComponent);
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.clearButton = clearButton;
    this.sortButton = sortButton;
    this.emptyLayout = emptyLayout;
    this.filterButton = filterButton;
    this.addButton = addButton;
    this.noMediaLayout = noMediaLayout;
    this.includedLayout = includedLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.countText = countText;
  }
}
