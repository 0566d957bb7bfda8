/*
 * Binds the native ad layout: it maps five slots, keeps none of the mapped views in fields, clears
 * the root tag and stores itself on the root. Its flags move between 0x1 from h and 0 from d, and
 * k refuses every change.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public final class AdNativeBinding extends NativeAdLayoutBinding {
  public static final SparseIntArray idToIndex = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    idToIndex.put(R.id.ad_icon, 1);
    idToIndex.put(R.id.tv_ad_attribution, 2);
    idToIndex.put(R.id.ad_headline, 3);
    idToIndex.put(R.id.ad_call_to_action, 4);
  }

  private static Object[] mapBindings(View view) {
    // Five slots: the root at 0 and the four mapped ids at 1 to 4.
    return ViewDataBinding.j(view, 5, null, idToIndex);
  }

  public AdNativeBinding(View view) {
    this(view, mapBindings(view));
  }

  private AdNativeBinding(View view, Object[]bindings ) {
    // Only the root goes to the superclass, so the mapped views have to be found through the root
    // view.
    super(null, view);
    ConstraintLayout _transformedView0 = ((ConstraintLayout) bindings[0] );
    _transformedView0.setTag(null);
    view.setTag(R.id.dataBinding, this);
    h();
  }
  @Override
  public final void h() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void d() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }
  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

}
