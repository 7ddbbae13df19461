/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

/** One month in the year list. */
public class YearView extends View {
    private CalendarViewDelegate delegate;

    public YearView(Context context) {
        super(context);
    }

    /** Binds the view to its calendar's state. */
    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        invalidate();
    }
}
