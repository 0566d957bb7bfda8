/*
 * Binds one selection row from its Selection. d() snapshots and clears dirtyFlags under the lock.
 * When bit 1 or 2 is set, it reads the size, media, title and folder from the selection and passes
 * them with the cover, size, folder and title views to static helpers. h() sets bit 2, which
 * drives the first bind.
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

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity;

public final class SelectionItemImplBinding extends SelectionItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; the constructor's h() replaces it with 2, which lies inside d()'s mask 3.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_selection_cover, 5);
        sViewsWithIds.put(R.id.tv_selection_divider, 6);
        sViewsWithIds.put(R.id.cb_selection, 7);
        sViewsWithIds.put(R.id.tv_selection_divider_2, 8);
    }

    public SelectionItemImplBinding(View view) {
        // Nine slots: 0 root, 1 cover, 2 title, 3 size, 4 folder; slots 5 to 8, including the
        // checkbox and divider, come from sViewsWithIds.
        this(view, ViewDataBinding.j(view, 9, null, sViewsWithIds));
    }

    private SelectionItemImplBinding(View view, Object[] bindings) {
        super(null, view, (CheckBox) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (View) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        CardView coverCard = (CardView) bindings[5];
        TextView dividerText = (TextView) bindings[6];
        coverImage.setTag(null);
        root.setTag(null);
        folderText.setTag(null);
        sizeText.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        long size;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            size = 0L;
            this.dirtyFlags = 0L;
        }
        SelectionActivity.Selection selection = this.selection;
        Long sizeValue = null;
        Media media = null;
        // Example: the mask 2 set by h() gives 2 & 3 = 2, so the selection is read and all four
        // helpers run; a mask of 0 skips both reading and writing.
        long selectionChanged = dirtyFlags & 3L;
        String title;
        String folder;
        if (selectionChanged != 0L) {
            // A null selection still reaches the helpers below, with null media, title and folder,
            // rather than being skipped.
            if (selection != null) {
                sizeValue = selection.getSize();
                media = selection.toMedia();
                title = selection.getTitle();
                folder = selection.getFolder();
            } else {
                media = null;
                title = null;
                folder = null;
            }
            // With a null selection, sizeValue stays null and is still handed to n; the long it
            // returns is what the size helper receives.
            size = ViewDataBinding.n(sizeValue);
        } else {
            folder = null;
            title = null;
        }
        if (selectionChanged != 0L) {
            com.bumptech.glide.c_2.h0(coverImage, media);
            com.bumptech.glide.e_2.R(folderText, folder);
            com.bumptech.glide.c_2.P(sizeText, size);
            com.bumptech.glide.e_2.R(titleText, title);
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
            dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so every notification reports no change.
        return false;
    }
}
