/*
 * Abstract base for a screen built around a RecyclerView, with a toolbar, a top FrameLayout, a
 * select text and three divider views. The constructor only stores the views. getThemePreview
 * looks up the included layout by R.id.include from the root on every call instead of keeping a
 * field for it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBaseBinding extends ViewDataBinding {
    public final FrameLayout topAdLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ConstraintLayout root;
    public final TextView selectText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    public RecyclerScreenBaseBinding(Object bindingComponent, View view, FrameLayout topAdLayout,
            RecyclerView recyclerView, Toolbar toolbar, ConstraintLayout root, TextView selectText,
            View firstDivider, View secondDivider, View thirdDivider) {
        super(view, 0, bindingComponent);
        this.topAdLayout = topAdLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.root = root;
        this.selectText = selectText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    // Views under the names the Kotlin callers read.
    public View getThemePreview() {
        // findViewById searches the root's subtree and returns null when no view carries that id.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.include);
    }
}
