/*
 * Binds one genre row: setItem and setSubtitle store a value and OR a bit into pendingFlags, and
 * d() reads and clears the bits under the object lock. It then passes the item's name and path and
 * the subtitle, each with its view, to e_2.R or c_2.e0, but only for the values whose bits are
 * set. Bit 4, set by h() at the end of the constructor, passes every mask, so the first pass
 * covers all three views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import app.genre.tasks.GenreItem;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class GenreItemBindingImpl2 extends GenreItemBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewIdToIndex.put(R.id.cv_genre_cover, 4);
        viewIdToIndex.put(R.id.iv_genre_menu, 5);
        viewIdToIndex.put(R.id.v_divider, 6);
    }

    public GenreItemBindingImpl2(View view) {
        this(view, ViewDataBinding.j(view, 7, null, viewIdToIndex));
    }

    private GenreItemBindingImpl2(View view, Object[] os) {
        // Slots 0 to 3 hold the root and the three views d() updates, and their tags are cleared
        // below; slot 4 is looked up through the id map but not passed on.
        super(null, view, (ImageView) os[1], (ImageView) os[5], (ConstraintLayout) os[0], (TextView) os[2], (TextView) os[3], (View) os[6]);

        coverImage.setTag(null);

        root.setTag(null);

        titleText.setTag(null);

        subtitleText.setTag(null);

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
        GenreItem item = this.item;
        String subtitle = this.subtitle;

        String title = null;
        String cover = null;

        // Mask 5 is bits 1 and 4, so a new item or a full rebind refreshes title and cover; with a
        // null item, both are passed on as null.
        long dirtyFlags = flags & 5;

        if (dirtyFlags != 0) {
            if (item != null) {
                title = item.getGenreName();
                cover = item.getPath();
            }
        }

        // Mask 6 is bits 2 and 4, so after setSubtitle alone (flags 2) only subtitleText is
        // handled and the item is not read.
        long dirtyFlags2 = flags & 6;

        if (dirtyFlags != 0) {
            c_2.e0(cover, coverImage);
            e_2.R(titleText, title);
        }

        if (dirtyFlags2 != 0) {
            e_2.R(subtitleText, subtitle);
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
            pendingFlags = 4;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            pendingFlags |= 2;
        }
        a(4);
        m();
    }

    @Override
    public final void setItem(GenreItem item) {
        // Stored before the bit is set, so a d() that sees bit 1 under the lock also sees this
        // item.
        this.item = item;
        synchronized (this) {
            pendingFlags |= 1;
        }
        a(10);
        m();
    }
}
