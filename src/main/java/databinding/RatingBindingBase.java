/*
 * Holds the views of a rating layout: a cover image, an icon image, a scale rating bar and four
 * texts for title, artist, duration and size. The constructor stores them once, and nothing here
 * binds data into them.
 */
package databinding;

public abstract class RatingBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView iconImage;
    public final com.willy.ratingbar.ScaleRatingBar ratingBar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView artistView;
    public final android.widget.TextView durationView;
    public final android.widget.TextView sizeView;

    static {
        NONE = 0;
    }

    // the layout argument is accepted but not kept
    public RatingBindingBase(final Object dataBindingComponent, final android.view.View root, final androidx.constraintlayout.widget.ConstraintLayout layout, final android.widget.ImageView coverImage, final android.widget.ImageView iconImage,
                             final com.willy.ratingbar.ScaleRatingBar ratingBar, final android.widget.TextView titleView, final android.widget.TextView artistView, final android.widget.TextView durationView,
                             final android.widget.TextView sizeView) {
        // The root view goes only to the superclass, so getRoot() is the sole path back to it from
        // this type.
        super(root, 0, dataBindingComponent);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.artistView = artistView;
        this.durationView = durationView;
        this.sizeView = sizeView;
    }
}
