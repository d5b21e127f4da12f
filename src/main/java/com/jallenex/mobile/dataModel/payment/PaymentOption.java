/*
 * Holds one payment option as read from JSON through Gson, each field bound to the key named in
 * its @SerializedName. The object only carries values through getters and setters and does no
 * checks, so what the server sent stays as sent until a caller replaces it. It reaches the
 * response through PaymentOptionsGroup's option list. Serializable lets it travel inside those
 * objects when they go through Java serialization.
 */
package com.jallenex.mobile.dataModel.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOption implements Serializable {
    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("internalMerchantId")
    private String internalMerchantId;

    @SerializedName("merchantId")
    private String merchantId;

    @SerializedName("notificationUrl")
    private String notificationUrl;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentOptionGroup")
    private String paymentOptionGroup;

    @SerializedName("paymentProvider")
    private String paymentProvider;

    /**
     * Primitive flags default to false, so a missing "canSave" or "authenticatedOnly" key reads
     * the same as an explicit false.
     */
    @SerializedName("canSave")
    private boolean canSave;

    @SerializedName("authenticatedOnly")
    private boolean authenticatedOnly;

    public boolean isAuthenticatedOnly() {
        return authenticatedOnly;
    }

    public boolean isCanSave() {
        return canSave;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getInternalMerchantId() {
        return internalMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentOptionGroup() {
        return paymentOptionGroup;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public void setAuthenticatedOnly(boolean authenticatedOnly) {
        this.authenticatedOnly = authenticatedOnly;
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setInternalMerchantId(String internalMerchantId) {
        this.internalMerchantId = internalMerchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentOptionGroup(String paymentOptionGroup) {
        this.paymentOptionGroup = paymentOptionGroup;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }
}
