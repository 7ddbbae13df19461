/*
 * Wires the search screen's back button and search text to a SearchActivity through index-based
 * click listeners. mapBindings fills six slots: slots 0 to 2 are the root, back button and search
 * text, whose tags the constructor clears, and slots 3 to 5 come from VIEW_IDS. The constructor
 * builds one IndexedClickListener per action and sets dirty bit 0x2, so the first executeBindings
 * attaches both listeners. A click reaches onItemClick, which reads the activity field at that
 * moment. setActivity, or setVariable with id 7, only updates that field and sets bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;
import com.melderio.camera.view.SearchView;
import com.melderio.camera.view.activity.SearchActivity;

import app.listener.IndexedClickListener;

public class SearchActivityBindingImpl extends SearchActivityBinding implements IndexedClickListener.ClickCallback {

    /**
     * Numbering starts at 3 because slots 0 to 2 are already taken by the root, the back button
     * and the search text.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.my_search, 3);
        VIEW_IDS.put(R.id.tex_title, 4);
        VIEW_IDS.put(R.id.tex, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Each listener is built once and reused; its index is what onItemClick switches on (search 2,
     * finish 1).
     */
    public final android.view.View.OnClickListener searchListener;
    public final android.view.View.OnClickListener finishListener;

    public long mDirtyFlags = -1L;

    public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEW_IDS));
    }

    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SearchView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
        // Clears the tags of the three views taken from slots 0 to 2, which are not listed in
        // VIEW_IDS.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showBtn.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These indexes must match the cases in onItemClick, or a click falls through the switch
        // and does nothing.
        searchListener = new IndexedClickListener(this, 2);
        finishListener = new IndexedClickListener(this, 1);
        synchronized (this) {
                // Bit 0x2 is set only here, so listener setup happens once, on the first
                // executeBindings pass.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1 calls finishActivity and index 2 calls startSearch on the current activity. A
        // null activity makes the click a no-op, and any other index is ignored.
        switch (index) {
            case 1: {
                SearchActivity activity = this.activity;
                boolean activityFinishActivity = false;
                if ((activity) != (null)) {
                    activityFinishActivity = true;
                }
                if (activityFinishActivity) {
                    activity.finishActivity();
                }
                break;
            }
            case 2: {
                SearchActivity activity = this.activity;
                boolean activityStartSearch = false;
                if ((activity) != (null)) {
                    activityStartSearch = true;
                }
                if (activityStartSearch) {
                    activity.startSearch();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setActivity that races with this pass
        // is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the first pass attaches both listeners. A later
        // setActivity leaves 0x1, and 0x1 & 0x2 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(finishListener);
            this.showBtn.setOnClickListener(searchListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; any other id returns false. A value of another type fails the cast
        // with a ClassCastException.
        if (7 == variableId) {
            setActivity((SearchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SearchActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x1 marks the change, but executeBindings does nothing for it, because the
            // listeners read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 7 that setVariable matches.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
