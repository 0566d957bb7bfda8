/*
 * Binds the settings screen, a layout of option rows with no data expressions. The constructor
 * casts seventeen slots from the array returned by ViewDataBinding.j into the base class: two
 * checkboxes, ten row layouts, a card, the toolbar and three text views. It then clears the slot-0
 * LinearLayout's tag, tags the root with this binding and calls invalidateAll. executeBindings
 * only clears the dirty flags and sets no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SettingsBinding extends SettingsBaseBinding  {

    /**
     * Slots run without gaps from 1 to 57, and the 58 passed to j is one past the last. A new id
     * needs its own put, the count raised to stay one past it, and a cast in the constructor if
     * the base class is to hold the view.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.tb_new_settings, 1);
        VIEW_INDEXES.put(R.id.settings_theme, 2);
        VIEW_INDEXES.put(R.id.iv_theme, 3);
        VIEW_INDEXES.put(R.id.textView10, 4);
        VIEW_INDEXES.put(R.id.textView11, 5);
        VIEW_INDEXES.put(R.id.imageView7, 6);
        VIEW_INDEXES.put(R.id.cv_features, 7);
        VIEW_INDEXES.put(R.id.tv_header_feature, 8);
        VIEW_INDEXES.put(R.id.cl_remove_ads, 9);
        VIEW_INDEXES.put(R.id.iv_remove_ads, 10);
        VIEW_INDEXES.put(R.id.tv_remove_ads, 11);
        VIEW_INDEXES.put(R.id.tv_remove_ads_desc, 12);
        VIEW_INDEXES.put(R.id.cl_equalizer, 13);
        VIEW_INDEXES.put(R.id.iv_equalizer, 14);
        VIEW_INDEXES.put(R.id.tv_equalizer, 15);
        VIEW_INDEXES.put(R.id.tv_equalizer_desc, 16);
        VIEW_INDEXES.put(R.id.cl_sleep_timer, 17);
        VIEW_INDEXES.put(R.id.iv_st, 18);
        VIEW_INDEXES.put(R.id.tv_st, 19);
        VIEW_INDEXES.put(R.id.tv_st_desc, 20);
        VIEW_INDEXES.put(R.id.tv_timer, 21);
        VIEW_INDEXES.put(R.id.cl_drive_mode, 22);
        VIEW_INDEXES.put(R.id.iv_dm, 23);
        VIEW_INDEXES.put(R.id.tv_dm, 24);
        VIEW_INDEXES.put(R.id.tv_dm_desc, 25);
        VIEW_INDEXES.put(R.id.cl_lock_screen, 26);
        VIEW_INDEXES.put(R.id.iv_lock_screen, 27);
        VIEW_INDEXES.put(R.id.tv_lock_screen, 28);
        VIEW_INDEXES.put(R.id.tv_lock_screen_desc, 29);
        VIEW_INDEXES.put(R.id.cb_lock_screen, 30);
        VIEW_INDEXES.put(R.id.cl_pause_on_detach, 31);
        VIEW_INDEXES.put(R.id.iv_pause_on_detach, 32);
        VIEW_INDEXES.put(R.id.tv_pause_on_detach, 33);
        VIEW_INDEXES.put(R.id.tv_pause_on_detach_desc, 34);
        VIEW_INDEXES.put(R.id.cb_pause_on_detach, 35);
        VIEW_INDEXES.put(R.id.cl_language, 36);
        VIEW_INDEXES.put(R.id.iv_language, 37);
        VIEW_INDEXES.put(R.id.tv_language, 38);
        VIEW_INDEXES.put(R.id.tv_language_desc, 39);
        VIEW_INDEXES.put(R.id.cv_others, 40);
        VIEW_INDEXES.put(R.id.tv_header_others, 41);
        VIEW_INDEXES.put(R.id.cl_privacy_policy, 42);
        VIEW_INDEXES.put(R.id.iv_privacy_policy, 43);
        VIEW_INDEXES.put(R.id.tv_privacy_policy, 44);
        VIEW_INDEXES.put(R.id.tv_privacy_policy_desc, 45);
        VIEW_INDEXES.put(R.id.cl_rate_our_app, 46);
        VIEW_INDEXES.put(R.id.iv_rate_our_app, 47);
        VIEW_INDEXES.put(R.id.tv_rate_our_app, 48);
        VIEW_INDEXES.put(R.id.tv_rate_our_app_desc, 49);
        VIEW_INDEXES.put(R.id.cl_feedback, 50);
        VIEW_INDEXES.put(R.id.iv_feedback, 51);
        VIEW_INDEXES.put(R.id.tv_feedback, 52);
        VIEW_INDEXES.put(R.id.tv_feedback_desc, 53);
        VIEW_INDEXES.put(R.id.cl_version, 54);
        VIEW_INDEXES.put(R.id.iv_version, 55);
        VIEW_INDEXES.put(R.id.tv_version, 56);
        VIEW_INDEXES.put(R.id.tv_version_desc, 57);
    }

    // Pending rebind flags; every bit is set until the first invalidateAll().
    public long mDirtyFlags = -1L;

    public SettingsBinding(View root) {
        this(root, ViewDataBinding.j(root, 58, null, VIEW_INDEXES));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Base-constructor order, not slot order, decides which field each view lands in: the
        // lock-screen and pause-on-detach checkboxes (slots 30 and 35) come first and the version
        // description (slot 57) last. The icon, title and header views in the other slots are not
        // passed to super.
        super(null, root
                , (CheckBox) bindings[30], (CheckBox) bindings[35], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[50], (ConstraintLayout) bindings[36], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[46]
                , (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[17], (CardView) bindings[2], (Toolbar) bindings[1], (TextView) bindings[39]
                , (TextView) bindings[21], (TextView) bindings[57]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a lookup of that tag on the
        // root returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; hasPendingBindings stays true from this call until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared under the same lock invalidateAll uses, so the two never
        // interleave on the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
