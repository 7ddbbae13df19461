/*
 * Resolves Android layout resource ids to data binding classes. A static table gives each of
 * sixteen layouts a small index. getDataBinder looks up that index, requires a tag on the root
 * view and picks the binding class whose tag string matches. activity_main, activity_playback and
 * activity_switch_main each also have a landscape binding. Layouts not in the table resolve to
 * null, while a known layout with a missing or unmatched tag throws. collectDependencies returns
 * the base adapters library mapper as the only dependency mapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PlaybackBindingLandImpl;
import app.binding.ChangePwdBindingImpl;
import app.binding.ControlPanelBindingImpl;
import app.binding.ControlPanelLiteBinding;
import app.binding.EquipmentBindingImpl;
import app.binding.EquipmentItemBindingImpl;
import app.binding.InformationBindingImpl;
import app.binding.SwitchLoginBindingImpl;
import app.binding.SearchItemBindingImpl;
import app.binding.LoginBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.SearchActivityBindingImpl;
import app.binding.ServiceInfoBindingImpl;
import app.binding.SetFragmentBindingImpl;
import app.binding.SettingBindingImpl;
import app.binding.SwitchMainBindingImpl;
import app.binding.SwitchMainBindingLandImpl;
import app.binding.VideoPlaybackBinding;
import app.binding.WelcomeBindingImpl;

import com.melderio.camera.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so indexes start at 1 and a result of 0
     * means the layout is unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Each layout resource id maps to the case number used below; for example,
        // R.layout.activity_main maps to 7.
        layoutIds.put(R.layout.activity_change, 1);
        layoutIds.put(R.layout.activity_data, 2);
        layoutIds.put(R.layout.activity_else, 3);
        layoutIds.put(R.layout.activity_equipment, 4);
        layoutIds.put(R.layout.activity_information, 5);
        layoutIds.put(R.layout.activity_login, 6);
        layoutIds.put(R.layout.activity_main, 7);
        layoutIds.put(R.layout.activity_playback, 8);
        layoutIds.put(R.layout.activity_search, 9);
        layoutIds.put(R.layout.activity_set, 10);
        layoutIds.put(R.layout.activity_set_pwd, 11);
        layoutIds.put(R.layout.activity_switch_login, 12);
        layoutIds.put(R.layout.activity_switch_main, 13);
        layoutIds.put(R.layout.activity_welcome, 14);
        layoutIds.put(R.layout.item_search, 15);
        layoutIds.put(R.layout.layout_equip, 16);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        // An id missing from the table gives 0, which skips straight to the null return.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every known layout is told apart by its root tag, so an untagged view is rejected
            // before the switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Tags have the form "layout/<name>_0", or "layout-land/<name>_0" for landscape.
            // Several binding class names differ from their layout names, so the case body decides
            // the mapping, not the names.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/activity_change_0".equals(tag)) {
                        return new SettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_data_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_data is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_else_0".equals(tag)) {
                        return new ServiceInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_else is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_equipment_0".equals(tag)) {
                        return new EquipmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_equipment is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_information_0".equals(tag)) {
                        return new InformationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // activity_main has portrait and landscape bindings; the two tag strings differ,
                // so the order of the checks does not change the result.
                case  7: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ControlPanelBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/activity_main_0".equals(tag)) {
                        return new ControlPanelLiteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_playback_0".equals(tag)) {
                        return new VideoPlaybackBinding(bindingComponent, view);
                    }
                    if ("layout-land/activity_playback_0".equals(tag)) {
                        return new PlaybackBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_playback is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_set_0".equals(tag)) {
                        return new SetFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_set_pwd_0".equals(tag)) {
                        return new ChangePwdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_switch_login_0".equals(tag)) {
                        return new SwitchLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_login is invalid. Received: " + tag);
                }
                // Here the landscape tag is tested first; since the strings never overlap, either
                // order gives the same binding.
                case  13: {
                    if ("layout-land/activity_switch_main_0".equals(tag)) {
                        return new SwitchMainBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/activity_switch_main_0".equals(tag)) {
                        return new SwitchMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_main is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_search_0".equals(tag)) {
                        return new SearchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/layout_equip_0".equals(tag)) {
                        return new EquipmentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_equip is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the table, because each of the sixteen indexes has
        // a case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // A null or empty array returns null without touching the table.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and this method returns null for every input
            // that does not throw.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
