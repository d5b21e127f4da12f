package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryOrderReviewViewModel;
import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

/**
 * Base of the binding of activity_mmb_ancillary_order_review (MmbAncillaryOrderReviewBinding): the
 * views that the screen reads and the bound order review view model.
 */
public abstract class ActivityMmbAncillaryOrderReviewBinding extends ViewDataBinding {

    @NonNull
    public final CXPaymentCTA cxPaymentCTA;

    @NonNull
    public final DrawerLayout dlMmbAncillaryOrderReview;

    @NonNull
    public final CXNavigationBar headerMmbAncillaryOrderReview;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvMmbAncillaryOrderReviewContent;

    @NonNull
    public final View vCtaDivider;

    @NonNull
    public final View vHeaderDivider;

    @Bindable
    protected AncillaryOrderReviewViewModel mViewModel;

    protected ActivityMmbAncillaryOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CXPaymentCTA cxPaymentCTA, DrawerLayout dlMmbAncillaryOrderReview,
            CXNavigationBar headerMmbAncillaryOrderReview, LinearLayout llEmpty,
            RecyclerView rvMmbAncillaryOrderReviewContent, View vCtaDivider, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxPaymentCTA = cxPaymentCTA;
        this.dlMmbAncillaryOrderReview = dlMmbAncillaryOrderReview;
        this.headerMmbAncillaryOrderReview = headerMmbAncillaryOrderReview;
        this.llEmpty = llEmpty;
        this.rvMmbAncillaryOrderReviewContent = rvMmbAncillaryOrderReviewContent;
        this.vCtaDivider = vCtaDivider;
        this.vHeaderDivider = vHeaderDivider;
    }

    public abstract void setViewModel(@Nullable AncillaryOrderReviewViewModel viewModel);

    @Nullable
    public AncillaryOrderReviewViewModel getViewModel() {
        return mViewModel;
    }
}
