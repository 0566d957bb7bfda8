/*
 * Abstract base for an artist list or grid item. The constructor stores the five item views, and
 * subclasses implement setArtistName and setArtist to record the values and schedule a rebind. The
 * getters and setSubtitle expose the same views and setter under other names without adding any
 * state.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.artists.ArtistSummary;

public abstract class ArtistItemBinding2 extends ViewDataBinding {

    public final ImageView coverImage;

    public final TextView detailText;

    public final ImageView menuButton;

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    /**
     * In RvItemArtistGridBinding this value is bound into nameText, separately from the
     * ArtistSummary.
     */
    public String artistName;

    public ArtistSummary artist;

    public ArtistItemBinding2(Object _bindingComponent, View _root, ImageView coverImage,
        ImageView menuButton, ConstraintLayout rootLayout, TextView nameText, TextView detailText) {
        super(_root, 0, _bindingComponent);
        this.coverImage = coverImage;
        this.menuButton = menuButton;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setArtistName(String artistName);

    public abstract void setArtist(ArtistSummary artist);

    // Views under the names the Kotlin callers read.
    public ConstraintLayout getRootArtistItem() {
        return rootLayout;
    }

    public ImageView getIvArtistMenu() {
        return menuButton;
    }

    /** ListItemBinder sets the song-count text of the grid row as its subtitle. */
    public void setSubtitle(String subtitle) {
        // Routes to setArtistName, so the subtitle and the artist name share one field and
        // whichever call comes last wins.
        setArtistName(subtitle);
    }
}
