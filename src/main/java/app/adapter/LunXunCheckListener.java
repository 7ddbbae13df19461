package app.adapter;

import android.widget.CompoundButton;

/**
 * Carries the row position fixed at bind time, together with the new checked state.
 */
public class LunXunCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LunXunAdapter adapter;
    public final int position;

    public LunXunCheckListener(LunXunAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // clickListener must be non-null before the first change, since it is called directly.
        adapter.clickListener.onClick(position, isChecked);
    }
}
