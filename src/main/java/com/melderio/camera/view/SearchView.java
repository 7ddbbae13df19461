package com.melderio.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.melderio.camera.R;

public class SearchView extends View {
    public static final String TAG = "TAGSearchView";
    //定义画笔
    public Paint paintRound;
    public Paint paintCir;
    public Paint paintCirRound;
    //创建横向圆坐标
    public int centerX, start = 80, end = 0, growStep = 0, innerRadius = 0, ringSpacing = 0;
    public int centerY;
    public volatile boolean isRunning = true;

    /**
     * This Handler gets no Looper argument, so it binds to the thread that builds the view. The
     * worker thread only posts 101, and invalidate runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                invalidate();

            }
        }
    };

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the paints and sizes that onDraw draws with.
        paintRound = new Paint();
        paintRound.setStyle(Paint.Style.FILL);//设置为实心的圆
        paintRound.setColor(Color.parseColor("#FFFFFF"));//设置画笔颜色

        //水波圆
        paintCir = new Paint();
        paintCir.setStyle(Paint.Style.STROKE);//设置为空心描边
        paintCir.setColor(Color.parseColor("#FFFFFF"));
        paintCir.setStrokeWidth(3);
        paintCirRound = new Paint();
        paintCirRound.setColor(Color.parseColor("#405CA0F5"));
        paintCirRound.setStyle(Paint.Style.FILL);


        //屏幕的X轴
        centerX = getScreenWidth() / 2;
        //屏幕的Y轴
        centerY = getScreenHeight() / 3;
        //里面的大圆半径

        start = getResources().getDimensionPixelSize(R.dimen.dp_80) / 3;
        // Every size is a third of its dimen value; growStep is how much start grows per tick.
        growStep = getResources().getDimensionPixelSize(R.dimen.dp_8) / 3;
        innerRadius = getResources().getDimensionPixelSize(R.dimen.dp_80) / 3;
        ringSpacing = getResources().getDimensionPixelSize(R.dimen.dp_60) / 3;


    }

    private int getScreenHeight() {

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        //高度是它
        return outMetrics.heightPixels;
    }

    private int getScreenWidth() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private void setRun(boolean run) {
        this.isRunning = run;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, start, paintCirRound);

        Log.d(TAG, "重新绘制中start:" + start + ",eightTen:" + innerRadius);

        canvas.drawCircle(centerX, centerY, innerRadius, paintRound);
        for (int i = 0; i < 5; i++) {
            // There are five rings, ringSpacing apart. With innerRadius 80 and ringSpacing 60, the outermost
            // ring, which is kept in end, is 80 + 4 × 60 = 320.
            canvas.drawCircle(centerX, centerY, innerRadius + i * ringSpacing, paintCir);
            end = innerRadius + i * ringSpacing;
        }
    }

    public void startRun() {
        paintRound.setColor(Color.parseColor("#5CA0F5"));
        paintCir.setColor(Color.parseColor("#5CA0F5"));
        setRun(true);
        new Thread(runnable).start();
    }

    public void stopRun() {
        start = getResources().getDimensionPixelSize(R.dimen.search_view_cir) / 3;
        paintRound.setColor(Color.parseColor("#FFFFFF"));
        paintCir.setColor(Color.parseColor("#FFFFFF"));
        // The worker leaves its loop at its next check of isRunning, after at most one more redraw
        // message.
        setRun(false);
    }

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (isRunning) {
                // start grows by growStep on each 27 ms tick, about 37 steps per second, until it
                // reaches end.
                start = start + growStep;
                try {
                    Thread.sleep(27);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // end is written by onDraw as the outermost ring radius. Before the first draw it
                // is 0, so start drops back to innerRadius on the first tick.
                if (start >= end) {
                    start = innerRadius;
                }
                handler.sendEmptyMessage(101);
            }
        }
    };
}
