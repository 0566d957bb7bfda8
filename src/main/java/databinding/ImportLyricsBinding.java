/*
 * Gathers the lyrics-import sheet's four views into slots and passes three of them to
 * ImportLyricsBindingBase. There is no data to bind, so d() just clears the dirty word that h()
 * sets to 1, and k() ignores every change.
 */
package databinding;

import android.util.SparseIntArray;

public final class ImportLyricsBinding extends ImportLyricsBindingBase {
    public static final SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_import_lyrics, 1);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.how_to_import_desc, 2);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_ok, 3);
    }

    public long dirtyFlags;

    public ImportLyricsBinding(final android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 4, null, viewIds));
    }

    private ImportLyricsBinding(final android.view.View root, final Object[] bindings) {
        // Slot 2 becomes importDesc and slot 3 becomes okButtonText.
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        // the title has no field in the binding; the cast only checks its type
        final android.widget.TextView importTitle = (android.widget.TextView) bindings[1];
        dirtyFlags = -1L;
        songsList.setTag(null);
        // Here root is the View parameter, not a field, so the binding tag goes on the inflated
        // view itself.
        root.setTag(musicplayer.mp3player.musicapps.music.audioplayer.R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
