/*
 * Base for the search tabs: refresh() is an empty hook that each tab overrides to recompute its
 * state, called on page selection and connectivity changes.
 */
package com.jallenex.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment;

public class FlightStatusSearchTabFragment extends TLBaseFragment {
    public void refresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate runs, so the base class sees tagging turned off during its
        // own setup.
        this.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
