/*
 * Base state shared by the payment form inputs: a consent flag and default hooks that subclasses
 * override. Subclasses add their own field checks by AND-ing with validate here.
 */
package com.jallenex.mobile.dataModel.payment.summary;

import payment.PaymentFormCallback;

public abstract class PaymentFormInput {
    protected PaymentFormCallback paymentFormCallback;
    /**
     * Starts false, so a new form fails validate until setConsentChecked(true) is called.
     */
    protected boolean isConsentChecked = false;

    public PaymentFormInput(PaymentFormCallback paymentFormCallback) {
    }

    /**
     * Does nothing here; subclasses that hold payment data override it to blank their fields.
     */
    public void clearPaymentInfo() {

    }

    public PaymentFormCallback getPaymentFormCallback() {
        return null;
    }

    public void setPaymentFormCallback(PaymentFormCallback paymentFormCallback) {
    }

    public boolean isConsentChecked(){
        return isConsentChecked;
    }
    public void setConsentChecked(boolean consentChecked) {
        isConsentChecked = consentChecked;
    }

    /**
     * Base rule for every subclass: the form is valid only if consent was checked.
     */
    public boolean validate() {
        return isConsentChecked;
    }

    @Override
    public String toString() {
        return "PaymentFormInput{" +
                "paymentFormCallback=null" +
                ", isConsentChecked=" + isConsentChecked +
                '}';
    }
}
