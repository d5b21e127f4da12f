/*
 * Top-level result of a payment-options request: a group count, the list of PaymentOptionsGroup
 * objects and the StoredAccounts, each bound by Gson to its JSON key.
 */
package com.jallenex.mobile.dataModel.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentOptionsResponse implements Serializable{

    /**
     * Taken as sent. Nothing here keeps it equal to paymentOptionsGroups.size(), and it is null
     * when the key is absent.
     */
    @SerializedName("paymentOptionGroupCount")
    private Integer paymentOptionGroupCount;
    @SerializedName("paymentOptionsGroups")
    private List<PaymentOptionsGroup> paymentOptionsGroups = new ArrayList<>();
    /**
     * Null when the JSON has no "storedAccounts" object, unlike the group list, which starts
     * empty.
     */
    @SerializedName("storedAccounts")
    private StoredAccounts storedAccounts;

    public Integer getPaymentOptionGroupCount() {
        return paymentOptionGroupCount;
    }

    public List<PaymentOptionsGroup> getPaymentOptionsGroups() {
        return paymentOptionsGroups;
    }

    public StoredAccounts getStoredAccounts() {
        return storedAccounts;
    }

    public void setPaymentOptionGroupCount(Integer paymentOptionGroupCount) {
        this.paymentOptionGroupCount = paymentOptionGroupCount;
    }

    public void setPaymentOptionsGroups(List<PaymentOptionsGroup> paymentOptionsGroups) {
        this.paymentOptionsGroups = paymentOptionsGroups;
    }

    public void setStoredAccounts(StoredAccounts storedAccounts) {
        this.storedAccounts = storedAccounts;
    }

}
