/*
 * Binds a nineteen-view playback layout to the shared PlaybackBinding fields, with no binding
 * expressions. VIEW_IDS assigns slots 1 to 19, and mapBindings fills a 20-slot array with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot into its super-constructor
 * position, passing null where this layout has no matching view. The only state is the dirty flag:
 * the constructor sets it to 0x1, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kubi.timeruler.TimeRulerBar;
import com.melderio.camera.R;

public class VideoPlaybackBinding extends PlaybackBinding {

    /**
     * Values run from 1 to 19, so the slot count of 20 given to mapBindings leaves room for slot 0
     * (the root) and every entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lin_function, 1);
        VIEW_IDS.put(R.id.che_audio, 2);
        VIEW_IDS.put(R.id.che_bofang, 3);
        VIEW_IDS.put(R.id.che_voice, 4);
        VIEW_IDS.put(R.id.img_pic, 5);
        VIEW_IDS.put(R.id.img_sc, 6);
        VIEW_IDS.put(R.id.lin, 7);
        VIEW_IDS.put(R.id.fra_on, 8);
        VIEW_IDS.put(R.id.tex_time, 9);
        VIEW_IDS.put(R.id.fra_next, 10);
        VIEW_IDS.put(R.id.tex_no, 11);
        VIEW_IDS.put(R.id.lin_speed, 12);
        VIEW_IDS.put(R.id.img_speed_slow, 13);
        VIEW_IDS.put(R.id.tex_speed, 14);
        VIEW_IDS.put(R.id.img_speed_fast, 15);
        VIEW_IDS.put(R.id.sfv_show, 16);
        VIEW_IDS.put(R.id.luping_lin, 17);
        VIEW_IDS.put(R.id.chronmoeter, 18);
        VIEW_IDS.put(R.id.time_bar, 19);
    }

    /**
     * Starts with all bits set, but the constructor replaces it with 0x1 before the first rebind
     * request.
     */
    public long mDirtyFlags = -1L;

    public VideoPlaybackBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, VIEW_IDS));
    }

    private VideoPlaybackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions differ from PlaybackBindingLandImpl. che_bofang (slot 3) takes the second
        // CheckBox position, which the landscape layout leaves null, and the third CheckBox
        // position stays null here. The speed views, tex_no and tex_time fill positions that are
        // null there, while the two positions that take img_caidan and img_exit_fin there are null
        // here.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , null
                , (CheckBox) bindings[4]
                , (Chronometer) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[8]
                , null
                , null
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[15]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[7]
                , null
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[17]
                , (SurfaceView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , null
                , (TextView) bindings[9]
                , (TimeRulerBar) bindings[19]);
        // Clears this view's tag after mapping, then tags the root with this binding so it can be
        // found from the view.
        this.controlsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        // Bit 0x1 keeps hasPendingBindings true until the scheduled pass runs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a rebind only clears the dirty bits.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and nothing is stored, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }


}
