/*
 * Converts between dates and the text patterns yyyy-MM-dd and yyyy-MM-dd HH:mm:ss using two shared
 * SimpleDateFormat instances. Each format method accepts a Date, a Long or a String. A String
 * first goes through the matching parse method, so the text comes back normalized to that pattern.
 * Parse failures print a stack trace and return null, which the format methods pass on.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    /**
     * SimpleDateFormat keeps mutable state, so callers sharing these instances must use them from
     * one thread at a time.
     */
    @SuppressLint("SimpleDateFormat") public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat") public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * A Date, a Long of epoch milliseconds, or a String in the same pattern is formatted as
     * yyyy-MM-dd HH:mm:ss. Null, an unparseable String or an unmatched type returns null.
     */
    public static String formatDateTime(Object o) {
        if (o instanceof Date) {
            return dateTimeFormat.format((Date) o);
        }
        if (o instanceof String) {
            Date date = parseDateTime((String) o);
            return date == null ? null : dateTimeFormat.format(date);
        }
        if (o instanceof Long) {
            // DateFormat.format(Object) takes a Number as epoch milliseconds; an Integer fails the
            // Long check and yields null.
            return dateTimeFormat.format((Long) o);
        }
        return null;
    }

    public static String formatDate(Object o) {
        if (o instanceof Date) {
            return dateFormat.format((Date) o);
        }
        if (o instanceof String) {
            // DateFormat.parse reads from the start and ignores trailing text, so a date-time
            // string here formats to just its date part.
            Date date = parseDate((String) o);
            return date == null ? null : dateFormat.format(date);
        }
        if (o instanceof Long) {
            return dateFormat.format((Long) o);
        }
        return null;
    }

    public static Date parseDateTime(String str) {
        Date date = null;
        try {
            date = dateTimeFormat.parse(str);
        } catch (ParseException e) {
            // Only ParseException is caught here, and the null return is what tells callers the
            // text did not match.
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDate(String str) {
        Date date = null;
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
