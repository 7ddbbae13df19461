package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The change-password views are held as final fields, in the order a subclass passes them to the
 * constructor.
 */
public abstract class ChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cheDeleteNew;

  @NonNull
  public final CheckBox cheDeleteOld;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtNewPwdAgain;

  @NonNull
  public final EditText edtOldPwd;

  /**
   * Typed as CheckBox, so the view for this id in the layout must be a CheckBox or the subclass
   * cast fails.
   */
  @NonNull
  public final CheckBox imgDeleteNewAgain;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final TextView texSave;

  @NonNull
  public final TextView texStrong;

  /**
   * texTitle is accepted but not stored, so nine views are exposed. The parameter order must match
   * the order of the casts in ChangePwdBindingImpl.
   */
  public ChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cheDeleteNew, CheckBox cheDeleteOld, EditText edtNewPwd, EditText edtNewPwdAgain,
      EditText edtOldPwd, CheckBox imgDeleteNewAgain, ImageView imgExit, TextView texSave,
      TextView texStrong, TextView texTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheDeleteNew = cheDeleteNew;
    this.cheDeleteOld = cheDeleteOld;
    this.edtNewPwd = edtNewPwd;
    this.edtNewPwdAgain = edtNewPwdAgain;
    this.edtOldPwd = edtOldPwd;
    this.imgDeleteNewAgain = imgDeleteNewAgain;
    this.imgExit = imgExit;
    this.texSave = texSave;
    this.texStrong = texStrong;
  }
}
