/*
 * Robolectric tests that follow the settings tab into InformationActivity and, from its About
 * rows, into ElseActivity. They check the texts shown, which sections are visible, the extras on
 * each started intent, and how the service page handles the call permission and dialing. Clicks
 * only record the intent they start. Each step therefore takes that intent from
 * TestSupport.nextStartedActivity and builds the activity from it. TestSupport.resetPrefs runs
 * before every test, so stored preferences from one test never reach the next.
 */
package com.melderio.camera;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melderio.camera.entity.EquipmentEntity;
import com.melderio.camera.view.activity.ElseActivity;
import com.melderio.camera.view.activity.InformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: device information and About, with its five pages and the service number. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        // Clears stored preferences so that values written by an earlier test cannot change what
        // these screens show.
        TestSupport.resetPrefs();
    }

    /**
     * The click only records the intent it starts. The recorded intent is then built through setup
     * (create, start, resume), so the returned screen is live and laid out.
     */
    private static InformationActivity open(View row) throws Exception {
        row.performClick();
        return Robolectric.buildActivity(InformationActivity.class, TestSupport.nextStartedActivity()).setup().get();
    }

    /**
     * The cast fails with ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoShowsConfig1() throws Exception {
        // The tertiary row opens InformationActivity in device-information mode, as the visibility
        // checks below show.
        InformationActivity info = open(TestSupport.settingsTab(false).activityDataBinding.tertiaryConfigLayout);
        // Expected values come from the same native config call, parsed with Gson into
        // EquipmentEntity. Each field is therefore compared with whatever that call returns, not
        // with fixed strings.
        EquipmentEntity device = new Gson().fromJson(NetSdk.nativeGetConfig(-1, 1, false), EquipmentEntity.class);
        assertEquals(device.getSerialNumber(), text(info, R.id.tex_xlh));
        assertEquals(device.getHardwareVersion(), text(info, R.id.tex_yjbb));
        assertEquals(device.getSoftwareVersion(), text(info, R.id.tex_rjbb));
        assertEquals(device.getAiVersion(), text(info, R.id.tex_sfbb));
        assertEquals(device.getBuildTime(), text(info, R.id.tex_fbsj));
        // In device-information mode the information block is shown, while the About block and the
        // save icon are hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.lay_information).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.lay_gy).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.img_save).getVisibility());
    }

    @Test
    public void aboutRowsOpenTheirPages() throws Exception {
        // The secondary row opens the same activity in About mode, so the information block must
        // be hidden here.
        InformationActivity about = open(TestSupport.settingsTab(false).activityDataBinding.secondaryConfigLayout);
        assertEquals(View.GONE, about.findViewById(R.id.lay_information).getVisibility());
        assertEquals("版本信息:V1.0", text(about, R.id.tex_version_name));
        // The three arrays are read in parallel by index. Row i must start a page with flag i+1
        // and title i, on which only section i is visible. The order is not one to one by name:
        // i=1 clicks lay_ser_po and expects lay_agreement, while i=4 clicks lay_agreement and
        // expects lay_service_policy.
        int[] rows = {R.id.lay_app, R.id.lay_ser_po, R.id.lay_hot, R.id.lay_service, R.id.lay_agreement};
        String[] titles = {"应用介绍", "服务政策", "常见问题", "客服电话", "隐私协议"};
        int[] pages = {R.id.lay_app_introduce, R.id.lay_agreement, R.id.lay_else_hot, R.id.lay_else_service, R.id.lay_service_policy};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent next = TestSupport.nextStartedActivity();
            assertEquals(i + 1, next.getIntExtra("flag", 0));
            assertEquals(titles[i], next.getStringExtra("title"));
            ElseActivity page = Robolectric.buildActivity(ElseActivity.class, next).setup().get();
            // Every section is checked on each page, so exactly one may be visible and the other
            // four must be GONE.
            for (int section : pages) {
                assertEquals(section == pages[i] ? View.VISIBLE : View.GONE, page.findViewById(section).getVisibility());
            }
            // The same About screen is reused for each row, so each iteration reads only the
            // intent its own click recorded.
            page.findViewById(R.id.img_exit).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void servicePageAsksToCallThenDialsOrOffersThePopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service page is built directly with flag 4. CALL_PHONE is denied before setup, so
        // the page asks for it while starting.
        Intent service = new Intent(app, ElseActivity.class).putExtra("flag", 4).putExtra("title", "客服电话");
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        ElseActivity page = Robolectric.buildActivity(ElseActivity.class, service).setup().get();
        // The request is only recorded, with code 101, and no answer arrives by itself. The test
        // therefore delivers a denied result by hand.
        assertEquals(101, shadowOf(page).getLastRequestedPermission().requestCode);
        page.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows the permission toast and disables both the title and the number row, so
        // the number cannot be tapped.
        assertEquals("请打开权限呦！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.tex_fw_title).isEnabled());
        assertFalse(page.findViewById(R.id.con_service_number).isEnabled());
        // Drops intents recorded during the denied run, so the next reads see only the granted
        // page.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        page = Robolectric.buildActivity(ElseActivity.class, service).setup().get();
        // With the permission already granted, the page asks for nothing.
        assertNull(shadowOf(page).getLastRequestedPermission());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With two phone slots reported, a tap on the number dials at once with ACTION_CALL.
        shadowOf(phone).setPhoneCount(2);
        page.findViewById(R.id.con_service_number).performClick();
        Intent call = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0100-5550-0100", call.getDataString());

        // With one slot reported, the tap opens the popup instead and starts nothing. Its exit
        // option closes the popup, and its call option dials and then closes it.
        shadowOf(phone).setPhoneCount(1);
        page.findViewById(R.id.con_service_number).performClick();
        assertTrue(page.popupWindow.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        page.popupWindow.getContentView().findViewById(R.id.lay_tex_exit).performClick();
        assertFalse(page.popupWindow.isShowing());
        page.findViewById(R.id.con_service_number).performClick();
        page.popupWindow.getContentView().findViewById(R.id.lay_tex_call).performClick();
        assertEquals(Intent.ACTION_CALL, TestSupport.nextStartedActivity().getAction());
        assertFalse(page.popupWindow.isShowing());
    }
}
