/*
 * Checks the launch flow under Robolectric: QidongActivity sends a first run to WelcomeActivity's
 * three-page guide and a later run straight to EquipmentActivity, depending on the noFirst flag in
 * the firstLogin preferences. The first test follows the guide to its last page and presses start,
 * which sets that flag; the second stores the flag by hand before launching.
 */
package com.melderio.camera;

import android.content.Intent;
import android.view.View;

import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.QidongActivity;
import com.melderio.camera.view.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.resetPrefs();
    }

    @Test
    public void firstRunShowsGuideAndStartButtonOpensDeviceList() throws Exception {
        // With fresh prefs noFirst is unset, so the start screen opens the guide.
        Robolectric.buildActivity(QidongActivity.class).setup();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertEquals(3, welcome.activityDataBinding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, welcome.activityDataBinding.startButton.getVisibility());
        welcome.activityDataBinding.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, welcome.activityDataBinding.startButton.getVisibility());
        // Only the last page, index 2, shows the start button; the looper is idled so the page
        // change is handled.
        welcome.activityDataBinding.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, welcome.activityDataBinding.startButton.getVisibility());

        welcome.activityDataBinding.startButton.performClick();
        // Start stores noFirst, so later launches skip the guide.
        assertTrue(PrefsManager.getInstance(welcome, "firstLogin").getBoolean("noFirst"));
        assertTrue(welcome.isFinishing());
        assertEquals(EquipmentActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToDeviceList() throws Exception {
        // Built but not set up, it only supplies a Context for PrefsManager, so the flag is stored
        // before the real launch below reads it.
        QidongActivity start = Robolectric.buildActivity(QidongActivity.class).get();
        PrefsManager.getInstance(start, "firstLogin").put("noFirst", true);
        Robolectric.buildActivity(QidongActivity.class).setup();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(EquipmentActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the device list from that intent checks that it starts.
        Robolectric.buildActivity(EquipmentActivity.class, next).setup();
    }
}
