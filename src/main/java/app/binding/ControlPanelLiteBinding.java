/*
 * Binds the reduced control panel layout with the same steps as the full one, using a 12-entry id
 * table and a 13-slot array. Only the slots in that table reach ControlPanelBinding, and every
 * other argument is null. Code that uses the shared fields must therefore handle null for views
 * such as edtNumber, lunxunList or rockerViewPortrait. dirtyFlags is set to 0x1 on construction
 * and cleared by executeBindings, and no data is bound to views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;
import com.melderio.camera.view.MyRockerView;

public class ControlPanelLiteBinding extends ControlPanelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Slot numbers here are independent of ControlPanelBindingImpl's table. For example,
        // che_audio is slot 8 here and slot 2 there, so each constructor's objects[n] indexes
        // follow only its own table.
        sViewsWithIds.put(R.id.sfv_show_pre, 1);
        sViewsWithIds.put(R.id.luping_lin, 2);
        sViewsWithIds.put(R.id.chronmoeter, 3);
        sViewsWithIds.put(R.id.fra_show, 4);
        sViewsWithIds.put(R.id.rocker_view, 5);
        sViewsWithIds.put(R.id.img_enum, 6);
        sViewsWithIds.put(R.id.lin_enum, 7);
        sViewsWithIds.put(R.id.che_audio, 8);
        sViewsWithIds.put(R.id.che_type, 9);
        sViewsWithIds.put(R.id.che_voice, 10);
        sViewsWithIds.put(R.id.img_pic, 11);
        sViewsWithIds.put(R.id.img_sc, 12);
    }

    public ControlPanelLiteBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private ControlPanelLiteBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 10, listed as che_voice, becomes cbRecord. Slot 7, listed as lin_enum, becomes
        // enumLayout.
        super(bindingComponent, root, 0, (CheckBox) objects[8], (CheckBox) objects[9], (CheckBox) objects[10], (Chronometer) objects[3], (View) objects[0], null, null, (ConstraintLayout) objects[4], null, null, null, (ImageView) objects[6], null, null, null, (ImageView) objects[11], (ImageView) objects[12], null, null, null, (LinearLayout) objects[7], null, null, null, (LinearLayout) objects[2], null, null, null, null, (MyRockerView) objects[5], null, (SurfaceView) objects[1], null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Same order as the full layout: clear the slot-0 view's tag, store this binding on root
        // under the dataBinding key, then mark one pending bind.
        rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The scheduled executeBindings only clears dirtyFlags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        // Accepts every variable id and stores nothing.
        return true;
    }
}
