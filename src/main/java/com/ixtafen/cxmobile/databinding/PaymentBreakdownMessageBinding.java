/*
 * Abstract data-binding base for a single payment breakdown message, holding one text view and a
 * bindable MessageItem. The binding itself is left to a subclass's setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.MessageItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentBreakdownMessageBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvPaymentBreakdownMessage;
    @Bindable
    protected MessageItem mViewModel;

    public PaymentBreakdownMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvPaymentBreakdownMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvPaymentBreakdownMessage = ctvPaymentBreakdownMessage;
    }

    /**
     * The only abstract member; a concrete subclass stores the MessageItem and shows it in
     * ctvPaymentBreakdownMessage.
     */
    public abstract void setViewModel(MessageItem viewModel);
}
