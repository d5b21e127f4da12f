/*
 * Carries pre-authorization values as nullable strings mapped to JSON keys. It is Serializable
 * with a fixed serialVersionUID.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentPreAuth(
    @SerializedName("pspQuery")
    var pspQuery: String?,
    @SerializedName("adyenSession")
    var adyenSession: String?,
    @SerializedName("merchantReference")
    var merchantReference: String?,
    @SerializedName("merchantAccount")
    var merchantAccount: String?
) : Serializable {

    companion object {
        /**
         * A fixed value keeps previously serialized instances readable while the fields stay
         * compatible.
         */
        private const val serialVersionUID = 4886056500566071866L
    }
}
