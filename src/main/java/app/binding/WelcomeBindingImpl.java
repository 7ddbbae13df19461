/*
 * Binds the welcome layout. The constructor maps three slots, passes the button and the pager to
 * WelcomeBinding, sets bit 0x2 and requests a rebind. The first executeBindings() pass attaches an
 * IndexedClickListener to the start button. Each click then calls startMainActivity() on mActivity
 * if one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.listener.IndexedClickListener;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.WelcomeActivity;

public class WelcomeBindingImpl extends WelcomeBinding implements IndexedClickListener.ClickCallback {

    /**
     * Only the view pager is listed, at slot 2. Slot 0 (root) and slot 1 (start button) are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener clickCallback;
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the start button and the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]
                , (ViewPager) bindings[2]);
        this.startButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This listener is built before the flags are set, so executeBindings() never attaches a null listener.
        clickCallback = new IndexedClickListener(this, 1);
        synchronized(this) {
            // Bit 0x2 makes the first executeBindings() attach the start button listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, the same id setActivity notifies. A non-WelcomeActivity object
        // under that id throws ClassCastException.
        if (11 == variableId) {
            setActivity((WelcomeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setActivity during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: construction plus setActivity gives 0x3, and 0x3 & 0x2 is nonzero, so the
        // listener attaches once. Later passes see only 0x1 and attach nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View clickedView){
        WelcomeActivity activity = mActivity;
        boolean notNull = activity != null;

        // A click before setActivity, or after it was given null, does nothing.
        if(notNull){
            activity.startMainActivity();
        }
    }

    @Override
    public void setActivity (WelcomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings() does not test 0x1. The listener reads mActivity at click time.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 11 changed, then schedules a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
