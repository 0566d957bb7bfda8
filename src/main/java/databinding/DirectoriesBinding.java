/*
 * Abstract holder for the directories screen's views: the toolbar, the swipe-to-refresh list, the
 * empty-state include and the now-playing controller with its buttons, art, progress bar and
 * texts. A subclass passes each view to the constructor in this fixed parameter order, and the
 * three getters return the controller layout, refresh layout and toolbar under other names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import folders.directory.actions.MediaServiceRepository;

public abstract class DirectoriesBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView btnNext;
    public final ImageView btnPlay;
    public final ImageView btnQueue;
    public final ImageView btnStop;
    public final ConstraintLayout clController;
    public final ImageView ivAlbumArt;
    /**
     * Null when the layout has no empty-state include, because the Impl passes null for a missing
     * slot.
     */
    public final EmptyStateBinding lNoMediaFound;
    public final ProgressBar pbPlayback;
    public final RecyclerView rvDirectories;
    public final SwipeRefreshLayout srlDirectories;
    public final Toolbar tbDirectories;
    public final TextView tvNpArtist;
    public final TextView tvNpTitle;
    /**
     * Not final; the Impl reads this field on every data pass to reach its nowPlaying LiveData.
     */
    public MediaServiceRepository viewModel;

    public DirectoriesBinding(Object bindingComponent, View root, ImageView btnNext, ImageView btnPlay, ImageView btnQueue, ImageView btnStop, ConstraintLayout clController, ImageView ivAlbumArt, EmptyStateBinding lNoMediaFound, ProgressBar pbPlayback, RecyclerView rvDirectories, SwipeRefreshLayout srlDirectories, Toolbar tbDirectories, TextView tvNpArtist, TextView tvNpTitle) {
        // Passes 1 where the bindings with no observed data pass 0; the Impl handles one observed
        // variable, id 0, which is nowPlaying.
        super (root, 1, bindingComponent);
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnQueue = btnQueue;
        this.btnStop = btnStop;
        this.clController = clController;
        this.ivAlbumArt = ivAlbumArt;
        this.lNoMediaFound = lNoMediaFound;
        this.pbPlayback = pbPlayback;
        this.rvDirectories = rvDirectories;
        this.srlDirectories = srlDirectories;
        this.tbDirectories = tbDirectories;
        this.tvNpArtist = tvNpArtist;
        this.tvNpTitle = tvNpTitle;
    }

    // Views under the names the Kotlin callers read.
    public ConstraintLayout getClNowPlaying() {
        // The controller layout is also the view the Impl hands the whole now-playing Media to.
        return clController;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return srlDirectories;
    }

    public Toolbar getToolbar() {
        return tbDirectories;
    }
}
