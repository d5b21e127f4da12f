/*
 * Gson-mapped order verification result. It holds a success flag, grouped verification errors,
 * whether an order with omsOrderId was created, and optional promotion and payment rules.
 */
package tsp.payment

import app.pricing.Promotion
import com.google.gson.annotations.SerializedName

/**
 * omsOrderId has no default, so Kotlin callers must pass it even when isOmsOrderCreated is false.
 */
data class VerifyOrderResponse(
    @SerializedName("isSuccess")
    var isSuccess: Boolean = false,
    @SerializedName("verificationError")
    var verificationError: VerificationError? = null,
    @SerializedName("isOmsOrderCreated")
    var isOmsOrderCreated: Boolean = false,
    @SerializedName("omsOrderId")
    var omsOrderId: String,
    @SerializedName("promotion")
    var promotion: Promotion? = null,
    @SerializedName("paymentRules")
    var paymentRules: PaymentRules? = null
) {
    /**
     * Nested objects appear through their own toString.
     */
    override fun toString(): String =
        "TspVerifyOrderResponseModel(isSuccess=$isSuccess, verificationError=$verificationError, " +
            "isOmsOrderCreated=$isOmsOrderCreated, omsOrderId=$omsOrderId, promotion=$promotion, " +
            "paymentRules=$paymentRules)"
}
