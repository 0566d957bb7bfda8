/*
 * Holds typed references to the equalizer screen's views: two AnalogController knobs, a preset
 * icon and preset list, five VerticalSeekBar band sliders each with a TextView label, an enable
 * switch and an overlay view. The constructor passes the root view and binding component to the
 * parent with a count of 0, then stores each argument in a final field, so the references stay
 * fixed for the binding's lifetime. Two getters instead search the root's view tree by id on every
 * call.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import nt.test.musicplayerx.utils.widgets.AnalogController;

public abstract class EqualizerBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Arguments are taken strictly by position: the first two controllers become the left and right
   * knobs, and the five seek bars and five text views run from the low band to the high band.
   * Because these share types, swapping two arguments at a call site still compiles but binds the
   * wrong slider or label.
   */
  public EqualizerBinding(Object object, View view, AnalogController analogController,
      AnalogController analogController2, ImageView imageView, RecyclerView recyclerView,
      VerticalSeekBar verticalSeekBar, VerticalSeekBar verticalSeekBar2,
      VerticalSeekBar verticalSeekBar3, VerticalSeekBar verticalSeekBar4,
      VerticalSeekBar verticalSeekBar5, SwitchMaterial switchMaterial, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
    super(view, 0, object);
    this.leftKnob = analogController;
    this.rightKnob = analogController2;
    this.presetIcon = imageView;
    this.presetList = recyclerView;
    this.lowBandSlider = verticalSeekBar;
    this.lowMidBandSlider = verticalSeekBar2;
    this.midBandSlider = verticalSeekBar3;
    this.highMidBandSlider = verticalSeekBar4;
    this.highBandSlider = verticalSeekBar5;
    this.enabledSwitch = switchMaterial;
    this.lowLabel = textView;
    this.lowMidLabel = textView2;
    this.midLabel = textView3;
    this.highMidLabel = textView4;
    this.highLabel = textView5;
    this.overlayView = view2;
  }

  public final AnalogController leftKnob;
  public final AnalogController rightKnob;
  public final ImageView presetIcon;
  public final RecyclerView presetList;
  public final VerticalSeekBar lowBandSlider;
  public final VerticalSeekBar lowMidBandSlider;
  public final VerticalSeekBar midBandSlider;
  public final VerticalSeekBar highMidBandSlider;
  public final VerticalSeekBar highBandSlider;
  public final SwitchMaterial enabledSwitch;
  public final TextView lowLabel;
  public final TextView lowMidLabel;
  public final TextView midLabel;
  public final TextView highMidLabel;
  public final TextView highLabel;
  public final View overlayView;

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnBack() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_back);
    }

    public android.view.View getVOverlay() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.v_overlay);
    }
}
