/*
 * Holds the three views of one equipment list row, plus public, non-final fields for the row's
 * entity, adapter and selected position. No code in this class assigns those three fields, so
 * whoever binds a row must set them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.EquipAdapter;

import com.melderio.camera.entity.EquipEntity;

public abstract class EquipmentItemBinding extends ViewDataBinding {

    public final ImageView deleteImage;
    public final ImageView previewImage;
    public final TextView nameText;

    public Integer selectedPosition;
    public EquipAdapter equipState;
    public EquipEntity equipEntity;

    public EquipmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView deleteImage, ImageView previewImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.previewImage = previewImage;
        this.nameText = nameText;
    }

}
