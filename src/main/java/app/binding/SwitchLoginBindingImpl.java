/*
 * Binds the switch-login screen: it finds the screen's views once, attaches one click listener to
 * each of four of them, and sends every click back to the SwitchLoginActivity set as its variable.
 * mDirtyFlags is shared between the setters and executeBindings under this object's lock: setters
 * set bits and request a rebind, and executeBindings takes and clears the bits before it touches
 * any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.SwitchLoginActivity;

public class SwitchLoginBindingImpl extends SwitchLoginBinding implements IndexedClickListener.ClickCallback {

    /**
     * Gives ids to views that have no binding expression, placing them at indexes 5 and 6 of the
     * bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin, 5);
        sViewsWithIds.put(R.id.che_agreement, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mListenerExit;
    @Nullable
    public final View.OnClickListener mListenerLanSearch;
    @Nullable
    public final View.OnClickListener mListenerNewEquip;
    @Nullable
    public final View.OnClickListener mListenerTexAgreement;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means the listeners must be attached.
     */
    public long mDirtyFlags = -1L;

    public SwitchLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout, slots 1 to 4 are the tagged views, and slots 5
        // and 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private SwitchLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so no field-change callbacks are registered.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[2]
        );
        // The layout's binding tags were only needed to locate the views in mapBindings, so they
        // are cleared here.
        this.imgExit.setTag(null);
        this.lanSearchButton.setTag(null);
        this.newEquip.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.texAgreement.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mListenerExit = new IndexedClickListener(this, 1);
        // The index is the case that onItemClick switches on: 1 exits, 2 opens the agreement, 3
        // adds new equipment, and 4 starts a LAN search.
        mListenerLanSearch = new IndexedClickListener(this, 4);
        mListenerNewEquip = new IndexedClickListener(this, 3);
        mListenerTexAgreement = new IndexedClickListener(this, 2);
        // mark the listener bindings dirty and schedule a rebind
        synchronized (this) {
            // Only the listener bit is set, so the first executeBindings attaches the listeners;
            // the activity bit is added later by setActivity.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                SwitchLoginActivity activity = mActivity;

                // mActivity is read into a local variable once, so the null check and the call use
                // the same reference; a click with no activity set does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                SwitchLoginActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // The agreement text passes 3 to startNextActivity.
                    activity.startNextActivity(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                SwitchLoginActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // New equipment passes 1 to startNextActivity.
                    activity.startNextActivity(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                SwitchLoginActivity activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // LAN search passes 2 to startNextActivity.
                    activity.startNextActivity(2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A change to the activity alone needs no work on the views, because each listener reads
        // mActivity at the moment of the click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgExit.setOnClickListener(mListenerExit);
            this.lanSearchButton.setOnClickListener(mListenerLanSearch);
            this.newEquip.setOnClickListener(mListenerNewEquip);
            this.texAgreement.setOnClickListener(mListenerTexAgreement);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of the activity
        if (10 == variableId) {
            setActivity((SwitchLoginActivity) variable);
        }
        else {
            // Any other variable id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SwitchLoginActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Marks the activity as changed, so hasPendingBindings returns true until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
