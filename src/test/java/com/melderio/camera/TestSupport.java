package com.melderio.camera;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.SetFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.util.PrefsManager;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh preferences singleton, and waiting for the next screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** PrefsManager keeps its first SharedPreferences in static fields; each test starts clean. */
    public static void resetPrefs() {
        PrefsManager.instance = null;
        PrefsManager.sharedPreferences = null;
        PrefsManager.editor = null;
    }

    /** Runs the main looper until some screen starts another activity, for up to five seconds. */
    public static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Host part: Robolectric's fake codecs have 512-byte buffers, too small for a camera frame, so a
     * decoder with room for whole access units is registered for H.264 and H.265.
     */
    public static void registerDecoders() {
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(256 * 1024, 256 * 1024,
                (in, out) -> {
                    while (in.hasRemaining() && out.hasRemaining()) {
                        out.put(in.get());
                    }
                });
        ShadowMediaCodec.addDecoder("video/avc", config);
        ShadowMediaCodec.addDecoder("video/hevc", config);
    }

    /** Host part: under Robolectric a SurfaceView never makes its surface, so its callbacks are told. */
    public static void createSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
    }

    /**
     * Shows the settings tab as a user logged into the camera (or a tourist) sees it. A logged-in
     * SwitchMainActivity cannot start here: it builds the live tab twice and PlayFragment.onDestroy
     * releases a decoder that only surfaceCreated makes. So the host starts in tourist mode and then
     * does what the logged-in start does before the tabs: getInfor (prefs user, nowPassword, userId
     * and the device row, from config 1), then the settings tab is tapped.
     */
    public static SetFragment settingsTab(boolean tourists) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchMainActivity.class)
                .putExtra("sn", "127.0.0.1").putExtra("username", "admin")
                .putExtra("password", "admin123").putExtra("tourists", true);
        SwitchMainActivity main = Robolectric.buildActivity(SwitchMainActivity.class, intent).setup().get();
        if (!tourists) {
            main.equipDao = new EquipDao(main);
            Method getInfor = SwitchMainActivity.class.getDeclaredMethod("getInfor");
            getInfor.setAccessible(true);
            getInfor.invoke(main);
            main.tourists = false;
        }
        main.activityDataBinding.setRadio.performClick();
        ShadowLooper.idleMainLooper();
        return (SetFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }
}
