/*
 * Abstract binding for a rating dialog layout, holding its root, icon, ScaleRatingBar and four
 * text views as final fields set once from the constructor. The static bind method obtains an
 * instance for an inflated lbs_exit view, and getTvExit and getTvRate hand out two of the text
 * views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingBarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final ScaleRatingBar ratingBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView valueView;

    static {
        // Assigned once in the static block, so every instance shares the constant 0.
        DEFAULT_VALUE = 0;
    }

    public RatingBarBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout, ImageView iconView, ScaleRatingBar ratingBar, TextView titleView, TextView subtitleView, TextView countView
        , TextView valueView
        ) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.valueView = valueView;
    }

    /** The binding of an inflated lbs_exit root, through the data-binding mapper. */
    public static RatingBarBinding bind(android.view.View view) {
        // The cast throws ClassCastException if the mapper returns a binding of another type for
        // this view.
        return (RatingBarBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_exit);
    }
    /** The exit and rate buttons under their id names (tv_exit, tv_rate). */
    public TextView getTvExit() { return countView; }
    public TextView getTvRate() { return valueView; }
}
