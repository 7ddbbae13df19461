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
     * In ControlPanelLiteBinding only eleven fields are set: cbMute, cbRecord, chronometer,
     * rootView, imgEnum, imgPic, imgSc, enumLayout, recordLayout, rockerView and sfvShowPre. In
     * ControlPanelBindingImpl, imgEnum and enumLayout are null.
     */
    public final CheckBox cbMute;
    public final CheckBox cbRecord;
    public final Chronometer chronometer;
    public final View rootView;
    public final EditText edtNumber;
    public final FrameLayout yunLayout;
    public final ImageView imgBeiJia;
    public final ImageView imgBeiJian;
    public final ImageView imgEnum;
    public final ImageView imgJiaoJia;
    public final ImageView imgJiaoJian;
    public final ImageView imgPic;
    public final ImageView imgSc;
    public final ImageView imgYun;
    public final ImageView imgYunShow;
    public final LinearLayout controlLayout;
    public final LinearLayout enumLayout;
    public final LinearLayout framLayout;
    public final LinearLayout recordLayout;
    public final RecyclerView lunxunList;
    public final MyRockerView rockerView;
    public final MyRockerView rockerViewPortrait;
    public final SurfaceView sfvShowPre;
    public final FrameLayout spFram;
    public final TextView yjbbText;
    public final TextView texAdd;
    public final FrameLayout texBeiJia;
    public final FrameLayout texBeiJian;
    public final TextView texCall;
    public final TextView texDel;
    public final TextView texInitialize;
    public final FrameLayout texJiaoJia;
    public final FrameLayout texJiaoJian;
    public final TextView texLunxun;
    public final TextView texMode;
    public final TextView texYuzhi;

    /**
     * Fields follow the assignments below, not the parameter names. For example, imgBeiJia comes
     * from img_bei_jian, and yunLayout comes from lin_control.
     */
    public ControlPanelBinding(Object bindingComponent, View root, int localFieldCount, CheckBox che_audio, CheckBox che_enable, CheckBox che_type, Chronometer chronmoeter, View view16, EditText edt_preset_point, FrameLayout lin_control, ConstraintLayout fra_show, ImageView img_bei, ImageView img_bei_jian, ImageView img_bei_jia, ImageView img_enum, ImageView img_jiao, ImageView img_jiao_jia, ImageView img_jiao_jian, ImageView img_pic, ImageView img_sc, ImageView img_yun, ImageView img_yun_show, LinearLayout lin_all, LinearLayout lin_control2, LinearLayout lin_enum, LinearLayout lin_yuzhi, RelativeLayout linear_show, LinearLayout luping_lin, RecyclerView recycler_lunxun, ConstraintLayout rel_bei, RelativeLayout rel_flag, ConstraintLayout rel_jiao, MyRockerView rocker_view, MyRockerView rocker_view_cen, SurfaceView sfv_show_pre, FrameLayout sp_fram, TextView textView, TextView textView2, TextView textView3, FrameLayout textView4, FrameLayout textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, FrameLayout textView10, FrameLayout textView11, TextView textView12, TextView textView13, TextView textView14) {
        super(bindingComponent, root, localFieldCount);
        this.cbMute = che_audio;
        this.cbRecord = che_type;
        this.chronometer = chronmoeter;
        this.rootView = view16;
        this.edtNumber = edt_preset_point;
        this.yunLayout = lin_control;
        this.imgBeiJia = img_bei_jian;
        this.imgBeiJian = img_bei_jia;
        this.imgEnum = img_enum;
        this.imgJiaoJia = img_jiao_jia;
        this.imgJiaoJian = img_jiao_jian;
        this.imgPic = img_pic;
        this.imgSc = img_sc;
        this.imgYun = img_yun;
        this.imgYunShow = img_yun_show;
        this.controlLayout = lin_all;
        this.enumLayout = lin_control2;
        this.framLayout = lin_yuzhi;
        this.recordLayout = luping_lin;
        this.lunxunList = recycler_lunxun;
        this.rockerView = rocker_view;
        this.rockerViewPortrait = rocker_view_cen;
        this.sfvShowPre = sfv_show_pre;
        this.spFram = sp_fram;
        this.yjbbText = textView;
        this.texAdd = textView2;
        this.texBeiJia = textView4;
        this.texBeiJian = textView5;
        this.texCall = textView6;
        this.texDel = textView7;
        this.texInitialize = textView8;
        this.texJiaoJia = textView10;
        this.texJiaoJian = textView11;
        this.texLunxun = textView12;
        this.texMode = textView13;
        this.texYuzhi = textView14;
    }
}
