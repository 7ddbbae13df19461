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

/**
 * Holds the settings screen views; each is cast by the subclass to the type of its constructor
 * parameter.
 */
public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final AppCompatSpinner spinnerBacklightModel;

  @NonNull
  public final AppCompatSpinner spinnerBianma;

  @NonNull
  public final AppCompatSpinner spinnerDayNightMode;

  @NonNull
  public final AppCompatSpinner spinnerFenbianlv;

  @NonNull
  public final AppCompatSpinner spinnerSetPwd;

  @NonNull
  public final Switch switchKdt;

  @NonNull
  public final Switch switchReverse;

  @NonNull
  public final TextView texPercentageBrightness;

  @NonNull
  public final TextView texPercentageContrast;

  @NonNull
  public final TextView texPercentageSaturation;

  @NonNull
  public final TextView texPercentageSharpness;

  @NonNull
  public final TextView texPercentageTonal;

  /**
   * texSave is an ImageView and tvSetImageExit is an ImageView too; the matching layout views must
   * have these types.
   */
  @NonNull
  public final ImageView texSave;

  @NonNull
  public final TextView texTitle;

  /**
   * layKdt and layOrdinary are typed FrameLayout, while layGaoji and layVideoSet are LinearLayout.
   * Changing a container's class in the layout means changing the type here and in the subclass
   * cast.
   */
  @NonNull
  public final FrameLayout layKdt;

  @NonNull
  public final FrameLayout layOrdinary;

  @NonNull
  public final LinearLayout layGaoji;

  @NonNull
  public final LinearLayout layVideoSet;

  @NonNull
  public final SeekBar seekPercentageBrightness;

  @NonNull
  public final SeekBar seekPercentageContrast;

  @NonNull
  public final SeekBar seekPercentageSaturation;

  @NonNull
  public final SeekBar seekPercentageSharpness;

  @NonNull
  public final SeekBar seekPercentageTonal;

  @NonNull
  public final ImageView tvSetImageExit;

  /**
   * viewKdt is typed as plain View, so any view class is accepted for it.
   */
  @NonNull
  public final View viewKdt;

  /**
   * The parameter order differs from the field order. Each argument is stored by name, so only the
   * subclass call has to follow this order. layoutSetPwd is accepted but not stored, and no field
   * exists for it.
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
    this.btnReset = btnReset;
    this.spinnerBacklightModel = spinnerBacklightModel;
    this.spinnerBianma = spinnerBianma;
    this.spinnerDayNightMode = spinnerDayNightMode;
    this.spinnerFenbianlv = spinnerFenbianlv;
    this.spinnerSetPwd = spinnerSetPwd;
    this.switchKdt = switchKdt;
    this.switchReverse = switchReverse;
    this.texPercentageBrightness = texPercentageBrightness;
    this.texPercentageContrast = texPercentageContrast;
    this.texPercentageSaturation = texPercentageSaturation;
    this.texPercentageSharpness = texPercentageSharpness;
    this.texPercentageTonal = texPercentageTonal;
    this.texSave = texSave;
    this.texTitle = texTitle;
    this.layKdt = layKdt;
    this.layOrdinary = layOrdinary;
    this.layGaoji = layGaoji;
    this.layVideoSet = layVideoSet;
    this.seekPercentageBrightness = seekPercentageBrightness;
    this.seekPercentageContrast = seekPercentageContrast;
    this.seekPercentageSaturation = seekPercentageSaturation;
    this.seekPercentageSharpness = seekPercentageSharpness;
    this.seekPercentageTonal = seekPercentageTonal;
    this.tvSetImageExit = tvSetImageExit;
    this.viewKdt = viewKdt;
  }
}
