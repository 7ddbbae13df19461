/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import java.util.Locale;

/**
 * One day of the calendar (month 1-12). Two days are equal when year, month and day are; toString
 * gives "yyyyMMdd", the key CalendarView.setSchemeDate looks days up by.
 */
public final class Calendar {
    public int year;
    public int month;
    public int day;
    /** Mark text of a marked day (a day listed in setSchemeDate carries its mark's text and colour). */
    public String scheme;
    /** Mark colour; 0 keeps the month view's scheme paint colour. */
    public int schemeColor;
    /** Written by the week pager's page listener: whether this is the selected day. */
    public boolean selected;
    /** Set by the month view: the day belongs to the month shown. */
    boolean currentMonth;
    /** Set by the month view: the day is today. */
    boolean currentDay;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** yyyyMMdd as one number, for ordering days. */
    int dateKey() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).dateKey() == dateKey();
    }

    @Override
    public int hashCode() {
        return dateKey();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
