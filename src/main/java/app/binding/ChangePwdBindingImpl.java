/*
 * Binds the change-password layout. mapBindings finds the root and ten views by id and puts each
 * at the index that sViewsWithIds gives it, and the private constructor casts them into
 * ChangePwdBinding's fields. The layout has no variables, so executeBindings only clears the dirty
 * flag and setVariable stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;

public class ChangePwdBindingImpl extends ChangePwdBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is kept for the root, so the ten ids take indices 1 to 10.
        sViewsWithIds.put(R.id.img_exit, 1);
        sViewsWithIds.put(R.id.tex_title, 2);
        sViewsWithIds.put(R.id.tex_save, 3);
        sViewsWithIds.put(R.id.edt_old_pwd, 4);
        sViewsWithIds.put(R.id.che_delete_old, 5);
        sViewsWithIds.put(R.id.edt_new_pwd, 6);
        sViewsWithIds.put(R.id.che_delete_new, 7);
        sViewsWithIds.put(R.id.edt_new_pwd_again, 8);
        sViewsWithIds.put(R.id.img_delete_new_again, 9);
        sViewsWithIds.put(R.id.tex_strong, 10);
    }

    // views
    @NonNull
    public final LinearLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public ChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the array index that sViewsWithIds gave that id, for example bindings[7]
        // for che_delete_new.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (EditText) bindings[4]
                , (CheckBox) bindings[9]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // This tag lets DataBindingUtil find this binding later from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The first executeBindings call clears the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so callers cannot tell from the result whether the layout
        // uses a variable.
        boolean variableSet = true;
        return variableSet;
    }

}
