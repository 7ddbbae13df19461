package com.melderio.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.PixelFormat;
import android.media.AudioTrack;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melderio.camera.view.activity.LoginActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.PlayFragment;
import com.melderio.camera.view.fragment.SetFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.AudioPlayer;
import app.util.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh preferences singleton, and waiting for the next screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A test step that may throw. */
    public interface Step {
        void run() throws Exception;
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

    /** Host part: under Robolectric a SurfaceView never makes its surface, so its callbacks are told. */
    public static void createSurface(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
    }

    /** Shows the settings tab as a user logged into the camera, or a tourist, sees it. */
    public static SetFragment settingsTab(boolean tourists) throws Exception {
        Intent intent = tourists
                ? new Intent(RuntimeEnvironment.getApplication(), SwitchMainActivity.class).putExtra("tourists", true)
                : login("127.0.0.1", "admin", "admin123");
        SwitchMainActivity main = Robolectric.buildActivity(SwitchMainActivity.class, intent).setup().get();
        if (!tourists) {
            liveView(main);
        }
        main.activityDataBinding.setRadio.performClick();
        ShadowLooper.idleMainLooper();
        return (SetFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /**
     * Host part: Robolectric's fake codecs have 512-byte buffers, too small for a camera frame, so a
     * decoder with room for whole access units is registered for H.264 and H.265; it counts the
     * access units it is given.
     */
    public static AtomicInteger registerCountingDecoders() {
        AtomicInteger units = new AtomicInteger();
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(256 * 1024, 256 * 1024,
                (in, out) -> {
                    units.incrementAndGet();
                    out.put(in);
                });
        ShadowMediaCodec.addDecoder("video/avc", config);
        ShadowMediaCodec.addDecoder("video/hevc", config);
        return units;
    }

    /**
     * Host part: Robolectric's media provider refuses the "_data" column, which a phone's media
     * provider takes from an app targeting API 28; this one takes every insert.
     */
    public static List<ContentValues> legacyMediaStore() {
        List<ContentValues> inserted = new ArrayList<>();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { inserted.add(v); return ContentUris.withAppendedId(u, 1); }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        return inserted;
    }

    /** Logs in through LoginActivity as a user types it; returns the intent it starts. */
    public static Intent login(String address, String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.activityDataBinding.edtSerial.setText(address);
        login.activityDataBinding.edtUsername.setText(user);
        login.activityDataBinding.edtPassword.setText(password);
        login.activityDataBinding.btnLogin.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return nextStartedActivity();
    }

    /** Waits until the live tab's fragment has set itself up, then gives its SurfaceView a surface. */
    public static PlayFragment liveView(SwitchMainActivity activity) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        PlayFragment fragment = (PlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        SurfaceView view = PlayFragment.activityDataBinding.sfvShowPre;
        for (int i = 0; i < 250 && (fragment.mAudioDecoderHandler == null
                || shadowOf(view).getFakeSurfaceHolder().getCallbacks().isEmpty()); i++) {
            Thread.sleep(20);
        }
        createSurface(view);
        return fragment;
    }

    /** Runs action and tells whether a log line holding text was written on this, the main, thread meanwhile. */
    public static boolean loggedOnMainThread(String text, Step action) throws Exception {
        Thread main = Thread.currentThread();
        AtomicBoolean seen = new AtomicBoolean();
        PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                seen.compareAndSet(false, line.contains(text) && Thread.currentThread() == main);
            }
        };
        try {
            action.run();
        } finally {
            ShadowLog.stream = log;
        }
        return seen.get();
    }

    /** Asserts that a left fragment's decoder threads have ended and its audio track is released. */
    public static void assertDecodersEnded(HandlerThread video, HandlerThread audio, AudioPlayer player) throws InterruptedException {
        video.join(2000);
        audio.join(2000);
        assertFalse(video.isAlive());
        assertFalse(audio.isAlive());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, player.audioTrackBig.getState());
    }

    /** Asserts that next opens the main device screen for the camera at address as admin / admin123. */
    public static void assertOpensMainScreen(Intent next, String address) {
        assertEquals(SwitchMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(address, next.getStringExtra("sn"));
        assertEquals("admin", next.getStringExtra("username"));
        assertEquals("admin123", next.getStringExtra("password"));
    }
}
