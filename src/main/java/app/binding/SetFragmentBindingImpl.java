/*
 * Connects the five settings frames to SetFragment.startNextActivity, each frame with its own
 * fixed pair of arguments. mapBindings fills ten slots: slots 0 to 5 are the root and the five
 * frames, whose tags the constructor clears, and slots 6 to 9 come from VIEW_IDS. Each frame gets
 * an IndexedClickListener whose index selects a case in onItemClick, and the constructor's dirty
 * bit 0x2 makes the first executeBindings attach them. setFragment, or setVariable with id 8, only
 * swaps the fragment that is read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melderio.camera.R;
import com.melderio.camera.view.fragment.SetFragment;

import app.listener.IndexedClickListener;

public class SetFragmentBindingImpl extends SetFragmentBinding implements IndexedClickListener.ClickCallback {

    /**
     * Holds the three title texts and the switch, in slots 6 to 9 after the six slots cleared in
     * the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tex_image_configuration, 6);
        VIEW_IDS.put(R.id.tex_video_configuration, 7);
        VIEW_IDS.put(R.id.tex_senior_configuration, 8);
        VIEW_IDS.put(R.id.switch_kbj, 9);
    }

    /**
     * Index per listener: image 1, video 2, senior 3, tertiary 4, secondary 5. onItemClick turns
     * each index into an argument pair.
     */
    public final android.view.View.OnClickListener secondaryListener;
    public final android.view.View.OnClickListener seniorListener;
    public final android.view.View.OnClickListener tertiaryListener;
    public final android.view.View.OnClickListener imageListener;
    public final android.view.View.OnClickListener videoListener;

    public long mDirtyFlags = -1L;

    public SetFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, VIEW_IDS));
    }

    private SetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the base constructor's parameter order, slot 5 ends up in secondaryConfigLayout
        // and slot 4 in tertiaryConfigLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (Switch) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]);
        this.imageConfigLayout.setTag(null);
        this.seniorConfigLayout.setTag(null);
        this.videoConfigLayout.setTag(null);
        this.secondaryConfigLayout.setTag(null);
        this.tertiaryConfigLayout.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Changing an index here changes which startNextActivity pair that frame sends.
        secondaryListener = new IndexedClickListener(this, 5);
        seniorListener = new IndexedClickListener(this, 3);
        tertiaryListener = new IndexedClickListener(this, 4);
        imageListener = new IndexedClickListener(this, 1);
        videoListener = new IndexedClickListener(this, 2);
        synchronized (this) {
                // Bit 0x2 is set only here, so the five listeners are attached once, on the first
                // executeBindings pass.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Traced mapping: imageConfigLayout sends (1, 1), videoConfigLayout (1, 2),
        // seniorConfigLayout (1, 3), tertiaryConfigLayout (2, 1) and secondaryConfigLayout (2, 2).
        // With no fragment set the click does nothing, and any other index is ignored.
        switch (index) {
            case 1: {
                SetFragment fragment = this.fragment;
                boolean fragmentStartNextActivity = false;
                if ((fragment) != (null)) {
                    fragmentStartNextActivity = true;
                }
                if (fragmentStartNextActivity) {
                    fragment.startNextActivity(1, 1);
                }
                break;
            }
            case 2: {
                SetFragment fragment = this.fragment;
                boolean fragmentStartNextActivity = false;
                if ((fragment) != (null)) {
                    fragmentStartNextActivity = true;
                }
                if (fragmentStartNextActivity) {
                    fragment.startNextActivity(1, 2);
                }
                break;
            }
            case 3: {
                SetFragment fragment = this.fragment;
                boolean fragmentStartNextActivity = false;
                if ((fragment) != (null)) {
                    fragmentStartNextActivity = true;
                }
                if (fragmentStartNextActivity) {
                    fragment.startNextActivity(1, 3);
                }
                break;
            }
            case 4: {
                SetFragment fragment = this.fragment;
                boolean fragmentStartNextActivity = false;
                if ((fragment) != (null)) {
                    fragmentStartNextActivity = true;
                }
                if (fragmentStartNextActivity) {
                    fragment.startNextActivity(2, 1);
                }
                break;
            }
            case 5: {
                SetFragment fragment = this.fragment;
                boolean fragmentStartNextActivity = false;
                if ((fragment) != (null)) {
                    fragmentStartNextActivity = true;
                }
                if (fragmentStartNextActivity) {
                    fragment.startNextActivity(2, 2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setFragment that races with this pass
        // survives to the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listeners are attached. A later setFragment
        // sets only 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageConfigLayout.setOnClickListener(imageListener);
            this.seniorConfigLayout.setOnClickListener(seniorListener);
            this.videoConfigLayout.setOnClickListener(videoListener);
            this.secondaryConfigLayout.setOnClickListener(secondaryListener);
            this.tertiaryConfigLayout.setOnClickListener(tertiaryListener);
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
        // Only id 8 is handled; other ids return false, and a value that is not a SetFragment
        // fails the cast.
        if (8 == variableId) {
            setFragment((SetFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(SetFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 has no matching work in executeBindings, because the listeners read the
            // fragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 8 that setVariable matches.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
