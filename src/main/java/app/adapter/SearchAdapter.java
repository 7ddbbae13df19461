/*
 * Shows devices found by a search; each row has its hardware version, IPv4 address, an
 * already-added label and a checked or unchecked style. Two parallel lists drive it: devices and
 * checkedStates are read at the same index. The stored equipment list is loaded once from EquipDao
 * in the constructor and checked against each row's IP. Taps go through SearchClickListener to
 * clickListener with the row index. Any exception during a bind is caught and printed, which
 * leaves that row only partly updated.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClickListener;

import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.SearchEntity;
import com.melderio.camera.sqlite.EquipDao;

import java.util.List;

/**
 * 搜索到的设备列表
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    public final Context context;
    public final List<SearchEntity.DeviceListBean.ItemBean> devices;
    /**
     * Must hold at least as many entries as devices; a shorter list makes onBindViewHolder throw,
     * and the catch there hides it.
     */
    public final List<Boolean> checkedStates;
    public final List<EquipEntity> equips;
    public ClickListener clickListener;

    public SearchAdapter(Context context, List<SearchEntity.DeviceListBean.ItemBean> devices,
                         List<Boolean> checkedStates) {
        this.context = context;
        this.devices = devices;
        this.checkedStates = checkedStates;
        // Read once here, so equipment saved after this adapter is built does not affect the
        // already-added labels.
        this.equips = new EquipDao(context).getAllEquipment();
    }

    @Override
    public int getItemCount() {
        // A null device list is treated as empty, which gives zero rows.
        if (devices == null) {
            return 0;
        }
        return devices.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int i) {

        try {
            // A null entry here fails only when it is unboxed at the checked test below. By then
            // the texts and the label are already set, so only the style is skipped.
            Boolean checked = checkedStates.get(i);
            SearchEntity.DeviceListBean.ItemBean deviceModel = devices.get(i);
            SearchEntity.DeviceListBean.ItemBean.NetInterfaceBean.Ipv4ConfigBean ipv4Config = deviceModel.getNetInterface().getIpv4Config();
            holder.versionText.setText(deviceModel.getHardwareVersion());
            holder.ipText.setText(ipv4Config.getIp());
            holder.loginLayout.setOnClickListener(new SearchClickListener(this, i));//点击事件，选择该设备

            // The row's IP string is the value compared with each stored equipment's
            // getEquipmentSN.
            if (isEquipAdded(equips,ipv4Config.getIp())) {
                holder.alreadyText.setVisibility(View.VISIBLE);
            } else {
                holder.alreadyText.setVisibility(View.GONE);
            }

            // Both branches set the text colours and the icon, so a recycled row never keeps the
            // previous item's style.
            if (checked) {
                holder.ipText.setTextColor(Color.parseColor("#5CA0F5"));
                holder.versionText.setTextColor(Color.parseColor("#5CA0F5"));
                holder.statusIcon.setImageResource(R.mipmap.img_shebei2_02);
            } else {
                holder.ipText.setTextColor(Color.BLACK);
                holder.versionText.setTextColor(Color.parseColor("#CBCBCB"));
                holder.statusIcon.setImageResource(R.mipmap.img_shebei1_02);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // No parent is passed, so the root layout params from item_search are not applied when the
        // view is inflated.
        View view = View.inflate(context, R.layout.item_search, null);


        return new SearchViewHolder(view);

    }

    /**
     * Scans the list in order and returns true at the first equal value. A null list gives false.
     * A null sn never matches, and a stored entity with a null serial throws NullPointerException.
     */
    public boolean isEquipAdded(List<EquipEntity> equips,String sn) {
        if (equips == null) {
            return false;
        }
        for (int i = 0; i < equips.size(); i++) {
            EquipEntity equipEntity = equips.get(i);
            // String.equals is exact and case-sensitive, so "ABC" and "abc" do not match.
            if (equipEntity.getEquipmentSN().equals(sn)) {
                Log.d("ADAPTER", "sn:" + equipEntity.getEquipmentSN() + ",ip:" + sn);
                return true;
            }
        }
        return false;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {

        public final TextView ipText;//ip
        public final TextView alreadyText;//已添加
        public final TextView versionText;//硬件版本
        public final ImageView statusIcon;//图标
        public final LinearLayout loginLayout;

        public SearchViewHolder(View view) {
            super(view);
            loginLayout = view.findViewById(R.id.lin_login);
            ipText = view.findViewById(R.id.tex_ip);
            alreadyText = view.findViewById(R.id.tex_is_already);
            versionText = view.findViewById(R.id.tex_hardware_version);
            statusIcon = view.findViewById(R.id.img);

        }
    }
}
