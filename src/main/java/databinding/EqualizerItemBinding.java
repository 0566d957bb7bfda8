/*
 * Abstract binding for a row that shows one title text view and holds the EqualizerBand behind it.
 * setEqualizer stores the band and calls invalidateAll, so the subclass can rebind the title from
 * the new band.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import equalizer2.EqualizerBand;

public abstract class EqualizerItemBinding extends ViewDataBinding {
    public EqualizerBand mViewModel;
    public EqualizerItemBinding(Object bindingComponent,View root_
        ,TextView title) {super(root_,0,bindingComponent);this.title=title;}
public final TextView title;

    // Views under the names the Kotlin callers read.
    public EqualizerBand getEqualizer() {
        return mViewModel;
    }

    public TextView getBandView() {
        return title;
    }

    public void setEqualizer(EqualizerBand equalizer) {
        mViewModel = equalizer;
        invalidateAll();
    }
}
