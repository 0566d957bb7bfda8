/*
 * Declares the search screen's fields: the model it reads, the toolbar and now-playing buttons,
 * two include bindings, the list, the search view and the two toast texts, all set once by the
 * constructor. The getters that look up an id search getRoot() on each call, while the others
 * return stored fields. setViewModel is the way to swap the model.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import search.ArtistViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class SearchBindingBase extends androidx.databinding.ViewDataBinding {

    public ArtistViewModel searchHandler;
    public final ImageView backButton;
    public final ImageView arrowIcon;
    public final ImageView playButton;
    public final ImageView nextButton;
    public final ConstraintLayout root;
    public final ImageView queueButton;
    public final ImageView stopButton;
    public final EmptyStateBinding noMediaInclude;
    public final IncludedLayoutBinding searchQueryInclude;
    public final ProgressBar progressBar;
    public final IndexFastScrollRecyclerView resultsList;
    public final SearchView searchView;
    public final TextView bottomToastTitle;
    public final TextView bottomToastArtist;

    public SearchBindingBase(final Object bindingComponent, final View root,
                             final ImageView backButton,
                             final ImageView arrowIcon,
                             final ImageView playButton,
                             final ImageView nextButton,
                             final ConstraintLayout root0,
                             final ImageView queueButton,
                             final ImageView stopButton,
                             final EmptyStateBinding noMediaInclude,
                             final IncludedLayoutBinding searchQueryInclude,
                             final ProgressBar progressBar,
                             final IndexFastScrollRecyclerView resultsList,
                             final SearchView searchView,
                             final TextView bottomToastTitle,
                             final TextView bottomToastArtist) {
        // 1 here, against 0 in the bases without observed data, matches the single local field 0
        // that SearchBinding.k handles.
        super(root, 1, bindingComponent);

        this.backButton = backButton;
        this.arrowIcon = arrowIcon;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.root = root0;
        this.queueButton = queueButton;
        this.stopButton = stopButton;
        this.noMediaInclude = noMediaInclude;
        this.searchQueryInclude = searchQueryInclude;
        this.progressBar = progressBar;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.bottomToastTitle = bottomToastTitle;
        this.bottomToastArtist = bottomToastArtist;
    }

    // Views under the names the Kotlin callers read.
    public ImageView getIvBack() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_back);
    }

    public IndexFastScrollRecyclerView getRvSearch() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_search);
    }

    public ImageView getBtnPlay() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_play);
    }

    public ImageView getBtnNext() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_next);
    }

    public ImageView getBtnQueue() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_queue);
    }

    public ImageView getBtnStop() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_stop);
    }

    /**
     * Returns the root field, which SearchBinding fills from slot 1, not the inflated root view.
     */
    public ConstraintLayout getClNowPlaying() {
        return root;
    }

    /**
     * May be null when the include slot was empty, since bindSearchQuery returns null for a
     * missing root.
     */
    public IncludedLayoutBinding getLSearchOnYoutube() {
        return searchQueryInclude;
    }

    public ArtistViewModel getViewModel() {
        return searchHandler;
    }

    /**
     * Assigning the field sets no dirty bit by itself, so the invalidateAll call after it is
     * needed for the new model's nowPlaying to be read.
     */
    public void setViewModel(ArtistViewModel viewModel) {
        searchHandler = viewModel;
        invalidateAll();
    }
}
