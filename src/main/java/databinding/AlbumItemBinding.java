/*
 * Binds one album row. The constructor gathers the row's views into slots and hands them to
 * AlbumItemBindingBase, and d() later copies the album's name and cover value and the subtitle
 * string into those views. A 64-bit dirty word, locked with synchronized(this), records which
 * inputs changed between setSubtitle or h() and the next d() pass. d() snapshots and clears that
 * word in one locked step, then updates only the views whose mask bits were set.
 */
package databinding;

import android.util.SparseIntArray;

import app.playlist.AlbumData;

public final class AlbumItemBinding extends AlbumItemBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cv_album_cover, 4);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_album_menu, 5);
    }

    public long mDirtyFlags;

    public AlbumItemBinding(final android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 6, null, sViewsWithIds));
    }

    private AlbumItemBinding(final android.view.View root, final Object[] bindings) {
        super(null, root,
                (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        // the cover card has no field in the binding; the cast only checks its type
        final androidx.cardview.widget.CardView albumCoverCard = (androidx.cardview.widget.CardView) bindings[4];
        mDirtyFlags = -1L;
        cover.setTag(null);
        // Inside this constructor root is the inflated View parameter, so this.root is needed to
        // reach the ConstraintLayout field filled from slot 0.
        this.root.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(musicplayer.mp3player.musicapps.music.audioplayer.R.id.dataBinding, this);
        // The -1 written above is replaced here: h() sets the word to exactly 4, the bit both
        // masks in d() test, so the first pass fills title, cover and subtitle.
        h();
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d() {
        final long dirtyFlags;
        final String stringValue;
        final String albumSubtitle;
        final java.lang.String albumName;
        final java.lang.String albumCover;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AlbumData object = album;
        stringValue = subtitle;

        // Mask 5 is bits 1 and 4, and mask 6 is bits 2 and 4. Example: after setSubtitle alone the
        // word is 2, so 2 & 5 = 0 leaves title and cover alone while 2 & 6 = 2 rewrites the
        // subtitle. After h() the word is 4 and both branches run.
        if (((dirtyFlags & 5) != 0) && (object != null)) {
            albumName = object.getAlbumName();
            albumCover = object.getArtistName(); // callers store the song path here
        } else {
            albumName = null;
            albumCover = null;
        }
        if ((dirtyFlags & 6) != 0) {
            albumSubtitle = stringValue;
        } else {
            albumSubtitle = null;
        }
        if ((dirtyFlags & 5) != 0) {
            com.bumptech.glide.c_2.e0(albumCover, cover);
            com.bumptech.glide.e_2.R(titleView, albumName);
        }
        if ((dirtyFlags & 6) != 0) {
            com.bumptech.glide.e_2.R(subtitleView, (java.lang.String) albumSubtitle);
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        m();
    }

    @Override
    public final void setSubtitle(final String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        a(4);
        super.m();
    }

    // Views under the names the Kotlin callers read.
    public long getDirtyFlags() {
        return mDirtyFlags;
    }

    public void setDirtyFlags(long dirtyFlags) {
        mDirtyFlags = dirtyFlags;
    }
}
