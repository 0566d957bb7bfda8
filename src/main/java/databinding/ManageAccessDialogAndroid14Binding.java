/*
 * Looks up the five text views of the limited-access dialog and wraps them with their root in a
 * holder that implements ViewBinding. inflate creates the layout with no parent and hands it to
 * bind. bind checks every id before building the holder, so a holder is only made when all five
 * views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * View binding of the Android 14 limited-media-access dialog (manage_access_dialog_android14),
 * which VideosFragment inflates: its three texts and two buttons.
 */
public final class ManageAccessDialogAndroid14Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView settingTxt;
    public final TextView pickMoreTxt;
    public final TextView noteTxt;
    public final TextView pickMoreBtnTxt;
    public final TextView settingBtnTxt;

    private ManageAccessDialogAndroid14Binding(ConstraintLayout rootView, TextView settingTxt, TextView pickMoreTxt,
            TextView noteTxt, TextView pickMoreBtnTxt, TextView settingBtnTxt) {
        this.rootView = rootView;
        this.settingTxt = settingTxt;
        this.pickMoreTxt = pickMoreTxt;
        this.noteTxt = noteTxt;
        this.pickMoreBtnTxt = pickMoreBtnTxt;
        this.settingBtnTxt = settingBtnTxt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ManageAccessDialogAndroid14Binding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back attached to nothing, and
        // the caller must add it somewhere.
        return bind(inflater.inflate(R.layout.manage_access_dialog_android14, null, false));
    }

    public static ManageAccessDialogAndroid14Binding bind(View rootView) {
        // The order of the ids is the order of the constructor's arguments: views[0] becomes
        // settingTxt and views[4] becomes settingBtnTxt.
        int[] ids = {R.id.setting_txt, R.id.pick_more_txt, R.id.note_txt, R.id.pick_more_btn_txt, R.id.setting_btn_txt};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first id that is not found and names it by its resource name, so
                // later ids are not checked.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root's type is not checked beforehand, and a root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new ManageAccessDialogAndroid14Binding((ConstraintLayout) rootView, views[0], views[1], views[2],
                views[3], views[4]);
    }
}
