/*
 * Shows a swipeable guide built from GuidePagerAdapter, and reveals the start button only while
 * the page at index 2 is selected. onCreate first creates the shared InstanceHolder if none exists
 * yet. startMainActivity marks the guide as seen in the "firstLogin" preferences, opens
 * EquipmentActivity and finishes this screen.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.adapter.GuidePagerAdapter;
import app.binding.WelcomeBinding;
import app.util.InstanceHolder;
import app.util.PrefsManager;
import app.util.ViewHelper;

import com.melderio.camera.R;

/**
 *  Startup Screen
 */
public class WelcomeActivity extends AppCompatActivity {
    public WelcomeBinding activityDataBinding ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Make sure the shared instance exists
        if (InstanceHolder.instance == null) {
            // Created only when missing, so a later launch in the same process keeps the existing
            // instance.
            InstanceHolder.instance = new InstanceHolder();
        }
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        activityDataBinding.setActivity(this);
        ViewHelper.setStatusBar(WelcomeActivity.this);
        GuidePagerAdapter adapter=new GuidePagerAdapter(getSupportFragmentManager());
        activityDataBinding.viewPager.setAdapter(adapter);
        // Only onPageSelected acts; the scroll callbacks are left empty.
        activityDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Show the start button on the last page
                    if (position==2){
                        activityDataBinding.startButton.setVisibility(View.VISIBLE);
                    }else {
                        activityDataBinding.startButton.setVisibility(View.GONE);
                    }
                }catch (NullPointerException exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(WelcomeActivity.this);
    }

    /**
     * Jump to EquipmentActivity
     */
    public void startMainActivity(){
        // The flag is stored before leaving, so it is saved even though this screen then finishes.
        PrefsManager.getInstance(this,"firstLogin").put("noFirst",true);
        Intent intent=new Intent(WelcomeActivity.this,EquipmentActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so back from EquipmentActivity does not
        // return here.
        finish();
    }

}
