/*
 * Declares the view references and the activity reference for the equipment screen's binding.
 * EquipmentBindingImpl fills them from its slot array and passes them up through this constructor.
 * That subclass also implements setActivity, and its click handler reads mActivity only when a
 * click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.camera.view.activity.EquipmentActivity;

public abstract class EquipmentBinding extends ViewDataBinding {

    public final ImageView headerAddImage;
    public final Group equipGroup;
    public final ImageView addImage;
    public final ImageView loadImage;
    public final LinearLayout progressLayout;
    public final RecyclerView equipRecycler;
    public final TextView progressText;
    public final View loadingOverlay;

    /**
     * Set through setActivity. The subclass's click handler reads it at click time and does
     * nothing while it is null.
     */
    public EquipmentActivity mActivity;

    /**
     * Every view field is final, so each reference is fixed once this runs. The subclass must pass
     * the views in exactly this parameter order.
     */
    public EquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView headerAddImage, FrameLayout addFrame, Group equipGroup, ImageView addImage
            , ImageView loadImage, LinearLayout progressLayout, RecyclerView equipRecycler
            , TextView titleText, TextView progressText, View loadingOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerAddImage = headerAddImage;
        this.equipGroup = equipGroup;
        this.addImage = addImage;
        this.loadImage = loadImage;
        this.progressLayout = progressLayout;
        this.equipRecycler = equipRecycler;
        this.progressText = progressText;
        this.loadingOverlay = loadingOverlay;
    }

    public abstract void setActivity(EquipmentActivity activity);
}
