/*
 * Concrete equalizer-row binding whose only view, slot 0 of a one-slot array, is the title. The
 * constructor tags the root and calls h(), which sets bit 2. d() clears the flags under the lock
 * and, if bit 1 or 2 was set, passes the band's name to e_2.R with the title; the name is null
 * when no band is set. k() returns false for every change because no observable fields are
 * tracked.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.e_2;

import equalizer2.EqualizerBand;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class EqualizerItemBindingImpl extends EqualizerItemBinding {
    public long mDirtyFlags=-1;
    public EqualizerItemBindingImpl(View root_) {
        this(root_,ViewDataBinding.j(root_,1,null,null))
        ;}
private EqualizerItemBindingImpl(View root_,Object[]bindings) {
        super(null,root_,(TextView)bindings[0]);
        this.title.setTag(null);root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}
@Override
    public final void d() {
        long dirtyFlags;EqualizerBand viewModel;String viewModelNameGet=null;
        // Mask 3 keeps bits 1 and 2, so the value 2 left by h() passes and the title is written on
        // the first pass.
        synchronized(this){dirtyFlags=mDirtyFlags;mDirtyFlags=0;}viewModel=this.mViewModel;long dirtyFlags_=dirtyFlags&3;if(dirtyFlags_!=0){if(viewModel!=null){viewModelNameGet=viewModel.getName();}}
        if(dirtyFlags_!=0){e_2.R(this.title,viewModelNameGet);}}
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=2;}m();}
@Override public final boolean k(int localFieldId_,int fieldId,Object object_){return false;}
}
