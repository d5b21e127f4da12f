/*
 * Abstract binding base for a payment confirmation row made of one text line and one tick image.
 * It carries an ObservableBoolean masking flag and a message string as bindable variables. The
 * constructor stores both views, no setters are declared here, and getMessage reads mMessage back.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class BookingConfirmPaymentBinding extends ViewDataBinding {


    /**
     * ObservableBoolean, so a change to the wrapped value can be observed without replacing this
     * field.
     */
    @Bindable
    protected ObservableBoolean mIsMaskingMessage;
    @Bindable
    protected String mMessage;

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvItemBookingConfirmationPaymentConfirmLine1;
    @NonNull
    public final android.widget.ImageView ivItemBookingConfirmationPaymentConfirmTick1;

    public BookingConfirmPaymentBinding(Object bindingComponent, View root, int localFieldCount
        , com.jallenex.mobile.uicomponent.CustomTextView ctvItemBookingConfirmationPaymentConfirmLine1
        , android.widget.ImageView ivItemBookingConfirmationPaymentConfirmTick1
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ctvItemBookingConfirmationPaymentConfirmLine1 = ctvItemBookingConfirmationPaymentConfirmLine1;
        this.ivItemBookingConfirmationPaymentConfirmTick1 = ivItemBookingConfirmationPaymentConfirmTick1;
    }

    /**
     * Plain read of the field, with no rebind triggered.
     */
    public String getMessage() {
        return mMessage;
    }
}
