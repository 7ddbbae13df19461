/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import java.util.Collections;
import java.util.Map;

/** State one calendar shares with its month, week and year views. */
public final class CalendarViewDelegate {
    /**
     * 0: paging to a week selects a day of it and reports it to selectListener (the only mode
     * CalendarView uses); other values: paging keeps the last chosen day and reports nothing.
     */
    public int selectMode;
    /** First day of the week, a java.util.Calendar day constant. */
    public int weekStart = java.util.Calendar.SUNDAY;
    /** Earliest and latest day the calendar offers. */
    public int year = 1900, month = 1, day = 1;
    public int maxYear = 2099, maxMonth = 12, maxDay = 31;
    /** Today, taken when the calendar was made. */
    public final Calendar currentCalendar;
    /** The chosen day. */
    public Calendar selectedCalendar;
    /** The day chosen before the latest page change; a page change compares years against it. */
    public Calendar lastSelectedCalendar;
    /** When set, year changes are not reported. */
    public boolean suppressYearChange;
    public CalendarInnerListener itemSelectListener;
    public CalendarView.OnCalendarSelectListener selectListener;
    public CalendarView.OnYearChangeListener yearChangeListener;
    public CalendarView.OnWeekChangeListener weekChangeListener;
    /** Marked days, keyed by Calendar.toString(); replaced whole, so the drawing thread sees one map. */
    volatile Map<String, Calendar> schemeDates = Collections.emptyMap();

    CalendarViewDelegate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        currentCalendar = new Calendar(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        currentCalendar.currentDay = true;
        selectedCalendar = currentCalendar;
    }

    boolean isInRange(Calendar c) {
        int key = c.dateKey();
        return key >= year * 10000 + month * 100 + day
                && key <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }
}
