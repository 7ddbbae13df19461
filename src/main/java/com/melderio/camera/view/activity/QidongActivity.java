/*
 * Splash screen that waits about one second on a worker thread, then on the UI thread picks the
 * next screen from the "noFirst" flag in the "firstLogin" preferences. True opens
 * EquipmentActivity and anything else opens WelcomeActivity; this activity then finishes.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.PrefsManager;

public class QidongActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The one-second wait runs on this thread; the rest runs on the UI thread.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  PrefsManager instance = PrefsManager.getInstance(QidongActivity.this, "firstLogin");
                                  Boolean noFirst =instance.getBoolean("noFirst");
                                  Log.d("booleanValue","booleanValue:"+noFirst);
                                  Intent intent = noFirst?new Intent(QidongActivity.this,EquipmentActivity.class):new Intent(QidongActivity.this,WelcomeActivity.class);
                                  startActivity(intent);
                                  finish();
                              }
                          });
            }
        }).start();
    }
}
