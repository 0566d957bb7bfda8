/*
 * Abstract base for a song row. It stores the cover, drag handle, menu, playing animation, root,
 * three text views and divider passed in by a subclass. It also carries the Media whose folder,
 * title and size a subclass such as RvItemQueueBinding binds.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import nt.test.musicplayerx.data.Media;

public abstract class SongItemBinding2 extends ViewDataBinding {

    public final ImageView coverImage;

    public final ImageView dragHandle;

    public final TextView folderText;

    public final ImageView menuButton;

    public final LottieAnimationView playingAnimation;

    public final ConstraintLayout rootLayout;

    public final TextView sizeText;

    public final TextView titleText;

    public final View divider;

    /**
     * Read by the subclass's d(). Nothing here marks the binding dirty, so assigning this field
     * does not by itself lead to a rebind.
     */
    public Media mSong;

    public SongItemBinding2(Object _bindingComponent, View _root, ImageView coverImage,
        ImageView dragHandle, ImageView menuButton, LottieAnimationView playingAnimation,
        ConstraintLayout rootLayout, TextView folderText, TextView titleText, TextView sizeText,
        View divider) {
        // The views are stored as passed, with no null checks.
        super(_root, 0, _bindingComponent);
        this.coverImage = coverImage;
        this.dragHandle = dragHandle;
        this.menuButton = menuButton;
        this.playingAnimation = playingAnimation;
        this.rootLayout = rootLayout;
        this.folderText = folderText;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.divider = divider;
    }
}
