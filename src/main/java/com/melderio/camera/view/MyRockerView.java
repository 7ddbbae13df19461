package com.melderio.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick for the PTZ controls. The area is the largest circle that fits the view; the knob
 * follows the finger inside it. The angle of the touch from the centre picks one of eight 45°
 * sectors, and a touch closer to the centre than the knob radius is DIRECTION_CENTER.
 */
public class MyRockerView extends View {
    public static final String TAG = "TAGMyRockerView";

    /**
     * How the circle is split into directions. Callers only use the eight-way split.
     */
    public enum DirectionMode {
        DIRECTION_8
    }

    public enum Direction {
        DIRECTION_LEFT,
        DIRECTION_RIGHT,
        DIRECTION_UP,
        DIRECTION_DOWN,
        DIRECTION_UP_LEFT,
        DIRECTION_UP_RIGHT,
        DIRECTION_DOWN_LEFT,
        DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    /**
     * onShakeStart on touch down, direction on every change of sector (including back into the
     * centre), onFinish on release. Release itself sends no direction.
     */
    public interface OnShakeListener {
        void onShakeStart();

        void direction(Direction direction);

        void onFinish();
    }

    //扇区从右开始逆时针排列，每个45°
    private static final Direction[] SECTORS = {
            Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP,
            Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT,
            Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};

    private final Paint paintArea = new Paint();
    private final Paint paintKnob = new Paint();
    private final Paint paintBitmap = new Paint();
    private final RectF areaRect = new RectF();
    private Bitmap areaBitmap;
    private OnShakeListener onShakeListener;
    private Direction currentDirection = Direction.DIRECTION_CENTER;
    //摇杆相对中心的偏移
    private float knobX, knobY;

    public MyRockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintArea.setAntiAlias(true);
        paintArea.setStyle(Paint.Style.FILL);
        paintArea.setColor(Color.parseColor("#405CA0F5"));
        paintKnob.setAntiAlias(true);
        paintKnob.setStyle(Paint.Style.FILL);
        paintKnob.setColor(Color.parseColor("#5CA0F5"));
        paintBitmap.setFilterBitmap(true);
    }

    /**
     * The mode is accepted for the callers' sake; eight sectors is the only split.
     */
    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        this.onShakeListener = listener;
    }

    /**
     * Draws the area with the given drawable resource instead of the plain circle. A resource
     * that is not a bitmap decodes to null, which leaves the plain circle.
     */
    public void setAreaBitmap(int resId) {
        areaBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void resetAreaBitmap() {
        areaBitmap = null;
        invalidate();
    }

    private float getAreaRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getAreaRadius();
        if (areaBitmap != null) {
            areaRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawBitmap(areaBitmap, null, areaRect, paintBitmap);
        } else {
            canvas.drawCircle(cx, cy, radius, paintArea);
        }
        canvas.drawCircle(cx + knobX, cy + knobY, radius / 4, paintKnob);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentDirection = Direction.DIRECTION_CENTER;
                if (onShakeListener != null)
                    onShakeListener.onShakeStart();
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手摇杆回到中心
                knobX = 0;
                knobY = 0;
                currentDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (onShakeListener != null)
                    onShakeListener.onFinish();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = getAreaRadius();
        float knobRadius = radius / 4;
        double distance = Math.hypot(dx, dy);

        // The knob stays inside the area; the direction still uses the real touch point.
        float max = radius - knobRadius;
        if (distance > max && distance > 0) {
            knobX = (float) (dx * max / distance);
            knobY = (float) (dy * max / distance);
        } else {
            knobX = dx;
            knobY = dy;
        }
        invalidate();

        Direction direction;
        if (distance < knobRadius) {
            direction = Direction.DIRECTION_CENTER;
        } else {
            // y grows downwards on screen, so it is negated to make 90° point up.
            double angle = Math.toDegrees(Math.atan2(-dy, dx));
            direction = SECTORS[(int) (((angle + 22.5 + 360) % 360) / 45)];
        }
        if (direction != currentDirection) {
            currentDirection = direction;
            if (onShakeListener != null)
                onShakeListener.direction(direction);
        }
    }
}
