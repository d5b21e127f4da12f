/*
 * Card payment form state. It stores the raw card fields and a store-details flag, and it adds
 * non-empty checks for each card field on top of the base consent check. The expiry year is stored
 * as entered and widened only when read. Both clearPaymentInfo and toString keep card data out of
 * long-lived or logged state.
 */
package com.jallenex.mobile.dataModel.payment.summary;

import com.jallenex.mobile.utils.AppUtils;

import payment.PaymentFormCallback;

public class AdyenPaymentFormInput extends PaymentFormInput {
    private String cardNumber;
    private String cardHolderName;
    private String cardExpiryMonth;
    private String cardExpiryYear;
    private String cardSecurityCode;
    /**
     * Not reset by clearPaymentInfo, so the choice survives a clear.
     */
    private boolean isStoreAccountDetail = false;

    public AdyenPaymentFormInput(PaymentFormCallback paymentFormCallback) {
        super(paymentFormCallback);
    }

    public boolean isStoreAccountDetail() {
        return isStoreAccountDetail;
    }

    public void setStoreAccountDetail(boolean storeAccountDetail) {
        isStoreAccountDetail = storeAccountDetail;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(String cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    /**
     * Returns the widened form, so a stored "27" is returned as "2027". validate checks the raw
     * stored field instead, so an empty stored year fails validation even though this getter would
     * return "20".
     */
    public String getCardExpiryYear() {
        return getCardExpiryFullYear(cardExpiryYear);
    }

    public void setCardExpiryYear(String cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    @Override
    public void clearPaymentInfo() {
        this.cardNumber = "";
        this.cardExpiryMonth = "";
        this.cardExpiryYear = "";
        this.cardHolderName = "";
        this.cardSecurityCode = "";
    }

    @Override
    public PaymentFormCallback getPaymentFormCallback() {
        return null;
    }

    @Override
    public void setPaymentFormCallback(PaymentFormCallback paymentFormCallback) {
    }
    /**
     * Prefixes the stored two-digit expiry year with "20".
     */
    private String getCardExpiryFullYear(String expiryYear) {
        return "20" + expiryYear;
    }

    @Override
    public boolean validate() {
        return super.validate()
                && !AppUtils.isNullOrEmpty(cardNumber)
                && !AppUtils.isNullOrEmpty(cardHolderName)
                && !AppUtils.isNullOrEmpty(cardExpiryMonth)
                && !AppUtils.isNullOrEmpty(cardExpiryYear)
                && !AppUtils.isNullOrEmpty(cardSecurityCode);
    }

    @Override
    public String toString() {
        return "AdyenPaymentFormInput{" +
                "paymentFormCallback=null" +
                ", isConsentChecked=" + isConsentChecked +
                ", isStoreAccountDetail=" + isStoreAccountDetail +
                '}';
    }
}
