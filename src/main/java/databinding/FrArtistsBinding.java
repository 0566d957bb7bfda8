/*
 * Binds a list layout to the MediaListBinding base using a 12-slot view array. This binding has no
 * variables, so d() only clears the dirty flags. The empty-state include in slot 1 is bound
 * through EmptyStateBinding.bindDescription when present, so a missing tv_no_media_desc inside it
 * throws during construction. h() sets the flags to 1, and f() reports true until d() runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class FrArtistsBinding extends MediaListBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        // Every slot from 1 to 11 appears once. Slot 0 has no entry and is cast to
        // ConstraintLayout as rootLayout.
        sViewsWithIds.put(R.id.l_no_media_found,1)
        ;sViewsWithIds.put(R.id.g_all_artists,2)
        ;sViewsWithIds.put(R.id.cl_artist,3)
        ;sViewsWithIds.put(R.id.tv_artist,4)
        ;sViewsWithIds.put(R.id.tv_bracket_start,5)
        ;sViewsWithIds.put(R.id.tv_bracket_end,6)
        ;sViewsWithIds.put(R.id.tv_list_count,7)
        ;sViewsWithIds.put(R.id.btn_layout_change,8)
        ;sViewsWithIds.put(R.id.srl_artist,9)
        ;sViewsWithIds.put(R.id.rv_fragment,10)
        ;sViewsWithIds.put(R.id.pb_fragment,11)
        ;}
public long mDirtyFlags=-1;
    public FrArtistsBinding(View root_) {
        this(root_,ViewDataBinding.j(root_,12,null,sViewsWithIds))
        ;}
private FrArtistsBinding(View root_,Object[]bindings) {
        super(null,root_,(ImageView)bindings[8]
        ,(ConstraintLayout)bindings[0]
        ,(Group)bindings[2]
        ,bindings[1]!=null?EmptyStateBinding.bindDescription((View)bindings[1]):null
        ,(ProgressBar)bindings[11]
        ,(IndexFastScrollRecyclerView)bindings[10]
        ,(SwipeRefreshLayout)bindings[9]
        ,(TextView)bindings[7])
        ;this.rootLayout.setTag(null);root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}
@Override
    public final void d() {
        // No view here depends on data, so clearing the flags is the whole update.
        synchronized(this){mDirtyFlags=0;}
    }
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=1;}m();}
/**
 * There are no observed fields whose changes could mark this binding dirty, so this always returns
 * false.
 */
@Override public final boolean k(int localFieldId_,int fieldId,Object object_){
    return false;}
}
