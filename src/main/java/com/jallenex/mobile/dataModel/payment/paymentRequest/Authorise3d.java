/*
 * Carries a payment session id and an authorise response string under @Expose-annotated keys.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authorise3d extends PaymentInput {

    @Expose
    @SerializedName("paymentSessionId")
    private String paymentSessionId;

    @Expose
    @SerializedName("authoriseResponse")
    private String authoriseResponse;

    /**
     * Unlike Authorise, this sets no inputType, so inputType stays null and storeAccountDetail
     * stays false. Gson omits the null inputType unless serializeNulls is enabled.
     */
    public Authorise3d(String paymentSessionId, String authoriseResponse) {
        this.paymentSessionId = paymentSessionId;
        this.authoriseResponse = authoriseResponse;
    }

    public String getAuthoriseResponse() {
        return authoriseResponse;
    }

    public String getPaymentSessionId() {
        return paymentSessionId;
    }

    public void setAuthoriseResponse(String authoriseResponse) {
        this.authoriseResponse = authoriseResponse;
    }

    public void setPaymentSessionId(String paymentSessionId) {
        this.paymentSessionId = paymentSessionId;
    }
}
