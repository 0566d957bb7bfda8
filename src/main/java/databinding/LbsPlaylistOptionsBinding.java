/*
 * Binds the playlist options bottom sheet. The constructor maps eight view slots into
 * OptionsSheetBinding's five action TextViews, root layout, title and divider, and d() writes the
 * selected Playlist2's name into the title. The playlist arrives through setPlaylist in the base
 * class, which stores it and calls invalidateAll. The dirty bits decide whether d() rewrites the
 * title. The getters at the end return the action views by id lookup.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.playlist2.Playlist2;

import com.bumptech.glide.e_2;

public final class LbsPlaylistOptionsBinding extends OptionsSheetBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x2 is the full-rebind bit that h() sets; d() acts when bit 0x1 or 0x2 is set (mask 3).
     */
    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.view, 2);
        // Slot 2, the divider, is mapped above; the five action views take slots 3 to 7.
        sViewsWithIds.put(R.id.bs_options_play_next, 3);
        sViewsWithIds.put(R.id.bs_options_add_to_queue, 4);
        sViewsWithIds.put(R.id.bs_options_add_to_playlist, 5);
        sViewsWithIds.put(R.id.bs_options_rename, 6);
        sViewsWithIds.put(R.id.bs_options_delete, 7);
        // @formatter:on
    }

    public LbsPlaylistOptionsBinding(View root) {
        // Eight slots: the unmapped root and title at 0 and 1, then the mapped ids at 2 to 7.
        this(root, ViewDataBinding.j(root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private LbsPlaylistOptionsBinding(View root, Object[] bindings) {
        // Slots 0 and 1 (the root layout and the title) are not in sViewsWithIds; slots 2 to 7
        // come from the id map.
        super(null, root,
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[1], (View) bindings[2]);
        // Clears the tags on the two views that fill the unmapped slots.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
                // 2 & 3 = 2, so the next d() sets the title even if no playlist has been assigned
                // yet.
                dirtyFlags = 2L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock, so changes made after this point set bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Playlist2 optionsItem = this.mOptionsItem;
        String optionsItemName = null;
        long dirtyFlags2 = dirtyFlags & 3;
        String optionsItemString = null;
        if (dirtyFlags2 != 0) {
            // Without a playlist the name stays null, and null is passed as the title text.
            if (optionsItem != null) {
                optionsItemName = optionsItem.getName();
            }
            optionsItemString = optionsItemName;
        }
        // Skipped when neither bit 0x1 nor bit 0x2 was set, which leaves the title as it was last
        // bound.
        if ((dirtyFlags2) != 0) {
            e_2.R(this.titleText, optionsItemString);
        }
    }

    public static LbsPlaylistOptionsBinding bind(View view) {
        // Casts the binding for a view of lbs_playlist_options to this concrete class.
        return (LbsPlaylistOptionsBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_playlist_options);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.TextView getBsOptionsAddToPlaylist() {
        // Each getter searches the root by id on every call instead of returning the matching base
        // field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_add_to_playlist);
    }

    public android.widget.TextView getBsOptionsAddToQueue() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_add_to_queue);
    }

    public android.widget.TextView getBsOptionsDelete() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_delete);
    }

    public android.widget.TextView getBsOptionsPlayNext() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_play_next);
    }

    public android.widget.TextView getBsOptionsRename() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.bs_options_rename);
    }
}
