/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

import java.util.List;

/** One page of the week pager: the seven days of a week. */
public class BaseWeekView extends View {
    public CalendarLayout mParentLayout;
    public CalendarViewDelegate mDelegate;
    /** The week's days, in order from the delegate's weekStart. */
    public List<Calendar> mItems;
    /** Index in mItems of the chosen day, -1 for none. */
    public int mCurrentItem = -1;

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Whether the day lies within the delegate's min and max days. */
    public boolean isInRange(Calendar calendar) {
        return mDelegate.isInRange(calendar);
    }
}
