/*
 * Concrete binding for the add-to-playlist sheet with no bound variables. It hands the root
 * LinearLayout, the playlist RecyclerView and the view in slot 2 to ListFragmentBase, and its d(),
 * f() and h() only manage dirtyFlags. bind attaches an existing view to the lbs_add_to_playlist
 * layout.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class PlaylistSectionBindingImpl extends ListFragmentBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view3, 2);
        sViewsWithIds.put(R.id.rv_lbs_playlists, 3);
    }

    public PlaylistSectionBindingImpl(View root) {
        // Slots follow the table above: tv_title 1, view3 2, rv_lbs_playlists 3, with the root
        // LinearLayout in slot 0; tv_title is not passed to the parent.
        this(root, ViewDataBinding.j(root, 4, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private PlaylistSectionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public static PlaylistSectionBindingImpl bind(View view) {
        // Casts to this concrete class rather than to ListFragmentBase, so a binding of any other
        // ListFragmentBase subclass fails with ClassCastException.
        return (PlaylistSectionBindingImpl) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_add_to_playlist);
    }
}
