/*
 * Exposes an on-hold message text and a CustomTextView named btnCompletePayment, together with the
 * MmbHubPaymentViewModel bound to the layout. A subclass implements setViewModel to keep the model
 * and schedule a rebind, and getViewModel returns it, or null before any set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPaymentViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentHoldBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnCompletePayment;

    @NonNull
    public final CustomTextView tvOnHoldMessage;

    @Bindable
    protected MmbHubPaymentViewModel mViewModel;

    public PaymentHoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView btnCompletePayment, CustomTextView tvOnHoldMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompletePayment = btnCompletePayment;
        this.tvOnHoldMessage = tvOnHoldMessage;
    }

    public abstract void setViewModel(MmbHubPaymentViewModel viewModel);

    @androidx.annotation.Nullable
    public MmbHubPaymentViewModel getViewModel() {
        return mViewModel;
    }
}
