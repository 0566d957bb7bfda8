/*
 * Abstract binding that keeps the background layout and tick icon passed in by a subclass.
 * getSwatch and getIvTick return them under other names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThemeItemBinding extends ViewDataBinding {
    public ThemeItemBinding(Object bindingComponent,View root_
        ,RelativeLayout themeBackground,ImageView tickIcon) {super(root_,0,bindingComponent);this.themeBackground=themeBackground;this.tickIcon=tickIcon;}
public final RelativeLayout themeBackground;
    public final ImageView tickIcon;

    // Views under the names the Kotlin callers read.
    public RelativeLayout getSwatch() {
        return themeBackground;
    }

    public ImageView getIvTick() {
        return tickIcon;
    }
}
