/*
 * Changes the device password using three masked fields limited to 16 characters and a live
 * strength label for the new password. The save action checks the input and calls
 * NetSdk.nativeModifyPassword. On success it stores the new password in the "userInfo" preferences
 * and in the equipment database. The user name sent to the SDK is read once in onCreate from the
 * same preferences. Every result is shown through one custom Toast whose text view is filled just
 * before show.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.ChangePwdBinding;
import app.util.CharacterLengthFilter;
import app.util.PrefsManager;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.LoginErrorCode;
import com.melderio.camera.sqlite.EquipDao;

/**
 * 密码修改
 */
public class SetPwdActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "TAGSetPwdActivity";

    public ChangePwdBinding activityDataBinding;
    public Toast toast;
    /**
     * Read in onCreate under the key "user"; it is null if nothing was stored and is passed
     * unchanged to nativeModifyPassword.
     */
    public String userName;//存储的用户信息

    public EquipDao equipDao;//数据库操作
    /**
     * Text view inside the custom toast layout; setPwd sets its text and color, then shows the
     * shared toast.
     */
    public TextView texToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd);

        PrefsManager.getInstance(this, "userInfo");//用户信息
        // The static sharedPreferences is read right after getInstance for "userInfo", the order
        // used for every such read in this class.
        userName = PrefsManager.sharedPreferences.getString("user", null);

        init();
        // Assigned after the click listeners set in init, yet before any click can be handled,
        // since clicks arrive only after onCreate returns.
        equipDao = new EquipDao(this);
        ViewHelper.setStatusBar(this);
        initListener();
        initEdit();
    }

    private void init() {
        //点击事件监听
        activityDataBinding.exitButton.setOnClickListener(this);
        activityDataBinding.saveButton.setOnClickListener(this);

        //自定义Toast
        toast = new Toast(this);
        // Inflated without a parent and given to the toast as its whole view, so only tex_toast
        // carries the message.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toast, null, false);
        texToast = view.findViewById(R.id.tex_toast);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private void initEdit() {
        ViewHelper.disableCopyPaste(activityDataBinding.oldPwdInput);
        ViewHelper.disableCopyPaste(activityDataBinding.newPwdInput);
        ViewHelper.disableCopyPaste(activityDataBinding.confirmPwdInput);

        activityDataBinding.oldPwdInput.setFilters(new InputFilter[]{new CharacterLengthFilter(16)});
        activityDataBinding.newPwdInput.setFilters(new InputFilter[]{new CharacterLengthFilter(16)});
        activityDataBinding.confirmPwdInput.setFilters(new InputFilter[]{new CharacterLengthFilter(16)});

        //设置输入类型
        activityDataBinding.oldPwdInput.setInputType(0x81);
        activityDataBinding.newPwdInput.setInputType(0x81);
        activityDataBinding.confirmPwdInput.setInputType(0x81);

    }

    private void initListener() {
        //第一次输入密码监听密码强弱
        activityDataBinding.newPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so surrounding spaces neither count nor change the label; the color is
                // reset to the first color before any match.
                String txt = s.toString().trim();
                activityDataBinding.strengthText.setTextColor(Color.parseColor("#FEDD59"));
                int length = txt.length();
                // Empty text matches none of the patterns below, since each needs one or more
                // characters, so this branch alone labels it.
                if (length == 0) {
                    activityDataBinding.strengthText.setText("弱");
                }
                // One character class gives the weak label, two classes give medium, and digits,
                // letters and the listed symbols mixed give strong. For example abc is weak,
                // abc123 medium and Abc123 strong. A character outside the listed symbol set, such
                // as a hyphen, matches no pattern, so the previous label stays, shown in the first
                // color.
                if (txt.matches("^[0-9]+$") || txt.matches("^[a-z]+$")
                        || txt.matches("^[A-Z]+$") || txt.matches("^[`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~]+$")) {
                    activityDataBinding.strengthText.setText("弱");
                } else if (txt.matches("^[A-Z0-9]+$") ||
                        txt.matches("^[a-z0-9]+$") ||
                        txt.matches("^[A-Za-z]+$") ||
                        txt.matches("^[A-Za-z]+$") ||
                        txt.matches("^[A-Z`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~]+$") ||
                        txt.matches("^[a-z`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~]+$") ||
                        txt.matches("^[0-9`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~]+$")) {
                    activityDataBinding.strengthText.setTextColor(Color.parseColor("#FF9959"));
                    activityDataBinding.strengthText.setText("中");
                } else if (txt.matches("^[A-Za-z0-9`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~]+$")) {
                    activityDataBinding.strengthText.setTextColor(Color.parseColor("#00FF5C"));
                    activityDataBinding.strengthText.setText("强");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // deleteOldCheck toggles oldPwdInput, deleteNewCheck toggles newPwdInput and
        // deleteConfirmCheck toggles confirmPwdInput.
        activityDataBinding.deleteOldCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activityDataBinding.oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });
        activityDataBinding.deleteNewCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activityDataBinding.newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });
        activityDataBinding.deleteConfirmCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activityDataBinding.confirmPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save id runs the whole check-and-change sequence; the exit id closes without
            // saving.
            case R.id.tex_save:
                setPwd();
                break;
            case R.id.img_exit:
                finish();
                break;
        }
    }

    /**
     * 修改新/旧密码
     */
    private void setPwd() {
        // Field mapping: oldPwd comes from oldPwdInput, newPwd from newPwdInput, and repeatPwd
        // from confirmPwdInput.
        try {
            //初始化、获取编辑的旧密码/新密码/系统保存的密码
            String oldPwd = getOldPwdEdt();
            String repeatPwd = getNewPwdAgainEdt();
            String newPwd = getNewPwdEdt();
            PrefsManager.getInstance(this, "userInfo");//用户信息
            String password = PrefsManager.sharedPreferences.getString("nowPassword", null);
            texToast.setTextColor(Color.parseColor("#F44336"));
            //判断两次输入的新密码是否一致以及密码长度是否合法
            if (newPwd == null & repeatPwd == null) {
                newPwd = "";
                repeatPwd = "";
            }
            // When both new fields are empty they become "" and compare equal. If only one of them
            // is empty it stays null and this reports a mismatch. An empty new password or one
            // over 16 characters reaches the length message.
            if (!TextUtils.equals(newPwd, repeatPwd)) {
                texToast.setText("密码请保持一致！");
                toast.show();
            } else if (newPwd.length() > 0 && newPwd.length() <= 16) {
                //设置密码
                //判断新密码与系统保存的密码是否一致
                if (!password.equals(newPwd)) {
                    //新旧密码不一致，设置新密码
                    long result = NetSdk.nativeModifyPassword(userName, oldPwd, newPwd);
                    if (result == LoginErrorCode.E_SDK_ERROR_SUCCESS) {
                        //修改数据库数据和本地存储值
                        PrefsManager.getInstance(this, "userInfo");//获取id
                        // 0 is the fallback id when userId was never stored.
                        int id = PrefsManager.sharedPreferences.getInt("userId", 0);
                        // Preferences are updated before the database row, so an exception in the
                        // database step leaves them changed and the catch only logs it.
                        PrefsManager.getInstance(this, "userInfo").put("nowPassword", newPwd);
                        EquipEntity equipEntity = equipDao.getEquipmentById(id);
                        // The returned row count is only logged.
                        int updatedRows = equipDao.updatePassword(equipEntity, newPwd);
                        Log.e(TAG, "userId:" + (id) + ",update password message :" + updatedRows);
                        //提示正确
                        texToast.setTextColor(Color.parseColor("#CDDC39"));
                        texToast.setText("密码正确！");
                        // finish does not stop this method, so the toast.show below still displays
                        // the success text.
                        finish();
                    } else if (result == LoginErrorCode.E_SDK_ERROR_PASSWORD_NOT_VALID) {
                        texToast.setText("旧密码输入有误！");
                    } else {
                        texToast.setText("密码修改失败！");
                    }
                    // Shows whichever of the three messages was set above.
                    toast.show();
                } else {
                    texToast.setText("新旧密码不能一致!");
                    toast.show();
                }
            } else {//提示密码长度不符
                texToast.setText("密码长度不符！");
                toast.show();
            }
        } catch (Exception e) {
            Log.e(TAG, "set password error message :" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null for empty input so setPwd can tell an empty field from a filled one.
     */
    private String getNewPwdEdt() {//获取新密码
        if (TextUtils.isEmpty(activityDataBinding.newPwdInput.getText().toString())) {
            return null;
        }
        return activityDataBinding.newPwdInput.getText().toString();
    }

    private String getNewPwdAgainEdt() {//获取再次输入的新密码
        if (TextUtils.isEmpty(activityDataBinding.confirmPwdInput.getText().toString())) {
            return null;
        }
        return activityDataBinding.confirmPwdInput.getText().toString();
    }

    /**
     * Returns "" rather than null, so the SDK always receives a string for the old password.
     */
    private String getOldPwdEdt() {//获取旧密码
        if (TextUtils.isEmpty(activityDataBinding.oldPwdInput.getText().toString())) {
            return "";
        }
        return activityDataBinding.oldPwdInput.getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(this);
    }
}
