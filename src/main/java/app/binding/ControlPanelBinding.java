/*
 * Declares the shared view references for the control panel layouts, which two binding subclasses
 * fill from their own mapped view arrays. Each subclass passes its views by position to one
 * constructor and passes null for views its layout lacks, so which fields are null depends on
 * which subclass built the binding. Every field is final and set once, and nothing here reads or
 * changes the views.
 */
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

public abstract class ControlPanelBinding extends ViewDataBinding {

    /**
     * In ControlPanelLiteBinding only eleven fields are set: cbSound, cbRecord, chronometer,
     * rootView, imgEnum, imgPic, imgSc, enumLayout, recordLayout, rockerView and sfvShowPre. In
     * ControlPanelBindingImpl, imgEnum and enumLayout are null.
     */
    public final CheckBox cbSound;
    /**
     * cbRecord takes the che_voice argument, the third CheckBox parameter, while cbSound takes
     * che_audio, the first.
     */
    public final CheckBox cbRecord;
    public final Chronometer chronometer;
    public final View rootView;
    /**
     * edtNumber holds the view passed as edt_preset_point.
     */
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
    /**
     * controlLayout comes from lin_all and modeTabsLayout from lin_yuzhi, so these field names do
     * not follow the view ids.
     */
    public final LinearLayout controlLayout;
    public final LinearLayout enumLayout;
    public final LinearLayout modeTabsLayout;
    public final LinearLayout recordLayout;
    public final RecyclerView lunxunList;
    /**
     * rockerView holds rocker_view and rockerViewPortrait holds rocker_view_cen, both as
     * MyRockerView.
     */
    public final MyRockerView rockerView;
    public final MyRockerView rockerViewPortrait;
    public final SurfaceView sfvShowPre;
    public final FrameLayout spFram;
    /**
     * yjbbText holds the view passed as tex, and texMode holds tex_sp, so the tex-prefixed fields
     * do not line up with the parameters one to one.
     */
    public final TextView yjbbText;
    public final TextView texAdd;
    public final FrameLayout texBeiJia;
    public final FrameLayout texBeiJian;
    public final TextView texCall;
    public final TextView texDel;
    public final TextView texInitialize;
    public final FrameLayout texJiaoJia;
    public final FrameLayout texJiaoJian;
    /**
     * texLunxun is the tex_lunxun view, while lunxunList holds recycler_lunxun.
     */
    public final TextView texLunxun;
    public final TextView texMode;
    public final TextView texYuzhi;

    /**
     * Each parameter is named by the view id passed in that position. Fields follow the
     * assignments below; for example, yunLayout comes from fra_all.
     */
    public ControlPanelBinding(Object bindingComponent, View root, int localFieldCount, CheckBox che_audio, CheckBox che_type, CheckBox che_voice, Chronometer chronmoeter, View rootView, EditText edt_preset_point, FrameLayout fra_all, ConstraintLayout fra_show, ImageView img_bei, ImageView img_bei_jia, ImageView img_bei_jian, ImageView img_enum, ImageView img_jiao, ImageView img_jiao_jia, ImageView img_jiao_jian, ImageView img_pic, ImageView img_sc, ImageView img_yun, ImageView img_yun_show, LinearLayout lin_all, LinearLayout lin_enum, LinearLayout lin_xia, LinearLayout lin_yuzhi, RelativeLayout linear_show, LinearLayout luping_lin, RecyclerView recycler_lunxun, ConstraintLayout rel_bei, RelativeLayout rel_flag, ConstraintLayout rel_jiao, MyRockerView rocker_view, MyRockerView rocker_view_cen, SurfaceView sfv_show_pre, FrameLayout sp_fram, TextView tex, TextView tex_add, TextView tex_bei, FrameLayout tex_bei_jia, FrameLayout tex_bei_jian, TextView tex_call, TextView tex_del, TextView tex_initialize, TextView tex_jiao, FrameLayout tex_jiao_jia, FrameLayout tex_jiao_jian, TextView tex_lunxun, TextView tex_sp, TextView tex_yuzhi) {
        // ControlPanelBindingImpl and ControlPanelLiteBinding both pass 0 for localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.cbSound = che_audio;
        this.cbRecord = che_voice;
        this.chronometer = chronmoeter;
        // rootView is a separate argument from root: each subclass passes its objects[0] slot,
        // then calls setTag(null) on it after this constructor returns.
        this.rootView = rootView;
        this.edtNumber = edt_preset_point;
        this.yunLayout = fra_all;
        this.imgBeiJia = img_bei_jia;
        this.imgBeiJian = img_bei_jian;
        this.imgEnum = img_enum;
        this.imgJiaoJia = img_jiao_jia;
        this.imgJiaoJian = img_jiao_jian;
        this.imgPic = img_pic;
        this.imgSc = img_sc;
        this.imgYun = img_yun;
        this.imgYunShow = img_yun_show;
        this.controlLayout = lin_all;
        this.enumLayout = lin_enum;
        this.modeTabsLayout = lin_yuzhi;
        this.recordLayout = luping_lin;
        this.lunxunList = recycler_lunxun;
        this.rockerView = rocker_view;
        this.rockerViewPortrait = rocker_view_cen;
        this.sfvShowPre = sfv_show_pre;
        this.spFram = sp_fram;
        this.yjbbText = tex;
        this.texAdd = tex_add;
        this.texBeiJia = tex_bei_jia;
        this.texBeiJian = tex_bei_jian;
        this.texCall = tex_call;
        this.texDel = tex_del;
        this.texInitialize = tex_initialize;
        this.texJiaoJia = tex_jiao_jia;
        this.texJiaoJian = tex_jiao_jian;
        this.texLunxun = tex_lunxun;
        this.texMode = tex_sp;
        this.texYuzhi = tex_yuzhi;
    }
}
