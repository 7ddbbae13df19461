/*
 * Holds typed references to the change-password views: three inputs for the old, new and confirmed
 * password, a clear check box for each input, the exit and save controls, and a strength label.
 * ChangePwdBindingImpl passes the views into the constructor in a fixed parameter order, and each
 * is stored under a clearer field name. texTitle is accepted but not stored, so the title view has
 * no field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox deleteNewCheck;

  @NonNull
  public final CheckBox deleteOldCheck;

  @NonNull
  public final EditText newPwdInput;

  @NonNull
  public final EditText confirmPwdInput;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final CheckBox deleteConfirmCheck;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView strengthText;

  /**
   * The parameter order must match the casts in ChangePwdBindingImpl. For example, the fourth
   * view, edtNewPwdAgain, becomes confirmPwdInput, and imgDeleteNewAgain becomes
   * deleteConfirmCheck.
   */
  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cheDeleteNew, CheckBox cheDeleteOld, EditText edtNewPwd, EditText edtNewPwdAgain,
      EditText edtOldPwd, CheckBox imgDeleteNewAgain, ImageView imgExit, TextView texSave,
      TextView texStrong, TextView texTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteNewCheck = cheDeleteNew;
    this.deleteOldCheck = cheDeleteOld;
    this.newPwdInput = edtNewPwd;
    this.confirmPwdInput = edtNewPwdAgain;
    this.oldPwdInput = edtOldPwd;
    this.deleteConfirmCheck = imgDeleteNewAgain;
    this.exitButton = imgExit;
    this.saveButton = texSave;
    this.strengthText = texStrong;
  }
}
