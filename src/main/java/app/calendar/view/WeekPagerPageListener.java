/*
 * Keeps a week pager's selected day in step with paging: when a new week page becomes current, it
 * picks one day of that week and pushes it to the page view, its parent layout, the shared
 * delegate and the registered listeners. onPageSelected finds the page view by its tag. It chooses
 * the selected day, the current day or the same weekday as before, and moves it into the allowed
 * date range. It then fires the date-select, year-change and week-change callbacks. The pager's
 * skipNextSelection flag is read and cleared on every path, so its effect never outlasts one
 * selection. The two scroll callbacks do nothing.
 */
package app.calendar.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarInnerListener;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewDelegate;
import com.haibin.calendarview.WeekViewPager;

public class WeekPagerPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Both read and written here: the pager's skipNextSelection flag and its delegate.
     */
    public final WeekViewPager weekPager;

    public WeekPagerPageListener(final WeekViewPager weekPager) {
        this.weekPager = weekPager;
    }

    /**
     * Scroll progress is ignored; only settled page selections are handled.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // A pager that is not VISIBLE (hidden or gone) handles no selection.
        // skipNextSelection is still cleared so the next selection is handled normally.
        if (weekPager.getVisibility() != View.VISIBLE) {
            weekPager.skipNextSelection = false;
            return;
        }
        // While skipNextSelection is set, one selection is skipped and the flag is reset.
        if (weekPager.skipNextSelection) {
            weekPager.skipNextSelection = false;
            return;
        }
        // Pages are looked up by a tag equal to their position. If no page is found, every
        // callback is skipped and only skipNextSelection is reset.
        final BaseWeekView baseWeekView = (BaseWeekView) weekPager.findViewWithTag(position);
        if (baseWeekView != null) {
            final Calendar mainCalendar;
            final CalendarViewDelegate pagerDelegate = weekPager.delegate;
            // This reference day supplies the weekday kept across pages and the year compared
            // below; outside select mode 0 it is the last selected day, otherwise the delegate's
            // current day.
            if (pagerDelegate.selectMode != 0) {
                mainCalendar = pagerDelegate.lastSelectedCalendar;
            } else {
                mainCalendar = pagerDelegate.currentCalendar;
            }
            // The skip flag was already checked above and is unchanged here, so this captures it
            // before the callbacks run.
            final boolean notifySelect = !weekPager.skipNextSelection;
            // Without a parent layout or an item-select listener, or with an empty week, the day
            // selection is skipped but the week-change callback below still runs.
            if (baseWeekView.mParentLayout != null && baseWeekView.mDelegate.itemSelectListener != null) {
                if (baseWeekView.mItems != null && baseWeekView.mItems.size() != 0) {
                    // The returned index is used directly as a position in mItems, so it must lie
                    // within the shown week's items.
                    int weekFromCalendar = CalendarUtil.getDayIndexInWeek(mainCalendar.year, mainCalendar.month, mainCalendar.day, baseWeekView.mDelegate.weekStart);
                    // If this week holds the already selected day, that day's weekday wins over
                    // the reference day's.
                    if (baseWeekView.mItems.contains(baseWeekView.mDelegate.selectedCalendar)) {
                        final Calendar selectedCalendar = baseWeekView.mDelegate.selectedCalendar;
                        weekFromCalendar = CalendarUtil.getDayIndexInWeek(selectedCalendar.year, selectedCalendar.month, selectedCalendar.day, baseWeekView.mDelegate.weekStart);
                    }
                    Calendar weekCalendar = baseWeekView.mItems.get(weekFromCalendar);
                    final CalendarViewDelegate mDelegate = baseWeekView.mDelegate;
                    // Outside select mode 0 the current day is used when it is on this page;
                    // otherwise mCurrentItem is set to -1, so no item is current.
                    if (mDelegate.selectMode != 0) {
                        if (baseWeekView.mItems.contains(mDelegate.currentCalendar)) {
                            weekCalendar = baseWeekView.mDelegate.currentCalendar;
                        } else {
                            baseWeekView.mCurrentItem = -1;
                        }
                    }
                    // A day outside the allowed range is replaced by a day inside it from the same
                    // week.
                    if (!baseWeekView.isInRange(weekCalendar)) {
                        final java.util.Calendar instance = java.util.Calendar.getInstance();
                        final CalendarViewDelegate mDelegate2 = baseWeekView.mDelegate;
                        // java.util.Calendar months are 0-based, hence month - 1; both dates are
                        // set on one instance, so the time of day cancels out in the comparison.
                        instance.set(mDelegate2.year, mDelegate2.month - 1, mDelegate2.day);
                        final long timeInMillis = instance.getTimeInMillis();
                        instance.set(weekCalendar.year, weekCalendar.month - 1, weekCalendar.day);
                        final boolean beforeMinDate = instance.getTimeInMillis() < timeInMillis;
                        // Before the minimum date take the first day in range, otherwise the last one
                        weekFromCalendar = 0;
                        // Scans from index 0. If the day is earlier than the delegate's date, it
                        // stops at the first in-range item; for example, items 0-2 out and 3 in
                        // gives 3. Otherwise it stops just before the first out-of-range item; for
                        // example, items 0-4 in and 5 out gives 4.
                        while (true) {
                            if (weekFromCalendar < baseWeekView.mItems.size()) {
                                final boolean inRange = baseWeekView.isInRange(baseWeekView.mItems.get(weekFromCalendar));
                                if (beforeMinDate && inRange) {
                                    break;
                                }
                                if (!beforeMinDate && !inRange) {
                                    weekFromCalendar--;
                                    break;
                                }
                                weekFromCalendar++;
                            } else {
                                // Running off the end falls back to index 6 for an earlier day and
                                // to 0 otherwise.
                                if (beforeMinDate) {
                                    weekFromCalendar = 6;
                                } else {
                                    weekFromCalendar = 0;
                                }
                                break;
                            }
                        }
                        weekCalendar = baseWeekView.mItems.get(weekFromCalendar);
                    }
                    // Only the day equal to the delegate's selected calendar is marked selected.
                    weekCalendar.selected = weekCalendar.equals(baseWeekView.mDelegate.selectedCalendar);
                    ((CalendarInnerListener) baseWeekView.mDelegate.itemSelectListener).onWeekDateSelected(weekCalendar, false);
                    // The parent layout is told which row of its month this week occupies before
                    // it is refreshed.
                    final int weekRow = CalendarUtil.getWeekRowInMonth(weekCalendar, baseWeekView.mDelegate.weekStart);
                    baseWeekView.mParentLayout.setSelectedWeekRow(weekRow);
                    final CalendarViewDelegate mDelegate1 = baseWeekView.mDelegate;
                    final CalendarView.OnCalendarSelectListener mSelectListener = mDelegate1.selectListener;
                    // The public select callback fires only in select mode 0.
                    if (mSelectListener != null && notifySelect && mDelegate1.selectMode == 0) {
                        mSelectListener.onCalendarSelect(weekCalendar, false);
                    }
                    baseWeekView.mParentLayout.refresh();
                    // In select mode 0 the chosen index becomes the current item, matching the day
                    // just reported.
                    if (baseWeekView.mDelegate.selectMode == 0) {
                        baseWeekView.mCurrentItem = weekFromCalendar;
                    }
                    final CalendarViewDelegate mDelegate3 = baseWeekView.mDelegate;
                    if (!mDelegate3.suppressYearChange) {
                        final Calendar lastSelectedCalendar = mDelegate3.lastSelectedCalendar;
                        // This runs before lastSelectedCalendar is overwritten, so it compares
                        // against the previous selection and reports that selection's year.
                        if (lastSelectedCalendar != null && mainCalendar.year != lastSelectedCalendar.year) {
                            final CalendarView.OnYearChangeListener yearChangeListener = mDelegate3.yearChangeListener;
                            if (yearChangeListener != null) {
                                yearChangeListener.onYearChange(lastSelectedCalendar.year);
                            }
                        }
                    }
                    // Stored last, so the next page change compares against this day.
                    baseWeekView.mDelegate.lastSelectedCalendar = weekCalendar;
                    baseWeekView.invalidate();
                }
            }
            // Fires for every found page, including pages whose day selection was skipped above.
            final CalendarView.OnWeekChangeListener weekChangeListener = weekPager.delegate.weekChangeListener;
            if (weekChangeListener != null) {
                weekChangeListener.onWeekChange(weekPager.getCurrentWeekCalendars());
            }
        }
        // Cleared on the normal path as well, so a flag set during the callbacks does not skip the
        // next page.
        weekPager.skipNextSelection = false;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
