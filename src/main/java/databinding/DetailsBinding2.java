/*
 * Shows the current media from a PlayerViewModel in a screen's header and player controls. When k
 * is called for local field 0, it routes to onChangeSongsHandlerNowPlaying, which sets dirty bit
 * 0x1 for field id 0. executeBindings snapshots the bits, reads songsHandler.nowPlaying and its
 * current Media, and passes the Media, its title and its artist to helper calls for four views.
 * The constructor hands views from the bindings array to the base and nests the empty-state view
 * in its own binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;
import nt.test.musicplayerx.data.Media;

public final class DetailsBinding2 extends SongsListBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public DetailsBinding2(View root) {
    this(root, ViewDataBinding.j(root, 17, null, sViewsWithIds));
  }

  private DetailsBinding2(View root, Object[] bindings) {
    // Slot 5 is mapped from l_no_media_found. When that slot is null, the base gets null instead
    // of a nested binding, so readers of that field must allow for null.
    super(null, root, (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13]
        , (ImageView) bindings[14], (ConstraintLayout) bindings[1], (ImageView) bindings[2]
        , bindings[5] != null ? EmptyStateBinding.bindDescription((View) bindings[5]) : null
        , (ProgressBar) bindings[16], (ProgressBar) bindings[15], (IndexFastScrollRecyclerView) bindings[9]
        , (SwipeRefreshLayout) bindings[8], (Toolbar) bindings[6], (FrameLayout) bindings[7]
        , (TextView) bindings[4], (TextView) bindings[3]);
      this.root.setTag(null);
      this.bottomBarIcon.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.titleView.setTag(null);
      this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 4L;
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
    long dirtyFlags = 0;
    Media songsHandlerNowPlayingMedia = null;
    java.lang.String songsHandlerNowPlayingMediaTitle = null;
    java.lang.String songsHandlerNowPlayingMediaArtist = null;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData songsHandlerNowPlaying = null;
        final PlayerViewModel songsHandler = this.songsHandler;


        // Mask 7 covers bits 0x1, 0x2 and 0x4, so both a nowPlaying change (0x1) and invalidateAll
        // (0x4) reach this block.
        if ((dirtyFlags & 7L) != 0) {
                    if (songsHandler != null) {
                        // read songsHandler.nowPlaying
                        songsHandlerNowPlaying = songsHandler.nowPlaying;
                    }
            // The LiveData goes to p before its value is read; it is null when songsHandler is
            // null.
            p(songsHandlerNowPlaying);


                    if (songsHandlerNowPlaying != null) {
                        // read the current value of songsHandler.nowPlaying
                        songsHandlerNowPlayingMedia = (Media) songsHandlerNowPlaying.getValue();
                    }


                    // With no view model, no LiveData or no current value, the media, title and
                    // artist all stay null, and the four calls below still run with those nulls.
                    if (songsHandlerNowPlayingMedia != null) {
                        songsHandlerNowPlayingMediaTitle = songsHandlerNowPlayingMedia.getTitle();
                        songsHandlerNowPlayingMediaArtist = songsHandlerNowPlayingMedia.getArtist();
                    }
        }
        if ((dirtyFlags & 7L) != 0) {
            com.bumptech.glide.c_2.D0(this.root, songsHandlerNowPlayingMedia);
            com.bumptech.glide.c_2.h0(this.bottomBarIcon, songsHandlerNowPlayingMedia);
            com.bumptech.glide.e_2.R(this.titleView, songsHandlerNowPlayingMediaArtist);
            com.bumptech.glide.e_2.R(this.countView, songsHandlerNowPlayingMediaTitle);
        }
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    // Any other local field id falls through to false.
    switch (localFieldId) {
        // local field 0 is the now-playing live data
        case 0 :
            return onChangeSongsHandlerNowPlaying((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
    private boolean onChangeSongsHandlerNowPlaying(androidx.lifecycle.LiveData SongsHandlerNowPlaying, int fieldId) {
        // Only field id 0 marks the binding dirty. Other ids return false and leave mDirtyFlags
        // unchanged, and that result is passed back out of k.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_no_media_found, 5);
        sViewsWithIds.put(R.id.tb_folder_details, 6);
        sViewsWithIds.put(R.id.top_ad_layout, 7);
        sViewsWithIds.put(R.id.srl_details, 8);
        sViewsWithIds.put(R.id.rv_details, 9);
        sViewsWithIds.put(R.id.cv_thumbnail, 10);
        sViewsWithIds.put(R.id.btn_play, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
        sViewsWithIds.put(R.id.btn_queue, 13);
        sViewsWithIds.put(R.id.btn_stop, 14);
        sViewsWithIds.put(R.id.pb_playback, 15);
        sViewsWithIds.put(R.id.pb_loading, 16);
    }


}
