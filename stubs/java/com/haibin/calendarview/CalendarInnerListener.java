/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

/** Told by a week page which day it settled on, so the calendar can keep its month grid in step. */
public interface CalendarInnerListener {
    void onWeekDateSelected(Calendar calendar, boolean isClick);
}
