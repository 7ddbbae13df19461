package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.melderio.camera.view.activity.SwitchMainActivity;

/**
 * Only fragmentContainer is non-null here. Every other view field of SwitchMainBinding is null.
 */
public class SwitchMainStubBindingImpl extends SwitchMainBinding {


    public long dirtyFlags = -1;
    public SwitchMainStubBindingImpl(a.k.d bindingComponent, View root) {
        // A single slot, so slot 0 becomes fragmentContainer. If its type is not FrameLayout, this
        // cast throws.
        super(bindingComponent, root, 0,
                (FrameLayout) h(bindingComponent, root, 1, null)[0],
                null,null,null,null,null,null,null,null,null);
        this.fragmentContainer.setTag(null);
        root.setTag(a.k.g.a_2.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public boolean k(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, and other ids return false. A value of another type throws
        // ClassCastException.
        if (9 == variableId) {
            mActivity = (SwitchMainActivity) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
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
