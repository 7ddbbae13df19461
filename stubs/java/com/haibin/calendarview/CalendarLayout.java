/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The layout a calendar's week pages sit in; it keeps which row of the month the chosen week is. */
public class CalendarLayout extends LinearLayout {
    private int selectedWeekRow;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedWeekRow(int row) {
        selectedWeekRow = row;
    }

    /** Lays the calendar out again after the chosen week changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
