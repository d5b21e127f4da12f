/*
 * Gson model pairing the BOH session result with the order verification result; both fields are
 * private and are read only through the two getters.
 */
package app.boh

import com.google.gson.annotations.SerializedName
import tsp.payment.VerifyOrderResponse

data class BOHOrderConfirmationResponse(
    @SerializedName("createBohSessionResponse") private var createBohSessionResponse: CreateBohSessionResponse,
    @SerializedName("verifyOrderResponse") private var verifyOrderResponse: VerifyOrderResponse
) {
    fun getCreateBohSessionResponse(): CreateBohSessionResponse {
        return createBohSessionResponse
    }

    fun getVerifyOrderResponse(): VerifyOrderResponse {
        return verifyOrderResponse
    }
}
