/*
 * Maps a search row's layout into six slots, passes the image, inner layout and three text views
 * to SearchItemBinding, keeps the root LinearLayout itself and registers on the root view. No
 * variables are held, so executeBindings only clears the flag the constructor set, which
 * hasPendingBindings reads under the same lock.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melderio.camera.R;

public class SearchItemBindingImpl extends SearchItemBinding {

    /**
     * mapBindings uses this id-to-slot map to fill the array that the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor narrows it to 0x1 before the first rebind.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root and is not listed. The private constructor reads slots 1 to 5.
        sViewsWithIds.put(R.id.lin_login, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tex_ip, 3);
        sViewsWithIds.put(R.id.tex_hardware_version, 4);
        sViewsWithIds.put(R.id.tex_is_already, 5);
    }

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow SearchItemBinding's parameter order: slot 2 (image) first, then slots 1, 4,
        // 3 and 5.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[5]);
        // Slot 0 is the root, kept here because the superclass takes no parameter for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings() report true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns true even though nothing is stored, so callers never see a refusal.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a value from a variable.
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
