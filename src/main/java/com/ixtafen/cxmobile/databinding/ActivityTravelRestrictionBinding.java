/*
 * Gives typed access to the navigation bar and the RecyclerView of the travel-restriction screen,
 * and carries the TravelBannerViewModel that the layout binds to. The constructor stores the views
 * once. The model arrives later through setViewModel, which a subclass implements.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.viewmodel.TravelBannerViewModel;

import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class ActivityTravelRestrictionBinding extends ViewDataBinding {

    @NonNull
    public final CXNavigationBar layoutMmbNavBar;
    @NonNull
    public final RecyclerView rvTravelNotice;
    @Bindable
    protected TravelBannerViewModel mViewModel;

    public ActivityTravelRestrictionBinding(Object _bindingComponent, View _root, int _localFieldCount, CXNavigationBar layoutMmbNavBar, RecyclerView rvTravelNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMmbNavBar = layoutMmbNavBar;
        this.rvTravelNotice = rvTravelNotice;
    }

    /**
     * Accepts null, so the layout must cope with an absent model.
     */
    public abstract void setViewModel(@Nullable TravelBannerViewModel viewModel);
}
