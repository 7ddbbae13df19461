/*
 * Robolectric tests that drive the password-change screen through its UI and then check what the
 * change left behind. passwordScreen walks from login through the settings tab and the advanced
 * page to the password row and builds each started activity by hand. save fills the three fields,
 * taps save and returns the newest toast's text. The tests compare that text, the nowPassword
 * preference, the first equipment row and NetSdk logins. setUp clears preferences before each test
 * and restorePassword runs after it.
 */
package com.melderio.camera;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.ChangeActivity;
import com.melderio.camera.view.activity.SetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 17: the password change, reached from the settings tab's advanced page. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Eight characters long; each test that changes the password moves it from admin123 to this
     * value, and restorePassword moves it back.
     */
    private static final String NEW = "Cam12345";

    @Before
    public void setUp() {
        // With preferences cleared, nowPassword holds only what this test's own login writes,
        // which is admin123 in checksComeInOrderBeforeTheCamera.
        TestSupport.resetPrefs();
    }

    /** The camera keeps a changed password for the JVM: give the next test the account back. */
    @After
    public void restorePassword() {
        // Runs after every test, including those where no change went through; its return value is
        // not checked.
        NetSdk.nativeModifyPassword("admin", NEW, "admin123");
    }

    /** Logs in, opens settings, advanced settings, and taps the password row. */
    private static SetPwdActivity passwordScreen() throws Exception {
        // The click only records an Intent; Robolectric does not start the activity, so the next
        // line takes that Intent and builds ChangeActivity itself.
        TestSupport.settingsTab(false).activityDataBinding.seniorConfigLayout.performClick();
        ChangeActivity advanced = Robolectric.buildActivity(ChangeActivity.class, TestSupport.nextStartedActivity()).setup().get();
        View row = advanced.activityDataBinding.setPwdSpinner;
        // The row is driven by a DOWN then UP touch pair 50 ms apart at (5, 5), inside its bounds,
        // rather than by performClick.
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // As with the advanced page, the Intent the row started is built into the password screen
        // by hand.
        return Robolectric.buildActivity(SetPwdActivity.class, TestSupport.nextStartedActivity()).setup().get();
    }

    /** Fills old, new and repeated password as the fields' hints ask, taps save, returns the toast. */
    private static String save(SetPwdActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.edt_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edt_new_pwd_again)).setText(again);
        // The toast uses a custom layout, so its text is read from the tex_toast TextView inside
        // the toast's view.
        screen.findViewById(R.id.tex_save).performClick();
        // Returns the most recent toast, so several saves in one test each read their own result;
        // with no toast at all, getLatestToast is null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tex_toast)).getText().toString();
    }

    @Test
    public void changedPasswordIsStoredAndLogsIn() throws Exception {
        SetPwdActivity screen = passwordScreen();
        // A valid change shows the success toast, finishes the screen, stores NEW in preferences
        // and in the first equipment row, and switches the camera's login over.
        assertEquals("密码正确！", save(screen, "admin123", NEW, NEW));
        assertTrue(screen.isFinishing());
        assertEquals(NEW, PrefsManager.sharedPreferences.getString("nowPassword", null));
        EquipDao dao = new EquipDao(RuntimeEnvironment.getApplication());
        EquipEntity row = dao.getAllEquipment().get(0);
        assertEquals(NEW, row.getEquipmentPwd());
        assertTrue(NetSdk.nativeLogin(row.getEquipmentSN(), "admin", NEW) > 0);
        // The old password is refused with this exact code.
        assertEquals(-11301, NetSdk.nativeLogin(row.getEquipmentSN(), "admin", "admin123"));
    }

    @Test
    public void checksComeInOrderBeforeTheCamera() throws Exception {
        SetPwdActivity screen = passwordScreen();
        String tooLong = "abcdefghijklmnopq";
        // A 17-character new password, a wrong old one and a mismatched repeat: the mismatch toast
        // wins, so the repeat is checked first.
        assertEquals("密码请保持一致！", save(screen, "wrong", tooLong, tooLong + "r"));
        assertEquals("密码请保持一致！", save(screen, "admin123", NEW, ""));
        // The repeat matches but 17 characters is too long, and that is reported ahead of the
        // wrong old password; the empty password on the next line fails the same check.
        assertEquals("密码长度不符！", save(screen, "wrong", tooLong, tooLong));
        assertEquals("密码长度不符！", save(screen, "admin123", "", ""));
        // The typed old password is "wrong", yet the new-equals-old toast appears, so new is
        // compared with the stored admin123, not with the old field.
        assertEquals("新旧密码不能一致!", save(screen, "wrong", "admin123", "admin123"));
        // The old password is checked only after every local check passes.
        assertEquals("旧密码输入有误！", save(screen, "wrong", NEW, NEW));
        // None of the refused saves closed the screen, changed the preference or changed the
        // camera.
        assertFalse(screen.isFinishing());
        assertEquals("admin123", PrefsManager.sharedPreferences.getString("nowPassword", null));
        assertTrue(NetSdk.nativeLogin("127.0.0.1", "admin", "admin123") > 0);
    }

    @Test
    public void strengthLabelFollowsNewPasswordAndBoxesShowTheirField() throws Exception {
        SetPwdActivity screen = passwordScreen();
        EditText fresh = screen.findViewById(R.id.edt_new_pwd);
        TextView strength = screen.findViewById(R.id.tex_strong);
        // Each row holds a new password, its expected label and its colour: "aB1" is rated
        // strongest despite being only three characters, and empty is rated weakest.
        String[][] cases = {{"abc", "弱", "#FEDD59"}, {"abc1", "中", "#FF9959"}, {"aB1", "强", "#00FF5C"},
                {"", "弱", "#FEDD59"}};
        for (String[] c : cases) {
            fresh.setText(c[0]);
            assertEquals(c[0], c[1], strength.getText().toString());
            assertEquals(c[0], Color.parseColor(c[2]), strength.getCurrentTextColor());
        }
        ((EditText) screen.findViewById(R.id.edt_old_pwd)).setText("aB1");
        ((EditText) screen.findViewById(R.id.edt_new_pwd_again)).setText("aB1");
        // The label follows only the new-password field, which is empty after the loop, so strong
        // text in the other two fields leaves it weakest.
        assertEquals("弱", strength.getText().toString());

        // Each checkbox is paired with the field it reveals; the third id starts with img_ but is
        // still cast to CheckBox.
        int[][] boxes = {{R.id.che_delete_old, R.id.edt_old_pwd}, {R.id.che_delete_new, R.id.edt_new_pwd},
                {R.id.img_delete_new_again, R.id.edt_new_pwd_again}};
        for (int[] box : boxes) {
            CheckBox check = screen.findViewById(box[0]);
            check.performClick();
            for (int[] other : boxes) {
                boolean hidden = ((EditText) screen.findViewById(other[1])).getTransformationMethod() instanceof PasswordTransformationMethod;
                // other != box compares the array references, so only the ticked box's field may
                // lose its masking.
                assertEquals(other != box, hidden);
            }
            // Revealing a field also sets its input type to visible-password text.
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                    ((EditText) screen.findViewById(box[1])).getInputType());
            // Unticking masks the field again, so the next box starts with all three fields
            // masked.
            check.performClick();
            assertTrue(((EditText) screen.findViewById(box[1])).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }
}
