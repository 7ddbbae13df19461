package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and is set once in the constructor. There are no variables or
 * listeners.
 */
public abstract class InformationBinding extends ViewDataBinding {

    public final ImageView exitImage;
    public final ImageView saveImage;
    public final FrameLayout agreementLayout;
    public final FrameLayout appLayout;
    public final LinearLayout guideLayout;
    public final FrameLayout hotLayout;
    public final LinearLayout informationLayout;
    public final FrameLayout servicePoLayout;
    public final FrameLayout serviceLayout;
    public final TextView agreementText;
    public final TextView appText;
    public final TextView fbsjText;
    public final TextView hotText;
    public final TextView rjbbText;
    public final TextView serviceText;
    public final TextView sfbbText;
    public final TextView versionNameText;
    public final TextView xlhText;
    public final TextView yjbbText;
    public final TextView zhengceText;

    /**
     * Twenty-one views, twelve of them TextView and five FrameLayout. A swap between same-typed
     * arguments compiles but binds the wrong view, so callers must keep this order.
     */
    public InformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView exitImage
            , ImageView saveImage, FrameLayout agreementLayout, FrameLayout appLayout
            , LinearLayout guideLayout, FrameLayout hotLayout, LinearLayout informationLayout
            , FrameLayout servicePoLayout, FrameLayout serviceLayout, TextView agreementText
            , TextView appText, TextView fbsjText, TextView hotText, TextView rjbbText
            , TextView serviceText, TextView sfbbText, TextView titleText, TextView versionNameText
            , TextView xlhText, TextView yjbbText, TextView zhengceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitImage = exitImage;
        this.saveImage = saveImage;
        this.agreementLayout = agreementLayout;
        this.appLayout = appLayout;
        this.guideLayout = guideLayout;
        this.hotLayout = hotLayout;
        this.informationLayout = informationLayout;
        this.servicePoLayout = servicePoLayout;
        this.serviceLayout = serviceLayout;
        this.agreementText = agreementText;
        this.appText = appText;
        this.fbsjText = fbsjText;
        this.hotText = hotText;
        this.rjbbText = rjbbText;
        this.serviceText = serviceText;
        this.sfbbText = sfbbText;
        this.versionNameText = versionNameText;
        this.xlhText = xlhText;
        this.yjbbText = yjbbText;
        this.zhengceText = zhengceText;
    }

}
