/*
 * Holds the views of a collapsing header: an app bar, its collapsing toolbar layout, and three
 * text views for the title, last update and ctvPnr. It also has one bindable
 * DisruptionHeaderViewModel slot. A subclass supplies the views through the constructor and
 * implements setViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FlightRearrangeHeaderBinding
        extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CustomTextView ctHeaderTitle;

    @NonNull
    public final CustomTextView ctvLastUpdate;

    @NonNull
    public final CustomTextView ctvPnr;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Protected so the implementing subclass can read it when binding. No getter is declared here.
     */
    @Bindable
    protected DisruptionHeaderViewModel mHeaderViewModel;

    /**
     * localFieldCount goes to ViewDataBinding. The five views are stored as passed and cannot be
     * reassigned, being final.
     */
    public FlightRearrangeHeaderBinding(Object obj, View view, int localFieldCount, AppBarLayout appBar,
                                           CustomTextView ctHeaderTitle, CustomTextView ctvLastUpdate,
                                           CustomTextView ctvPnr,
                                           CollapsingToolbarLayout toolbarLayout) {
        super(obj, view, localFieldCount);
        this.appBar = appBar;
        this.ctHeaderTitle = ctHeaderTitle;
        this.ctvLastUpdate = ctvLastUpdate;
        this.ctvPnr = ctvPnr;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(DisruptionHeaderViewModel viewModel);
}
