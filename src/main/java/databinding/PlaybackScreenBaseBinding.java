/*
 * Abstract base that keeps final references to six views of the playback screen, each assigned
 * once from the constructor arguments in the order PlaybackScreenBinding passes them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlaybackScreenBaseBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final FrameLayout adLayout;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView artistView;
    /**
     * Typed as a plain View; the subclass fills it from slot 15.
     */
    public final View shuffleView;

    public PlaybackScreenBaseBinding(Object bindingComponent, View root
        , ConstraintLayout contentLayout, FrameLayout adLayout, ImageView thumbnailView, TextView titleView, TextView artistView, View shuffleView
        ) {
        // The 1 here, unlike the 0 in MediaItemBinding, matches the single local field id, 0, that
        // PlaybackScreenBinding.k handles.
        super(root, 1, bindingComponent);
        this.contentLayout = contentLayout;
        this.adLayout = adLayout;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.shuffleView = shuffleView;
    }

}
