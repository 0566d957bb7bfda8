/*
 * A plain view binding, without data binding, for a layout with four required child views. bind
 * passes each id, view10 to view13 in order, with rootView to d_2.y and treats a null result as
 * missing. It builds the binding only when all four are non-null. The first missing id stops the
 * search and its resource name goes into a NullPointerException message.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class SimpleViewsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final View view10;

  public final View view11;

  public final View view12;

  public final View view13;

  public SimpleViewsBinding(ConstraintLayout rootView, View view10,
      View view11, View view12, View view13) {
    this.rootView = rootView;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SimpleViewsBinding bind(View rootView) {
    int id;
    // The labeled block lets any missing view jump to the shared error path with its id left in
    // id; reaching the return means all four were non-null.
    missingId: {
      View view10 = com.bumptech.glide.d_2.y(R.id.view10, rootView);
      if (view10 == null) {
        id = R.id.view10;
        break missingId;
      }
      View view11 = com.bumptech.glide.d_2.y(R.id.view11, rootView);
      if (view11 == null) {
        id = R.id.view11;
        break missingId;
      }
      View view12 = com.bumptech.glide.d_2.y(R.id.view12, rootView);
      if (view12 == null) {
        id = R.id.view12;
        break missingId;
      }
      View view13 = com.bumptech.glide.d_2.y(R.id.view13, rootView);
      if (view13 == null) {
        id = R.id.view13;
        break missingId;
      }
      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new SimpleViewsBinding((ConstraintLayout) rootView, view10, view11, view12, view13);
    }
    // Example: if view12 is null, the search stops there, view13 is never looked up, and the
    // message names the view12 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
