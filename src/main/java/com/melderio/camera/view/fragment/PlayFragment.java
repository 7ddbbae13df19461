/*
 * Shows a camera's live stream and drives its pan-tilt head. previewCallback routes frames by type
 * to a HandlerThread that feeds a MediaCodec drawing on the SurfaceView, or to one that decodes
 * audio for AudioPlayer. While recording, it also appends frames to a raw .h264 file, which
 * becomes an MP4 once writes pause for 2 s. Joystick, zoom, focus, preset and patrol controls send
 * start and stop commands through NetSdk.nativePtzControl. onActivityCreated builds everything,
 * onPause and onResume stop and reconfigure the codec, and onDestroy converts a pending recording
 * and shuts the SDK down.
 */
package com.melderio.camera.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ClickListener;
import app.adapter.LunXunAdapter;
import app.audio.ALawDecoder;
import app.audio.AudioPlayer;
import app.binding.ControlPanelBinding;
import app.util.ExecutorHolder;
import app.util.MediaSaver;
import app.util.PrefsManager;
import app.util.SoundPoolManager;
import app.util.ViewHelper;

import com.coremedia.iso.boxes.Container;
import com.google.gson.Gson;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.h264.H264TrackImpl;
import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.CloudEntity;
import com.melderio.camera.entity.CloudOperationEntity;
import com.melderio.camera.entity.EncodingConfigEntity;
import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.entity.LunXunEntity;
import com.melderio.camera.sqlite.EquipDao;
import com.melderio.camera.view.MyRockerView;
import com.melderio.camera.view.activity.EquipmentActivity;
import com.melderio.camera.view.activity.SwitchMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the joystick, patrol-list, click and touch callbacks itself, so one instance answers
 * the controls that initListener, initLandscape and initPortrait wire with this. The checkboxes
 * and the landscape joystick's touch listener use anonymous listeners instead.
 */
public class PlayFragment extends Fragment implements View.OnClickListener, ClickListener, MyRockerView.OnShakeListener, View.OnTouchListener {

    public static final String TAG = "TAGPlayFragment";
    /**
     * Static, so the constructor of the newest instance overwrites it. EquipReceiver finishes this
     * activity, and several toasts, including those posted through handler, use it as their
     * context.
     */
    public static SwitchMainActivity switchMainActivity;

    /**
     * Static. A key frame of type 1 or 3 sets it and onPause clears it. previewCallback checks it
     * before writing any frame of a recording, so writing resumes only from a key frame.
     */
    public static boolean ifIFrameResume = false;

    /**
     * True means audio plays. See cbSound and playAudio.
     */
    public static boolean mSoundOn = false;
    /**
     * Bound to the video decode thread's looper. Each message carries one frame in obj, and
     * playVideo decodes the frames one at a time in the order they were posted.
     */
    public Handler mVideoDecoderHandler = null;
    public HandlerThread mVideoDecoderThread = null;

    /**
     * Same arrangement for audio packets, which playAudio decodes. mAudioPlayer is the output that
     * receives the decoded samples.
     */
    public Handler mAudioDecoderHandler = null;
    public HandlerThread mAudioDecoderThread = null;
    public AudioPlayer mAudioPlayer;

    public MyRockerView.Direction mydir;    //!< 记录遥感上次的方向
    /**
     * Static and set by the constructor. disconnectCallback logs in again with its SN, name and
     * password, and EquipReceiver stores a preview image for it.
     */
    public static EquipEntity equipEntity;
    public static EquipDao equipDao;
    /**
     * Static holder of the last layout inflated in onCreateView. The listeners, handler,
     * animations and EquipReceiver all reach the views through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static ControlPanelBinding activityDataBinding;
    public View view;

    /**
     * Message codes for handler, built as shifted small integers: GENERATE_VIDEO is 1 << 8 = 256
     * and GENERATE_VIDEO_END is 1 << 9 = 512.
     */
    public static int GENERATE_VIDEO = 1 << 8;//生成视频
    public static int GENERATE_VIDEO_END = 1 << 9;//生成视频完成
    /**
     * SET_VIEW_SHOW is 7 << 8 = 1792 and SET_VIEW_GONE is 1 << 11 = 2048. In handler the first
     * runs startTransAnimVis, which fades the landscape joystick out, and the second runs
     * startTransAnimGone, which fades it back in.
     */
    public final static int SET_VIEW_SHOW = 7 << 8;//设置view显示
    public final static int SET_VIEW_GONE = 1 << 11;//设置view消失
    /**
     * The four stop codes are 3, 4, 5 and 6 << 8, that is 768, 1024, 1280 and 1536. Every code
     * here is distinct, so handler can tell each one apart, and it turns each stop code into a
     * STOP of the matching focus or zoom command.
     */
    public static int GENERATE_JIAO_JIA_STOP = 3 << 8;//变焦+停止
    public static int GENERATE_JIAO_JIAN_STOP = 4 << 8;//变焦-停止
    public static int GENERATE_BEI_JIA_STOP = 5 << 8;//变倍+停止
    public static int GENERATE_BEI_JIAN_STOP = 6 << 8;//变倍-停止
    /**
     * 9 << 8 = 2304. The message's obj is the toast text, so code running on another thread can
     * show a toast on handler's thread.
     */
    public static final int TOAST_SHOW = 9 << 8;

    /**
     * The live decoder. surfaceCreated makes it, and previewCallback replaces it when the key
     * frame type switches between 1 and 3. mediaFormat keeps the format it was last configured
     * with, which onResume reuses.
     */
    public MediaCodec mMediaCodec;
    public MediaFormat mediaFormat;
    /**
     * Paths of the current recording, set on the first frame it accepts. The .h264 path is the raw
     * stream being written and the .mp4 path is where videoToVideo writes the converted file.
     */
    public String mp4FileName;
    public String h264FileName;
    public File file;
    /**
     * Open only while a file is being recorded. The GENERATE_VIDEO task closes it, and
     * GENERATE_VIDEO_END sets it and file to null so the next recording picks new paths.
     */
    public FileOutputStream fos;

    /**
     * Static. It becomes true once the current recording meets its first key frame; non-key frames
     * before that are not written. The GENERATE_VIDEO task clears it after conversion.
     */
    public static boolean ifIFrame = false;
    public LunXunAdapter lunXunAdapter;
    /**
     * Static. It is true from onActivityCreated until surfaceCreated starts the preview or onPause
     * runs, and onResume reconfigures the codec only when it is false.
     */
    public static boolean ifFirst = true;    //第一次打开界面
    /**
     * The eight patrol routes, indices 0 to 7. A route's index is passed as the route number in
     * the patrol command.
     */
    public ArrayList<LunXunEntity> list;

    //解码器信息
    public final HashMap<String, String> mEncoderInfos;
    /**
     * Text put into yjbbText by onActivityCreated in portrait. It is null when the no-argument
     * constructor was used.
     */
    public final String texYjbb;

    /**
     * Stores the activity and device in static fields shared with EquipReceiver and with any other
     * instance. mEncoderInfos is looked up by MIME type: canPlayH265 needs a non-empty value under
     * video/hevc.
     */
    public PlayFragment(SwitchMainActivity switchMainActivity, EquipEntity _equipEntity, String texYjbb, HashMap<String, String> mEncoderInfos) {
        this.switchMainActivity = switchMainActivity;
        this.equipEntity = _equipEntity;
        this.texYjbb = texYjbb;
        this.mEncoderInfos = mEncoderInfos;
    }

    /**
     * For the fragment manager, which rebuilds a restored fragment through this constructor; the
     * activity then shows a new one made with its parameters. The static fields stay as they are.
     */
    public PlayFragment() {
        // Both finals must be assigned. With mEncoderInfos null, canPlayH265 meets a
        // NullPointerException for an H.265 camera, catches it and reports false.
        this.texYjbb = null;
        this.mEncoderInfos = null;
    }

    @Override
    public void onShakeStart() {
        Log.d(TAG, "onShakeStart");
    }

    /**
     * Joystick handler. It stops the previous direction if the direction changed, lights the
     * matching segment on the joystick in use, starts motion in the new direction and remembers
     * it. A direction outside the eight cases returns before mydir changes, so the next stop still
     * targets the last real direction.
     */
    @Override
    public void direction(MyRockerView.Direction direction) {
        Log.d(TAG, "dir:" + direction.toString());
        switch (direction) {
            case DIRECTION_LEFT:
                ifChangeDir(mydir, direction);
                // The portrait joystick gets the bitmap only while it is showing. Otherwise, for
                // example in portrait with the control panel open, the landscape joystick gets it.
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img11);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img11);
                // Channel 0, start. The last argument is 0 for movement, while the preset and
                // patrol commands put their number there.
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_LEFT, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_RIGHT:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img7);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img7);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_RIGHT, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_UP:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img5);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img5);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_UP, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_DOWN:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img9);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img9);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_DOWN, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_UP_LEFT:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img4);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img4);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_LEFTUP, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_UP_RIGHT:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img6);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img6);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_RIGHTUP, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_DOWN_LEFT:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img10);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img10);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_LEFTDOWN, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case DIRECTION_DOWN_RIGHT:
                ifChangeDir(mydir, direction);
                if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
                    activityDataBinding.rockerViewPortrait.setAreaBitmap(R.drawable.button_02_img8);
                else
                    activityDataBinding.rockerView.setAreaBitmap(R.drawable.button_02_img8);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_RIGHTDOWN, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            default:
                return;
        }
        mydir = direction;
    }

    /**
     * Called when the joystick is released. It stops whichever direction mydir last started and
     * resets the segment bitmap.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish");
        closeCloud(mydir);
    }

    /**
     * Patrol toggle from the list: flag true starts route number position and false stops it. The
     * entry's play state is then set to match the command just sent.
     */
    @Override
    public void onClick(int position, boolean flag) {
        Log.d(TAG + "nnn", "position:" + position + ",bo:" + flag);
        NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_PATROL, flag ? CloudOperationEntity.E_PTZ_OPER_TYPE_START : CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, position);
        list.get(position).setPlay(flag);
    }

    /**
     * Sends a stop only when the direction changes, so repeated reports of the same direction send
     * no stop. For example, UP followed by UP_LEFT stops UP, and then direction starts LEFTUP.
     */
    private void ifChangeDir(MyRockerView.Direction oldDir, MyRockerView.Direction newDir) {
        if (oldDir != newDir)
            closeCloud(oldDir);
    }

    /**
     * Resets the segment bitmap first, then sends STOP for the command that matches direction. A
     * direction outside the eight cases returns after the bitmap reset without sending anything.
     */
    private void closeCloud(MyRockerView.Direction direction) {
        Log.d(TAG, "closeCloud:" + direction);
        if (isPortrait() && activityDataBinding.rockerViewPortrait.getVisibility() == View.VISIBLE)
            activityDataBinding.rockerViewPortrait.resetAreaBitmap();
        else
            activityDataBinding.rockerView.resetAreaBitmap();
        int code;
        switch (direction) {
            case DIRECTION_LEFT:
                code = CloudEntity.E_PTZ_CMD_LEFT;
                break;
            case DIRECTION_RIGHT:
                code = CloudEntity.E_PTZ_CMD_RIGHT;
                break;
            case DIRECTION_UP:
                code = CloudEntity.E_PTZ_CMD_UP;
                break;
            case DIRECTION_DOWN:
                code = CloudEntity.E_PTZ_CMD_DOWN;
                break;
            case DIRECTION_UP_LEFT:
                code = CloudEntity.E_PTZ_CMD_LEFTUP;
                break;
            case DIRECTION_UP_RIGHT:
                code = CloudEntity.E_PTZ_CMD_RIGHTUP;
                break;
            case DIRECTION_DOWN_LEFT:
                code = CloudEntity.E_PTZ_CMD_LEFTDOWN;
                break;
            case DIRECTION_DOWN_RIGHT:
                code = CloudEntity.E_PTZ_CMD_RIGHTDOWN;
                break;
            default:
                return;
        }
        NetSdk.nativePtzControl(0, code, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
    }

    /**
     * Reads the binding, so it must run after onCreateView. It also creates the DAO that
     * EquipReceiver uses.
     */
    private void initListener() {
        equipDao = new EquipDao(getContext());

        // Starting value for ifChangeDir. The first move in any direction other than up is
        // preceded by a stop for up.
        mydir = MyRockerView.Direction.DIRECTION_UP;
        activityDataBinding.rockerView.setOnShakeListener(MyRockerView.DirectionMode.DIRECTION_8, this);
        // The portrait joystick is wired only when the fragment starts in portrait. Both joysticks
        // report to this fragment, so they share mydir.
        if (isPortrait()) {
            activityDataBinding.rockerViewPortrait.setOnShakeListener(MyRockerView.DirectionMode.DIRECTION_8, this);
        }
        activityDataBinding.imgPic.setOnClickListener(this);
        activityDataBinding.imgSc.setOnClickListener(this);
        // Mirrors the checkbox into mSoundOn and does nothing else. previewCallback and playAudio
        // read mSoundOn for each packet.
        activityDataBinding.cbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {   //静音
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                mSoundOn = isChecked;
            }
        });
        // Unchecked means recording. setChecked in onPause, onDestroy and in this listener also
        // fires it, but only when the state actually changes, and that is how those places stop a
        // recording.
        activityDataBinding.cbRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recording = !isChecked;
                // Type 3 is the frame type the code logs as H.265. videoToVideo reads the written
                // stream as H.264.
                if (lastFrameType == 3) {
                    Toast.makeText(getContext(), "暂不支持录制H265格式!", Toast.LENGTH_SHORT).show();
                    // Checking the box again re-enters this listener with isChecked true, which clears
                    // recording so nothing is written.
                    activityDataBinding.cbRecord.setChecked(true);
                    return;
                }
                LinearLayout linearLayout = activityDataBinding.recordLayout;
                if (isChecked) {
                    linearLayout.setVisibility(View.GONE);
                    // Stopped before a key frame: nothing was written, so no conversion follows
                    // and rotation is allowed again now.
                    if (!ifIFrame) {
                        recordingDone = true;
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    activityDataBinding.chronometer.setBase(SystemClock.elapsedRealtime());
                    activityDataBinding.chronometer.start();
                    // recordingDone stays false from here until GENERATE_VIDEO_END, and img_sc refuses
                    // to rotate the screen meanwhile.
                    recordingDone = false;
                }
            }
        });
    }

    /**
     * An empty field reads as 0. The three callers first pass conformConditions, which rejects
     * empty text, so 0 arrives here only when it was typed.
     */
    private int getEdtInt() {
        String s = activityDataBinding.edtNumber.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        return Integer.parseInt(s);
    }

    /**
     * Shows a toast and returns false when the field is empty or outside 0..255.
     */
    private boolean conformConditions(String msg) {
        String s = activityDataBinding.edtNumber.getText().toString();
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(switchMainActivity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        // For example, 300 or -1 fails, while 0 and 255 pass. The callers send the value as the
        // preset number.
        int i = Integer.parseInt(s);
        if (i < 0 || i > 255) {
            Toast.makeText(switchMainActivity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Chooses the window mode from the orientation in the resources. Landscape goes fullscreen;
     * portrait clears the fullscreen and no-limits layout flags and restores the status bar.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Log.d(TAG + "view", "onConfigurationChanged:heng");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Log.d(TAG + "view", "onConfigurationChanged:shu");
            ViewHelper.setStatusBar(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG + "view", "onCreate");
    }

    /**
     * Inflates activity_main through data binding and publishes it in the static
     * activityDataBinding. Setup that touches the views waits for onActivityCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activityDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_main, container, false);
        view = activityDataBinding.getRoot();
        return view;
    }

    /**
     * Landscape only. It wires the menu button, the tap on the video that toggles the joystick,
     * and a touch listener that holds off the joystick's automatic hiding while it is touched.
     */
    private void initLandscape() {//初始化横屏页面
        activityDataBinding.imgEnum.setOnClickListener(this);
        activityDataBinding.sfvShowPre.setOnClickListener(this);
        activityDataBinding.rockerView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing the joystick schedules SET_VIEW_SHOW, which fades it out, 3 s later; a
                // new press cancels that message. Returning false lets the joystick still receive
                // the event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendEmptyMessageDelayed(SET_VIEW_SHOW, 3000);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.removeMessages(SET_VIEW_SHOW);
                }
                return false;
            }
        });
    }

    /**
     * Portrait only. It wires the preset, patrol, zoom and focus controls and the eight-entry
     * patrol list. The zoom and focus buttons get both click and touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPortrait() {//初始化竖屏页面
        activityDataBinding.spFram.setOnClickListener(this);
        activityDataBinding.texAdd.setOnClickListener(this);
        activityDataBinding.texDel.setOnClickListener(this);
        activityDataBinding.texCall.setOnClickListener(this);
        activityDataBinding.texYuzhi.setOnClickListener(this);
        activityDataBinding.texLunxun.setOnClickListener(this);
        activityDataBinding.texBeiJia.setOnClickListener(this);
        activityDataBinding.texBeiJian.setOnClickListener(this);
        activityDataBinding.texJiaoJia.setOnClickListener(this);
        activityDataBinding.texJiaoJian.setOnClickListener(this);
        activityDataBinding.texInitialize.setOnClickListener(this);
        activityDataBinding.imgYun.setOnClickListener(this);
        activityDataBinding.imgYunShow.setOnClickListener(this);
        // onTouch returns true for these buttons, so the press sends START and the release sends
        // STOP.
        activityDataBinding.texBeiJia.setOnTouchListener(this);
        activityDataBinding.texBeiJian.setOnTouchListener(this);
        activityDataBinding.texJiaoJia.setOnTouchListener(this);
        activityDataBinding.texJiaoJian.setOnTouchListener(this);
        // The fixed route names are the display text; list order gives the route numbers 0 to 7.
        list = new ArrayList<>();
        list.add(new LunXunEntity("轮巡路径1", false, false));
        list.add(new LunXunEntity("轮巡路径2", false, false));
        list.add(new LunXunEntity("轮巡路径3", false, false));
        list.add(new LunXunEntity("轮巡路径4", false, false));
        list.add(new LunXunEntity("轮巡路径5", false, false));
        list.add(new LunXunEntity("轮巡路径6", false, false));
        list.add(new LunXunEntity("轮巡路径7", false, false));
        list.add(new LunXunEntity("轮巡路径8", false, false));
        this.lunXunAdapter = new LunXunAdapter(getContext(), list);
        lunXunAdapter.clickListener = this;
        activityDataBinding.lunxunList.setAdapter(lunXunAdapter);
        activityDataBinding.lunxunList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Marks the entry at position as shown, clears the others, then redraws the list.
     */
    @Override
    public void onClick(int position) {
        for (int i = 0; i < list.size(); i++) {
            LunXunEntity lunXunEntity = list.get(i);
            if (i == position)
                lunXunEntity.setShow(true);
            else
                lunXunEntity.setShow(false);
        }
        lunXunAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches clicks by view id; an id without a case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the mode tabs and closes the patrol list in both cases.
            case R.id.sp_fram:
                if (activityDataBinding.modeTabsLayout.getVisibility() == View.VISIBLE)
                    activityDataBinding.modeTabsLayout.setVisibility(View.GONE);
                else
                    activityDataBinding.modeTabsLayout.setVisibility(View.VISIBLE);
                activityDataBinding.lunxunList.setVisibility(View.GONE);
                break;
            case R.id.tex_yuzhi:
                setYun(1);
                break;
            case R.id.tex_lunxun:
                setYun(2);
                break;
            case R.id.tex_initialize:
                setYun(3);
                // Besides selecting the tab, initialise also sends the lens-initialise command at
                // once.
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_LEN_INIT, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                break;
            case R.id.tex_call:
                // Preset call, delete and add share the 0 to 255 check. Each shows its own failure
                // text and otherwise sends the typed number.
                if (conformConditions("调用失败!"))
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_GOTO_PRESET, CloudOperationEntity.E_PTZ_OPER_TYPE_START, getEdtInt());
                break;
            case R.id.tex_del:
                if (conformConditions("删除失败!"))
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_CLEAR_PRESET, CloudOperationEntity.E_PTZ_OPER_TYPE_START, getEdtInt());
                break;
            case R.id.tex_add:
                if (conformConditions("请输入正确区间!"))
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_SET_PRESET, CloudOperationEntity.E_PTZ_OPER_TYPE_START, getEdtInt());
                break;
            case R.id.sfv_show_pre:
                // ifShow picks the action. False fades the joystick out; true fades it in and
                // schedules it to hide again 3 s later.
                handler.sendEmptyMessage(ifShow ? SET_VIEW_GONE : SET_VIEW_SHOW);
                break;
            case R.id.img_pic:
                // PixelCopy from a SurfaceView needs API 24, so below that level this button does
                // nothing.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 API level 是大于等于 24（Android7.0）时使用
                    screenshot();//使用 PixelCopy 来实现截图
                }
                break;
            case R.id.img_sc:
                String conTent;
                // Orientation switching is blocked while a recording is running (box unchecked) or
                // its MP4 is still being built (recordingDone false).
                if (!activityDataBinding.cbRecord.isChecked()) {
                    conTent = "当前正在录制视频!";
                    Toast.makeText(switchMainActivity, conTent, Toast.LENGTH_SHORT).show();
                } else if (!recordingDone) {
                    conTent = "视频正在存储!";
                    Toast.makeText(switchMainActivity, conTent, Toast.LENGTH_SHORT).show();
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //切换竖屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //切换横屏
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.img_enum:
                if (activityDataBinding.enumLayout.getVisibility() == View.VISIBLE) {
                    activityDataBinding.enumLayout.setVisibility(View.GONE);
                } else {
                    activityDataBinding.enumLayout.setVisibility(View.VISIBLE);
                }
                break;
            // These four cases each send START and STOP back to back for their focus or zoom
            // command.
            case R.id.tex_jiao_jia:
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_NEAR, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_NEAR, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                break;
            case R.id.tex_jiao_jian:
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_FAR, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_FAR, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                break;
            case R.id.tex_bei_jia:
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_TELE, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_TELE, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                break;
            case R.id.tex_bei_jian:
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_WIDE, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_WIDE, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                break;
            // Swaps the control panel for the portrait joystick and the PTZ layout; img_yun_show
            // swaps them back.
            case R.id.img_yun:
                activityDataBinding.controlLayout.setVisibility(View.GONE);
                activityDataBinding.rockerViewPortrait.setVisibility(View.VISIBLE);
                activityDataBinding.yunLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.img_yun_show:
                activityDataBinding.controlLayout.setVisibility(View.VISIBLE);
                activityDataBinding.rockerViewPortrait.setVisibility(View.GONE);
                activityDataBinding.yunLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A press sends START and dims the icon to half opacity; a release sends STOP and restores
     * full opacity. Other actions, such as MOVE, change nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.tex_jiao_jia:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_NEAR, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                    activityDataBinding.imgJiaoJia.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_NEAR, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                    activityDataBinding.imgJiaoJia.setAlpha(0.5f);
                }
                break;
            case R.id.tex_jiao_jian:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_FAR, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                    activityDataBinding.imgJiaoJian.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_FOCUS_FAR, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                    activityDataBinding.imgJiaoJian.setAlpha(0.5f);
                }
                break;
            case R.id.tex_bei_jia:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_TELE, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                    activityDataBinding.imgBeiJia.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_TELE, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                    activityDataBinding.imgBeiJia.setAlpha(0.5f);
                }
                break;
            case R.id.tex_bei_jian:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_WIDE, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);
                    activityDataBinding.imgBeiJian.setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    NetSdk.nativePtzControl(0, CloudEntity.E_PTZ_CMD_ZOOM_WIDE, CloudOperationEntity.E_PTZ_OPER_TYPE_START, 0);
                    activityDataBinding.imgBeiJian.setAlpha(0.5f);
                }
                break;
        }
        // Returning true consumes the whole gesture, so the press and release pair stays with this
        // listener for these four buttons.
        return true;
    }

    /**
     * posit 1 selects presets, 2 selects patrol and shows the route list, 3 selects initialise and
     * hides it. The mode tabs are always closed.
     */
    private void setYun(int posit) {
        activityDataBinding.texYuzhi.setBackgroundResource(R.drawable.selecter);
        activityDataBinding.texLunxun.setBackgroundResource(R.drawable.selecter);
        activityDataBinding.texInitialize.setBackgroundResource(R.drawable.selecter);
        activityDataBinding.texYuzhi.setTextColor(Color.BLACK);
        activityDataBinding.texLunxun.setTextColor(Color.BLACK);
        activityDataBinding.texInitialize.setTextColor(Color.BLACK);
        // The tabs close whatever mode is chosen. Only modes 2 and 3 change the patrol list, so
        // mode 1 leaves it as it was.
        activityDataBinding.modeTabsLayout.setVisibility(View.GONE);
        if (posit == 1) {
            activityDataBinding.texYuzhi.setBackgroundResource(R.drawable.selected);
            activityDataBinding.texYuzhi.setTextColor(Color.WHITE);
            activityDataBinding.texMode.setText(activityDataBinding.texYuzhi.getText().toString());
        } else if (posit == 2) {
            activityDataBinding.texLunxun.setBackgroundResource(R.drawable.selected);
            activityDataBinding.texLunxun.setTextColor(Color.WHITE);
            activityDataBinding.texMode.setText(activityDataBinding.texLunxun.getText().toString());
            activityDataBinding.lunxunList.setVisibility(View.VISIBLE);
        } else if (posit == 3) {
            activityDataBinding.texInitialize.setBackgroundResource(R.drawable.selected);
            activityDataBinding.texInitialize.setTextColor(Color.WHITE);
            activityDataBinding.texMode.setText(activityDataBinding.texInitialize.getText().toString());
            activityDataBinding.lunxunList.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it handles messages on the thread that
     * constructs the fragment. The executor and other threads post here for toasts, timers,
     * conversion and stop commands.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Conversion runs on the executor, off the UI thread, once writes have been quiet for
            // 2 s. The .h264 stream is closed first. ifIFrame is cleared so the next recording
            // again waits for a key frame.
            if (msg.what == GENERATE_VIDEO) {
                ExecutorHolder.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d(TAG, "decoding start");
                            fos.close();
                            videoToVideo(h264FileName, mp4FileName);
                            ifIFrame = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            } else if (msg.what == GENERATE_VIDEO_END) {
                String conTent = "视频已存入相册!";
                Toast.makeText(switchMainActivity, conTent, Toast.LENGTH_SHORT).show();
                // Removes the raw .h264 file once the MP4 exists. A failed delete only skips the
                // log line.
                if (file.delete()) {
                    conTent = "file delete success!";
                    Log.d(TAG, conTent);
                }
                file = null;
                fos = null;
                // Setting recordingDone back to true allows orientation switching again.
                recordingDone = true;
                return;
            }
            // Stop codes choose the command and reach the STOP call at the end. The UI codes
            // return early, and an unknown code returns without sending anything.
            int code;
            if (msg.what == GENERATE_JIAO_JIA_STOP) {//变焦+停止
                code = CloudEntity.E_PTZ_CMD_FOCUS_NEAR;
            } else if (msg.what == GENERATE_JIAO_JIAN_STOP) {//变焦-停止
                code = CloudEntity.E_PTZ_CMD_FOCUS_FAR;
            } else if (msg.what == GENERATE_BEI_JIA_STOP) {//变倍+停止
                code = CloudEntity.E_PTZ_CMD_ZOOM_TELE;
            } else if (msg.what == GENERATE_BEI_JIAN_STOP) {//变倍-停止
                code = CloudEntity.E_PTZ_CMD_ZOOM_WIDE;
            } else if (msg.what == SET_VIEW_SHOW) {
                startTransAnimVis(activityDataBinding.rockerView);
                return;
            } else if (msg.what == SET_VIEW_GONE) {
                // Cancels a queued duplicate, fades the joystick in, then restarts the 3 s
                // automatic hide so it counts from now.
                handler.removeMessages(SET_VIEW_GONE);
                startTransAnimGone(activityDataBinding.rockerView);
                handler.removeMessages(SET_VIEW_SHOW);
                handler.sendEmptyMessageDelayed(SET_VIEW_SHOW, 3000);
                return;
            } else if (msg.what == TOAST_SHOW) {
                // msg.obj is cast to String, so senders must put the toast text there.
                Toast.makeText(switchMainActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            } else
                return;
            // Channel 0, stop, parameter 0, for the command picked above.
            NetSdk.nativePtzControl(0, code, CloudOperationEntity.E_PTZ_OPER_TYPE_STOP, 0);   //停止
        }
    };

    //视频转换
    public void videoToVideo(String from, String to) throws IOException {
        // Reads the raw H.264 stream at from with mp4parser's H264TrackImpl and writes it as the
        // single track of a new MP4 at to. It runs on the executor, called from the GENERATE_VIDEO
        // task.
        try {
            FileDataSourceImpl dataSource = new FileDataSourceImpl(from);
            H264TrackImpl h264Track = new H264TrackImpl(dataSource);
            Movie movie = new Movie();
            movie.addTrack(h264Track);
            // The whole movie is built before the output file is opened, so an error while parsing
            // the stream creates no MP4 file.
            Container mp4file = new DefaultMp4Builder().build(movie);
            // Both files are closed even when writing fails.
            try (FileOutputStream mp4Stream = new FileOutputStream(new File(to))) {
                FileChannel fc = mp4Stream.getChannel();
                mp4file.writeContainer(fc);
            } finally {
                dataSource.close();
            }
            // The media scanner is notified only after the file is closed, so the gallery sees a
            // complete MP4. The activity stands in for the context, which is gone when the
            // fragment was left before the conversion ran.
            MediaSaver.notifyMediaScanner(switchMainActivity, new File(to));
            handler.sendEmptyMessage(GENERATE_VIDEO_END);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //初始化
    private void initSurfaceView() {
        // Registers the callback that makes the decoder once the surface exists. It runs on the
        // executor after both decoder threads and the audio output are set up, and the elapsed
        // time is only logged.
        long startTime = System.currentTimeMillis();
        activityDataBinding.sfvShowPre.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    // The decoder type follows the camera's payload: HEVC when it is H.265 and
                    // this device has an HEVC decoder, AVC otherwise. The size is fixed at
                    // 1920x1080 whatever the camera sends.
                    if (canPlayH265(true)) {
                        mMediaCodec = MediaCodec.createDecoderByType("video/hevc");
                        mediaFormat = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
                    } else {
                        mMediaCodec = MediaCodec.createDecoderByType("video/avc");
                        mediaFormat = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
                    }
                    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
                    mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
                    mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                    // 配置并启动MediaCodec
                    mMediaCodec.configure(mediaFormat, holder.getSurface(), null, 0/* decode */);
                    mMediaCodec.start();
                    String conTent = " MediaCodec start";
                    Log.d(TAG, conTent);
                    // nativeStartPreview runs once per onActivityCreated, and only after the codec
                    // has started, so the first frames find a decoder. Later surfaces rebuild the
                    // codec without starting the preview again.
                    if (ifFirst) {
                        NetSdk.nativeStartPreview();
                        ifFirst = false;
                        conTent = " true nativeStartPreview";
                        Log.d(TAG, conTent);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (MediaCodec.CodecException e) {
                    String conTent = "error message MediaCodec.CodecException:" + e.getMessage();
                    Toast.makeText(getContext(), "解码器创建失败!", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, conTent);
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
        long endTime = System.currentTimeMillis();
        Log.i(TAG, String.format("initSurfaceView--方法使用时间 %d ms", endTime - startTime));
    }

    /**
     * A HandlerThread gives video frames one ordered queue, so playVideo decodes them one at a
     * time off the thread that delivers them.
     */
    private void initVideoDecodeThread() {
        // 创建解码线程
        long startTime = System.currentTimeMillis();
        mVideoDecoderThread = new HandlerThread("video_decode_thread");
        mVideoDecoderThread.start();
        mVideoDecoderHandler = new Handler(mVideoDecoderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                playVideo((byte[]) msg.obj);
            }
        };
        long endTime = System.currentTimeMillis();
        Log.i(TAG, String.format("initVideoDecodeThread--方法使用时间 %d ms", endTime - startTime));
    }

    /**
     * AudioPlayer is started before the audio thread exists, so the thread has an output ready for
     * its first packet.
     */
    private void initAudioReader() {
        long startTime = System.currentTimeMillis();
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.start();
        long endTime = System.currentTimeMillis();
        Log.i(TAG, String.format("initAudioReader--方法使用时间 %d ms", endTime - startTime));
    }

    /**
     * Same pattern as the video thread, for packets that previewCallback routes to playAudio.
     */
    private void initAudioDecodeThread() {
        // 创建解码线程
        long startTime = System.currentTimeMillis();
        mAudioDecoderThread = new HandlerThread("Audio_decode_thread");
        mAudioDecoderThread.start();
        mAudioDecoderHandler = new Handler(mAudioDecoderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                playAudio((byte[]) msg.obj);
            }
        };
        long endTime = System.currentTimeMillis();
        Log.i(TAG, String.format("initAudioDecodeThread--方法使用时间 %d ms", endTime - startTime));
    }

    /**
     * Main setup: SDK init, reset of playback state, encoding check, listeners for the current
     * orientation, and a VIEW_CHANGE_END notice to the activity, followed by decoder setup on the
     * executor. An exception in the synchronous steps is only logged, and the steps after it are
     * skipped.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-arms surfaceCreated to start the preview for this attach.
        ifFirst = true;
        try {
            NetSdk.nativeInit(this); // 初始化sdk
            // Clears RecordFragment's static conCurrentTimeMillis, speed and videoList. The next
            // line stores configPlayVertical as true in the PlayBack preferences.
            RecordFragment.conCurrentTimeMillis = 0;
            RecordFragment.speed = 1;
            RecordFragment.videoList = null;
            PrefsManager.getInstance(getContext(), "PlayBack").put("configPlayVertical", true); // 存入配置项
            // Reads, and may rewrite, the camera's encoding config, so it must follow nativeInit.
            getEncodingData();
            initListener();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                initLandscape();
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                activityDataBinding.yjbbText.setText(texYjbb);
                initPortrait();
            }
            activityDataBinding.cbSound.setChecked(mSoundOn);
            Log.d(TAG + "view", "onCreateView");
            // This goes to the activity's handler, not this fragment's, so VIEW_CHANGE_END here
            // does not collide with GENERATE_VIDEO_END (both 512).
            Message message = Message.obtain();
            message.what = SwitchMainActivity.VIEW_CHANGE_END;
            message.obj = isPortrait();
            SwitchMainActivity.handler.sendMessage(message);
            // Codec, decoder threads and audio output are set up off the calling thread. The
            // surface callback, which starts the preview, is added last, so frames always find
            // their decoder threads.
            ExecutorHolder.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    initVideoDecodeThread();
                    initAudioReader();
                    initAudioDecodeThread();
                    initSurfaceView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the SurfaceView's current pixels into a bitmap the size of the view. The result
     * arrives on the main looper: the capture sound plays whatever the outcome, and the image is
     * saved only when the copy succeeds.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void screenshot() {
        //新建以Bitmap，保存截图数据
        Bitmap bitmap = Bitmap.createBitmap(activityDataBinding.sfvShowPre.getWidth(), activityDataBinding.sfvShowPre.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activityDataBinding.sfvShowPre, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int copyResult) {
                //播放截图提示音
                SoundPoolManager.getInstance(getContext());
                int soundId = SoundPoolManager.soundId;
                if (soundId != 0) {
                    SoundPoolManager.soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                if (copyResult == PixelCopy.SUCCESS) {
                    // The file name is the current time in milliseconds.
                    MediaSaver.getInstance().saveImage(getContext(), bitmap, new StringBuilder("").append(System.currentTimeMillis()).toString());
                } else {
                    Toast.makeText(getContext(), "图片保存失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Reads config 14 as JSON and checks the first entry's main parameters. When the resolution
     * name is neither 1080P nor 720P, it is rewritten to 1080P at 1920x1080 and sent back. For
     * example, 720P stays untouched, while any other name is replaced.
     */
    private void getEncodingData() {
        String conTent;
        try {
            Gson jsonHelper = new Gson();
            // The same config query that canPlayH265 makes, read here once at setup.
            String encodeConfig = NetSdk.nativeGetConfig(-1, 14, false);
            EncodingConfigEntity encodingConfigEntity = jsonHelper.fromJson(encodeConfig, EncodingConfigEntity.class);
            EncodingConfigEntity.EncodeConfigBean.MainParamBean mainParam = encodingConfigEntity.getEncodeConfig().get(0).getMainParam();
            //保证读取到的相机数据是 1080P或720P
            String customResolutionName = mainParam.getCustomResolutionName();
            // A null name throws NullPointerException here and, like a missing config, is only
            // logged.
            if (!customResolutionName.equals("1080P") && !customResolutionName.equals("720P")) {
                mainParam.setCustomResolutionName("1080P");
                mainParam.setWidth(1920);
                mainParam.setHeight(1080);
                NetSdk.nativeSetConfig(-1, 14, jsonHelper.toJson(encodingConfigEntity));
            }
            conTent = "s:" + encodeConfig;
            Log.d(TAG, conTent);
        } catch (NullPointerException e) {
            e.printStackTrace();
            conTent = "error message:" + e.getMessage();
            Log.e(TAG, conTent);
        }
    }

    /*
     *   解码器工具
     * */
    private boolean canPlayH265(boolean showToast) {
        // Returns true only when the first config's payload is kPayloadH265 and mEncoderInfos
        // holds a non-empty value under video/hevc. A NullPointerException on the way also yields
        // false.
        try {
            Gson jsonHelper = new Gson();
            String encodeConfig = NetSdk.nativeGetConfig(-1, 14, false);
            EncodingConfigEntity encodingConfigEntity = jsonHelper.fromJson(encodeConfig, EncodingConfigEntity.class);
            EncodingConfigEntity.EncodeConfigBean.MainParamBean mainParam = encodingConfigEntity.getEncodeConfig().get(0).getMainParam();
            String payloadType = mainParam.getPayloadType();
            if ("kPayloadH265".equals(payloadType)) {
                // The decoder lookup happens only for an H.265 camera. For any other payload the
                // method returns false without checking it.
                if (!TextUtils.isEmpty(mEncoderInfos.get("video/hevc"))) {
                    return true;
                }
                if (showToast) {
                    Message message = Message.obtain();
                    message.what = TOAST_SHOW;
                    message.obj = "当前设备不支持H265模式!";
                    handler.sendMessage(message);
                }
                return false;
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(TAG, "type error message:" + e.getMessage());
            return false;
        }
    }

    /**
     * 音频软解
     */
    private void playAudio(byte[] audioData) {
        // Audio is decoded only while mSoundOn is true, which is the checked state of cbSound, so
        // the checkbox enables sound rather than silencing it.
        if (!mSoundOn) {
            return;
        }
        // Drops the first 20 bytes of each packet before decoding. For example, a 340-byte packet
        // leaves 320 bytes.
        byte[] realData = new byte[audioData.length - 20];
        System.arraycopy(audioData, 20, realData, 0, (audioData.length - 20));
        // 音频播放
        final short[] frameData = new short[realData.length];
        // A-law yields one 16-bit sample per byte, so those 320 bytes become 320 samples, which go
        // straight to AudioPlayer.
        ALawDecoder.decode(frameData, realData, frameData.length);
        mAudioPlayer.write(frameData, 0, frameData.length);
    }

    /**
     * True while cbRecord is unchecked; only its listener sets it.
     */
    public boolean recording = false;
    /**
     * False after a switch to H.265 frames on a device without an HEVC decoder. previewCallback
     * then passes nothing on until a type 1 key frame switches the decoder back.
     */
    public boolean boFang = true;
    /**
     * 20 means no key frame has been seen yet. Afterwards it holds 1 or 3, the type of the last
     * key frame, and a change in it triggers a decoder swap.
     */
    public int lastFrameType = 20;
    /**
     * True while a joystick fade runs; both fade methods ignore calls meanwhile, without toggling
     * ifShow.
     */
    public boolean ifRunning = false;
    /**
     * Flips on each fade call that ifRunning lets through, in either orientation, and chooses what
     * a tap on the video does.
     */
    public boolean ifShow = false;
    /**
     * False from the start of a recording until its MP4 is written, or until the recording stops
     * before any key frame.
     */
    public boolean recordingDone = true;

    /**
     * 视频解码
     */
    private void playVideo(byte[] videoData) {
        // Runs on the video decode thread. It copies the whole frame into one input buffer, then
        // renders every output buffer already decoded. A codec that is null or stopped after
        // onPause throws, and the frame is dropped.
        try {
            int inputIndex = mMediaCodec.dequeueInputBuffer(-1); // 获取可用的inputBuffer -1代表一直等待，0表示不需要等待 建议-1,避免丢帧
            if (inputIndex >= 0) {
                // 拿到inputBuffer
                ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputIndex);
                // 将需要解码的数据传入
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    inputBuffer.put(videoData);
                }
                // Every frame is queued with presentation time 0 and no flags, and the codec finds
                // key frames from the bitstream itself.
                // 开始解码
                mMediaCodec.queueInputBuffer(inputIndex, 0, videoData.length, 0, 0);
            }

            // Timeout 0 shows only frames already decoded; frames that finish later are released
            // on a following call.
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            while (outputIndex >= 0) {
                mMediaCodec.releaseOutputBuffer(outputIndex, true);
                outputIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for each frame and its type. It handles recording, swaps the decoder when key
     * frames change between types 1 and 3, then routes the packet to the audio or video thread.
     * Packets are not routed while boFang is false or after onPause.
     */
    @SuppressLint("SdCardPath")
    public void previewCallback(final int frameType, final byte[] videoData) {
//确保*.h264文件是从关键帧开始的
        if (frameType == 1 || frameType == 3) {
            ifIFrameResume = true;
        }
        if (recording) {
            try {
                //确保*.h264文件是从关键帧开始的
                if (!ifIFrameResume) {
                    return;
                }
                //当前文件路径
                if (file == null) {
                    mp4FileName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/acmecam" + System.currentTimeMillis() + ".mp4";
                    h264FileName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/acmecam" + System.currentTimeMillis() + ".h264";
                    file = new File(h264FileName);
                    Log.d(TAG, "create file");
                }
                // The stream is opened once per file and appended to until the GENERATE_VIDEO task
                // closes it.
                if (fos == null) {
                    fos = new FileOutputStream(file);
                    Log.d(TAG, "create fos");
                }
                if (frameType == 1 || frameType == 3)//H264或H265帧
                    ifIFrame = true;
                // Stopping works through this timer too: ticking the box clears recording, writes
                // stop, and the last scheduled GENERATE_VIDEO fires 2 s after the final write.
                if (fos != null && ifIFrame) {
                    fos.write(videoData);
                    handler.removeMessages(GENERATE_VIDEO);
                    handler.sendEmptyMessageDelayed(GENERATE_VIDEO, 2000);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //代表首次播放
        if (lastFrameType == 20
                && (frameType == 1
                || frameType == 3)) {
            lastFrameType = frameType;
            if (frameType == 1) {
                Log.d(TAG, "当前H264:");
                boFang = true;
            } else if (frameType == 3) {
                Log.d(TAG, "当前H265:");
                boFang = true;
            }
        } else if (lastFrameType == 3 && frameType == 1) {
            Log.d(TAG, "切换至:H264");
            lastFrameType = frameType;
            try {
                boFang = true;
                mMediaCodec.release(); // 重置
                mMediaCodec = MediaCodec.createDecoderByType("video/avc");
                mediaFormat = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                mMediaCodec.configure(mediaFormat, activityDataBinding.sfvShowPre.getHolder().getSurface(), null, 0);
                mMediaCodec.start();
                mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (lastFrameType == 1 && frameType == 3) {
            Log.d(TAG, "切换至:H265");
            lastFrameType = frameType;
            try {
                mMediaCodec.release(); // 重置
                // Passing false suppresses the toast inside canPlayH265, because a toast with its
                // own wording is posted just below.
                if (canPlayH265(false)) {
                    mMediaCodec = MediaCodec.createDecoderByType("video/hevc");
                    mediaFormat = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
                } else {
                    Message message = Message.obtain();
                    message.what = TOAST_SHOW;
                    message.obj = "当前设备不支持H265，请及时更换!";
                    handler.sendMessage(message);
                    boFang = false;
                }
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
                mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
                // The old codec is released, so configure and start only happen when a decoder for
                // the new type was made.
                if (boFang) {
                    mMediaCodec.configure(mediaFormat, activityDataBinding.sfvShowPre.getHolder().getSurface(), null, 0);
                    mMediaCodec.start();
                    mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // This check comes before routing, so a false boFang holds back audio as well as video.
        if (!boFang)
            return;
        //页面失去焦点时不再解码
        if (!getFocus)
            return;
        // Audio packets are queued only while sound is on, so muted audio does not reach the audio
        // thread.
        if (frameType == 7 && mSoundOn) { // 收到音频数据
            Message msg = mAudioDecoderHandler.obtainMessage();
            msg.obj = videoData;
            mAudioDecoderHandler.sendMessage(msg);
        } else if (frameType == 1 ||
                frameType == 2 ||
                frameType == 3 ||
                frameType == 4) {
            // Types 1 to 4 go to the video thread; any other type is ignored.
            Message msg = mVideoDecoderHandler.obtainMessage();
            msg.obj = videoData;
            mVideoDecoderHandler.sendMessage(msg);
        }
    }

    public void playbackCallback(int handle, String msg, byte[] playbackData) {

    }

    public void playbackProgressCallback(int handle, int progress) {

    }

    /**
     * After a dropped connection, it reinitialises the SDK, logs in again with the stored device
     * credentials and restarts the preview. A login result of 0 or less opens EquipmentActivity
     * instead, and exceptions are only logged.
     */
    public void disconnectCallback() {
        try {
            NetSdk.nativeInit(this); // 初始化sdk
            long userID = NetSdk.nativeLogin(equipEntity.getEquipmentSN(),
                    equipEntity.getEquipmentName(), equipEntity.getEquipmentPwd());
            if (userID > 0) {
                Log.d(TAG, "disconnectCallback" + "-login-success");
                NetSdk.nativeStartPreview();
            } else {
                Log.d(TAG, "disconnectCallback" + "-login-failed");
                startActivity(new Intent(getActivity(), EquipmentActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the static fields, so it acts on the last inflated binding, the last DAO and the
     * device set by the latest constructor.
     */
    public static class EquipReceiver extends BroadcastReceiver {
        /**
         * On a broadcast, it copies the preview into a bitmap, stores it as the device's preview
         * image, logs out and finishes the activity. Below API 24 no copy is requested, so none of
         * those steps run.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(activityDataBinding.sfvShowPre.getWidth(),
                        activityDataBinding.sfvShowPre.getHeight(),
                        Bitmap.Config.ARGB_8888);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    PixelCopy.request(activityDataBinding.sfvShowPre, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            try {
                                // The bitmap is stored whatever copyResult says.
                                Log.d(TAG, "set image:" + equipDao.updatePreviewImage(equipEntity, bitmap));
                                NetSdk.nativeLogout();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } finally {
                                // Placed in finally, so the activity closes even when the DAO or a
                                // static field is null.
                                switchMainActivity.finish();
                            }
                        }
                    }, new Handler(Looper.getMainLooper()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stops recording and the codec when the fragment leaves the foreground. After this, the
     * getFocus check drops frames, and recording can write again only after the next key frame.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // False lets onResume reconfigure the stopped codec instead of leaving that to
            // surfaceCreated.
            ifFirst = false;
            ifIFrameResume = false;
            // Ticking the box runs the listener, so recording stops and a file already written is
            // converted 2 s later.
            activityDataBinding.cbRecord.setChecked(true);
            // stop returns the codec to the uninitialised state, which is why onResume has to
            // configure it again.
            mMediaCodec.stop();
            Log.d(TAG, "onPause");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        getFocus = false;
    }

    /**
     * After a pause, it configures the stopped codec again with the last mediaFormat on the
     * current surface and starts it. On the first resume ifFirst is still true, and surfaceCreated
     * does this work instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ifFirst) {
            try {
                mMediaCodec.configure(mediaFormat, activityDataBinding.sfvShowPre.getHolder().getSurface(), null, 0);
                mMediaCodec.start();
                mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "onResume");
        getFocus = true;
    }

    /**
     * Tears down in order. It releases the codec, converts a pending recording, stops recording,
     * and stops the preview and the SDK; then it ends the decoder threads and the audio output.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment left before its surface was made has no codec.
        if (mMediaCodec != null) {
            mMediaCodec.release();
        }
        // A recording whose 2 s timer has not fired yet is converted to MP4 now.
        if (handler.hasMessages(GENERATE_VIDEO)) {
            handler.removeMessages(GENERATE_VIDEO);
            handler.sendEmptyMessage(GENERATE_VIDEO);
        }
        // Stops recording so no frame is written while the preview and the SDK shut down.
        activityDataBinding.cbRecord.setChecked(true);
        NetSdk.nativeStopPreview();
        NetSdk.nativeUninit(); // 反初始化sdk
        // The decoder threads end and the audio output is released with the fragment, once the
        // executor has made them (the audio thread last of the three).
        if (mAudioDecoderThread != null) {
            mVideoDecoderThread.quitSafely();
            mAudioDecoderThread.quitSafely();
            mAudioPlayer.audioTrackBig.release();
        }
        Log.d(TAG, "onDestroy");
    }

    /**
     * False between onPause and onResume; previewCallback routes no packets meanwhile.
     */
    public boolean getFocus = true;

    /**
     * 判断是否是竖屏
     *
     * @return 布尔值
     */
    public boolean isPortrait() {
        // Reads the current resources, so it gives the orientation at the time of the call.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Fades the view from opaque to transparent over 500 ms, then sets the landscape joystick to
     * GONE. In portrait only ifShow flips and nothing is animated, and the whole call is skipped
     * while another fade runs.
     */
    public void startTransAnimVis(final View view) {
        if (!ifRunning) {
            ifShow = !ifShow;
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ifRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ifRunning = false;
                    activityDataBinding.rockerView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            try {
                if (!isPortrait())
                    view.startAnimation(alphaAnimation);
            } catch (Exception e) {
                Log.d(TAG, "anim error message:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Fades the view in from transparent to opaque over 500 ms and leaves it showing. It follows
     * the same ifRunning guard and portrait rule as startTransAnimVis.
     */
    public void startTransAnimGone(final View view) {
        if (!ifRunning) {
            ifShow = !ifShow;
            final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ifRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ifRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            try {
                if (!isPortrait()) {
                    // The hide animation left the joystick GONE; it must show again to fade in.
                    view.setVisibility(View.VISIBLE);
                    view.startAnimation(alphaAnimation);
                }
            } catch (Exception e) {
                Log.d(TAG, "anim error message:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
