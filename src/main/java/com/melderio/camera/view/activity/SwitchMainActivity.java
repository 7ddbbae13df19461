/*
 * Hosts the main screen for a device or a tourist session and swaps a play, record or settings
 * fragment into R.id.fragment according to the static flag. For a device, onCreate parses the
 * native config, saves the credentials, syncs the local device database and gathers encoder MIME
 * types; then in portrait initPortrait wires the radio tabs. Every tab change goes through
 * setView, which posts VIEW_CHANGE_START to the static handler to show the loading overlay and
 * lock the tabs; in this class VIEW_CHANGE_END is sent only when the switch fails. The binding,
 * handler, animation and flag are static, so the handler always works on the binding assigned
 * last. Orientation changes rebuild the layout and show the current page again.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import app.binding.SwitchMainBinding;
import app.util.PrefsManager;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.EquipmentEntity;
import com.melderio.camera.service.MyService;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.fragment.PlayFragment;
import com.melderio.camera.view.fragment.RecordFragment;
import com.melderio.camera.view.fragment.SetFragment;
import com.melderio.camera.view.fragment.TouristsFragment;

import java.util.HashMap;

public class SwitchMainActivity extends AppCompatActivity {
    /**
     * Built in getInfor from the intent and the device config; stays null for tourists and is
     * handed to every fragment.
     */
    public EquipEntity equipEntity;
    @SuppressLint("StaticFieldLeak")
    public static SwitchMainBinding activityDataBinding;
    public static final String TAG = "TAGSwitchMainActivity";
    public EquipDao equipDao;
    /**
     * Parsed from the native config in getInfor; null for tourists or when parsing fails.
     */
    public EquipmentEntity equipmentEntity;
    /**
     * Current page: 1 play, 2 record, 3 settings. Because it is static it would outlive an
     * instance, so onCreate resets it to 1.
     */
    public static int flag = 1;
    /**
     * Key and value are both the MIME type, so the map works as a set of encodable types. It is
     * filled by getPlayType and stays null for tourists.
     */
    public HashMap<String, String> mEncoderInfos;
    /**
     * Set by VIEW_CHANGE_START; VIEW_CHANGE_END depends on a START having set it first.
     */
    public static AnimationDrawable animation;
    public PlayFragment.EquipReceiver equipReceiver;
    public boolean tourists;
    public TouristsFragment.TouristsReceiver touristsReceiver;
    public static final int VIEW_CHANGE_START = 0x100;
    public static final int VIEW_CHANGE_END = 0x200;

    // Perform view changes, including: button enabling, small loading circle
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIEW_CHANGE_START:
                    boolean isPor = (boolean) msg.obj;
                    if (!isPor)
                        return;
                    activityDataBinding.loadingOverlay.setAlpha(0.5F);
                    // getBackground is cast to AnimationDrawable, which needs anim_jiazai to be an
                    // animation-list drawable.
                    activityDataBinding.loadImage.setBackgroundResource(R.drawable.anim_jiazai);
                    animation = (AnimationDrawable) activityDataBinding.loadImage.getBackground();
                    animation.start();
                    activityDataBinding.loadingOverlay.setVisibility(View.VISIBLE);
                    activityDataBinding.progressLayout.setVisibility(View.VISIBLE);
                    // The tabs stay disabled while loading, so the user cannot start a second
                    // switch until END arrives.
                    activityDataBinding.playRadio.setEnabled(false);
                    activityDataBinding.playedRadio.setEnabled(false);
                    activityDataBinding.setRadio.setEnabled(false);
                    break;
                case VIEW_CHANGE_END:
                    boolean isPortrait = (boolean) msg.obj;
                    if (!isPortrait)
                        return;
                    // END restores what START changed: it stops the animation, hides both layers
                    // and re-enables the tabs.
                    animation.stop();
                    activityDataBinding.loadingOverlay.setVisibility(View.GONE);
                    activityDataBinding.progressLayout.setVisibility(View.GONE);
                    activityDataBinding.playRadio.setEnabled(true);
                    activityDataBinding.playedRadio.setEnabled(true);
                    activityDataBinding.setRadio.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * @param viewFlag Switch view parameters
     */
    public void setView(int viewFlag) {
        try {
            // Perform a view change
            Message message = Message.obtain();
            // sendMessage only queues the message, so the overlay appears after setView returns,
            // not before the transaction below.
            message.what = VIEW_CHANGE_START;
            message.obj = isPor();
            handler.sendMessage(message);
            FragmentTransaction beginTransaction;
            if (viewFlag == 1) {
                if (tourists) {
                    beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.replace(R.id.fragment, new TouristsFragment(SwitchMainActivity.this));
                } else {
                    beginTransaction = getSupportFragmentManager().beginTransaction();
                    // Needs getInfor to have filled equipmentEntity. If it failed, the null
                    // dereference is caught below, no fragment is shown and the loading ends.
                    beginTransaction.replace(R.id.fragment, new PlayFragment(SwitchMainActivity.this, equipEntity, equipmentEntity.getHardwareVersion(), mEncoderInfos));
                }
            } else if (viewFlag == 2) {
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.fragment, new RecordFragment(equipEntity, mEncoderInfos, tourists));
            } else if (viewFlag == 3) {
                beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.fragment, new SetFragment(equipEntity, tourists));
            } else {
                // Any other value commits nothing, though the start message has already been
                // posted.
                beginTransaction = null;
            }
            if (beginTransaction != null) {
                // commit is asynchronous; the fragment is attached later on the main thread.
                beginTransaction.commit();
            }
            // When called from the tab listener, the button is already checked, so
            // setChecked(true) changes nothing and does not fire the listener again.
            if (isPor()) {
                // In portrait
                setSwitCheck(viewFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "switch main error message:" + e.getMessage());
            // No fragment will end the loading that the start message began.
            handler.sendMessage(Message.obtain(handler, VIEW_CHANGE_END, isPor()));
        }
        Log.d(TAG, "选择了页面-flag:" + viewFlag);
    }

    /**
     * Get device-related information
     */
    private void getInfor() {
        try {
            // Every step below depends on this parse; any exception skips the rest and leaves
            // later fields null.
            equipmentEntity = new Gson().fromJson(NetSdk.nativeGetConfig(-1, 1, false), EquipmentEntity.class);
            // Get the serial number of the device
            String sn = getIntent().getStringExtra("sn");
            // Get the device username, password and userId
            String username = getIntent().getStringExtra("username");
            String password = getIntent().getStringExtra("password");
            // Credentials come from the intent extras and are stored before the device record is
            // touched.
            PrefsManager.getInstance(this, "userInfo").put("user", username);
            PrefsManager.getInstance(this, "userInfo").put("nowPassword", password);
            equipEntity = new EquipEntity(1, equipmentEntity.getHardwareVersion(), sn, username, password, null);
            // Add the device to the internal database
            boolean added = equipDao.addEquipment(equipEntity);
            // Query, if it already exists, update the password
            EquipEntity bySerialNumber = equipDao.findBySerialNumber(equipEntity);
            if (!added) {// Failed to add, indicating that you already have a device, updating the password operation
                equipDao.updateNameAndPassword(bySerialNumber, username, password);
            }
            //  Store the deviceid in the user info
            PrefsManager.getInstance(this, "userInfo").put("userId", bySerialNumber.getEquipmentId());
        } catch (Exception e) {
            // Errors are only printed. The caller carries on, and setView's catch deals with a
            // null equipmentEntity.
            e.printStackTrace();
        }
    }

    private void getPlayType() {
        // Codecs are scanned from last to first and only encoders count. A MIME type offered by
        // several encoders is stored once, because the key repeats.
        mEncoderInfos = new HashMap<>();
        for (int i = MediaCodecList.getCodecCount() - 1; i >= 0; i--) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            // Judging encoders only
            if (codecInfo.isEncoder()) {
                for (String mimeType : codecInfo.getSupportedTypes()) {
                    try {
                        mEncoderInfos.put(mimeType, mimeType);
                        // getCapabilitiesForType may throw IllegalArgumentException. The put has
                        // already run, so the type stays recorded even then.
                        Log.d(TAG, "t:" + mimeType + ",type:" + codecInfo.getCapabilitiesForType(mimeType));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Radiobt button listener
    private void initPortrait() {
        // Setting up tab in portrait
        // Default viewing page
        activityDataBinding.radioGroup.setOnCheckedChangeListener((radioGroup, selId) -> {
            // Each case sets flag, syncs the title and check, recolours the tabs and swaps the
            // fragment; the back button shows only on the play tab.
            switch (selId) {
                case R.id.rad_play:
                    flag = 1;
                    setSwitCheck(flag);
                    setColor(flag);
                    setView(flag);
                    activityDataBinding.backButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.rad_played:
                    flag = 2;
                    setSwitCheck(flag);
                    setColor(flag);
                    setView(flag);
                    activityDataBinding.backButton.setVisibility(View.GONE);
                    break;
                case R.id.rad_set:
                    flag = 3;
                    setSwitCheck(flag);
                    setColor(flag);
                    setView(flag);
                    activityDataBinding.backButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
        // No tab is checked in a new layout, so checking flag's tab fires the listener above once.
        setSwitCheck(flag);
    }

    /**
     * Register the equipment and tourists broadcast receivers
     */
    private void register() {
        // Receiver instances come from the fragments' nested classes, and their actions match the
        // ones sendBroad sends.
        equipReceiver = new PlayFragment.EquipReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.EQUIP");
        registerReceiver(equipReceiver, intentFilter);

        touristsReceiver = new TouristsFragment.TouristsReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.intent.action.TOURISTS");
        registerReceiver(touristsReceiver, intentFilter2);
    }

    /**
     * @param tab Switch Bottom tab
     */
    private void setSwitCheck(int tab) {
        // The title copies the chosen radio's label; values outside 1 to 3 return with nothing
        // changed.
        View switchBtn;
        if (tab == 1) {
            activityDataBinding.titleText.setText(activityDataBinding.playRadio.getText().toString());
            switchBtn = activityDataBinding.playRadio;
        } else if (tab == 2) {
            activityDataBinding.titleText.setText(activityDataBinding.playedRadio.getText().toString());
            switchBtn = activityDataBinding.playedRadio;
        } else if (tab == 3) {
            activityDataBinding.titleText.setText(activityDataBinding.setRadio.getText().toString());
            switchBtn = activityDataBinding.setRadio;
        } else {
            return;
        }
        ((RadioButton) switchBtn).setChecked(true);
    }

    public boolean isPor() {
        Configuration configuration = getResources().getConfiguration();
        // Vertical screen
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    // Monitor if screen refresh is required
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gets fullscreen and a fresh layout without setActivity or the tab listener,
        // then setView rebuilds the current page. Portrait rebinds and calls initPortrait, whose
        // tab check fires the listener and so setView.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // Landscape screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_main);
            setView(flag);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_main);
            activityDataBinding.setActivity(this);
            initPortrait();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_main);
        activityDataBinding.setActivity(this);
        // Without the extra the session counts as a device session.
        tourists = getIntent().getBooleanExtra("tourists", false);
        if (!tourists) {
            equipDao = new EquipDao(this);
            getInfor();
            // Get the encoding type
            getPlayType();
        } else {
            Toast.makeText(this, "注:测试账号功能无法使用!", Toast.LENGTH_SHORT).show();
        }
        // Reset because the static value may still hold the page of an earlier instance.
        flag = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Force portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initPortrait();
        }
        ViewHelper.setStatusBar(SwitchMainActivity.this);
        // Both receivers are registered here and unregistered in onDestroy, so each one stays
        // registered for the whole life of the activity.
        register();
        startService(new Intent(SwitchMainActivity.this, MyService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(equipReceiver);
        unregisterReceiver(touristsReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back only turns the screen to portrait; in portrait it leaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void sendBroad() {
        Intent intentBroadcast;
        // The action follows the session type, so only the receiver for the current mode reacts.
        if (tourists) {
            intentBroadcast = new Intent("android.intent.action.TOURISTS");
        } else {
            intentBroadcast = new Intent("android.intent.action.EQUIP");
        }
        intentBroadcast.putExtra("key", "I'm static broadcast");
        sendBroadcast(intentBroadcast);
    }

    public void setColor(int flagColor) {
        // All three are reset to grey and then the chosen one is highlighted. For example,
        // flagColor 2 turns the record tab blue and the others grey; a value outside 1 to 3 leaves
        // all of them grey.
        activityDataBinding.playRadio.setTextColor(Color.parseColor("#BBBBBB"));
        activityDataBinding.playedRadio.setTextColor(Color.parseColor("#BBBBBB"));
        activityDataBinding.setRadio.setTextColor(Color.parseColor("#BBBBBB"));
        RadioButton switchColor;
        if (flagColor == 1) {
            switchColor = activityDataBinding.playRadio;
        } else if (flagColor == 2) {
            switchColor = activityDataBinding.playedRadio;
        } else if (flagColor == 3) {
            switchColor = activityDataBinding.setRadio;
        } else {
            return;
        }
        switchColor.setTextColor(Color.parseColor("#5CA0F5"));
    }
}
