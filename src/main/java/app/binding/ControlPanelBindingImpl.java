/*
 * Binds the full control panel layout. A static table gives each view id a slot from 1 to 43,
 * mapBindings fills a 44-slot array from the inflated root, and the private constructor passes
 * those slots by position to ControlPanelBinding. No variables or expressions are bound, so the
 * only state is dirtyFlags: the constructor sets it to 0x1, executeBindings clears it, and
 * hasPendingBindings reports whether that clear has happened yet. Every read and write of
 * dirtyFlags in the constructor and methods is inside synchronized (this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.camera.R;
import com.melderio.camera.view.MyRockerView;

public class ControlPanelBindingImpl extends ControlPanelBinding {

    /**
     * Maps a layout view id to its slot in the array that mapBindings returns. Slot 0 is not
     * listed because the constructor reads objects[0] as rootView, and each objects[n] index in
     * the constructor must match the slot given to that id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initial -1 is replaced by 0x1 in the constructor before any rebind runs.
     */
    public long dirtyFlags = -1;

    static {
        // Slots must stay unique and below 44, the size passed to mapBindings. Adding slot 44
        // would need that size raised to 45.
        sViewsWithIds.put(R.id.linear_show, 1);
        sViewsWithIds.put(R.id.che_audio, 2);
        sViewsWithIds.put(R.id.che_type, 3);
        sViewsWithIds.put(R.id.che_voice, 4);
        sViewsWithIds.put(R.id.img_pic, 5);
        sViewsWithIds.put(R.id.img_sc, 6);
        sViewsWithIds.put(R.id.sfv_show_pre, 7);
        sViewsWithIds.put(R.id.luping_lin, 8);
        sViewsWithIds.put(R.id.chronmoeter, 9);
        sViewsWithIds.put(R.id.tex, 10);
        sViewsWithIds.put(R.id.lin_all, 11);
        sViewsWithIds.put(R.id.rocker_view, 12);
        sViewsWithIds.put(R.id.img_yun, 13);
        sViewsWithIds.put(R.id.edt_preset_point, 14);
        sViewsWithIds.put(R.id.sp_fram, 15);
        sViewsWithIds.put(R.id.tex_sp, 16);
        sViewsWithIds.put(R.id.rel_flag, 17);
        sViewsWithIds.put(R.id.tex_add, 18);
        sViewsWithIds.put(R.id.tex_call, 19);
        sViewsWithIds.put(R.id.tex_del, 20);
        sViewsWithIds.put(R.id.lin_yuzhi, 21);
        sViewsWithIds.put(R.id.tex_yuzhi, 22);
        sViewsWithIds.put(R.id.tex_lunxun, 23);
        sViewsWithIds.put(R.id.tex_initialize, 24);
        sViewsWithIds.put(R.id.recycler_lunxun, 25);
        sViewsWithIds.put(R.id.lin_xia, 26);
        sViewsWithIds.put(R.id.rel_bei, 27);
        sViewsWithIds.put(R.id.img_bei, 28);
        sViewsWithIds.put(R.id.tex_bei_jian, 29);
        sViewsWithIds.put(R.id.img_bei_jian, 30);
        sViewsWithIds.put(R.id.tex_bei, 31);
        sViewsWithIds.put(R.id.tex_bei_jia, 32);
        sViewsWithIds.put(R.id.img_bei_jia, 33);
        sViewsWithIds.put(R.id.rel_jiao, 34);
        sViewsWithIds.put(R.id.img_jiao, 35);
        sViewsWithIds.put(R.id.tex_jiao_jian, 36);
        sViewsWithIds.put(R.id.img_jiao_jian, 37);
        sViewsWithIds.put(R.id.tex_jiao, 38);
        sViewsWithIds.put(R.id.tex_jiao_jia, 39);
        sViewsWithIds.put(R.id.img_jiao_jia, 40);
        sViewsWithIds.put(R.id.rocker_view_cen, 41);
        sViewsWithIds.put(R.id.fra_all, 42);
        sViewsWithIds.put(R.id.img_yun_show, 43);
    }

    public ControlPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 44 is the highest slot, 43, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sViewsWithIds));
    }

    /**
     * Each slot is cast to its parameter's type, so a layout that puts a different view class
     * under one of these ids throws ClassCastException here. objects[3] (che_type) is the middle
     * of the three check boxes.
     */
    private ControlPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 2 to 4 become the three check boxes. Null is passed for fra_show, img_enum and
        // lin_enum, so imgEnum and enumLayout stay null with this layout.
        super(bindingComponent, root, 0, (CheckBox) objects[2], (CheckBox) objects[3], (CheckBox) objects[4], (Chronometer) objects[9], (View) objects[0], (EditText) objects[14], (FrameLayout) objects[42], null, (ImageView) objects[28], (ImageView) objects[33], (ImageView) objects[30], null, (ImageView) objects[35], (ImageView) objects[40], (ImageView) objects[37], (ImageView) objects[5], (ImageView) objects[6], (ImageView) objects[13], (ImageView) objects[43], (LinearLayout) objects[11], null, (LinearLayout) objects[26], (LinearLayout) objects[21], (RelativeLayout) objects[1], (LinearLayout) objects[8], (RecyclerView) objects[25], (ConstraintLayout) objects[27], (RelativeLayout) objects[17], (ConstraintLayout) objects[34], (MyRockerView) objects[12], (MyRockerView) objects[41], (SurfaceView) objects[7], (FrameLayout) objects[15], (TextView) objects[10], (TextView) objects[18], (TextView) objects[31], (FrameLayout) objects[32], (FrameLayout) objects[29], (TextView) objects[19], (TextView) objects[20], (TextView) objects[24], (TextView) objects[38], (FrameLayout) objects[39], (FrameLayout) objects[36], (TextView) objects[23], (TextView) objects[16], (TextView) objects[22]);

        // Clears only the plain tag of the slot-0 view. The next line stores this binding on root
        // under the library's dataBinding key, where DataBindingUtil can look it up.
        rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Setting the bit before requestRebind makes hasPendingBindings return true until the
        // scheduled executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole bind, since no view here takes its value from data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value or setting a dirty bit, so a set
        // variable never triggers a rebind.
        return true;
    }
}
