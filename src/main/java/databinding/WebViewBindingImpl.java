/*
 * Concrete binding for a web view layout with no bound variables. It hands the include binding,
 * progress bar, toolbar and WebView from their slots to WebViewFragmentBase, and d(), f() and h()
 * only clear, test and set dirtyFlags.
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

public final class WebViewBindingImpl extends WebViewFragmentBase  {

    /**
     * Ids take slots 1 to 4; slot 0 holds the root ConstraintLayout, which the constructor only
     * clears of its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cl_no_internet, 1);
        sViewsWithIds.put(R.id.tb_webview, 2);
        sViewsWithIds.put(R.id.pb_web_view, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    public WebViewBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 5, null, sViewsWithIds));
    }

    // Receives the views already looked up from the layout.
    private WebViewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , bindings[1] != null ? EmptyStateBinding.bindRetry((View) bindings[1]) : null
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[2]
            , (WebView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void d() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        // Stays true from the constructor's h() until d() clears the flag.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
