/*
 * Binds the genres list layout. The constructor maps 12 slots through idToIndex, passes eight of
 * the views to GenresBinding, with slot 0 as the root layout, clears a tag and stores itself on
 * the view. No expressions are bound: h only sets the 0x1 flag, d only clears it, and k accepts no
 * changes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class FrGenresBinding extends GenresBinding {
  /**
   * cl_genres, tv_genre and the two bracket views take slots 3 to 6 but are not passed on;
   * tv_genre_count at slot 7 is.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    idToIndex.put(R.id.l_no_media_found, 1);
    idToIndex.put(R.id.g_all_genres, 2);
    idToIndex.put(R.id.cl_genres, 3);
    idToIndex.put(R.id.tv_genre, 4);
    idToIndex.put(R.id.tv_bracket_start, 5);
    idToIndex.put(R.id.tv_bracket_end, 6);
    idToIndex.put(R.id.tv_genre_count, 7);
    idToIndex.put(R.id.btn_layout_change, 8);
    idToIndex.put(R.id.srl_genres, 9);
    idToIndex.put(R.id.rv_fragment, 10);
    idToIndex.put(R.id.pb_fragment, 11);
  }

  private static Object[] mapBindings(View view) {
    // 12 is the root slot plus indices 1 to 11.
    return ViewDataBinding.j(view, 12, null, idToIndex);
  }

  public FrGenresBinding(View view) {
    this(view, mapBindings(view));
  }

  private FrGenresBinding(View view, Object[]bindings ) {
    // Slot 1 gives an EmptyStateBinding only when the layout has that view, otherwise null.
    super(null, view, ((ImageView)(bindings[8])) //btn_layout_change
        , ((ConstraintLayout)(bindings[0]))
        , ((Group)(bindings[2])) //g_all_genres
        , (bindings[1] != null) ? EmptyStateBinding.bindDescription((View) bindings[1]) : null //l_no_media_found
        , ((ProgressBar)(bindings[11])) //pb_fragment
        , ((IndexFastScrollRecyclerView)(bindings[10])) //rv_fragment
        , ((SwipeRefreshLayout)(bindings[9])) //srl_genres
        , ((TextView)(bindings[7])) //tv_genre_count
        );
    this.clRoot.setTag(null);
    view.setTag(R.id.dataBinding, this);
    h();
  }
  @Override
  public final void h() {
    synchronized(this) {
        // 0x1 is the only pending bit this binding uses.
        dirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void d() {
    synchronized(this) {
        // Executing only zeroes the flags; no view is written.
        dirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // Every change report is refused with false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

}
