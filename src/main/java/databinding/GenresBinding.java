/*
 * Holds the genres screen's views, set once by the constructor, with the empty state as a nested
 * EmptyStateBinding rather than a plain view. bind casts what the data-binding mapper returns for
 * an fr_genres root to this type. A binding of another class makes the cast throw
 * ClassCastException, and a null result stays null.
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

/**
 * Base of the genres list binding (fr_genres); FrGenresBinding supplies the views.
 */
public abstract class GenresBinding extends ViewDataBinding {
    public final ImageView btnLayoutChange;
    public final ConstraintLayout clRoot;
    public final Group gAllGenres;
    public final EmptyStateBinding lNoMediaFound;
    public final ProgressBar pbFragment;
    public final IndexFastScrollRecyclerView rvFragment;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvGenreCount;

    public GenresBinding(Object bindingComponent, View root_, ImageView btnLayoutChange, ConstraintLayout clRoot, Group gAllGenres, EmptyStateBinding lNoMediaFound, ProgressBar pbFragment, IndexFastScrollRecyclerView rvFragment, SwipeRefreshLayout swipeRefresh, TextView tvGenreCount) {
        // Passes 0 as the middle ViewDataBinding argument, as BaseBinding does.
        super(root_, 0, bindingComponent);
        this.btnLayoutChange = btnLayoutChange;
        this.clRoot = clRoot;
        this.gAllGenres = gAllGenres;
        this.lNoMediaFound = lNoMediaFound;
        this.pbFragment = pbFragment;
        this.rvFragment = rvFragment;
        this.swipeRefresh = swipeRefresh;
        this.tvGenreCount = tvGenreCount;
    }

    /** The binding of an inflated fr_genres root, through the data-binding mapper. */
    public static GenresBinding bind(android.view.View view) {
        // A null component selects the default binding component; the layout id decides which
        // generated class the mapper builds for the view.
        return (GenresBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_genres);
    }
}
