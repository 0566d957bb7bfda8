/*
 * Holds the cover ImageView and the Media item that MediaItemBindingImpl reads when it rebinds;
 * the subclass supplies the views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import nt.test.musicplayerx.data.Media;

public abstract class MediaItemBinding2 extends ViewDataBinding {

    public final ImageView coverView;

    public Media mediaItem;

    public MediaItemBinding2(Object bindingComponent, View root, ImageView coverView) {
        super(root, 0, bindingComponent);
        this.coverView = coverView;
    }
}
