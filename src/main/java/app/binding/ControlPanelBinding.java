package app.binding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.camera.view.MyRockerView;

/**
 * Shared field set for the full and lite control panel layouts. Each subclass fills only the views
 * its layout has, so code using this type must null-check by layout.
 */
public abstract class ControlPanelBinding extends ViewDataBinding {

    /**
     * In ControlPanelLiteBinding only eleven fields are set: audioCheckBox, typeCheckBox,
     * chronometer, rootView, leftImage, picImage, screenshotImage, controlLayout, lupingLayout,
     * rockerView and previewSurface. In ControlPanelBindingImpl, leftImage and controlLayout are
     * null.
     */
    public final CheckBox audioCheckBox;
    public final CheckBox typeCheckBox;
    public final Chronometer chronometer;
    public final View rootView;
    public final EditText presetPointEdit;
    public final FrameLayout allFrame;
    public final ImageView beiAddImage;
    public final ImageView beiSubImage;
    public final ImageView leftImage;
    public final ImageView jiaoAddImage;
    public final ImageView jiaoSubImage;
    public final ImageView picImage;
    public final ImageView screenshotImage;
    public final ImageView yunImage;
    public final ImageView yunShowImage;
    public final LinearLayout allLayout;
    public final LinearLayout controlLayout;
    public final LinearLayout showLayout;
    public final LinearLayout lupingLayout;
    public final RecyclerView lunxunRecycler;
    public final MyRockerView rockerView;
    public final MyRockerView centerRockerView;
    public final SurfaceView previewSurface;
    public final FrameLayout spFrame;
    public final TextView titleText;
    public final TextView addText;
    public final FrameLayout beiAddFrame;
    public final FrameLayout beiSubFrame;
    public final TextView callText;
    public final TextView deleteText;
    public final TextView initializeText;
    public final FrameLayout jiaoAddFrame;
    public final FrameLayout jiaoSubFrame;
    public final TextView lunxunText;
    public final TextView spText;
    public final TextView yuzhiText;

    /**
     * Fields follow the assignments below, not the parameter names. For example, beiAddImage comes
     * from img_bei_jian, and allFrame comes from lin_control.
     */
    public ControlPanelBinding(Object bindingComponent, View root, int localFieldCount, CheckBox che_audio, CheckBox che_enable, CheckBox che_type, Chronometer chronmoeter, View view16, EditText edt_preset_point, FrameLayout lin_control, ConstraintLayout fra_show, ImageView img_bei, ImageView img_bei_jian, ImageView img_bei_jia, ImageView img_enum, ImageView img_jiao, ImageView img_jiao_jia, ImageView img_jiao_jian, ImageView img_pic, ImageView img_sc, ImageView img_yun, ImageView img_yun_show, LinearLayout lin_all, LinearLayout lin_control2, LinearLayout lin_enum, LinearLayout lin_yuzhi, RelativeLayout linear_show, LinearLayout luping_lin, RecyclerView recycler_lunxun, ConstraintLayout rel_bei, RelativeLayout rel_flag, ConstraintLayout rel_jiao, MyRockerView rocker_view, MyRockerView rocker_view_cen, SurfaceView sfv_show_pre, FrameLayout sp_fram, TextView textView, TextView textView2, TextView textView3, FrameLayout textView4, FrameLayout textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, FrameLayout textView10, FrameLayout textView11, TextView textView12, TextView textView13, TextView textView14) {
        super(bindingComponent, root, localFieldCount);
        this.audioCheckBox = che_audio;
        this.typeCheckBox = che_type;
        this.chronometer = chronmoeter;
        this.rootView = view16;
        this.presetPointEdit = edt_preset_point;
        this.allFrame = lin_control;
        this.beiAddImage = img_bei_jian;
        this.beiSubImage = img_bei_jia;
        this.leftImage = img_enum;
        this.jiaoAddImage = img_jiao_jia;
        this.jiaoSubImage = img_jiao_jian;
        this.picImage = img_pic;
        this.screenshotImage = img_sc;
        this.yunImage = img_yun;
        this.yunShowImage = img_yun_show;
        this.allLayout = lin_all;
        this.controlLayout = lin_control2;
        this.showLayout = lin_yuzhi;
        this.lupingLayout = luping_lin;
        this.lunxunRecycler = recycler_lunxun;
        this.rockerView = rocker_view;
        this.centerRockerView = rocker_view_cen;
        this.previewSurface = sfv_show_pre;
        this.spFrame = sp_fram;
        this.titleText = textView;
        this.addText = textView2;
        this.beiAddFrame = textView4;
        this.beiSubFrame = textView5;
        this.callText = textView6;
        this.deleteText = textView7;
        this.initializeText = textView8;
        this.jiaoAddFrame = textView10;
        this.jiaoSubFrame = textView11;
        this.lunxunText = textView12;
        this.spText = textView13;
        this.yuzhiText = textView14;
    }
}
