/*
 * Fills a folder row binding from an eight-slot array indexed by the static id table, passing
 * slots 5, 2, 0, 6, 4 and 7 to the base fields in constructor order. After tagging the root, the
 * constructor calls h to mark the binding dirty. With no bound variables, d just clears the flag
 * and k ignores every change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class FolderItemBindingImpl extends FolderItemBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_song_cover, 1);
        sViewsWithIds.put(R.id.iv_folder_cover, 2);
        sViewsWithIds.put(R.id.playing_anim_view, 3);
        sViewsWithIds.put(R.id.tv_folder_name, 4);
        sViewsWithIds.put(R.id.iv_directories_menu, 5);
        sViewsWithIds.put(R.id.tv_folder_desc, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
    }

    public FolderItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 8, null, sViewsWithIds));
    }
    private FolderItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the row's ConstraintLayout; its tag is cleared before this binding is stored
        // on root under R.id.dataBinding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock that h and d use, so a concurrent h is seen either fully
     * or not at all.
     */
    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
