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

    public final ImageView imgExit;
    public final ImageView imgSave;
    public final FrameLayout layAgreement;
    public final FrameLayout layApp;
    public final LinearLayout ivServer;
    public final FrameLayout layHot;
    public final LinearLayout layMess;
    public final FrameLayout laySerPo;
    public final FrameLayout layService;
    public final TextView texX;
    public final TextView texA;
    public final TextView tvCompileDate;
    public final TextView texH;
    public final TextView tvSoftwareVersion;
    public final TextView texD;
    public final TextView tvAiVersion;
    public final TextView tvVersion;
    public final TextView tvSerialNumber;
    public final TextView tvHardwareVersion;
    public final TextView texS;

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
        this.imgExit = exitImage;
        this.imgSave = saveImage;
        this.layAgreement = agreementLayout;
        this.layApp = appLayout;
        this.ivServer = guideLayout;
        this.layHot = hotLayout;
        this.layMess = informationLayout;
        this.laySerPo = servicePoLayout;
        this.layService = serviceLayout;
        this.texX = agreementText;
        this.texA = appText;
        this.tvCompileDate = fbsjText;
        this.texH = hotText;
        this.tvSoftwareVersion = rjbbText;
        this.texD = serviceText;
        this.tvAiVersion = sfbbText;
        this.tvVersion = versionNameText;
        this.tvSerialNumber = xlhText;
        this.tvHardwareVersion = yjbbText;
        this.texS = zhengceText;
    }

}
