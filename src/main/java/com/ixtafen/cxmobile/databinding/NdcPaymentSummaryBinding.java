/*
 * Base for a payment summary binding built on a DrawerLayout. It holds a payment CTA, a navigation
 * bar, a RecyclerView for the content, and two divider views, all passed in by a concrete
 * subclass. One PaymentViewModel variable is bound: it is set through the abstract setter and read
 * back through getViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class NdcPaymentSummaryBinding extends ViewDataBinding {

    @NonNull
    public final CXPaymentCTA cxPaymentCTA;

    @NonNull
    public final DrawerLayout dlNdcPaymentSummary;

    @NonNull
    public final CXNavigationBar headerNdcPaymentSummary;

    @NonNull
    public final RecyclerView rvNdcPaymentSummaryContent;

    @NonNull
    public final View vCtaDivider;

    @NonNull
    public final View vHeaderDivider;

    /**
     * The superclass call comes first, then each view is stored exactly as passed. Nothing is
     * reordered or checked.
     */
    public NdcPaymentSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , CXPaymentCTA cxPaymentCTA, DrawerLayout dlNdcPaymentSummary, CXNavigationBar headerNdcPaymentSummary
        , RecyclerView rvNdcPaymentSummaryContent, View vCtaDivider, View vHeaderDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cxPaymentCTA = cxPaymentCTA;
        this.dlNdcPaymentSummary = dlNdcPaymentSummary;
        this.headerNdcPaymentSummary = headerNdcPaymentSummary;
        this.rvNdcPaymentSummaryContent = rvNdcPaymentSummaryContent;
        this.vCtaDivider = vCtaDivider;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * The subclass implements this. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.activity.PaymentViewModel viewModel);

    @Bindable
    protected com.jallenex.mobile.module.ndcBooking.viewModel.activity.PaymentViewModel mViewModel;

    /**
     * Returns the stored model, which is null until the setter has stored one.
     */
    public com.jallenex.mobile.module.ndcBooking.viewModel.activity.PaymentViewModel getViewModel() {
        return mViewModel;
    }
}
