/*
 * Gathers the equalizer screen's views into a 30-slot array and passes the ones the parent stores
 * to EqualizerBinding, keeping the rest only as type-checked locals. No data is bound. d() only
 * clears the dirty word, k() ignores every change, and h() sets the word to 1, so f() reports a
 * pending pass until d() runs. The id table fixes each view's slot, and the constructor reads
 * every slot by that number.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import nt.test.musicplayerx.utils.widgets.AnalogController;

public final class EqualizerBinding2 extends EqualizerBinding {

    public static final SparseIntArray viewIds;

    static {
        android.util.SparseIntArray sparseintarray = new android.util.SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.toolbar_equalizer, 1);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_back, 2);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_toolbar_title, 3);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.switch_equalizer, 4);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_equalizer, 5);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_lvl_60, 6);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sbw60, 7);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb60, 8);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv60, 9);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_lvl_230, 10);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sbw230, 11);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb230, 12);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv230, 13);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_lvl_910, 14);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sbw910, 15);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb910, 16);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv910, 17);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_lvl_3600, 18);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sbw3600, 19);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb3600, 20);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv3600, 21);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_lvl_14000, 22);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sbw14000, 23);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.sb14000, 24);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv14000, 25);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.constraintLayout, 26);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.ac_bass_booster, 27);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.ac_virtualizer, 28);
        sparseintarray.put(musicplayer.mp3player.musicapps.music.audioplayer.R.id.v_overlay, 29);
    }

    public long dirtyFlags;

    public EqualizerBinding2(final android.view.View root) {
        // 30 matches slots 0 to 29, the range the constructor reads below.
        this(root, androidx.databinding.ViewDataBinding.j(root, 30, null, viewIds));
    }

    private EqualizerBinding2(final android.view.View root, final Object[] bindings) {
        // The seek bars and tv_lvl texts go in as bands 14000, 230, 3600, 60, 910, which is the
        // text order of the band numbers rather than their numeric order. All five share a type,
        // so a swapped index would still compile but wire a bar to the wrong band.
        super(null, root, (AnalogController) bindings[27], (AnalogController) bindings[28],
                (ImageView) bindings[2], (RecyclerView) bindings[5],
                (VerticalSeekBar) bindings[24], (VerticalSeekBar) bindings[12], (VerticalSeekBar) bindings[20],
                (VerticalSeekBar) bindings[8], (VerticalSeekBar) bindings[16],
                (SwitchMaterial) bindings[4],
                (TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[18],
                (TextView) bindings[6], (TextView) bindings[14], (View) bindings[29]);
        // views without a field in the binding; the casts only check their types
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[26];
        VerticalSeekBarWrapper wrapper14000 = (VerticalSeekBarWrapper) bindings[23];
        VerticalSeekBarWrapper wrapper230 = (VerticalSeekBarWrapper) bindings[11];
        VerticalSeekBarWrapper wrapper3600 = (VerticalSeekBarWrapper) bindings[19];
        VerticalSeekBarWrapper wrapper60 = (VerticalSeekBarWrapper) bindings[7];
        VerticalSeekBarWrapper wrapper910 = (VerticalSeekBarWrapper) bindings[15];
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
        TextView value14000 = (TextView) bindings[25];
        TextView value230 = (TextView) bindings[13];
        TextView value3600 = (TextView) bindings[21];
        TextView value60 = (TextView) bindings[9];
        TextView value910 = (TextView) bindings[17];
        TextView toolbarTitle = (TextView) bindings[3];
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the inflated view under the dataBinding id, so the view can lead
        // back to its binding.
        root.setTag(musicplayer.mp3player.musicapps.music.audioplayer.R.id.dataBinding, this);
        // Replaces the -1 above with exactly 1.
        h();
    }

    @Override
    public final void d() {
        // There is nothing to copy into views, so a pass only clears the word; f() then returns
        // false until h() runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
