/*
 * Forwards a tap on a LunXunAdapter row to the adapter's clickListener as onClick(position), using
 * the position captured when the row was last bound.
 */
package app.adapter;

import android.view.View;

public class LunXunClickListener implements View.OnClickListener {
    public final LunXunAdapter adapter;
    public final int position;

    public LunXunClickListener(LunXunAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // clickListener must be non-null before the first click.
        adapter.clickListener.onClick(position);
    }
}
