/*
 * Binds a genre options sheet: the constructor casts slots of the array from j into the base
 * views, and d() passes the GenreItem's name for the title view to e_2.R. mDirtyFlags uses bit 0x1
 * for song and bit 0x2, set by h(), for a full refresh. d() takes and clears these bits under the
 * lock, and f() reports whether any are pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.genre.tasks.GenreItem;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SongOptionsBinding extends SongOptionsBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids mapped to slots 2 to 7: view becomes dividerView and the bs_options ids become the
        // five option texts; for example, bs_options_delete at slot 7 becomes deleteOption.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.bs_options_play_next, 3);
        sViewsWithIds.put(R.id.bs_options_add_to_queue, 4);
        sViewsWithIds.put(R.id.bs_options_add_to_playlist, 5);
        sViewsWithIds.put(R.id.bs_options_share, 6);
        sViewsWithIds.put(R.id.bs_options_delete, 7);
    }

    public long mDirtyFlags = -1L;

    public SongOptionsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.j(view, 8, null, sViewsWithIds));
    }

    private SongOptionsBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[1], (View) bindings[2]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
        GenreItem song = this.song;

        // Mask 3 covers bit 0x1 and h()'s bit 0x2. A null song sends null for the title rather
        // than leaving the old name.
        long dirtyFlagsOr = dirtyFlags & 3L;

        String songName = dirtyFlagsOr != 0L && song != null ? song.getGenreName() : null;
        if (dirtyFlagsOr != 0L) {
            com.bumptech.glide.e_2.R(this.titleText, songName);
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
}
