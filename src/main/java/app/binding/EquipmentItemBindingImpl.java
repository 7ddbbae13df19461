/*
 * Binds one equipment list row from three variables: a position, an EquipAdapter and an
 * EquipEntity. setVariable stores each value, ORs in its dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits cover. Taps on the two images come back through onItemClick, which reads the current
 * position and adapter at tap time and forwards to the adapter's listener.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.entity.EquipEntity;

import app.adapter.EquipAdapter;
import app.listener.IndexedClickListener;

/**
 * Binds one equipment row: the entity's serial goes to nameText, its preview bytes go to
 * previewImage, and taps on the two images go to the adapter. Dirty bits are 0x1 for position, 0x2
 * for adapter, 0x4 for entity and 0x8 for the first bind.
 */
public class EquipmentItemBindingImpl extends EquipmentItemBinding implements IndexedClickListener.ClickCallback {

    /**
     * Slot 0 of the mapped array, the row's root layout.
     */
    public final RelativeLayout rootLayout;
    public final View.OnClickListener selectClickListener;
    public final View.OnClickListener deleteClickListener;

    /**
     * The initial -1 is replaced by 0x8 in the constructor.
     */
    public long dirtyFlags = -1;

    public EquipmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots with no id table: slot 0 is rootLayout, slot 1 nameText, and slots 2 and 3
        // the two images, in the order EquipmentItemBinding's constructor takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    private EquipmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[2], (ImageView) objects[3], (TextView) objects[1]);
        deleteImage.setTag(null);
        previewImage.setTag(null);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Keep these ids equal to the case labels in onItemClick: 1 deletes and 2 selects.
        selectClickListener = new IndexedClickListener(this, 2);
        deleteClickListener = new IndexedClickListener(this, 1);

        // Only the first-bind bit is set, so the first executeBindings attaches the listeners and
        // runs the entity branch even if no entity was given. With a null entity that leaves the
        // image alone and sets the text to null unless it is already empty.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int type, View view) {
        // Nothing happens for either id while no adapter is set. The position is whatever
        // setVariable last stored, so a reused row reports its newest position.
        switch (type) {
            case 1:
                Integer position = selectedPosition;
                EquipAdapter state = equipState;
                boolean success = state != null;
                if (success) {
                    // The delete path calls the two-argument onClick with false, while the select
                    // path below calls the one-argument form.
                    state.listener.onClick(position, false);
                }
                break;
            case 2:
                Integer pos = selectedPosition;
                EquipAdapter equipState = this.equipState;
                boolean success2 = equipState != null;
                if (success2) {
                    equipState.listener.onClick(pos);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setVariable during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        CharSequence equipMSN = null;
        EquipEntity entity = this.equipEntity;
        // 0xC is 0x4 (entity) or 0x8 (first bind). For example, after setVariable(4), dirty is
        // 0x4, so the entity views refresh but the listeners are not set again. A position-only
        // change (0x1) or adapter-only change (0x2) leaves every view untouched.
        boolean bindEntity = (dirty & 0xCL) != 0;
        if (bindEntity && entity != null) {
            equipMSN = entity.getEquipmentSN();
        }
        boolean firstBind = (dirty & 0x8) != 0;
        if (firstBind) {
            deleteImage.setOnClickListener(deleteClickListener);
            previewImage.setOnClickListener(selectClickListener);
        }
        if (bindEntity) {
            byte[] bytes = entity != null ? entity.getEquipmentPre() : null;
            ImageView imageView = previewImage;
            // With no bytes, the view keeps whatever bitmap and scale type it already had.
            if (bytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                boolean notNull = bitmap != null;
                if (notNull) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // If decoding fails, only the scale type changes and the previous bitmap
                    // stays.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            TextView textView = nameText;
            CharSequence oldValue = textView.getText();
            // Only touch the text when its contents really changed
            if (equipMSN != oldValue && (equipMSN != null || oldValue.length() != 0)) {
                if (equipMSN instanceof Spanned) {
                    if (equipMSN.equals(oldValue)) {
                        // This return ends executeBindings, which skips nothing only because the
                        // text is the last step. Any step added after this block would be missed
                        // whenever the text is unchanged.
                        return;
                    }
                } else {
                    boolean changed;
                    if ((equipMSN == null) != (oldValue == null)) {
                        changed = true;
                    } else if (equipMSN == null) {
                        changed = false;
                    } else if (equipMSN.length() != oldValue.length()) {
                        changed = true;
                    } else {
                        changed = false;
                        for (int i = 0; i < equipMSN.length(); i++) {
                            if (equipMSN.charAt(i) != oldValue.charAt(i)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                textView.setText(equipMSN);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 6, 1 and 4 map to bits 0x1, 0x2 and 0x4. Any other id returns false so the caller
        // knows it was not handled. A value of the wrong type throws ClassCastException at the
        // cast.
        if (6 == variableId) {
            selectedPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Observers are notified before the rebind is requested, and both steps happen after
            // the bit is set under the lock.
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (1 == variableId) {
            equipState = (EquipAdapter) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (4 == variableId) {
            equipEntity = (EquipEntity) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
