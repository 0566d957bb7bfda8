/*
 * Gathers the songs screen's 15 view slots and passes the stored ones to FastScrollListBinding,
 * binding the empty-state include only when its slot is filled. No data is bound. h() sets the
 * dirty word to 1, d() clears it without touching any view, and k() ignores every change, so f()
 * only reports whether a pass is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public final class SongsBinding extends FastScrollListBinding {

    public static final SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.l_no_media_found, 1);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.g_all_songs, 2);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_shuffle_sort, 3);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_shuffle_hf, 4);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_sort_hf, 5);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_shuffle_all, 6);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_bracket_start, 7);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_bracket_end, 8);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_list_count, 9);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.v_shuffle, 10);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_layout_change, 11);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.srl_songs, 12);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_fragment, 13);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.pb_fragment, 14);
    }

    public long dirtyFlags;

    public SongsBinding(final android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.j(root, 15, null, viewIds));
    }

    private SongsBinding(final android.view.View root, final Object[] bindings) {
        // Passed in the order btn_layout_change, btn_sort_hf, root layout, include, pb_fragment,
        // rv_fragment, srl_songs, tv_list_count, v_shuffle. An empty l_no_media_found slot gives a
        // null include rather than an error, unlike a missing child in
        // SearchBinding.bindSearchQuery.
        super(null, root, (ImageView) bindings[11], (ImageView) bindings[5], (ConstraintLayout) bindings[0],
                bindings[1] != null ? EmptyStateBinding.bindDescription((View) bindings[1]) : null,
                (ProgressBar) bindings[14], (IndexFastScrollRecyclerView) bindings[13],
                (SwipeRefreshLayout) bindings[12], (TextView) bindings[9], (View) bindings[10]);
        // views without a field in the binding; the casts only check their types
        ImageView shuffleButton = (ImageView) bindings[4];
        ConstraintLayout shuffleSortLayout = (ConstraintLayout) bindings[3];
        Group allSongsGroup = (Group) bindings[2];
        TextView bracketEnd = (TextView) bindings[8];
        TextView bracketStart = (TextView) bindings[7];
        TextView shuffleAllText = (TextView) bindings[6];
        dirtyFlags = -1L;
        // this.rootLayout is an inherited field; plain root here is the View parameter, which
        // receives the dataBinding tag next.
        this.rootLayout.setTag(null);
        root.setTag(musicplayer.mp3player.musicapps.music.audioplayer.R.id.dataBinding, this);
        // Replaces the -1 with exactly 1, so f() reports true until the first d() pass.
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // Clearing is all a pass does, since nothing here feeds data into views.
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
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
