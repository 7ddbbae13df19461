/*
 * Binds the switch main layout. The constructor maps eleven slots, passes the views to
 * SwitchMainBinding, sets bit 0x2 and requests a rebind. The first executeBindings() pass takes
 * and clears the flags under the lock and attaches one IndexedClickListener to the back button. A
 * back click reaches onItemClick, which calls sendBroad() on the activity from setActivity, or
 * does nothing while it is null.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.listener.IndexedClickListener;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.SwitchMainActivity;

public class SwitchMainBindingImpl extends SwitchMainBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps ids to slots 2 to 10. Slot 0 (root) and slot 1 (back button) are not listed, and they
     * are the two views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener clickCallback;
    public final FrameLayout rootLayout;

    /**
     * The initial -1 is always replaced with 0x2 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tex_title, 2);
        sViewsWithIds.put(R.id.fragment, 3);
        sViewsWithIds.put(R.id.rad_group, 4);
        sViewsWithIds.put(R.id.rad_play, 5);
        sViewsWithIds.put(R.id.rad_played, 6);
        sViewsWithIds.put(R.id.rad_set, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.lay_pro, 9);
        sViewsWithIds.put(R.id.img_load, 10);
    }

    public SwitchMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private SwitchMainBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the base parameter order. Slot 3 (R.id.fragment) is passed first as
        // fragmentContainer, and slot 1 second as backButton.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3]
                , (ImageView) bindings[1], (ImageView) bindings[10], (LinearLayout) bindings[9]
                , (RadioGroup) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6]
                , (RadioButton) bindings[7], (TextView) bindings[2], (View) bindings[8]);
        this.backButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This listener is created before the flags are set, so executeBindings() never attaches a null
        // listener. onItemClick does not branch on the index.
        clickCallback = new IndexedClickListener(this, 1);
        synchronized(this) {
            // executeBindings() tests bit 0x2 to attach the back button listener. Only this constructor sets
            // that bit, so the listener is attached on the first pass only.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, matching the id setActivity notifies. A non-SwitchMainActivity
        // object under id 9 throws ClassCastException.
        if (9 == variableId) {
            setActivity((SwitchMainActivity) variable);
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
        // Example: construction plus setActivity gives 0x3, and 0x3 & 0x2 = 0x2, so the listener
        // attaches. A later setActivity leaves only 0x1, so that pass attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickCallback);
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
    public final void onItemClick(int position, View clickedView){
        SwitchMainActivity activity = mActivity;

        // A back click before setActivity, or after it was given null, does nothing.
        if(activity != null){
            activity.sendBroad();
        }
    }

    @Override
    public void setActivity (SwitchMainActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // executeBindings() does not test 0x1. The listener reads mActivity at click time, so nothing needs
            // re-attaching.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 9 changed, then schedules a rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
