/*
 * Bundles an Order, a PaymentOption and a PaymentInput with a store-account flag, remarks and a
 * language into one object for Gson, filled through the constructor. The fields have no @Expose,
 * so they rely on a Gson instance that does not filter on it.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

import com.jallenex.mobile.dataModel.payment.PaymentOption;
import com.jallenex.mobile.dataModel.payment.order.Order;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("order")
    private Order order;

    @SerializedName("paymentOption")
    private PaymentOption paymentOption;

    /**
     * Declared as PaymentInput. When serialising, Gson writes the runtime subclass's fields (for
     * example Authorise's), but deserialising yields a plain PaymentInput.
     */
    @SerializedName("paymentInput")
    private PaymentInput paymentInput;

    @SerializedName("storeAccountDetail")
    private Boolean storeAccountDetail;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("language")
    private String language;

    /**
     * The boolean argument is boxed into the Boolean field, so it is non-null after construction,
     * though setStoreAccountDetail(null) can clear it. This top-level flag is separate from
     * paymentInput's own storeAccountDetail, and neither updates the other.
     */
    public PaymentRequest(Order order, PaymentOption paymentOption, PaymentInput paymentInput, boolean storeAccountDetail, String remarks, String language) {
        this.order = order;
        this.paymentOption = paymentOption;
        this.paymentInput = paymentInput;
        this.storeAccountDetail = storeAccountDetail;
        this.remarks = remarks;
        this.language = language;
    }

    public String getLanguage() {
        return this.language;
    }

    public Order getOrder() {
        return this.order;
    }

    public PaymentInput getPaymentInput() {
        return this.paymentInput;
    }

    public PaymentOption getPaymentOption() {
        return this.paymentOption;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public Boolean getStoreAccountDetail() {
        return this.storeAccountDetail;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPaymentInput(PaymentInput paymentInput) {
        this.paymentInput = paymentInput;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStoreAccountDetail(Boolean storeAccountDetail) {
        this.storeAccountDetail = storeAccountDetail;
    }
}
