/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pages through weeks; each page is a BaseWeekView tagged with its position. */
public class WeekViewPager extends ViewPager {
    public CalendarViewDelegate delegate;
    /** Set before moving the pager from code, so the next page selection is not treated as the user's. */
    public boolean skipNextSelection;

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The days of the page shown, empty when that page is not built. */
    public List<Calendar> getCurrentWeekCalendars() {
        View page = findViewWithTag(getCurrentItem());
        if (page instanceof BaseWeekView && ((BaseWeekView) page).mItems != null) {
            return new ArrayList<>(((BaseWeekView) page).mItems);
        }
        return Collections.emptyList();
    }
}
