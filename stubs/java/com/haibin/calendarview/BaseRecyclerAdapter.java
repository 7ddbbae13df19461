/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;

/**
 * Base of the year list's adapter: it holds the context its item views are made with. The app's
 * subclass (YearAdapter) adds its own state and implements no adapter method, so this base is not
 * a RecyclerView.Adapter.
 */
public class BaseRecyclerAdapter<T> {
    protected final Context mContext;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    /** Type of the year list's listener; the app calls no member of it. */
    public interface OnYearRecyclerListener {
    }
}
