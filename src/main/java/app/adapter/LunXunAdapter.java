/*
 * Lists LunXunEntity items, each row showing a name, a check box that mirrors isPlay and a
 * background chosen by isShow, and reports user actions through the shared clickListener. Each
 * bind installs a new LunXunCheckListener and LunXunClickListener that carry this adapter and the
 * row position. They forward check changes as onClick(position, isChecked) and row taps as
 * onClick(position), so the reported position is always the one from the row's latest bind.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClickListener;

import com.melderio.camera.R;
import com.melderio.camera.entity.LunXunEntity;

import java.util.List;

/**
 * 设备列表
 */

public class LunXunAdapter extends RecyclerView.Adapter<LunXunAdapter.LunXunViewHolder> {
    public final Context context;
    public final List<LunXunEntity> items;
    /**
     * Must be set before any row is tapped, because LunXunClickListener calls it without a null
     * check.
     */
    public ClickListener clickListener;

    public LunXunAdapter(Context context, List<LunXunEntity> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Position ids stay tied to an item only while the list order is unchanged.
        return position;
    }

    @Override
    public void onBindViewHolder( @NonNull LunXunViewHolder holder, int position) {

        LunXunEntity route = items.get(position);
        String name = route.getName();
        boolean play = route.isPlay();
        boolean show = route.isShow();
        holder.nameText.setText(name);
        // The box shows isPlay on every bind. The old listener is cleared first, so this write
        // reaches no listener of the position the row showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(play);

        // Every bind sets one of the two colours, so a recycled row never keeps the background of
        // the item it showed before.
        if (show){
            holder.itemLayout.setBackgroundColor(Color.parseColor("#CBCBCB"));
        }else {
            holder.itemLayout.setBackgroundColor(Color.WHITE);
        }

        // The new listener is attached only after setChecked above, so the state written during
        // binding is not reported as a user change.
        holder.checkBox.setOnCheckedChangeListener(new LunXunCheckListener(this, position));
        holder.itemLayout.setOnClickListener(new LunXunClickListener(this, position));


    }

    @Override
    public LunXunViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Inflated with the adapter's own context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lunxun, viewGroup, false);


        return new LunXunViewHolder(view);

    }

    public static class LunXunViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final CheckBox checkBox;
        public final RelativeLayout itemLayout;


        public LunXunViewHolder(View view) {
            super(view);
            // These ids must exist in item_lunxun; otherwise findViewById returns null and binding
            // fails on first use.
            nameText = view.findViewById(R.id.tex);
            checkBox = view.findViewById(R.id.che_bof);
            itemLayout = view.findViewById(R.id.layout);


        }
    }
}
