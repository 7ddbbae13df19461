/*
 * Settings screen built on the activity_set layout. On creation it hands itself to NetSdk, resets
 * shared playback state on RecordFragment, reads the smart config as JSON into a SmartEntity and
 * checks a switch when its draw-box type is kDrawBoxStream. Toggling the switch changes the
 * draw-box type and writes the whole entity back as JSON. startNextActivity opens ChangeActivity
 * or InformationActivity, and disconnectCallback logs in again with the stored device details.
 */
package com.melderio.camera.view.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.binding.SetFragmentBinding;
import app.util.PrefsManager;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.SmartEntity;
import com.melderio.camera.view.activity.ChangeActivity;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.InformationActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;

public class SetFragment extends Fragment {

    public static final String TAG = "TAGSetFragment";

    /**
     * Supplies the serial, name and password that disconnectCallback logs in with; null when built
     * by the no-argument constructor.
     */
    public final EquipEntity equipEntity;
    /**
     * Passed on to ChangeActivity as the "tourists" extra.
     */
    public final boolean tourists;

    public SetFragment(EquipEntity equipEntity, boolean tourists) {
        this.equipEntity = equipEntity;
        this.tourists = tourists;
    }

    /**
     * For the fragment manager, which rebuilds a restored fragment through this constructor; the
     * activity then shows a new one made with its parameters.
     */
    public SetFragment() {
        this(null, false);
    }

    /**
     * Set in onCreateView; null before the view is created.
     */
    public SetFragmentBinding activityDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activityDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_set, container, false);
        // Lets the layout's binding expressions call back into this fragment.
        activityDataBinding.setFragment(this);
        View root = activityDataBinding.getRoot();
        // The listener is attached before the config is read, so the setChecked(true) below fires
        // it and writes the config back with kDrawBoxStream already set.
        initListener();
        // Hands this fragment to NetSdk before any config call is made.
        NetSdk.nativeInit(this);
        // Created before the switch can fire, since the listener serializes with it.
        gson = new Gson();
        try {
            // Resets static playback fields on RecordFragment to time 0, speed 1.0 and no video
            // list.
            RecordFragment.conCurrentTimeMillis = 0;
            RecordFragment.speed = 1.0f;
            RecordFragment.videoList = null;
            PrefsManager.getInstance(getContext(), "PlayBack").put("configPlayVertical", true);
            // config type 16 holds the smart settings
            String jsonData = NetSdk.nativeGetConfig(-1, 16, false);
            smartEntity = gson.fromJson(jsonData, SmartEntity.class);
            if (smartEntity != null) {
                entityGeneral = smartEntity.getGeneral();
                Log.d(TAG, "entityGeneral:" + entityGeneral);
                // Only kDrawBoxStream checks the switch; any other value leaves it as the layout
                // sets it.
                if ("kDrawBoxStream".equals(entityGeneral.getDrawBoxType())) {
                    activityDataBinding.kbjSwitch.setChecked(true);
                }
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
            activityDataBinding.kbjSwitch.setEnabled(false);
        }
        // tell the main activity the current orientation
        Message msg = Message.obtain();
        msg.what = SwitchMainActivity.VIEW_CHANGE_END;
        // The handler receives a boxed Boolean, true for portrait.
        msg.obj = isPortrait();
        SwitchMainActivity.handler.sendMessage(msg);
        return root;
    }


    /**
     * Shared between onCreateView, which fills them, and the switch listener, which changes and
     * writes them.
     */
    public Gson gson;
    public SmartEntity smartEntity;
    public SmartEntity.GeneralBean entityGeneral;

    private void initListener() {
        activityDataBinding.kbjSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Checked maps to kDrawBoxStream, unchecked to kDrawBoxDisable.
                    String drawBoxType = isChecked ? "kDrawBoxStream" : "kDrawBoxDisable";
                    // When no config was parsed the switch still toggles on screen but nothing is
                    // sent.
                    if (smartEntity != null && entityGeneral != null) {
                        Log.d(TAG, "drawBoxType:" + drawBoxType);
                        entityGeneral.setDrawBoxType(drawBoxType);
                        NetSdk.nativeSetConfig(-1, 16, gson.toJson(smartEntity));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With flag 1, ChangeActivity opens titled by one of three labels; any other flag opens
     * InformationActivity. For flag 1 and num 3 the title is seniorConfigText's text and the
     * extras carry flag 3 and tourists.
     */
    public void startNextActivity(int flag, int num) {
        Intent intent;
        if (flag == 1) {
            intent = new Intent(getActivity(), ChangeActivity.class);
            // num 2 picks the video label, num 3 the senior label, and any other value the image
            // label.
            if (num == 2) {
                intent.putExtra("title", activityDataBinding.videoConfigText.getText().toString());
            } else if (num == 3) {
                intent.putExtra("title", activityDataBinding.seniorConfigText.getText().toString());
            } else {
                intent.putExtra("title", activityDataBinding.imageConfigText.getText().toString());
            }
            intent.putExtra("tourists", tourists);
        } else {
            intent = new Intent(getActivity(), InformationActivity.class);
        }
        // Both targets receive num under the "flag" key.
        intent.putExtra("flag", num);
        startActivity(intent);
    }

    /**
     * False for landscape and for an undefined orientation.
     */
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Hands this fragment to NetSdk again, then logs in with the stored device details. A token
     * above zero counts as success; zero or below opens EquipmentActivity.
     */
    public void disconnectCallback() {
        NetSdk.nativeInit(this);
        long token = NetSdk.nativeLogin(equipEntity.getEquipmentSN(), equipEntity.getEquipmentName(), equipEntity.getEquipmentPwd());
        if (token > 0) {
            Log.d(TAG, "disconnectCallback-login-success");
        } else {
            Log.d(TAG, "disconnectCallback-login-failed");
            startActivity(new Intent(getActivity(), EquipmentActivity.class));
        }
    }

    /**
     * Frames passed here are dropped, as are the values passed to the two playback callbacks
     * below.
     */
    public void previewCallback(int frameLenght, byte[] videoBuffer) {

    }

    public void playbackProgressCallback(int nTotalTime, int nCurrTime) {

    }

    public void playbackCallback(int nLength, String path, byte[] playData) {

    }


}
