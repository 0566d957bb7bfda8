/*
 * Wires a video list screen's views into FastScrollListBindingBase: an optional empty-state view,
 * a loading bar, a fast-scroll list, a swipe-refresh layout and a count text. Nothing is bound
 * into them, so executeBindings only clears the dirty bit set by invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class VideoListBinding extends FastScrollListBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public VideoListBinding(View root) {
    this(root, ViewDataBinding.j(root, 10, null, sViewsWithIds));
  }

  private VideoListBinding(View root, Object[] bindings) {
    // Slot 1, no_video_found, is wrapped in its own EmptyStateBinding when present and passed as
    // null when absent. Slots 9, 8, 7 and 6 match pb_loading, rv_videos_all, srl_videos_all and
    // tv_list_count in sViewsWithIds.
    super(null, root, bindings[1] != null ? EmptyStateBinding.bindDescriptionVariant((View) bindings[1]) : null
        , (ProgressBar) bindings[9], (IndexFastScrollRecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7]
        , (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stored under the dataBinding key, so code holding only the root view can fetch this binding
    // with getTag.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }



    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_video_found, 1);
        sViewsWithIds.put(R.id.cl_all_videos, 2);
        sViewsWithIds.put(R.id.tv_videos, 3);
        sViewsWithIds.put(R.id.tv_bracket_start, 4);
        sViewsWithIds.put(R.id.tv_bracket_end, 5);
        sViewsWithIds.put(R.id.tv_list_count, 6);
        sViewsWithIds.put(R.id.srl_videos_all, 7);
        sViewsWithIds.put(R.id.rv_videos_all, 8);
        sViewsWithIds.put(R.id.pb_loading, 9);
    }


}
