/*
 * Binds a Media item's cover: d() reads and clears pendingFlags under the object lock and, when a
 * bit in mask 3 is set, passes coverView and mediaItem to c_2.h0. The constructor ends with h(),
 * which sets bit 2, so the first pass always makes that call; no setter is defined here, and k()
 * reports false for any id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.c_2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

public final class MediaItemBindingImpl extends MediaItemBinding2 {

    public long pendingFlags = -1L;

    public MediaItemBindingImpl(View view) {
        // Two slots with no id map: slot 0 is the ConstraintLayout root and slot 1 the cover view,
        // and both tags are cleared below.
        this(view, ViewDataBinding.j(view, 2, null, null));
    }

    private MediaItemBindingImpl(View view, Object[] os) {
        super(null, view, (ImageView) os[1]);

        coverView.setTag(null);

        ((ConstraintLayout) os[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        h();

    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        Media media = this.mediaItem;
        long dirtyFlags = flags & 3;

        if (dirtyFlags != 0) {
            c_2.h0(coverView, media);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            pendingFlags = 2;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
