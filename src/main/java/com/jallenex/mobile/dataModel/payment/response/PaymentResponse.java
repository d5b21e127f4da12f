/*
 * Serializable model of a payment result. It combines the card and status details, an optional
 * failure message and contact phones, and a supplier confirmation with nested frequent-flyer
 * results. The provider is the only private field. isFirstPaxffpSaved reads through the
 * confirmation without the caller having to check each link.
 */
package com.jallenex.mobile.dataModel.payment.response;

import com.jallenex.mobile.manager.PaymentSessionManager;

import java.io.Serializable;

public class PaymentResponse implements Serializable {
    /**
     * Starts as UNKNOWN rather than null, so getPaymentProvider never returns null unless null is
     * passed to the setter.
     */
    private PaymentSessionManager.PaymentProvider paymentProvider = PaymentSessionManager.PaymentProvider.UNKNOWN;

    public String issuerCountry;
    public String responseCode;
    public String testingMode;
    public FailureMessage failureMessage;
    public ContactPhone contactPhone;
    public String paymentReference;
    public String status;
    public String pointOfSales;
    public String pointOfSalesCountry;
    public String amount;
    public String currencyCode;
    public String cardHolderName;
    public String expiryYear;
    public String expiryMonth;
    public String maskedCardNo;
    public String paymentResultUrl;
    public String riskLevel;
    public String authorizationCode;
    public String liabilityShift;
    public String pccStatus;
    public String paymentStatus;
    public String continuePaymentHtml;
    public SupplierConfirmation supplierConfirmation;

    public PaymentSessionManager.PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(PaymentSessionManager.PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    /**
     * Walks supplierConfirmation, then ffpResult. If either is absent, it answers false instead of
     * throwing, so a response without a confirmation reads as not saved.
     */
    public boolean isFirstPaxffpSaved() {
        if (supplierConfirmation != null
                && supplierConfirmation.ffpResult != null) {
            return supplierConfirmation.ffpResult.firstPaxffpSaved;
        }
        return false;
    }


}
