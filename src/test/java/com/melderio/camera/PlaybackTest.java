/*
 * Robolectric tests of the playback tab with native graphics, so views draw real pixels that can
 * be read back. setUp returns RecordFragment's static flags to their start values, adds one camera
 * row and logs in through the equipment list. It builds SwitchMainActivity with a lifecycle
 * callback that creates each fragment's surface, switches to playback and waits for today's
 * 00:00:01. Tests drive the ruler, calendar popup, day buttons, speed and sound controls,
 * snapshot, recording and rotation. They read state through the static binding, drawn pixels,
 * toasts and a counting AudioPlayer. Main-looper time moves only when idled, which pumpUntil does
 * in 50 ms steps.
 */
package com.melderio.camera;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.fragment.RecordFragment;

import org.junit.After;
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

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import app.audio.AudioPlayer;
import app.binding.PlaybackBinding;
import app.util.DateFormatUtils;
import app.util.SoundPoolManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the playback tab against the camera stand-in's recordings (today 00:00-01:30, 08:00-09:00, 13:20-13:50). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackTest {

    /**
     * Milliseconds per day; day() adds days * DAY to the current time to reach another date.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Parses the shown "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds, so it can be compared
     * with the ruler's cursor value and used in rate.
     */
    private final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixed when the test instance is made, so every comparison in one test uses the same day.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private ActivityController<SwitchMainActivity> controller;
    /**
     * Total shorts handed to the counting player; soundFor reads the difference over a pump.
     */
    private final AtomicLong audioSamples = new AtomicLong();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
        TestSupport.registerCountingDecoders();
        // A fresh app process.
        RecordFragment.speed = 1;
        RecordFragment.videoList = null;
        RecordFragment.conCurrentTimeMillis = 0;
        // The chained assignments set all four flags to true in one statement; the next two lines
        // set six flags to false.
        RecordFragment.changeFirst = RecordFragment.ifPause = RecordFragment.firstStart = RecordFragment.ifFirstPlay = true;
        RecordFragment.ifFirstStop = RecordFragment.ifChange = RecordFragment.ifMoving = RecordFragment.timeChange = false;
        RecordFragment.mSoundOn = RecordFragment.ifIFrame = false;
        new EquipDao(RuntimeEnvironment.getApplication()).addEquipment(new EquipEntity(0, "camera", "127.0.0.1", "admin", "admin123", null));
        EquipmentActivity list = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        ((ViewGroup) list.activityDataBinding.equipRecycler.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the row only records the login Intent, which is then handed to
        // SwitchMainActivity.
        Intent login = TestSupport.nextStartedActivity();
        // Only create() runs here, so the callback below is registered before start() moves the
        // fragments on.
        controller = Robolectric.buildActivity(SwitchMainActivity.class, login).create();
        // Host part: each fragment's surface is made once its callback is there (PlayFragment adds it
        // from a worker thread).
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle state) {
                SurfaceView surface = findSurface(f.getView());
                // Polls every 10 ms, at most 300 times (about 3 s), for the fake holder to get a
                // callback; the surface is created afterwards even if none arrived.
                for (int i = 0; surface != null && i < 300 && shadowOf(surface).getFakeSurfaceHolder().getCallbacks().isEmpty(); i++) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt during the wait fails the test instead of being swallowed.
                        throw new AssertionError(e);
                    }
                }
                if (surface != null) {
                    TestSupport.createSurface(surface);
                }
            }
        }, false);
        controller.start().postCreate(null).resume().visible();
        SwitchMainActivity.activityDataBinding.playedRadio.performClick();
        // The format is fixed-width, so comparing strings orders times correctly; the result is
        // not asserted, this only waits up to 5 s.
        pumpUntil(() -> time().compareTo(today + " 00:00:01") >= 0, 5000);
        // Must come after the tab switch, since fragment() looks up the fragment now shown at
        // R.id.fragment.
        listen();
    }

    /** Counts the samples the fragment hands to its audio output (the host's AudioTrack plays none). */
    private void listen() {
        // Replaces the fragment's own player; the override counts each write and then passes it on
        // through super, so output is unchanged.
        fragment().mAudioPlayer = new AudioPlayer() {
            @Override
            public void write(short[] buffer, int offsetInShorts, int sizeInShorts) {
                audioSamples.addAndGet(sizeInShorts);
                super.write(buffer, offsetInShorts, sizeInShorts);
            }
        };
        // The new player is started before the fragment can write to it.
        fragment().mAudioPlayer.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Runs what the teardown posted, so nothing is left queued for the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, returning the first SurfaceView in child order; a null view is neither type, so
     * it yields null.
     */
    private static SurfaceView findSurface(View v) {
        if (v instanceof SurfaceView) {
            return (SurfaceView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = findSurface(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static PlaybackBinding b() {
        // The binding is a static on RecordFragment, so after a rotation this returns whatever
        // binding was set last.
        return RecordFragment.activityDataBinding;
    }

    private static String time() {
        return b().playTimeText.getText().toString();
    }

    /** Runs the main looper (its clock too) and lets the camera's threads run, until cond or ms pass. */
    private static boolean pumpUntil(BooleanSupplier cond, long ms) throws InterruptedException {
        // Each pass advances the looper's clock by 50 ms and then sleeps 50 ms of real time, so
        // both clocks move together; 5000 ms gives 100 passes.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // After the time is used up, queued work gets one last run and the condition one last
        // check.
        ShadowLooper.idleMainLooper();
        return cond.getAsBoolean();
    }

    private static void pump(long ms) throws InterruptedException {
        // A condition that is never true makes this run for the full ms.
        pumpUntil(() -> false, ms);
    }

    private static Bitmap draw(View v) {
        // The view must already be laid out, since its current width and height size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The ruler's pixel dx px right of the cursor, near its bottom edge (the ticks hang from the top). */
    private static boolean band(int dx) {
        Bitmap ruler = draw(b().timeRuler);
        // Reads one pixel 4 px above the bottom and compares it with the exact band colour; with 1
        // px per minute, dx = 75 is 75 minutes after the cursor.
        return ruler.getPixel(ruler.getWidth() / 2 + dx, ruler.getHeight() - 4) == 0xFF5CA0F5;
    }

    /** Drags the view's content left by dx px (from its middle), as a finger would. */
    private static void drag(View v, float dx) {
        // A positive dx moves the finger left, which brings later times under the cursor: 30 px
        // from 00:00 lands on 00:30.
        swipe(v, -dx, 0);
    }

    /** A finger pressed in the view's middle, moved by (fx, fy) and lifted. */
    private static void swipe(View v, float fx, float fy) {
        // The move goes in two halves 10 ms apart, then the finger lifts 10 ms later at the full
        // offset.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + fx / 2, y + fy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + fx, y + fy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + fx, y + fy, 0));
    }

    private long at(String text) throws Exception {
        return dateTime.parse(text).getTime();
    }

    private void rotate(String qualifier) {
        // The leading "+" adds the qualifier to the current configuration, which is then handed to
        // the controller.
        RuntimeEnvironment.setQualifiers("+" + qualifier);
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    @Test
    public void openingTheTabPlaysTodaysFirstRecordingOnTheRuler() throws Exception {
        assertTrue(pumpUntil(() -> time().compareTo(today + " 00:00:02") >= 0, 3000));
        // Playback has begun within 2 s of 00:00:00 and has not yet run past 00:00:05.
        assertTrue(time().compareTo(today + " 00:00:05") < 0);
        // The cursor rests at the segment start while the shown time moves on.
        assertEquals(at(today + " 00:00:00"), b().timeRuler.getCursorValue());
        // 1 px is 1 minute: 00:00-00:59:59 and 01:00-01:30 are blue, the gap before 08:00 is not.
        assertFalse(band(-3));
        assertTrue(band(3));
        assertTrue(band(75));
        assertFalse(band(95));
    }

    @Test
    public void draggingTheRulerSeeksAndAGapSnapsBack() throws Exception {
        View ruler = b().timeRuler;
        // 180 px is three hours, landing at 03:00 in the gap; the cursor returns to 00:00 and
        // playback stays near its start.
        drag(ruler, 180);
        pump(300);
        assertEquals(at(today + " 00:00:00"), b().timeRuler.getCursorValue());
        assertTrue(time().startsWith(today + " 00:00:0"));
        drag(ruler, 30);
        assertTrue(pumpUntil(() -> time().startsWith(today + " 00:30:0"), 2000));
        assertEquals(at(today + " 00:30:00"), b().timeRuler.getCursorValue());
        // Ends are inclusive: 01:30:00 plays the end of 01:00-01:30, which moves on to 08:00; 15 s
        // later is in the gap.
        drag(ruler, 60);
        assertTrue(pumpUntil(() -> time().startsWith(today + " 08:00:0"), 3000));
        // A quarter pixel is 15 s, so this aims at 01:30:15 in the gap: the cursor returns to
        // 01:30:00 while 08:00 keeps playing.
        drag(ruler, 0.25f);
        pump(300);
        assertEquals(at(today + " 01:30:00"), b().timeRuler.getCursorValue());
        assertTrue(time().startsWith(today + " 08:00:0"));
    }

    private RecordFragment fragment() {
        return (RecordFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** today + days, as yyyy-MM-dd. */
    private static String day(int days) {
        // DAY is a long, so days * DAY is computed in long arithmetic.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * DAY));
    }

    /** The month grid's cells (7 x 6, Sunday first): cell i holds the day this returns. */
    private static String cellDay(int i) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this steps back from the 1st to the grid's first Sunday
        // and then forward by i; if the 1st is a Wednesday (4), cell 0 is three days earlier and
        // cell 3 is the 1st.
        c.add(Calendar.DAY_OF_MONTH, i - (c.get(Calendar.DAY_OF_WEEK) - 1));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Opens the date-time popup from the time row, taps the day in this month's grid, sets hour and minute. */
    private void pick(String date, int hourRows, int minuteRows) {
        b().lin.performClick();
        // Lets the popup be shown and laid out before its views are measured.
        ShadowLooper.idleMainLooper();
        RecordFragment f = fragment();
        View month = ((ViewGroup) f.calendarView).getChildAt(0);
        // Cell width and height; a tap lands at the cell's centre, and since 42 consecutive days
        // hold each date once, at most one cell is tapped.
        int w = month.getWidth() / 7, h = month.getHeight() / 6;
        for (int i = 0; i < 42; i++) {
            if (cellDay(i).equals(date)) {
                float x = (i % 7) * w + w / 2f, y = (i / 7) * h + h / 2f;
                long t = SystemClock.uptimeMillis();
                f.calendarView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                f.calendarView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Each row is taken as a fifth of the picker's height, so the finger moves up by hourRows
        // fifths.
        swipe(f.mPickerViewHour, 0, -hourRows * f.mPickerViewHour.getHeight() / 5f);
        swipe(f.mPickerViewMinute, 0, -minuteRows * f.mPickerViewMinute.getHeight() / 5f);
        // The confirm button applies the chosen day and time.
        f.timePickerView.findViewById(R.id.img_determine).performClick();
    }

    @Test
    public void calendarMarksTheDaysWhoseBitIsSetInTheDayMask() {
        b().lin.performClick();
        ShadowLooper.idleMainLooper();
        View month = ((ViewGroup) fragment().calendarView).getChildAt(0);
        Bitmap grid = draw(month);
        int w = month.getWidth() / 7, h = month.getHeight() / 6;
        // The camera records on today and 1, 2, 4 and 7 days before; this month's are marked.
        List<String> recorded = Arrays.asList(day(0), day(-1), day(-2), day(-4), day(-7));
        for (int i = 0; i < 42; i++) {
            String d = cellDay(i);
            // today.substring(0, 8) is "yyyy-MM-", so days that spill in from the neighbouring
            // months are expected unmarked.
            boolean marked = recorded.contains(d) && d.startsWith(today.substring(0, 8));
            // Samples each cell at 5/6 of its width and 1/6 of its height and compares that pixel
            // with the mark's exact colour.
            int mark = grid.getPixel((i % 7) * w + w / 6 * 5, (i / 7) * h + h / 6);
            assertEquals(d, marked, mark == 0xFF13ACF0);
        }
    }

    @Test
    public void dateTimePopupJumpsToTheChosenTime() throws Exception {
        // Hours and minutes start at 0: 8 rows on is 8, 30 rows on is 30.
        pick(today, 8, 30);
        // 08:30 falls inside 08:00-09:00, so playback starts there and the no-recording hint stays
        // hidden.
        assertTrue(pumpUntil(() -> time().startsWith(today + " 08:30:0"), 3000));
        assertEquals(at(today + " 08:30:00"), b().timeRuler.getCursorValue());
        assertTrue(band(3));
        assertEquals(View.GONE, b().hintText.getVisibility());

        // Paused first: a frame already on its way could otherwise land after the hint is shown.
        b().playCheckBox.performClick();
        // A frame's time from the old day, still queued when the day changes, is dropped.
        fragment().handler.sendMessageDelayed(Message.obtain(fragment().handler, RecordFragment.UPDATE_TIMER, time()), 100);
        // Not in the recorded days, so the hint must appear.
        String noRecordings = day(-3);
        pick(noRecordings, 0, 0);
        // Waits up to about 3 s of real time without moving the looper's clock, so the 100 ms
        // message cannot fire yet.
        for (int i = 0; i < 300 && b().hintText.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(); // the clock stands, so the queued frame waits
        }
        // Moving the clock now delivers the queued message, and the shown time must still be the
        // new day's 08:30:00.
        pump(1000);
        assertEquals(View.VISIBLE, b().hintText.getVisibility());
        assertEquals(noRecordings + " 08:30:00", time());
        assertFalse(band(-3));
        // The shown text, given back to the formatters as a String.
        assertEquals(noRecordings + " 08:30:00", DateFormatUtils.formatDateTime(time()));
        assertEquals(noRecordings, DateFormatUtils.formatDate(time()));
    }

    @Test
    public void previousAndNextDayStopAtToday() throws Exception {
        String yesterday = day(-1);
        b().fraOn.performClick();
        // If yesterday is in this month it has marks and plays from 00:00; otherwise only the hint
        // is expected.
        if (yesterday.startsWith(today.substring(0, 8))) {
            assertTrue(pumpUntil(() -> time().compareTo(yesterday + " 00:00:02") >= 0 && time().startsWith(yesterday), 3000));
        } else {
            // The marks are this month's only, so the last day of the month before shows no recording.
            assertTrue(pumpUntil(() -> b().hintText.getVisibility() == View.VISIBLE, 3000));
        }
        b().fraNext.performClick();
        assertTrue(pumpUntil(() -> time().compareTo(today + " 00:00:03") >= 0 && time().startsWith(today), 3000));
        // A second tap on today only shows the toast, disables the button and keeps today's time.
        b().fraNext.performClick();
        assertEquals("当前已是最新时间!", ShadowToast.getTextOfLatestToast());
        assertFalse(b().fraNext.isEnabled());
        assertTrue(time().startsWith(today));
    }

    /** Stream seconds per real second: from one change of the shown time until it has moved on by `seconds`. */
    private double rate(int seconds) throws Exception {
        String start = time();
        // Waits for a change of the shown time so the measurement starts at a tick.
        pumpUntil(() -> !time().equals(start), 3000);
        long from = at(time()), t0 = System.nanoTime();
        pumpUntil(() -> {
            try {
                return at(time()) >= from + seconds * 1000L;
            } catch (Exception e) {
                return false;
            }
        }, 8000);
        // Stream milliseconds over wall milliseconds: 8 s of stream in 2 s of real time gives 4.0;
        // if the 8 s wait runs out, the ratio uses wherever playback got to.
        return (at(time()) - from) / ((System.nanoTime() - t0) / 1e6);
    }

    private long soundFor(long ms) throws Exception {
        long before = audioSamples.get();
        pump(ms);
        return audioSamples.get() - before;
    }

    @Test
    public void playPauseSpeedsAndSegmentEnd() throws Exception {
        b().playCheckBox.performClick();
        // The 200 ms pause lets frames already sent land before the shown time is read.
        pump(200);
        String paused = time();
        pump(1000);
        assertEquals(paused, time());
        b().playCheckBox.performClick();
        assertTrue(pumpUntil(() -> time().compareTo(paused) > 0, 2000));
        double normal = rate(1);
        assertTrue(String.valueOf(normal), normal > 0.6 && normal < 1.6);

        b().audioCheckBox.performClick();
        // Sound is on at 1X; at 2X, 4X and 8X nothing is written to the player.
        assertTrue(soundFor(300) > 0);
        String[] faster = {"2X", "4X", "8X"};
        for (String label : faster) {
            b().speedFastImage.performClick();
            assertEquals(label, b().speedText.getText().toString());
        }
        assertEquals(0, soundFor(300));
        double eight = rate(8);
        assertTrue(String.valueOf(eight), eight > 4);
        b().speedFastImage.performClick();
        // 8X is the top speed: one more tap disables the faster button; 0.5X likewise disables the
        // slower one.
        assertFalse(b().speedFastImage.isEnabled());
        String[] slower = {"4X", "2X", "1X", "0.5X"};
        for (String label : slower) {
            b().speedSlowImage.performClick();
            assertEquals(label, b().speedText.getText().toString());
        }
        assertFalse(b().speedSlowImage.isEnabled());
        double half = rate(1);
        assertTrue(String.valueOf(half), half < 0.8);
        // Pausing and playing again re-sends the speed: 0.5X keeps its label.
        b().playCheckBox.performClick();
        b().playCheckBox.performClick();
        assertEquals("0.5X", b().speedText.getText().toString());
        // 0.5X -> 1X with the sound box unticked stays silent.
        b().audioCheckBox.performClick();
        b().speedFastImage.performClick();
        assertEquals("1X", b().speedText.getText().toString());
        assertEquals(0, soundFor(300));
        b().audioCheckBox.performClick();

        View popup = fragment().speedPickerView;
        b().speedText.performClick();
        popup.findViewById(R.id.tex_fast_eight).performClick();
        assertEquals("8X", b().speedText.getText().toString());
        // The end of 00:00-00:59:59 moves on to 01:00-01:30.
        drag(b().timeRuler, 59.75f);
        assertTrue(pumpUntil(() -> time().compareTo(today + " 01:00:00") >= 0, 4000));
        assertTrue(time().compareTo(today + " 01:30:00") < 0);
        b().speedText.performClick();
        popup.findViewById(R.id.tex_fast_two).performClick();
        assertEquals("2X", b().speedText.getText().toString());
        b().speedText.performClick();
        popup.findViewById(R.id.tex_slow_half).performClick();
        assertEquals("0.5X", b().speedText.getText().toString());
        b().speedText.performClick();
        popup.findViewById(R.id.tex_speed_normal).performClick();
        assertEquals("1X", b().speedText.getText().toString());
        // Back at 1X with the sound box ticked, samples flow again.
        assertTrue(soundFor(300) > 0);
    }

    @Test
    public void soundSnapshotAndRecordingThatRefusesRotation() throws Exception {
        // Sound starts off on this tab.
        assertEquals(0, soundFor(300));
        b().audioCheckBox.performClick();
        assertTrue(soundFor(300) > 0);
        b().audioCheckBox.performClick();
        assertEquals(0, soundFor(300));

        // Host part: the phone's folder, and a media store that keeps the _data column (as for an app
        // targeting 28; Robolectric's refuses it).
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Either the folder was just made or it was already there.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        List<ContentValues> gallery = TestSupport.legacyMediaStore();
        // A snapshot shows the saved toast, plays the shutter sound and writes one .jpg whose path
        // is stored in the media store's DATA column.
        b().imgPic.performClick();
        assertTrue(pumpUntil(() -> "图片已保存至相册!".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertTrue(shadowOf(SoundPoolManager.soundPool).wasResourcePlayed(R.raw.screenshots));
        File[] jpegs = pictures.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, jpegs.length);
        assertEquals(jpegs[0].getAbsolutePath(), gallery.get(0).getAsString(MediaStore.MediaColumns.DATA));
        byte[] head = Files.readAllBytes(jpegs[0].toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);

        // New recordings are picked by modification time, with 1 s of slack below this start.
        long started = System.currentTimeMillis();
        b().recordCheckBox.performClick();
        assertEquals(View.VISIBLE, b().recordLayout.getVisibility());
        pump(1500);
        // During recording the full-screen button is refused with a toast; once stopped it is
        // refused again while the video is being stored.
        b().imgSc.performClick();
        assertEquals("当前正在录制视频!", ShadowToast.getTextOfLatestToast());
        b().recordCheckBox.performClick();
        assertEquals(View.GONE, b().recordLayout.getVisibility());
        b().imgSc.performClick();
        assertEquals("视频正在存储!", ShadowToast.getTextOfLatestToast());
        // Waits up to 4 s for the saved toast and requires that loggedOnMainThread report false
        // for "decoding start" meanwhile.
        assertFalse(TestSupport.loggedOnMainThread("decoding start",
                () -> assertTrue(pumpUntil(() -> "视频已存入相册!".equals(ShadowToast.getTextOfLatestToast()), 4000))));
        File[] made = pictures.listFiles((dir, name) -> name.startsWith("record") && new File(dir, name).lastModified() >= started - 1000);
        assertEquals(1, made.length);
        assertTrue(made[0].getName().endsWith(".mp4"));
        byte[] mp4 = Files.readAllBytes(made[0].toPath());
        // Bytes 4 to 7 of an MP4 file hold the ftyp box type.
        assertEquals("ftyp", new String(mp4, 4, 4, "US-ASCII"));
        made[0].delete();
        // Recording and saving left the requested orientation unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, controller.get().getRequestedOrientation());
    }

    @Test
    public void leavingRightAfterARecordingSavesItAndEndsTheDecoders() throws Exception {
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        TestSupport.legacyMediaStore();
        RecordFragment f = fragment();
        b().recordCheckBox.performClick();
        // Waits until the fragment's raw recording file exists and has data before stopping.
        assertTrue(pumpUntil(() -> f.file != null && f.file.length() > 0, 3000));
        b().recordCheckBox.performClick();
        File h264 = f.file;
        // Switching straight to the settings tab must still finish the save: the raw file removed,
        // the .mp4 written, and the decoders and player ended.
        SwitchMainActivity.activityDataBinding.setRadio.performClick();
        assertTrue(pumpUntil(() -> "视频已存入相册!".equals(ShadowToast.getTextOfLatestToast()), 4000));
        assertFalse(h264.exists());
        assertTrue(new File(f.mp4FileName).length() > 0);
        TestSupport.assertDecodersEnded(f.mVideoDecoderThread, f.mAudioDecoderThread, f.mAudioPlayer);
    }

    @Test
    public void rotatingToLandscapeKeepsThePlaceAndCyclesTheSpeedLabel() throws Exception {
        drag(b().timeRuler, 30);
        assertTrue(pumpUntil(() -> time().startsWith(today + " 00:30:0"), 2000));
        b().imgSc.performClick();
        // The full-screen button asks for landscape; the next line supplies the matching
        // configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        rotate("land"); // host part: the phone turns
        assertTrue(pumpUntil(() -> b().landPlayCheckBox != null && b().landPlayCheckBox.isChecked(), 2000));
        // The counting player is installed again on the fragment found after the rotation.
        listen();
        pump(200);
        // The ruler keeps the 00:30 place across the rotation.
        assertEquals(at(today + " 00:30:00"), b().timeRuler.getCursorValue());
        assertTrue(b().recordCheckBox.isChecked()); // not recording
        b().audioCheckBox.performClick();
        assertTrue(soundFor(300) > 0);
        // In landscape one label cycles 1X, 2X, 4X, 8X, 0.5X and back to 1X, and sound is written
        // only at 1X.
        String[] cycle = {"2X", "4X", "8X", "0.5X", "1X"};
        for (String label : cycle) {
            b().landSpeedText.performClick();
            assertEquals(label, b().landSpeedText.getText().toString());
            assertEquals(label.equals("1X"), soundFor(200) > 0);
        }
        b().landPlayCheckBox.performClick();
        pump(100);
        // 100 ms after pausing, no more samples arrive; playing again brings them back.
        assertEquals(0, soundFor(300));
        b().landPlayCheckBox.performClick();
        assertTrue(soundFor(300) > 0);

        b().imgCaidan.performClick();
        assertEquals(View.GONE, b().menuLayout.getVisibility());
        b().imgCaidan.performClick();
        assertEquals(View.VISIBLE, b().menuLayout.getVisibility());
        b().surfaceView.performClick();
        // One tap on the picture hides the ruler within 700 ms; a second tap shows it again.
        pump(700);
        assertEquals(View.GONE, b().timeRuler.getVisibility());
        b().surfaceView.performClick();
        pump(100);
        assertEquals(View.VISIBLE, b().timeRuler.getVisibility());
        // Past the portrait hint's 10 s: landscape has no hint to show.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        b().imgExitFin.performClick();
        // Exiting full screen asks for portrait; after the turn the title and playback from around
        // 00:30 are back.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        rotate("port");
        assertEquals("录像回放", SwitchMainActivity.activityDataBinding.titleText.getText().toString());
        assertTrue(pumpUntil(() -> time().startsWith(today + " 00:3"), 2000));
    }
}
