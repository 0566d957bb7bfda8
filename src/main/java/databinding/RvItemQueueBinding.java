/*
 * Binds a queue row to a Media. The constructor maps eleven slots into SongItemBinding2's views,
 * and d() writes the song's folder, title and size into three text views. The song is read from
 * mSong in the base class; h() sets the full-rebind bit 2, and d() takes a snapshot of dirtyFlags
 * and clears it under the lock before binding. No observables are registered, so a change inside
 * the Media object is not picked up until something marks the binding dirty again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

public final class RvItemQueueBinding extends SongItemBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x2 comes from h(); d() binds when bit 0x1 or 0x2 is set (mask 3).
     */
    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.iv_dd_handle, 4);
        sViewsWithIds.put(R.id.cv_selection_cover, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.playing_anim_view, 7);
        sViewsWithIds.put(R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
        sViewsWithIds.put(R.id.textView, 10);
        // @formatter:on
    }

    public RvItemQueueBinding(View root) {
        // Eleven slots: the unmapped views at 0 to 3 plus the mapped ids at 4 to 10.
        this(root, ViewDataBinding.j(root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private RvItemQueueBinding(View root, Object[] bindings) {
        // Slots 0 to 3 (root, title, size, folder) are unmapped and have their tags cleared. Slots
        // 4 to 10 come from sViewsWithIds, and of those, slots 5 and 10 are not passed on.
        super(null, root,
                (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[8], (LottieAnimationView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[9]);
        this.rootLayout.setTag(null);
        this.folderText.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        long songSizeUnboxed = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock, so a later change sets bits for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Media song = this.mSong;
        Long songSize = null;
        String songTitle = null;
        String songFolder = null;
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            // With no song, the title, the folder and the size Long all stay null.
            if (song != null) {
                songSize = song.getSize();
                songTitle = song.getTitle();
                songFolder = song.getFolder();
            }
            songSizeUnboxed = ViewDataBinding.n(songSize);
        }
        // One mask guards all three views, so they are always written together; for example, after
        // h() the mask is 2, and 2 & 3 = 2.
        if ((dirtyFlags2) != 0) {
            e_2.R(this.folderText, songFolder);
        }
        if ((dirtyFlags2) != 0) {
            e_2.R(this.titleText, songTitle);
        }
        if ((dirtyFlags2) != 0) {
            c_2.P(this.sizeText, songSizeUnboxed);
        }
    }

}
