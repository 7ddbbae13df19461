/*
 * Inflates the fragment_guide_one layout as this fragment's view, without attaching it to the
 * container so the fragment manager can attach it; the fragment keeps no state and adds no
 * listeners.
 */
package com.melderio.camera.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melderio.camera.R;

public class GuideFragmentOne extends Fragment {
    public GuideFragmentOne() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_one, container, false);
        return view;
    }







}
