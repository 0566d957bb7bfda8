/*
 * Holds the views and values of a song information layout: eighteen view fields set once by the
 * constructor, ten mutable value fields, and nine abstract setters that SongInfoBindingImpl
 * implements by storing a value and marking it for the next rebind. titleValue has no setter here;
 * the subclass still reads it when bit 256 or the full-rebind bit is set.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SongInfoBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public final TextView albumView;

    public final TextView artistView;

    public String albumValue;

    public String artistValue;

    public final LinearLayout dateRow;

    public final TextView dateView;

    public String dateValue;

    public final LinearLayout durationRow;

    public final TextView durationView;

    public String durationValue;

    public final LinearLayout fileNameRow;

    public final TextView fileNameView;

    public String fileNameValue;

    public final LinearLayout folderRow;

    public final TextView folderView;

    public String folderValue;

    public final LinearLayout locationRow;

    public final TextView locationView;

    public String locationValue;

    public final ConstraintLayout rootLayout;

    public final LinearLayout sizeRow;

    public final TextView sizeView;

    public String sizeValue;

    public final LinearLayout titleRow;

    public final TextView titleView;

    public String titleValue;

    public final TextView yearView;

    /**
     * Boxed, so it can be null; SongInfoBindingImpl converts it to a primitive long through
     * ViewDataBinding.n before passing it on.
     */
    public Long yearValue;

    public abstract void setAlbumValue(String albumValue);

    public abstract void setArtistValue(String artistValue);

    public abstract void setFolderValue(String folderValue);

    public abstract void setDurationValue(String durationValue);

    public abstract void setLocationValue(String locationValue);

    public abstract void setSizeValue(String sizeValue);

    public abstract void setDateValue(String dateValue);

    public abstract void setYearValue(Long yearValue);

    public abstract void setFileNameValue(String fileNameValue);

    public SongInfoBinding(Object bindingComponent, View root, TextView titleView, TextView artistView, ConstraintLayout rootLayout, LinearLayout albumRow, LinearLayout artistRow, LinearLayout folderRow, LinearLayout durationRow, LinearLayout sizeRow, LinearLayout dateRow, LinearLayout locationRow, TextView albumView, TextView folderView, TextView durationView, TextView sizeView, TextView fileNameView, TextView yearView, TextView locationView, TextView dateView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.artistView = artistView;
        this.rootLayout = rootLayout;
        // Row parameters are stored by position: albumRow goes to titleRow, artistRow to
        // durationRow, durationRow to folderRow, folderRow to fileNameRow, sizeRow to locationRow,
        // dateRow to sizeRow and locationRow to dateRow.
        this.titleRow = albumRow;
        this.durationRow = artistRow;
        this.folderRow = durationRow;
        this.fileNameRow = folderRow;
        this.locationRow = sizeRow;
        this.sizeRow = dateRow;
        this.dateRow = locationRow;
        // The value views keep their parameter names; SongInfoBindingImpl passes slots 2, 3, 4, 5,
        // 8, 6, 1 and 7 to albumView through dateView, in that order.
        this.albumView = albumView;
        this.folderView = folderView;
        this.durationView = durationView;
        this.sizeView = sizeView;
        this.fileNameView = fileNameView;
        this.yearView = yearView;
        this.locationView = locationView;
        this.dateView = dateView;
    }
}
