/*
 * Binds one video media item into a folder-details row. Ten slots, with slot 0 as the row root,
 * come from ViewDataBinding.j, and MediaItemBinding3 receives the views. d writes the media's
 * path, title, resolution and size into them. The dirty flag only records that a pass is due: d
 * binds all four values every time, whatever bits it held.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

/**
 * Binding of a video row in folder details (rv_item_folder_details): thumbnail, name, resolution
 * and size of the media. The text view in the title slot shows the duration, which
 * ItemBinder.bindVideoItem writes itself.
 */
public final class FolderVideoItemBindingImpl extends MediaItemBinding3 {
    /**
     * Lists only slots 6 to 9; slots 1 to 5 are read from the array but have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_video_cover, 6);
        sViewsWithIds.put(R.id.iv_video_menu, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.view7, 9);
    }

    public FolderVideoItemBindingImpl(View root) {
        // 10 is one more than the highest slot, 9.
        this(root, ViewDataBinding.j(root, 10, null, sViewsWithIds));
    }

    private FolderVideoItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (View) bindings[8], (View) bindings[9]);
        // the cover card has no field; the cast only checks its type
        CardView coverCard = (CardView) bindings[6];
        cover.setTag(null);
        this.root.setTag(null);
        title.setTag(null);
        artist.setTag(null);
        duration.setTag(null);
        size.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Read once into a local, so every write in this pass uses the same media.
        Media media = this.media;
        if (media != null) {
            // Only reached when a media is set; with null media the previous thumbnail is left in
            // place, while the texts below are written as null.
            com.bumptech.glide.c_2.j0(media.getPath(), cover);
        }
        // The media title goes into the view in the artist slot, and the resolution into the view
        // in the duration slot.
        com.bumptech.glide.e_2.R(artist, media != null ? media.getTitle() : null);
        com.bumptech.glide.c_2.i0(duration, media != null ? media.getResolution() : null);
        // The size goes through ViewDataBinding.n before it is shown; with null media n receives
        // null.
        com.bumptech.glide.c_2.P(size, ViewDataBinding.n(media != null ? media.getSize() : null));
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
