/*
 * Keeps the views of the sleep timer dialog as final fields: four preset choices, a custom choice,
 * an off choice, cancel and the root. It has no bound variables or setters, so nothing here asks
 * for a rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the sleep timer dialog binding (dlg_sleep_timer): the preset timer choices and cancel.
 */
public abstract class SleepTimerBaseBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final ConstraintLayout dialogRoot;
    public final TextView tvTimer15;
    public final TextView tvTimer30;
    public final TextView tvTimer45;
    public final TextView tvTimer60;
    public final TextView tvTimerCustom;
    public final TextView tvTimerOff;

    /**
     * Seven TextViews and one ConstraintLayout come in a fixed order, and swapping two timer
     * arguments compiles and wires the wrong choice.
     */
    public SleepTimerBaseBinding(Object bindingComponent, View root_, TextView btnCancel, ConstraintLayout dialogRoot, TextView tvTimer15, TextView tvTimer30, TextView tvTimer45, TextView tvTimer60, TextView tvTimerCustom, TextView tvTimerOff) {
        super(root_, 0, bindingComponent);
        this.btnCancel = btnCancel;
        this.dialogRoot = dialogRoot;
        this.tvTimer15 = tvTimer15;
        this.tvTimer30 = tvTimer30;
        this.tvTimer45 = tvTimer45;
        this.tvTimer60 = tvTimer60;
        this.tvTimerCustom = tvTimerCustom;
        this.tvTimerOff = tvTimerOff;
    }
}
