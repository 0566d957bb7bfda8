/*
 * Binds an options bottom sheet for one Media item: its title, artist, cover and a favourite icon.
 * d() snapshots and clears dirtyFlags under the lock, then reads the inherited mediaItem and
 * isFavorite fields. Mask 5 drives the media views and mask 6 the favourite icon, so the
 * full-rebind bit 4 set by h() refreshes both. bind(View) delegates to the inherited bind with the
 * lbs_queue_options layout id and casts the result.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class BottomSheetOptionsBinding2 extends OptionsSheetBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 4 is the full rebind; mask 5 in d() adds bit 1 for the media item and mask 6 adds bit 2
     * for the favourite flag.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.bs_options_add_to_playlist, 6);
        sViewsWithIds.put(R.id.bs_options_details, 7);
        sViewsWithIds.put(R.id.bs_options_rename, 8);
        sViewsWithIds.put(R.id.bs_options_share, 9);
        sViewsWithIds.put(R.id.bs_options_remove_from_queue, 10);
        sViewsWithIds.put(R.id.bs_options_delete, 11);
    }

    public static BottomSheetOptionsBinding2 bind(View view) {
        return (BottomSheetOptionsBinding2) bind(null, view, R.layout.lbs_queue_options);
    }

    public BottomSheetOptionsBinding2(View view) {
        // Twelve slots: 0 to 4 are the root, cover, two text views and the favourite icon, all of
        // which have their tags cleared below; 5 to 11 come from sViewsWithIds.
        this(view, ViewDataBinding.j(view, 12, null, sViewsWithIds));
    }

    private BottomSheetOptionsBinding2(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[11],
                (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0],
                (ShapeableImageView) bindings[1], (View) bindings[5]);
        bsIvFavourite.setTag(null);
        artistText.setTag(null);
        bsTvTitle.setTag(null);
        root.setTag(null);
        coverImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read after the snapshot and outside the lock, so d() uses their values
        // as they stand at this moment.
        Media media = mediaItem;
        Boolean favorite = isFavorite;
        long mediaChanged = 5L & dirtyFlags;
        String title;
        String artist;
        // A null mediaItem gives null title and artist; the cover helper below still receives the
        // null media.
        if (mediaChanged != 0L && media != null) {
            title = media.getTitle();
            artist = media.getArtist();
        } else {
            title = null;
            artist = null;
        }
        // A null isFavorite counts as false. Example: mask 4 with isFavorite null gives 4 & 6 = 4,
        // so the favourite helper is called with false.
        boolean favoriteValue = false;
        long favoriteChanged = dirtyFlags & 6L;
        if (favoriteChanged != 0L && favorite != null) {
            favoriteValue = favorite;
        }
        if (favoriteChanged != 0L) {
            com.bumptech.glide.c_2.g0(bsIvFavourite, favoriteValue);
        }
        if (mediaChanged != 0L) {
            com.bumptech.glide.e_2.R(artistText, artist);
            com.bumptech.glide.e_2.R(bsTvTitle, title);
            com.bumptech.glide.c_2.h0(coverImage, media);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so every notification returns false.
        return false;
    }
}
