/*
 * Holds the song sort sheet's views, stored once by the constructor. bind casts the mapper's
 * binding for an inflated lbs_sort_options root to this type. The seven sort option fields carry
 * their option number in their names, but the fields and constructor parameters follow another
 * order (2, 1, 4, 5, 6, 0, 3). A subclass must therefore pass each view in the parameter position
 * of its name, not in option order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Base of the song sort sheet binding (lbs_sort_options); sort options 0 to 6 are title, artist, album, year, date added, duration and size.
 */
public abstract class LbsSortOptionsBinding extends ViewDataBinding {
    public final TextView sortOption2;
    public final TextView sortOption1;
    public final TextView orderFirstLabel;
    public final TextView sortOption4;
    public final TextView orderSecondLabel;
    public final TextView sortOption5;
    public final TextView sortOption6;
    public final TextView sortOption0;
    public final TextView sortOption3;
    public final ImageView btnCancel;
    public final TextView btnConfirm;
    public final ConstraintLayout rootContainer;
    public final View divider1;
    public final View divider2;
    public final TextView tvSortBy;

    /**
     * Every view is stored as given, with no null check; a null argument leaves that field null.
     */
    public LbsSortOptionsBinding(Object bindingComponent, View root_, TextView sortOption2, TextView sortOption1, TextView orderFirstLabel, TextView sortOption4, TextView orderSecondLabel, TextView sortOption5, TextView sortOption6, TextView sortOption0, TextView sortOption3, ImageView btnCancel, TextView btnConfirm, ConstraintLayout rootContainer, View divider1, View divider2, TextView tvSortBy) {
        // Passes 0 as the middle ViewDataBinding argument, like BaseBinding and GenresBinding.
        super(root_, 0, bindingComponent);
        this.sortOption2 = sortOption2;
        this.sortOption1 = sortOption1;
        this.orderFirstLabel = orderFirstLabel;
        this.sortOption4 = sortOption4;
        this.orderSecondLabel = orderSecondLabel;
        this.sortOption5 = sortOption5;
        this.sortOption6 = sortOption6;
        this.sortOption0 = sortOption0;
        this.sortOption3 = sortOption3;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rootContainer = rootContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tvSortBy = tvSortBy;
    }

    public static LbsSortOptionsBinding bind(View view) {
        // Resolves to ViewDataBinding's static bind with a null binding component; a binding of
        // another class makes the cast throw.
        return (LbsSortOptionsBinding) bind(null, view, R.layout.lbs_sort_options);
    }
}
