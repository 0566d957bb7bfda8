/*
 * Abstract binding for the lbs_add_to_playlist layout, holding a container, a list and an empty
 * view passed in by a subclass. bind casts the result of ViewDataBinding.bind for that layout. The
 * two getters return the container and the list under other names.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayout container;
    public final RecyclerView listView;
    public final View emptyView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListFragmentBase(Object bindingComponent,View root_
        ,LinearLayout container,RecyclerView listView,View emptyView) {super(root_,0,bindingComponent);this.container=container;this.listView=listView;this.emptyView=emptyView;}

    // Views under the names the Kotlin callers read.
    public LinearLayout getLbsContainer() {
        return container;
    }

    public RecyclerView getRvLbsPlaylists() {
        return listView;
    }

    /** The binding of an inflated lbs_add_to_playlist root (AddToPlaylistDialog binds its view). */
    public static ListFragmentBase bind(View view) {
        return (ListFragmentBase) ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_add_to_playlist);
    }
}
