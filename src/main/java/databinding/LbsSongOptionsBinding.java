/*
 * Binds an options layout to a Media item and a Boolean favourite flag, read from the
 * OptionsBottomSheetBase fields media and favorite. The constructor casts 14 slots, tags the root
 * and calls h(), which sets bit 4. d() clears the flags under the lock and tests two masks. Bit 1
 * or 4 rewrites the title, artist and album art from the media, and bit 2 or 4 rewrites the
 * favourite icon. No observable fields are tracked, so k() always returns false.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class LbsSongOptionsBinding extends OptionsBottomSheetBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.view,5)
        ;sViewsWithIds.put(R.id.bs_options_play_next,6)
        ;sViewsWithIds.put(R.id.bs_options_add_to_queue,7)
        ;sViewsWithIds.put(R.id.bs_options_add_to_playlist,8)
        ;sViewsWithIds.put(R.id.bs_options_details,9)
        ;sViewsWithIds.put(R.id.bs_options_rename,10)
        ;sViewsWithIds.put(R.id.bs_options_share,11)
        ;sViewsWithIds.put(R.id.bs_options_delete_from_playlist,12)
        ;sViewsWithIds.put(R.id.bs_options_delete,13)
        ;}
public long mDirtyFlags=-1;
    /**
     * Casts the result of ViewDataBinding.bind for R.layout.lbs_song_options. If that call returns
     * a binding of another type, the cast throws ClassCastException.
     */
    public static LbsSongOptionsBinding bind(View view) {
        return (LbsSongOptionsBinding) bind(null, view, R.layout.lbs_song_options);
    }
    public LbsSongOptionsBinding(View root_) {
        this(root_,ViewDataBinding.j(root_,14,null,sViewsWithIds))
        ;}
private LbsSongOptionsBinding(View root_,Object[]bindings) {
        super(null,root_,(ImageView)bindings[4]
        ,(TextView)bindings[8]
        ,(TextView)bindings[7]
        ,(TextView)bindings[13]
        ,(TextView)bindings[12]
        ,(TextView)bindings[9]
        ,(TextView)bindings[6]
        ,(TextView)bindings[10]
        ,(TextView)bindings[11]
        ,(TextView)bindings[3]
        ,(TextView)bindings[2]
        ,(ConstraintLayout)bindings[0]
        ,(ShapeableImageView)bindings[1]
        ,(View)bindings[5])
        ;this.bsIvFavourite.setTag(null)
        ;this.artistText.setTag(null)
        ;this.tvTitle.setTag(null)
        ;this.rootContainer.setTag(null)
        ;this.albumArt.setTag(null);root_.setTag(R.id.dataBinding,this)
        ;h()
        ;}

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized(this){dirtyFlags=mDirtyFlags;mDirtyFlags=0;}
        Media mediaGet=this.media;
        String mediaArtistGet=null;
        Boolean favoriteGet=this.favorite;
        // A null favourite becomes false instead of throwing on unboxing.
        String mediaTitleGet=null;boolean safeUnboxFavoriteGet=false;safeUnboxFavoriteGet=favoriteGet!=null?favoriteGet:false;


        // Mask 5 is bits 1 and 4, and mask 6 below is bits 2 and 4. After h() the flags are 4, so
        // both blocks run; a value of 2 alone would refresh only the favourite icon.
        if((dirtyFlags&5)!=0){if(mediaGet!=null){mediaTitleGet=mediaGet.getTitle();mediaArtistGet=mediaGet.getArtist();}}
        if((dirtyFlags&6)!=0){c_2.g0(this.bsIvFavourite,safeUnboxFavoriteGet);}
        if((dirtyFlags&5)!=0){e_2.R(this.artistText,mediaArtistGet);
            e_2.R(this.tvTitle,mediaTitleGet);
            c_2.h0(this.albumArt,mediaGet);}}
@Override public final boolean f(){synchronized(this){
        if(mDirtyFlags!=0){return true;}return false;}}
@Override public final void h(){synchronized(this){mDirtyFlags=4;}m();}
@Override public final boolean k(int localFieldId_,int fieldId,Object object_){return false;}
}
