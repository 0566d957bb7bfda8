/*
 * Abstract base for the video-folders fragment view. It stores the empty-state binding, the
 * progress bar and the fast-scroll list passed in by a subclass. bind() obtains the binding for a
 * view of the fr_videos_folder layout and casts it to this type.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class FragmentVideosFolderBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int DEFAULT_VALUE;

    public final EmptyStateBinding emptyState;

    public final ProgressBar progressBar;

    public final IndexFastScrollRecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentVideosFolderBinding(Object _bindingComponent, View _root,
        EmptyStateBinding emptyState, ProgressBar progressBar,
        IndexFastScrollRecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static FragmentVideosFolderBinding bind(View view) {
        return (FragmentVideosFolderBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_videos_folder);
    }

    // Views under the id names the Kotlin callers read.
    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvVideosFolder() {
        // Finds the list by id on every call rather than returning recyclerView, so the result is
        // whatever view carries that id under the root at the time of the call.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_videos_folder);
    }
}
