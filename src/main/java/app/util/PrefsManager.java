/*
 * Keeps one SharedPreferences file and its Editor in static fields behind a lazily created
 * instance. The first getInstance call opens the named file in private mode and stores its editor.
 * Later calls return the same instance and ignore their context and file name. put writes a value
 * and commits, and getBoolean reads with false as the default.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public static PrefsManager instance;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    public static PrefsManager getInstance(Context context, String fileName) {
        // Every nested block locks String.class, a reentrant monitor also used by MediaSaver and
        // SoundPoolManager, so only the outer lock has effect.
        synchronized (String.class) {
            if (instance == null) {
                synchronized (String.class) {
                    instance = new PrefsManager();
                    synchronized (String.class) {
                        if (sharedPreferences == null) {
                            synchronized (String.class) {
                                sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                                editor = sharedPreferences.edit();
                            }
                        }
                    }
                }
            }
        }
        return instance;
    }

    public Boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * A value that is not a String, Boolean, Integer or Long, including null, writes nothing, yet
     * the commit still runs and its result is returned.
     */
    public boolean put(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // commit writes to disk on the calling thread and returns whether the write succeeded.
        return editor.commit();
    }

}
