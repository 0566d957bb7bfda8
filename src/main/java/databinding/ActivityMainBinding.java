/*
 * Binds the main screen layout and keeps its now-playing bar, cover and two text views in step
 * with the view model's nowPlaying LiveData. The constructor gathers sixteen view slots and hands
 * thirteen of them to the base binding. setViewModel, k and h record changes as bits in
 * dirtyFlags. d() then snapshots and clears that mask under the lock and, if any of the low three
 * bits was set, reads the current Media and passes it, its title and its artist to static helpers
 * together with the target views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.data.Media;

import app.base.PlayerViewModel;

public final class ActivityMainBinding extends ActivityMainBaseBinding {
    /**
     * Maps layout ids to fixed slots 5 to 15 of the bindings array; the class initializer fills it
     * before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 4 is a full rebind. The field starts at all ones (-1), but the constructor's h() call
     * replaces it with 4.
     */
    public long dirtyFlags = -1L;
    /** The now-playing bar (slot 1), its cover (slot 2) and artist text (slot 3) under the names d() reads. */
    public final ConstraintLayout thumbnail;
    public final ImageView albumArt;
    public final TextView artistText;
    /**
     * Set only through setViewModel and read by d() outside the lock. While it is null, d() passes
     * a null Media and null title and artist to the helpers.
     */
    PlayerViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.home_toolbar, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.vp_main, 7);
        sViewsWithIds.put(R.id.cv_thumbnail, 8);
        sViewsWithIds.put(R.id.btn_play, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.btn_queue, 11);
        sViewsWithIds.put(R.id.btn_stop, 12);
        sViewsWithIds.put(R.id.pb_playback, 13);
        sViewsWithIds.put(R.id.bottom_toast, 14);
        sViewsWithIds.put(R.id.top_frame_layout, 15);
    }

    public ActivityMainBinding(View view) {
        // Sixteen slots: 0 is the outer layout and 1 to 4 the views d() passes to its helpers; 5
        // to 15 are the ids listed in sViewsWithIds.
        this(view, ViewDataBinding.j(view, 16, null, sViewsWithIds));
    }

    private ActivityMainBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[11],
                (ImageView) bindings[12], (ConstraintLayout) bindings[1], (Toolbar) bindings[5],
                (ImageView) bindings[2], (ProgressBar) bindings[13], (TabLayout) bindings[6],
                (FrameLayout) bindings[15], (TextView) bindings[4], (TextView) bindings[3],
                (ViewPager2) bindings[7]);
        TextView bottomToast = (TextView) bindings[14];
        CardView thumbnailCard = (CardView) bindings[8];
        thumbnail = rootLayout;
        albumArt = btnSettings;
        artistText = subtitleText;
        // Tags on slots 0 to 4 are cleared to null, and the root view then holds this binding
        // under R.id.dataBinding.
        thumbnail.setTag(null);
        albumArt.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        artistText.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Queues the first full bind: bit 4 lies inside d()'s mask, so all four views get values
        // even before a view model is set.
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a bit set while d() runs stays pending
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        Media media = null;
        // bits 1 (now playing data) and 2 (view model) affect the bound views
        long nowPlayingChanged = dirtyFlags & 7L;
        String artist;
        String title;
        // Example: after setViewModel on a freshly built binding the mask is 4 | 2 = 6, and 6 & 7
        // = 6, so this branch runs; a mask of 0 skips both blocks and leaves the views as they
        // are.
        if (nowPlayingChanged != 0L) {
            androidx.lifecycle.LiveData nowPlaying;
            if (viewModel != null) {
                nowPlaying = viewModel.nowPlaying;
            } else {
                nowPlaying = null;
            }
            p(nowPlaying);
            if (nowPlaying != null) {
                // LiveData.getValue returns null until a value has been set; the null branch below
                // then yields null title and artist.
                media = (Media) nowPlaying.getValue();
            } else {
                media = null;
            }
            if (media != null) {
                title = media.getTitle();
                artist = media.getArtist();
            } else {
                artist = null;
                title = null;
            }
        } else {
            title = null;
            artist = null;
        }
        // Same condition as above, so helpers are called only when a relevant bit was set, and a
        // null media is still passed to them as is.
        if (nowPlayingChanged != 0L) {
            com.bumptech.glide.c_2.D0(thumbnail, media);
            com.bumptech.glide.c_2.h0(albumArt, media);
            com.bumptech.glide.e_2.R(artistText, artist);
            com.bumptech.glide.e_2.R(titleText, title);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // Any non-zero mask counts as a pending rebind.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced; because 4 lies inside
            // d()'s mask 7, the next pass still rebinds everything.
            dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is handled here; any other id is reported as unchanged without
        // touching the mask.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData nowPlaying = (androidx.lifecycle.LiveData) object;
        // Field id 0 raises bit 1 and returns true; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /** The now-playing bar; HomeActivity and its callbacks read it as clNowPlaying. */
    public ConstraintLayout getClNowPlaying() {
        return rootLayout;
    }

    public PlayerViewModel getViewModel() {
        return viewModel;
    }

    /** Bit 2 is the view model; the rebind re-reads nowPlaying from it. */
    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: a mask of 0 becomes 2, and 2 & 7 = 2, so the next d() takes the branch that
            // reads the model's LiveData.
            dirtyFlags |= 2L;
        }
        m();
    }
}
