/*
 * Concrete genre row binding that writes a GenreItem's name and path and a title string into the
 * row's views. The constructor gathers six slots, passes five views to MediaItemBinding, tags the
 * root with this binding and calls h(), which sets bit 0x4. d() reads the mediaModel and title
 * fields and tests masks 0x5 and 0x6 on the bits it took. Depending on the result it updates the
 * artwork and name views, the durationView, or both. setTitle stores a new title and sets bit 0x2,
 * so the next pass rewrites only durationView.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.genre.tasks.GenreItem;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class GenreItemBindingImpl extends MediaItemBinding {

    /**
     * Only the cover card (slot 4) and the menu icon (slot 5) have entries; slots 0 to 3 are read
     * by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set until the constructor's h() replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_genre_cover, 4);
        sViewsWithIds.put(R.id.iv_genre_menu, 5);
    }

    public GenreItemBindingImpl( View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    private GenreItemBindingImpl(View root, Object[] bindings) {
        // Slot 4, the cover card, is not stored; the views go to MediaItemBinding as artwork
        // (iv_cover), menu (iv_genre_menu), container (root), title (tv_name) and subtitle.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.artworkView.setTag(null);
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.h();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenreItem mediaModelGenreItem = this.mediaModel;
        String mediaModelName = null;
        // title is read on every pass but applied only when bit 0x2 or 0x4 is set.
        String titleValue = this.title;
        String mediaModelAlbumArt = null;

        // 0x5 is bits 0x1 and 0x4; setTitle's 0x2 gives 0x2 & 0x5 = 0, so a title change alone
        // skips the name and path read.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null mediaModel leaves the name and path null, and those nulls are still
                // passed to the views below.
                if (mediaModelGenreItem != null) {
                    // read mediaModel.name
                    mediaModelName = mediaModelGenreItem.getGenreName();
                    // read mediaModel.path
                    mediaModelAlbumArt = mediaModelGenreItem.getPath();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.c_2.e0(mediaModelAlbumArt, this.artworkView);
            com.bumptech.glide.e_2.R(this.titleView, mediaModelName);
        }
        // 0x6 is bits 0x2 and 0x4, so both the initial 0x4 and setTitle's 0x2 rewrite
        // durationView.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bumptech.glide.e_2.R(this.durationView, titleValue);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final void setTitle( String Title) {
        this.title = Title;
        synchronized (this) {
            // ORs in bit 0x2 so that bits already pending from other changes are kept.
            dirtyFlags |= 0x2L;
        }
        a(4);
        m();
    }

    @Override
    public final boolean k(int variableId, int fieldId, Object variable) {
        // This row observes no fields, so every change callback returns false and sets no flag.
        return false;
    }
}
