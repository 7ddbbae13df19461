/*
 * Shows one of five information sections, chosen by the int "flag" extra, under a title taken from
 * the "title" extra. Section 4 holds a service number: opening it asks for CALL_PHONE. Tapping the
 * number then either dials at once or, when the phone count is not 2, shows a bottom popup whose
 * call option dials. A denied permission disables the number row. The exit and save images both
 * just close the screen.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ServiceInfoBinding;
import app.util.ViewHelper;

import com.melderio.camera.R;

//关于界面
public class ElseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bottom popup offering call and exit. It is built in initView and shown only from the
     * service-number click.
     */
    public PopupWindow popupWindow;
    public ServiceInfoBinding activityDataBinding;//serviceInfo布局对象
    /**
     * These are the permissions checkPer tests. The same array is passed to requestPermissions, so
     * the order of the results follows it.
     */
    public final String[] strings = {Manifest.permission.CALL_PHONE};

    //动态权限
    private void checkPer() {
        // Runtime permission requests exist only from API 23, so older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String str : strings) {
                // Any denied entry triggers a request for the whole array. With one entry, there
                // is at most one request per call.
                if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(strings, 101);
                }
            }
        }
    }

    //动态权限申请监听
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101: {
                // An empty result means the request was cancelled and is handled like a denial.
                // Only the first result is read, which covers the single permission. The row that
                // dials is disabled too, so a tap cannot reach callPhone without the permission.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    activityDataBinding.fwTitleText.setEnabled(false);
                    activityDataBinding.serviceNumberLayout.setEnabled(false);
                    Toast.makeText(ElseActivity.this, "请打开权限呦！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ServiceInfo布局
        activityDataBinding = DataBindingUtil.setContentView(ElseActivity.this, R.layout.activity_else);
        // A missing flag defaults to 0, which matches no section, so switchView makes no section
        // visible.
        int flag = getIntent().getIntExtra("flag", 0);
        String title = getIntent().getStringExtra("title");
        // switchView runs before initListener, so for section 4 the permission request starts
        // before any click handler is attached.
        switchView(flag);
        activityDataBinding.titleText.setText(title);
        initListener();
        initView();
        ViewHelper.setStatusBar(this);
    }

    //初始化监听
    private void initListener() {
        activityDataBinding.serviceNumberLayout.setOnClickListener(this);
        activityDataBinding.exitImage.setOnClickListener(this);
        activityDataBinding.saveImage.setOnClickListener(this);
    }

    //控件初始化
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.layout_call, null);
        TextView callText = view.findViewById(R.id.lay_tex_call);
        TextView exitText = view.findViewById(R.id.lay_tex_exit);
        // Both popup buttons report to this activity's onClick, which tells them apart by id.
        callText.setOnClickListener(this);
        exitText.setOnClickListener(this);
        // Full width and wrapped height fit a sheet shown with Gravity.BOTTOM. The popup is made
        // outside-touchable.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    //界面切换
    private void switchView(int flag) {
        // Every case clears isFlag, so the loop body runs exactly once, and an unknown flag shows
        // nothing.
        boolean isFlag = true;
        while (isFlag) {
            switch (flag) {
                case 1: {
                    activityDataBinding.appIntroduceLayout.setVisibility(View.VISIBLE);
                    isFlag = false;
                    break;
                }
                case 2: {
                    activityDataBinding.agreementLayout.setVisibility(View.VISIBLE);
                    isFlag = false;
                    break;
                }
                case 3: {
                    activityDataBinding.elseHotLayout.setVisibility(View.VISIBLE);
                    isFlag = false;
                    break;
                }
                case 4: { //服务号码
                    activityDataBinding.elseServiceLayout.setVisibility(View.VISIBLE);
                    isFlag = false;
                    // Only this section can dial, so the permission is requested only here.
                    checkPer();
                    break;
                }
                case 5: {
                    activityDataBinding.servicePolicyLayout.setVisibility(View.VISIBLE);
                    isFlag = false;
                    break;
                }
                default: {
                    isFlag = false;
                    break;
                }
            }
        }
    }

    //拨打电话(直接拨打)
    private void callPhone() {
        // ACTION_CALL places the call directly, while ACTION_DIAL would only open the dialer with
        // the number filled in.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "0100-5550-0100");
        intent.setData(data);
        // If CALL_PHONE has not been granted, this startActivity throws SecurityException; a denial
        // disables the row that leads here.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_exit:
            case R.id.img_save: { //返回
                finish();
                break;
            }
            case R.id.con_service_number: {//客服电话
                TelephonyManager telephonyManager = (TelephonyManager) ElseActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                // Starts at 2 so versions below API 23, where getPhoneCount is unavailable, take
                // the direct-call branch.
                int numSlots = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    numSlots = telephonyManager.getPhoneCount();
                    Log.d("TAG", "numSlots:" + numSlots);
                }
                // Exactly two reported phones dial at once. Any other count, for example 1, shows
                // the popup first.
                if (numSlots == 2) {
                    callPhone();
                } else {
                    // The anchor must be a view of this window, so the popup gets its token.
                    popupWindow.showAtLocation(activityDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.lay_tex_call: { //拨打电话
                // There is no break here: after callPhone the code falls through into the next
                // case and dismisses the popup.
                callPhone();
            }
            case R.id.lay_tex_exit: { //退出弹框
                popupWindow.dismiss();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar styling each time the screen comes back to the foreground.
        ViewHelper.setStatusBar(this);
    }
}
