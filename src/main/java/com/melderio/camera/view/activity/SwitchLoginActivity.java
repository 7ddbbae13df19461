/*
 * Shows the entry screen with an agreement checkbox and routes the user to login, search or the
 * privacy agreement. On create it binds the layout, asks for the runtime permissions if any one is
 * denied, and restores the checkbox from the "Agreement" preferences store. startNextActivity
 * drives navigation: option 3 opens the agreement with no check, while options 1 and 2 need the
 * box checked, store that choice and close this screen.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import app.binding.SwitchLoginBinding;
import app.util.PrefsManager;
import app.util.ViewHelper;

import com.melderio.camera.R;

public class SwitchLoginActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; startNextActivity reads agreementCheck through it, so that method must
     * not run before onCreate.
     */
    public SwitchLoginBinding activityDataBinding;
    /**
     * The whole array goes into one request, so the user sees the prompts for every listed
     * permission together.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Runtime permission requests exist only from API 23 on, so older devices skip the check. The
     * first result of -1 requests the whole array once under request code 101.
     */
    private void chePermission() {
        // Authorization check (API 23 and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(permissions, 101);
                    // Stopping at the first denied permission keeps it to a single request, even
                    // when several are denied.
                    break;
                }
            }
        }
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_switch_login);
        activityDataBinding.setActivity(this);
        // Applied after setContentView, and again in onResume so it holds each time the screen
        // comes back.
        ViewHelper.setStatusBar(SwitchLoginActivity.this);
        // Check Authorization
        chePermission();
        // Restore whether the agreement was checked
        activityDataBinding.agreementCheck.setChecked(
                PrefsManager.getInstance(this, "Agreement").getBoolean("isAgr")
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(SwitchLoginActivity.this);
    }

    /**
     * Jump to another screen
     */
    public void startNextActivity(int hopFlag) {
        // Open the privacy agreement
        if (hopFlag == 3) {
            Intent intentSwitch = new Intent(SwitchLoginActivity.this, ElseActivity.class);
            // The target screen gets flag 5 and a title string as extras.
            intentSwitch.putExtra("flag", 5);
            intentSwitch.putExtra("title", "隐私协议");
            startActivity(intentSwitch);
        } else {
            // The agreement is not checked
            if (!activityDataBinding.agreementCheck.isChecked()) {
                Toast.makeText(this, "请先勾选协议!", Toast.LENGTH_SHORT).show();
                // Saving false means the next onCreate shows the box unchecked.
                PrefsManager.getInstance(this, "Agreement").put("isAgr", false);
                return;
            }
            // A hopFlag other than 1 or 2 starts nothing but still saves true and finishes; for
            // example, hopFlag 4 with the box checked just closes this screen.
            Intent intentSwitch;
            if (1 == hopFlag) {
                // Jump to Login Screen
                intentSwitch = new Intent(SwitchLoginActivity.this, LoginActivity.class);
                startActivity(intentSwitch);
            } else if (2 == hopFlag) {
                // Jump to Search Screen
                intentSwitch = new Intent(SwitchLoginActivity.this, SearchActivity.class);
                startActivity(intentSwitch);
            }
            // Saved only after the check passed. Finishing removes this screen, so back from the
            // next screen does not return here.
            PrefsManager.getInstance(this, "Agreement").put("isAgr", true);
            finish();
        }
    }
}
