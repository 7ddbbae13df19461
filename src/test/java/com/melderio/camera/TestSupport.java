package com.melderio.camera;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
}
