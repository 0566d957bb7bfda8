/*
 * Holds the views of a web page screen (an included layout binding, a progress bar, a toolbar and
 * a WebView), each stored as passed, and returns the include and the progress bar through two
 * getters.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {

  public final EmptyStateBinding toolbarLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebToolbarBinding(Object _bindingComponent, View _root,
      EmptyStateBinding toolbarLayout, ProgressBar progressBar, Toolbar toolbar,
      WebView webView) {
    // Argument order matters: the include binding comes first, then the progress bar, toolbar and
    // WebView.
    super(_root, 0, _bindingComponent);
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

    /** The no-internet include (cl_no_internet) and the page progress bar (pb_web_view) under their id names. */
    public EmptyStateBinding getClNoInternet() {
        return toolbarLayout;
    }

    public ProgressBar getPbWebView() {
        return progressBar;
    }
}
