/* Stand-in for the calendar view library com.haibin.calendarview: only what the app calls, written from its callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of a year's months. */
public class YearRecyclerView extends RecyclerView {
    public YearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
