/*
 * Keeps the views of the video sort sheet: four sort types, two order choices, cancel, confirm,
 * two dividers and the heading. It binds no variables, and bind attaches to an inflated
 * lbs_video_sort_options root and casts the result to this base.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Base of the video sort sheet binding (lbs_video_sort_options); sort types one to four are title, date added, duration and size.
 */
public abstract class SortSheetBaseBinding extends ViewDataBinding {
    public final TextView orderAsc;
    public final TextView sortTypeTwo;
    public final TextView orderDesc;
    public final TextView sortTypeThree;
    public final TextView sortTypeFour;
    public final TextView sortTypeOne;
    public final ImageView btnCancel;
    public final TextView btnConfirm;
    public final ConstraintLayout container;
    public final View divider1;
    public final View divider2;
    public final TextView tvSortBy;

    /**
     * The order follows neither the numbering nor the meaning of the fields: sortTypeTwo comes
     * second, orderDesc third and sortTypeOne sixth. Since all of these are TextViews, only the
     * position decides which field gets which view.
     */
    public SortSheetBaseBinding(Object bindingComponent, View root_, TextView orderAsc, TextView sortTypeTwo, TextView orderDesc, TextView sortTypeThree, TextView sortTypeFour, TextView sortTypeOne, ImageView btnCancel, TextView btnConfirm, ConstraintLayout container, View divider1, View divider2, TextView tvSortBy) {
        super(root_, 0, bindingComponent);
        this.orderAsc = orderAsc;
        this.sortTypeTwo = sortTypeTwo;
        this.orderDesc = orderDesc;
        this.sortTypeThree = sortTypeThree;
        this.sortTypeFour = sortTypeFour;
        this.sortTypeOne = sortTypeOne;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.container = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tvSortBy = tvSortBy;
    }

    public static SortSheetBaseBinding bind(View view) {
        // No binding component is passed.
        return (SortSheetBaseBinding) bind(null, view, R.layout.lbs_video_sort_options);
    }
}
