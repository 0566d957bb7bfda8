/*
 * Binds a folder row: setFolder and setPath store their value, set a bit in dirtyFlags and ask for
 * a rebind, and d() later copies the folder's title and path and the folderPath string into three
 * text views. dirtyFlags is shared under the object lock. h() marks everything, so the first pass
 * writes every view, and each d() pass takes and clears the bits in one step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.folder.FolderInfo;

public final class FolderItemBindingImpl2 extends FolderItemBinding3  {

    /**
     * Maps each layout id to the bindings slot the private constructor reads: iv_folder_menu is
     * slot 5, v_divider 6 and view5 7, matching the casts below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: folder changed, 0x2: path changed, 0x4: everything invalidated
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_folder_cover, 4);
        sViewsWithIds.put(R.id.iv_folder_menu, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
        sViewsWithIds.put(R.id.view5, 7);
    }

    public FolderItemBindingImpl2(View root) {
        this(root, ViewDataBinding.j(root, 8, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private FolderItemBindingImpl2(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.pathView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x4 alone, which still passes both masks in d() (0x5 and
        // 0x6), so the first pass writes all three text views.
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets its bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String folderModelTitle = null;
        java.lang.String folderModelSubtitle = null;
        FolderInfo folderModel = this.folderModel;
        java.lang.String folderPath = this.folderPath;

        // 0x5 is the folder bit or the full-invalidate bit; a null folder leaves title and
        // subtitle null, and both nulls are still passed to the view writes below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (folderModel != null) {
                    folderModelSubtitle = folderModel.path;
                    folderModelTitle = folderModel.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.e_2.R(this.titleView, folderModelTitle);
            com.bumptech.glide.e_2.R(this.subtitleView, folderModelSubtitle);
        }
        // Example: after only setPath the flags are 0x2, so 0x2 & 0x5 is 0 and title and subtitle
        // are left alone, while 0x2 & 0x6 is 2 and only pathView is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bumptech.glide.e_2.R(this.pathView, folderPath);
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        m();
    }

        @Override
        public final void setPath(java.lang.String folderPath) {
            this.folderPath = folderPath;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            a(4);
            m();
        }
        @Override
        public final void setFolder(FolderInfo folderModel) {
            this.folderModel = folderModel;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            a(8);
            m();
        }
}
