/*
 * Holds a payment option group count, a list of PaymentOptionsGroup entries and a
 * StoreCarforHubModel of stored accounts in a Serializable holder filled through setters.
 */
package com.jallenex.mobile.dataModel.payment;

import java.io.Serializable;
import java.util.List;

public class PaymentHubModel implements Serializable {
    /**
     * Stored apart from the list and never derived from or checked against its size, so the two
     * can disagree.
     */
    private int paymentOptionGroupCount;
    private List<PaymentOptionsGroup> paymentOptionsGroups;
    private StoreCarforHubModel storedAccounts;

    public int getPaymentOptionGroupCount() {
        return paymentOptionGroupCount;
    }

    public void setPaymentOptionGroupCount(int paymentOptionGroupCount) {
        this.paymentOptionGroupCount = paymentOptionGroupCount;
    }

    public StoreCarforHubModel getStoredAccounts() {
        return storedAccounts;
    }

    public void setStoredAccounts(StoreCarforHubModel storedAccounts) {
        this.storedAccounts = storedAccounts;
    }

    public List<PaymentOptionsGroup> getPaymentOptionsGroups() {
        return paymentOptionsGroups;
    }

    public void setPaymentOptionsGroups(List<PaymentOptionsGroup> paymentOptionsGroups) {
        this.paymentOptionsGroups = paymentOptionsGroups;
    }

}
