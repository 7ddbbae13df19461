/*
 * Binds the equipment screen. The constructor maps the inflated views into numbered slots, hands
 * them to EquipmentBinding and requests a rebind. Clicks on the add image and the header add image
 * each go through an IndexedClickListener carrying index 1 or 2. Both end in onItemClick, which
 * forwards to whatever activity setActivity last stored. dirtyFlags is the only state shared
 * between the setters and executeBindings(), and every access to it is under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedClickListener;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.EquipmentActivity;

public class EquipmentBindingImpl extends EquipmentBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps layout ids to slot indexes in the bindings array. For example, R.id.recycler_equip
     * lands in slot 5 and the constructor passes it on as equipRecycler.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener headerAddClickListener;
    public final View.OnClickListener addClickListener;
    public final ConstraintLayout rootLayout;

    /**
     * Field initializers run before the constructor body, so this -1 is always overwritten with
     * 0x2 before any other method can see it.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 0 to 2 (root, add image, header add image) are not listed. They are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.tex, 3);
        sViewsWithIds.put(R.id.fra_add, 4);
        sViewsWithIds.put(R.id.recycler_equip, 5);
        sViewsWithIds.put(R.id.group_equip_first, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.lay_pro, 8);
        sViewsWithIds.put(R.id.img_load, 9);
        sViewsWithIds.put(R.id.tex_pro, 10);
    }

    public EquipmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10, cover the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    private EquipmentBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 2 (header add image) comes first and slot 1 (add image) fourth.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (FrameLayout) bindings[4], (Group) bindings[6], (ImageView) bindings[1]
                , (ImageView) bindings[9], (LinearLayout) bindings[8], (RecyclerView) bindings[5]
                , (TextView) bindings[3], (TextView) bindings[10], (View) bindings[7]);
        this.headerAddImage.setTag(null);
        this.addImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Index 2 here and index 1 below are the case labels onItemClick switches on to tell the
        // two images apart.
        headerAddClickListener = new IndexedClickListener(this, 2);
        addClickListener = new IndexedClickListener(this, 1);
        synchronized(this) {
            // Bit 0x2 makes the first executeBindings() attach both listeners. No other code sets it.
            dirtyFlags = 0x2L;
        }
        // Schedules an executeBindings() pass, so the listeners get attached without the caller
        // binding by hand.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, which is the id setActivity notifies. Any other id returns false.
        // A non-EquipmentActivity object under id 2 throws ClassCastException.
        if (2 == variableId) {
            setActivity((EquipmentActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setActivity call during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction and one setActivity the flags are 0x3. 0x3 & 0x2 is nonzero,
        // so both listeners attach. A later setActivity leaves only 0x1, and 0x1 & 0x2 is 0, so
        // nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerAddImage.setOnClickListener(headerAddClickListener);
            this.addImage.setOnClickListener(addClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings() runs, and again after each
            // setActivity until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View clickedView){
        EquipmentActivity activity = null;
        // Both cases call startSwitchActivity, so either image opens the same screen. A click
        // before setActivity, or after it was given null, does nothing.
        switch (index){
            case 1:
                activity = mActivity;
                boolean notNullAdd = activity != null;

                if(notNullAdd){
                    activity.startSwitchActivity();
                }
                break;
            case 2:
                activity = mActivity;
                boolean notNullHeaderAdd = activity != null;

                if(notNullHeaderAdd){
                    activity.startSwitchActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setActivity (EquipmentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings() does not test 0x1. The listeners read mActivity only when a click happens.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that property 2 changed, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
