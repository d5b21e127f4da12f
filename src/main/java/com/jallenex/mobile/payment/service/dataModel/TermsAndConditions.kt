package com.jallenex.mobile.payment.service.dataModel

import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.google.gson.annotations.SerializedName

/**
 * Terms and conditions for a payment method.
 */
data class TermsAndConditions(

        @SerializedName("title")
        var title: String = "",

        @SerializedName("content")
        var content: String = "",

        var termsForMethod: PaymentOptionType = PaymentOptionType.NONE
)
