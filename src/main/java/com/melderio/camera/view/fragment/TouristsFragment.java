/*
 * Shows a control panel inflated from the activity_main layout and reports its orientation to
 * SwitchMainActivity's handler when the view is created. The activity given to the one-argument
 * constructor is kept in a static field, and a static broadcast receiver finishes that activity
 * when a broadcast arrives. The view's binding is also published through a static field.
 */
package com.melderio.camera.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ControlPanelBinding;

import com.melderio.camera.R;
import com.melderio.camera.view.activity.SwitchMainActivity;

public class TouristsFragment extends Fragment {

    public TouristsFragment(SwitchMainActivity switchMainActivity) {
        // Static, so the receiver, which has no link to a fragment instance, can reach the
        // activity.
        TouristsFragment.switchMainActivity = switchMainActivity;
    }

    /**
     * For the fragment manager, which rebuilds a restored fragment through this constructor; the
     * activity then shows a new one made with its parameters. The static field stays as it is.
     */
    public TouristsFragment() {
    }

    public static SwitchMainActivity switchMainActivity;

    public static class TouristsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Throws and is caught here when no activity has been stored yet, leaving only a
                // printed trace.
                switchMainActivity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Replaced on each onCreateView, so it refers to the most recently created view.
     */
    public static ControlPanelBinding activityDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityDataBinding = DataBindingUtil.inflate(inflater, R.layout.activity_main, container, false);
        View view = activityDataBinding.getRoot();

        // tell the main activity the current orientation
        Message msg = Message.obtain();
        msg.what = SwitchMainActivity.VIEW_CHANGE_END;
        // The handler receives a boxed Boolean, true for portrait.
        msg.obj = isPortrait();
        SwitchMainActivity.handler.sendMessage(msg);

        return view;
    }
}
