/*
 * Binds a gesture-help overlay layout of 40 slots: slot 0 is the root ConstraintLayout, and
 * viewIds places 39 ids in slots 1 to 39. Only four views reach the GroupedTextBaseBinding base,
 * namely the TextViews from slots 5 and 3 and the Groups from slots 38 and 39. Every other slot is
 * cast to its view type and dropped. Nothing is bound, so executeBindings just clears the flag
 * that invalidateAll sets, and k reports no observed field changes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class LGestureInstructionsBinding extends GroupedTextBaseBinding {
    /**
     * Slots run from 1 to 39 without gaps, which is why the constructor asks for 40 entries and
     * leaves slot 0 for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.guideline1, 1);
        viewIds.put(R.id.guideline2, 2);
        viewIds.put(R.id.btn_skip, 3);
        viewIds.put(R.id.tv_player_tips, 4);
        viewIds.put(R.id.btn_next, 5);
        viewIds.put(R.id.cl_brightness, 6);
        viewIds.put(R.id.iv_brightness, 7);
        viewIds.put(R.id.arr_brightness_upper, 8);
        viewIds.put(R.id.arr_brightness_lower, 9);
        viewIds.put(R.id.tv_brightness, 10);
        viewIds.put(R.id.iv_hand_brightness, 11);
        viewIds.put(R.id.cl_volume, 12);
        viewIds.put(R.id.iv_volume, 13);
        viewIds.put(R.id.arr_volume_upper, 14);
        viewIds.put(R.id.arr_volume_lower, 15);
        viewIds.put(R.id.tv_volume, 16);
        viewIds.put(R.id.iv_hand_volume, 17);
        viewIds.put(R.id.cl_progress, 18);
        viewIds.put(R.id.iv_brightness3, 19);
        viewIds.put(R.id.tv_brightness2, 20);
        viewIds.put(R.id.iv_hand_progress, 21);
        viewIds.put(R.id.imageView16, 22);
        viewIds.put(R.id.imageView17, 23);
        viewIds.put(R.id.cl_rewind, 24);
        viewIds.put(R.id.iv_hand_rewind, 25);
        viewIds.put(R.id.tv_rewind, 26);
        viewIds.put(R.id.iv_three_arrows_rewind, 27);
        viewIds.put(R.id.cl_fullscreen, 28);
        viewIds.put(R.id.iv_fullscreen, 29);
        viewIds.put(R.id.arr_fullscreen_upper, 30);
        viewIds.put(R.id.arr_fullscreen_lower, 31);
        viewIds.put(R.id.iv_hand_fullscreen, 32);
        viewIds.put(R.id.tv_fullscreen, 33);
        viewIds.put(R.id.cl_forward, 34);
        viewIds.put(R.id.iv_hand_forward, 35);
        viewIds.put(R.id.iv_three_arrows_forward, 36);
        viewIds.put(R.id.tv_forward, 37);
        viewIds.put(R.id.g_instruction_1, 38);
        viewIds.put(R.id.g_instruction_2, 39);
    }
    /**
     * Overwritten with 0x1 by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public LGestureInstructionsBinding(View rootView) {
        this(rootView, ViewDataBinding.j(rootView, 40, null, viewIds));
    }
    private LGestureInstructionsBinding(View rootView, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so slot 5 (btn_next) is
        // passed before slot 3 (btn_skip).
        super(null, rootView, (TextView) bindings[5], (TextView) bindings[3], (Group) bindings[38],
                (Group) bindings[39]);
        // Views without bindings are only type-checked
        ImageView arrowBrightnessLower = (ImageView) bindings[9];
        ImageView arrowBrightnessUpper = (ImageView) bindings[8];
        ImageView arrowFullscreenLower = (ImageView) bindings[31];
        ImageView arrowFullscreenUpper = (ImageView) bindings[30];
        ImageView arrowVolumeLower = (ImageView) bindings[15];
        ImageView arrowVolumeUpper = (ImageView) bindings[14];
        // Layouts and guidelines are cast like the images. If a layout edit changes any of these
        // view types, construction fails here with ClassCastException.
        ConstraintLayout brightnessLayout = (ConstraintLayout) bindings[6];
        ConstraintLayout forwardLayout = (ConstraintLayout) bindings[34];
        ConstraintLayout fullscreenLayout = (ConstraintLayout) bindings[28];
        ConstraintLayout progressLayout = (ConstraintLayout) bindings[18];
        ConstraintLayout rewindLayout = (ConstraintLayout) bindings[24];
        ConstraintLayout volumeLayout = (ConstraintLayout) bindings[12];
        Guideline firstGuideline = (Guideline) bindings[1];
        Guideline secondGuideline = (Guideline) bindings[2];
        ImageView imageView16 = (ImageView) bindings[22];
        ImageView imageView17 = (ImageView) bindings[23];
        ImageView brightnessIcon = (ImageView) bindings[7];
        ImageView brightnessIcon3 = (ImageView) bindings[19];
        ImageView fullscreenIcon = (ImageView) bindings[29];
        ImageView brightnessHand = (ImageView) bindings[11];
        ImageView forwardHand = (ImageView) bindings[35];
        ImageView fullscreenHand = (ImageView) bindings[32];
        ImageView progressHand = (ImageView) bindings[21];
        ImageView rewindHand = (ImageView) bindings[25];
        ImageView volumeHand = (ImageView) bindings[17];
        ImageView forwardArrows = (ImageView) bindings[36];
        ImageView rewindArrows = (ImageView) bindings[27];
        ImageView volumeIcon = (ImageView) bindings[13];
        // The text views are also only cast, since executeBindings below writes nothing to them.
        TextView brightnessText = (TextView) bindings[10];
        TextView brightnessText2 = (TextView) bindings[20];
        TextView forwardText = (TextView) bindings[37];
        TextView fullscreenText = (TextView) bindings[33];
        TextView playerTipsText = (TextView) bindings[4];
        TextView rewindText = (TextView) bindings[26];
        TextView volumeText = (TextView) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be retrieved from the root view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses, and hasPendingBindings tests for any nonzero
            // value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean k(int index, int fieldId, Object o) {
        // No fields are observed, so every index reports false.
        return false;
    }
}
