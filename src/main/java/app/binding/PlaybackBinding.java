/*
 * Holds final references to the playback screen's views, including a TimeRulerBar, for subclasses
 * to fill through one constructor that takes views by position. The constructor copies each
 * argument into its field once, and nothing here reads or modifies the views afterward.
 */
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
 * Holds the playback screen views. Each parameter is named after the field it sets, and a view
 * the layout lacks is passed as null. functionLayout and speedLayout are passed but not kept.
 */
public abstract class PlaybackBinding extends ViewDataBinding {

    /**
     * The four CheckBox fields take the first four arguments in order, so swapping two arguments
     * compiles and lands the wrong box in each field.
     */
    public final CheckBox audioCheckBox;
    public final CheckBox playCheckBox;
    public final CheckBox landPlayCheckBox;
    public final CheckBox recordCheckBox;
    public final Chronometer timerChronometer;
    public final ConstraintLayout controlsLayout;
    public final FrameLayout fraNext;
    public final FrameLayout fraOn;
    public final ImageView imgCaidan;
    /**
     * imgExitFin is typed FrameLayout, not ImageView, so callers must treat it as a container.
     */
    public final FrameLayout imgExitFin;
    public final ImageView imgPic;
    public final ImageView imgSc;
    public final ImageView speedFastImage;
    public final ImageView speedSlowImage;
    /**
     * lin and menuLayout are both LinearLayout and are set from separate parameters.
     */
    public final LinearLayout lin;
    public final LinearLayout menuLayout;
    public final LinearLayout recordLayout;
    public final SurfaceView surfaceView;
    public final TextView hintText;
    public final TextView speedText;
    public final TextView landSpeedText;
    public final TextView playTimeText;
    public final TimeRulerBar timeRuler;

    /**
     * Three parameters differ from their fields: chronmoeter sets timerChronometer,
     * controls_layout sets controlsLayout and timeRulerBar sets timeRuler. Several parameters
     * share a type (four CheckBox, five LinearLayout, four TextView), so only position decides
     * which field each view reaches.
     */
    public PlaybackBinding(Object bindingComponent, View root, int localFieldCount, CheckBox audioCheckBox, CheckBox playCheckBox, CheckBox landPlayCheckBox, CheckBox recordCheckBox, Chronometer chronmoeter, ConstraintLayout controls_layout, FrameLayout fraNext, FrameLayout fraOn, ImageView imgCaidan, FrameLayout imgExitFin, ImageView imgPic, ImageView imgSc, ImageView speedFastImage, ImageView speedSlowImage, LinearLayout lin, LinearLayout menuLayout, LinearLayout functionLayout, LinearLayout speedLayout, LinearLayout recordLayout, SurfaceView surfaceView, TextView hintText, TextView speedText, TextView landSpeedText, TextView playTimeText, TimeRulerBar timeRulerBar) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.audioCheckBox = audioCheckBox;
        this.playCheckBox = playCheckBox;
        this.landPlayCheckBox = landPlayCheckBox;
        this.recordCheckBox = recordCheckBox;
        this.timerChronometer = chronmoeter;
        this.controlsLayout = controls_layout;
        this.fraNext = fraNext;
        this.fraOn = fraOn;
        this.imgCaidan = imgCaidan;
        this.imgExitFin = imgExitFin;
        this.imgPic = imgPic;
        this.imgSc = imgSc;
        this.speedFastImage = speedFastImage;
        this.speedSlowImage = speedSlowImage;
        this.lin = lin;
        // menuLayout is given lin_enum and recordLayout luping_lin, whatever the
        // layout calls them.
        this.menuLayout = menuLayout;
        this.recordLayout = recordLayout;
        // surfaceView and timeRuler are stored like the rest, with no setup done on them here.
        this.surfaceView = surfaceView;
        this.hintText = hintText;
        this.speedText = speedText;
        this.landSpeedText = landSpeedText;
        this.playTimeText = playTimeText;
        this.timeRuler = timeRulerBar;
    }
}
