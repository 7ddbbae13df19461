/*
 * Declares the settings screen's binding base. The constructor takes the views in a fixed
 * positional order and stores each in a final field, and the fragment reference is left for the
 * subclass to assign.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melderio.camera.view.fragment.SetFragment;

/**
 * Holds the settings screen's five clickable frames, the kbjSwitch and the three row titles.
 * fragment is null until setFragment is called.
 */
public abstract class SetFragmentBinding extends ViewDataBinding {
    public final FrameLayout imageConfigLayout;
    public final FrameLayout seniorConfigLayout;
    public final FrameLayout videoConfigLayout;
    public final FrameLayout secondaryConfigLayout;
    public final FrameLayout tertiaryConfigLayout;
    /**
     * SetFragmentBindingImpl attaches no listener to this switch.
     */
    public final Switch kbjSwitch;
    public final TextView imageConfigText;
    public final TextView seniorConfigText;
    public final TextView videoConfigText;
    public final LinearLayout rootLayout;
    public SetFragment fragment;

    /**
     * Parameters are matched by position, not by name. The one called frameLayout fills
     * videoConfigLayout, the one called tertiary fills secondaryConfigLayout, and the one called
     * secondary fills tertiaryConfigLayout.
     */
    public SetFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout imageConfig, FrameLayout senior, FrameLayout frameLayout, FrameLayout tertiary, FrameLayout secondary, LinearLayout rootLayout, Switch kbjSwitch, TextView imageConfigText, TextView seniorConfigText, TextView videoConfigText) {
        super(bindingComponent, root, localFieldCount);
        this.imageConfigLayout = imageConfig;
        this.seniorConfigLayout = senior;
        this.videoConfigLayout = frameLayout;
        this.secondaryConfigLayout = tertiary;
        this.tertiaryConfigLayout = secondary;
        this.rootLayout = rootLayout;
        this.kbjSwitch = kbjSwitch;
        this.imageConfigText = imageConfigText;
        this.seniorConfigText = seniorConfigText;
        this.videoConfigText = videoConfigText;
    }

    public abstract void setFragment(SetFragment fragment);

}
