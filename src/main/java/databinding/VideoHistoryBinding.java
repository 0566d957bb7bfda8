/*
 * Abstract binding for the recent-videos screen that holds the empty-state include, a loading bar
 * and a fast-scroll list. bind() attaches to an existing view of the fr_recent_videos layout, and
 * getVideoList() returns the list.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class VideoHistoryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null when the layout has no empty-state include, since the Impl passes null then.
     */
    public final EmptyStateBinding noVideoFound;
    public final ProgressBar pbLoading;
    public final IndexFastScrollRecyclerView rvHistoryVideos;

    public VideoHistoryBinding(Object bindingComponent, View root, EmptyStateBinding noVideoFound, ProgressBar pbLoading, IndexFastScrollRecyclerView rvHistoryVideos) {
        super (root, 0, bindingComponent);
        this.noVideoFound = noVideoFound;
        this.pbLoading = pbLoading;
        this.rvHistoryVideos = rvHistoryVideos;
    }

    public static final int layoutId;

    static {
        // Fixed at 0; bind() names the layout resource directly instead of using this value.
        layoutId = 0;
    }

    public static VideoHistoryBinding bind(View view) {
        // A view carrying a binding of another type makes this cast throw ClassCastException.
        return (VideoHistoryBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_recent_videos);
    }

    // Views under the names the Kotlin callers read.
    public IndexFastScrollRecyclerView getVideoList() {
        return rvHistoryVideos;
    }
}
