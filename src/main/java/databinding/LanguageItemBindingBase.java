/*
 * Holds one language row's views, which the constructor sets once: the flag image, check icon,
 * root layout, name text and divider. It also has a mutable language field for the row's data.
 */
package databinding;

public abstract class LanguageItemBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    public nt.test.musicplayerx.data.Language language;
    public final com.google.android.material.imageview.ShapeableImageView flagImage;
    public final android.widget.ImageView checkIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView nameView;
    public final android.view.View divider;

    static {
        NONE = 0;
    }

    /**
     * The root argument goes to the superclass as the inflated view, while the root field takes
     * the separate constraintLayout argument.
     */
    public LanguageItemBindingBase(final Object dataBindingComponent, final android.view.View root, final com.google.android.material.imageview.ShapeableImageView flagImage, final android.widget.ImageView checkIcon,
                                   final androidx.constraintlayout.widget.ConstraintLayout constraintLayout, final android.widget.TextView nameView, final android.view.View divider) {
        super(root, 0, dataBindingComponent);
        this.flagImage = flagImage;
        this.checkIcon = checkIcon;
        this.root = constraintLayout;
        this.nameView = nameView;
        this.divider = divider;
    }
}
