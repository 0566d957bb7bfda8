/*
 * Holds the three views of the lbs_how_to_import sheet, set once in the constructor, and offers
 * bind(View) to obtain the binding for an already inflated view of that layout.
 */
package databinding;

public abstract class ImportLyricsBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NONE;
    public final androidx.constraintlayout.widget.ConstraintLayout songsList;
    public final android.widget.TextView importDesc;
    public final android.widget.TextView okButtonText;

    static {
        NONE = 0;
    }

    public ImportLyricsBindingBase(final Object dataBindingComponent, final android.view.View root, final androidx.constraintlayout.widget.ConstraintLayout songsList, final android.widget.TextView importDesc, final android.widget.TextView okButtonText) {
        super(root, 0, dataBindingComponent);
        this.songsList = songsList;
        this.importDesc = importDesc;
        this.okButtonText = okButtonText;
    }

    /** The binding of an inflated lbs_how_to_import root, through the data-binding mapper. */
    public static ImportLyricsBindingBase bind(android.view.View view) {
        // Throws ClassCastException if the mapper's binding for this layout is of another type.
        return (ImportLyricsBindingBase) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_how_to_import);
    }
}
