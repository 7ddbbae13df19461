/*
 * Forwards a tap on a search result row to the SearchAdapter's clickListener, with the position
 * captured at bind time.
 */
package app.adapter;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final int position;

    public SearchClickListener(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no clickListener is set.
        if (adapter.clickListener != null)
            adapter.clickListener.onClick(position);
    }
}
