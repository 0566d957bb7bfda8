/*
 * Abstract base for an artist list row binding. Its constructor stores the six views it is given,
 * while subclasses supply the binding logic and setArtistName. The public artist field is read
 * directly by the subclass, and two getters expose the root and menu views under the names callers
 * use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.artists.ArtistSummary;

public abstract class ArtistItemBinding extends ViewDataBinding {
    /**
     * Written directly as a public field; no method in this class flags a change to it.
     */
    public ArtistSummary artist;
    public String artistName;
    public final ImageView coverImage;
    public final ImageView menuButton;
    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView subtitleText;
    public final View divider;

    public ArtistItemBinding(Object bindingComponent, View view, ImageView coverImage, ImageView menuButton,
            ConstraintLayout root, TextView nameText, TextView subtitleText, View divider) {
        super(view, 0, bindingComponent);
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setArtistName(String artistName);

    // Views under the names the Kotlin callers read.
    public ConstraintLayout getRootArtistItem() {
        return root;
    }

    public ImageView getIvArtistMenu() {
        return menuButton;
    }
}
