/* Stand-in for the time ruler library com.kubi.timeruler: only what the app calls, written from its callers. */
package com.kubi.timeruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** The time scale with coloured time ranges (e.g. recordings) drawn as bands behind the ticks. */
public class TimeRulerBar extends BaseScaleBar {

    /** The coloured ranges: getSize() of them, range i from getStart(i) to getEnd(i) in getColor(i). */
    public interface TimeRangeSource {
        int getColor(int i);

        long getEnd(int i);

        long getStart(int i);

        int getSize();
    }

    private final Paint rangePaint = new Paint();
    private volatile TimeRangeSource colorScale;
    private volatile int videoAreaOffset;

    public TimeRulerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setStyle(Paint.Style.FILL);
    }

    /** The ranges to colour; null for none. */
    public void setColorScale(TimeRangeSource source) {
        colorScale = source;
        postInvalidate();
    }

    /** Gap in px between the tick edge and the coloured band, which runs to the opposite edge. */
    public void setVideoAreaOffset(int offset) {
        videoAreaOffset = offset;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TimeRangeSource source = colorScale;
        if (source != null) {
            long from = Math.max(range.start, xToValue(0));
            long to = Math.min(range.end, xToValue(getWidth()));
            float top = tickFromTop ? videoAreaOffset : 0;
            float bottom = tickFromTop ? getHeight() : getHeight() - videoAreaOffset;
            for (int i = 0; i < source.getSize(); i++) {
                long start = Math.max(source.getStart(i), from);
                long end = Math.min(source.getEnd(i), to);
                if (start < end) {
                    rangePaint.setColor(source.getColor(i));
                    canvas.drawRect(valueToX(start), top, valueToX(end), bottom, rangePaint);
                }
            }
        }
        super.onDraw(canvas);
    }
}
