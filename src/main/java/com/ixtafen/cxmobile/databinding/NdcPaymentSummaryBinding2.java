/*
 * Abstract binding that builds a payment summary out of nested bindings: a header, two charge
 * items, a surcharge, a tax-breakdown expand button, a promotion-tag container and a total item.
 * It holds an NdcPriceViewModel in the bindable mViewModel, and a concrete subclass receives that
 * model through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;

public abstract class NdcPaymentSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final ChargeItemBinding airTransportationCharges;

    @NonNull
    public final ComposeContainerBinding ndcPaymentPromotionTag;

    @NonNull
    public final NdcPaymentSummaryHeaderBinding ndcPaymentSummaryHeader;

    @NonNull
    public final NdcPaymentTotalItemBinding ndcPaymentTotalItem;

    @NonNull
    public final ChargeItemBinding otherChargesAndFee;

    @NonNull
    public final SurchargeBinding surcharge;

    @NonNull
    public final TaxBreakdownExpandButtonBinding taxBreakdownExpandButtonTitle;

    @Bindable
    protected NdcPriceViewModel mViewModel;

    public NdcPaymentSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                        ChargeItemBinding airTransportationCharges, ComposeContainerBinding ndcPaymentPromotionTag,
                                        NdcPaymentSummaryHeaderBinding ndcPaymentSummaryHeader, NdcPaymentTotalItemBinding ndcPaymentTotalItem,
                                        ChargeItemBinding otherChargesAndFee, SurchargeBinding surcharge,
                                        TaxBreakdownExpandButtonBinding taxBreakdownExpandButtonTitle) {
        // Both ChargeItemBinding parameters share a type, so passing them in swapped order would
        // still compile but would put air-transport charges in otherChargesAndFee.
        super(_bindingComponent, _root, _localFieldCount);
        this.airTransportationCharges = airTransportationCharges;
        this.ndcPaymentPromotionTag = ndcPaymentPromotionTag;
        this.ndcPaymentSummaryHeader = ndcPaymentSummaryHeader;
        this.ndcPaymentTotalItem = ndcPaymentTotalItem;
        this.otherChargesAndFee = otherChargesAndFee;
        this.surcharge = surcharge;
        this.taxBreakdownExpandButtonTitle = taxBreakdownExpandButtonTitle;
    }

    public abstract void setViewModel( @Nullable NdcPriceViewModel vm);
}
