/*
 * Gives typed, non-null access to the views of a baggage allowance order review screen: a payment
 * call-to-action, a drawer, a navigation bar, a tab bar container, segment tabs, dividers and a
 * view pager. The multiple-line tab bar is held as its own nested binding rather than as a plain
 * view. A subclass supplies setViewModel, which stores the BaggageAllowanceViewModel that the
 * layout reads, and getViewModel returns whatever was last stored, or null before that.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel;
import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CXTabLayout;

public abstract class AncillaryOrderReviewBinding extends ViewDataBinding {
    @NonNull
    public final CXPaymentCTA cxPaymentCTA;

    @NonNull
    public final DrawerLayout dlMmbAncillaryOrderReview;

    @NonNull
    public final CXNavigationBar headerMmbAncillaryOrderReview;

    @NonNull
    public final LinearLayout llTabBarContainer;

    /**
     * This is a nested binding for an included layout, so its views are reached through this
     * object and not through fields of this class.
     */
    @NonNull
    public final LayoutMultipleLineTabBarBinding multipleLineTab;

    @NonNull
    public final CXTabLayout segmentTab;

    @NonNull
    public final View singleTabIndicator;

    @NonNull
    public final View vCtaDivider;

    @NonNull
    public final View vHeaderDivider;

    @NonNull
    public final ViewPager vpMmbAncillaryBaggageAllowanceContent;

    @Bindable
    protected BaggageAllowanceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it must track for change
     * listening. Each view argument is stored as given in a final field, so no view reference can
     * be replaced after construction.
     */
    public AncillaryOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CXPaymentCTA cxPaymentCTA, DrawerLayout dlMmbAncillaryOrderReview,
            CXNavigationBar headerMmbAncillaryOrderReview, LinearLayout llTabBarContainer,
            LayoutMultipleLineTabBarBinding multipleLineTab, CXTabLayout segmentTab, View singleTabIndicator, View vCtaDivider,
            View vHeaderDivider, ViewPager vpMmbAncillaryBaggageAllowanceContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxPaymentCTA = cxPaymentCTA;
        this.dlMmbAncillaryOrderReview = dlMmbAncillaryOrderReview;
        this.headerMmbAncillaryOrderReview = headerMmbAncillaryOrderReview;
        this.llTabBarContainer = llTabBarContainer;
        this.multipleLineTab = multipleLineTab;
        this.segmentTab = segmentTab;
        this.singleTabIndicator = singleTabIndicator;
        this.vCtaDivider = vCtaDivider;
        this.vHeaderDivider = vHeaderDivider;
        this.vpMmbAncillaryBaggageAllowanceContent = vpMmbAncillaryBaggageAllowanceContent;
    }

    public abstract void setViewModel(BaggageAllowanceViewModel viewModel);

    @androidx.annotation.Nullable
    public BaggageAllowanceViewModel getViewModel() {
        return mViewModel;
    }
}
