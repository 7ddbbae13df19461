/*
 * Robolectric tests of the saved-device list screen and its data access object. Most tests seed
 * the database through EquipDao, start EquipmentActivity and lay its content out at a fixed
 * 480x800 so the RecyclerView has row views. They then click rows or buttons and check the rows,
 * toasts and the next started activity. Where a test changes rows after the screen has started, it
 * cycles the controller through pause, stop, restart, start and resume so the screen reads the
 * database again. The last test checks the DAO on its own: duplicate serials, updates keyed by
 * serial, and zero counts for unknown rows.
 */
package com.melderio.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchLoginActivity;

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

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceListTest {

    /**
     * Opens the same application database the activity reads, so rows added or changed through it
     * are what the screen shows.
     */
    private EquipDao dao;

    @Before
    public void setUp() {
        // Preferences are reset before each test so no login state from an earlier test leaks in.
        TestSupport.resetPrefs();
        dao = new EquipDao(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unsaved entity with id 0 and fixed name and user. The address goes in the position
     * the DAO looks up as the serial number, so later finds and updates in these tests key on it.
     * A null password or preview is passed where only the serial matters.
     */
    private static EquipEntity device(String address, String password, byte[] preview) {
        return new EquipEntity(0, "camera", address, "admin", password, preview);
    }

    private static EquipmentActivity start(ActivityController<EquipmentActivity> controller) {
        // setup() takes the activity through create, start, resume and visible. The explicit
        // measure and layout that follow give the content a real size, so the RecyclerView
        // attaches the child rows that row() reads.
        EquipmentActivity activity = controller.setup().get();
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        return activity;
    }

    private static ViewGroup row(EquipmentActivity activity, int index) {
        // The index is a position among the attached child views. It matches the adapter position
        // here because the lists in these tests hold at most two rows.
        return (ViewGroup) activity.activityDataBinding.equipRecycler.getChildAt(index);
    }

    /**
     * Returns the text of the first TextView among the row's direct children, or null when it has
     * none. The tests expect that text to be the serial.
     */
    private static String serialOf(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                return ((TextView) row.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void emptyListShowsEmptyStateAndAddOpensChooserThenReloads() throws Exception {
        ActivityController<EquipmentActivity> controller = Robolectric.buildActivity(EquipmentActivity.class);
        EquipmentActivity activity = start(controller);
        // With no saved device, the empty-state group is visible.
        assertEquals(View.VISIBLE, activity.activityDataBinding.equipGroup.getVisibility());

        // The add button starts SwitchLoginActivity, which is read from the started-activity queue
        // straight after the click.
        activity.activityDataBinding.addImage.performClick();
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(SwitchLoginActivity.class.getName(), next.getComponent().getClassName());

        // The row is written to the database directly, so the screen only sees it after the
        // lifecycle cycle below.
        dao.addEquipment(device("127.0.0.1", "admin123", null));
        controller.pause().stop().restart().start().resume();
        // Idling the main looper lets any work posted during resume finish before visibility and
        // item count are checked.
        ShadowLooper.idleMainLooper();
        // One saved device is enough to hide the empty state and give the adapter exactly one
        // item.
        assertEquals(View.GONE, activity.activityDataBinding.equipGroup.getVisibility());
        assertEquals(1, activity.equipAdapter.getItemCount());
    }

    @Test
    public void savedDevicesShowWithSerialAndThumbnail() {
        dao.addEquipment(device("127.0.0.1", "admin123", null));
        dao.addEquipment(device("127.0.0.2", "admin123", null));
        // Only the first device gets a 16x9 preview. The update finds the row by serial alone, so
        // the password and preview of the passed entity can be null.
        dao.updatePreviewImage(device("127.0.0.1", null, null), Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        EquipmentActivity activity = start(Robolectric.buildActivity(EquipmentActivity.class));
        assertEquals(View.VISIBLE, activity.activityDataBinding.equipRecycler.getVisibility());
        // Both rows are attached because start() laid the content out.
        assertEquals(2, activity.activityDataBinding.equipRecycler.getChildCount());
        assertEquals("127.0.0.1", serialOf(row(activity, 0)));
        assertEquals("127.0.0.2", serialOf(row(activity, 1)));
        // The preview is the row's first child. A bitmap width of 16 matches the bitmap stored
        // above for this serial.
        ImageView preview = (ImageView) row(activity, 0).getChildAt(0);
        assertEquals(16, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void rowLoginShowsFailureThenOpensMainScreen() throws Exception {
        // A wrong stored password makes the login started by a row click fail.
        dao.addEquipment(device("127.0.0.1", "wrong", null));
        ActivityController<EquipmentActivity> controller = Robolectric.buildActivity(EquipmentActivity.class);
        EquipmentActivity activity = start(controller);

        row(activity, 0).getChildAt(0).performClick();
        // Idling 600 ms of looper time lets the login result arrive before the toast is read. On
        // failure, no activity is started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("登录失败，请重新添加此设备!", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStartedActivity());

        // After the stored password is corrected and the screen restarted, a second click on the
        // same row opens the main screen for that serial.
        dao.updatePassword(device("127.0.0.1", null, null), "admin123");
        controller.pause().stop().restart().start().resume();
        row(activity, 0).getChildAt(0).performClick();
        Intent next = TestSupport.nextStartedActivity();
        TestSupport.assertOpensMainScreen(next, "127.0.0.1");
    }

    @Test
    public void rowDeleteRemovesDeviceOrShowsFailure() {
        dao.addEquipment(device("127.0.0.1", "admin123", null));
        dao.addEquipment(device("127.0.0.2", "admin123", null));
        EquipmentActivity activity = start(Robolectric.buildActivity(EquipmentActivity.class));

        // The third child of a row is its delete button. Deleting row 1 removes it both from the
        // database and from the activity's in-memory list.
        row(activity, 1).getChildAt(2).performClick();
        assertEquals(1, dao.getAllEquipment().size());
        assertEquals(1, activity.list.size());

        // Emptying the table directly means the next delete changes no row. The screen reports
        // this with the failure toast and keeps its list as it was.
        dao.database.delete("equipment", null, null);
        row(activity, 0).getChildAt(2).performClick();
        assertEquals("删除失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.list.size());
    }

    @Test
    public void daoRefusesDuplicateSerialAndUpdatesByIt() {
        // addEquipment returns true on insert and false when the serial is already stored. A
        // different password makes no difference, so the table still holds one row.
        assertTrue(dao.addEquipment(device("127.0.0.1", "admin123", null)));
        assertFalse(dao.addEquipment(device("127.0.0.1", "other", null)));
        assertEquals(1, dao.getAllEquipment().size());

        // The row is fetched back by serial to get its generated id, which getEquipmentById needs
        // below.
        EquipEntity saved = dao.findBySerialNumber(device("127.0.0.1", null, null));
        // The update methods return the number of rows changed: 1 for a stored serial and 0 for an
        // unknown one.
        assertEquals(1, dao.updateNameAndPassword(saved, "user", "secret"));
        assertEquals(0, dao.updatePassword(device("127.0.0.9", null, null), "x"));
        assertEquals(0, dao.updatePreviewImage(device("127.0.0.9", null, null), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        assertEquals(1, dao.updatePreviewImage(saved, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        EquipEntity updated = dao.getEquipmentById(saved.getEquipmentId());
        assertEquals("user", updated.getEquipmentName());
        assertEquals("secret", updated.getEquipmentPwd());
        // The preview bitmap is stored as a non-empty byte array.
        assertTrue(updated.getEquipmentPre().length > 0);
    }
}
