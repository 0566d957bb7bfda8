/*
 * Binds an options sheet layout to the Media in the base class field media. executeBindings reads
 * its folder and title into two text views and passes the Media itself, together with the cover
 * image view, to a helper. Both the static bind entry point and the constructor leave the flags at
 * 0x2 from invalidateAll, so the first pass always writes. Six option views and one spacer view
 * are cast into base fields and receive no values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class LbsRecentVideosOptionsBinding extends OptionsSheetBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.view, 4);
        viewIds.put(R.id.bs_options_play, 5);
        viewIds.put(R.id.bs_options_details, 6);
        viewIds.put(R.id.bs_options_rename, 7);
        viewIds.put(R.id.bs_options_share, 8);
        viewIds.put(R.id.bs_options_delete, 9);
        viewIds.put(R.id.bs_options_delete_from_history, 10);
    }
    public long dirtyFlags = -1L;
    public static LbsRecentVideosOptionsBinding bind(View view) {
        // Delegates to the three-argument bind with this layout's id. The cast assumes that call
        // yields this class for the given view.
        return (LbsRecentVideosOptionsBinding) bind(null, view, R.layout.lbs_recent_videos_options);
    }

    public LbsRecentVideosOptionsBinding(View rootView) {
        this(rootView, ViewDataBinding.j(rootView, 11, null, viewIds));
    }
    private LbsRecentVideosOptionsBinding(View rootView, Object[] bindings) {
        super(null, rootView, (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[2], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1],
                (View) bindings[4]);
        // Tags are cleared on the root layout and on the three views that receive values: both
        // text views and the cover image.
        folderText.setTag(null);
        tvVideoTitle.setTag(null);
        layoutRoot.setTag(null);
        coverImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
                flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The media field is read once into a local, so the reads and writes below use the same
        // object even if the field changes during the pass.
        Media item = null;
        String itemFolder = null;
        String itemTitle = null;

        item = media;

        // Both blocks test mask 0x3. After invalidateAll, 0x2 & 0x3 = 0x2, so both blocks run.
        if ((0x3L & flags) != 0) {

            if (item != null) {
                // read item.folder
                itemFolder = item.getFolder();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((0x3L & flags) != 0) {
            com.bumptech.glide.e_2.R(folderText, itemFolder);
            com.bumptech.glide.e_2.R(tvVideoTitle, itemTitle);
            // The whole item goes to the image helper, so a null media passes null here while the
            // text views receive null strings.
            com.bumptech.glide.c_2.h0(coverImage, item);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        return false;
    }
}
