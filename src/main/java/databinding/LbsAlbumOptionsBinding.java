/*
 * Shows an album in the options sheet. setAlbum stores it, sets bit 1 and calls m. d writes the
 * album name into the title when bit 1 or bit 2 is set. h sets the flag to exactly 2, so the first
 * d after construction is a full pass. The five option rows and the divider get no values from the
 * binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist.AlbumData;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Binding of the album options sheet (lbs_album_options): the album name as title and five
 * option rows. Bit 1 is the album, bit 2 the full rebind.
 */
public final class LbsAlbumOptionsBinding extends ItemHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 2 by h at the end of construction.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.bs_options_play_next, 3);
        sViewsWithIds.put(R.id.bs_options_add_to_queue, 4);
        sViewsWithIds.put(R.id.bs_options_add_to_playlist, 5);
        sViewsWithIds.put(R.id.bs_options_share, 6);
        sViewsWithIds.put(R.id.bs_options_delete, 7);
    }

    public LbsAlbumOptionsBinding(View root) {
        // 8 is one more than the highest slot, 7; the title is slot 1, which the table does not
        // list.
        this(root, ViewDataBinding.j(root, 8, null, sViewsWithIds));
    }

    private LbsAlbumOptionsBinding(View root, Object[] bindings) {
        // The base fields keep header names: play-next goes in artistView, add-to-queue in
        // albumView, add-to-playlist in yearView, share in sizeView, delete in durationView, and
        // the container in root.
        super(null, root, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[0],
                (TextView) bindings[7], (View) bindings[2]);
        this.root.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    /** The binding of an inflated lbs_album_options root (AlbumOptionsSheet binds its view). */
    public static LbsAlbumOptionsBinding bind(View view) {
        return (LbsAlbumOptionsBinding) ViewDataBinding.bind(null, view, R.layout.lbs_album_options);
    }

    public AlbumData getAlbum() {
        return item;
    }

    public void setAlbum(AlbumData album) {
        item = album;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: flags 2 become 3, and d still sees both.
            dirtyFlags |= 1L;
        }
        m();
    }

    public ConstraintLayout getBsOptionsContainer() {
        return root;
    }

    public TextView getBsOptionsTitle() {
        return titleView;
    }

    public TextView getBsOptionsPlayNext() {
        return artistView;
    }

    public TextView getBsOptionsAddToQueue() {
        return albumView;
    }

    public TextView getBsOptionsAddToPlaylist() {
        return yearView;
    }

    public TextView getBsOptionsShare() {
        return sizeView;
    }

    public TextView getBsOptionsDelete() {
        return durationView;
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            // Copied and cleared under the lock, so a setAlbum during the pass sets bit 1 again
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AlbumData album = item;
        // 3 is bits 1 and 2 together: flags 1, 2 or 3 write the title, and flags 0 leave it as it
        // was.
        if ((flags & 3L) != 0L) {
            // A null album writes null as the title.
            com.bumptech.glide.e_2.R(titleView, album != null ? album.getAlbumName() : null);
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
            dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
