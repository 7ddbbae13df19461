/*
 * Robolectric tests of the live camera view inside SwitchMainActivity. Decoded frames are counted
 * through decoders that TestSupport registers, PTZ commands are read back from log lines tagged
 * "camera", and toasts, view state and files on external storage show the rest. setUp resets
 * preferences, switches to the legacy media store, creates the camera folder and builds the
 * activity from a login intent; tearDown destroys it, so each test has its own activity. Tests
 * call TestSupport.liveView to get the PlayFragment and drive the panel through the static
 * PlayFragment.activityDataBinding. Decoding, audio and MP4 building run on real threads, so tests
 * mix Thread.sleep with main-looper idling.
 */
package com.melderio.camera;

import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.melderio.camera.view.MyRockerView;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.PlayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.LunXunAdapter;
import app.binding.ControlPanelBinding;
import app.util.SoundPoolManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest {

    /**
     * Running count of units taken by the registered decoders. Only differences over a time window
     * are used.
     */
    private AtomicInteger units;
    private ActivityController<SwitchMainActivity> controller;
    /**
     * The DCIM/Camera folder on external storage, where snapshots and recordings are expected to
     * land.
     */
    private File camera;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
        TestSupport.legacyMediaStore();
        units = TestSupport.registerCountingDecoders();
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs(); // host part: a phone has its camera folder
        // setup() brings the activity to resumed. The login intent carries the address, user and
        // password that the activity logs in with.
        controller = Robolectric.buildActivity(SwitchMainActivity.class,
                TestSupport.login("127.0.0.1", "admin", "admin123")).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private int framesAfter(long millis) throws InterruptedException {
        // Samples the counter, then sleeps on the test thread while the decoding threads keep
        // running. The result is the number of units that arrived in between; 0 means no frames
        // flowed.
        int before = units.get();
        Thread.sleep(millis);
        return units.get() - before;
    }

    private static void touch(View view, int action, float x, float y) {
        // The event has down time 0 and no meta state. It is dispatched straight to the view, so x
        // and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Puts a finger on the joystick's centre and moves it by (dx, dy) radii. */
    private static void drag(MyRockerView rocker, float dx, float dy) {
        // Offsets are measured in half-sizes per axis. For example, dx = -0.9 on a 200-pixel-wide
        // view puts the finger at 100 - 90 = 10.
        float cx = rocker.getWidth() / 2f, cy = rocker.getHeight() / 2f;
        touch(rocker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(rocker, MotionEvent.ACTION_MOVE, cx + dx * cx, cy + dy * cy);
    }

    /** Whether 3 of 4 points at 0.8 radius around the centre show the ring (0: the see-through area). */
    private static boolean ringIs(MyRockerView rocker, int drawable) {
        Bitmap shown = Bitmap.createBitmap(rocker.getWidth(), rocker.getHeight(), Bitmap.Config.ARGB_8888);
        rocker.draw(new Canvas(shown));
        // The reference colour is the pixel at (48, 8) of the expected ring drawable. For 0, the
        // check below instead accepts any pixel that is not fully opaque.
        int ring = drawable == 0 ? 0 : BitmapFactory.decodeResource(rocker.getResources(), drawable).getPixel(48, 8);
        // The four sample points sit at 0.8 of the smaller half-size, e.g. 80 pixels from the
        // centre of a 200x200 view.
        float cx = rocker.getWidth() / 2f, cy = rocker.getHeight() / 2f, r = 0.8f * Math.min(cx, cy);
        int matches = 0;
        for (float[] p : new float[][]{{0, -r}, {0, r}, {-r, 0}, {r, 0}}) {
            int pixel = shown.getPixel((int) (cx + p[0]), (int) (cy + p[1]));
            matches += (drawable == 0 ? Color.alpha(pixel) < 0xFF : pixel == ring) ? 1 : 0;
        }
        // Three matches out of four are enough, so one sample point that differs does not fail the
        // check.
        return matches >= 3;
    }

    /** The PTZ commands the camera logged since the last call, each as "code action value". */
    private static List<String> ptz() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("camera")) {
            // Strips the fixed wording from each line. For example, "ptz channel 0 code 7 action 1
            // value 0" becomes "7 1 0".
            sent.add(item.msg.replace("ptz channel 0 code ", "").replace(" action ", " ").replace(" value ", " "));
        }
        // Clearing the log makes the next call return only newer commands. A bare call therefore
        // also throws away earlier output.
        ShadowLog.clear();
        return sent;
    }

    private static String toastAfter(View view) {
        // Earlier toasts are cleared first, so a null result means the click showed none. Idling
        // then runs anything the click posted.
        ShadowToast.reset();
        view.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void liveViewDecodesFramesAndDrivesTheCamera() throws Exception {
        // Until liveView is called, no frames are decoded.
        assertEquals(0, framesAfter(300));
        PlayFragment fragment = TestSupport.liveView(controller.get());
        assertTrue(framesAfter(500) > 0);
        ControlPanelBinding panel = PlayFragment.activityDataBinding;
        // The panel shows the string the camera reports about itself.
        assertEquals("SIM-CAM-A1", panel.yjbbText.getText().toString());

        // While a finger is down on the label its icon is at half alpha, and it returns to full
        // alpha on release.
        touch(panel.texBeiJia, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(0.5f, panel.imgBeiJia.getAlpha(), 0);
        touch(panel.texBeiJia, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1f, panel.imgBeiJia.getAlpha(), 0);

        panel.texLunxun.performClick();
        assertEquals("轮巡", panel.texMode.getText().toString());
        // The route list is filled after the looper idles, with 8 entries.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(8, panel.lunxunList.getAdapter().getItemCount());
        ViewGroup route = (ViewGroup) panel.lunxunList.getChildAt(1);
        ((CheckBox) route.findViewById(R.id.che_bof)).setChecked(true);
        // Ticking a row's checkbox and then clicking the row runs that route. The row is fetched
        // again after idling before its background and checkbox are checked.
        route.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        route = (ViewGroup) panel.lunxunList.getChildAt(1);
        assertEquals(Color.parseColor("#CBCBCB"), ((ColorDrawable) route.getBackground()).getColor());
        assertTrue(((CheckBox) route.findViewById(R.id.che_bof)).isChecked());
        // containsAll is used, so other commands and their order do not affect this check.
        assertTrue(ptz().containsAll(List.of("7 1 0", "7 2 0", "24 1 1")));
        // The ticked row, reused for a stopped route while scrolling, stops nothing; reused again
        // for the running route, it shows it ticked and starts nothing.
        LunXunAdapter.LunXunViewHolder holder = (LunXunAdapter.LunXunViewHolder) panel.lunxunList.getChildViewHolder(route);
        fragment.lunXunAdapter.onBindViewHolder(holder, 0);
        assertFalse(holder.checkBox.isChecked());
        fragment.lunXunAdapter.onBindViewHolder(holder, 1);
        assertTrue(holder.checkBox.isChecked());
        assertEquals(List.of(), ptz());
        // The reset button hides the route list and changes the mode label.
        panel.texInitialize.performClick();
        assertEquals(View.GONE, panel.lunxunList.getVisibility());
        assertEquals("初始化", panel.texMode.getText().toString());

        // Tapping imgYun hides the control layout and shows the portrait joystick once the looper
        // idles.
        panel.imgYun.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, panel.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, panel.rockerViewPortrait.getVisibility());
        // A drag of 0.9 half-widths to the left lights the left ring, and lifting the finger
        // leaves the ring area see-through.
        drag(panel.rockerViewPortrait, -0.9f, 0);
        assertTrue(ringIs(panel.rockerViewPortrait, R.drawable.button_02_img11));
        touch(panel.rockerViewPortrait, MotionEvent.ACTION_UP, 0, 0);
        assertTrue(ringIs(panel.rockerViewPortrait, 0));
        panel.imgYunShow.performClick();
        assertEquals(View.VISIBLE, panel.controlLayout.getVisibility());
        assertEquals(View.GONE, panel.yunLayout.getVisibility());

        // Since the last read, the reset and the left drag were sent. The joystick sends action 1
        // on press and action 2 on release for the same code.
        assertTrue(ptz().containsAll(List.of("1 1 0", "15 1 0", "15 2 0")));
        panel.imgSc.performClick();
        // The full-screen button requests landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
    }

    @Test
    public void eachJoystickDirectionSendsItsCodeAndShowsItsRing() throws Exception {
        TestSupport.liveView(controller.get());
        MyRockerView rocker = PlayFragment.activityDataBinding.rockerView;
        // r is half the width, so (r, r) is the centre. d = 0.6 r puts each diagonal move about
        // 0.85 r from the centre (0.6 times the square root of 2).
        float r = rocker.getWidth() / 2f, d = 0.6f * r;
        // The moves run up, down, left, right, then the four diagonals. rings holds the drawable
        // expected for each move in the same order.
        float[][] moves = {{0, -r}, {0, r}, {-r, 0}, {r, 0}, {-d, -d}, {-d, d}, {d, -d}, {d, d}};
        int[] rings = {R.drawable.button_02_img5, R.drawable.button_02_img9, R.drawable.button_02_img11,
                R.drawable.button_02_img7, R.drawable.button_02_img4, R.drawable.button_02_img10,
                R.drawable.button_02_img6, R.drawable.button_02_img8};
        // A touch-down at the centre first, so the moves below are made with the finger already
        // down.
        drag(rocker, 0, 0);
        for (int i = 0; i < moves.length; i++) {
            touch(rocker, MotionEvent.ACTION_MOVE, r + moves[i][0], r + moves[i][1]);
            assertTrue("direction " + i, ringIs(rocker, rings[i]));
        }
        // Moving back to the centre keeps the last ring lit, and only lifting the finger clears
        // it.
        touch(rocker, MotionEvent.ACTION_MOVE, r, r);
        assertTrue(ringIs(rocker, rings[7]));
        touch(rocker, MotionEvent.ACTION_UP, r, r);
        assertTrue(ringIs(rocker, 0));
        // Eight directions give eight start/stop pairs, with codes 13 to 20 in move order.
        assertEquals(List.of("13 1 0", "13 2 0", "14 1 0", "14 2 0", "15 1 0", "15 2 0", "16 1 0", "16 2 0",
                "17 1 0", "17 2 0", "18 1 0", "18 2 0", "19 1 0", "19 2 0", "20 1 0", "20 2 0"), ptz());
    }

    @Test
    public void presetNumberMustBeGivenAndWithin0To255() throws Exception {
        TestSupport.liveView(controller.get());
        ControlPanelBinding panel = PlayFragment.activityDataBinding;
        // Throws away the commands logged before this test's clicks.
        ptz();
        // An empty number makes the call fail.
        panel.edtNumber.setText("");
        assertEquals("调用失败!", toastAfter(panel.texCall));
        // 256 is out of range: delete shows its failure toast and add shows the range toast.
        panel.edtNumber.setText("256");
        assertEquals("删除失败!", toastAfter(panel.texDel));
        assertEquals("请输入正确区间!", toastAfter(panel.texAdd));
        // 255 and 0 are the accepted bounds, and neither shows a toast.
        panel.edtNumber.setText("255");
        assertNull(toastAfter(panel.texAdd));
        panel.edtNumber.setText("0");
        assertNull(toastAfter(panel.texCall));
        // Add sends code 21 and call sends code 23, each with the preset number as its value. The
        // rejected clicks sent nothing.
        assertEquals(List.of("21 1 255", "23 1 0"), ptz());
    }

    @Test
    public void soundPlaysTheCameraAudioOnlyWhileOn() throws Exception {
        PlayFragment fragment = TestSupport.liveView(controller.get());
        AtomicInteger packets = new AtomicInteger();
        // The fragment's audio track is replaced by one whose write only counts calls. Each call
        // must carry 320 16-bit samples.
        fragment.mAudioPlayer.audioTrackBig = new AudioTrack(new AudioAttributes.Builder().build(),
                new AudioFormat.Builder().setSampleRate(16000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build(),
                4096, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE) {
            @Override
            public int write(short[] data, int offset, int size) {
                assertEquals(320, size);
                packets.incrementAndGet();
                return size;
            }
        };
        // Sound starts off, so nothing is written during the first 300 ms.
        Thread.sleep(300);
        assertEquals(0, packets.get());
        assertEquals("声音", PlayFragment.activityDataBinding.cbSound.getText().toString());
        PlayFragment.activityDataBinding.cbSound.setChecked(true);
        Thread.sleep(300);
        // More than 5 writes in 300 ms show that audio flows once sound is on.
        assertTrue(packets.get() > 5);
        PlayFragment.activityDataBinding.cbSound.setChecked(false);
        // The 100 ms wait lets a write already in flight finish before taking the count, which
        // must then stay fixed.
        Thread.sleep(100);
        int stopped = packets.get();
        Thread.sleep(300);
        assertEquals(stopped, packets.get());
    }

    @Test
    public void snapshotSavesJpegIntoCameraFolderWithShutterSound() throws Exception {
        TestSupport.liveView(controller.get());
        // Without the camera folder nothing is written, and the gallery gets no record.
        List<ContentValues> gallery = TestSupport.legacyMediaStore();
        assertTrue(camera.delete());
        assertEquals("图片保存失败!", toastAfter(PlayFragment.activityDataBinding.imgPic));
        assertTrue(gallery.isEmpty());
        assertTrue(camera.mkdirs());
        assertEquals("图片已保存至相册!", toastAfter(PlayFragment.activityDataBinding.imgPic));
        // Exactly one file is written, with the .jpg suffix.
        String[] files = camera.list();
        assertEquals(1, files.length);
        assertTrue(files[0].endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(new File(camera, files[0]).toPath());
        // The file starts with the JPEG start-of-image marker, FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The shutter sound is played through the shared SoundPool.
        assertTrue(shadowOf(SoundPoolManager.soundPool).wasResourcePlayed(R.raw.screenshots));
    }

    @Test
    public void recordingStartedBeforeFirstKeyFrameKeepsLiveViewAndSavesVideoOnly() throws Exception {
        ControlPanelBinding panel = PlayFragment.activityDataBinding;
        // Stopped before any frame came: nothing to save, so the screen may turn again.
        panel.cbRecord.setChecked(false);
        // In this panel, unchecking the record box starts a recording and checking it stops one,
        // as the steps below show.
        panel.cbRecord.setChecked(true);
        // With nothing recorded, the full-screen button shows no toast and turns the screen.
        assertNull(toastAfter(panel.imgSc));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        // The orientation is reset so the landscape request at the end of the test can be seen.
        controller.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        panel.cbRecord.setChecked(false);
        // The recording is already on when the live view starts, so it begins before any key frame
        // has arrived.
        PlayFragment fragment = TestSupport.liveView(controller.get());
        assertTrue(framesAfter(1500) > 0);
        assertEquals(View.VISIBLE, panel.recordLayout.getVisibility());
        // While recording, full screen is refused with a toast.
        assertEquals("当前正在录制视频!", toastAfter(panel.imgSc));

        panel.cbRecord.setChecked(true);
        // After stopping, the raw H.264 stream sits in the camera folder and is not empty.
        Thread.sleep(200);
        File h264 = new File(fragment.h264FileName);
        assertEquals(camera, h264.getParentFile());
        byte[] stream = Files.readAllBytes(h264.toPath());
        assertTrue(stream.length > 0);
        // While the video is being stored, full screen is still refused.
        assertEquals("视频正在存储!", toastAfter(panel.imgSc));

        // The MP4 is built off the main thread, which stays free meanwhile.
        assertFalse(TestSupport.loggedOnMainThread("decoding start", () -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(savedVideo());
        }));
        // Saving deletes the raw stream and leaves an MP4 with a single track.
        assertFalse(h264.exists());
        IsoFile mp4 = new IsoFile(fragment.mp4FileName);
        assertEquals(1, mp4.getMovieBox().getBoxes(TrackBox.class).size());
        mp4.close();
        // Once the video is saved, full screen works again.
        panel.imgSc.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
    }

    @Test
    public void leavingRightAfterARecordingSavesItAndEndsTheDecoders() throws Exception {
        PlayFragment fragment = TestSupport.liveView(controller.get());
        PlayFragment.activityDataBinding.cbRecord.setChecked(false);
        // Waits up to 100 x 30 ms, about 3 s, for the recording file to get its first bytes, so
        // there is something to save.
        for (int i = 0; i < 100 && (fragment.file == null || fragment.file.length() == 0); i++) {
            Thread.sleep(30);
        }
        PlayFragment.activityDataBinding.cbRecord.setChecked(true);
        File h264 = fragment.file;
        // Switching to the settings tab right after stopping still converts and saves the
        // recording.
        SwitchMainActivity.activityDataBinding.setRadio.performClick();
        assertTrue(savedVideo());
        assertFalse(h264.exists());
        assertTrue(new File(fragment.mp4FileName).length() > 0);
        // The decoder threads and the audio player have ended after leaving the live view.
        TestSupport.assertDecodersEnded(fragment.mVideoDecoderThread, fragment.mAudioDecoderThread, fragment.mAudioPlayer);
    }

    /** Runs the main looper until the recording's MP4 is reported saved (it is built off the main thread). */
    private static boolean savedVideo() throws InterruptedException {
        // Each round idles the main looper, so a toast posted by the background build can show.
        // There are at most 100 rounds with 30 ms sleeps.
        for (int i = 0; i < 100 && !"视频已存入相册!".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        return "视频已存入相册!".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectLogsInAgainAndResumesOrReturnsToDeviceList() throws Exception {
        PlayFragment fragment = TestSupport.liveView(controller.get());
        // Stopping the preview natively cuts the stream. The 100 ms wait lets frames already in
        // flight drain before checking that none arrive.
        NetSdk.nativeStopPreview();
        Thread.sleep(100);
        assertEquals(0, framesAfter(300));
        // disconnectCallback runs on its own thread and is joined. With the same password it logs
        // in again and frames resume.
        Thread sdk = new Thread(fragment::disconnectCallback);
        sdk.start();
        sdk.join();
        assertTrue(framesAfter(500) > 0);

        // With the camera password changed, the re-login fails and the device list is started
        // instead.
        NetSdk.nativeModifyPassword("admin", "admin123", "changed1");
        try {
            sdk = new Thread(fragment::disconnectCallback);
            sdk.start();
            sdk.join();
            assertEquals(EquipmentActivity.class.getName(),
                    TestSupport.nextStartedActivity().getComponent().getClassName());
        } finally {
            // The original password is restored even if the assertion fails, so later tests can
            // still log in.
            NetSdk.nativeModifyPassword("admin", "changed1", "admin123");
        }
    }

    @Test
    public void landscapeJoystickHidesOnTapAndComesBack() throws Exception {
        TestSupport.liveView(controller.get());
        // New qualifiers plus a configuration change rebuild the panel, so liveView is called
        // again for the new fragment.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(controller.get().getResources().getConfiguration()));
        TestSupport.liveView(controller.get());
        ControlPanelBinding panel = PlayFragment.activityDataBinding;
        // A tap on the video hides the joystick and a second tap shows it. After 3 more seconds it
        // hides by itself.
        panel.sfvShowPre.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.rockerView.getVisibility());
        panel.sfvShowPre.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, panel.rockerView.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.rockerView.getVisibility());
    }
}
