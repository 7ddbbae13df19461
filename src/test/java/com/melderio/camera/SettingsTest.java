/*
 * Drives the settings tab and the ChangeActivity screens it opens under Robolectric, then reads
 * the camera's config back through NetSdk.nativeGetConfig and parses it with Gson to check what
 * each screen saved. Config 25 is read as ConfigurationEntity, 14 as EncodingConfigEntity and 16
 * as SmartEntity. Each test builds the tab through TestSupport.settingsTab. open taps a row, takes
 * the intent that tap started and builds that activity, and settle idles the main looper so
 * spinner selections are in place. Where a test rewrites a config to reach an edge case, it puts
 * the saved JSON back right after opening the screen.
 */
package com.melderio.camera;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melderio.camera.entity.ConfigurationEntity;
import com.melderio.camera.entity.EncodingConfigEntity;
import com.melderio.camera.entity.SmartEntity;
import com.melderio.camera.view.activity.ChangeActivity;
import com.melderio.camera.view.activity.InformationActivity;
import com.melderio.camera.view.activity.SetPwdActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.SetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.binding.SetFragmentBinding;
import app.binding.SettingBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-16: the settings tab, and image, video and advanced settings against the camera. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before each test so its screens see a fresh PrefsManager singleton rather than one left
     * by an earlier test.
     */
    @Before
    public void setUp() {
        TestSupport.resetPrefs();
    }

    /** Taps a settings row and opens the ChangeActivity it starts. */
    private static ChangeActivity open(View row) throws Exception {
        row.performClick();
        // The intent carries the extras (flag, title, tourists) that pick the section
        // ChangeActivity shows, so the activity is built from it rather than from a blank intent.
        Intent next = TestSupport.nextStartedActivity();
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class, next).setup().get();
        // Without this, spinner selections read right after open may not yet reflect the loaded
        // config.
        settle();
        return change;
    }

    /** Lets spinners lay out and report their selection. */
    private static void settle() {
        // Idling for a duration also runs tasks due within the next 100 ms, not only those due
        // now.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Parses config 25 fresh on every call and takes its first camera entry, so it always reflects
     * the latest save.
     */
    private static ConfigurationEntity.CameraParamBean camera() {
        return new Gson().fromJson(NetSdk.nativeGetConfig(-1, 25, false), ConfigurationEntity.class).getCameraParam().get(0);
    }

    /**
     * Joins payload type, resolution name and size into one string so one assertion checks them
     * all, for example kPayloadH265 720P 1280x720.
     */
    private static String mainStream() {
        EncodingConfigEntity.EncodeConfigBean.MainParamBean main = new Gson().fromJson(
                NetSdk.nativeGetConfig(-1, 14, false), EncodingConfigEntity.class).getEncodeConfig().get(0).getMainParam();
        return main.getPayloadType() + " " + main.getCustomResolutionName() + " " + main.getWidth() + "x" + main.getHeight();
    }

    /**
     * Same order as the five seek bars in the image test (luma, contrast, saturation, hue,
     * detail), so 10 20 30 40 50 means bar i saved 10 * (i + 1).
     */
    private static String img() {
        ConfigurationEntity.CameraParamBean.ImgBean img = camera().getImg();
        return img.getLuma() + " " + img.getContr() + " " + img.getSatu() + " " + img.getHue() + " " + img.getDetailctrl();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void detectionBoxSwitchFollowsConfig16AndRowsOpenTheirScreens() throws Exception {
        SetFragment tab = TestSupport.settingsTab(false);
        SetFragmentBinding set = tab.activityDataBinding;
        // Starts checked for the camera's initial config 16; one click writes kDrawBoxDisable and
        // must leave the algorithm type untouched.
        assertTrue(set.kbjSwitch.isChecked());
        set.kbjSwitch.performClick();
        SmartEntity smart = new Gson().fromJson(NetSdk.nativeGetConfig(-1, 16, false), SmartEntity.class);
        assertEquals("kDrawBoxDisable", smart.getGeneral().getDrawBoxType());
        assertEquals("kAlgTypeHuman", smart.getAlgMode().getAlgType());
        SwitchMainActivity main = (SwitchMainActivity) tab.getActivity();
        // After switching views and idling, the fragment is looked up again and its switch must
        // read unchecked, showing the tab reloads the value from config 16.
        main.setView(3);
        ShadowLooper.idleMainLooper();
        set = ((SetFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).activityDataBinding;
        assertFalse(set.kbjSwitch.isChecked());
        set.kbjSwitch.performClick();
        // A second click turns drawing back on, which config 16 stores as kDrawBoxStream.
        assertTrue(NetSdk.nativeGetConfig(-1, 16, false).contains("\"kDrawBoxStream\""));

        // The first three rows open ChangeActivity with flag 1 to 3 and their titles; the last two
        // open InformationActivity with flag i - 2, that is 1 for i = 3 and 2 for i = 4.
        View[] rows = {set.imageConfigLayout, set.videoConfigLayout, set.seniorConfigLayout,
                set.tertiaryConfigLayout, set.secondaryConfigLayout};
        String[] titles = {"图像设置", "视频设置", "高级设置"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent next = TestSupport.nextStartedActivity();
            if (i < 3) {
                assertEquals(ChangeActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(i + 1, next.getIntExtra("flag", 0));
                assertEquals(titles[i], next.getStringExtra("title"));
                // A logged-in user is no tourist; the default of true makes a missing extra fail
                // too.
                assertFalse(next.getBooleanExtra("tourists", true));
            } else {
                assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(i - 2, next.getIntExtra("flag", 0));
            }
        }
    }

    @Test
    public void imageSettingsSaveAndResetConfig25() throws Exception {
        SetFragmentBinding set = TestSupport.settingsTab(false).activityDataBinding;
        SettingBinding image = open(set.imageConfigLayout).activityDataBinding;
        assertEquals("图像设置", text(image.titleText));
        // Flag 1 shows only the image section.
        assertEquals(View.VISIBLE, image.ordinaryLayout.getVisibility());
        assertEquals(View.GONE, image.videoSetLayout.getVisibility());
        assertEquals(View.GONE, image.advancedLayout.getVisibility());
        // Pass 0 checks each bar starts at 50, sets bar i to 10 * (i + 1) and saves; pass 1 runs
        // on the reopened screen and checks those values came back, e.g. the contrast bar (i = 1)
        // reads 20.
        for (int pass = 0; pass < 2; pass++) {
            // Rebuilt each pass because image points at the reopened screen's binding after pass
            // 0.
            SeekBar[] bars = {image.brightnessSeek, image.contrastSeek, image.saturationSeek, image.tonalSeek, image.sharpnessSeek};
            TextView[] labels = {image.brightnessLabel, image.contrastLabel, image.saturationLabel, image.tonalLabel, image.sharpnessLabel};
            for (int i = 0; i < bars.length; i++) {
                assertEquals(pass == 0 ? 50 : 10 * (i + 1), bars[i].getProgress());
                bars[i].setProgress(10 * (i + 1));
                // The label follows the bar as soon as progress is set, shown as a percent.
                assertEquals(10 * (i + 1) + "%", text(labels[i]));
            }
            if (pass == 0) {
                image.saveButton.performClick();
                // The binding's context is the ChangeActivity itself, which save must finish.
                assertTrue(((ChangeActivity) image.getRoot().getContext()).isFinishing());
                assertEquals("10 20 30 40 50", img());
                image = open(set.imageConfigLayout).activityDataBinding;
            }
        }
        // Reset must put all five image values back to 50 and leave the day/night mode as it was.
        String dnc = camera().getDnc().getMode();
        image.resetButton.performClick();
        assertTrue(((ChangeActivity) image.getRoot().getContext()).isFinishing());
        assertEquals("50 50 50 50 50", img());
        // The still-open screen's labels follow the reset as well.
        assertEquals("50%", text(image.sharpnessLabel));
        assertEquals(dnc, camera().getDnc().getMode());
    }

    @Test
    public void videoSettingsMapSpinnersToConfig14() throws Exception {
        SetFragmentBinding set = TestSupport.settingsTab(false).activityDataBinding;
        SettingBinding video = open(set.videoConfigLayout).activityDataBinding;
        assertEquals("视频设置", text(video.titleText));
        assertEquals(View.VISIBLE, video.videoSetLayout.getVisibility());
        assertEquals(View.GONE, video.ordinaryLayout.getVisibility());
        // Position 1 on both spinners is H.265 and 720P, which saves as kPayloadH265 720P
        // 1280x720.
        assertEquals("H.264", video.encodingSpinner.getSelectedItem());
        assertEquals("1080P", video.resolutionSpinner.getSelectedItem());
        video.encodingSpinner.setSelection(1);
        video.resolutionSpinner.setSelection(1);
        settle();
        video.saveButton.performClick();
        assertEquals("kPayloadH265 720P 1280x720", mainStream());

        // Reopening proves the saved values map back to the same spinner entries.
        video = open(set.videoConfigLayout).activityDataBinding;
        assertEquals("H.265", video.encodingSpinner.getSelectedItem());
        assertEquals("720P", video.resolutionSpinner.getSelectedItem());
        video.encodingSpinner.setSelection(0);
        video.resolutionSpinner.setSelection(0);
        settle();
        video.saveButton.performClick();
        assertEquals("kPayloadH264 1080P 1920x1080", mainStream());

        // A camera whose encoding config has no entry: the page opens with nothing to edit.
        String encoding = NetSdk.nativeGetConfig(-1, 14, false);
        NetSdk.nativeSetConfig(-1, 14, "{\"encodeConfig\":[]}");
        ChangeActivity empty = open(set.videoConfigLayout);
        NetSdk.nativeSetConfig(-1, 14, encoding);
        // With no encodeConfig entry the screen still opens and leaves mainParam null.
        assertNull(empty.mainParam);
    }

    @Test
    public void advancedSettingsSaveConfig25AndOpenPasswordChange() throws Exception {
        SetFragmentBinding set = TestSupport.settingsTab(false).activityDataBinding;
        SettingBinding advanced = open(set.seniorConfigLayout).activityDataBinding;
        assertEquals("高级设置", text(advanced.titleText));
        assertEquals(View.VISIBLE, advanced.advancedLayout.getVisibility());
        assertEquals(View.GONE, advanced.ordinaryLayout.getVisibility());
        // The initial camera config shows these selections and both switches off.
        assertEquals("自动切换", advanced.dayNightSpinner.getSelectedItem());
        assertEquals("关闭", advanced.backlightSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, advanced.kdtLayout.getVisibility());
        assertFalse(advanced.kdtSwitch.isChecked());
        assertFalse(advanced.reverseSwitch.isChecked());
        // Day/night position 3 is kDncModeForceNight, backlight position 0 saves blc enabled, the
        // kdt switch saves WDR mode kModeWdr and the reverse switch saves flip.
        advanced.dayNightSpinner.setSelection(3);
        advanced.backlightSpinner.setSelection(0);
        settle();
        advanced.kdtSwitch.performClick();
        advanced.reverseSwitch.performClick();
        advanced.saveButton.performClick();
        ConfigurationEntity.CameraParamBean camera = camera();
        assertEquals("kDncModeForceNight", camera.getDnc().getMode());
        assertTrue(camera.getBlc().isEnable());
        assertEquals("kModeWdr", camera.getWdr().getMode());
        assertTrue(camera.isFlip());

        // Reopening must show the saved values in the same controls.
        advanced = open(set.seniorConfigLayout).activityDataBinding;
        assertEquals("黑白", advanced.dayNightSpinner.getSelectedItem());
        assertEquals("自动", advanced.backlightSpinner.getSelectedItem());
        assertTrue(advanced.kdtSwitch.isChecked());
        assertTrue(advanced.reverseSwitch.isChecked());
        long now = SystemClock.uptimeMillis();
        // The password spinner gets a raw down and up touch at (5, 5), 50 ms apart, instead of a
        // click; it must start SetPwdActivity exactly once, so no second start is queued.
        advanced.setPwdSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        advanced.setPwdSpinner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(SetPwdActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void dayNightModesMapBothWaysAndWdrRowHidesWithoutSupport() throws Exception {
        SetFragmentBinding set = TestSupport.settingsTab(false).activityDataBinding;
        // Index i of this array is spinner position i.
        String[] modes = {"kDncModeAuto", "kDncModeSyncInfrared", "kDncModeForceDay", "kDncModeForceNight", "kDncModeLedWhite"};
        // Runs from last to first, so the test ends on position 0, kDncModeAuto.
        for (int i = modes.length - 1; i >= 0; i--) {
            ChangeActivity advanced = open(set.seniorConfigLayout);
            advanced.activityDataBinding.dayNightSpinner.setSelection(i);
            settle();
            advanced.activityDataBinding.saveButton.performClick();
            assertEquals(modes[i], camera().getDnc().getMode());
            // Reopening must select the same position, proving the mapping holds both ways.
            assertEquals(i, open(set.seniorConfigLayout).activityDataBinding.dayNightSpinner.getSelectedItemPosition());
        }

        String supported = NetSdk.nativeGetConfig(-1, 25, false);
        // Every isSupport flag in config 25 is set to false; with no support, the kdt row and its
        // view are hidden.
        NetSdk.nativeSetConfig(-1, 25, supported.replace("\"isSupport\":true", "\"isSupport\":false"));
        SettingBinding advanced = open(set.seniorConfigLayout).activityDataBinding;
        NetSdk.nativeSetConfig(-1, 25, supported);
        assertEquals(View.GONE, advanced.kdtLayout.getVisibility());
        assertEquals(View.GONE, advanced.kdtView.getVisibility());
    }

    @Test
    public void touristResetAndSaveChangeNothing() throws Exception {
        // The tourist tab is opened with the tourists extra and no login.
        SetFragmentBinding set = TestSupport.settingsTab(true).activityDataBinding;
        String before = NetSdk.nativeGetConfig(-1, 25, false);
        ChangeActivity image = open(set.imageConfigLayout);
        assertTrue(image.getIntent().getBooleanExtra("tourists", false));
        image.activityDataBinding.brightnessSeek.setProgress(90);
        // Reset from a tourist still finishes the screen but writes nothing: config 25 matches the
        // earlier text, though brightness was moved to 90.
        image.activityDataBinding.resetButton.performClick();
        assertTrue(image.isFinishing());
        assertEquals(before, NetSdk.nativeGetConfig(-1, 25, false));
        image = open(set.imageConfigLayout);
        image.activityDataBinding.brightnessSeek.setProgress(90);
        // Save behaves the same way for a tourist.
        image.activityDataBinding.saveButton.performClick();
        assertTrue(image.isFinishing());
        assertEquals(before, NetSdk.nativeGetConfig(-1, 25, false));
    }
}
