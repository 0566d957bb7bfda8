/*
 * Abstract base that AdNativeBinding extends, with no views of its own. inflate passes the
 * inflater, R.layout.ad_native and a null third argument to g, then casts the result to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {

  public NativeAdLayoutBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  public static NativeAdLayoutBinding inflate(LayoutInflater inflater) {
    // touches the shared binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (NativeAdLayoutBinding) g(inflater, R.layout.ad_native, null);
  }
}
