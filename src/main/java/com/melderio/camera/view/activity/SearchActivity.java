/*
 * Searches for devices on a worker thread and opens DataActivity with the result when at least one
 * device is found. startSearch resets searchEntity, starts SearchThread, which writes the parsed
 * answer into that field, and queues a poll message and a 5000 ms timeout. The handler polls every
 * 200 ms until the field and its item list are set, then either reports an empty result or starts
 * the next screen. Whichever of result or timeout comes first cancels the other. NetSdk is
 * initialised in onCreate and released in onDestroy.
 */
package com.melderio.camera.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import app.binding.SearchActivityBinding;
import app.util.ViewHelper;

import com.melderio.camera.NetSdk;
import com.melderio.camera.R;
import com.melderio.camera.entity.SearchEntity;

/**
 * 搜索界面
 */
public class SearchActivity extends AppCompatActivity {
    public SearchActivityBinding activityDataBinding;//数据绑定
    /**
     * Handler what-codes: poll for the search result, open DataActivity, and give up at the
     * timeout.
     */
    public static final int TAG_NOTIFY = 0x100;
    public static final int TAG_START = 0x200;
    public static final int TAG_TIME_OUT = 0x300;

    public static final String TAG = "TAGSearchActivity";
    public SearchEntity searchEntity;//设备信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetSdk.nativeInit(this);//初始化
        activityDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        activityDataBinding.setActivity(this);
        ViewHelper.setStatusBar(this);
    }

    public void finishActivity() {
        finish();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_NOTIFY:
                    //循环检测直到获取到searchEntity
                    if (searchEntity == null || searchEntity.getDeviceList().getItem() == null) {
                        handler.removeMessages(TAG_NOTIFY);
                        handler.sendEmptyMessageDelayed(TAG_NOTIFY, 200);
                        return;
                    }
                    try {
                        //判断searchEntity的长度,如果大于0跳转到下一个Activity
                        if (searchEntity.getDeviceList().getItem().size() <= 0) {
                            activityDataBinding.showBtn.setEnabled(true);//显示按钮可用
                            activityDataBinding.progressView.stopRun();//停止进度条动画
                            handler.removeMessages(TAG_TIME_OUT);
                            Toast.makeText(SearchActivity.this, "搜索失败!", Toast.LENGTH_SHORT).show();
                        } else {
                            handler.removeMessages(TAG_TIME_OUT);//取消超时消息
                            handler.sendEmptyMessage(TAG_START);//跳转下一个Activity
                        }
                    } catch (NullPointerException e) {
                        Log.d(TAG,"search error message:"+ e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                case TAG_START:
                    Intent intent = new Intent(SearchActivity.this, DataActivity.class);
                    Bundle bundle = new Bundle();
                    // The entity goes in as a Serializable under the key "bean"; TAG_START is only
                    // sent after a poll saw a non-empty list.
                    bundle.putSerializable("bean", searchEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
                case TAG_TIME_OUT:
                    handler.removeMessages(TAG_NOTIFY);//停止检测,超时后不再跳转
                    activityDataBinding.showBtn.setEnabled(true);
                    activityDataBinding.progressView.stopRun();
                    Toast.makeText(SearchActivity.this, "搜索超时!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetSdk.nativeUninit();
        // Polling, jump and timeout stop with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewHelper.setStatusBar(this);
        // Resets the button and progress on every resume, including the first one, before any
        // search has started.
        activityDataBinding.showBtn.setEnabled(true);
        activityDataBinding.progressView.stopRun();
    }

    /**
     * 开启搜索线程
     */
    public void startSearch() {
        // An earlier search's answer must not count for this one.
        searchEntity = null;
        // A new thread is started on each call; the button is disabled right after and re-enabled
        // only on an empty result, a timeout or onResume.
        SearchThread searchThread = new SearchThread();
        searchThread.start();
        activityDataBinding.progressView.startRun();//启动进度条动画
        activityDataBinding.showBtn.setEnabled(false);//点击事件无效
        handler.sendEmptyMessage(TAG_NOTIFY);//开始检测消息Activity跳转
        handler.sendEmptyMessageDelayed(TAG_TIME_OUT, 5000);//超时
    }

    public class SearchThread extends Thread {
        private SearchThread() {
        }

        @Override
        public void run() {
            super.run();
            // Blocks this worker thread until the SDK answers; the Gson result, possibly null, is
            // the thread's only output.
            String json = NetSdk.nativeSearchDevice();
            Gson gson = new Gson();
            Log.d(TAG, "s：" + json);
            searchEntity = gson.fromJson(json, SearchEntity.class);
        }
    }

}
