/*
 * Gives typed access to one row of a payment breakdown, with amount and detail texts, a dotted
 * line, a padding frame and two LinearLayout containers, plus a bindable PaymentBreakdownItem.
 * setViewModel is abstract, so a subclass carries the binding logic.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.PaymentBreakdownItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NdcPaymentChargeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flLastItemPadding;
    @NonNull
    public final LinearLayout lldetailCharge;
    @NonNull
    public final LinearLayout rlNdcPaymentBreakdownCharge;
    @NonNull
    public final CustomTextView tvAmount;
    @NonNull
    public final CustomTextView tvDetails;
    @NonNull
    public final View vDotLine;

    @Bindable
    protected PaymentBreakdownItem mViewModel;

    public abstract void setViewModel(PaymentBreakdownItem viewModel);

    /**
     * Two LinearLayout arguments and two CustomTextView arguments sit side by side; swapping
     * either pair compiles but binds the wrong view.
     */
    public NdcPaymentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flLastItemPadding, LinearLayout lldetailCharge, LinearLayout rlNdcPaymentBreakdownCharge,
            CustomTextView tvAmount, CustomTextView tvDetails, View vDotLine) {
        // The local field count is handed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLastItemPadding = flLastItemPadding;
        this.lldetailCharge = lldetailCharge;
        this.rlNdcPaymentBreakdownCharge = rlNdcPaymentBreakdownCharge;
        this.tvAmount = tvAmount;
        this.tvDetails = tvDetails;
        this.vDotLine = vDotLine;
    }
}
