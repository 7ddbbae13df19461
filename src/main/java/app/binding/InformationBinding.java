/*
 * Holds fixed references to the views of the information screen. InformationBindingImpl pulls them
 * from its slot array and passes them in parameter order. The class has no variables, listeners or
 * binding logic of its own; its only work is the constructor copying each parameter into a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InformationBinding extends ViewDataBinding {

    /**
     * Every field here is final and assigned once in the constructor, so the view references never
     * change after the binding is built.
     */
    public final ImageView imgExit;
    public final ImageView imgSave;
    public final FrameLayout layAgreement;
    public final FrameLayout layApp;
    public final LinearLayout aboutLayout;
    public final FrameLayout layHot;
    public final LinearLayout informationLayout;
    public final FrameLayout laySerPo;
    public final FrameLayout layService;
    public final TextView agreementText;
    public final TextView appText;
    public final TextView tvCompileDate;
    public final TextView hotText;
    public final TextView tvSoftwareVersion;
    public final TextView serviceText;
    public final TextView tvAiVersion;
    public final TextView tvVersion;
    public final TextView tvSerialNumber;
    public final TextView tvHardwareVersion;
    public final TextView policyText;

    /**
     * Several parameter names differ from the fields they fill. For example, fbsjText goes to
     * tvCompileDate and xlhText to tvSerialNumber, so match arguments by position when changing
     * the subclass call.
     */
    public InformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView exitImage
            , ImageView saveImage, FrameLayout agreementLayout, FrameLayout appLayout
            , LinearLayout aboutLayout, FrameLayout hotLayout, LinearLayout informationLayout
            , FrameLayout servicePoLayout, FrameLayout serviceLayout, TextView agreementText
            , TextView appText, TextView fbsjText, TextView hotText, TextView rjbbText
            , TextView serviceText, TextView sfbbText, TextView titleText, TextView versionNameText
            , TextView xlhText, TextView yjbbText, TextView zhengceText) {
        // super() has to run first in Java, so the fields are assigned only after the base binding
        // has taken the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgExit = exitImage;
        this.imgSave = saveImage;
        this.layAgreement = agreementLayout;
        this.layApp = appLayout;
        this.aboutLayout = aboutLayout;
        this.layHot = hotLayout;
        this.informationLayout = informationLayout;
        this.laySerPo = servicePoLayout;
        this.layService = serviceLayout;
        this.agreementText = agreementText;
        this.appText = appText;
        this.tvCompileDate = fbsjText;
        this.hotText = hotText;
        this.tvSoftwareVersion = rjbbText;
        this.serviceText = serviceText;
        this.tvAiVersion = sfbbText;
        this.tvVersion = versionNameText;
        this.tvSerialNumber = xlhText;
        this.tvHardwareVersion = yjbbText;
        this.policyText = zhengceText;
    }

}
