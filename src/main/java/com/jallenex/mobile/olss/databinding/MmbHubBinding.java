/*
 * Abstract data-binding base for the hub screen layout. It holds the drawer, container and
 * navigation views, plus a footer that is itself a binding for an included layout. Its one
 * bindable variable, of type MmbHubCartIconBinding, is kept in mViewModel. The constructor runs
 * ViewDataBinding setup and then stores the five views. setViewModel belongs to a subclass, and
 * getViewModel returns the field, which is null until assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubCartIconBinding;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class MmbHubBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flFragmentContainer;
    /**
     * A nested binding object rather than a plain view, so the footer's own variables and views
     * are reached through it.
     */
    @NonNull
    public final RemarkBarErrorBinding footer;
    @NonNull
    public final CXNavigationBar layoutMmbNavBar;
    @NonNull
    public final DrawerLayout mmbHubDrawerLayout;
    @NonNull
    public final RelativeLayout mmbRelativeLayout;
    @Bindable
    protected MmbHubCartIconBinding mViewModel;

    public MmbHubBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFragmentContainer, RemarkBarErrorBinding footer, CXNavigationBar layoutMmbNavBar, DrawerLayout mmbHubDrawerLayout, RelativeLayout mmbRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFragmentContainer = flFragmentContainer;
        this.footer = footer;
        this.layoutMmbNavBar = layoutMmbNavBar;
        this.mmbHubDrawerLayout = mmbHubDrawerLayout;
        this.mmbRelativeLayout = mmbRelativeLayout;
    }

    public abstract void setViewModel(MmbHubCartIconBinding viewModel);

    @androidx.annotation.Nullable
    public MmbHubCartIconBinding getViewModel() {
        return mViewModel;
    }

}
