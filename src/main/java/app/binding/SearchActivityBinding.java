/*
 * Declares the search screen's binding base. It keeps the back button, the search view and the
 * search text view as final fields, plus a mutable activity reference that the generated subclass
 * assigns through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melderio.camera.view.SearchView;
import com.melderio.camera.view.activity.SearchActivity;

public abstract class SearchActivityBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final SearchView progressView;
    public final TextView showBtn;
    /**
     * Null until setActivity runs; the click handlers check for null before calling into it.
     */
    public SearchActivity activity;

    /**
     * Only backButton, progressView (searchView) and showBtn (searchText) are kept.
     */
    public SearchActivityBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backButton
            , SearchView searchView, TextView tex, TextView searchText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.progressView = searchView;
        this.showBtn = searchText;
    }

    public abstract void setActivity(SearchActivity activity);

}
