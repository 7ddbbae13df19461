/*
 * Recycler adapter over Month items for a year view, holding the delegate and item size fields.
 * Its holder casts each item view to YearView and sets it up with the delegate.
 */
package app.calendar.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseRecyclerAdapter;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.Month;
import com.haibin.calendarview.YearView;

public final class YearAdapter extends BaseRecyclerAdapter<Month> {
    public CalendarViewDelegate delegate;
    public int itemHeight;
    public int itemWidth;

    public YearAdapter(final Context context) {
        super(context);
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        /**
         * Throws ClassCastException if itemView is not a YearView.
         */
        public YearViewHolder(final View itemView, final CalendarViewDelegate calendarViewDelegate) {
            super(itemView);
            (this.yearView = (YearView) itemView).setup(calendarViewDelegate);
        }
    }
}
