/*
 * Binds an artist grid row. The constructor maps six slots into ArtistItemBinding2's cover, menu,
 * root and two text views, and each setter records its value and raises its own dirty bit. d()
 * reads and clears the mask, then updates only the views tied to the bits that were raised: the
 * name text for artistName, and the cover and detail text for the ArtistSummary's path and name.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import app.artists.ArtistSummary;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

public final class RvItemArtistGridBinding extends ArtistItemBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 means artistName changed, 0x2 means artist changed, and 0x4 is the full rebind set
     * by h().
     */
    public long dirtyFlags = -1L;

    static {
        // @formatter:off
        sViewsWithIds.put(R.id.cv_artist_cover, 4);
        sViewsWithIds.put(R.id.iv_artist_menu, 5);
        // @formatter:on
    }

    public RvItemArtistGridBinding(View root) {
        // Six slots: the unmapped views at 0 to 3 plus the cover and menu ids at 4 and 5.
        this(root, ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private RvItemArtistGridBinding(View root, Object[] bindings) {
        // Slots 0 to 3 are unmapped views whose tags are cleared below; slots 4 and 5 come from
        // the id map.
        super(null, root,
                (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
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
                // 0x4 satisfies both of d()'s masks (4 & 5 and 4 & 6 are both non-zero), so every
                // bound view is written on the next pass.
                dirtyFlags = 0x4L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void setArtistName(String artistName) {
        this.artistName = artistName;
        synchronized(this) {
            // For example, after only setArtistName the mask is 1: 1 & 5 = 1 rebinds nameText,
            // while 1 & 6 = 0 leaves the cover and detail text alone.
            dirtyFlags |= 0x1L;
        }
        a(4);
        m();
    }

    @Override
    public final void setArtist(ArtistSummary artist) {
        this.artist = artist;
        synchronized(this) {
            // A mask of 2 gives 2 & 6 = 2, which updates the cover and detail text, and 2 & 5 = 0,
            // which skips the name.
            dirtyFlags |= 0x2L;
        }
        a(2);
        m();
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the mask under the lock, so setter calls that arrive during binding are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String artistNameValue = this.artistName;
        ArtistSummary artistValue = this.artist;
        long dirtyFlags2 = dirtyFlags & 5;
        String artistString = null;
        long dirtyFlags3 = dirtyFlags & 6;
        String artistDetail = null;
        String artistImage = null;
        // A null artist leaves the path and name null, and those nulls are still passed to the
        // cover and detail views.
        if (dirtyFlags3 != 0) {
            if (artistValue != null) {
                artistImage = artistValue.path;
                artistString = artistValue.name;
            }
            artistDetail = artistString;
        }
        if ((dirtyFlags3) != 0) {
            c_2.f0(artistImage, this.coverImage);
        }
        if ((dirtyFlags3) != 0) {
            e_2.R(this.detailText, artistDetail);
        }
        // Depends only on artistName, not on the ArtistSummary's own name, which goes to
        // detailText instead.
        if ((dirtyFlags2) != 0) {
            e_2.R(this.nameText, artistNameValue);
        }
    }

}
