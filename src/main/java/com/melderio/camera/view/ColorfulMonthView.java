/*
 * Draws each day cell of a month calendar grid: a translucent filled circle behind the selected
 * day, a small dot near the top-right corner of days that have a scheme, and the day number
 * centred across the cell. The circle radius is computed from the cell size in onPreviewHook and
 * kept in mRadius, so onDrawSelected depends on that hook having run first; until then mRadius is
 * 0. The text paint depends on selection, scheme, today and month, in that order of precedence.
 */
package com.melderio.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ColorfulMonthView extends MonthView {

    /**
     * 选中的点的半径
     */
    public int mRadius;
    /**
     * 选中的背景画笔
     */
    public final Paint paint = new Paint();
    /**
     * 具体的日历模块
     */
    public ColorfulMonthView(Context context) {
        super(context);

        paint.setColor(Color.parseColor("#50197ed7"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The division comes before the multiplication, so the result is truncated first: for a 90 ×
     * 100 cell, 90 / 7 = 12 and 12 × 2 = 24, not the 25 that 180 / 7 would give.
     */
    @Override
    public void onPreviewHook() {
        //计算圆半径
        mRadius = Math.min(mItemWidth, mItemHeight) / 7 * 2;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendarInfo, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, paint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendarInfo, int x, int y) {
        // The dot sits five-sixths across and one-sixth down the cell with a fixed 10 px radius;
        // for a 60 × 60 cell at x = 0, y = 0 its centre is (50, 10).
        canvas.drawCircle(x + mItemWidth / 6 * 5, y + mItemHeight / 6, 10, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendarInfo, int x, int y, boolean hasScheme, boolean isSelected) {
        //day: 日期, isCurrentMonth(): 是否为当前月, isCurrentDay(): 是否为今天
        int cx = x + mItemWidth / 2;
        // When isCurrentDay(), mCurDayTextPaint is used in every branch; otherwise isCurrentMonth() picks the paint
        // within the branch.
        if (isSelected) {
            // A selected day ignores its month and scheme; only today overrides mSelectTextPaint.
            canvas.drawText(String.valueOf(calendarInfo.day),
                    cx,
                    mTextBaseLine + y,
                    calendarInfo.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendarInfo.day), cx, mTextBaseLine + y,
                    calendarInfo.isCurrentDay() ? mCurDayTextPaint :
                            calendarInfo.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendarInfo.day), cx, mTextBaseLine + y,
                    calendarInfo.isCurrentDay() ? mCurDayTextPaint :
                            calendarInfo.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
