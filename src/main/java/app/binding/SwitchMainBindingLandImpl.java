/*
 * Binds the switch main variant that has only a fragment container. It maps one slot, passes it as
 * fragmentContainer with every other view null, and wires no listeners. setActivity and
 * setVariable(9, …) only store the activity in mActivity. Neither touches dirtyFlags, notifies
 * listeners or requests a rebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;

import com.melderio.camera.view.activity.SwitchMainActivity;

public class SwitchMainBindingLandImpl extends SwitchMainBinding {


    public long dirtyFlags = -1;
    public SwitchMainBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is given one slot and no id table, so slot 0, the root, is what becomes
        // fragmentContainer.
        super(bindingComponent, root, 0,
                (FrameLayout) mapBindings(bindingComponent, root, 1, null)[0],
                null,null,null,null,null,null,null,null,null);
        this.fragmentContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Stays set until the first executeBindings() clears it, which makes
            // hasPendingBindings() true until then.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            mActivity = (SwitchMainActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(SwitchMainActivity activity) {
             this.mActivity = activity;
    }
}
