package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentDeleteStoreCardResult(

    /**
     *  flag for whether API call is successful
     * - true means success
     * - false means failed.
     */
    @SerializedName("success")
    var success: Boolean
) : Serializable {
    companion object {
        private const val serialVersionUID = 8722669656226434978L
    }

}
