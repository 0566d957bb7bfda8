/*
 * Holds the views of a tabbed screen built around a ViewPager2: four tab text views, two layouts
 * with labels, a divider and the pager, all stored by the constructor. bind attaches this type to
 * an inflated fr_videos view. A set of getters fetches further views by id from the root on each
 * call, among them permission prompts and a privacy-policy text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainPagerBaseBinding extends ViewDataBinding {
  public static final int NONE;

  // views
  public final ViewPager2 pager;

  public final TextView tabOne;

  public final TextView tabThree;

  public final ConstraintLayout layoutOne;

  public final TextView labelOne;

  public final TextView tabTwo;

  public final View divider;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView tabFour;

  public final ConstraintLayout layoutTwo;

  static {
    NONE = 0;
  }

  public MainPagerBaseBinding(Object _bindingComponent, View _root
      , TextView tabOne, TextView tabTwo, TextView tabThree, TextView tabFour
      , ConstraintLayout layoutOne, TextView labelOne, ConstraintLayout layoutTwo, TextView labelTwo
      , TextView labelThree, View divider, ViewPager2 pager) {
    // The parameter order differs from the field order; each argument is stored in the field of
    // the same name.
    super(_root, 0, _bindingComponent);
      this.tabOne = tabOne;
      this.tabTwo = tabTwo;
      this.tabThree = tabThree;
      this.tabFour = tabFour;
      this.layoutOne = layoutOne;
      this.labelOne = labelOne;
      this.layoutTwo = layoutTwo;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.divider = divider;
      this.pager = pager;
  }

    public static MainPagerBaseBinding bind(View view) {
        // The cast throws ClassCastException if the binding found for this view is of another
        // type.
        return (MainPagerBaseBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_videos);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.TextView getBtnVideosAll() {
        // Each of these getters walks the view tree under the root on every call and caches
        // nothing. It returns null when the inflated layout has no view with that id, so a caller
        // must check before use.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_videos_all);
    }

    public android.widget.TextView getBtnVideosFolder() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_videos_folder);
    }

    public android.widget.TextView getBtnVideosHistory() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_videos_history);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getManagePermissionLayout() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.manage_permission_layout);
    }

    public android.widget.TextView getManagePermissionTxt() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.manage_permission_txt);
    }

    public android.widget.TextView getTvPrivacyPolicy() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_privacy_policy);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getNoAccessAndroid14() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.noAccessAndroid14);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getResetPermission() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.reset_permission);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getPermissionAlert() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.permission_alert);
    }
}
