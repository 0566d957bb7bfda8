/*
 * Binds a search layout to the SearchableListBinding base and reflects the view model's nowPlaying
 * media in four of its views. The constructor casts views out of an 18-slot array. It builds
 * nested bindings for the two included layouts only when their slots are non-null, then tags the
 * root and calls h() to mark bit 4 dirty. k() sends changes of local field 0 to
 * onChangeViewModelNowPlaying, which sets bit 1. d() takes and clears the flags under the lock
 * and, when bit 1, 2 or 4 is set, passes the media object, its artist and its title to the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.base.PlayerViewModel;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;
import nt.test.musicplayerx.data.Media;

public final class AcVideoSearchBinding extends SearchableListBinding {
    /**
     * Maps each view id to its array slot. The values run from 5 to 17, so slots 0 to 4 have no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.l_no_video_found,5)
        ;sViewsWithIds.put(R.id.l_search_on_youtube,6)
        ;sViewsWithIds.put(R.id.tb_search,7)
        ;sViewsWithIds.put(R.id.searchView,8)
        ;sViewsWithIds.put(R.id.iv_back,9)
        ;sViewsWithIds.put(R.id.rv_search,10)
        ;sViewsWithIds.put(R.id.bottom_toast,11)
        ;sViewsWithIds.put(R.id.cv_thumbnail,12)
        ;sViewsWithIds.put(R.id.btn_play,13)
        ;sViewsWithIds.put(R.id.btn_next,14)
        ;sViewsWithIds.put(R.id.btn_queue,15)
        ;sViewsWithIds.put(R.id.btn_stop,16)
        ;sViewsWithIds.put(R.id.pb_playback,17)
        ;}
public long mDirtyFlags=-1;
    public AcVideoSearchBinding(View root_) {
        this(root_,ViewDataBinding.j(root_,18,null,sViewsWithIds))
        ;}
private AcVideoSearchBinding(View root_,Object[]bindings) {
        super(null,root_,(ImageView)bindings[14]
        ,(ImageView)bindings[13]
        ,(ImageView)bindings[15]
        ,(ImageView)bindings[16]
        ,(ConstraintLayout)bindings[1]
        ,(ImageView)bindings[9]
        ,(ImageView)bindings[2]
        ,bindings[5]!=null?EmptyStateBinding.bindDescriptionVariant((View)bindings[5]):null
        ,bindings[6]!=null?bindSearchOnYoutube((View)bindings[6]):null
        ,(ProgressBar)bindings[17]
        ,(IndexFastScrollRecyclerView)bindings[10]
        ,(SearchView)bindings[8]
        ,(TextView)bindings[4]
        ,(TextView)bindings[3])
        ;this.emptyLayout.setTag(null)
        ;this.addButton.setTag(null)
        ;((ConstraintLayout)bindings[0]).setTag(null)
        ;this.titleText.setTag(null)
        ;this.countText.setTag(null);root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}
// Binds the included search row; throws when one of its required child views is missing.
private static IncludedLayoutBinding bindSearchOnYoutube(View rootView) {
    // i is set to each id just before that id is checked, so when a lookup returns null the
    // exception below names that id. For example, a null result for tv_query leaves i equal to
    // R.id.tv_query.
    int i = R.id.iv_arrow;
    if ((ImageView) d_2.y(R.id.iv_arrow, rootView) != null) {
    i = R.id.iv_song_cover;
    if ((ImageView) d_2.y(R.id.iv_song_cover, rootView) != null) {
    i = R.id.iv_yt_logo;
    if ((CardView) d_2.y(R.id.iv_yt_logo, rootView) != null) {
    i = R.id.tv_query;
    TextView queryView = (TextView) d_2.y(R.id.tv_query, rootView);
    if (queryView != null) {
    i = R.id.tv_search_on_youtube;
    if ((TextView) d_2.y(R.id.tv_search_on_youtube, rootView) != null) {
    i = R.id.v_divider;
    View dividerView = d_2.y(R.id.v_divider, rootView);
    if (dividerView != null) {
    // Of the six views checked, only the query text view and the divider are stored; the other
    // four are tested for non-null but not kept.
    return new IncludedLayoutBinding((ConstraintLayout) rootView, queryView, dividerView, 1);
    }
    }
    }
    }
    }
    }
        // Reached only when a check above failed. getResourceName turns the int id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
@Override public final boolean k(int localFieldId_,int fieldId,Object object_)
    {switch(localFieldId_){case 0:{return onChangeViewModelNowPlaying((LiveData)object_,fieldId);}}return false;}
@Override public final void d(){long dirtyFlags;PlayerViewModel viewModel;
    synchronized(this){dirtyFlags=mDirtyFlags;mDirtyFlags=0;}Media nowPlayingValue=null;
    // Only bits 1, 2 and 4 are read. With no view model, or no current value, every output stays
    // null and is still written below.
    LiveData nowPlayingGet=null;String nowPlayingTitleGet=null;String nowPlayingArtistGet=null;viewModel=this.mViewModel;Media viewModelNowPlayingGetValue=null;dirtyFlags=dirtyFlags&7;if(dirtyFlags!=0){if(viewModel!=null){nowPlayingGet=viewModel.nowPlaying;}p(nowPlayingGet);
    nowPlayingValue=nowPlayingGet!=null?(Media)nowPlayingGet.getValue():null;

        if(nowPlayingValue!=null){viewModelNowPlayingGetValue=nowPlayingValue;nowPlayingTitleGet=viewModelNowPlayingGetValue.getTitle();
            nowPlayingArtistGet=viewModelNowPlayingGetValue.getArtist();}}
    // Unlike the two text views, emptyLayout and addButton receive the whole Media object, which
    // may be null.
    if(dirtyFlags!=0){c_2.D0(this.emptyLayout,nowPlayingValue);
        c_2.h0(this.addButton,nowPlayingValue);
        e_2.R(this.titleText,nowPlayingArtistGet);e_2.R(this.countText,nowPlayingTitleGet);
        }}
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=4;}m();}
private boolean onChangeViewModelNowPlaying(LiveData ViewModelNowPlaying,int fieldId){
    // Field id 0 sets bit 1 and reports the change as handled; other ids return false.
    if(fieldId==0){synchronized(this){mDirtyFlags|=1;}
        return true;}return false;}}
