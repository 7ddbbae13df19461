/*
 * Holds the view references and the activity reference that both switch-main bindings share, so
 * callers can hold one type whichever subclass was built. SwitchMainBindingImpl fills every view
 * and wires the back button. SwitchMainBindingLandImpl fills only fragmentContainer. Both
 * implement setActivity, but only SwitchMainBindingImpl raises a property change and requests a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melderio.camera.view.activity.SwitchMainActivity;

/**
 * The view fields are final, but SwitchMainBindingLandImpl passes null for every view except
 * fragmentContainer. Code holding this type must null-check them.
 */
public abstract class SwitchMainBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;
    public final ImageView backButton;
    public final ImageView loadImage;
    public final LinearLayout progressLayout;
    public final RadioGroup radioGroup;
    public final RadioButton playRadio;
    public final RadioButton playedRadio;
    public final RadioButton setRadio;
    public final TextView titleText;
    public final View loadingOverlay;

    /**
     * SwitchMainBindingImpl reads this when the back button is clicked. SwitchMainBindingLandImpl
     * only stores it.
     */
    public SwitchMainActivity mActivity;

    public SwitchMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fragmentContainer, ImageView backButton, ImageView loadImage, LinearLayout progressLayout
            , RadioGroup radioGroup, RadioButton playRadio, RadioButton playedRadio, RadioButton setRadio
            , TextView titleText, View loadingOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.loadImage = loadImage;
        this.progressLayout = progressLayout;
        this.radioGroup = radioGroup;
        this.playRadio = playRadio;
        this.playedRadio = playedRadio;
        this.setRadio = setRadio;
        this.titleText = titleText;
        this.loadingOverlay = loadingOverlay;
    }

    public abstract void setActivity(SwitchMainActivity activity);

}
