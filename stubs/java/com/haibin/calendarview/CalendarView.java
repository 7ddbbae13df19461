/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar. The month grid is drawn by the MonthView subclass named in the layout's
 * app:month_view attribute (made through its (Context) constructor). Tapping a day selects it;
 * swiping sideways shows the next or previous month. Marked days come from setSchemeDate.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: chosen by a tap rather than by scrollToCalendar. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-12. */
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final MonthView monthView;
    private final int touchSlop;
    private OnMonthChangeListener monthChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        if (monthViewClass == null) {
            throw new IllegalArgumentException("CalendarView needs app:month_view, the MonthView subclass to draw months with");
        }
        try {
            monthView = Class.forName(monthViewClass, true, context.getClassLoader())
                    .asSubclass(MonthView.class).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make month view " + monthViewClass, e);
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        monthView.setup(this, delegate);
        delegate.itemSelectListener = new CalendarInnerListener() {
            @Override
            public void onWeekDateSelected(Calendar calendar, boolean isClick) {
                // A week page settled on this day: bring its month into the grid.
                showMonth(calendar.year, calendar.month);
                monthView.invalidate();
            }
        };
        monthView.setMonth(delegate.currentCalendar.year, delegate.currentCalendar.month);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Marks the days in the map (keys are Calendar.toString()); replaces earlier marks. Any thread. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        delegate.schemeDates = schemeDates == null ? Collections.<String, Calendar>emptyMap() : new HashMap<>(schemeDates);
        monthView.postInvalidate();
    }

    /** Shows the day's month and selects the day (month 1-12), reporting it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        calendar.currentDay = calendar.equals(delegate.currentCalendar);
        calendar.currentMonth = true;
        select(calendar, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    void onDayClicked(Calendar calendar) {
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        OnCalendarSelectListener listener = delegate.selectListener;
        if (!delegate.isInRange(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        delegate.selectedCalendar = calendar;
        delegate.lastSelectedCalendar = calendar;
        showMonth(calendar.year, calendar.month);
        monthView.invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        if (year == monthView.year && month == monthView.month) {
            return;
        }
        monthView.setMonth(year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** Moves the grid by delta months, within the delegate's min and max months. */
    private void stepMonth(int delta) {
        int index = monthView.year * 12 + monthView.month - 1 + delta;
        if (index < delegate.year * 12 + delegate.month - 1 || index > delegate.maxYear * 12 + delegate.maxMonth - 1) {
            return;
        }
        showMonth(index / 12, index % 12 + 1);
    }

    /** Takes over a sideways drag from the month grid; taps stay with the grid. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                return dx > touchSlop && dx > Math.abs(event.getY() - downY);
            default:
                return false;
        }
    }

    /** A sideways swipe: to the left shows the next month, to the right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    stepMonth(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }
}
