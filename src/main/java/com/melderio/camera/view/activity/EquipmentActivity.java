/*
 * Lists the devices saved through EquipDao and logs in to one when its row is tapped. A login
 * first ends any current NetSdk session. On success it opens SwitchMainActivity with the device's
 * sn, name and password. A loading overlay with an animation is shown meanwhile and hidden by a
 * TAG_VIEW_GONE message. That message is sent at once on success, and after 500 ms on failure,
 * when a toast asks for the device to be added again. The other adapter callback deletes a device
 * from the equipment table and from the list. NetSdk is initialised in onCreate and released in
 * onDestroy.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ClickListener;
import app.adapter.EquipAdapter;
import app.binding.EquipmentBinding;
import app.util.InstanceHolder;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.sqlite.EquipDao;

import java.util.ArrayList;

public class EquipmentActivity extends AppCompatActivity implements ClickListener {

    /**
     * Message code that hides the loading overlay. handleMessage ignores every other code.
     */
    public static final int TAG_VIEW_GONE = 256;
    public static final String TAG = "TAGEquipmentActivity";
    public EquipmentBinding activityDataBinding;
    public EquipDao equipDao;
    /**
     * Replaced in initView by the DAO result and then shared with the adapter. onRestart refills
     * it in place so the adapter keeps the same object.
     */
    public ArrayList<EquipEntity> list = new ArrayList<>();
    public EquipAdapter equipAdapter;
    /**
     * Taken from loadImage's background in onCreate. onClick starts it and the handler stops it.
     */
    public AnimationDrawable animation;

    /**
     * Opens SwitchLoginActivity without finishing this screen, so returning later runs onRestart,
     * which reloads the list.
     */
    public void startSwitchActivity() {
        Intent intent = new Intent(EquipmentActivity.this, SwitchLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's looper and may touch
     * views in handleMessage.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TAG_VIEW_GONE) {
                try {
                    animation.stop();
                    activityDataBinding.progressLayout.setVisibility(View.GONE);
                    activityDataBinding.loadingOverlay.setVisibility(View.GONE);
                    // obj is 1 after a successful login and 2 after a failed one, and only 2 shows
                    // the toast. A null obj would fail the unboxing and land in the catch below.
                    if ((Integer) msg.obj == 2) {
                        Toast.makeText(EquipmentActivity.this, "登录失败，请重新添加此设备!", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void initView() {
        // An adapter is created only when devices exist. With none, only the empty group is shown,
        // and onRestart creates the adapter later if needed.
        list = equipDao.getAllEquipment();
        if (list.size() > 0) {
            activityDataBinding.equipRecycler.setVisibility(View.VISIBLE);
            equipAdapter = new EquipAdapter(this, list);
            equipAdapter.listener = this;
            activityDataBinding.equipRecycler.setAdapter(equipAdapter);
            activityDataBinding.equipRecycler.setLayoutManager(new LinearLayoutManager(this));
        } else {
            activityDataBinding.equipGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the device at position by its equipmentSN and ignores isMore. delete returns the
     * number of rows removed, so 0 means nothing matched and a toast is shown. When the last
     * device goes, the list view is swapped for the empty group.
     */
    @Override
    public void onClick(int position, boolean isMore) {
        try {
            EquipEntity bean = list.get(position);
            String sn = bean.getEquipmentSN();
            if (equipDao.database.delete("equipment", "equipmentSN=?", new String[]{"" + sn}) > 0) {
                list.remove(bean);
                equipAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    activityDataBinding.equipRecycler.setVisibility(View.GONE);
                    activityDataBinding.equipGroup.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(EquipmentActivity.this, "删除失败!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared holder only if none exists yet.
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        activityDataBinding = DataBindingUtil.setContentView(EquipmentActivity.this, R.layout.activity_equipment);
        activityDataBinding.setActivity(EquipmentActivity.this);
        equipDao = new EquipDao(EquipmentActivity.this);
        // 初始化SDK
        NetSdk.nativeInit(EquipmentActivity.this);
        ViewHelper.setStatusBar(this);
        initView();
        // A half-transparent overlay lets the list show through while loading.
        activityDataBinding.loadingOverlay.setAlpha(0.5f);
        activityDataBinding.loadImage.setBackgroundResource(R.drawable.anim_jiazai);
        // The drawable is read after setBackgroundResource, so it is the animation just set.
        // onClick and the handler need it to be non-null.
        animation = (AnimationDrawable) activityDataBinding.loadImage.getBackground();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            //重启activity，刷新数据
            ArrayList<EquipEntity> allEquipment = equipDao.getAllEquipment();
            // Refilling the list instead of reassigning it keeps the object the adapter already
            // holds, so notifyDataSetChanged shows the new rows.
            list.clear();
            list.addAll(allEquipment);
            // The adapter is still null when the list was empty in onCreate.
            if (equipAdapter == null) {
                equipAdapter = new EquipAdapter(this, list);
                equipAdapter.listener = this;
                activityDataBinding.equipRecycler.setAdapter(equipAdapter);
                activityDataBinding.equipRecycler.setLayoutManager(new LinearLayoutManager(this));
            } else {
                equipAdapter.notifyDataSetChanged();
            }
            if (list != null && list.size() > 0) {
                activityDataBinding.equipRecycler.setVisibility(View.VISIBLE);
                activityDataBinding.equipGroup.setVisibility(View.GONE);
            } else {
                activityDataBinding.equipRecycler.setVisibility(View.GONE);
                activityDataBinding.equipGroup.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int position) {
        try {
            if (list != null && list.size() > 0) {
                EquipEntity equipEntity = list.get(position);
                // Any earlier session is closed first, so each login starts with no session.
                NetSdk.nativeLogout();
                // The stored name and password are the credentials. A positive result means
                // success.
                long login = NetSdk.nativeLogin(equipEntity.getEquipmentSN(), equipEntity.getEquipmentName(), equipEntity.getEquipmentPwd());
                animation.start();
                Message message = Message.obtain();
                message.what = TAG_VIEW_GONE;
                if (login > 0) {
                    activityDataBinding.progressText.setText("登录成功");
                    activityDataBinding.loadingOverlay.setVisibility(View.VISIBLE);
                    activityDataBinding.progressLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(EquipmentActivity.this, SwitchMainActivity.class);
                    intent.putExtra("sn", equipEntity.getEquipmentSN());
                    intent.putExtra("username", equipEntity.getEquipmentName());
                    intent.putExtra("password", equipEntity.getEquipmentPwd());
                    startActivity(intent);
                    message.obj = 1;
                    // Sent without delay, so the overlay is hidden as soon as the main thread
                    // handles the message, after this click returns.
                    handler.sendMessage(message);
                } else {
                    activityDataBinding.loadingOverlay.setVisibility(View.VISIBLE);
                    activityDataBinding.progressText.setText("加载中");
                    activityDataBinding.progressLayout.setVisibility(View.VISIBLE);
                    message.obj = 2;
                    // The 500 ms delay keeps the loading overlay visible briefly before it hides
                    // and the failure toast appears.
                    handler.sendMessageDelayed(message, 500);
                    Log.d(TAG, "getEquipmentId:" + equipEntity.getEquipmentId() + ",getEquipmentSN:" + equipEntity.getEquipmentSN() + ",getEquipmentName:" + equipEntity.getEquipmentName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with nativeInit in onCreate.
        NetSdk.nativeUninit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar styling each time the screen comes back to the foreground.
        ViewHelper.setStatusBar(this);
    }
}
