/*
 * Binds a folder list item: the constructor casts slots of the array from j into the base fields,
 * clears their tags, tags the root with this binding and calls h(). State lives in mDirtyFlags, a
 * bit set guarded by synchronized(this): setFolderName sets bit 0x2, h() sets bit 0x4, and d()
 * takes and clears the bits, then passes only the texts whose bits were set to e_2.R. f() reports
 * whether any bit is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.folder.FolderInfo;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class FolderItemBinding extends FolderItemBaseBinding {

    /**
     * Maps the layout ids that carry no bound text to slots 4 to 7; slots 0 to 3 hold the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_folder_cover, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.view5, 6);
        sViewsWithIds.put(R.id.tv_show, 7);
    }

    public long mDirtyFlags = -1L;

    public FolderItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 8, null, sViewsWithIds));
    }

    private FolderItemBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[7], (View) bindings[5], (View) bindings[6]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FolderInfo info = this.folderInfo;
        String subtitle;
        String path;
        String folderName = this.folderName;

        // Mask 5 is bit 0x1 (folderInfo) or 0x4 (full refresh). After h() the flags are 4, and 4 &
        // 5 = 4, so both texts go out; after only setFolderName the flags are 2, and 2 & 5 = 0, so
        // they are skipped.
        long dirtyFlagsOr = dirtyFlags & 5L;

        // The local named path holds info.title for titleText, and the local subtitle holds
        // info.path for subtitleText; a null folderInfo sends null for both.
        if (dirtyFlagsOr != 0L && info != null) {
            subtitle = info.path;
            path = info.title;
        } else {
            subtitle = null;
            path = null;
        }
        long dirtyFlagsOr2 = dirtyFlags & 6L;

        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.e_2.R(this.titleText, path);
            com.bumptech.glide.e_2.R(this.subtitleText, subtitle);
        }
        // Mask 6 is bit 0x2 (folderName) or 0x4, so a full refresh also resends the name.
        if (dirtyFlagsOr2 != 0L) {
            com.bumptech.glide.e_2.R(this.nameText, folderName);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    
    @Override
    public final void setFolderName(String FolderName) {
        this.folderName = FolderName;
        synchronized(this) {
        mDirtyFlags |= 0x2L;
        }
        a(4);
        m();
    }

    //flag mapping
    //flag 0 (0x1L): folderInfo
    //flag 1 (0x2L): folderName
    //end
}
