/*
 * Shows camera settings read through NetSdk as JSON and lets the user change them on one of three
 * layouts chosen by the "flag" extra. onCreate binds the layout, picks the visible section,
 * attaches listeners, then parses the image config (request 25) and encoding config (request 14)
 * with Gson and fills the controls. Listeners write each change into the beans read from those
 * parsed entities. Save, and reset followed by save, serialise the entity back with
 * nativeSetConfig and close the page. The "tourists" extra turns both of those actions into a
 * plain close.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.binding.SettingBinding;
import app.util.ViewHelper;
import com.google.gson.Gson;
import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.ConfigurationEntity;
import com.melderio.camera.entity.EncodingConfigEntity;

/**
 * 修改设置中的数据界面
 */
public class ChangeActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final String TAG = "ChangeActivityTAG";
    /**
     * 普通设置的实体类数据
     */
    public EncodingConfigEntity configEntity;
    /**
     * 高级设置的实体类数据
     */
    public ConfigurationEntity configurationEntity;
    /**
     * Gson解析对象
     */
    public Gson gson;
    /**
     * DataBinding
     */
    public SettingBinding activityDataBinding;
    /**
     * 与视频码流的设置相关的数据,包括分辩率,编码格式
     */
    public EncodingConfigEntity.EncodeConfigBean.MainParamBean mainParam;
    /**
     * 与视频参数相关的数据,包括亮度,对比度,色调等
     */
    public ConfigurationEntity.CameraParamBean cameraParamBean;
    /**
     * 日夜模式的参数设置
     */
    public ConfigurationEntity.CameraParamBean.DncBean cameraParamBeanDnc;
    /**
     * 背光
     */
    public ConfigurationEntity.CameraParamBean.BlcBean cameraParamBeanBlc;
    /**
     * 设置亮度,对比度等在下面
     */
    public ConfigurationEntity.CameraParamBean.ImgBean imgBean;
    /**
     * 宽动态
     */
    public ConfigurationEntity.CameraParamBean.WdrBean cameraParamBeanWdr;
    /**
     * When true, the reset and save buttons only close the page and write nothing to the camera.
     */
    public boolean tourists;
    /**
     * Shown in titleText only when switchLayout receives flag 1, 2 or 3.
     */
    public String title;//当前点击的标题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before switchLayout and initListener, which both reach views
        // through it.
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change);

        Intent intent = getIntent();
        // A missing extra gives 0, so switchLayout changes no visibility and leaves the title
        // unset.
        int flag = intent.getIntExtra("flag", 0);
        title = intent.getStringExtra("title");
        tourists = intent.getBooleanExtra("tourists", false);
        //1 = 普通界面,2 = 设置密码界面, 3 = 高级界面
        switchLayout(flag);
        // Listeners are attached before initView and setPercentageBrightness change the controls,
        // so those programmatic changes reach the listeners and write the read values back into
        // the same beans.
        initListener();
        gson = new Gson();
        // gson must exist before these two calls, which parse with it. A missing, unparseable or
        // empty reply leaves the related fields null, and later handlers catch the resulting
        // NullPointerException.
        getCameraData();
        getEncodingData();
        initView();
        ViewHelper.setStatusBar(this);
        // setProgress calls onProgressChanged when the value changes, and that listener fills the
        // percentage labels; no label text is set here directly.
        setPercentageBrightness();
    }

    /**
     * 把当前的图像参数设置到各个seekBar上
     */
    private void setPercentageBrightness() {
        // If imgBean is null the first setProgress throws, so every seek bar keeps its layout
        // value.
        try {
            activityDataBinding.brightnessSeek.setProgress(imgBean.getLuma());
            activityDataBinding.contrastSeek.setProgress(imgBean.getContr());
            activityDataBinding.saturationSeek.setProgress(imgBean.getSatu());
            activityDataBinding.sharpnessSeek.setProgress(imgBean.getDetailctrl());
            activityDataBinding.tonalSeek.setProgress(imgBean.getHue());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换布局
     *
     * @param layoutPosition flag == 1时切换显示普通布局
     *                       flag == 2时切换显示修改密码布局
     *                       flag == 3时切换显示高级布局
     *                       其它值时不做处理
     */
    private void switchLayout(int layoutPosition) {
        // The default case returns early, so titleText is set only for flags 1 to 3.
        switch (layoutPosition) {
            case 1:
                // 普通//系统设置
                activityDataBinding.ordinaryLayout.setVisibility(View.VISIBLE);
                activityDataBinding.videoSetLayout.setVisibility(View.GONE);
                activityDataBinding.advancedLayout.setVisibility(View.GONE);
                break;
            case 2:
                // 修改密码//摄像头设置
                activityDataBinding.ordinaryLayout.setVisibility(View.GONE);
                activityDataBinding.videoSetLayout.setVisibility(View.VISIBLE);
                activityDataBinding.advancedLayout.setVisibility(View.GONE);
                break;
            case 3:
                // 高级//主界面的视频参数
                activityDataBinding.ordinaryLayout.setVisibility(View.GONE);
                activityDataBinding.videoSetLayout.setVisibility(View.GONE);
                activityDataBinding.advancedLayout.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        activityDataBinding.titleText.setText(title);
    }

    private void getCameraData() {
        try {
            // resetPro makes the same request with true as the last argument and reads its reply
            // as defaults.
            String cameraJson = NetSdk.nativeGetConfig(-1, 25, false);
            Log.d(TAG + "1", "s1:" + cameraJson);
            configurationEntity = gson.fromJson(cameraJson, ConfigurationEntity.class);
            // Only the first camera entry is used; an empty list throws, and the catch below
            // leaves configurationEntity set while every bean stays null.
            cameraParamBean = configurationEntity.getCameraParam().get(0);
            cameraParamBeanDnc = cameraParamBean.getDnc();
            cameraParamBeanBlc = cameraParamBean.getBlc();
            imgBean = cameraParamBean.getImg();
            cameraParamBeanWdr = cameraParamBean.getWdr();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getEncodingData() {
        try {
            // Failure here leaves mainParam null, which initView checks and which the encoding and
            // resolution listeners meet as a caught NullPointerException.
            String encodingJson = NetSdk.nativeGetConfig(-1, 14, false);
            configEntity = gson.fromJson(encodingJson, EncodingConfigEntity.class);
            // Only the main stream parameters of the first encode entry are edited; other entries
            // are written back unchanged on save.
            mainParam = configEntity.getEncodeConfig().get(0).getMainParam();
            Log.d(TAG + "2", "s:" + encodingJson);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error message:" + e.getMessage());
        }
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        //点击退出按钮返回到设置界面
        activityDataBinding.exitImage.setOnClickListener(this);
        //点击重置按钮重置为系统默认参数
        activityDataBinding.resetButton.setOnClickListener(this);
        //点击保存按钮保存设置
        activityDataBinding.saveButton.setOnClickListener(this);
        //给亮度,对比度,饱和度等设置监听
        activityDataBinding.brightnessSeek.setOnSeekBarChangeListener(this);
        activityDataBinding.contrastSeek.setOnSeekBarChangeListener(this);
        activityDataBinding.saturationSeek.setOnSeekBarChangeListener(this);
        activityDataBinding.sharpnessSeek.setOnSeekBarChangeListener(this);
        activityDataBinding.tonalSeek.setOnSeekBarChangeListener(this);
        //日夜模式的监听
        activityDataBinding.dayNightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // The item text is matched against fixed labels, so a spinner entry outside
                    // these five leaves the mode unchanged; the mode strings must match what
                    // initView maps back to positions.
                    String dayNightModle = activityDataBinding.dayNightSpinner.getItemAtPosition(position).toString();
                    switch (dayNightModle) {
                        //自动切换
                        case "自动切换":
                            cameraParamBeanDnc.setMode("kDncModeAuto");
                            break;
                        //红外灯同步切换
                        case "红外灯同步切换":
                            cameraParamBeanDnc.setMode("kDncModeSyncInfrared");
                            break;
                        //彩色
                        case "彩色":
                            cameraParamBeanDnc.setMode("kDncModeForceDay");
                            break;
                        //黑白
                        case "黑白":
                            cameraParamBeanDnc.setMode("kDncModeForceNight");
                            break;
                        //自动白光灯模式
                        case "自动白光灯模式":
                            cameraParamBeanDnc.setMode("kDncModeLedWhite");
                            break;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //图像翻转-左右翻转
        activityDataBinding.reverseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Catching Exception covers a null cameraParamBean when the camera config
                    // failed to load.
                    cameraParamBean.setFlip(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //编码格式监听
        activityDataBinding.encodingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String encoding = activityDataBinding.encodingSpinner.getItemAtPosition(position).toString();
                    // Choosing H.265 also resets the profile to 0; choosing H.264 keeps whatever
                    // profile was read.
                    if ("H.264".equals(encoding)) {
                        mainParam.setPayloadType("kPayloadH264");
                    } else if ("H.265".equals(encoding)) {
                        mainParam.setPayloadType("kPayloadH265");
                        mainParam.setProfile(0);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //分辩率
        activityDataBinding.resolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String resolution = activityDataBinding.resolutionSpinner.getItemAtPosition(position).toString();
                    // Name, width and height are set together so the saved config stays
                    // consistent, for example 1280 × 720 for "720P".
                    if ("1080P".equals(resolution)) {
                        mainParam.setCustomResolutionName("1080P");
                        mainParam.setWidth(1920);
                        mainParam.setHeight(1080);
                    } else if ("720P".equals(resolution)) {
                        mainParam.setCustomResolutionName("720P");
                        mainParam.setWidth(1280);
                        mainParam.setHeight(720);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //背光模式
        activityDataBinding.backlightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String backlight = activityDataBinding.backlightSpinner.getItemAtPosition(position).toString();
                    // Both choices keep the mode kModeAutomatic and differ only in enable,
                    // matching the pair initView reads back.
                    if ("自动".equals(backlight)) {
                        cameraParamBeanBlc.setMode("kModeAutomatic");
                        cameraParamBeanBlc.setEnable(true);
                    } else if ("关闭".equals(backlight)) {
                        cameraParamBeanBlc.setMode("kModeAutomatic");
                        cameraParamBeanBlc.setEnable(false);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning true consumes every touch event, so the spinner's own touch handling never
        // runs and the password screen opens instead.
        activityDataBinding.setPwdSpinner.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    Intent intent = new Intent(ChangeActivity.this, SetPwdActivity.class);
                    // Every event of a touch comes here; only the finger lifting opens the screen once.
                    if (event.getAction() == MotionEvent.ACTION_UP) startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * 当seekBar拖动时
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so drags and programmatic setProgress calls alike update the
        // bean and the label, for example progress 50 gives "50%". A null imgBean throws before
        // the label is set, so the label keeps its old text.
        try {
            if (seekBar == activityDataBinding.brightnessSeek) {
                imgBean.setLuma(progress);
                activityDataBinding.brightnessLabel.setText(progress + "%");
            } else if (seekBar == activityDataBinding.contrastSeek) {
                imgBean.setContr(progress);
                activityDataBinding.contrastLabel.setText(progress + "%");
            } else if (seekBar == activityDataBinding.saturationSeek) {
                imgBean.setSatu(progress);
                activityDataBinding.saturationLabel.setText(progress + "%");
            } else if (seekBar == activityDataBinding.tonalSeek) {
                imgBean.setHue(progress);
                activityDataBinding.tonalLabel.setText(progress + "%");
            } else if (seekBar == activityDataBinding.sharpnessSeek) {
                imgBean.setDetailctrl(progress);
                activityDataBinding.sharpnessLabel.setText(progress + "%");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the five image values are reset; day-night, backlight, flip and WDR settings keep their
     * edited values. Any failure is left to the caller.
     */
    @SuppressLint("SetTextI18n")
    private void resetPro() {
        String restShow = NetSdk.nativeGetConfig(-1, 25, true);
        Gson gson = new Gson();
        // The local imgBean shadows the field; each setProgress below reaches onProgressChanged,
        // which copies the default into the field bean that saveData later writes.
        ConfigurationEntity defaults = gson.fromJson(restShow, ConfigurationEntity.class);
        ConfigurationEntity.CameraParamBean cameraParam = defaults.getCameraParam().get(0);
        ConfigurationEntity.CameraParamBean.ImgBean imgBean = cameraParam.getImg();
        activityDataBinding.brightnessSeek.setProgress(imgBean.getLuma());
        activityDataBinding.contrastSeek.setProgress(imgBean.getContr());
        activityDataBinding.saturationSeek.setProgress(imgBean.getSatu());
        activityDataBinding.tonalSeek.setProgress(imgBean.getHue());
        activityDataBinding.sharpnessSeek.setProgress(imgBean.getDetailctrl());
        // Labels are set explicitly because setProgress calls the listener only when the value
        // actually changes.
        activityDataBinding.brightnessLabel.setText(imgBean.getLuma() + "%");
        activityDataBinding.contrastLabel.setText(imgBean.getContr() + "%");
        activityDataBinding.saturationLabel.setText(imgBean.getSatu() + "%");
        activityDataBinding.tonalLabel.setText(imgBean.getHue() + "%");
        activityDataBinding.sharpnessLabel.setText(imgBean.getDetailctrl() + "%");
    }

    @Override
    public void onClick(View v) {
        // The layout is expected to give the exit, reset and save views these ids; any other view
        // falls to default and does nothing.
        switch (v.getId()) {
            //重置按钮
            case R.id.btn_reset:
                // Tourists skip both reset and save; the page just closes. A missing, unparseable
                // or empty default reply is caught, and the current values are saved unchanged.
                if (!tourists) {
                    try {
                        resetPro();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The defaults are saved immediately, so reset needs no separate save press.
                    saveData();
                }
                finish();
                break;
            //退出按钮
            case R.id.img_exit:
                finish();
                break;
            //保存按钮
            case R.id.tex_save:
                // Like reset, saving is skipped for tourists; the page just closes.
                if (!tourists) {
                    saveData();
                }
                finish();
                break;
            default:
                break;
        }
    }

    //保存数据
    private void saveData() {
        //videoSetLayout可见时保存主码流的编码配置
        if (activityDataBinding.videoSetLayout.getVisibility() == View.VISIBLE) {
            // switchLayout makes videoSetLayout visible only for flag 2, so only that page writes
            // the encoding entity back under request 14.
            NetSdk.nativeSetConfig(-1, 14, gson.toJson(configEntity));
        }
        //否则保存图像参数
        else {
            // Flags 1 and 3, and a missing flag, all reach this branch and write the image config.
            savePercentageBrightness();
        }
    }

    private void savePercentageBrightness() {
        // The whole configurationEntity is serialised, so day-night, backlight, flip and WDR edits
        // are saved along with the seek bar values.
        NetSdk.nativeSetConfig(-1, 25, gson.toJson(configurationEntity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on resume so the status bar styling is applied again after returning, for
        // example from SetPwdActivity.
        ViewHelper.setStatusBar(this);

    }

    /**
     * 展示相关视频参数(默认值都是从摄像头中获取出来的值).
     */
    private void initView() {
        // One try covers every step, so a null cameraParamBeanDnc skips all later settings and the
        // WDR switch listener is never attached.
        try {
            //日夜模式的设置
            String dayNightMode = cameraParamBeanDnc.getMode();
            // Positions mirror the day-night listener's labels in order: auto 0, infrared sync 1,
            // colour 2, black and white 3, white LED 4. An unknown mode leaves the spinner's
            // selection unchanged.
            if ("kDncModeAuto".equals(dayNightMode)) {
                activityDataBinding.dayNightSpinner.setSelection(0);
            } else if ("kDncModeSyncInfrared".equals(dayNightMode)) {
                activityDataBinding.dayNightSpinner.setSelection(1);
            } else if ("kDncModeForceDay".equals(dayNightMode)) {
                activityDataBinding.dayNightSpinner.setSelection(2);
            } else if ("kDncModeForceNight".equals(dayNightMode)) {
                activityDataBinding.dayNightSpinner.setSelection(3);
            } else if ("kDncModeLedWhite".equals(dayNightMode)) {
                activityDataBinding.dayNightSpinner.setSelection(4);
            }
            String blcMode = cameraParamBeanBlc.getMode();
            boolean enable = cameraParamBeanBlc.isEnable();
            //背光模式的设置
            //如果为"kModeAutomatic"(自动模式)&&enable为true 那么选择自动
            if ("kModeAutomatic".equals(blcMode) && enable) {
                // A backlight mode other than kModeAutomatic matches neither branch and leaves the
                // selection unchanged.
                activityDataBinding.backlightSpinner.setSelection(0);
            }
            //"kModeAutomatic"(自动模式)&&enable为false 那么选择关闭
            else if ("kModeAutomatic".equals(blcMode) && !enable) {
                activityDataBinding.backlightSpinner.setSelection(1);
            }
            // 图像翻转(左右翻转)的设置
            activityDataBinding.reverseSwitch.setChecked(cameraParamBean.isFlip());
            // Unsupported WDR only hides the rows; the switch state below is still set from the
            // mode.
            if (!cameraParamBeanWdr.isIsSupport()) {
                activityDataBinding.kdtLayout.setVisibility(View.GONE);
                activityDataBinding.kdtView.setVisibility(View.GONE);
            }
            if ("kModeWdr".equals(cameraParamBeanWdr.getMode())) {
                activityDataBinding.kdtSwitch.setChecked(true);
            } else {
                // Any mode other than kModeWdr, including null, shows the switch as off.
                activityDataBinding.kdtSwitch.setChecked(false);
            }
            //设置编码格式(H.264,H.265)的设置
            // mainParam is null when the encoding config failed to load; the spinners then stay as
            // they are and the WDR listener below is still attached.
            String payloadType = mainParam == null ? null : mainParam.getPayloadType();
            if ("kPayloadH264".equals(payloadType)) {
                activityDataBinding.encodingSpinner.setSelection(0);
            } else if ("kPayloadH265".equals(payloadType)) {
                activityDataBinding.encodingSpinner.setSelection(1);
            }
            //设置分辨率
            String customResolutionName = mainParam == null ? null : mainParam.getCustomResolutionName();
            if ("1080P".equals(customResolutionName)) {
                activityDataBinding.resolutionSpinner.setSelection(0);
            } else if ("720P".equals(customResolutionName)) {
                activityDataBinding.resolutionSpinner.setSelection(1);
            }
            // Attached only after the initial setChecked, so loading the state does not write
            // kModeLinear or kModeWdr back into the bean; only user toggles do.
            activityDataBinding.kdtSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            cameraParamBeanWdr.setMode("kModeWdr");
                        } else {
                            cameraParamBeanWdr.setMode("kModeLinear");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
