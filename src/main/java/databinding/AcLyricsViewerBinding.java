/*
 * Binds the lyrics screen to its views by slot number. The static table gives each id a slot from
 * 1 to 17, and the constructor reads an 18-entry array from ViewDataBinding.j. It casts the shared
 * slots into PlayerBinding's constructor and keeps the six extra views in its own fields. The
 * dirty flag is the only state: h sets it to 1 and then calls m, d clears it, f reports whether it
 * is nonzero, and k returns false for every change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lyrics.actions.LyricsViewModel;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.utils.views.LyricView;

/**
 * Binding of the lyrics screen (ac_lyrics_viewer). The layout binds no expressions: LyricsViewer
 * and its callbacks fill the views, so a pass only clears the flag. The views PlayerBinding has no
 * field for are kept here, and the id names LyricsViewer uses are getters over the base fields.
 */
public final class AcLyricsViewerBinding extends PlayerBinding {
    /**
     * Id-to-slot table shared by every instance; slot 0 is not listed, and the constructor treats
     * bindings[0] as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero (-1) and is only read or written under the instance lock.
     */
    public long dirtyFlags = -1L;

    public final TextView tvLyrics;
    public final TextView tvSearchOnline;
    public final TextView tvSearchLocal;
    public final ImageView ivResetLyrics;
    public final ImageView ivEditLyrics;
    public final ImageView btnStop;

    static {
        sViewsWithIds.put(R.id.tb_lyrics_viewer, 1);
        sViewsWithIds.put(R.id.iv_artwork, 2);
        sViewsWithIds.put(R.id.lv_song, 3);
        sViewsWithIds.put(R.id.sv_lyrics, 4);
        sViewsWithIds.put(R.id.tv_lyrics, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.tv_lyrics_hint, 7);
        sViewsWithIds.put(R.id.tv_search_online, 8);
        sViewsWithIds.put(R.id.tv_search_local, 9);
        sViewsWithIds.put(R.id.iv_reset_lyrics, 10);
        sViewsWithIds.put(R.id.iv_edit_lyrics, 11);
        sViewsWithIds.put(R.id.pb_lyrics, 12);
        sViewsWithIds.put(R.id.cl_now_playing, 13);
        sViewsWithIds.put(R.id.btn_previous, 14);
        sViewsWithIds.put(R.id.btn_play, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
        sViewsWithIds.put(R.id.btn_stop, 17);
    }

    public AcLyricsViewerBinding(View root) {
        // 18 is one more than the highest slot, 17, so every index read below is in range.
        this(root, ViewDataBinding.j(root, 18, null, sViewsWithIds));
    }

    private AcLyricsViewerBinding(View root, Object[] bindings) {
        // Slots PlayerBinding names but this layout lacks are passed as null, so those base fields
        // stay null for this screen.
        super(null, root, null, (ImageView) bindings[2], null, null, null, (ConstraintLayout) bindings[13],
                (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[15], null,
                (LyricView) bindings[3], (ProgressBar) bindings[12], (ScrollView) bindings[4], (Toolbar) bindings[1],
                null, null, null, null, null, null, (TextView) bindings[7], (TextView) bindings[6]);
        tvLyrics = (TextView) bindings[5];
        tvSearchOnline = (TextView) bindings[8];
        tvSearchLocal = (TextView) bindings[9];
        ivResetLyrics = (ImageView) bindings[10];
        ivEditLyrics = (ImageView) bindings[11];
        btnStop = (ImageView) bindings[17];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so m runs only after every field above is assigned.
        h();
    }

    public LyricsViewModel getViewModel() {
        return vm;
    }

    public void setViewModel(LyricsViewModel viewModel) {
        // Stores the model without touching the flag or calling m, unlike setAlbum in
        // LbsAlbumOptionsBinding.
        vm = viewModel;
    }

    /**
     * The layout's btn_play, btn_previous and btn_next map to the base fields playButton,
     * previousButton and nextButton.
     */
    public ImageView getBtnPlay() {
        return playButton;
    }

    public ImageView getBtnPrevious() {
        return previousButton;
    }

    public ImageView getBtnNext() {
        return nextButton;
    }

    public ConstraintLayout getClNowPlaying() {
        return bottomPanel;
    }

    public LyricView getLvSong() {
        return lyricView;
    }

    public ScrollView getSvLyrics() {
        return scrollView;
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            // True from construction until the first d, and again after each h.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the field ids or object.
        return false;
    }
}
