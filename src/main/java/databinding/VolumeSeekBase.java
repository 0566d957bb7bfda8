/*
 * Keeps a dialog's volume icon and seek bar in final fields. The constructor also receives the
 * dialog's root ConstraintLayout but does not store it, and it passes 0 to the superclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VolumeSeekBase extends ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public final ImageView volumeIcon;
    public final SeekBar volumeSeekBar;

    public VolumeSeekBase(Object bindingComponent, View root, ConstraintLayout dlgRoot, ImageView volumeIcon, SeekBar volumeSeekBar) {
        super(root, 0, bindingComponent);
        this.volumeIcon = volumeIcon;
        this.volumeSeekBar = volumeSeekBar;
    }
}
