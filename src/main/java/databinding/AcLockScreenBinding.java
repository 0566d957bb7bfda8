/*
 * Binds a layout that has playback buttons, a seek bar, a toolbar and several text views to the
 * PlayerControlsBinding base. It also keeps two of those text views in step with the view model's
 * nowPlaying LiveData. The constructor casts views out of a 16-slot array, tags the root with this
 * binding and calls h(), which marks bit 4 dirty. k() sends a change of local field 0 to
 * onChangeViewModelNowPlaying, which sets bit 1. d() then takes and clears the flags under the
 * lock and, if bit 1, 2 or 4 was set, writes the media's artist and title.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.e_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.base.PlayerViewModel;

import nt.test.musicplayerx.data.Media;

public final class AcLockScreenBinding extends PlayerControlsBinding {
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.sb_Np maps to 8, and
     * the constructor casts bindings[8] to SeekBar. Slots 0 to 2 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background,3)
        ;sViewsWithIds.put(R.id.tb_now_playing,4)
        ;sViewsWithIds.put(R.id.tv_time,5)
        ;sViewsWithIds.put(R.id.tv_date,6)
        ;sViewsWithIds.put(R.id.iv_song_art,7)
        ;sViewsWithIds.put(R.id.sb_Np,8)
        ;sViewsWithIds.put(R.id.tv_time_elapsed,9)
        ;sViewsWithIds.put(R.id.tv_duration,10)
        ;sViewsWithIds.put(R.id.iv_previous_np,11)
        ;sViewsWithIds.put(R.id.iv_play_np,12)
        ;sViewsWithIds.put(R.id.iv_next_np,13)
        ;sViewsWithIds.put(R.id.sfl_slide_to_unlock,14)
        ;sViewsWithIds.put(R.id.tv_slide_to_unlock,15)
        ;}
/**
 * Pending-change bits. The value starts at -1, which sets every bit, until the constructor's call
 * to h() replaces it with 4.
 */
public long mDirtyFlags=-1;
    public AcLockScreenBinding(View root_) {
        this(root_,ViewDataBinding.j(root_,16,null,sViewsWithIds))
        ;}
private AcLockScreenBinding(View root_,Object[]bindings) {
        super(null,root_,(ImageView)bindings[13]
        ,(ImageView)bindings[12]
        ,(ImageView)bindings[11]
        ,(ImageView)bindings[7]
        ,(SeekBar)bindings[8]
        ,(Toolbar)bindings[4]
        ,(TextView)bindings[2]
        ,(TextView)bindings[6]
        ,(TextView)bindings[10]
        ,(TextView)bindings[15]
        ,(TextView)bindings[5]
        ,(TextView)bindings[9]
        ,(TextView)bindings[1])
        ;((ConstraintLayout)bindings[0]).setTag(null)
        ;this.currentTimeText.setTag(null)
        ;this.trackText.setTag(null);root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}

    @Override
    public final void d() {
        long dirtyFlags;PlayerViewModel viewModel;
        synchronized(this){dirtyFlags=mDirtyFlags;mDirtyFlags=0;}
        String nowPlayingArtistGet=null;
        String nowPlayingTitleGet=null;
        LiveData nowPlayingGet=null;
        viewModel=this.viewModel;
        Media nowPlayingValue;
        // Only bits 1, 2 and 4 are read. For example, the value 4 left by h() gives 4 & 7 = 4, so
        // both blocks below run.
        dirtyFlags=dirtyFlags&7;
        if(dirtyFlags!=0){
            if(viewModel!=null){
                nowPlayingGet=viewModel.nowPlaying;}
            p(nowPlayingGet);
            // A null LiveData or a null value leaves both strings null, and those nulls are still
            // written to the views below.
            nowPlayingValue=nowPlayingGet!=null?(Media)nowPlayingGet.getValue():null;

            if(nowPlayingValue!=null)
            {nowPlayingTitleGet=nowPlayingValue.getTitle()
            ;nowPlayingArtistGet=nowPlayingValue.getArtist();}}
        if(dirtyFlags!=0){
            e_2.R(this.currentTimeText,nowPlayingArtistGet);
            e_2.R(this.trackText,nowPlayingTitleGet);}}
/**
 * Returns true while any bit is pending, including the -1 starting value.
 */
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=4;}m();}
@Override public final boolean k(int localFieldId_,int fieldId,Object object_){switch(localFieldId_){case 0:{return onChangeViewModelNowPlaying((LiveData)object_,fieldId);}}return false;}
/**
 * Field id 0 sets bit 1 and reports the change as handled; any other id returns false and leaves
 * the flags unchanged.
 */
private boolean onChangeViewModelNowPlaying(LiveData ViewModelNowPlaying,int fieldId){if(fieldId==0){synchronized(this){mDirtyFlags|=1;}return true;}return false;}
}
