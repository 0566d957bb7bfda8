/*
 * Writes four strings into four text views of a dialog, one view per string, with a separate dirty
 * bit for each so only changed views are rewritten. Each setter stores the value, sets its bit
 * under the lock, notifies and requests a rebind. executeBindings snapshots and clears the bits,
 * then tests each view's mask. Bit 0x10 is the full refresh and is part of every mask.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class InfoBinding extends InfoBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    // views
    public final FrameLayout dlgRoot;

    public long mDirtyFlags = -1L;

    public InfoBinding(View root) {
        this(root, ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    private InfoBinding(View root, Object[] bindings) {
        // dlg_root maps to slot 5, which goes to the base as layout, while the FrameLayout held as
        // dlgRoot comes from slot 0.
        super(null, root, (TextView) bindings[3], (TextView) bindings[4]
                , (ConstraintLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        this.extraView.setTag(null);
        this.valueView.setTag(null);
        this.dlgRoot = (FrameLayout) bindings[0];
        this.dlgRoot.setTag(null);
        this.labelView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own passes all four masks below, so the first pass and every later
            // invalidateAll rewrite every view, nulls included.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String extraText = this.mExtraText;
        final String path = this.mPath;
        final String subtitle = this.mSubtitle;
        final String title = this.mTitle;

        // Example: after setPath alone the flags are 0x2, so only the 0x12 test passes and
        // valueView gets the new path. The other three views are left as they were.
        if ((dirtyFlags & 0x14L) != 0) {
            com.bumptech.glide.e_2.R(this.nameView, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.bumptech.glide.e_2.R(this.valueView, path);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.bumptech.glide.e_2.R(this.labelView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.bumptech.glide.e_2.R(this.extraView, extraText);
        }
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setPath(String Path) {
        this.mPath = Path;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlg_root, 5);
    }
}
