/*
 * Connects the login layout to a LoginActivity. The back and login buttons each get an
 * IndexedClickListener with index 1 or 2, and onItemClick maps that index to finishActivity or
 * loginEquipment on the activity set through setLoginActivity. Clicks that arrive before an
 * activity is set do nothing. Dirty bit 0x2 marks the pending listener setup and bit 0x1 a new
 * activity. executeBindings reads and clears both under the lock, then attaches the listeners only
 * when 0x2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.LoginActivity;

import app.listener.IndexedClickListener;

public class LoginBindingImpl extends LoginBinding implements IndexedClickListener.ClickCallback {

    public final RelativeLayout rootLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener loginClickListener;

    public long dirtyFlags = -1;

    /**
     * Indices 0 to 2 are not listed here: objects[0] is the root, and objects[1] and objects[2]
     * are the back and login buttons, whose tags are cleared after mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lin_flag, 3);
        sViewsWithIds.put(R.id.edt_sn, 4);
        sViewsWithIds.put(R.id.edt_userName, 5);
        sViewsWithIds.put(R.id.edt_password, 6);
        sViewsWithIds.put(R.id.che_pwd, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.lay_pro, 9);
        sViewsWithIds.put(R.id.img_load, 10);
        sViewsWithIds.put(R.id.tex_pro, 11);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The casts must follow the LoginBinding constructor's parameter order.
        super(bindingComponent, root, 0, (TextView) objects[2], (CheckBox) objects[7], (EditText) objects[4], (EditText) objects[5], (EditText) objects[6], (ImageView) objects[1], (ImageView) objects[10], (LinearLayout) objects[3], (LinearLayout) objects[9], (TextView) objects[11], (View) objects[8]);
        btnLogin.setTag(null);
        backButton.setTag(null);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Both listeners are created once and reused on every rebind.
        backClickListener = new IndexedClickListener(this, 1);
        loginClickListener = new IndexedClickListener(this, 2);

        synchronized (this) {
            // This replaces the initial -1 with 0x2 alone, so the first executeBindings installs
            // the click listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int type, View view) {
        switch (type) {
            case 1:
                // The field is copied into a local, so the null check and the call use the same
                // reference.
                LoginActivity activity = loginActivity;
                if (activity != null) {
                    activity.finishActivity();
                }
                break;
            case 2:
                LoginActivity loginActivity = this.loginActivity;
                if (loginActivity != null) {
                    loginActivity.loginEquipment();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only the constructor sets 0x2. A later setLoginActivity sets 0x1 and triggers a rebind
        // that changes no view. The new activity still takes effect because onItemClick reads
        // loginActivity at click time.
        if ((dirty & 0x2L) != 0) {
            btnLogin.setOnClickListener(loginClickListener);
            backButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Id 5 is the loginActivity variable; any other id leaves variableSet false. For example,
        // setVariable(5, activity) returns true and setVariable(4, x) returns false.
        if (5 == variableId) {
            setLoginActivity((LoginActivity) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
