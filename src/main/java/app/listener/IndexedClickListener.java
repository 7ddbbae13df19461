/*
 * Binds a fixed item position to a view click, so one ClickCallback can serve many rows and still
 * learn which row and view were clicked.
 */
package app.listener;

import android.view.View;

/**
 * 带下标的点击事件侦听器
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
