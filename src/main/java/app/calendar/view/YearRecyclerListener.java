/*
 * Stores the YearRecyclerView given at construction, for use as a year recycler callback.
 */
package app.calendar.view;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.YearRecyclerView;

public class YearRecyclerListener implements BaseRecyclerAdapter.OnYearRecyclerListener {

    public final YearRecyclerView yearRecyclerView;


    public YearRecyclerListener(final YearRecyclerView yearRecyclerView) {
        this.yearRecyclerView = yearRecyclerView;
    }
}
