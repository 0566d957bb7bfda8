/*
 * Abstract base for a details list row with a cover, menu, Lottie animation, two text views and a
 * divider. The row's DetailsItem lives in a public field. setDetails replaces it and calls
 * invalidateAll, so the whole row is rebound, and the getters expose the item, the animation and
 * the menu under the names callers use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binders.DetailsItem;

public abstract class LottieItemBaseBinding extends ViewDataBinding {
    /**
     * Assigning this field directly does not request a rebind; setDetails does.
     */
    public DetailsItem item;
    public final ImageView coverImage;
    public final ImageView menuButton;
    public final LottieAnimationView animation;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    public LottieItemBaseBinding(Object bindingComponent, View view, ImageView coverImage, ImageView menuButton,
            LottieAnimationView animation, ConstraintLayout root, TextView titleText, TextView subtitleText,
            View divider) {
        super(view, 0, bindingComponent);
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.animation = animation;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    // Views under the names the Kotlin callers read.
    public DetailsItem getDetails() {
        return item;
    }

    public LottieAnimationView getPlayingAnimView() {
        return animation;
    }

    public ImageView getIvDetailsMenu() {
        return menuButton;
    }

    public void setDetails(DetailsItem details) {
        item = details;
        // invalidateAll is the standard ViewDataBinding request for a full rebind, so every view
        // of the row is refreshed from the new item.
        invalidateAll();
    }
}
