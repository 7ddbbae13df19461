package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kubi.timeruler.TimeRulerBar;

/**
 * Holds the playback screen views. Fields are named by the assignments, not by the parameters:
 * nextImage is img_stop, stopImage is img_up, leftFrame is fra_fourth and rightFrame is
 * fra_second.
 */
public abstract class PlaybackBinding extends ViewDataBinding {

    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final Chronometer timerChronometer;
    public final ConstraintLayout controlsLayout;
    public final FrameLayout fraNext;
    public final FrameLayout fraOn;
    public final ImageView imgCaidan;
    public final FrameLayout imgExitFin;
    public final ImageView imgPic;
    public final ImageView imgSc;
    public final ImageView nextImage;
    public final ImageView stopImage;
    public final LinearLayout lin;
    public final LinearLayout bottomFrame;
    public final LinearLayout recordLayout;
    public final SurfaceView surfaceView;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView durationText;
    public final TimeRulerBar timeRuler;

    public PlaybackBinding(Object bindingComponent, View root, int localFieldCount, CheckBox che_chase_imu, CheckBox che_down, CheckBox che_lock, CheckBox che_smooth, Chronometer chronmoeter, ConstraintLayout controls_layout, FrameLayout fra_fourth, FrameLayout fra_second, ImageView img_center, FrameLayout fra_third, ImageView img_play, ImageView img_pause, ImageView img_stop, ImageView img_up, LinearLayout linearLayout5, LinearLayout lin_control, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linear_show, SurfaceView sfv_show_pre, TextView tex_time, TextView tex_date, TextView tex_hao, TextView tex_hao2, TimeRulerBar timeRulerBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstCheckBox = che_chase_imu;
        this.secondCheckBox = che_down;
        this.thirdCheckBox = che_lock;
        this.fourthCheckBox = che_smooth;
        this.timerChronometer = chronmoeter;
        this.controlsLayout = controls_layout;
        this.fraNext = fra_fourth;
        this.fraOn = fra_second;
        this.imgCaidan = img_center;
        this.imgExitFin = fra_third;
        this.imgPic = img_play;
        this.imgSc = img_pause;
        this.nextImage = img_stop;
        this.stopImage = img_up;
        this.lin = linearLayout5;
        // bottomFrame comes from lin_control and recordLayout from linear_show, whatever the
        // layout calls them.
        this.bottomFrame = lin_control;
        this.recordLayout = linear_show;
        this.surfaceView = sfv_show_pre;
        this.timeText = tex_time;
        this.dateText = tex_date;
        this.statusText = tex_hao;
        this.durationText = tex_hao2;
        this.timeRuler = timeRulerBar;
    }
}
