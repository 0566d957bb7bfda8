/*
 * Abstract binding holding a recycler view, a toolbar and a title text passed in by a subclass.
 * Its two getters ignore those fields and search the root by id on each call, returning null when
 * rv_selection or tv_delete is not below the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerFragmentBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public RecyclerFragmentBase(Object bindingComponent,View root_
        ,RecyclerView recyclerView,MaterialToolbar toolbar,TextView titleText) {super(root_,0,bindingComponent);this.recyclerView=recyclerView;this.toolbar=toolbar;this.titleText=titleText;}

    // Views under the id names the Kotlin callers read.
    public androidx.recyclerview.widget.RecyclerView getRvSelection() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_selection);
    }

    public android.widget.TextView getTvDelete() {
        // The generic findViewById result is cast to TextView at this call, so a view of another
        // type with this id throws ClassCastException.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_delete);
    }
}
