/*
 * Builds the search screen's binding. The constructor takes an 18-slot view array, binds the two
 * included layouts through its helper methods and passes everything to SearchBindingBase. At
 * runtime the model's nowPlaying LiveData drives the now-playing bar: a change reported to k()
 * sets dirty bit 1, and the next d() pass reads the current Media and writes its cover and texts
 * into the bar. Reads and updates of the dirty word after construction happen inside
 * synchronized(this).
 */
package databinding;

import android.util.SparseIntArray;

import app.base.PlayerViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;
import nt.test.musicplayerx.data.Media;

public final class SearchBinding extends SearchBindingBase {

    public static final SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.l_no_media_found, 5);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.l_search_on_youtube, 6);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tb_search, 7);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.searchView, 8);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_back, 9);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_search, 10);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bottom_toast, 11);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cv_thumbnail, 12);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_play, 13);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_next, 14);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_queue, 15);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_stop, 16);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.pb_playback, 17);
    }

    public long mDirtyFlags;
    // The now-playing bar's cover, where the playing song's art goes.
    private final android.widget.ImageView cover;

    public SearchBinding(final android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 18, null, viewIds));
    }

    private SearchBinding(final android.view.View root, final Object[] bindings) {
        // Slot 1 becomes the root field, the now-playing bar, while slot 0 is the outer layout.
        // Slot 4 becomes bottomToastTitle and slot 3 becomes bottomToastArtist.
        super(null, root,
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[16],
                bindNoMediaFound(bindings[5]),
                bindSearchQuery((android.view.View) bindings[6]),
                (android.widget.ProgressBar) bindings[17],
                (IndexFastScrollRecyclerView) bindings[10],
                (androidx.appcompat.widget.SearchView) bindings[8],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3]
        );
        cover = (android.widget.ImageView) bindings[2];
        // views without a field in the binding; the casts only check their types
        final android.widget.TextView bottomToast = (android.widget.TextView) bindings[11];
        final androidx.cardview.widget.CardView thumbnailCard = (androidx.cardview.widget.CardView) bindings[12];
        final androidx.constraintlayout.widget.ConstraintLayout searchToolbar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        mDirtyFlags = -1L;
        // this.root is the now-playing layout field; plain root is the constructor's View
        // parameter, which receives the dataBinding tag below.
        this.root.setTag(null);
        cover.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        bottomToastTitle.setTag(null);
        bottomToastArtist.setTag(null);
        root.setTag(musicplayer.mp3player.musicapps.music.audioplayer.R.id.dataBinding, this);
        // Replaces the -1 with 4, which falls inside mask 7, so the first d() pass fills the bar.
        h();
    }

    private static EmptyStateBinding bindNoMediaFound(Object objParam) {
        // An empty slot yields null rather than an error, so noMediaInclude may be null.
        EmptyStateBinding obj = null;
        if (objParam != null) {
            obj = EmptyStateBinding.bindDescription((android.view.View) objParam);
        }
        return obj;
    }

    // binds the "search on YouTube" include; throws when one of its required views is missing
    private static IncludedLayoutBinding bindSearchQuery(final android.view.View root) {
        // A missing include root is allowed and gives a null searchQueryInclude, unlike a missing
        // child view, which throws.
        if (root == null) {
            return null;
        }
        // i holds the id to name in the error. It starts at iv_arrow, so a failed first lookup
        // needs no branch, and each later failure overwrites it with the id that was not found.
        int i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_arrow;

        android.widget.ImageView ivArrow = (android.widget.ImageView) com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_arrow, root);
        if (ivArrow != null) {
            android.widget.ImageView ivSongCover = (android.widget.ImageView) com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_song_cover, root);
            if (ivSongCover != null) {
                androidx.cardview.widget.CardView ivYtLogo = (androidx.cardview.widget.CardView) com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_yt_logo, root);
                if (ivYtLogo != null) {
                    android.widget.TextView tvQuery = (android.widget.TextView) com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_query, root);
                    if (tvQuery != null) {
                        android.widget.TextView tvSearchOnYoutube = (android.widget.TextView) com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_search_on_youtube, root);
                        if (tvSearchOnYoutube != null) {
                            // Set before the lookup because a null vDivider has no else branch;
                            // falling out of the if then reports v_divider.
                            i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.v_divider;
                            android.view.View vDivider = com.bumptech.glide.d_2.y(musicplayer.mp3player.musicapps.music.audioplayer.R.id.v_divider, root);
                            if (vDivider != null) {
                                // Only the root, tvQuery and vDivider are kept; the other lookups
                                // serve only as presence checks.
                                return new IncludedLayoutBinding(
                                        ((androidx.constraintlayout.widget.ConstraintLayout) root),
                                        tvQuery,
                                        vDivider,
                                        0);
                            }
                        } else {
                            i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_search_on_youtube;
                        }
                    } else {
                        i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_query;
                    }
                } else {
                    i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_yt_logo;
                }
            } else {
                i = musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_song_cover;
            }
        }

        // Example: if tv_query is absent, i holds tv_query and the message ends with that id's
        // full package:type/entry resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void d() {
        final long dirtyFlags;
        final PlayerViewModel object;
        java.lang.String mediaTitle;
        java.lang.String artistName;
        // Starts as null because it is read in the second mask-7 block, which the compiler cannot
        // tie to the first one.
        Media mediaValue = null;
        // Snapshot and clear happen in one locked step, so a change arriving while views are being
        // written sets a fresh bit for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        object = searchHandler;
        // Mask 7 covers bits 1, 2 and 4: bit 1 comes from a nowPlaying change and bit 4 from h(),
        // and either one alone makes this branch run.
        if ((dirtyFlags & 7) != 0) {
            final androidx.lifecycle.LiveData mediaData;
            if (object != null) {
                mediaData = object.nowPlaying;
            } else {
                mediaData = null;
            }

            p(mediaData);

            // With no model, no LiveData or no current value, mediaValue stays null, and the bar's
            // setters below receive null media and null strings.
            if (mediaData != null) {
                mediaValue = (Media) mediaData.getValue();
            } else {
                mediaValue = null;
            }

            if (mediaValue != null) {
                mediaTitle = mediaValue.getTitle();
                artistName = mediaValue.getArtist();
            } else {
                artistName = null;
                mediaTitle = null;
            }
        } else {
            mediaTitle = null;
            artistName = null;
        }

        if ((dirtyFlags & 7) != 0) {
            com.bumptech.glide.c_2.D0(root, mediaValue);
            com.bumptech.glide.c_2.h0(cover, mediaValue);
            com.bumptech.glide.e_2.R(bottomToastTitle, artistName);
            com.bumptech.glide.e_2.R(bottomToastArtist, mediaTitle);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        m();
    }

    /**
     * Local field 0 goes to the handler below; any other id reports no change.
     */
    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                return onChangePlaycontrolHandlerNowPlaying(((androidx.lifecycle.LiveData) object), fieldId);
        }
        return false;
    }

    private boolean onChangePlaycontrolHandlerNowPlaying(androidx.lifecycle.LiveData playcontrolHandlerNowPlaying, int fieldId) {
        // Only fieldId 0 counts: it sets bit 1, which mask 7 in d() picks up, and returns true.
        // Other ids leave the word as it is and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
