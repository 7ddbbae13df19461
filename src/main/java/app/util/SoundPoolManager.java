/*
 * Lazily creates a shared instance and, on first use, a SoundPool that plays up to two streams on
 * the music stream type, loading the screenshots raw resource into it. The id from load is kept in
 * soundId. SoundPool loads asynchronously, so playing that id immediately afterwards may find the
 * sample not yet ready.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melderio.camera.R;

public class SoundPoolManager {
    public static SoundPoolManager instance;
    public static SoundPool soundPool;
    public static int soundId;

    public static SoundPoolManager getInstance(Context context) {
        Class<String> classType = String.class;
        synchronized (classType) {
            if (instance == null) {
                synchronized (classType) {
                    instance = new SoundPoolManager();
                    if (soundPool == null) {
                        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);//第一个参数为同时播放数据，第二个参数为声音类型，第三个为声音的品质目前无效果。
                        soundId = soundPool.load(context, R.raw.screenshots, 1);
                    }
                }
            }
        }
        return instance;

    }


}
