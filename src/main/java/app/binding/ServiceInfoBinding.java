/*
 * Holds final references to the views of the service information screen, filled from
 * ServiceInfoBindingImpl's slot array. It declares no variable and no abstract setter, so this
 * binding carries nothing but the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceInfoBinding extends ViewDataBinding {

    public final ConstraintLayout serviceNumberLayout;
    public final ImageView exitImage;
    public final ImageView saveImage;
    public final LinearLayout agreementLayout;
    public final LinearLayout appIntroduceLayout;
    public final LinearLayout elseHotLayout;
    public final LinearLayout elseServiceLayout;
    public final LinearLayout servicePolicyLayout;
    public final TextView fwTitleText;
    public final TextView serviceNumberText;
    public final TextView titleText;

    /**
     * The first view parameter is the ConstraintLayout serviceNumberLayout, and the rest follow
     * field order. The subclass therefore passes slot 8 first.
     */
    public ServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout serviceNumberLayout
            , ImageView exitImage, ImageView saveImage, LinearLayout agreementLayout
            , LinearLayout appIntroduceLayout, LinearLayout elseHotLayout, LinearLayout elseServiceLayout
            , LinearLayout servicePolicyLayout, TextView fwTitleText, TextView serviceNumberText, TextView titleText) {
        // super() has to run first, so the fields are assigned only after the base binding has
        // been set up with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceNumberLayout = serviceNumberLayout;
        this.exitImage = exitImage;
        this.saveImage = saveImage;
        this.agreementLayout = agreementLayout;
        this.appIntroduceLayout = appIntroduceLayout;
        this.elseHotLayout = elseHotLayout;
        this.elseServiceLayout = elseServiceLayout;
        this.servicePolicyLayout = servicePolicyLayout;
        this.fwTitleText = fwTitleText;
        this.serviceNumberText = serviceNumberText;
        this.titleText = titleText;
    }
}
