/*
 * Shows one title string in titleView. setTitle stores the string, marks bit 0x1 dirty, reports
 * property 11 changed and requests a rebind. executeBindings then copies the stored title to the
 * view when bit 0x1 or 0x2 is set. invalidateAll, which the constructor calls last, sets 0x2, so
 * the title is pushed at least once even if setTitle never runs.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class HeaderItemBinding extends HeaderItemBaseBinding  {

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;
    /** The title setTitle stores and executeBindings shows. */
    public String title;

    public HeaderItemBinding(View root) {
        this(root, ViewDataBinding.j(root, 2, null, null));
    }

    private HeaderItemBinding(View root, Object[] bindings) {
        super(null, root
                , (ConstraintLayout) bindings[0], (TextView) bindings[1]
                );
        this.root.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; for example flags 0x2 followed by
            // setTitle give 0x3, and one executeBindings pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so the pass shows the newest title even when setTitle
        // ran between the rebind request and this pass.
        java.lang.String title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            com.bumptech.glide.e_2.R(this.titleView, title);
        }
    }
}
