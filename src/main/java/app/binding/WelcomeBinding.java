/*
 * Holds the welcome screen's start button and view pager, plus the activity that
 * WelcomeBindingImpl's click handler calls. setActivity is left to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melderio.camera.view.activity.WelcomeActivity;

public abstract class WelcomeBinding extends ViewDataBinding {

    public final Button startButton;
    public final ViewPager viewPager;

    public WelcomeActivity mActivity;

    public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startButton
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(WelcomeActivity activity);

}
