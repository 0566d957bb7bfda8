/*
 * Declares the fields of a details list screen: the model it reads, toolbar and shuffle controls,
 * the empty-state include, two progress bars, the fast-scroll list with its refresh layout, the
 * toolbar, a content frame, and title and count texts. The constructor stores every argument once,
 * while getRvDetails searches the view tree each time it is called.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binders.DetailsViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class SongsListBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The model for this screen; nothing in this class reads it or marks a dirty bit when it
     * changes.
     */
    public DetailsViewModel songsHandler;
    public final ImageView backButton;
    public final ImageView sortButton;
    public final ImageView shuffleButton;
    public final ImageView shuffleIcon;
    public final ConstraintLayout root;
    public final ImageView bottomBarIcon;
    public final EmptyStateBinding noMediaInclude;
    public final ProgressBar loadingBar;
    public final ProgressBar pagingBar;
    public final IndexFastScrollRecyclerView fastScrollList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;
    public final TextView titleView;
    public final TextView countView;

    public SongsListBindingBase(final Object bindingComponent, final View root,
                                final ImageView backButton,
                                final ImageView sortButton,
                                final ImageView shuffleButton,
                                final ImageView shuffleIcon,
                                final ConstraintLayout root0,
                                final ImageView bottomBarIcon,
                                final EmptyStateBinding noMediaInclude,
                                final ProgressBar loadingBar,
                                final ProgressBar pagingBar,
                                final IndexFastScrollRecyclerView fastScrollList,
                                final SwipeRefreshLayout refreshLayout,
                                final Toolbar toolbar,
                                final FrameLayout contentFrame,
                                final TextView titleView,
                                final TextView countView) {
        // The View argument goes to the superclass, while the root field takes root0. The 1 is the
        // same value SearchBindingBase passes, where SearchBinding.k handles local field 0.
        super(root, 1, bindingComponent);

        this.backButton = backButton;
        this.sortButton = sortButton;
        this.shuffleButton = shuffleButton;
        this.shuffleIcon = shuffleIcon;
        this.root = root0;
        this.bottomBarIcon = bottomBarIcon;
        this.noMediaInclude = noMediaInclude;
        this.loadingBar = loadingBar;
        this.pagingBar = pagingBar;
        this.fastScrollList = fastScrollList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.countView = countView;
    }

    // Views under the id names the Kotlin callers read.
    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvDetails() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_details);
    }
}
