/*
 * Binds the service information layout. The constructor maps the root and eleven id-listed views
 * into twelve slots, hands the views to ServiceInfoBinding, sets bit 0x1 and requests a rebind.
 * executeBindings() only clears the flags, so this class sets no listeners or view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melderio.camera.R;

public class ServiceInfoBindingImpl extends ServiceInfoBinding {

    /**
     * Maps each layout id to its slot. For example, R.id.con_service_number goes to slot 8, which
     * is cast to ConstraintLayout and stored as serviceNumberLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    /**
     * The initial -1 is always overwritten with 0x1 by the constructor.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_exit, 1);
        sViewsWithIds.put(R.id.tex_title, 2);
        sViewsWithIds.put(R.id.img_save, 3);
        sViewsWithIds.put(R.id.lay_app_introduce, 4);
        sViewsWithIds.put(R.id.lay_service_policy, 5);
        sViewsWithIds.put(R.id.lay_else_hot, 6);
        sViewsWithIds.put(R.id.lay_else_service, 7);
        sViewsWithIds.put(R.id.con_service_number, 8);
        sViewsWithIds.put(R.id.tex_fw_title, 9);
        sViewsWithIds.put(R.id.tex_service_number, 10);
        sViewsWithIds.put(R.id.lay_agreement, 11);
    }

    public ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 for the root and 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8]
                , (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[11]
                , (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[10]
                , (TextView) bindings[2]);
        // Slot 0 is the root, kept here as rootLayout because the base class has no field for it.
        // Its tag is cleared after the cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Puts this binding on the root view under the library's dataBinding key, so it can be
        // found from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 0x1 makes hasPendingBindings() report true until executeBindings() clears it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
}
