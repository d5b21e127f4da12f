/*
 * Holds a layout's view handles: a DrawerLayout, a CXNavigationBar header, a tab bar LinearLayout
 * with a CXTabLayout, a nested OdCityBinding with its indicator, a header divider and a ViewPager.
 * It also declares two bindable slots, a BaseSeatMapViewModel and a CtaModel. Subclasses implement
 * setViewModel, and getViewModel returns the stored model or null.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel;
import model.CtaModel;

public abstract class SeatMapBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout dlSelectSeatPage;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXNavigationBar headerSelectSeatPage;
    @NonNull
    public final android.widget.LinearLayout llTabBarContainer;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXTabLayout segmentTab;
    /**
     * singleTab is itself a binding, not a View, so its views are reached through its own fields.
     */
    @NonNull
    public final OdCityBinding singleTab;
    @NonNull
    public final android.view.View singleTabIndicator;
    @NonNull
    public final android.view.View vHeaderDivider;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpMmbAncillaryBaggageAllowanceContent;
    /**
     * Only setViewModel implementations write this field, so getViewModel returns null until one
     * has run.
     */
    @Bindable
    protected BaseSeatMapViewModel mViewModel;
    @Bindable
    protected CtaModel mCtaModel;

    /**
     * The eight arguments after the local field count are stored in order in the final fields of
     * the same name, with no null checks.
     */
    public SeatMapBinding3(Object _bindingComponent, View _root, int _localFieldCount, androidx.drawerlayout.widget.DrawerLayout dlSelectSeatPage, com.jallenex.mobile.uicomponent.CXNavigationBar headerSelectSeatPage, android.widget.LinearLayout llTabBarContainer, com.jallenex.mobile.uicomponent.CXTabLayout segmentTab, OdCityBinding singleTab, android.view.View singleTabIndicator, android.view.View vHeaderDivider, androidx.viewpager.widget.ViewPager vpMmbAncillaryBaggageAllowanceContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlSelectSeatPage = dlSelectSeatPage;
        this.headerSelectSeatPage = headerSelectSeatPage;
        this.llTabBarContainer = llTabBarContainer;
        this.segmentTab = segmentTab;
        this.singleTab = singleTab;
        this.singleTabIndicator = singleTabIndicator;
        this.vHeaderDivider = vHeaderDivider;
        this.vpMmbAncillaryBaggageAllowanceContent = vpMmbAncillaryBaggageAllowanceContent;
    }

    public abstract void setViewModel(BaseSeatMapViewModel viewModel);

    @androidx.annotation.Nullable
    public BaseSeatMapViewModel getViewModel() {
        return mViewModel;
    }
}
