/*
 * Binds the settings layout. mapBindings finds the LinearLayout root and 27 views by id and puts
 * each at the index listed in sViewsWithIds, and the private constructor casts them into
 * SettingBinding in its parameter order. The layout has no variables, so executeBindings only
 * clears the dirty flag and setVariable stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;

public class SettingBindingImpl extends SettingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 27 are given in the order the views are listed here; the constructor later
        // picks them by index, not in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_exit, 1);
        sViewsWithIds.put(R.id.tex_title, 2);
        sViewsWithIds.put(R.id.tex_save, 3);
        sViewsWithIds.put(R.id.lay_ordinary, 4);
        sViewsWithIds.put(R.id.tex_percentage_brightness, 5);
        sViewsWithIds.put(R.id.seek_percentage_brightness, 6);
        sViewsWithIds.put(R.id.tex_percentage_contrast, 7);
        sViewsWithIds.put(R.id.seek_percentage_contrast, 8);
        sViewsWithIds.put(R.id.tex_percentage_saturation, 9);
        sViewsWithIds.put(R.id.seek_percentage_saturation, 10);
        sViewsWithIds.put(R.id.tex_percentage_tonal, 11);
        sViewsWithIds.put(R.id.seek_percentage_tonal, 12);
        sViewsWithIds.put(R.id.tex_percentage_sharpness, 13);
        sViewsWithIds.put(R.id.seek_percentage_sharpness, 14);
        sViewsWithIds.put(R.id.btn_reset, 15);
        sViewsWithIds.put(R.id.lay_video_set, 16);
        sViewsWithIds.put(R.id.spinner_bianma, 17);
        sViewsWithIds.put(R.id.spinner_fenbianlv, 18);
        sViewsWithIds.put(R.id.lay_gaoji, 19);
        sViewsWithIds.put(R.id.spinner_day_night_mode, 20);
        sViewsWithIds.put(R.id.spinner_backlight_model, 21);
        sViewsWithIds.put(R.id.view_kdt, 22);
        sViewsWithIds.put(R.id.lay_kdt, 23);
        sViewsWithIds.put(R.id.switch_kdt, 24);
        sViewsWithIds.put(R.id.switch_reverse, 25);
        sViewsWithIds.put(R.id.lay_set_pwd, 26);
        sViewsWithIds.put(R.id.spinner_set_pwd, 27);
    }

    // views
    @NonNull
    public final LinearLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 plus the 27 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sViewsWithIds));
    }

    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the index listed above for its id, so the first argument is bindings[15]
        // (btn_reset), not bindings[1]. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[19]
                , (FrameLayout) bindings[23]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[26]
                , (LinearLayout) bindings[16]
                , (SeekBar) bindings[6]
                , (SeekBar) bindings[8]
                , (SeekBar) bindings[10]
                , (SeekBar) bindings[14]
                , (SeekBar) bindings[12]
                , (AppCompatSpinner) bindings[21]
                , (AppCompatSpinner) bindings[17]
                , (AppCompatSpinner) bindings[20]
                , (AppCompatSpinner) bindings[18]
                , (AppCompatSpinner) bindings[27]
                , (Switch) bindings[24]
                , (Switch) bindings[25]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[22]
        );
        // bindings[0] is always the root, which must be a LinearLayout for this cast to succeed.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root so DataBindingUtil can find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The first executeBindings call clears the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so no variable is ever rejected.
        boolean variableSet = true;
        return variableSet;
    }

}
