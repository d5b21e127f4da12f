/*
 * Declares the base binding for the fare rules screen, holding its recycler view, its linear
 * layout and its navigation bar as fixed references. It also holds a bindable view model field
 * that subclasses fill through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.viewmodels.FareRulesViewModel;

import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class ActivityFareRulesPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fareRulesRecyclerView;
    @NonNull
    public final LinearLayout llFareRules;
    @NonNull
    public final CXNavigationBar statusBar;
    /**
     * Subclasses store the model passed to setViewModel in this field.
     */
    @Bindable
    protected FareRulesViewModel mViewModel;

    /**
     * The three view references are set once here and never change afterwards.
     */
    public ActivityFareRulesPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fareRulesRecyclerView, LinearLayout llFareRules, CXNavigationBar statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fareRulesRecyclerView = fareRulesRecyclerView;
        this.llFareRules = llFareRules;
        this.statusBar = statusBar;
    }

    public abstract void setViewModel(FareRulesViewModel viewModel);
}
