/*
 * Binds the landscape playback layout's views to the shared PlaybackBinding fields, with no
 * binding expressions. VIEW_IDS gives each of twelve view ids a slot from 1 to 12. mapBindings
 * fills a 13-slot array in which slot 0 is the root ConstraintLayout, and the private constructor
 * casts each slot into its super-constructor position, passing null where this layout has no
 * matching view. Construction sets dirty bit 0x1 and requests a rebind. executeBindings only
 * clears that bit, so hasPendingBindings returns false after the first pass.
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

public class PlaybackBindingLandImpl extends PlaybackBinding {

    /**
     * Keys are view ids and values are array slots. The slot count given to mapBindings (13) must
     * stay above the highest value here (12), since the array is indexed by these values.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sfv_show, 1);
        VIEW_IDS.put(R.id.luping_lin, 2);
        VIEW_IDS.put(R.id.chronmoeter, 3);
        VIEW_IDS.put(R.id.img_exit_fin, 4);
        VIEW_IDS.put(R.id.img_caidan, 5);
        VIEW_IDS.put(R.id.lin_enum, 6);
        VIEW_IDS.put(R.id.che_audio, 7);
        VIEW_IDS.put(R.id.che_voice, 8);
        VIEW_IDS.put(R.id.che_play, 9);
        VIEW_IDS.put(R.id.img_pic, 10);
        VIEW_IDS.put(R.id.tex_speed_h, 11);
        VIEW_IDS.put(R.id.time_bar, 12);
    }

    /**
     * Starts with all bits set, but the constructor replaces it with 0x1 before asking for the
     * first rebind.
     */
    public long mDirtyFlags = -1L;

    public PlaybackBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, VIEW_IDS));
    }

    private PlaybackBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the PlaybackBinding constructor, and null fills each position this
        // layout has no view for. For example, che_play (slot 9) takes the third CheckBox
        // position, while the second is null here; lin_enum (slot 6) fills a LinearLayout position
        // that VideoPlaybackBinding leaves null.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[7]
                , null
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[8]
                , (Chronometer) bindings[3]
                , (ConstraintLayout) bindings[0]
                , null
                , null
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[10]
                , null
                , null
                , null
                , null
                , (LinearLayout) bindings[6]
                , null
                , null
                , (LinearLayout) bindings[2]
                , (SurfaceView) bindings[1]
                , null
                , null
                , (TextView) bindings[11]
                , null
                , (TimeRulerBar) bindings[12]);
        // Clears the tag on this view after mapping, then tags the root with this binding so the
        // binding can be looked up from the view.
        this.controlsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this );
        synchronized (this) {
                this.mDirtyFlags = 0x1L;
        }
        // Bit 0x1 keeps hasPendingBindings true until the scheduled executeBindings pass has run.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This layout has no expressions, so a rebind has nothing to apply and only clears the
            // dirty bits.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }


}
