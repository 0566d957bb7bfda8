/*
 * Abstract binding shared by list screens, holding the list, refresh layout, progress bar, count
 * text and an optional nested empty-state binding, all already cast by a subclass constructor.
 * bind casts the result of ViewDataBinding.bind for the fr_artists layout. Two getters search the
 * root by id instead of returning the stored fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class MediaListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView layoutChangeButton;
    public final ConstraintLayout rootLayout;
    public final Group allArtistsGroup;
    /**
     * Null when the subclass found no empty-state include, so callers must check it before use.
     */
    public final EmptyStateBinding noMediaBinding;
    public final ProgressBar progressBar;
    public final IndexFastScrollRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView listCount;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaListBinding(Object bindingComponent,View root_
        ,ImageView layoutChangeButton,ConstraintLayout rootLayout,Group allArtistsGroup,EmptyStateBinding noMediaBinding,ProgressBar progressBar,IndexFastScrollRecyclerView recyclerView,SwipeRefreshLayout refreshLayout,TextView listCount) {super(root_,0,bindingComponent);this.layoutChangeButton=layoutChangeButton;this.rootLayout=rootLayout;this.allArtistsGroup=allArtistsGroup;this.noMediaBinding=noMediaBinding;this.progressBar=progressBar;this.recyclerView=recyclerView;this.refreshLayout=refreshLayout;this.listCount=listCount;}

    public static MediaListBinding bind(View view) {
        return (MediaListBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_artists);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnLayoutChange() {
        // Searches below the root by id on each call instead of returning layoutChangeButton, so
        // it gives null when no view with that id is under the root.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_layout_change);
    }

    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvFragment() {
        // Same per-call id search, here for R.id.rv_fragment.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_fragment);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }
}
