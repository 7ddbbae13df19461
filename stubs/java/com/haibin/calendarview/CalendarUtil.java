/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

/** Week-index helpers. weekStart is a java.util.Calendar day constant (SUNDAY = 1 ... SATURDAY = 7). */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Index 0-6 of the day within its week, for weeks starting on weekStart. */
    public static int getDayIndexInWeek(int year, int month, int day, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** Row (0-based) of the day's week in its month's grid; row 0 holds the 1st. */
    public static int getWeekRowInMonth(Calendar calendar, int weekStart) {
        return (getDayIndexInWeek(calendar.year, calendar.month, 1, weekStart) + calendar.day - 1) / 7;
    }
}
