/*
 * Holds the views of a fast-scroll list screen: an empty-state include, a progress bar, the
 * indexed list, its refresh layout and an empty-text view, all set once in the constructor.
 * bind(View) turns an inflated fr_videos_all layout into this type.
 */
package databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class FastScrollListBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    public final EmptyStateBinding noMediaInclude;
    public final android.widget.ProgressBar progressBar;
    public final IndexFastScrollRecyclerView fastScrollList;
    public final SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView emptyText;

    static {
        NONE = 0;
    }

    public FastScrollListBindingBase(final Object dataBindingComponent, final android.view.View root, final EmptyStateBinding noMediaInclude,
                                     final android.widget.ProgressBar progressBar, final IndexFastScrollRecyclerView fastScrollList, final SwipeRefreshLayout refreshLayout,
                                     final android.widget.TextView emptyText) {
        super(root, 0, dataBindingComponent);
        this.noMediaInclude = noMediaInclude;
        this.progressBar = progressBar;
        this.fastScrollList = fastScrollList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * The cast throws ClassCastException if the binding made for that layout is of another type; a
     * null result passes through unchanged.
     */
    public static FastScrollListBindingBase bind(View view) {
        return (FastScrollListBindingBase) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_videos_all);
    }

    // Views under the id names the Kotlin callers read.
    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvVideosAll() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_videos_all);
    }
}
