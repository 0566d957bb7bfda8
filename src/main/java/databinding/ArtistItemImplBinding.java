/*
 * Binds one artist row from a name string and an ArtistSummary. setArtistName stores the name and
 * raises bit 1. d() snapshots and clears dirtyFlags under the lock, passes the name with nameText
 * to a helper when bit 1 or 4 is set, and passes the artist's path and name with the cover and
 * subtitle views when bit 2 or 4 is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.artists.ArtistSummary;

public final class ArtistItemImplBinding extends ArtistItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; the constructor's h() replaces it with 4, the full-rebind bit that both masks
     * in d() include.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cv_artist_cover, 4);
        sViewsWithIds.put(R.id.iv_artist_menu, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }

    public ArtistItemImplBinding(View view) {
        // Seven slots: 0 is the root, 1 the cover, 2 the subtitle and 3 the name text; slots 4 to
        // 6 come from sViewsWithIds.
        this(view, ViewDataBinding.j(view, 7, null, sViewsWithIds));
    }

    private ArtistItemImplBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6]);
        CardView coverCard = (CardView) bindings[4];
        coverImage.setTag(null);
        root.setTag(null);
        nameText.setTag(null);
        subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String artistName = this.artistName;
        ArtistSummary artist = this.artist;
        // Example: after setArtistName on a bound row the mask is 1, so nameChanged = 1 and
        // artistChanged = 0, and only the name helper runs; after h() the mask is 4, which matches
        // both 5 and 6, so all three views are passed on.
        long nameChanged = 5L & dirtyFlags;
        long artistChanged = dirtyFlags & 6L;
        String coverUrl;
        String subtitle;
        // The cover helper receives artist.path and the subtitle helper artist.name; a null artist
        // yields null for both.
        if (artistChanged != 0L && artist != null) {
            coverUrl = artist.path;
            subtitle = artist.name;
        } else {
            coverUrl = null;
            subtitle = null;
        }
        if (artistChanged != 0L) {
            com.bumptech.glide.c_2.f0(coverUrl, coverImage);
            com.bumptech.glide.e_2.R(subtitleText, subtitle);
        }
        if (nameChanged != 0L) {
            com.bumptech.glide.e_2.R(nameText, artistName);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Replaces, not ORs, the mask; 4 is enough because it lies inside both of d()'s masks.
            dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final void setArtistName(String artistName) {
        this.artistName = artistName;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(4);
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so every change notification reports no change.
        return false;
    }
}
