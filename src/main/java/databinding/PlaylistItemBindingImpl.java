/*
 * Binds a Playlist2 and a title string to the name and count texts of a playlist row, on top of
 * the fields of SongItemBaseBinding. Each setter stores its value in the base field, sets its own
 * bit under the lock and calls m(). h() sets only the full-rebind bit. d() takes and clears the
 * bits in one locked step, then refreshes only the texts whose own bit, or the full-rebind bit, is
 * set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist2.Playlist2;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Binding of a playlist row (rv_item_playlist): name from the playlist and the song-count text.
 * Bit 1 is the playlist, bit 2 the title, bit 4 the full rebind.
 */
public final class PlaylistItemBindingImpl extends SongItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_playlist_cover, 3);
        sViewsWithIds.put(R.id.iv_playlist_cover, 4);
        sViewsWithIds.put(R.id.iv_playlist_menu, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }

    public PlaylistItemBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 7, null, sViewsWithIds));
    }

    private PlaylistItemBindingImpl(View root, Object[] bindings) {
        // Slots 4 and 5 are the cover and menu icons, 0 is the item layout, 1 and 2 are the two
        // texts and 6 is the divider. These positions must match the base constructor's
        // parameters.
        super(null, root, (ImageView) bindings[4], (ImageView) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[2], (View) bindings[6]);
        // the cover card has no field; the cast only checks its type
        CardView coverCard = (CardView) bindings[3];
        itemLayout.setTag(null);
        titleView.setTag(null);
        artistView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public void setSong(Playlist2 song) {
        mSong = song;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        m();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        m();
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Playlist2 playlist = mSong;
        // 5 is bits 1 and 4. After only setTitle the flags are 2, so 2 & 5 is 0 and the name is
        // left alone, while 2 & 6 is 2 and the count text is updated.
        if ((flags & 5L) != 0L) {
            com.bumptech.glide.e_2.R(titleView, playlist != null ? playlist.getName() : null);
        }
        if ((flags & 6L) != 0L) {
            com.bumptech.glide.e_2.R(artistView, mTitle);
        }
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
            dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
