/*
 * Shows the devices found on the local network, handed over as a SearchEntity in the "bean" extra,
 * as a single-choice list sorted by IPv4 address. Tapping a row makes it the only checked row and
 * opens a centred login popup. Its login button passes that row's IP address and the typed name
 * and password to NetSdk.nativeLogin. On success the same three values go to SwitchMainActivity
 * and this screen finishes. onCreate sets the binding and initialises NetSdk before initViews
 * builds the list, the popup and its input fields once.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ClickListener;
import app.adapter.SearchAdapter;
import app.binding.RecyclerBinding;
import app.util.CharacterLengthFilter;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

//局域网搜索到的设备条目
public class DataActivity extends AppCompatActivity implements ClickListener, View.OnClickListener {

    public static final String TAG = "TAGDataActivity";
    public RecyclerBinding activityDataBinding;//recycler_view布局对象
    public SearchAdapter searchAdapter;//Search适配器对象
    /**
     * One flag per device row, in list order. It exists only when devices were received, and
     * onClick keeps exactly one entry true.
     */
    public ArrayList<Boolean> checkedStates;//条目选中状态集合
    public SearchEntity bean;//获取到的局域网内所有设备集合
    public EditText edtName, edtPwd;//登录布局(用户名，密码)
    public TextView texLogin;//登录按钮
    /**
     * Built once in initViews and shared by every row. It stays null when no device was received,
     * and in that case no adapter is created to open it.
     */
    public PopupWindow popupWindow;//适配器子按钮弹出框

    /**
     * With no extra, or an extra holding no devices, this shows a toast and a count of 0 and
     * creates neither the adapter nor the popup. Otherwise the count is shown in brackets, e.g.
     * "(3)" for three devices, and the list is sorted before the adapter sees it, so row positions
     * follow the sorted order.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        Intent intent = getIntent();
        bean = (SearchEntity) intent.getSerializableExtra("bean");
        Log.d(TAG, "bean:" + bean);
        // The null test comes first, so getDeviceList is never called on a missing extra.
        if (bean == null || bean.getDeviceList().getItem().size() <= 0) {
            Toast.makeText(this, "获取设备失败!", Toast.LENGTH_SHORT).show();
            activityDataBinding.countText.setText("0");
        } else {
            // Every row starts unchecked, and the list is sized to match the device count.
            checkedStates = new ArrayList<>();
            for (int i = 0; i < bean.getDeviceList().getItem().size(); i++) {
                checkedStates.add(false);
            }
            activityDataBinding.countText.setText("(" + bean.getDeviceList().getItem().size() + ")");
            // The four passes below sort by IP numerically. The first orders by first octet. Each
            // later pass swaps neighbours only within runs that agree on all earlier octets, and
            // the earlier passes have already made those runs contiguous. An address with a
            // non-numeric octet makes parseInt throw, which ends initViews and is logged by
            // onCreate.
            List<SearchEntity.DeviceListBean.ItemBean> item = bean.getDeviceList().getItem();
            //ip排序(从小到大)
            for (int i = 0; i < item.size(); i++)
                for (int j = 0; j < item.size() - 1; j++)
                    if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) > Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[0])) {
                        // Each pass is a bubble sort: item.size() rounds of adjacent swaps are
                        // enough to move every element into place.
                        SearchEntity.DeviceListBean.ItemBean temp = item.get(j);
                        item.set(j, item.get(j + 1));
                        item.set(j + 1, temp);
                    }
            //ip排序(从小到大)
            for (int i = 0; i < item.size(); i++)
                for (int j = 0; j < item.size() - 1; j++) {
                    if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[0]))
                        if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[1]) > Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[1])) {
                            SearchEntity.DeviceListBean.ItemBean temp = item.get(j);
                            item.set(j, item.get(j + 1));
                            item.set(j + 1, temp);
                        }
                }
            //ip排序(从小到大)
            for (int i = 0; i < item.size(); i++)
                for (int j = 0; j < item.size() - 1; j++) {
                    // This pass and the last match neighbours on all preceding octets and order
                    // them by the next one.
                    if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) && Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[1]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[1]))
                        if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[2]) > Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[2])) {
                            SearchEntity.DeviceListBean.ItemBean temp = item.get(j);
                            item.set(j, item.get(j + 1));
                            item.set(j + 1, temp);
                        }
                }
            //ip排序(从小到大)
            for (int i = 0; i < item.size(); i++)
                for (int j = 0; j < item.size() - 1; j++) {
                    if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[0]) && Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[1]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[1]) && Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[2]) == Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[2]))
                        if (Integer.parseInt(item.get(j).getNetInterface().getIpv4Config().getIp().split("\\.")[3]) > Integer.parseInt(item.get(j + 1).getNetInterface().getIpv4Config().getIp().split("\\.")[3])) {
                            SearchEntity.DeviceListBean.ItemBean temp = item.get(j);
                            item.set(j, item.get(j + 1));
                            item.set(j + 1, temp);
                        }
                }
            // The adapter gets the sorted list and the shared checkedStates, and reports row taps
            // back through clickListener to onClick(int).
            searchAdapter = new SearchAdapter(this, item, checkedStates);
            searchAdapter.clickListener = this;
            activityDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            activityDataBinding.recyclerView.setAdapter(searchAdapter);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent because the popup hosts it. The fields are kept in members
            // so the row listener can read them when the login button is pressed.
            final View view = inflater.inflate(R.layout.layout_login, null);
            edtName = view.findViewById(R.id.edt_name);
            edtPwd = view.findViewById(R.id.edt_pwd);
            texLogin = view.findViewById(R.id.tex_login);
            CheckBox showPasswordCheck = view.findViewById(R.id.che_pwd);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable so the popup's EditText fields can take keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            //父控件隐藏时输入框清空
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    edtName.setText("");
                    edtPwd.setText("");
                }
            });
            ViewHelper.disableCopyPaste(edtName);
            ViewHelper.disableCopyPaste(edtPwd);
            edtName.setFilters(new InputFilter[]{new CharacterLengthFilter(32)});
            edtPwd.setFilters(new InputFilter[]{new CharacterLengthFilter(16)});
            edtName.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //设置显示密码或隐藏密码
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                }
            });
        }
    }

    //Adapter监听
    @Override
    public void onClick(final int position) {
        // Rebuilding all flags as false before setting one keeps the selection single. For
        // example, tapping row 2 after row 0 leaves only index 2 true.
        checkedStates.clear();
        for (int i = 0; i < bean.getDeviceList().getItem().size(); i++) {
            checkedStates.add(false);
        }
        checkedStates.set(position, true);
        // A full refresh redraws every row, so the previously checked row is cleared as well.
        searchAdapter.notifyDataSetChanged();
        //显示PopupWindow准备登录
        // The anchor must be a view of this window, so the popup gets its token.
        popupWindow.showAtLocation(activityDataBinding.getRoot(), Gravity.CENTER, 0, 0);
        // The listener is replaced on each tap so that it captures the latest position. The popup
        // and its button are shared by all rows.
        texLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sn holds the device's IPv4 address. This is the value nativeLogin and
                // SwitchMainActivity receive.
                String sn = bean.getDeviceList().getItem().get(position).getNetInterface().getIpv4Config().getIp();
                String username = edtName.getText().toString();
                String password = edtPwd.getText().toString();
                // A positive result counts as a successful login. Zero or a negative result leaves
                // the popup open and shows an error toast.
                long loginResult = NetSdk.nativeLogin(sn, username, password);
                if (loginResult > 0) {
                    Intent intent = new Intent(DataActivity.this, SwitchMainActivity.class);
                    intent.putExtra("sn", sn);
                    intent.putExtra("username", username);
                    intent.putExtra("password", password);
                    startActivity(intent);
                    // Finishing removes this list from the back stack, so going back from
                    // SwitchMainActivity does not return here.
                    finish();
                } else {
                    Toast.makeText(DataActivity.this, "用户名或密码错误!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(int position, boolean isState) {
    }

    @Override
    public void onClick(View view) {
        // Only the exit image is handled. Clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.img_exit: {
                finish();
                break;
            }
        }
    }

    /**
     * The binding must exist before initViews touches its views. Setup errors are logged rather
     * than rethrown, so the screen still opens, possibly with an empty list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //RecyclerBinding
        activityDataBinding = DataBindingUtil.setContentView(DataActivity.this, R.layout.activity_data);
        //NetSdk初始化
        NetSdk.nativeInit(DataActivity.this);
        try {
            ViewHelper.setStatusBar(this);
            activityDataBinding.exitImage.setOnClickListener(this);
            //界面初始化
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error message:" + e.getMessage());
        }
    }

    /**
     * Reapplies the status bar styling each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(this);
    }
}
