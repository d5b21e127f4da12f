/*
 * Abstract binding base for a payment breakdown subtotal row: a LinearLayout container plus amount
 * and title text views, bound to a PaymentBreakdownItem. A concrete subclass passes the three
 * views to the constructor and implements setViewModel, which may receive null.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.PaymentBreakdownItem;

public abstract class PaymentSubTotalBinding extends ViewDataBinding {


    @Bindable
    protected PaymentBreakdownItem mViewModel;

    // views
    @NonNull
    public final android.widget.LinearLayout llNdcPaymentBreakdownSubTotal;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvSubTotalAmount;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvSubTotalTitle;

    /**
     * Views are stored in parameter order: container, amount, title. The two text views share a
     * type, so swapping them compiles but binds the wrong fields.
     */
    public PaymentSubTotalBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llNdcPaymentBreakdownSubTotal
        , com.jallenex.mobile.uicomponent.CustomTextView tvSubTotalAmount
        , com.jallenex.mobile.uicomponent.CustomTextView tvSubTotalTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llNdcPaymentBreakdownSubTotal = llNdcPaymentBreakdownSubTotal;
        this.tvSubTotalAmount = tvSubTotalAmount;
        this.tvSubTotalTitle = tvSubTotalTitle;
    }


    public abstract void setViewModel(@Nullable PaymentBreakdownItem ViewModel);
}
