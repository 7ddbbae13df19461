/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One month as a 7 x 6 grid of days (the leading and trailing days of the neighbouring months
 * fill the first and last rows). It does the layout, the scheme lookup, the selection state and
 * the clicks; a subclass draws each cell through the hooks below, with the paints and sizes here.
 */
public abstract class MonthView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;
    private static final int ITEM_HEIGHT_DP = 48;
    private static final int TEXT_SIZE_SP = 15;

    /** Cell size in px, set when the view is sized. */
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a cell's text, from the cell's top. */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE53935);
    protected final Paint mSelectTextPaint = textPaint(0xFF1565C0);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    /** Fill for scheme marks; takes each marked day's schemeColor before onDrawScheme. */
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    CalendarViewDelegate delegate;
    int year;
    int month;
    private volatile List<Calendar> items = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(textSize);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF9800);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /**
     * Draws the selection behind the selected day's cell at (x, y). Returns whether the day's
     * scheme mark (if it has one) is still drawn over it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme mark of a marked day's cell at (x, y). */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day number of the cell at (x, y); called for every cell, last. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        this.calendarView = calendarView;
        this.delegate = delegate;
    }

    /** Shows the given month (1-12). */
    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        int lead = CalendarUtil.getDayIndexInWeek(year, month, 1, delegate.weekStart);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> days = new ArrayList<>(COLUMNS * ROWS);
        for (int i = 0; i < COLUMNS * ROWS; i++) {
            Calendar d = new Calendar(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            d.currentMonth = d.year == year && d.month == month;
            d.currentDay = d.equals(delegate.currentCalendar);
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        items = days;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemPx = Math.round(ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? COLUMNS * itemPx : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(ROWS * itemPx, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / COLUMNS;
        mItemHeight = h / ROWS;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = items;
        if (days.isEmpty() || mItemWidth == 0 || mItemHeight == 0) {
            return;
        }
        onPreviewHook();
        Map<String, Calendar> schemes = delegate.schemeDates;
        Calendar selected = delegate.selectedCalendar;
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            Calendar mark = schemes.get(day.toString());
            boolean hasScheme = mark != null;
            day.scheme = hasScheme ? mark.scheme : null;
            day.schemeColor = hasScheme ? mark.schemeColor : 0;
            boolean isSelected = day.equals(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                if (day.schemeColor != 0) {
                    mSchemePaint.setColor(day.schemeColor);
                }
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    /** A tap (press and release without moving) on a cell chooses that day. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop
                        && mItemWidth > 0 && mItemHeight > 0) {
                    int col = (int) (event.getX() / mItemWidth);
                    int row = (int) (event.getY() / mItemHeight);
                    List<Calendar> days = items;
                    if (col >= 0 && col < COLUMNS && row >= 0 && row < ROWS && row * COLUMNS + col < days.size()) {
                        performClick();
                        calendarView.onDayClicked(days.get(row * COLUMNS + col));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
