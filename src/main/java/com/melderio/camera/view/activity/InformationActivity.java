/*
 * Shows either a device-information panel or an about panel, chosen by the int extra "flag" read
 * in onCreate, and shows the app version in every case. For flag 1, switchView calls initInform.
 * initInform asks NetSdk for a JSON config, parses it with Gson into EquipmentEntity and fills
 * five text views. Rows of the about panel open ElseActivity with a number from 1 to 5 and the
 * row's visible text as the title.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import app.binding.InformationBinding;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EquipmentEntity;

public class InformationActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "TAGInformationActivity";
    public InformationBinding activityDataBinding;//数据绑定
    public Gson gson;//解析

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        // A missing extra gives 0, which matches neither case in switchView, so both panels keep
        // the visibility set in the layout.
        int flag = getIntent().getIntExtra("flag", 0);

        // Created before switchView because case 1 calls initInform, which parses with this
        // instance.
        gson = new Gson();
        switchView(flag);//视图切换
        initListener();//初始化
        ViewHelper.setStatusBar(this);
        //获取软件版本信息
        PackageManager packageManager = this.getPackageManager();
        try {
            // Looks up this app's own package with flag 0, asking for no optional data, since only
            // versionName is needed.
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            activityDataBinding.tvVersion.setText("版本信息:V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initInform() {
        //获取设备信息
        try {
            // The returned string is logged, then mapped field by field onto EquipmentEntity.
            String json = NetSdk.nativeGetConfig(-1, 1, false);
            Log.d(TAG,"s:"+json);
            // If json is null, fromJson returns null and the first getter below throws
            // NullPointerException. The catch takes it and leaves the text views as the layout set
            // them; any other exception is not caught here.
            EquipmentEntity bean = gson.fromJson(json, EquipmentEntity.class);
            activityDataBinding.tvSerialNumber.setText(bean.getSerialNumber());
            activityDataBinding.tvHardwareVersion.setText(bean.getHardwareVersion());
            activityDataBinding.tvSoftwareVersion.setText(bean.getSoftwareVersion());
            activityDataBinding.tvAiVersion.setText(bean.getAiVersion());
            activityDataBinding.tvCompileDate.setText(bean.getBuildTime());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {//初始化点击事件
        activityDataBinding.imgExit.setOnClickListener(this);
        activityDataBinding.imgSave.setOnClickListener(this);
        activityDataBinding.layApp.setOnClickListener(this);
        activityDataBinding.layHot.setOnClickListener(this);
        activityDataBinding.laySerPo.setOnClickListener(this);
        activityDataBinding.layService.setOnClickListener(this);
        activityDataBinding.layAgreement.setOnClickListener(this);
    }

    /**
     * 视图转换
     *
     * @param flag 标志位
     */
    private void switchView(int flag) {
        switch (flag) {
            case 1:
                activityDataBinding.aboutLayout.setVisibility(View.GONE);
                activityDataBinding.informationLayout.setVisibility(View.VISIBLE);
                initInform();
                // The save icon is hidden on the information panel; on the about panel it stays
                // and, like the exit icon, only closes the screen.
                activityDataBinding.imgSave.setVisibility(View.GONE);
                break;
            case 2:
                activityDataBinding.informationLayout.setVisibility(View.GONE);
                activityDataBinding.aboutLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_exit:
            case R.id.img_save:
                finish();
                break;
            // Each row passes its fixed number and its own label's current text, so the title is
            // exactly what is displayed; for example the app row sends 1 and the policy row sends
            // 2.
            case R.id.lay_ser_po:
                startElseActivity(2, activityDataBinding.policyText.getText().toString());
                break;
            case R.id.lay_app:
                startElseActivity(1, activityDataBinding.appText.getText().toString());
                break;
            case R.id.lay_hot:
                startElseActivity(3,activityDataBinding.hotText.getText().toString());
                break;
            case R.id.lay_service:
                startElseActivity(4, activityDataBinding.serviceText.getText().toString());
                break;
            case R.id.lay_agreement:
                startElseActivity(5,activityDataBinding.agreementText.getText().toString());
                break;
        }
    }

    /**
     * Puts the number under "flag" and the label under "title" and starts ElseActivity on top, so
     * this screen stays in the back stack.
     */
    private void startElseActivity(int flag,String title) {
        Intent intent = new Intent(this, ElseActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only in onCreate, so the status bar is set again when
        // returning from ElseActivity.
        ViewHelper.setStatusBar(this);
    }
}
