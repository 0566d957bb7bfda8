/*
 * Holds the metadata editor's views as public final fields, each set exactly once by the
 * constructor, so callers read the views directly and none can be replaced later. The constructor
 * hands the root and binding component to ViewDataBinding with 0 in the middle argument, where
 * DriveModeBinding passes 1. Subclasses supply every view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the metadata editor binding (ac_metadata_editor): cover image and its blurred background, title/artist/album fields.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final ImageView coverImageFallback;
    public final Toolbar toolbar;
    public final TextInputEditText tietAlbum;
    public final TextInputEditText tietArtist;
    public final TextInputEditText tietTitle;
    public final TextInputLayout tilAlbum;
    public final TextInputLayout tilArtist;
    public final TextInputLayout tilTitle;
    public final TextView tvChangeCover;
    public final TextView tvUpdate;

    public BaseBinding(Object bindingComponent, View root_, ImageView coverImage, ImageView coverImageFallback, Toolbar toolbar, TextInputEditText tietAlbum, TextInputEditText tietArtist, TextInputEditText tietTitle, TextInputLayout tilAlbum, TextInputLayout tilArtist, TextInputLayout tilTitle, TextView tvChangeCover, TextView tvUpdate) {
        // No argument is null-checked, so a view passed as null stays null in its field for the
        // binding's lifetime.
        super(root_, 0, bindingComponent);
        this.coverImage = coverImage;
        this.coverImageFallback = coverImageFallback;
        this.toolbar = toolbar;
        this.tietAlbum = tietAlbum;
        this.tietArtist = tietArtist;
        this.tietTitle = tietTitle;
        this.tilAlbum = tilAlbum;
        this.tilArtist = tilArtist;
        this.tilTitle = tilTitle;
        this.tvChangeCover = tvChangeCover;
        this.tvUpdate = tvUpdate;
    }
}
