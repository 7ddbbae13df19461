/*
 * Collects a device serial, user name and password, logs in through NetSdk and, on success, opens
 * SwitchMainActivity with those three values as extras. The SDK is initialised in initViews and
 * released in onDestroy, and every native call here falls between the two. loginEquipment checks
 * the fields, shows a loading overlay, then calls nativeLogin synchronously. The handler then
 * hides the overlay and, on success, starts the next screen. The binding receives this activity
 * through setLoginActivity.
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
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.binding.LoginBinding;
import app.util.CharacterLengthFilter;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.LoginErrorCode;

/**
 * 登录界面
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Message what-codes for the handler: TAG_VIEW_GONE hides the loading overlay and TAG_START
     * opens SwitchMainActivity.
     */
    public static final int TAG_VIEW_GONE = 0x100;
    public static final int TAG_START = 0x200;
    public LoginBinding activityDataBinding;//数据绑定

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activityDataBinding.setLoginActivity(this);
        initViews();
        ViewHelper.setStatusBar(this);
    }

    /**
     * 初始化sdk、输入框以及密码显示切换
     */
    private void initViews() {
        NetSdk.nativeInit(this);//初始化sdk

        ViewHelper.disableCopyPaste(activityDataBinding.edtSerial);
        ViewHelper.disableCopyPaste(activityDataBinding.edtUsername);
        ViewHelper.disableCopyPaste(activityDataBinding.edtPassword);

        // Caps input at 32 characters for the serial and user name and at 16 for the password, as
        // counted by CharacterLengthFilter.
        activityDataBinding.edtSerial.setFilters(new InputFilter[]{new CharacterLengthFilter(32)});
        activityDataBinding.edtUsername.setFilters(new InputFilter[]{new CharacterLengthFilter(32)});
        activityDataBinding.edtPassword.setFilters(new InputFilter[]{new CharacterLengthFilter(16)});

        //edit设置输入类型
        activityDataBinding.edtSerial.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        activityDataBinding.edtUsername.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        //checkbox 监听事件
        activityDataBinding.showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text and unchecked masks it; both keep the text class.
                activityDataBinding.edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });
    }

    /**
     * 结束此Activity
     */
    public void finishActivity() {
        finish();
    }

    /**
     * TextUtils.isEmpty is true only for null or zero-length text, so a field holding only spaces
     * counts as filled.
     */
    public boolean edtSnIsEmpty() {
        return TextUtils.isEmpty(activityDataBinding.edtSerial.getText());
    }

    public boolean edtNameIsEmpty() {
        return TextUtils.isEmpty(activityDataBinding.edtUsername.getText());
    }

    /**
     * 登录设备
     */
    public void loginEquipment() {
        // The serial is checked before the user name, so with both empty only the serial message
        // shows; the password is never checked and may be empty.
        if (edtSnIsEmpty()) {
            Toast.makeText(this, "请输入SN!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (edtNameIsEmpty()) {
            Toast.makeText(this, "请输入用户名!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The drawable is assigned and started on every attempt; the cast holds only while
        // anim_jiazai is an AnimationDrawable.
        activityDataBinding.progress.setBackgroundResource(R.drawable.anim_jiazai);
        ((AnimationDrawable) activityDataBinding.progress.getBackground()).start();

        //修改布局显示
        activityDataBinding.btnLogin.setText("正在登录");
        activityDataBinding.loadingOverlay.setVisibility(View.VISIBLE);
        activityDataBinding.layLoading.setVisibility(View.VISIBLE);

        String sn = activityDataBinding.edtSerial.getText().toString();
        String username = activityDataBinding.edtUsername.getText().toString();
        String password = activityDataBinding.edtPassword.getText().toString();

        /*游客访问*/
        if ("10.10.35.235".equals(sn) && "admin".equals(username) && "TOURIST_PASSWORD_PLACEHOLDER".equals(password)) {
            Intent intent = new Intent(this, SwitchMainActivity.class);
            intent.putExtra("tourists", true);
            startActivity(intent);
            finish();
            return;
        }
        // Runs on the UI thread, so the screen does not redraw until it returns; a positive result
        // counts as success and any other value as failure.
        long login = NetSdk.nativeLogin(sn, username, password);
        if (login > 0) {

            activityDataBinding.btnLogin.setText("登录成功");

            // Both messages carry the same 1000 ms delay and are queued in this order, so the
            // overlay is hidden before the next screen starts.
            handler.sendEmptyMessageDelayed(TAG_VIEW_GONE, 1000);
            handler.sendEmptyMessageDelayed(TAG_START, 1000);
        } else {
            // Hides the overlay on the next pass of the message loop and resets the button text.
            // Only the connect-device error code gets the missing-device message; every other
            // non-positive result reports wrong credentials.
            handler.sendEmptyMessage(TAG_VIEW_GONE);
            activityDataBinding.btnLogin.setText("登录");
            String errorMessage;
            if (login == LoginErrorCode.E_SDK_ERROR_CONNECT_DEVICE_ERROR) {
                errorMessage = "该设备不存在!";
            } else {
                errorMessage = "用户名或密码不正确!";
            }
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_VIEW_GONE:
                    activityDataBinding.loadingOverlay.setVisibility(View.GONE);
                    activityDataBinding.layLoading.setVisibility(View.GONE);
                    break;
                case TAG_START:
                    Intent intent = new Intent(LoginActivity.this, SwitchMainActivity.class);
                    intent.putExtra("sn", activityDataBinding.edtSerial.getText().toString());
                    intent.putExtra("username", activityDataBinding.edtUsername.getText().toString());
                    intent.putExtra("password", activityDataBinding.edtPassword.getText().toString());
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the nativeInit call in initViews. A pending start of the next screen is dropped.
        NetSdk.nativeUninit();
        handler.removeCallbacksAndMessages(null);
    }
}
