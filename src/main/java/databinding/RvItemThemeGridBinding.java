/*
 * Binds a grid item to the ThemeItemBinding base from a 3-slot array. Slot 1 is passed as the
 * background and slot 2 as the tick icon, and the root is tagged with this binding. The binding
 * has no variables, so d() only clears the flags, h() sets them to 1 and k() always returns false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class RvItemThemeGridBinding extends ThemeItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        // Slot 0, the root ConstraintLayout, has no entry here.
        sViewsWithIds.put(R.id.iv_theme_background,1)
        ;sViewsWithIds.put(R.id.iv_tick,2)
        ;}
public long mDirtyFlags=-1;
    public RvItemThemeGridBinding(View root_) {
        this(root_,ViewDataBinding.j(root_,3,null,sViewsWithIds))
        ;}
private RvItemThemeGridBinding(View root_,Object[]bindings) {
        super(null,root_,(RelativeLayout)bindings[1]
        ,(ImageView)bindings[2])
        ;((ConstraintLayout)bindings[0]).setTag(null)
        ;root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}
@Override
    public final void d() {
        synchronized(this){mDirtyFlags=0;}
    }
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=1;}m();}
@Override public final boolean k(int localFieldId_,int fieldId,Object object_){return false;}

}
