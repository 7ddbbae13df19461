/*
 * Shows a list of EquipEntity rows in a RecyclerView by inflating layout_equip through data
 * binding and giving each row's binding the entity, its position and the adapter itself.
 * onCreateViewHolder stores each new binding on its holder and also in the shared binding field.
 * Because onBindViewHolder reads only the holder's copy, that field just holds the most recently
 * inflated row. Item ids are list positions, so an item's id changes when the list is reordered.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClickListener;

import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;

import java.util.List;

/**
 * 设备列表
 */

public class EquipAdapter extends RecyclerView.Adapter<EquipAdapter.EquipViewHolder> {
    /**
     * Kept by reference as passed in, so changes the caller makes to this list show after the
     * adapter is notified.
     */
    public final List<EquipEntity> equipments;
    public ViewDataBinding binding;
    public ClickListener listener;

    /**
     * context is accepted but not stored.
     */
    public EquipAdapter( Context context, List<EquipEntity> equipments) {

        this.equipments = equipments;
    }

    @Override
    public int getItemCount() {
        return equipments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it identifies an item only while the list order stays
        // the same.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EquipViewHolder holder, int position) {


        EquipEntity equip = equipments.get(position);

        // bind through the holder's own binding, not the last one created
        ViewDataBinding itemBinding = holder.binding;
        // data binding variable ids of layout_equip: 4 = equipment, 6 = position, 1 = adapter
        itemBinding.setVariable(4, equip);
        itemBinding.setVariable(6, position);
        // Passing the adapter as variable 1 lets the layout's binding expressions reach its public
        // members.
        itemBinding.setVariable(1, EquipAdapter.this);
        Log.d("TAGonBindViewHolder", equip.getEquipmentId() + "," + equip.getEquipmentSN() + "," + equip.getEquipmentName()+","
                +equip.getEquipment());


    }

    @NonNull
    @Override
    public EquipViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        // attachToRoot is false because the RecyclerView adds the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_equip, viewGroup, false);

        EquipViewHolder holder = new EquipViewHolder(binding.getRoot());
        // onBindViewHolder reads this field to bind the row, so it must be set before the holder
        // is returned.
        holder.binding = binding;

        return holder;

    }

    public static class EquipViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public EquipViewHolder(View view) {
            super(view);

        }
    }
}
