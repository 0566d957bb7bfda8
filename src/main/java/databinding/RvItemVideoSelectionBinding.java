/*
 * Fills a video selection row from the AcVideoSelection.VideoSelection held in the base's
 * selection field. No setter exists here: h() sets a single dirty bit and calls m(). d() clears
 * the bits and then refreshes every view, whichever bit was set. The base's fields keep song-style
 * names, so artist receives the folder and duration receives the resolution.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.ui.selection.video.AcVideoSelection;

/**
 * Binding of a video row in the selection screen (rv_item_video_selection): thumbnail, title,
 * folder, resolution and size of the video.
 */
public final class RvItemVideoSelectionBinding extends SelectionItemBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_selection_cover, 6);
        sViewsWithIds.put(R.id.cb_selection, 7);
        sViewsWithIds.put(R.id.tv_selection_divider, 8);
        sViewsWithIds.put(R.id.tv_selection_divider_2, 9);
    }

    public RvItemVideoSelectionBinding(View root) {
        this(root, ViewDataBinding.j(root, 10, null, sViewsWithIds));
    }

    private RvItemVideoSelectionBinding(View root, Object[] bindings) {
        // Slot 7 is the checkbox, 1 the thumbnail and 0 the root. Slots 2 to 5 are title, artist,
        // duration and size, and 8 and 9 are the two dividers.
        super(null, root, (CheckBox) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (View) bindings[8], (View) bindings[9]);
        // the cover card has no field; the cast only checks its type
        CardView coverCard = (CardView) bindings[6];
        thumbnail.setTag(null);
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
        AcVideoSelection.VideoSelection selection = this.selection;
        // With a null selection the thumbnail call is skipped and the image view is not touched
        // here, while the four texts are all given null.
        if (selection != null) {
            com.bumptech.glide.c_2.j0(selection.getPath(), thumbnail);
        }
        com.bumptech.glide.e_2.R(title, selection != null ? selection.getTitle() : null);
        com.bumptech.glide.e_2.R(artist, selection != null ? selection.getFolder() : null);
        com.bumptech.glide.c_2.i0(duration, selection != null ? selection.getResolution() : null);
        // The size is the only value passed through another call, ViewDataBinding.n, before it
        // reaches c_2.P.
        com.bumptech.glide.c_2.P(size, ViewDataBinding.n(selection != null ? selection.getSize() : null));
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
