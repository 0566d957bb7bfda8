/*
 * Abstract base for a media list row. The constructor stores the cover, menu, Lottie playing
 * animation, root and two text views, and the public media field holds the row's item. Only the
 * animation has a getter here, under the name getPlayingAnimView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nt.test.musicplayerx.data.Media;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
    /**
     * Public and without a setter in this class, so writing it does not by itself flag the row for
     * a rebind.
     */
    public Media media;
    public final ImageView coverImage;
    public final ImageView menuButton;
    public final LottieAnimationView playingAnimation;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView artistText;

    public MediaItemBaseBinding(Object bindingComponent, View view, ImageView coverImage, ImageView menuButton,
            LottieAnimationView playingAnimation, ConstraintLayout root, TextView titleText, TextView artistText) {
        super(view, 0, bindingComponent);
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.playingAnimation = playingAnimation;
        this.root = root;
        this.titleText = titleText;
        this.artistText = artistText;
    }

    // Views under the names the Kotlin callers read.
    public LottieAnimationView getPlayingAnimView() {
        return playingAnimation;
    }
}
