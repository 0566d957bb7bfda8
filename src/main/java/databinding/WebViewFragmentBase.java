/*
 * Abstract binding for a web-view screen that stores a nested empty-state binding, a progress bar,
 * a toolbar and the web view, all passed in by a subclass constructor.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewFragmentBase extends ViewDataBinding {
    /**
     * Null if the subclass passed null; getClNoInternet returns it without a check.
     */
    public final EmptyStateBinding noMediaBinding;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;
    public WebViewFragmentBase(Object bindingComponent,View root_
        ,EmptyStateBinding noMediaBinding,ProgressBar progressBar,Toolbar toolbar,WebView webView) {super(root_,0,bindingComponent);this.noMediaBinding=noMediaBinding;this.progressBar=progressBar;this.toolbar=toolbar;this.webView=webView;}

    /** The no-internet include (cl_no_internet) and the page progress bar (pb_web_view) under their id names. */
    public EmptyStateBinding getClNoInternet() {
        return noMediaBinding;
    }

    public ProgressBar getPbWebView() {
        return progressBar;
    }
}
