/*
 * Binds the web page screen by slot: four ids map to slots 1 to 4, and the constructor hands the
 * no-internet panel, progress bar, toolbar and web view to WebToolbarBinding. The no-internet slot
 * becomes an EmptyStateBinding through EmptyStateBinding.bindRetry when the view is present, and
 * null otherwise. Only a dirty flag is kept: h sets it to 1, d clears it and f tests it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

/**
 * Binding of the web page screen (ac_webview), laid out like ac_lyrics_import; no variables, so a
 * pass only clears the flag.
 */
public final class AcWebviewBinding extends WebToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is overwritten with 1 by h at the end of construction, so f is true until the first d.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cl_no_internet, 1);
        sViewsWithIds.put(R.id.tb_webview, 2);
        sViewsWithIds.put(R.id.pb_web_view, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    public AcWebviewBinding(View root) {
        // 5 is one more than the highest slot, 4.
        this(root, ViewDataBinding.j(root, 5, null, sViewsWithIds));
    }

    private AcWebviewBinding(View root, Object[] bindings) {
        super(null, root, bindings[1] != null ? EmptyStateBinding.bindRetry((View) bindings[1]) : null,
                (ProgressBar) bindings[3], (Toolbar) bindings[2], (WebView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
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
        return false;
    }
}
