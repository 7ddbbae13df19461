/*
 * Plays back recordings kept on a device reached through NetSdk: it finds the chosen day's
 * recording segments, draws them on a TimeRulerBar and renders the frames NetSdk hands to
 * playbackCallback. Video frames are queued to one HandlerThread, which feeds a MediaCodec decoder
 * drawing onto the SurfaceView, and audio frames go to a second HandlerThread that decodes them
 * for AudioPlayer. The handler and uiHandler apply view changes sent from the frame callback and
 * from executor tasks. Static fields carry the playback position, speed and play flags across
 * instances of the fragment, for example after a rotation. A recording writes frames to an .h264
 * file and wraps it into an MP4 once no frame has been written for 2 s.
 */
package com.melderio.camera.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.audio.ALawDecoder;
import app.audio.AudioPlayer;
import app.binding.PlaybackBinding;
import app.util.DateFormatUtils;
import app.util.ExecutorHolder;
import app.util.MediaSaver;
import app.util.PrefsManager;
import app.util.SoundPoolManager;
import com.coremedia.iso.boxes.Container;
import com.google.gson.Gson;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.h264.H264TrackImpl;

import com.haibin.calendarview.CalendarView;
import com.kubi.timeruler.BaseScaleBar;
import com.kubi.timeruler.TimeRulerBar;
import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.EncodingConfigEntity;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.PlayBackEntity;
import com.melderio.camera.entity.RecordEntity;
import com.melderio.camera.entity.TimeBean;
import com.melderio.camera.entity.VideoBean;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;
import com.melderio.camera.view.timeview.MPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @description （录像回放界面及其播放回调）
 */
public class RecordFragment extends Fragment implements View.OnClickListener, BaseScaleBar.OnCursorListener {

    /**
     * Static, so every instance and both handlers share one binding. onCreateView and
     * onConfigurationChanged each replace it, and later view calls go to whichever layout was
     * bound last.
     */
    @SuppressLint("StaticFieldLeak")
    public static PlaybackBinding activityDataBinding;
    /**
     * Message codes read by handler's switch. These values are all distinct, and the UI_VIEW codes
     * are kept apart for uiHandler.
     */
    public static final int GENERATE_VIDEO = 0x100;
    public static final int GENERATE_VIDEO_END = 0x200;
    public static final int PLAYBACK_LOCATION = 0x600;
    public static final int SET_PLAY_TIMER_FIRST = 0x300;

    public static final int TOAST_SHOW = 0x1100;
    public static final int VIEW_GONE = 0x500;
    public static final String TAG = "TAGRecordFragment";
    public static final int UPDATE_TIMER = 0x400;
    public static final int SET_VIEW_SHOW = 0x700;
    public static final int SET_VIEW_GONE = 0x800;
    public static final int START_CHE = 0x900;
    public static final int STOP_BACK = 0x1000;
    public static final int UI_VIEW_VISIBLE = 0x2000;
    public static final int UI_VIEW_GONE = 0x2001;
    public static final int UI_VIEW_TIME_BAR = 0x2002;
    /**
     * Current playback rate as a multiplier. The speed controls keep it to 0.5, 1, 2, 4 or 8, and
     * changeSpeed maps it back to a setSpeed level after playback restarts.
     */
    public static float speed = 1.0f;
    /**
     * In playFun's ifChange branch, control code 4 is sent only while this is true. It starts true
     * and nothing in this class sets it true again, so that branch sends code 4 at most once per
     * process.
     */
    public static boolean changeFirst = true;
    /**
     * Segments of the selected day, filled by getAllTimeVideo from hour 23 down to hour 0. Being
     * static, it outlives a fragment, and onActivityCreated reloads it only when it is null.
     */
    public static List<PlayBackEntity.RecordListBean.ItemBean> videoList;
    /**
     * Playback position in epoch milliseconds that a new fragment starts from. 0 means none, and
     * SET_PLAY_TIMER_FIRST and initView then fall back to startTimer.
     */
    public static long conCurrentTimeMillis = 0;
    /**
     * True after playFun and false after stopFun.
     */
    public static boolean ifPause = true;
    public static boolean firstStart = true;
    /**
     * Midnight and 23:59:59 of the day shown in playTimeText, stored by playFun in portrait.
     */
    public static String startTimerPor;
    public static String endTimerPor;
    /**
     * When true, the next stopFun sends control code 2 instead of 3 and clears it.
     * changeTime(long, boolean) and onDestroy in portrait set it.
     */
    public static boolean ifFirstStop = false;
    /**
     * When true, playFun starts a new playback from startTimer to endTimer instead of sending code
     * 4.
     */
    public static boolean ifFirstPlay = true;
    /**
     * Set when a new position is chosen: day buttons, rotation or changeTime(long, boolean). The
     * next playFun then seeks through changeTime() and clears it.
     */
    public static boolean ifChange = false;
    /**
     * Set when a ruler drag ends.
     */
    public static boolean ifMoving = false;
    /**
     * Makes changeTime() take the instant from the ruler cursor instead of conCurrentTimeMillis.
     * changeTime() clears it once a segment is found.
     */
    public static boolean timeChange = false;
    /**
     * Whether audio frames are queued and played. The audio box sets it, and the speed controls
     * clear it at every rate except 1X.
     */
    public static boolean mSoundOn = false;

    /**
     * Keyed by MIME type. canPlayH265 treats a non-empty value for "video/hevc" as local HEVC
     * decoding support.
     */
    public final HashMap<String, String> mEncoderInfos;
    /**
     * When true, onActivityCreated only notifies SwitchMainActivity and sets up no playback, and
     * ruler drags are ignored.
     */
    public final boolean tourists;
    public final EquipEntity equipEntity;

    public View view;

    public Handler mVideoDecoderHandler = null;
    public HandlerThread mVideoDecoderThread = null;
    public Handler mAudioDecoderHandler = null;
    public HandlerThread mAudioDecoderThread = null;
    public AudioPlayer mAudioPlayer;
    public MediaCodec mMediaCodec;
    public MediaFormat mediaFormat;
    public PopupWindow popupWindow;
    public PopupWindow popupWindowSpeed;
    //上一次帧数据编码格式
    public int lastFrameType = 20;
    /**
     * False after a switch to H265 on a device that cannot decode it. playbackCallback then drops
     * every frame until a switch back to H264 sets it true.
     */
    public boolean boFang = true;
    /**
     * Start and end of the segment being played, as "date time" strings read by
     * DateFormatUtils.parseDateTime.
     */
    public String startTimer;
    public String endTimer;
    /**
     * Date picked in the calendar. 0 means not picked, and changeTexTime then fills the field from
     * playTimeText.
     */
    public int yearTime;
    public int monthTime;
    public int dayTime;
    /**
     * Time picked in the pickers; -1 means not picked.
     */
    public int hourTime = -1;
    public int minuteTime = -1;
    /**
     * The .h264 file being recorded. It is created on the first frame of a recording and reset to
     * null by GENERATE_VIDEO_END.
     */
    public File file = null;
    public FileOutputStream fos = null;
    /**
     * Days of the shown month that have recordings, built by setRecordVideo and searched by
     * compareDate.
     */
    public ArrayList<RecordEntity> recordList;
    public CalendarView calendarView;
    public View timePickerView;
    public MPickerView mPickerViewHour;
    public MPickerView mPickerViewMinute;
    public TextView texYear;
    public TextView texMonth;
    public View speedPickerView;
    /**
     * lastTimer is the last good position. changeTime() puts the cursor back there when the chosen
     * instant lies in no segment.
     */
    public long nowTimer;
    public long lastTimer;
    public String mp4FileName;
    public String h264FileName;
    /**
     * Position in videoList of the segment playing. getAllTimeVideo sets it to the last entry and
     * playbackProgressCallback counts it down.
     */
    public int index;
    /**
     * While true, playbackCallback appends frames to fos.
     */
    public boolean recording = false;
    /**
     * True while a ruler slide animation runs, so that a second slide is not started on top of it.
     */
    public boolean ifRunning = false;
    /**
     * Whether the ruler is treated as shown. Each animation request flips it, and the sfv_show
     * click reads it.
     */
    public boolean ifShow = true;
    /**
     * False from the start of a recording until its MP4 is written. Rotation is refused meanwhile.
     */
    public boolean recordingDone = true;
    /**
     * Set by the first H264 frame of a recording, so nothing before that frame is written and the
     * file begins with it. Cleared after the MP4 is written.
     */
    public static boolean ifIFrame = false;

    /**
     * All three values are final, so one instance keeps one device, one decoder map and one
     * tourist mode for its whole life.
     */
    public RecordFragment(EquipEntity equipEntity, HashMap<String, String> mEncoderInfos, boolean tourists) {
        this.equipEntity = equipEntity;
        this.mEncoderInfos = mEncoderInfos;
        this.tourists = tourists;
    }

    /**
     * For the fragment manager, which rebuilds a restored fragment through this constructor; the
     * activity then shows a new one made with its parameters.
     */
    public RecordFragment() {
        this(null, null, false);
    }

    //回调播放时间戳和帧数据 frameType:帧数据编码格式
    // 1 为 H264，3 为 H265，7 为音频
    @SuppressLint("SdCardPath")
    public void playbackCallback(final int frameType, @NonNull final String time, final byte[] data) {
        //只有竖屏的时候才在上面显示
        if (isPortrait()) {
            // Views change only through handler, which runs on its own looper, so the shown
            // position is sent as an UPDATE_TIMER message rather than set here.
            Message timerMessage = Message.obtain();
            timerMessage.what = UPDATE_TIMER;
            timerMessage.obj = time;
            handler.sendMessage(timerMessage);
        }
        //录制中，把帧数据写入文件
        if (recording) {
            // The recording file is opened lazily on the first frame after recording is switched
            // on. Both names use the same folder and prefix with a millisecond timestamp.
            try {
                if (file == null) {
                    mp4FileName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/record" + System.currentTimeMillis() + ".mp4";
                    h264FileName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/record" + System.currentTimeMillis() + ".h264";
                    file = new File(h264FileName);
                    Log.d(TAG, "create file");
                }
                if (fos == null) {
                    fos = new FileOutputStream(file);
                    Log.d(TAG, "create fos");
                }
                // Example: if audio frames (7) come first and an H264 frame follows, nothing is
                // written until that H264 frame. From then on every frame type, audio included, is
                // appended.
                if (frameType == 1) {
                    //已经收到能够生成有效MP4的数据帧
                    ifIFrame = true;
                }
                if (fos != null && ifIFrame) {
                    //IO字节流写入数据
                    fos.write(data);
                    Log.d(TAG, "write file" );
                    // Each write restarts the 2 s GENERATE_VIDEO timer. The MP4 is therefore built
                    // only after 2 s with no frame written, which happens once recording has been
                    // cleared.
                    handler.removeMessages(GENERATE_VIDEO);
                    //延时队列
                    handler.sendEmptyMessageDelayed(GENERATE_VIDEO, 2000);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 20 marks that no video frame has been seen yet. The first H264 or H265 frame only
        // records the stream type and keeps the decoder that surfaceCreated made.
        if (lastFrameType == 20 && (frameType == 1 || frameType == 3)) {
            lastFrameType = frameType;
            if (frameType == 1) {
                Log.d(TAG, "当前H264:");
                boFang = true;
            } else if (frameType == 3) {
                Log.d(TAG, "当前H265:");
                boFang = true;
            }
        }
        //正在H265
        if (lastFrameType == 3 && frameType == 1) {
            // One MediaCodec decodes a single MIME type, so a change of stream type mid-playback
            // needs a new decoder. The old one is released, and an AVC decoder is configured on
            // the same surface at 1920x1080.
            Log.d(TAG, "切换至:H264");
            lastFrameType = frameType;
            try {
                boFang = true;
                mMediaCodec.release();
                //重设解码器
                mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                //重设格式
                mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25); // 25 fps
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10); // 10 second
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                //设置配置
                mMediaCodec.configure(mediaFormat, activityDataBinding.surfaceView.getHolder().getSurface(), null, 0);
                //开始解码
                mMediaCodec.start();
                //解码后数据传给SurfaceView显示时，会自动缩放
                mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            //正在H264
        } else if (lastFrameType == 1 && frameType == 3) {
            // Switching to H265 releases the AVC decoder first. When canPlayH265 is false no
            // decoder is configured and boFang is false, so the frames that follow are dropped.
            Log.d(TAG, "切换至:H265");
            lastFrameType = frameType;
            try {
                mMediaCodec.release();
                if (canPlayH265(false)) {
                    mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                    mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080);
                } else {
                    Message message = Message.obtain();
                    message.what = TOAST_SHOW;
                    message.obj = "当前设备不支持H265，请及时更换!";
                    handler.sendMessage(message);
                    boFang = false;
                }
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25); // 25 fps
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10); // 10 second
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                if (boFang) {
                    mMediaCodec.configure(mediaFormat, activityDataBinding.surfaceView.getHolder().getSurface(), null, 0);
                    mMediaCodec.start();
                    mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (!boFang) {
            return;
        }
        // Audio is forwarded only while mSoundOn is true. playAudio checks again because the flag
        // can change while messages wait in the queue.
        if (frameType == 7 && mSoundOn) {
            // Both decode handlers are null for tourists, since the decode threads are made only
            // on onActivityCreated's full path. Frames are then discarded.
            if (mAudioDecoderHandler == null) {
                return;
            }
            Message message = mAudioDecoderHandler.obtainMessage();
            message.obj = data;
            mAudioDecoderHandler.sendMessage(message);
        } else if (frameType == 1
                || frameType == 2
                || frameType == 3
                || frameType == 4) {
            if (mVideoDecoderHandler == null) {
                return;
            }
            // Handing the frame to the decode thread keeps dequeueInputBuffer's blocking wait off
            // this callback. Frame types 2 and 4 take this path as well as 1 and 3.
            Message message = mVideoDecoderHandler.obtainMessage();
            message.obj = data;
            mVideoDecoderHandler.sendMessage(message);
        }
    }

    public void previewCallback(int frameType, byte[] data) {
    }

    /**
     * Reconnects after a drop. NetSdk is initialised again with this fragment and logged in with
     * the stored serial, name and password. Unchecking and then rechecking the play box runs its
     * listener's stopFun and then playFun, so playback restarts only after a successful login. A
     * result of 0 or less leaves the box unchecked and opens EquipmentActivity.
     */
    public void disconnectCallback() {
        try {
            //初始化
            NetSdk.nativeInit(this);
            long loginResult = NetSdk.nativeLogin(equipEntity.getEquipmentSN(), equipEntity.getEquipmentName(), equipEntity.getEquipmentPwd());
            if (isPortrait()) {
                activityDataBinding.playCheckBox.setChecked(false);
            } else {
                activityDataBinding.landPlayCheckBox.setChecked(false);
            }
            //大于0登录成功，否则登录失败
            if (loginResult > 0) {
                Log.d(TAG, "disconnectCallback-login-success");
                if (isPortrait()) {
                    activityDataBinding.playCheckBox.setChecked(true);
                } else {
                    activityDataBinding.landPlayCheckBox.setChecked(true);
                }
            } else {
                Log.d(TAG, "disconnectCallback-login-failed");
                startActivity(new Intent(getActivity(), EquipmentActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps playback to the next segment. getAllTimeVideo fills videoList from hour 23 down to
     * hour 0, so a lower index is a later hour, and counting down moves forward through the day.
     * At index 0 nothing happens. timeCheck skips empty segments before playBackThread restarts
     * playback.
     */
    public void playbackProgressCallback(int total, int current) {
        Log.d(TAG, "total:" + total + ",current:" + current);
        //一天的播放结束
        if (index > 0) {
            index--;
            PlayBackEntity.RecordListBean.ItemBean itemBean = videoList.get(index);
            startTimer = itemBean.getStartTime();
            endTimer = itemBean.getEndTime();
            timeCheck(videoList, startTimer, endTimer);
            playBackThread();
        }
    }

    /**
     * 时间判断
     *
     * @param allTimeVideo  当天全部视频
     */
    public void timeCheck(List<PlayBackEntity.RecordListBean.ItemBean> allTimeVideo, String startTimestr, String endTimeStr) {
        Log.d(TAG, "timeCheck:" + startTimer + "," + endTimer);
        // A segment whose start and end strings are equal has no length, so it is skipped by
        // lowering index again and recursing. A run of k such segments moves index down k places;
        // one at index 0 has no segment below it and stays.
        if (startTimestr.equals(endTimeStr) && index > 0) {
            PlayBackEntity.RecordListBean.ItemBean itemBean = allTimeVideo.get(--index);
            startTimer = itemBean.getStartTime();
            endTimer = itemBean.getEndTime();
            timeCheck(allTimeVideo, startTimer, endTimer);
        }
    }

    /**
     * Keeps the part before the first space and appends the day's last second, so "D 08:15:00"
     * becomes "D 23:59:59". A string without a space is taken whole as the date.
     */
    public String getStringEnd(String endTimers) {
        String split = endTimers.split(" ")[0];
        return split + " 23:59:59";
    }

    /**
     * Cursor movement during a drag is ignored; playback moves only when the drag ends, in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(long curProgress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(long cursorValue) {

    }

    /**
     * Ends a ruler drag by seeking. timeChange makes changeTime() read the cursor: if the cursor
     * lies in a segment, playback restarts there, otherwise the cursor returns to lastTimer.
     * Checking the play box runs playFun through its listener when the box was unchecked, and
     * changeSpeed reapplies the chosen rate. In landscape the ruler slides away 3 s later.
     */
    @Override
    public void onStopTrackingTouch(long cursorValue) {
        if (tourists) {
            return;
        }
        timeChange = true;
        ifMoving = true;
        changeTime();
        if (isPortrait()) {
            activityDataBinding.playCheckBox.setChecked(true);
        } else {
            activityDataBinding.landPlayCheckBox.setChecked(true);
            handler.sendEmptyMessageDelayed(SET_VIEW_GONE, 3000);
        }
        changeSpeed();
    }

    /**
     * Sends the current speed to NetSdk again after a restart. 1, 2, 4 and 8 map to setSpeed
     * levels 0 to 3, while 0.5 sends control codes 9 and 7 and sets the label directly.
     */
    @SuppressLint("SetTextI18n")
    private void changeSpeed() {
        if (speed == 1) setSpeed(0);
        else if (speed == 2) setSpeed(1);
        else if (speed == 4) setSpeed(2);
        else if (speed == 8) setSpeed(3);
        else if (speed == 0.5f) {
            if (isPortrait()) {
                activityDataBinding.speedText.setText("0.5X");
            } else {
                activityDataBinding.landSpeedText.setText("0.5X");
            }
            NetSdk.nativePlaybackControl(9, null);
            NetSdk.nativePlaybackControl(7, null);
        }
    }

    /**
     * Inflates the playback layout into the static binding. Every later view access in this class
     * goes through activityDataBinding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_playback, container, false);
        view = activityDataBinding.getRoot();
        return view;
    }

    /**
     * initSurfaceView only registers a callback, so the decoder exists only once the surface has
     * been created; frames before that are dropped by playVideo's catch. initLayoutListener must
     * run before the posted initTimerView, initPopupWindow and setRecordVideo, which use the views
     * it inflates.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Tourist mode ends here after telling SwitchMainActivity the view change is done. No
            // decoder, thread or listener is set up.
            if (tourists) {
                Message endMessage = Message.obtain();
                endMessage.what = SwitchMainActivity.VIEW_CHANGE_END;
                endMessage.obj = isPortrait();
                SwitchMainActivity.handler.sendMessage(endMessage);
                return;
            }
            Log.d(TAG + "-life", "onCreateView");
            //初始化
            NetSdk.nativeInit(this);
            initSurfaceView();
            initVideoDecodeThread();
            initAudioReader();
            initAudioDecodeThread();
            activityDataBinding.timeRuler.setOnCursorListener(this);
            initLayoutListener();
            // Day loading runs on the executor, so the day's searches do not block the UI thread.
            ExecutorHolder.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Everything below runs only on Android M and later. On older versions the
                        // views are never filled and START_CHE is never sent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On the first portrait entry a delayed VIEW_GONE with false is queued
                            // and firstStart is cleared. The first branch in the posted runnable
                            // is therefore taken only if that message has already run and set
                            // firstStart back to true.
                            if (isPortrait() && firstStart) {
                                Message viewGoneMessage = Message.obtain();
                                viewGoneMessage.what = VIEW_GONE;
                                viewGoneMessage.obj = false;
                                // Shows hintText after 10 s unless VIEW_GONE is removed
                                // first.
                                handler.sendMessageDelayed(viewGoneMessage, 10000);
                                firstStart = false;
                            }
                            // videoList is static, so a fragment made after a rotation keeps the
                            // day already chosen. Only a null list triggers today's 24 hourly
                            // searches.
                            if (videoList == null) {
                                getAllTimeVideo(System.currentTimeMillis());
                            }
                            // The views are set up on the main thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // initView sets startTimer and endTimer, which initTimerView
                                    // reads next, so it must run first. A conCurrentTimeMillis of
                                    // 0 puts the cursor at the segment at index.
                                    initView(conCurrentTimeMillis);
                                    if (isPortrait()) {
                                        initTimerView();
                                        //日历数据填充显示
                                        initPopupWindow();
                                        // Marks this month's days that have recordings in the
                                        // calendar; it needs calendarView from initLayoutListener.
                                        setRecordVideo(System.currentTimeMillis());
                                    }
                                    activityDataBinding.timeRuler.setTickDirection(true);
                                    activityDataBinding.timeRuler.setVideoAreaOffset(0);
                                    activityDataBinding.audioCheckBox.setChecked(mSoundOn);
                                    //竖屏并且第一次进入
                                    if (isPortrait() && firstStart) {
                                        // The pending delayed VIEW_GONE is replaced by an
                                        // immediate one with true. That leaves hintText hidden but
                                        // still notifies SwitchMainActivity.
                                        handler.removeMessages(VIEW_GONE);
                                        Message viewGoneMessage = Message.obtain();
                                        viewGoneMessage.what = VIEW_GONE;
                                        viewGoneMessage.obj = true;
                                        handler.sendMessage(viewGoneMessage);
                                    } else if (isPortrait()) {
                                        Message endMessage = Message.obtain();
                                        endMessage.what = SwitchMainActivity.VIEW_CHANGE_END;
                                        endMessage.obj = isPortrait();
                                        SwitchMainActivity.handler.sendMessage(endMessage);
                                    }
                                    // START_CHE installs the checkbox listeners 100 ms later and
                                    // starts playback by checking the play box.
                                    handler.sendEmptyMessageDelayed(START_CHE, 100);
                                }
                            });
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "init error message : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Throws NumberFormatException on non-numeric text. Callers pass parts of formatted dates and
     * picker values.
     */
    public int toInt(String data) {
        return Integer.parseInt(data);
    }

    /**
     * Reads year and month from today's formatted date, split on "-", and asks NetSdk for a bit
     * mask of the month's recorded days.
     */
    private void setRecordVideo(long currentmillions) {
        String[] split = DateFormatUtils.formatDate(currentmillions).split("-");
        int year = toInt(split[0]);
        int month = toInt(split[1]);
        toInt(split[2]);
        recordList = new ArrayList<>();
        long dayMask = NetSdk.nativeSearchRecordDayOfMonth(0, 1, year, month);
        Log.d(TAG, "DayOfMonth:" + dayMask);
        String maskBits = Integer.toBinaryString((int) dayMask);
        Log.d(TAG, "two:" + maskBits);
        // Bit i of the day mask, for i from 0 to 30, marks day i + 1. Example: a mask of 0b110
        // marks days 2 and 3.
        for (int i = 0; i < 31; i++) {
            long dayBit = (dayMask >> i) & 1;
            Log.d(TAG, "L:" + dayBit + ",i:" + i);
            if (dayBit == 1) {
                // Each marked day gets a RecordEntity labelled "有" with a fixed scheme colour.
                // recordList is rebuilt on each call.
                RecordEntity recordEntity = new RecordEntity(year, month, i + 1, "有", 0xFF13ACF0);
                recordList.add(recordEntity);
            }
        }
        // Each entry is keyed by the toString of a Calendar built from the same fields as its
        // value.
        HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < recordList.size(); i++) {
            RecordEntity recordEntity = recordList.get(i);
            map.put(getSchemeCalendar(recordEntity.getYear(), recordEntity.getMonth(), recordEntity.getDay(), recordEntity.getColor(), recordEntity.getType()).toString(),
                    getSchemeCalendar(recordEntity.getYear(), recordEntity.getMonth(), recordEntity.getDay(), recordEntity.getColor(), recordEntity.getType()));
        }
        calendarView.setSchemeDate(map);

    }

    /**
     * Builds a CalendarView day marker: year, month and day pick the cell, and schemeColor and
     * scheme give its colour and text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.schemeColor = color;
        calendar.scheme = text;
        return calendar;
    }

    /**
     * Fragment.getResources throws IllegalStateException when the fragment is not attached. That
     * case is logged and reported as not portrait, so callers then take their landscape branch.
     */
    public boolean isPortrait() {
        try {
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs on the audio decode thread. The first 20 bytes of each packet are dropped, and every
     * remaining byte decodes to one 16-bit sample. Example: a 340-byte packet yields 320 samples
     * written to mAudioPlayer.
     */
    private void playAudio(byte[] data) {
        if (!mSoundOn) {
            return;
        }
        int length = data.length - 20;
        byte[] realData = new byte[length];
        System.arraycopy(data, 20, realData, 0, data.length - 20);
        short[] decodeData = new short[length];
        ALawDecoder.decode(decodeData, realData, length);
        mAudioPlayer.write(decodeData, 0, length);
    }

    /**
     * Runs on the video decode thread one frame per message, so frames reach the codec in the
     * order playbackCallback received them. The whole frame goes into one input buffer with
     * presentation time 0.
     */
    private void playVideo(byte[] data) {
        try {
            //获取可用的ByteBuffer  -1代表一直等待，0表示不需要等待 ，传0的话程序不会卡在这里，但是有可能会导致后面dequeueOutputBuffer为空，从而导致不显示
            int index = mMediaCodec.dequeueInputBuffer(-1);
            if (index >= 0) {
                ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(index);
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    //向ByteBuffer中传递要解码的内容,传给解码器
                    inputBuffer.put(data);
                }
                //把传递进去的ByteBuffer交还给列队，请求解码
                mMediaCodec.queueInputBuffer(index, 0, data.length, 0, 0);
            }

            // Every output buffer already decoded is rendered to the surface, polling with timeout
            // 0 until none is ready. Frames that finish decoding later are rendered on a later
            // call.
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            while (outIndex >= 0) {
                //获取解码后的视频数据,直接渲染到surface上,  true为释放buffer
                mMediaCodec.releaseOutputBuffer(outIndex, true);
                outIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * On surface creation a decoder is made to match the device's configured encoding: HEVC when
     * canPlayH265 finds support on both sides, AVC otherwise. playbackCallback replaces it later
     * if the frames turn out to be the other type.
     */
    private void initSurfaceView() {
        activityDataBinding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    //创建解码器
                    if (canPlayH265(false)) {
                        mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                        mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080);
                    } else {
                        mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                        mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
                    }
                    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25); // 25 fps
                    mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10); // 10 second
                    mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                    //设置配置
                    mMediaCodec.configure(mediaFormat, holder.getSurface(), null, 0);
                    mMediaCodec.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
    }

    /**
     * A dedicated looper thread decodes frames one at a time. Its handler casts each message's obj
     * to the frame bytes.
     */
    private void initVideoDecodeThread() {
        // 解码线程
        mVideoDecoderThread = new HandlerThread("video_decode_thread");
        mVideoDecoderThread.start();

        mVideoDecoderHandler = new Handler(mVideoDecoderThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                byte[] data = (byte[]) msg.obj;
                playVideo(data);
            }
        };
    }

    /**
     * AudioPlayer is started before any audio packet can be queued, because playAudio writes to it
     * directly.
     */
    private void initAudioReader() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.start();
    }

    /**
     * Audio has its own thread, so a blocking wait in the video decoder does not hold up audio
     * packets.
     */
    private void initAudioDecodeThread() {
        // 解码线程
        mAudioDecoderThread = new HandlerThread("Audio_decode_thread");
        mAudioDecoderThread.start();

        mAudioDecoderHandler = new Handler(mAudioDecoderThread.getLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                byte[] data = (byte[]) msg.obj;
                playAudio(data);
            }
        };
    }
    //生成视频的过程
    public void videoToVideo(String inFilePath, String outFilePath) throws IOException {
        // Wraps the raw H.264 stream written during recording into an MP4 with a single video
        // track, using mp4parser's H264TrackImpl and DefaultMp4Builder. It runs on an executor
        // thread from GENERATE_VIDEO and reports completion to handler with GENERATE_VIDEO_END.
        try {
            H264TrackImpl h264 = new H264TrackImpl(new FileDataSourceImpl(inFilePath));
            Movie movie = new Movie();
            movie.addTrack(h264);
            Container container = new DefaultMp4Builder().build(movie);
            // Both files are closed even when writing fails.
            try (FileOutputStream fos = new FileOutputStream(new File(outFilePath))) {
                FileChannel fc = fos.getChannel();
                container.writeContainer(fc);
            } finally {
                h264.close();
            }
            // The root view's context stays usable when the fragment was left before this ran.
            MediaSaver.notifyMediaScanner(view.getContext(), new File(outFilePath));
            handler.sendEmptyMessage(GENERATE_VIDEO_END);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. The frame callback and executor tasks send it messages to change
     * views.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sets the shown time and the ruler cursor to the playback start. That is the
                // saved conCurrentTimeMillis when non-zero; otherwise it is the parsed startTimer,
                // which also becomes lastTimer. changeTime() sends this message 60 ms after its
                // seek.
                case SET_PLAY_TIMER_FIRST:
                    if (conCurrentTimeMillis == 0) {
                        nowTimer = DateFormatUtils.parseDateTime(startTimer).getTime();
                        lastTimer = nowTimer;
                        Log.d(TAG, "SET_PLAY_TIMER_FIRST = 0" + DateFormatUtils.formatDateTime(nowTimer));
                    } else {
                        nowTimer = conCurrentTimeMillis;
                        Log.d(TAG, "SET_PLAY_TIMER_FIRST != 0:" + DateFormatUtils.formatDateTime(nowTimer));
                    }
                    if (isAdded() && isPortrait()) {
                        activityDataBinding.playTimeText.setText(DateFormatUtils.formatDateTime(nowTimer));
                        Log.d(TAG, "texTime---SET_PLAY_TIMER_FIRST:" + DateFormatUtils.formatDateTime(nowTimer));
                    }
                    activityDataBinding.timeRuler.setCursorValue(nowTimer);
                    break;
                // Sends control code 5 with the formatted time to NetSdk. changeTime() queues it
                // 50 ms after starting the segment's playback.
                case PLAYBACK_LOCATION:
                    //回放重复定位
                    String seekTime = DateFormatUtils.formatDateTime((Long) msg.obj);
                    NetSdk.nativePlaybackControl(5, seekTime);
                    Log.d(TAG, "location:" + seekTime);
                    break;
                // The ruler slides in and a hide is scheduled 3 s later. Earlier hides are removed
                // first, so repeated shows keep a single 3 s countdown.
                case SET_VIEW_SHOW:
                    //改变动画
                    startTransAnimS(activityDataBinding.timeRuler);
                    handler.removeMessages(SET_VIEW_GONE);
                    handler.sendEmptyMessageDelayed(SET_VIEW_GONE, 3000);
                    break;
                case SET_VIEW_GONE:
                    handler.removeMessages(SET_VIEW_GONE);
                    startTransAnimJ(activityDataBinding.timeRuler);
                    break;
                // Checking recordCheckBox runs its listener, which clears recording. No more frames
                // are written, the .h264 stream is closed and the file is converted on the
                // executor, off the UI thread.
                case GENERATE_VIDEO:
                    activityDataBinding.recordCheckBox.setChecked(true);
                    ExecutorHolder.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, "decoding start");
                                // fos is closed before conversion so the whole stream is on disk
                                // when mp4parser reads it. ifIFrame is cleared only when
                                // conversion raised no IOException.
                                fos.close();
                                videoToVideo(h264FileName, mp4FileName);
                                ifIFrame = false;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // Assumes file is non-null, so it must only follow a recording. Setting recordingDone
                // back to true allows rotation again.
                case GENERATE_VIDEO_END:
                    Toast.makeText(view.getContext(), "视频已存入相册!", Toast.LENGTH_SHORT).show();
                    // Only the MP4 is kept. The .h264 file is deleted, and file and fos are
                    // cleared so the next recording opens new ones.
                    if (file.delete()) {
                        Log.d(TAG, "file delete success!");
                    }
                    file = null;
                    fos = null;
                    recordingDone = true;
                    break;
                // Runs only while attached. The listeners are installed before the play box is
                // checked, so the check starts playback through playFun.
                case START_CHE:
                    if (isAdded()) {
                        initViewCheListeners();
                        //上次播放状态和方式
                        Boolean configPlayCross = PrefsManager.getInstance(getContext(), "PlayBack").getBoolean("configPlayCross");
                        Boolean configPlayVertical = PrefsManager.getInstance(getContext(), "PlayBack").getBoolean("configPlayVertical");
                        if (isPortrait()) {
                            activityDataBinding.playCheckBox.setChecked(true);
                        } else if (!isPortrait()) {
                            activityDataBinding.landPlayCheckBox.setChecked(true);
                        }
                        //记忆播放
                        if ((!configPlayVertical && isPortrait()) || (!configPlayCross && !isPortrait())) {
                            handler.sendEmptyMessageDelayed(STOP_BACK, 500);
                        }
                        initViewListeners();
                    }
                    break;
                // Unchecking the play box runs stopFun through its listener.
                case STOP_BACK:
                    if (isPortrait()) {
                        activityDataBinding.playCheckBox.setChecked(false);
                    } else if (!isPortrait()) {
                        activityDataBinding.landPlayCheckBox.setChecked(false);
                    }
                    break;
                case UPDATE_TIMER:
                    String time = (String) msg.obj;
                    // 更新时间戳
                    //取消长按提醒
                    activityDataBinding.playTimeText.setText(time);
                    if (activityDataBinding.hintText.getVisibility() == View.VISIBLE) {
                        activityDataBinding.hintText.setVisibility(View.GONE);
                    }
                    break;
                // obj false makes hintText visible (portrait only: landscape has none).
                // Either way SwitchMainActivity is notified and firstStart is reset to true.
                case VIEW_GONE:
                    boolean ifgone = (boolean) msg.obj;
                    if (!ifgone && isPortrait()) {
                        activityDataBinding.hintText.setVisibility(View.VISIBLE);
                    }
                    Message endMessage = Message.obtain();
                    endMessage.what = SwitchMainActivity.VIEW_CHANGE_END;
                    endMessage.obj = isPortrait();
                    SwitchMainActivity.handler.sendMessage(endMessage);
                    firstStart = true;
                    break;
                // Shows text sent by playbackCallback and canPlayH265 as a short Toast on this
                // handler's thread.
                case TOAST_SHOW:
                    String toastText = (String) msg.obj;
                    Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Like handler, this is bound to the constructing thread's looper. changeTime(long, boolean)
     * uses it from the executor: UI_VIEW_VISIBLE and UI_VIEW_GONE carry the view in obj, and
     * UI_VIEW_TIME_BAR carries a time in milliseconds.
     */
    @SuppressLint("HandlerLeak")
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_VIEW_VISIBLE:
                    ((View) msg.obj).setVisibility(View.VISIBLE);
                    break;
                case UI_VIEW_GONE:
                    ((View) msg.obj).setVisibility(View.GONE);
                    break;
                // Resets the ruler to the day of the given time, from 00:00:00 to 23:59:59,
                // redraws the segments of videoList and puts the cursor on the time. In portrait
                // it also checks the play box, so playback resumes through playFun.
                case UI_VIEW_TIME_BAR:
                    long cursorTime = (Long) msg.obj;
                    long dayStart = DateFormatUtils.parseDateTime(getStringStart(DateFormatUtils.formatDateTime(cursorTime))).getTime();
                    long dayEnd = DateFormatUtils.parseDateTime(getStringEnd(DateFormatUtils.formatDateTime(cursorTime))).getTime();
                    TimeRulerBar bar = activityDataBinding.timeRuler;
                    //时间轴范围设为当天
                    if (dayStart < dayEnd) {
                        BaseScaleBar.ScaleRange range = bar.range;
                        range.start = dayStart;
                        range.end = dayEnd;
                        bar.cursorValue = dayStart;
                        bar.invalidate();
                    }
                    String unit = bar.mode;
                    if (unit != "unit 1 minute") {
                        bar.setMode(unit, true);
                    }
                    activityDataBinding.timeRuler.setCursorValue(cursorTime);
                    drawTimeLine(getStringLong(DateFormatUtils.formatDateTime(cursorTime)));
                    if (isPortrait()) {
                        activityDataBinding.playCheckBox.setChecked(true);
                    }
                    break;
            }
        }
    };


    /**
     * Replaces the activity's content with a fresh playback layout and rebinds activityDataBinding
     * to it. In portrait, pending ruler hides are cancelled and the fullscreen and no-limits
     * window flags are cleared.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //恢复xml布局
        activityDataBinding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_playback);
        if (isPortrait()) {
            handler.removeMessages(SET_VIEW_GONE);
            WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attr);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 横竖屏控件相关
     */
    private void initViewCheListeners() {
        // The audio box only sets mSoundOn. playAudio reads it for each packet, so a change
        // applies from the next packet handled.
        activityDataBinding.audioCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSoundOn = isChecked;
            }
        });
        // Checked means not recording; unchecking starts a recording. While the stream is H265,
        // the box is forced back to checked. recordingDone stays false from here until
        // GENERATE_VIDEO_END, and while it is false the rotate buttons refuse.
        activityDataBinding.recordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //当前为H265时不支持录制
                if (lastFrameType == 3) {
                    Toast.makeText(getContext(), "暂不支持录制H265格式!", Toast.LENGTH_SHORT).show();
                    activityDataBinding.recordCheckBox.setChecked(true);
                    return;
                }
                if (isChecked) {
                    activityDataBinding.recordLayout.setVisibility(View.GONE);
                    recording = false;
                } else {
                    activityDataBinding.recordLayout.setVisibility(View.VISIBLE);
                    activityDataBinding.timerChronometer.setBase(SystemClock.elapsedRealtime());
                    activityDataBinding.timerChronometer.start();
                    recording = true;
                    recordingDone = false;
                }
            }
        });
        // Only the box for the current orientation gets a listener. Each one stores its state in
        // the PlayBack preferences, then stops, or plays and reapplies the speed; the portrait one
        // also re-enables both speed buttons.
        if (isPortrait()) {
            activityDataBinding.playCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    activityDataBinding.speedFastImage.setEnabled(true);
                    activityDataBinding.speedSlowImage.setEnabled(true);
                    PrefsManager.getInstance(getContext(), "PlayBack").put("configPlayCross", isChecked);
                    if (!isChecked) {
                        stopFun();
                    } else {
                        playFun();
                        changeSpeed();
                    }
                }
            });
        } else {
            activityDataBinding.landPlayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PrefsManager.getInstance(getContext(), "PlayBack").put("configPlayVertical", isChecked);
                    try {
                        if (isChecked) {
                            playFun();
                            changeSpeed();
                        } else {
                            stopFun();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "chePlay error message : " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 横竖屏点击事件
     */
    private void initViewListeners() {
        // Shows the ruler and sends clicks on the current orientation's controls to onClick.
        activityDataBinding.timeRuler.setVisibility(View.VISIBLE);
        activityDataBinding.imgPic.setOnClickListener(this);
        if (isPortrait()) {
            activityDataBinding.lin.setOnClickListener(this);
            activityDataBinding.speedText.setOnClickListener(this);
            activityDataBinding.fraOn.setOnClickListener(this);
            activityDataBinding.fraNext.setOnClickListener(this);
            activityDataBinding.speedText.setOnClickListener(this);
            activityDataBinding.imgSc.setOnClickListener(this);
            activityDataBinding.speedSlowImage.setOnClickListener(this);
            activityDataBinding.speedFastImage.setOnClickListener(this);
        } else {
            activityDataBinding.imgExitFin.setOnClickListener(this);
            activityDataBinding.imgCaidan.setOnClickListener(this);
            activityDataBinding.landSpeedText.setOnClickListener(this);
            activityDataBinding.surfaceView.setOnClickListener(this);
        }
    }

    /**
     * In portrait the day bounds of the shown time are kept in startTimerPor and endTimerPor. A
     * pending position change (ifChange) is played through changeTime(), which starts the segment
     * and seeks. Otherwise the first call starts startTimer to endTimer, and later calls send code
     * 4.
     */
    private void playFun() {
        if (isPortrait()) {
            startTimerPor = getStringStart(activityDataBinding.playTimeText.getText().toString());
            endTimerPor = getStringEnd(activityDataBinding.playTimeText.getText().toString());
        }
        //如果选择播放的时间和当前播放的时间条不一样时
        if (ifChange) {
            changeTime();
            ifChange = false;
            ifFirstStop = false;
            ifFirstPlay = false;
            if (changeFirst) {
                NetSdk.nativePlaybackControl(4, null);
                changeFirst = false;
                ifPause = true;
            }
        } else {
            if (ifFirstPlay) {
                //第一次播放
                NetSdk.nativePlayback(0, startTimer, endTimer);
                ifFirstPlay = false;
            } else {
                NetSdk.nativePlaybackControl(4, null);
            }
            ifPause = true;
            changeFirst = false;
        }
    }

    /**
     * ifFirstStop makes one call send control code 2; the calls after it send code 3.
     */
    private void stopFun() {
        if (ifFirstStop) {
            NetSdk.nativePlaybackControl(2, null);
            ifFirstStop = false;
        } else {
            NetSdk.nativePlaybackControl(3, null);
        }
        ifPause = false;
    }

    /**
     * 关闭后处理view变化
     */
    public void startTransAnimJ(final View view) {
        // Slides the view down by its own height over 500 ms, holds it there and then hides the
        // ruler. The animation is started only in landscape, and ifRunning blocks a second slide
        // while one runs.
        if (ifRunning) {
            return;
        }
        ifShow = !ifShow;
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,                 // Start X
                Animation.RELATIVE_TO_SELF, 0,                 // End X
                Animation.RELATIVE_TO_SELF, 0,               // Start Y
                Animation.RELATIVE_TO_SELF, 1);             // End Y
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ifRunning = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ifRunning = false;
                activityDataBinding.timeRuler.setVisibility(View.GONE);
            }
        });
        try {
            if (!isPortrait()) {
                view.startAnimation(anim);
            }
        } catch (Exception e) {
            Log.e(TAG, "anim error message:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 显示后处理view变化
     */
    public void startTransAnimS(final View view) {
        // Reverse slide: the view starts one height lower and moves into place, and the ruler is
        // made visible as the animation starts.
        if (ifRunning) {
            return;
        }
        ifShow = !ifShow;
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,                 // Start X
                Animation.RELATIVE_TO_SELF, 0,                 // End X
                Animation.RELATIVE_TO_SELF, 1,               // Start Y
                Animation.RELATIVE_TO_SELF, 0);             // End Y
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ifRunning = true;
                activityDataBinding.timeRuler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ifRunning = false;
            }
        });
        try {
            if (!isPortrait()) {
                view.startAnimation(anim);
            }
        } catch (Exception e) {
            Log.e(TAG, "anim error message:" + e.getMessage());
            e.printStackTrace();
        }
    }




    /**
     * 当页面被覆盖时不做处理
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG + "-life", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG + "-life", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG + "-life", "onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG + "-life", "onDestroy");
        // Pending listener setup is cancelled so it cannot run after the fragment is gone. A
        // recording whose 2 s timer has not fired yet is converted to MP4 now.
        if (handler.hasMessages(GENERATE_VIDEO)) {
            handler.removeMessages(GENERATE_VIDEO);
            handler.sendEmptyMessage(GENERATE_VIDEO);
        }
        handler.removeMessages(START_CHE);
        // Checking the record box ends a running recording through its listener, and unchecking
        // the play box stops playback through stopFun. In portrait, ifFirstPlay and ifFirstStop
        // are reset, so the next fragment starts a new playback and its first stop sends code 2.
        activityDataBinding.recordCheckBox.setChecked(true);
        if (isPortrait()) {
            ifFirstPlay = true;
            ifFirstStop = true;
            activityDataBinding.playCheckBox.setChecked(false);
        } else {
            activityDataBinding.landPlayCheckBox.setChecked(false);
        }
        // The decoder threads end and the codec and the audio output are released with the
        // fragment. Tourists have none, and the codec exists once the surface was made.
        if (mAudioDecoderThread != null) {
            mVideoDecoderThread.quitSafely();
            mAudioDecoderThread.quitSafely();
            mAudioPlayer.audioTrackBig.release();
            if (mMediaCodec != null) {
                mMediaCodec.release();
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            //切换时间-1
            case R.id.fra_on:
                // Steps back one day: 86,400,000 ms is 24 hours, so a shown time of D 10:00:00
                // becomes the previous day at 10:00:00. compareDate decides whether that day has
                // records, and so whether its segments are loaded.
                long millis = DateFormatUtils.parseDateTime(activityDataBinding.playTimeText.getText().toString()).getTime() - 86400000;
                activityDataBinding.fraNext.setEnabled(true);
                conCurrentTimeMillis = millis;
                ifChange = true;
                changeTime(millis, compareDate(millis));
                break;
            //切换时间+1
            case R.id.fra_next:
                // isHaveNext refuses a step that would pass the end of today. The next button then
                // stays disabled until a step back re-enables it.
                long currentMillis = DateFormatUtils.parseDateTime(activityDataBinding.playTimeText.getText().toString()).getTime();
                //时间未到最大
                if (isHaveNext(currentMillis)) {
                    long nextDayMillis = currentMillis + 86400000;
                    conCurrentTimeMillis = nextDayMillis;
                    ifChange = true;
                    changeTime(nextDayMillis, compareDate(nextDayMillis));
                } else {
                    activityDataBinding.fraNext.setEnabled(false);
                    Toast.makeText(getContext(), "当前已是最新时间!", Toast.LENGTH_SHORT).show();
                }
                break;
            //设置播放倍数
            case R.id.tex_speed:
                popupWindowSpeed.showAsDropDown(activityDataBinding.speedText, 30, 0);
                break;
            //设置增加播放倍数
            case R.id.img_speed_fast:
                // Changing speed also checks the play box, which starts playback through playFun
                // if it was stopped. A step in one direction re-enables the button for the other.
                speedFast();
                activityDataBinding.playCheckBox.setChecked(true);
                activityDataBinding.speedSlowImage.setEnabled(true);
                break;
            //设置减少播放倍数
            case R.id.img_speed_slow:
                speedSlow();
                activityDataBinding.playCheckBox.setChecked(true);
                activityDataBinding.speedFastImage.setEnabled(true);
                break;
            //显示或隐藏菜单
            case R.id.img_caidan:
                if (activityDataBinding.menuLayout.getVisibility() == View.VISIBLE) {
                    activityDataBinding.menuLayout.setVisibility(View.GONE);
                } else {
                    activityDataBinding.menuLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_exit_fin:
            case R.id.img_sc:
                // recordCheckBox unchecked means a recording is in progress, so rotation is
                // refused.
                if (!activityDataBinding.recordCheckBox.isChecked()) {
                    Toast.makeText(getActivity(), "当前正在录制视频!", Toast.LENGTH_SHORT).show();
                } else if (recordingDone) {
                    // The cursor position is kept in the static conCurrentTimeMillis and in
                    // preferences. ifFirstPlay and ifChange are set, so a later playFun seeks back
                    // to it through changeTime() instead of starting a new playback.
                    conCurrentTimeMillis = activityDataBinding.timeRuler.getCursorValue();
                    stopFun();
                    PrefsManager.getInstance(getContext(), "PlayBack").put("Location", conCurrentTimeMillis);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    ifFirstPlay = true;
                    ifChange = true;
                } else {
                    Toast.makeText(getActivity(), "视频正在存储!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Popup speed choices set the rate directly. Audio is turned off for every choice
            // except tex_speed_normal, which restores it from audioCheckBox, and the 0.5X choice
            // sends codes 9 and 7 instead of a setSpeed level.
            case R.id.tex_fast_two:
                speed = 2.0f;
                setSpeed(1);
                mSoundOn = false;
                activityDataBinding.playCheckBox.setChecked(true);
                popupWindowSpeed.dismiss();
                break;
            case R.id.img_pic:
                // PixelCopy needs API 24, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    screenshot();
                }
                break;
            case R.id.tex_fast_four:
                speed = 4.0f;
                setSpeed(2);
                mSoundOn = false;
                activityDataBinding.playCheckBox.setChecked(true);
                popupWindowSpeed.dismiss();
                break;
            case R.id.tex_slow_half:
                speed = 0.5f;
                mSoundOn = false;
                NetSdk.nativePlaybackControl(9, null);
                NetSdk.nativePlaybackControl(7, null);
                popupWindowSpeed.dismiss();
                activityDataBinding.speedText.setText("0.5X");
                break;
            case R.id.tex_fast_eight:
                speed = 8.0f;
                setSpeed(3);
                mSoundOn = false;
                activityDataBinding.playCheckBox.setChecked(true);
                popupWindowSpeed.dismiss();
                break;
            case R.id.img_exit:
                popupWindow.dismiss();
                break;
            // Confirming the picker builds the new time with changeTexTime, then loads that day
            // and moves there with changeTime(long, boolean).
            case R.id.img_determine:
                popupWindow.dismiss();
                //手动选择后播放时间
                timeChange = true;
                changeTexTime();
                long stringLong = getStringLong(activityDataBinding.playTimeText.getText().toString());
                conCurrentTimeMillis = stringLong;
                timeChange = false;
                changeTime(stringLong, compareDate(stringLong));
                break;
            case R.id.tex_speed_normal:
                speed = 1.0f;
                setSpeed(0);
                mSoundOn = activityDataBinding.audioCheckBox.isChecked();
                activityDataBinding.playCheckBox.setChecked(true);
                popupWindowSpeed.dismiss();
                break;
            case R.id.tex_speed_h:
                mSoundOn = false;
                // Cycles 1, 2, 4, 8, 0.5 and back to 1. Audio is turned off at every speed except
                // 1, where audioCheckBox decides.
                if (speed == 1) {
                    speed = 2;
                    setSpeed(1);
                } else if (speed == 2) {
                    speed = 4;
                    setSpeed(2);
                } else if (speed == 4) {
                    speed = 8;
                    setSpeed(3);
                } else if (speed == 8) {
                    speed = 0.5f;
                    activityDataBinding.landSpeedText.setText("0.5X");
                    NetSdk.nativePlaybackControl(9, null);
                    NetSdk.nativePlaybackControl(7, null);
                } else if (speed == 0.5f) {
                    speed = 1.0f;
                    mSoundOn = activityDataBinding.audioCheckBox.isChecked();
                    setSpeed(0);
                }
                activityDataBinding.landPlayCheckBox.setChecked(true);
                break;
            // Shows the full-screen date and time picker at the bottom, with a freshly inflated
            // layout passed as the parent view. Failures are only logged.
            case R.id.lin:
                try {
                    //点击显示popupWindow
                    View image = LayoutInflater.from(getContext()).inflate(R.layout.activity_playback, null);
                    popupWindow.showAtLocation(image, Gravity.BOTTOM, 0, 0);
                } catch (Exception e) {
                    Log.d(TAG, "popupWindow erroe message:" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            // A tap toggles the ruler: it hides when ifShow is true, otherwise it shows with its 3
            // s auto-hide.
            case R.id.sfv_show:
                if (ifShow) {
                    handler.sendEmptyMessage(SET_VIEW_GONE);
                } else {
                    handler.sendEmptyMessage(SET_VIEW_SHOW);
                }
                break;
            default:
        }
    }


    /**
     * playTimeText must have the form "date time" with "-" and ":" separators. Fields still 0 are
     * filled from the text, and fields set by the pickers or calendar are kept. The rebuilt string
     * is not zero-padded: month 5, day 6, 9:05 gives "-5-6 9:5:00", and getStringLong parses that
     * form.
     */
    private void changeTexTime() {
        String shownTime = activityDataBinding.playTimeText.getText().toString();
        startTimer = shownTime;
        String[] split = shownTime.split(" ");
        String[] dateParts = split[0].split("-");
        String[] timeParts = split[1].split(":");
        // Picked values are never reset here, so a later confirm reuses earlier picks instead of
        // the shown time.
        if (yearTime == 0) {
            yearTime = toInt(dateParts[0]);
        }
        if (monthTime == 0) {
            monthTime = toInt(dateParts[1]);
        }
        if (dayTime == 0) {
            dayTime = toInt(dateParts[2]);
        }
        if (hourTime < 0) {
            hourTime = toInt(timeParts[0]);
        }
        if (minuteTime < 0) {
            minuteTime = toInt(timeParts[1]);
        }
        String newTime = yearTime + "-" + monthTime + "-" + dayTime + " " + hourTime + ":" + minuteTime + ":00";
        activityDataBinding.playTimeText.setText(newTime);
        Log.d(TAG, "texTime---changeTexTime:" + newTime);
        long stringLong = getStringLong(newTime);
        activityDataBinding.timeRuler.setCursorValue(stringLong);
        // The calendar is scrolled to the chosen day, so reopening the picker shows it.
        calendarView.scrollToCalendar(yearTime, monthTime, dayTime);
    }

    /**
     * 判断该天是否有录像
     */
    private boolean compareDate(long millis) {
        // Each stored day is written as unpadded "y-m-d", then parsed and reformatted so that it
        // compares in the same pattern as formatDate(millis). Only days in recordList, the month
        // setRecordVideo last searched, can match, and an empty list gives false.
        boolean ifHave = false;
        for (int i = 0; i < recordList.size(); i++) {
            RecordEntity recordEntity = recordList.get(i);
            int year = recordEntity.getYear();
            int month = recordEntity.getMonth();
            int day = recordEntity.getDay();
            String dateExit = year + "-" + month + "-" + day;
            if (DateFormatUtils.formatDate(DateFormatUtils.parseDate(dateExit)).equals(DateFormatUtils.formatDate(millis))) {
                ifHave = true;
                break;
            }
        }
        return ifHave;
    }


    /**
     * Copies the surface content the decoder rendered into a bitmap of the view's size. The result
     * arrives on the main looper: a click sound plays if loaded, then the bitmap is saved under
     * the current millisecond count, or a failure toast is shown.
     */
    private void screenshot() {
        // Create a bitmap the size of the surface view.
        final Bitmap bitmap = Bitmap.createBitmap(activityDataBinding.surfaceView.getWidth(), activityDataBinding.surfaceView.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Make the request to copy.
        PixelCopy.request(activityDataBinding.surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int copyResult) {
                //按键音
                SoundPoolManager.getInstance(getContext());
                // soundId 0 is taken to mean the click sound is not loaded, so none plays.
                int soundId = SoundPoolManager.soundId;
                if (soundId != 0) {
                    SoundPoolManager.soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                if (copyResult == PixelCopy.SUCCESS) {
                    MediaSaver.getInstance().saveImage(getContext(), bitmap, "" + System.currentTimeMillis());
                } else {
                    Toast.makeText(getContext(), "图片保存失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Starts playback at a chosen instant: the ruler cursor after a drag (timeChange), otherwise
     * conCurrentTimeMillis. If a segment of videoList contains it, that segment's playback
     * restarts, a seek follows 50 ms later and the shown time 60 ms later, so the seek is queued
     * first. Otherwise the cursor returns to lastTimer and playback is left alone.
     */
    public void changeTime() {
        Log.d(TAG, "changeTime");
        //开始时间戳 ，判断手动选择和播放时间戳是否在这段时间内
        long nowCurrentTimer;
        if (!timeChange) {
            nowCurrentTimer = conCurrentTimeMillis;
        } else {
            nowCurrentTimer = activityDataBinding.timeRuler.getCursorValue();
        }
        String[] havePlayBack = isHavePlayBack(videoList, nowCurrentTimer);
        if (havePlayBack != null) {
            ifFirstPlay = false;
            timeChange = false;
            NetSdk.nativePlaybackControl(2, null);
            NetSdk.nativePlayback(0, havePlayBack[0], havePlayBack[1]);
            Log.d(TAG, "changeTime--currentTimeMillis:" + DateFormatUtils.formatDateTime(nowCurrentTimer));
            Message locationMessage = Message.obtain();
            locationMessage.what = PLAYBACK_LOCATION;
            locationMessage.obj = nowCurrentTimer;
            handler.sendMessageDelayed(locationMessage, 50);
            lastTimer = nowCurrentTimer;
            conCurrentTimeMillis = nowCurrentTimer;
            startTimer = DateFormatUtils.formatDateTime(nowCurrentTimer);
            endTimer = havePlayBack[1];
            handler.sendEmptyMessageDelayed(SET_PLAY_TIMER_FIRST, 60);
            // index now points at the segment holding the instant, so playbackProgressCallback
            // continues from there.
            index = getPlayBackIndex(videoList, nowCurrentTimer);
        } else {
            Log.d(TAG, "changeTime:该时间段没有视频");
            activityDataBinding.timeRuler.setCursorValue(lastTimer);
        }
    }

    /**
     * 切换到指定时间，tagFlag 为该天是否有录像
     */
    public void changeTime(final long time, final boolean tagFlag) {
        // Runs on the executor because getAllTimeVideo makes 24 NetSdk searches; views are touched
        // only through uiHandler and runOnUiThread. For a day with records, SwitchMainActivity
        // gets VIEW_CHANGE_START before the load and VIEW_CHANGE_END after it. For a day without,
        // hintText is shown instead.
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (tagFlag) {
                    Message goneMessage = Message.obtain();
                    goneMessage.what = UI_VIEW_GONE;
                    goneMessage.obj = activityDataBinding.hintText;
                    uiHandler.sendMessage(goneMessage);
                    Message startMessage = Message.obtain();
                    startMessage.what = SwitchMainActivity.VIEW_CHANGE_START;
                    startMessage.obj = Boolean.TRUE;
                    SwitchMainActivity.handler.sendMessage(startMessage);
                }
                // ifChange makes the play box's next check seek through changeTime(). ifFirstStop
                // makes the stop caused by unchecking it send code 2.
                ifFirstStop = true;
                ifChange = true;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isPortrait()) {
                            activityDataBinding.playCheckBox.setChecked(false);
                            handler.removeMessages(UPDATE_TIMER);
                        }
                        activityDataBinding.timeRuler.setCursorValue(time);
                        activityDataBinding.playTimeText.setText(DateFormatUtils.formatDateTime(time));
                        Log.d(TAG, "texTime---changeTimeView:" + DateFormatUtils.formatDateTime(time));
                        String[] dates = activityDataBinding.playTimeText.getText().toString().split(" ")[0].split("-");
                        calendarView.scrollToCalendar(toInt(dates[0]), toInt(dates[1]), toInt(dates[2]));
                    }
                });
                // A day without records empties videoList, so videoList must not be null here. The
                // ruler then shows no segments and hintText is made visible.
                if (tagFlag) {
                    getAllTimeVideo(time);
                } else {
                    videoList.clear();
                }
                // startTimer and endTimer follow the segment holding the exact time, when there is
                // one.
                String[] playBack = isHavePlayBack(videoList, time);
                if (playBack != null) {
                    startTimer = playBack[0];
                    endTimer = playBack[1];
                    Log.d(TAG, "新的开始时间:" + startTimer);
                    Log.d(TAG, "新的结束时间:" + endTimer);
                }
                // UI_VIEW_TIME_BAR redraws the ruler for the new day. In portrait it checks the
                // play box, which plays from conCurrentTimeMillis through changeTime().
                Message barMessage = Message.obtain();
                barMessage.what = UI_VIEW_TIME_BAR;
                barMessage.obj = time;
                uiHandler.sendMessage(barMessage);
                if (tagFlag) {
                    Message endMessage = Message.obtain();
                    endMessage.what = SwitchMainActivity.VIEW_CHANGE_END;
                    endMessage.obj = Boolean.TRUE;
                    SwitchMainActivity.handler.sendMessage(endMessage);
                } else {
                    Message visibleMessage = Message.obtain();
                    visibleMessage.what = UI_VIEW_VISIBLE;
                    visibleMessage.obj = activityDataBinding.hintText;
                    uiHandler.sendMessage(visibleMessage);
                }
            }
        });
    }

    /**
     * Searches from the end and returns the highest index whose segment starts on the same day as
     * the time and contains it, ends included. The result is 0 for a null list, for no match and
     * for a match at entry 0 alike.
     */
    private int getPlayBackIndex(List<PlayBackEntity.RecordListBean.ItemBean> allTimeVideo, long currentmillions) {
        if (allTimeVideo == null) {
            return 0;
        }
        for (int i = allTimeVideo.size() - 1; i >= 0; i--) {
            PlayBackEntity.RecordListBean.ItemBean itemBean = allTimeVideo.get(i);
            //开始时间
            Date startDate = DateFormatUtils.parseDate(itemBean.getStartTime());
            String startDay = DateFormatUtils.formatDate(startDate.getTime());
            String requestedDay = DateFormatUtils.formatDate(currentmillions);
            if (requestedDay.equals(startDay)) {
                //开始时间
                long startTimeMillis = DateFormatUtils.parseDateTime(itemBean.getStartTime()).getTime();
                //结束时间
                long endTimeMillis = DateFormatUtils.parseDateTime(itemBean.getEndTime()).getTime();
                if (currentmillions >= startTimeMillis && currentmillions <= endTimeMillis) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 查找包含该时间的录像段，返回开始和结束时间，没有时返回 null
     */
    private String[] isHavePlayBack(List<PlayBackEntity.RecordListBean.ItemBean> allTimeVideo, long currentmillions) {
        // Later matches overwrite earlier ones, so the lowest-index segment that starts on the
        // given day and contains the time wins; ends are inclusive. Example: with 08:00-09:00 at
        // entry 0 and 08:30-08:45 at entry 1, time 08:40 returns 08:00-09:00. Null for a null list
        // or no match.
        String[] times = new String[2];
        if (allTimeVideo == null) {
            return null;
        }
        for (int i = allTimeVideo.size() - 1; i >= 0; i--) {
            PlayBackEntity.RecordListBean.ItemBean itemBean = allTimeVideo.get(i);
            String startDay = DateFormatUtils.formatDate(DateFormatUtils.parseDate(itemBean.getStartTime()).getTime());
            if (DateFormatUtils.formatDate(currentmillions).equals(startDay)) {
                long startTimeMillis = DateFormatUtils.parseDateTime(itemBean.getStartTime()).getTime();
                long endTimeMillis = DateFormatUtils.parseDateTime(itemBean.getEndTime()).getTime();
                if (currentmillions >= startTimeMillis && currentmillions <= endTimeMillis) {
                    times[0] = itemBean.getStartTime();
                    times[1] = itemBean.getEndTime();
                }
            }
        }
        if (times[0] != null && times[1] != null) {
            return times;
        }
        return null;
    }

    /**
     * Reads the device's encoding config as JSON and checks the first encode config's main payload
     * type. It returns true only for "kPayloadH265" when mEncoderInfos has a non-empty
     * "video/hevc" entry. Any other type, or a missing part of the config (a caught
     * NullPointerException), gives false. A missing local decoder also gives false, with a toast
     * only when play is true.
     */
    private boolean canPlayH265(boolean play) {
        try {
            String nativeGetConfig = NetSdk.nativeGetConfig(-1, 14, false);
            EncodingConfigEntity encodingConfigEntity = new Gson().fromJson(nativeGetConfig, EncodingConfigEntity.class);
            String payloadType = encodingConfigEntity.getEncodeConfig().get(0).getMainParam().getPayloadType();
            if ("kPayloadH265".equals(payloadType)) {
                if (!TextUtils.isEmpty(mEncoderInfos.get("video/hevc"))) {
                    return true;
                } else {
                    if (play) {
                        Message message = Message.obtain();
                        message.what = TOAST_SHOW;
                        message.obj = "当前设备不支持H265模式!";
                        handler.sendMessage(message);
                    }
                    return false;
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(TAG, "type error message:" + e.getMessage());
        }


        return false;
    }

    /**
     * 设置播放倍率，倍率为 2 的 level 次方
     */
    @SuppressLint("SetTextI18n")
    public void setSpeed(int level) {
        // Sends control code 9, then code 6 once per level, and shows 2 to the power of level.
        // Level 3 sends 9, 6, 6, 6 and shows "8X"; level 0 sends only 9 and shows "1X".
        Log.d(TAG + "-life", "speed:" + level);
        NetSdk.nativePlaybackControl(9, null);
        int speedInt = 1;
        for (int i = 0; i < level; i++) {
            speedInt *= 0x02;
            NetSdk.nativePlaybackControl(6, null);
        }
        if (isPortrait()) {
            activityDataBinding.speedText.setText(speedInt + "X");
        } else {
            activityDataBinding.landSpeedText.setText(speedInt + "X");
        }
    }

    /**
     * "D 14:20:00" becomes "D 00:00:00", the first second of the same day.
     */
    public String getStringStart(String content) {
        String split = content.split(" ")[0];
        return split + " 00:00:00";
    }

    public long getStringLong(String contents) {
        return DateFormatUtils.parseDateTime(contents).getTime();
    }

    /**
     * Searches the day hour by hour from 23 down to 0, with zero-padded bounds such as "D
     * 07:00:00" to "D 07:59:59", and appends each hour's items in the order NetSdk returns them.
     * Items whose day formats to another date are dropped. videoList becomes a new list, and index
     * ends on its last entry, or -1 when nothing was found.
     */
    private void getAllTimeVideo(long currentmillions) {
        videoList = new ArrayList<>();
        videoList.clear();
        String day = DateFormatUtils.formatDate(currentmillions);
        for (int i = 23; i >= 0; i--) {
            String hourStart = null;
            if (i < 10) {
                hourStart = day + " 0" + i + ":00:00";
            } else {
                hourStart = day + " " + i + ":00:00";
            }
            String hourEnd = null;
            if (i < 10) {
                hourEnd = day + " 0" + i + ":59:59";
            } else {
                hourEnd = day + " " + i + ":59:59";
            }
            List<PlayBackEntity.RecordListBean.ItemBean> allTimeVideo = getArrayList(hourStart, hourEnd);
            // A failed search returns null and counts as an hour without records.
            if (allTimeVideo != null) {
                for (int j = 0; j < allTimeVideo.size(); j++) {
                    PlayBackEntity.RecordListBean.ItemBean itemBean = allTimeVideo.get(j);
                    //验证字符串或者时间戳返回的时间一样
                    if (day.equals(DateFormatUtils.formatDate(DateFormatUtils.parseDate(itemBean.getDay())))) {
                        videoList.add(itemBean);
                    }
                }
            }
        }
        index = videoList.size() - 1;
    }

    /**
     * Asks NetSdk for records between the two times and parses the JSON with Gson. Any exception,
     * including one from a response without a record list, returns null.
     */
    public List<PlayBackEntity.RecordListBean.ItemBean> getArrayList(String starts, String ends) {
        try {
            String record = NetSdk.nativeSearchRecord(0, 1, starts, ends);
            Gson jsonHelper = new Gson();
            PlayBackEntity playBackEntity = jsonHelper.fromJson(record, PlayBackEntity.class);
            List<PlayBackEntity.RecordListBean.ItemBean> items = playBackEntity.getRecordList().getItem();
            Log.e(TAG, "items:" + items.toString());
            Log.e(TAG, "items:size:" + items.size());
            return items;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getArrayList error message:" + e.getMessage());
            return null;
        }
    }

    /**
     * Needs startTimer in "date time" form. Year and month go to the picker labels and hour and
     * minute to the pickers, with "0" and "12", "00" as fallbacks when a part is missing.
     */
    private void initTimerView() {
        String[] video = startTimer.split(" ");
        String[] times = video[1].split(":");
        String[] dates = video[0].split("-");
        try {
            texYear.setText(dates[0]);
            texMonth.setText(dates[1]);
        } catch (Exception e) {
            texYear.setText("0");
            texMonth.setText("0");
        }
        try {
            mPickerViewHour.setDefaultValue(times[0]);
            mPickerViewMinute.setDefaultValue(times[1]);
        } catch (Exception e) {
            mPickerViewHour.setDefaultValue("12");
            mPickerViewMinute.setDefaultValue("00");
        }
        // Selecting a calendar day only stores the date. It takes effect when the confirm button
        // calls changeTexTime.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onMonthChange(int year, int month) {
                Log.d("onMonthChange", "year:" + year + ",month:" + month);
                texYear.setText(year + "");
                texMonth.setText(month + "");
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Log.d(TAG, calendar.year + "年" + calendar.month + "月" + calendar.day + "日");
                yearTime = calendar.year;
                monthTime = calendar.month;
                dayTime = calendar.day;
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
        activityDataBinding.playTimeText.setText(startTimer);
        Log.d(TAG, "texTime---initTimerView:" + startTimer);
    }


    /**
     * mTimer 0 means no saved position, so the ruler starts at the entry at index. An empty
     * list makes the range the whole of today.
     */
    public void initView(long mTimer) {
        // videoList.get(index) is read only when the list is non-empty, so an index of -1 from an
        // empty search is never used.
        try {
            long nowMillions = System.currentTimeMillis();
            String nowTodate = DateFormatUtils.formatDate(nowMillions);
            if (videoList != null && videoList.size() > 0) {
                startTimer = videoList.get(index).getStartTime();
                endTimer = videoList.get(index).getEndTime();
            } else {
                startTimer = getStringStart(nowTodate);
                endTimer = getStringEnd(nowTodate);
            }
            long startTimerMil;
            if (mTimer == 0) {
                startTimerMil = DateFormatUtils.parseDateTime(startTimer).getTime();
            } else {
                startTimerMil = mTimer;
            }
            // A drag into a gap before any seek snaps back here.
            lastTimer = startTimerMil;
            drawTimeLine(startTimerMil);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e(TAG, "initView ill error message:" + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initView error message:" + e.getMessage());
        }
    }

    /**
     * Each segment of videoList becomes one VideoBean, start to end in milliseconds, for the
     * ruler's coloured scale. A null list clears the scale and shows a toast. A timer of 0 puts
     * the cursor at the start of entry 0, which getAllTimeVideo's order makes the latest hour's
     * first result.
     */
    private void drawTimeLine(long timer) {
        try {
            ArrayList<VideoBean> color = new ArrayList<>();
            if (videoList == null) {
                Toast.makeText(getContext(), "该天没有录制", Toast.LENGTH_SHORT).show();
                activityDataBinding.timeRuler.setColorScale(null);
                activityDataBinding.timeRuler.setCursorValue(timer);
                return;
            }
            for (int ii = 0; ii < videoList.size(); ii++) {
                PlayBackEntity.RecordListBean.ItemBean itemBean = videoList.get(ii);
                String starts = itemBean.getStartTime();
                String endTimes = itemBean.getEndTime();
                long startTimerMils = DateFormatUtils.parseDateTime(starts).getTime();
                long endTimerMils = DateFormatUtils.parseDateTime(endTimes).getTime();
                VideoBean videoBean = new VideoBean(startTimerMils, endTimerMils, true);
                color.add(videoBean);
            }
            activityDataBinding.timeRuler.setColorScale(new TimeBean(color));
            if (timer == 0) {
                activityDataBinding.timeRuler.setCursorValue(DateFormatUtils.parseDateTime(videoList.get(0).getStartTime()).getTime());
            } else {
                activityDataBinding.timeRuler.setCursorValue(timer);
            }
        } catch (Exception e) {
            Log.e(TAG, "drawLine error message :" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 判断下一天是否未超过今天
     */
    public boolean isHaveNext(long millis) {
        // Example: at 10:00 yesterday, adding 86,400,000 gives 10:00 today, before 23:59:59, so
        // true. At any time today the sum falls tomorrow, so false.
        long allday = 3600000 * 24;
        String endOfToday = DateFormatUtils.formatDate(System.currentTimeMillis()) + " 23:59:59";
        long endOfTodayMillis = DateFormatUtils.parseDateTime(endOfToday).getTime();
        return millis + allday < endOfTodayMillis;
    }

    /**
     * Restarts playback of startTimer to endTimer on the executor, sending code 2 first. The
     * fields are read when the task runs, not when it is queued.
     */
    private void playBackThread() {
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //删除之前产生的播放
                NetSdk.nativePlaybackControl(2, null);
                NetSdk.nativePlayback(0, startTimer, endTimer);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void speedSlow() {
        // mSoundOn is cleared first, so at 0.5X a press leaves audio off and changes nothing else.
        mSoundOn = false;
        // Each step down halves the speed, and only 1X restores audio from audioCheckBox. At 0.5X
        // the slow button is disabled.
        if (speed == 8) {
            speed = 4;
            setSpeed(2);
        } else if (speed == 4) {
            speed = 2;
            setSpeed(1);
        } else if (speed == 2) {
            speed = 1;
            mSoundOn = activityDataBinding.audioCheckBox.isChecked();
            setSpeed(0);
        } else if (speed == 1) {
            speed = 0.5f;
            NetSdk.nativePlaybackControl(9, null);
            NetSdk.nativePlaybackControl(7, null);
            activityDataBinding.speedText.setText("0.5X");
            activityDataBinding.speedSlowImage.setEnabled(false);
        }
    }

    /**
     * Steps up through 0.5, 1, 2, 4 and 8. Every step except the one back to 1X leaves audio off,
     * and at 8X the fast button is disabled and nothing is sent.
     */
    private void speedFast() {
        Log.d(TAG + "life", "fast-speed:" + speed);
        mSoundOn = false;
        if (speed == 0.5f) {
            speed = 1.0f;
            mSoundOn = activityDataBinding.audioCheckBox.isChecked();
            setSpeed(0);
        } else if (speed == 1) {
            setSpeed(1);
            speed = 2;
        } else if (speed == 2) {
            setSpeed(2);
            speed = 4;
        } else if (speed == 4) {
            setSpeed(3);
            speed = 8;
        } else if (speed == 8) {
            //暂不支持八倍下一步
            activityDataBinding.speedFastImage.setEnabled(false);
        }
    }

    /**
     * Inflates the picker and speed layouts once and keeps them across calls, looks up their views
     * and sends their clicks to onClick. Must run before initTimerView, initPopupWindow and
     * setRecordVideo, which use calendarView and the pickers.
     */
    @SuppressLint("InflateParams")
    public void initLayoutListener() {
        try {
            if (timePickerView == null) {
                timePickerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_switch_time, null);
            }
            if (speedPickerView == null) {
                speedPickerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_speed, null);
            }
            texMonth = timePickerView.findViewById(R.id.tex_month);
            texYear = timePickerView.findViewById(R.id.tex_year);
            ImageView imgExit = timePickerView.findViewById(R.id.img_exit);
            calendarView = timePickerView.findViewById(R.id.calendarView);
            mPickerViewHour = timePickerView.findViewById(R.id.m_picker_view_hour);
            mPickerViewMinute = timePickerView.findViewById(R.id.m_picker_view_minute);
            ImageView imgDetermine = timePickerView.findViewById(R.id.img_determine);
            TextView fastTwo = speedPickerView.findViewById(R.id.tex_fast_two);
            TextView fastFour = speedPickerView.findViewById(R.id.tex_fast_four);
            TextView slowHalf = speedPickerView.findViewById(R.id.tex_slow_half);
            TextView fastEight = speedPickerView.findViewById(R.id.tex_fast_eight);
            TextView speedNormal = speedPickerView.findViewById(R.id.tex_speed_normal);
            imgExit.setOnClickListener(this);
            fastTwo.setOnClickListener(this);
            slowHalf.setOnClickListener(this);
            fastFour.setOnClickListener(this);
            fastEight.setOnClickListener(this);
            imgDetermine.setOnClickListener(this);
            speedNormal.setOnClickListener(this);
            initTimerSelect();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InflateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hours run 0 to 23 and minutes 0 to 59. In changeTexTime a field still at -1 means "not
     * picked".
     */
    private void initTimerSelect() {
        //获取数据：方式不限，只要最终获得到一个ArrayList<String>类型的集合数据即可
        ArrayList<String> dataHour = new ArrayList<>();
        // Values are unpadded strings from "0" to "23", which toInt parses back in the select
        // listener.
        for (int i = 0; i < 24; i++) {
            dataHour.add(i + "");
        }
        //绑定数据
        mPickerViewHour.setText("时");
        mPickerViewHour.setData(dataHour);
        mPickerViewHour.setOnSelectListener(new MPickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                Log.i(TAG, "hour:" + text);
                hourTime = toInt(text);
            }
        });
        ArrayList<String> dataMinute = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            dataMinute.add(i + "");
        }
        //绑定数据
        mPickerViewMinute.setText("分");
        mPickerViewMinute.setData(dataMinute);
        mPickerViewMinute.setOnSelectListener(new MPickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                Log.d(TAG, "minute:" + text);
                minuteTime = toInt(text);
            }
        });
    }

    /**
     * The date picker popup fills the screen and animates with popwin_anim_style. The speed popup
     * wraps its content, and tex_speed shows it under speedText. Both are created only in
     * portrait, from onActivityCreated.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(timePickerView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindowSpeed = new PopupWindow(speedPickerView, WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowSpeed.setOutsideTouchable(true);
    }
}
