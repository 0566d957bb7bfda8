/*
 * Base for the settings screen bindings. The constructor passes the root and 0 to ViewDataBinding
 * and keeps two checkboxes, ten rows, a card, a toolbar and three text views in final fields. The
 * getters don't use those fields: each searches the root by id when called and returns null when
 * no view has that id. getSwitchPopUp and getSwitchPauseOnDetach forward to the two checkbox
 * getters, so the same views are reachable under a second name.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CheckBox checkboxFirst;

  public final CheckBox checkboxSecond;

  public final ConstraintLayout rowEighth;

  public final ConstraintLayout rowFifth;

  public final ConstraintLayout rowFirst;

  public final ConstraintLayout rowFourth;

  public final ConstraintLayout rowNinth;

  public final ConstraintLayout rowSecond;

  public final ConstraintLayout rowSeventh;

  public final ConstraintLayout rowSixth;

  public final ConstraintLayout rowTenth;

  public final ConstraintLayout rowThird;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView valueText;

  public SettingsBaseBinding(Object _bindingComponent, View _root,
      CheckBox checkboxFirst, CheckBox checkboxSecond,
      ConstraintLayout rowFirst, ConstraintLayout rowSecond,
      ConstraintLayout rowThird, ConstraintLayout rowFourth,
      ConstraintLayout rowFifth, ConstraintLayout rowSixth,
      ConstraintLayout rowSeventh, ConstraintLayout rowEighth,
      ConstraintLayout rowNinth, ConstraintLayout rowTenth,
      CardView cardView, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_root, 0, _bindingComponent);
    this.cardView = cardView;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.rowEighth = rowEighth;
    this.rowFifth = rowFifth;
    this.rowFirst = rowFirst;
    this.rowFourth = rowFourth;
    this.rowNinth = rowNinth;
    this.rowSecond = rowSecond;
    this.rowSeventh = rowSeventh;
    this.rowSixth = rowSixth;
    this.rowTenth = rowTenth;
    this.rowThird = rowThird;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.valueText = valueText;
  }

    // Views under the id names the Kotlin callers read.
    public android.widget.CheckBox getCbLockScreen() {
        // Looked up by cb_lock_screen on each call; getSwitchPopUp returns this same result.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cb_lock_screen);
    }

    public android.widget.CheckBox getCbPauseOnDetach() {
        // Looked up by cb_pause_on_detach; getSwitchPauseOnDetach returns this same result.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cb_pause_on_detach);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClDriveMode() {
        // The result is assigned to the ConstraintLayout return type, so a view of another class
        // under this id throws ClassCastException; the same holds for every cl_ getter below.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_drive_mode);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClEqualizer() {
        // Null when the tree holds no cl_equalizer view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_equalizer);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClFeedback() {
        // Null when the tree holds no cl_feedback view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_feedback);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClLanguage() {
        // Null when the tree holds no cl_language view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_language);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClLockScreen() {
        // Same row id family as getCbLockScreen, but a separate lookup returning the row layout.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_lock_screen);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClPauseOnDetach() {
        // Separate lookup from getCbPauseOnDetach; this returns the row layout, not the checkbox.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_pause_on_detach);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClPrivacyPolicy() {
        // Null when the tree holds no cl_privacy_policy view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_privacy_policy);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClRateOurApp() {
        // Null when the tree holds no cl_rate_our_app view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_rate_our_app);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClRemoveAds() {
        // Null when the tree holds no cl_remove_ads view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_remove_ads);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getClSleepTimer() {
        // Null when the tree holds no cl_sleep_timer view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.cl_sleep_timer);
    }

    public androidx.cardview.widget.CardView getSettingsTheme() {
        // Found by settings_theme at call time, independent of the cardView field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.settings_theme);
    }

    public android.widget.TextView getTvLanguageDesc() {
        // Null when the tree holds no tv_language_desc view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_language_desc);
    }

    /** The lock-screen and pause-on-detach switches and the sleep-timer text under the names SettingsActions/SettingsCallbacks read. */
    public android.widget.CheckBox getSwitchPopUp() {
        // Delegates instead of repeating the id, so both names follow any change to
        // getCbLockScreen.
        return getCbLockScreen();
    }

    public android.widget.CheckBox getSwitchPauseOnDetach() {
        // Delegates to getCbPauseOnDetach for the same reason: one id, two names.
        return getCbPauseOnDetach();
    }

    public android.widget.TextView getTvTimer() {
        // Unlike the two switch getters, this searches for tv_timer directly and has no other
        // accessor.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_timer);
    }
}
