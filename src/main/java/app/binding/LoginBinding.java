/*
 * Holds final references to the login screen's views and a public loginActivity field, and leaves
 * setLoginActivity for a subclass to implement. The constructor copies its parameters into fields
 * with different names, for example che_pwd into showPasswordCheck and img_load into progress.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melderio.camera.view.activity.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final CheckBox showPasswordCheck;
    public final EditText edtSerial;
    public final EditText edtUsername;
    public final EditText edtPassword;
    public final TextView progressText;
    public final ImageView progress;
    public final LinearLayout flagLayout;
    public final LinearLayout layLoading;
    public final TextView btnLogin;
    public final View loadingOverlay;

    /**
     * Public and not final. No code in this class reads or writes it, so its use rests on the
     * subclass's setLoginActivity.
     */
    public LoginActivity loginActivity;

    /**
     * Parameter order differs from field declaration order. btn_login comes first, although
     * btnLogin is declared last, so match arguments by position.
     */
    public LoginBinding(Object bindingComponent, View root, int localFieldCount, TextView btn_login, CheckBox che_pwd, EditText edt_sn, EditText edt_userName, EditText edt_password, ImageView img_back, ImageView img_load, LinearLayout lin_flag, LinearLayout lay_pro, TextView tex_pro, View view) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btn_login;
        this.showPasswordCheck = che_pwd;
        this.edtSerial = edt_sn;
        this.edtUsername = edt_userName;
        this.edtPassword = edt_password;
        this.backButton = img_back;
        this.progress = img_load;
        this.flagLayout = lin_flag;
        this.layLoading = lay_pro;
        this.progressText = tex_pro;
        this.loadingOverlay = view;
    }

    public abstract void setLoginActivity(LoginActivity loginActivity);
}
