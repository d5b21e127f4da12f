/*
 * Holds a preferred payment choice for Gson to read and write: provider, method, option group, two
 * merchant ids, a recurring reference, two optional flags and a notification URL. Each
 * SerializedName annotation repeats its field name, so the JSON keys match the field names today,
 * and renaming a field in Java leaves its key unchanged as long as the annotation stays.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

import com.google.gson.annotations.SerializedName;

public class PreferredOption {

    @SerializedName("paymentProvider")
    private String paymentProvider;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentOptionGroup")
    private String paymentOptionGroup;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("internalMerchantId")
    private String internalMerchantId;
    @SerializedName("recurringRef")
    private String recurringRef;
    /**
     * authenticatedOnly and canSave are boxed Boolean, so each can be null as well as true or
     * false; Gson by default leaves null fields out of the JSON it writes, and unboxing a null
     * getter result into a primitive boolean throws NullPointerException.
     */
    @SerializedName("authenticatedOnly")
    private Boolean authenticatedOnly;
    @SerializedName("canSave")
    private Boolean canSave;
    /**
     * Kept as a plain string with no format check.
     */
    @SerializedName("notificationUrl")
    private String notificationUrl;

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentOptionGroup() {
        return paymentOptionGroup;
    }

    public void setPaymentOptionGroup(String paymentOptionGroup) {
        this.paymentOptionGroup = paymentOptionGroup;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getInternalMerchantId() {
        return internalMerchantId;
    }

    public void setInternalMerchantId(String internalMerchantId) {
        this.internalMerchantId = internalMerchantId;
    }

    public String getRecurringRef() {
        return recurringRef;
    }

    public void setRecurringRef(String recurringRef) {
        this.recurringRef = recurringRef;
    }

    public Boolean getAuthenticatedOnly() {
        return authenticatedOnly;
    }

    public void setAuthenticatedOnly(Boolean authenticatedOnly) {
        this.authenticatedOnly = authenticatedOnly;
    }

    public Boolean getCanSave() {
        return canSave;
    }

    public void setCanSave(Boolean canSave) {
        this.canSave = canSave;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }
}
