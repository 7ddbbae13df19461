/*
 * Robolectric tests for adding a device. They cover the chooser with its agreement checkbox,
 * manual login, LAN search with its timeout, and the list of found devices with its login popup.
 * Each screen is built from the intent the previous one recorded, then measured and laid out so
 * that RecyclerView rows exist. Field limits are tested by typing one key at a time, while setText
 * commits whole values. The camera address comes from the CAMERA_ADDRESS environment variable and
 * is used both for login and as the expected address of the search result.
 */
package com.melderio.camera;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.SearchEntity;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.DataActivity;
import com.melderio.camera.view.activity.ElseActivity;
import com.melderio.camera.view.activity.LoginActivity;
import com.melderio.camera.view.activity.SearchActivity;
import com.melderio.camera.view.activity.SwitchLoginActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a device: the chooser, manual login, LAN search and the found-device list. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * Uses the CAMERA_ADDRESS variable when it is set and not empty, otherwise the loopback
     * address.
     */
    private static final String CAMERA = System.getenv("CAMERA_ADDRESS") == null || System.getenv("CAMERA_ADDRESS").isEmpty()
            ? "127.0.0.1" : System.getenv("CAMERA_ADDRESS");

    @Before
    public void setUp() {
        // Resets preferences, including the stored agreement flag, so each test starts with the
        // checkbox unchecked.
        TestSupport.resetPrefs();
    }

    /**
     * Each call takes the next recorded intent off the queue and returns null once none are left.
     * Two calls after one start therefore return the intent and then null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Setup alone does not lay out the content. The explicit 480x800 measure and layout make
     * RecyclerView bind its rows, which rowText and the getChildAt calls rely on.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // permission requests
        return activity;
    }

    /** Types one key at a time, as a keyboard does, so the input filters see each key. */
    private static void type(EditText field, String text) {
        // For example, 40 keys typed into a 16-character field leave the first 16, whereas setText
        // commits the whole value at once.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /**
     * Row is a child position among the laid-out children, which match list positions only while
     * every row fits on screen.
     */
    private static String rowText(DataActivity data, int row, int id) {
        return ((TextView) data.activityDataBinding.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static boolean masked(EditText field) {
        return field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    // Job 6
    @Test
    public void chooserShowsPrivacyPageAndOpensManualLoginOnceAgreed() {
        // A null intent opens the chooser as a fresh start. The agreement box begins unchecked
        // because preferences were reset.
        SwitchLoginActivity chooser = open(SwitchLoginActivity.class, null);
        assertFalse(chooser.activityDataBinding.agreementCheck.isChecked());

        // The agreement text opens the privacy page, which shows servicePolicyLayout, while the
        // chooser itself stays open.
        chooser.activityDataBinding.texAgreement.performClick();
        Intent privacy = started();
        assertEquals(ElseActivity.class.getName(), privacy.getComponent().getClassName());
        ElseActivity page = open(ElseActivity.class, privacy);
        assertEquals("隐私协议", page.activityDataBinding.titleText.getText().toString());
        assertEquals(View.VISIBLE, page.activityDataBinding.servicePolicyLayout.getVisibility());
        assertEquals(View.GONE, page.activityDataBinding.agreementLayout.getVisibility());
        assertFalse(chooser.isFinishing());

        // Once the box is checked, adding a new device starts LoginActivity and finishes the
        // chooser.
        chooser.activityDataBinding.agreementCheck.performClick();
        chooser.activityDataBinding.newEquip.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void agreementGatesBothWaysAndIsStoredAndRestored() {
        // An activity built without setup serves only as a Context for PrefsManager. It stores the
        // agreement as accepted before the chooser opens.
        Activity any = Robolectric.buildActivity(SwitchLoginActivity.class).get();
        PrefsManager.getInstance(any, "Agreement").put("isAgr", true);
        SwitchLoginActivity chooser = open(SwitchLoginActivity.class, null);
        // The chooser restores the stored value, so the box starts checked.
        assertTrue(chooser.activityDataBinding.agreementCheck.isChecked());

        // Unchecking writes false back to storage. Both buttons are then refused with the same
        // toast, giving a count of two, and nothing starts.
        chooser.activityDataBinding.agreementCheck.performClick();
        chooser.activityDataBinding.newEquip.performClick();
        chooser.activityDataBinding.lanSearchButton.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请先勾选协议!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(chooser.isFinishing());
        assertFalse(PrefsManager.getInstance(chooser, "Agreement").getBoolean("isAgr"));

        // A new chooser restores the unchecked state. Checking the box and searching starts
        // SearchActivity and stores true again.
        chooser = open(SwitchLoginActivity.class, null);
        assertFalse(chooser.activityDataBinding.agreementCheck.isChecked());
        chooser.activityDataBinding.agreementCheck.performClick();
        chooser.activityDataBinding.lanSearchButton.performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(PrefsManager.getInstance(chooser, "Agreement").getBoolean("isAgr"));

        // The restored checked state allows the exit to finish the chooser without starting
        // anything.
        chooser = open(SwitchLoginActivity.class, null);
        assertTrue(chooser.activityDataBinding.agreementCheck.isChecked());
        chooser.activityDataBinding.imgExit.performClick();
        assertTrue(chooser.isFinishing());
        assertNull(started());
    }

    // Job 7
    @Test
    public void manualLoginOpensMainScreenWithCredentials() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login.activityDataBinding.edtSerial, CAMERA);
        type(login.activityDataBinding.edtUsername, "admin");
        type(login.activityDataBinding.edtPassword, "admin123");
        login.activityDataBinding.btnLogin.performClick();
        // The button shows the success text at once, while the hand-off to the main screen comes
        // later on the main looper.
        assertEquals("登录成功", login.activityDataBinding.btnLogin.getText().toString());

        // Advances the main looper clock by one second so the delayed hand-off runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = started();
        TestSupport.assertOpensMainScreen(next, CAMERA);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFieldsKeepTheirLimitsAndAskForAddressAndUser() {
        LoginActivity login = open(LoginActivity.class, null);
        // Forty keys against limits of 32, 32 and 16, so each field keeps exactly its limit.
        String keys = "0123456789012345678901234567890123456789";
        type(login.activityDataBinding.edtSerial, keys);
        type(login.activityDataBinding.edtUsername, keys);
        type(login.activityDataBinding.edtPassword, keys);
        assertEquals(32, login.activityDataBinding.edtSerial.length());
        assertEquals(32, login.activityDataBinding.edtUsername.length());
        assertEquals(16, login.activityDataBinding.edtPassword.length());
        assertTrue(masked(login.activityDataBinding.edtPassword));
        // Each click on the checkbox toggles masking, off and then back on.
        login.activityDataBinding.showPasswordCheck.performClick();
        assertFalse(masked(login.activityDataBinding.edtPassword));
        login.activityDataBinding.showPasswordCheck.performClick();
        assertTrue(masked(login.activityDataBinding.edtPassword));

        // With only the username blank, the username toast shows. With the serial blank as well,
        // the SN toast shows, so the serial is checked before the username.
        login.activityDataBinding.edtUsername.setText("");
        login.activityDataBinding.btnLogin.performClick();
        assertEquals("请输入用户名!", ShadowToast.getTextOfLatestToast());
        login.activityDataBinding.edtSerial.setText("");
        login.activityDataBinding.btnLogin.performClick();
        assertEquals("请输入SN!", ShadowToast.getTextOfLatestToast());
        // Neither refusal shows the loading view. Even after two seconds on the clock, nothing has
        // started.
        assertEquals(View.GONE, login.activityDataBinding.layLoading.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(started());
    }

    @Test
    public void loginFailuresShowTheirToastAndLeaveTheFormUsable() {
        LoginActivity login = open(LoginActivity.class, null);
        // Each row holds an address, a password and the expected toast: first an address no device
        // answers on, then the camera with a wrong password.
        String[][] tries = {{"10.255.255.1", "admin123", "该设备不存在!"}, {CAMERA, "wrong", "用户名或密码不正确!"}};
        for (String[] attempt : tries) {
            login.activityDataBinding.edtSerial.setText(attempt[0]);
            login.activityDataBinding.edtUsername.setText("admin");
            login.activityDataBinding.edtPassword.setText(attempt[1]);
            login.activityDataBinding.btnLogin.performClick();
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
            // After the looper runs, loading, overlay and button text must all be back to idle, so
            // the form can be used for the next attempt.
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, login.activityDataBinding.layLoading.getVisibility());
            assertEquals(View.GONE, login.activityDataBinding.loadingOverlay.getVisibility());
            assertEquals("登录", login.activityDataBinding.btnLogin.getText().toString());
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(started());
        assertFalse(login.isFinishing());
    }

    @Test
    public void guestAccountOpensTouristModeWithoutLoggingIn() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login.activityDataBinding.edtSerial, "10.10.35.235");
        type(login.activityDataBinding.edtUsername, "admin");
        // Longer than the 16-character limit: only a whole-text commit enters it.
        login.activityDataBinding.edtPassword.setText("TOURIST_PASSWORD_PLACEHOLDER");
        // Guest mode starts the main screen at once with tourists set to true and no sn, shows no
        // toast and finishes the login screen.
        login.activityDataBinding.btnLogin.performClick();
        Intent next = started();
        assertEquals(SwitchMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("tourists", false));
        assertNull(next.getStringExtra("sn"));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(login.isFinishing());
    }

    // Job 8
    @Test
    public void lanSearchFindsTheCameraAndItsRowLogsIn() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        // Starting a search shows the running progress and disables the button until an answer or
        // the timeout arrives.
        search.activityDataBinding.showBtn.performClick();
        assertTrue(search.activityDataBinding.progressView.isRunning);
        assertFalse(search.activityDataBinding.showBtn.isEnabled());
        // The answer is set by a background thread. The loop polls it for at most 200 × 10 ms = 2
        // s before the looper runs the hand-off.
        for (int i = 0; i < 200 && search.searchEntity == null; i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent found = started();
        assertEquals(DataActivity.class.getName(), found.getComponent().getClassName());
        assertTrue(search.isFinishing());

        // The search hands its result to DataActivity, which lists one row with the camera's
        // address and hardware version and no saved mark.
        DataActivity data = open(DataActivity.class, found);
        assertEquals("(1)", data.activityDataBinding.countText.getText().toString());
        assertEquals(CAMERA, rowText(data, 0, R.id.tex_ip));
        assertEquals("SIM-CAM-A1", rowText(data, 0, R.id.tex_hardware_version));
        View row = data.activityDataBinding.recyclerView.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.tex_is_already).getVisibility());

        // The row's login opens a popup. Valid credentials there start the main screen and finish
        // the list.
        row.findViewById(R.id.lin_login).performClick();
        assertTrue(data.popupWindow.isShowing());
        type(data.edtName, "admin");
        type(data.edtPwd, "admin123");
        data.texLogin.performClick();
        Intent next = started();
        TestSupport.assertOpensMainScreen(next, CAMERA);
        assertTrue(data.isFinishing());
    }

    @Test
    public void searchWithoutAnswerTimesOutAndAnEmptyAnswerFails() throws Exception {
        // The camera stand-in answers at once; holding the search thread at its log line (after
        // the native call, before it publishes the result) plays a camera that answers late.
        CountDownLatch answer = new CountDownLatch(1);
        // Keeps the original log stream so the finally block can restore it.
        PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                try {
                    // Only search threads block, so main-thread logging still runs. Each blocked
                    // thread waits until the latch is released or 10 s pass.
                    if (Thread.currentThread() instanceof SearchActivity.SearchThread) {
                        answer.await(10, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        try {
            SearchActivity late = open(SearchActivity.class, null);
            late.activityDataBinding.showBtn.performClick();
            // At 4.9 s on the looper clock there is still no toast. The toast comes at 5.0 s, so
            // the timeout follows the looper clock and not the blocked thread.
            ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
            assertEquals(0, ShadowToast.shownToastCount());
            assertTrue(late.activityDataBinding.progressView.isRunning);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals("搜索超时!", ShadowToast.getTextOfLatestToast());
            assertFalse(late.activityDataBinding.progressView.isRunning);
            assertTrue(late.activityDataBinding.showBtn.isEnabled());

            // An answer with no camera in it, as the app parses it.
            SearchActivity empty = open(SearchActivity.class, null);
            empty.activityDataBinding.showBtn.performClick();
            // The answer field is written directly with a parsed answer that lists no device. The
            // next looper pass treats it as a failed search.
            empty.searchEntity = new Gson().fromJson("{\"deviceList\":{\"num\":0,\"item\":[]}}", SearchEntity.class);
            ShadowLooper.idleMainLooper();
            assertEquals("搜索失败!", ShadowToast.getTextOfLatestToast());
            assertTrue(empty.activityDataBinding.showBtn.isEnabled());
            // Searching again there waits for the new answer instead of reusing the empty one.
            empty.activityDataBinding.showBtn.performClick();
            ShadowLooper.idleMainLooper();
            // The count is still 2 (the timeout and the failure), so the second search produces no
            // toast from the old empty answer.
            assertEquals(2, ShadowToast.shownToastCount());
            // A screen left while its search is pending opens nothing afterwards.
            ActivityController<SearchActivity> left = Robolectric.buildActivity(SearchActivity.class).setup();
            left.get().activityDataBinding.showBtn.performClick();
            left.pause().stop().destroy();

            // Releases all three blocked threads. The loop waits for their answers for at most 200
            // × 10 ms = 2 s.
            answer.countDown();
            for (int i = 0; i < 200 && (late.searchEntity == null || empty.searchEntity == null || left.get().searchEntity == null); i++) {
                Thread.sleep(10);
            }
            // Six seconds covers any pending timeout. Only the re-searching screen starts
            // DataActivity. The timed-out and destroyed screens start nothing and show no further
            // toast.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertEquals(DataActivity.class.getName(), started().getComponent().getClassName());
            assertTrue(empty.isFinishing());
            assertNull(started());
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            // Releasing again is harmless and keeps threads from staying blocked after a failed
            // assertion. The log stream is restored for later tests.
            answer.countDown();
            ShadowLog.stream = log;
        }
    }

    @Test
    public void foundRowsSortByAddressMarkSavedOnesAndRefuseAWrongPassword() {
        String[] others = {"192.168.1.20", "10.0.0.5", "9.200.0.1", "11.0.0.1", "192.168.1.3"};
        // Takes the native search answer and appends five copies of its first device, each with
        // another address. That gives six rows.
        SearchEntity bean = new Gson().fromJson(NetSdk.nativeSearchDevice(), SearchEntity.class);
        List<String> expected = new ArrayList<>(Arrays.asList(others));
        expected.add(CAMERA);
        for (String address : others) {
            SearchEntity copy = new Gson().fromJson(NetSdk.nativeSearchDevice(), SearchEntity.class);
            copy.getDeviceList().getItem().get(0).getNetInterface().getIpv4Config().setIp(address);
            bean.getDeviceList().getItem().add(copy.getDeviceList().getItem().get(0));
        }
        // Orders the addresses numerically: each address folds to a*256+b over its octets. A first
        // octet of 9 thus sorts before 10, and a last octet of 3 before 20, the reverse of string
        // order in both cases.
        expected.sort(Comparator.comparingLong(ip -> Arrays.stream(ip.split("\\.")).mapToLong(Long::parseLong).reduce(0, (a, b) -> a * 256 + b)));
        // Saves a device under one of the added addresses, so only that row shows the saved mark.
        new EquipDao(RuntimeEnvironment.getApplication()).addEquipment(new EquipEntity(0, "camera", "192.168.1.3", "admin", "x", null));

        DataActivity data = open(DataActivity.class, new Intent().putExtra("bean", bean));
        assertEquals("(6)", data.activityDataBinding.countText.getText().toString());
        // Position of the camera's own row after sorting, used to open its login popup.
        int camera = expected.indexOf(CAMERA);
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), rowText(data, i, R.id.tex_ip));
            View mark = data.activityDataBinding.recyclerView.getChildAt(i).findViewById(R.id.tex_is_already);
            assertEquals(expected.get(i).equals("192.168.1.3") ? View.VISIBLE : View.GONE, mark.getVisibility());
        }

        data.activityDataBinding.recyclerView.getChildAt(camera).findViewById(R.id.lin_login).performClick();
        String keys = "0123456789012345678901234567890123456789";
        // Forty keys against limits of 32 and 16 in the popup fields.
        type(data.edtName, keys);
        type(data.edtPwd, keys);
        assertEquals(32, data.edtName.length());
        assertEquals(16, data.edtPwd.length());
        assertTrue(masked(data.edtPwd));
        ((View) data.popupWindow.getContentView().findViewById(R.id.che_pwd)).performClick();
        assertFalse(masked(data.edtPwd));

        data.edtName.setText("admin");
        data.edtPwd.setText("wrong");
        // A wrong password shows its toast, starts nothing and keeps the list open. The right
        // password then starts the next screen with sn set to the camera address.
        data.texLogin.performClick();
        assertEquals("用户名或密码错误!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertFalse(data.isFinishing());
        data.edtPwd.setText("admin123");
        data.texLogin.performClick();
        assertEquals(CAMERA, started().getStringExtra("sn"));
    }
}
