/*
 * Holds typed references to the settings screen: five seek bars with matching percentage labels,
 * five spinners, two switches, several grouping layouts, and the exit, save, reset and title
 * controls. SettingBindingImpl passes the views into the constructor in parameter order, and each
 * is stored under a new field name. layoutSetPwd is the only parameter not stored, so that frame
 * has no field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView resetButton;

  @NonNull
  public final AppCompatSpinner backlightSpinner;

  @NonNull
  public final AppCompatSpinner encodingSpinner;

  @NonNull
  public final AppCompatSpinner dayNightSpinner;

  @NonNull
  public final AppCompatSpinner resolutionSpinner;

  @NonNull
  public final AppCompatSpinner setPwdSpinner;

  @NonNull
  public final Switch kdtSwitch;

  @NonNull
  public final Switch reverseSwitch;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView contrastLabel;

  @NonNull
  public final TextView saturationLabel;

  @NonNull
  public final TextView sharpnessLabel;

  @NonNull
  public final TextView tonalLabel;

  /**
   * This is an ImageView even though the parameter that fills it is named texSave.
   */
  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout kdtLayout;

  @NonNull
  public final FrameLayout ordinaryLayout;

  @NonNull
  public final LinearLayout advancedLayout;

  @NonNull
  public final LinearLayout videoSetLayout;

  @NonNull
  public final SeekBar brightnessSeek;

  @NonNull
  public final SeekBar contrastSeek;

  @NonNull
  public final SeekBar saturationSeek;

  @NonNull
  public final SeekBar sharpnessSeek;

  @NonNull
  public final SeekBar tonalSeek;

  /**
   * Filled from the tvSetImageExit parameter.
   */
  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final View kdtView;

  /**
   * The order must match SettingBindingImpl's casts. The sharpness and tonal seek bars come from
   * indices 14 and 12, which are not in order, so swapping those two parameters would silently
   * cross the sliders.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReset, ImageView tvSetImageExit, LinearLayout layGaoji, FrameLayout layKdt,
      FrameLayout layOrdinary, FrameLayout layoutSetPwd, LinearLayout layVideoSet,
      SeekBar seekPercentageBrightness, SeekBar seekPercentageContrast,
      SeekBar seekPercentageSaturation, SeekBar seekPercentageSharpness,
      SeekBar seekPercentageTonal, AppCompatSpinner spinnerBacklightModel,
      AppCompatSpinner spinnerBianma, AppCompatSpinner spinnerDayNightMode,
      AppCompatSpinner spinnerFenbianlv, AppCompatSpinner spinnerSetPwd, Switch switchKdt,
      Switch switchReverse, TextView texPercentageBrightness, TextView texPercentageContrast,
      TextView texPercentageSaturation, TextView texPercentageSharpness,
      TextView texPercentageTonal, ImageView texSave, TextView texTitle, View viewKdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = btnReset;
    this.backlightSpinner = spinnerBacklightModel;
    this.encodingSpinner = spinnerBianma;
    this.dayNightSpinner = spinnerDayNightMode;
    this.resolutionSpinner = spinnerFenbianlv;
    this.setPwdSpinner = spinnerSetPwd;
    this.kdtSwitch = switchKdt;
    this.reverseSwitch = switchReverse;
    this.brightnessLabel = texPercentageBrightness;
    this.contrastLabel = texPercentageContrast;
    this.saturationLabel = texPercentageSaturation;
    this.sharpnessLabel = texPercentageSharpness;
    this.tonalLabel = texPercentageTonal;
    this.saveButton = texSave;
    this.titleText = texTitle;
    this.kdtLayout = layKdt;
    this.ordinaryLayout = layOrdinary;
    this.advancedLayout = layGaoji;
    this.videoSetLayout = layVideoSet;
    this.brightnessSeek = seekPercentageBrightness;
    this.contrastSeek = seekPercentageContrast;
    this.saturationSeek = seekPercentageSaturation;
    this.sharpnessSeek = seekPercentageSharpness;
    this.tonalSeek = seekPercentageTonal;
    this.exitImage = tvSetImageExit;
    this.kdtView = viewKdt;
  }
}
