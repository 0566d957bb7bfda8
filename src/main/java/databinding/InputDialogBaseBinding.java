/*
 * Holds the views of a text-input dialog (an input field, two text views and a close button) plus
 * an action-text value. Two views are fetched by id from the root and the input field comes from a
 * stored field. setActionText marks the whole binding dirty, so InputDialogBinding's next pass
 * writes the value into the input field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBaseBinding extends ViewDataBinding {
  public static final int NONE;

  // views
  public final EditText inputField;

  public final ConstraintLayout rootLayout;

  public final TextView actionView;

  public final ImageView closeButton;

  public final TextView titleView;
  // variables
  public String mActionText;

  static {
    NONE = 0;
  }

  public InputDialogBaseBinding(Object _bindingComponent, View _root
      , ConstraintLayout rootLayout, EditText inputField, ImageView closeButton, TextView actionView
      , TextView titleView) {
    super(_root, 0, _bindingComponent);
      this.rootLayout = rootLayout;
      this.inputField = inputField;
      this.closeButton = closeButton;
      this.actionView = actionView;
      this.titleView = titleView;
  }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvClose() {
        // Looked up by id on each call instead of using closeButton; returns null if nothing under
        // the root has iv_close.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_close);
    }

    public android.widget.TextView getTvAction() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_action);
    }

    public EditText getEtLyrics() {
        return inputField;
    }

    public String getActionText() {
        return mActionText;
    }

    public void setActionText(String actionText) {
        mActionText = actionText;
        // This uses invalidateAll rather than a single bit, so a value set here is always written
        // out on the next rebind.
        invalidateAll();
    }

    /** The binding of an inflated lbs_import_lyrics root, through the data-binding mapper. */
    public static InputDialogBaseBinding bind(android.view.View view) {
        return (InputDialogBaseBinding) androidx.databinding.ViewDataBinding.bind(null, view,
                musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_import_lyrics);
    }
}
