package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.view.activity.SwitchLoginActivity;

/**
 * Exposes the login-choice views plus the activity that receives click callbacks in
 * SwitchLoginBindingImpl.
 */
public abstract class SwitchLoginBinding extends ViewDataBinding {
  /**
   * Null until setActivity is called; clicks arriving before then do nothing.
   */
  public SwitchLoginActivity mActivity;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final Button lanSearchButton;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final Button newEquip;

  @NonNull
  public final TextView texAgreement;

  /**
   * lin is accepted but not stored. The parameter order must match the casts in SwitchLoginBindingImpl.
   */
  public SwitchLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cheAgreement, ImageView imgExit, LinearLayout lin, Button lanSearchButton, Button newEquip,
      TextView texAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheck = cheAgreement;
    this.imgExit = imgExit;
    this.lanSearchButton = lanSearchButton;
    this.newEquip = newEquip;
    this.texAgreement = texAgreement;
  }

  public abstract void setActivity(@Nullable SwitchLoginActivity activity);
}
