/*
 * Alipay form state that needs a chosen payment method on top of the base consent check.
 */
package com.jallenex.mobile.dataModel.payment.summary;

import com.jallenex.mobile.utils.AppUtils;

import payment.PaymentFormCallback;

public class AlipayPaymentFormInput extends PaymentFormInput {
    private String alipayPaymentMethod;

    public AlipayPaymentFormInput(PaymentFormCallback paymentFormCallback) {
        super(paymentFormCallback);
    }

    public void setAlipayPaymentMethod(String alipayPaymentMethod) {
        this.alipayPaymentMethod = alipayPaymentMethod;
    }

    @Override
    public boolean validate() {
        return super.validate()
                && !AppUtils.isNullOrEmpty(alipayPaymentMethod);
    }

    @Override
    public String toString() {
        return super.toString() +
                "AlipayPaymentFormInput{" +
                "alipayPaymentMethod='" + alipayPaymentMethod + '\'' +
                '}';
    }


}
