/*
 * Binds the details screen layout. The constructor maps 35 view slots through idToIndex, hands
 * them to DetailsBinding, stores itself on the root and calls h, which leaves 0x4 in dirtyFlags. k
 * routes local field 0 to onChangeViewModelNowPlaying, which sets bit 0x1. When any bit of 0x7 is
 * pending, d() takes and clears the flags under the object lock, then writes the current Media,
 * its title and its artist into clDetails, ivThumbnail, tvTitle and tvArtist. dirtyFlags is shared
 * by h, f, d and the change callback, always under that lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.PlayerViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;
import nt.test.musicplayerx.data.Media;

public final class AcDetailsBinding extends DetailsBinding {
  /**
   * Maps layout ids to slots in the array that mapBindings returns. Slots 0 to 4 are not listed;
   * going by the constructor, they hold the root and the four views that d() writes to.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  /**
   * Bit set of pending changes: h sets 0x4, onChangeViewModelNowPlaying sets 0x1, d consumes it
   * and f reports it. It starts at -1L, every bit set, until the constructor's call to h replaces
   * it.
   */
  public long dirtyFlags = -1L;

  static {
    idToIndex.put(R.id.l_no_media_found, 5);
    idToIndex.put(R.id.iv_placeholder_2, 6);
    idToIndex.put(R.id.iv_placeholder, 7);
    idToIndex.put(R.id.srl_details, 8);
    idToIndex.put(R.id.rv_details, 9);
    idToIndex.put(R.id.cl_shuffle, 10);
    idToIndex.put(R.id.iv_shuffle_details, 11);
    idToIndex.put(R.id.tv_shuffle_all_acd, 12);
    idToIndex.put(R.id.tv_bracket_start, 13);
    idToIndex.put(R.id.tv_bracket_end, 14);
    idToIndex.put(R.id.tv_list_count, 15);
    idToIndex.put(R.id.v_shuffle_acd, 16);
    idToIndex.put(R.id.iv_add_to_playlist, 17);
    idToIndex.put(R.id.toolbar_acd, 18);
    idToIndex.put(R.id.iv_back, 19);
    idToIndex.put(R.id.iv_more, 20);
    idToIndex.put(R.id.iv_search, 21);
    idToIndex.put(R.id.et_search, 22);
    idToIndex.put(R.id.iv_clear, 23);
    idToIndex.put(R.id.divider_below_toolbar, 24);
    idToIndex.put(R.id.cv_thumbnail, 25);
    idToIndex.put(R.id.btn_play, 26);
    idToIndex.put(R.id.btn_next, 27);
    idToIndex.put(R.id.btn_queue, 28);
    idToIndex.put(R.id.btn_stop, 29);
    idToIndex.put(R.id.pb_playback, 30);
    idToIndex.put(R.id.top_group, 31);
    idToIndex.put(R.id.bottom_toast, 32);
    idToIndex.put(R.id.pbl_loading, 33);
    idToIndex.put(R.id.fl_top_ad_layout, 34);
  }

  private static Object[] mapBindings(View view) {
    // 35 is the slot count: slot 0 plus the highest mapped index, 34.
    return ViewDataBinding.j(view, 35, null, idToIndex);
  }

  public AcDetailsBinding(View view) {
    this(view, mapBindings(view));
  }

  /**
   * Each slot is cast to the type DetailsBinding expects for that parameter. For slot 5 an
   * EmptyStateBinding is made only when the view exists; otherwise layoutNoMediaFound is null.
   */
  private AcDetailsBinding(View view, Object[]bindings ) {
    super(null, view, ((ImageView)(bindings[27]))/* btn_next*/
              , ((ImageView)(bindings[26]))/* btn_play*/
              , ((ImageView)(bindings[28]))/* btn_queue*/
              , ((ImageView)(bindings[29]))/* btn_stop*/
              , ((ConstraintLayout)(bindings[1]))
              , ((ConstraintLayout)(bindings[10]))/* cl_shuffle*/
              , ((View)(bindings[24]))/* divider_below_toolbar*/
              , ((EditText)(bindings[22]))/* et_search*/
              , ((FrameLayout)(bindings[34]))/* fl_top_ad_layout*/
              , ((ImageView)(bindings[17]))/* iv_add_to_playlist*/
              , ((ImageView)(bindings[19]))/* iv_back*/
              , ((ImageView)(bindings[23]))/* iv_clear*/
              , ((ImageView)(bindings[20]))/* iv_more*/
              , ((ImageView)(bindings[7]))/* iv_placeholder*/
              , ((ImageView)(bindings[6]))/* iv_placeholder_2*/
              , ((ImageView)(bindings[21]))/* iv_search*/
              , ((ImageView)(bindings[2]))
              , (bindings[5] != null) ? EmptyStateBinding.bindDescription((View) bindings[5]) : null/* l_no_media_found*/
              , ((ProgressBar)(bindings[30]))/* pb_playback*/
              , ((ProgressBar)(bindings[33]))/* pbl_loading*/
              , ((IndexFastScrollRecyclerView)(bindings[9]))/* rv_details*/
              , ((SwipeRefreshLayout)(bindings[8]))/* srl_details*/
              , ((TextView)(bindings[15]))/* tv_list_count*/
              , ((TextView)(bindings[4]))
              , ((TextView)(bindings[3]))
              , ((View)(bindings[16]))/* v_shuffle_acd*/
              );
    ConstraintLayout _transformedView0 = ((ConstraintLayout) bindings[0] );
    // Clears the tags on the root and on the four views that d() later fills, before the binding
    // is stored on the view.
    this.clDetails.setTag(null);
    this.ivThumbnail.setTag(null);
    _transformedView0.setTag(null);
    tvArtist.setTag(null);
    tvTitle.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so code holding only the view
    // can get back to it.
    view.setTag(R.id.dataBinding, this);
    // Runs after every field is assigned and replaces the initial -1L flags with 0x4.
    h();
  }
  @Override
  public final void h() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void d() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData nowPlaying = null;
    java.lang.String titleTextNowPlayingTitle = null;
    Media nowPlayingValue = null;
    java.lang.String subtitleTextNowPlayingArtist = null;
    PlayerViewModel viewModel = mViewModel;

    // Example: after h the copied flags are 0x4, and 0x4 & 0x7 = 4, so the block runs. Flags of 0
    // skip both blocks and leave the views as they are.
    if ((dirtyFlags & 0x7L) != 0) {



        // Each read is guarded: with no view model, no LiveData or no current value, title and
        // artist stay null.
        if (viewModel != null) {
          // read viewModel.nowPlaying
          nowPlaying = viewModel.nowPlaying;
        }
        // p receives nowPlaying even when it is null.
        p(nowPlaying);


        if (nowPlaying != null) {
          // read viewModel.nowPlaying's current value
          nowPlayingValue = (Media) nowPlaying.getValue();
        }


        if (nowPlayingValue != null) {
          // read the current media's title
          titleTextNowPlayingTitle = nowPlayingValue.getTitle();
          // read the current media's artist
          subtitleTextNowPlayingArtist = nowPlayingValue.getArtist();
        }
    }
    // Same mask as above, so the four views are written exactly when the values were read; a null
    // Media and null strings are passed on as they are.
    if ((dirtyFlags & 0x7L) != 0) {

      com.bumptech.glide.c_2.D0(this.clDetails, nowPlayingValue);
      com.bumptech.glide.c_2.h0(this.ivThumbnail, nowPlayingValue);
      com.bumptech.glide.e_2.R(this.tvArtist, subtitleTextNowPlayingArtist);
      com.bumptech.glide.e_2.R(this.tvTitle, titleTextNowPlayingTitle);
    }
  }
  @Override
  public final boolean k(int localFieldId, int variableId, Object variable) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelNowPlaying((androidx.lifecycle.LiveData) variable, variableId);
        default:
            return false;
    }
  }
  /**
   * Sets 0x1 and returns true only for fieldId 0; any other field id leaves dirtyFlags unchanged
   * and returns false.
   */
  private boolean onChangeViewModelNowPlaying(androidx.lifecycle.LiveData ViewModelNowPlaying, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Views under the id names the Kotlin callers read.
    public android.view.View getLNoMediaFound() {
        // Searches the root tree by id at call time, apart from layoutNoMediaFound, and returns
        // null if no view has that id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.l_no_media_found);
    }
}
