/*
 * Binds the information screen's layout without any data. The constructor maps the views into 22
 * slots, passes them to InformationBinding, sets one dirty bit and requests a rebind.
 * executeBindings() only clears the flags, so after the first pass hasPendingBindings() returns
 * false. setVariable accepts id 3 and rejects every other id.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.InformationActivity;

public class InformationBindingImpl extends InformationBinding {

    /**
     * Maps each layout id to its slot. For example, R.id.tex_xlh goes to slot 5, which the
     * constructor passes as xlhText and the base stores in tvSerialNumber.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    /**
     * Starts at -1 from the initializer and is overwritten with 0x2 in the constructor before any
     * other method runs.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_exit, 1);
        sViewsWithIds.put(R.id.tex_title, 2);
        sViewsWithIds.put(R.id.img_save, 3);
        sViewsWithIds.put(R.id.lay_information, 4);
        sViewsWithIds.put(R.id.tex_xlh, 5);
        sViewsWithIds.put(R.id.tex_yjbb, 6);
        sViewsWithIds.put(R.id.tex_rjbb, 7);
        sViewsWithIds.put(R.id.tex_sfbb, 8);
        sViewsWithIds.put(R.id.tex_fbsj, 9);
        sViewsWithIds.put(R.id.lay_gy, 10);
        sViewsWithIds.put(R.id.tex_version_name, 11);
        sViewsWithIds.put(R.id.lay_app, 12);
        sViewsWithIds.put(R.id.tex_app, 13);
        sViewsWithIds.put(R.id.lay_ser_po, 14);
        sViewsWithIds.put(R.id.tex_zhengce, 15);
        sViewsWithIds.put(R.id.lay_hot, 16);
        sViewsWithIds.put(R.id.tex_hot, 17);
        sViewsWithIds.put(R.id.lay_service, 18);
        sViewsWithIds.put(R.id.tex_service, 19);
        sViewsWithIds.put(R.id.lay_agreement, 20);
        sViewsWithIds.put(R.id.tex_agreement, 21);
    }

    public InformationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 22 slots cover index 0, the root, plus ids 1 through 21 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sViewsWithIds));
    }

    private InformationBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 20
        // (lay_agreement) comes third, and slot 10 (lay_gy) becomes aboutLayout. An index pointing
        // at a view of another type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (ImageView) bindings[3], (FrameLayout) bindings[20], (FrameLayout) bindings[12]
                , (LinearLayout) bindings[10], (FrameLayout) bindings[16], (LinearLayout) bindings[4]
                , (FrameLayout) bindings[14], (FrameLayout) bindings[18], (TextView) bindings[21]
                , (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[17]
                , (TextView) bindings[7], (TextView) bindings[19], (TextView) bindings[8]
                , (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[5]
                , (TextView) bindings[6], (TextView) bindings[15]);
        // Slot 0 is the root view, cast to LinearLayout. It is kept in this class because the base
        // class has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key, so the
        // binding can be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings() report true until executeBindings() clears it. executeBindings() only clears it, because this
            // layout attaches no listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 reports true. A non-InformationActivity object passed under that id throws
        // ClassCastException from the cast below.
        if (3 == variableId) {
            // the activity is only type-checked; this layout does not keep it
            InformationActivity activity = (InformationActivity) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a pass only has to clear the pending bits.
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
