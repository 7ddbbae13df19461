/* Stand-in for the time ruler library com.kubi.timeruler: only what the app calls, written from its callers. */
package com.kubi.timeruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A horizontal time scale (values are epoch milliseconds) that scrolls under a fixed cursor at its
 * centre. The mode sets the time between ticks; ticks and labels are drawn only inside the range.
 * Dragging moves the scale, clamped to the range, and reports the cursor to the listener.
 * Setters may be called from any thread (they post the redraw).
 */
public class BaseScaleBar extends View {

    public interface OnCursorListener {
        void onProgressChanged(long cursorValue, boolean fromUser);

        void onStartTrackingTouch(long cursorValue);

        void onStopTrackingTouch(long cursorValue);
    }

    /** The values the cursor may take, start to end inclusive. */
    public static final class ScaleRange {
        public long start;
        public long end = Long.MAX_VALUE;
    }

    /** Mode names; for each, the time between ticks and between labelled (key) ticks. */
    private static final String[] MODES = {"unit 1 minute", "unit 10 minute", "unit 1 hour"};
    private static final long[] TICK_MS = {60_000L, 600_000L, 3_600_000L};
    private static final long[] KEY_TICK_MS = {600_000L, 3_600_000L, 4 * 3_600_000L};
    private static final int TICK_SPACING_DP = 10;

    /** Writable; a caller that changes it directly redraws with invalidate(). */
    public final ScaleRange range = new ScaleRange();
    /** The value under the cursor. Writable like range; setCursorValue also clamps and reports. */
    public long cursorValue;
    /** The current mode, one of the mode names ("unit 1 minute", "unit 10 minute", "unit 1 hour"). */
    public String mode = MODES[1];
    /** true: ticks hang from the top edge; false: they rise from the bottom edge. */
    protected boolean tickFromTop;

    private final float tickSpacingPx;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat labelFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private OnCursorListener listener;
    private float lastX;

    public BaseScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacingPx = TICK_SPACING_DP * density;
        tickPaint.setColor(0xFF888888);
        tickPaint.setStrokeWidth(density);
        labelPaint.setColor(0xFF666666);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        cursorPaint.setColor(0xFFFF5722);
        cursorPaint.setStrokeWidth(2 * density);
    }

    public void setOnCursorListener(OnCursorListener listener) {
        this.listener = listener;
    }

    public long getCursorValue() {
        return cursorValue;
    }

    /** Moves the cursor to the value, clamped to the range; reports a change with fromUser false. */
    public void setCursorValue(long value) {
        long v = clamp(value);
        boolean changed = v != cursorValue;
        cursorValue = v;
        postInvalidate();
        OnCursorListener l = listener;
        if (changed && l != null) {
            l.onProgressChanged(v, false);
        }
    }

    /** true: ticks hang from the top edge; false: they rise from the bottom edge. */
    public void setTickDirection(boolean fromTop) {
        tickFromTop = fromTop;
        postInvalidate();
    }

    /** Sets the mode (one of the mode names, else IllegalArgumentException); redraws when redraw is set. */
    public void setMode(String mode, boolean redraw) {
        this.mode = MODES[modeIndex(mode)];
        if (redraw) {
            postInvalidate();
        }
    }

    private static int modeIndex(String mode) {
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i].equals(mode)) {
                return i;
            }
        }
        throw new IllegalArgumentException("unknown mode " + mode);
    }

    private long clamp(long value) {
        return Math.max(range.start, Math.min(range.end, value));
    }

    /** Milliseconds per pixel in the current mode. */
    protected double msPerPx() {
        return TICK_MS[modeIndex(mode)] / tickSpacingPx;
    }

    protected float valueToX(long value) {
        return (float) (getWidth() / 2f + (value - cursorValue) / msPerPx());
    }

    protected long xToValue(float x) {
        return cursorValue + Math.round((x - getWidth() / 2f) * msPerPx());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        long from = Math.max(range.start, xToValue(0));
        long to = Math.min(range.end, xToValue(w));
        float half = tickPaint.getStrokeWidth() / 2;
        float edge = tickFromTop ? half : h - half;
        float dir = tickFromTop ? 1 : -1;
        if (from <= to) {
            canvas.drawLine(valueToX(from), edge, valueToX(to), edge, tickPaint);
            int m = modeIndex(mode);
            long tickMs = TICK_MS[m];
            long keyMs = KEY_TICK_MS[m];
            TimeZone zone = TimeZone.getDefault();
            long zoneOffset = zone.getOffset(from);
            // Ticks fall on whole units of local time.
            long t = Math.floorDiv(from + zoneOffset, tickMs) * tickMs - zoneOffset;
            if (t < from) {
                t += tickMs;
            }
            Paint.FontMetrics fm = labelPaint.getFontMetrics();
            for (; t <= to; t += tickMs) {
                boolean key = Math.floorMod(t + zone.getOffset(t), keyMs) == 0;
                float x = valueToX(t);
                float length = key ? h / 3f : h / 6f;
                canvas.drawLine(x, edge, x, edge + dir * length, tickPaint);
                if (key) {
                    float baseline = tickFromTop ? length - fm.ascent + half : h - length - fm.descent - half;
                    canvas.drawText(labelFormat.format(new Date(t)), x, baseline, labelPaint);
                }
            }
        }
        float cx = w / 2f;
        canvas.drawLine(cx, 0, cx, h, cursorPaint);
    }

    /** Press starts tracking, dragging moves the scale under the cursor, release stops tracking. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        OnCursorListener l = listener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (l != null) {
                    l.onStartTrackingTouch(cursorValue);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                long v = clamp(cursorValue - Math.round(dx * msPerPx()));
                if (v != cursorValue) {
                    cursorValue = v;
                    invalidate();
                    if (l != null) {
                        l.onProgressChanged(v, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (l != null) {
                    l.onStopTrackingTouch(cursorValue);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
