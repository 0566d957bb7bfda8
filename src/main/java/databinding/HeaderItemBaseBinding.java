/*
 * Keeps a header's root layout and title TextView in final fields and passes the root and 0 to
 * ViewDataBinding. mTitle is public and writable, and setTitle has no body here, so how a title
 * reaches titleView depends on the subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

// Base class that declares the title variable; subclasses implement its setter
public abstract class HeaderItemBaseBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  public String mTitle;

  public HeaderItemBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView titleView) {
    super(_root, 0, _bindingComponent);
    this.root = root;
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);
}
