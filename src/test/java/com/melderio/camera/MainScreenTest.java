/*
 * Robolectric tests of SwitchMainActivity, the screen a login intent from TestSupport opens. They
 * cover its loading state, the tabs that take turns in one fragment container, the saving of the
 * device and login into the database and preferences, its foreground service, rotation, the back
 * key and recreation. Views are reached through the static SwitchMainActivity.activityDataBinding
 * and PlayFragment.activityDataBinding. shown() idles the looper before reading the fragment in
 * the container. The tourist login takes its own path, shows TouristsFragment and saves no device.
 * Each test destroys its controller at the end.
 */
package com.melderio.camera;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.service.MyService;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.PlayFragment;
import com.melderio.camera.view.fragment.RecordFragment;
import com.melderio.camera.view.fragment.SetFragment;
import com.melderio.camera.view.fragment.TouristsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.binding.ControlPanelLiteBinding;
import app.binding.SwitchMainBinding;
import app.util.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    private EquipDao dao;
    /**
     * Count of decoded units from the decoders TestSupport registers, read through framesAfter.
     */
    private AtomicInteger units;

    @Before
    public void setUp() {
        TestSupport.resetPrefs();
        units = TestSupport.registerCountingDecoders();
        dao = new EquipDao(RuntimeEnvironment.getApplication());
    }

    private static Object shown(SwitchMainActivity activity) {
        // Idling first lets pending fragment transactions commit before the container is read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static void rotate(ActivityController<SwitchMainActivity> controller, int orientation) {
        // Sets the resource qualifiers, then passes a copy of the resulting configuration to the
        // activity.
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        controller.configurationChange(new Configuration(controller.get().getResources().getConfiguration()));
    }

    private int framesAfter(long millis) throws InterruptedException {
        // Returns the number of units decoded while the test thread slept; 0 means no frames
        // flowed.
        int before = units.get();
        Thread.sleep(millis);
        return units.get() - before;
    }

    @Test
    public void loginOpensMainScreenThatSavesDeviceSwitchesTabsAndRunsForegroundService() throws Exception {
        ActivityController<SwitchMainActivity> controller =
                Robolectric.buildActivity(SwitchMainActivity.class, TestSupport.login("127.0.0.1", "admin", "admin123")).create();
        ShadowLooper.idleMainLooper();
        SwitchMainBinding binding = SwitchMainActivity.activityDataBinding;
        assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
        assertFalse(binding.setRadio.isEnabled());

        // After start and resume, the live tab is shown, loading is over and the tabs are enabled.
        SwitchMainActivity activity = controller.start().resume().visible().get();
        assertTrue(shown(activity) instanceof PlayFragment);
        assertEquals(View.GONE, binding.progressLayout.getVisibility());
        assertTrue(binding.setRadio.isEnabled());
        assertEquals("实时预览", binding.titleText.getText().toString());
        // The selected tab text is #5CA0F5, and the others turn #BBBBBB.
        assertEquals(Color.parseColor("#5CA0F5"), binding.playRadio.getCurrentTextColor());

        List<EquipEntity> rows = dao.getAllEquipment();
        assertEquals(1, rows.size());
        // The row's equipment field holds the string the camera reports, the same one the live
        // panel shows.
        assertEquals("SIM-CAM-A1", rows.get(0).getEquipment());
        assertEquals("admin123", rows.get(0).getEquipmentPwd());
        assertEquals("admin", PrefsManager.sharedPreferences.getString("user", null));
        assertEquals("admin123", PrefsManager.sharedPreferences.getString("nowPassword", null));
        // The userId preference holds the generated id of the saved row.
        assertEquals(rows.get(0).getEquipmentId(), PrefsManager.sharedPreferences.getInt("userId", -1));

        TestSupport.liveView(activity);
        binding.playedRadio.performClick();
        assertTrue(shown(activity) instanceof RecordFragment);
        // The recordings tab hides the back button, and the live tab shows it again.
        assertEquals(View.GONE, binding.backButton.getVisibility());
        assertEquals(Color.parseColor("#BBBBBB"), binding.playRadio.getCurrentTextColor());
        binding.setRadio.performClick();
        assertTrue(shown(activity) instanceof SetFragment);
        assertEquals("设置", binding.titleText.getText().toString());
        assertEquals(Color.parseColor("#5CA0F5"), binding.setRadio.getCurrentTextColor());
        binding.playRadio.performClick();
        assertTrue(shown(activity) instanceof PlayFragment);
        assertEquals(View.VISIBLE, binding.backButton.getVisibility());
        TestSupport.liveView(activity);
        // Without the device info a failed getInfor leaves, no live view is made and the loading ends.
        activity.equipmentEntity = null;
        // setView(1) runs with equipmentEntity null.
        activity.setView(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.progressLayout.getVisibility());
        assertTrue(binding.setRadio.isEnabled());

        // The activity started MyService. Building the service from that intent shows it going
        // foreground with id 1 on the "uploadService" channel.
        Intent service = shadowOf(activity).getNextStartedService();
        MyService started = Robolectric.buildService(MyService.class, service).create().get();
        Notification notification = shadowOf(started).getLastForegroundNotification();
        assertEquals(1, shadowOf(started).getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(notification.getChannelId(), manager.getNotificationChannel("uploadService").getId());
        controller.pause().stop().destroy();
    }

    @Test
    public void rotatedScreenKeepsLiveViewAndBackSavesThumbnailForDeviceList() throws Exception {
        ActivityController<SwitchMainActivity> controller =
                Robolectric.buildActivity(SwitchMainActivity.class, TestSupport.login("127.0.0.1", "admin", "admin123")).setup();
        SwitchMainActivity activity = controller.get();
        TestSupport.liveView(activity);
        assertTrue(framesAfter(500) > 0);

        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        TestSupport.liveView(activity);
        // In landscape the panel is inflated from the lite layout, and frames keep flowing.
        assertTrue(PlayFragment.activityDataBinding instanceof ControlPanelLiteBinding);
        assertTrue(framesAfter(500) > 0);

        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        TestSupport.liveView(activity);
        assertTrue(framesAfter(500) > 0);
        assertEquals("实时预览", SwitchMainActivity.activityDataBinding.titleText.getText().toString());
        // Width of the portrait preview surface, which the saved thumbnail is compared against
        // below.
        int width = PlayFragment.activityDataBinding.sfvShowPre.getWidth();

        // Back finishes the screen. The device list opened afterwards shows a preview as wide as
        // the surface, so the thumbnail is saved at the surface's width.
        SwitchMainActivity.activityDataBinding.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        EquipmentActivity list = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        View row = list.activityDataBinding.equipRecycler.getChildAt(0);
        ImageView preview = (ImageView) ((android.view.ViewGroup) row).getChildAt(0);
        assertEquals(width, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void backKeyTurnsLandscapeToPortraitThenLeaves() throws Exception {
        ActivityController<SwitchMainActivity> controller =
                Robolectric.buildActivity(SwitchMainActivity.class, TestSupport.login("127.0.0.1", "admin", "admin123")).setup();
        SwitchMainActivity activity = controller.get();
        TestSupport.liveView(activity);
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        TestSupport.liveView(activity);
        // A full back press, down and then up, in landscape requests portrait instead of leaving.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        // Once the screen is really portrait, the same press finishes the activity.
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        TestSupport.liveView(activity);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void recreatedScreenRebuildsItsFragments() throws Exception {
        ActivityController<SwitchMainActivity> controller =
                Robolectric.buildActivity(SwitchMainActivity.class, TestSupport.login("127.0.0.1", "admin", "admin123")).setup();
        TestSupport.liveView(controller.get());
        // recreate() builds a new activity and fragment, so liveView is called again before
        // counting frames.
        controller.recreate();
        assertTrue(shown(controller.get()) instanceof PlayFragment);
        TestSupport.liveView(controller.get());
        assertTrue(framesAfter(500) > 0);
        // The restored tab buttons bring back the tab that was shown.
        SwitchMainActivity.activityDataBinding.playedRadio.performClick();
        controller.recreate();
        assertTrue(shown(controller.get()) instanceof RecordFragment);
        SwitchMainActivity.activityDataBinding.setRadio.performClick();
        controller.recreate();
        assertTrue(shown(controller.get()) instanceof SetFragment);
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(SwitchMainActivity.class,
                TestSupport.login("10.10.35.235", "admin", "TOURIST_PASSWORD_PLACEHOLDER")).setup();
        controller.recreate();
        assertTrue(shown(controller.get()) instanceof TouristsFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void touristModeShowsNoticeAndBackCloses() throws Exception {
        Intent intent = TestSupport.login("10.10.35.235", "admin", "TOURIST_PASSWORD_PLACEHOLDER");
        ActivityController<SwitchMainActivity> controller = Robolectric.buildActivity(SwitchMainActivity.class, intent).setup();
        SwitchMainActivity activity = controller.get();
        // The tourist notice toast is already showing right after setup.
        assertEquals("注:测试账号功能无法使用!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof TouristsFragment);
        assertEquals(View.GONE, SwitchMainActivity.activityDataBinding.progressLayout.getVisibility());
        assertTrue(dao.getAllEquipment().isEmpty());

        // In tourist mode, the back button closes the screen.
        SwitchMainActivity.activityDataBinding.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void savedDeviceRowIsUpdatedNotDuplicated() throws Exception {
        // A row with this serial already exists, with other name, user and password.
        dao.addEquipment(new EquipEntity(0, "old", "127.0.0.1", "someone", "old", null));
        int id = dao.getAllEquipment().get(0).getEquipmentId();
        ActivityController<SwitchMainActivity> controller =
                Robolectric.buildActivity(SwitchMainActivity.class, TestSupport.login("127.0.0.1", "admin", "admin123")).setup();

        // The login updates that row in place: still one row with the same id, the new user and
        // password, and its id saved as userId.
        List<EquipEntity> rows = dao.getAllEquipment();
        assertEquals(1, rows.size());
        assertEquals("admin", rows.get(0).getEquipmentName());
        assertEquals("admin123", rows.get(0).getEquipmentPwd());
        assertEquals(id, PrefsManager.sharedPreferences.getInt("userId", -1));
        TestSupport.liveView(controller.get());
        controller.pause().stop().destroy();
    }
}
