/*
 * Base for payment inputs, holding a type tag and a store-account flag that Gson writes under
 * "inputType" and "storeAccountDetail" for every subclass.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentInput {

    @Expose
    @SerializedName("inputType")
    private String inputType;

    /**
     * Primitive boolean, so it defaults to false, and a missing JSON key also reads as false.
     */
    @Expose
    @SerializedName("storeAccountDetail")
    private boolean isStoreAccountDetail;

    public PaymentInput(String inputType) {
        this.inputType = inputType;
    }

    public PaymentInput() {
    }

    public String getInputType() {
        return inputType;
    }

    public boolean isStoreAccountDetail() {
        return isStoreAccountDetail;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setStoreAccountDetail(boolean storeAccountDetail) {
        isStoreAccountDetail = storeAccountDetail;
    }
}
