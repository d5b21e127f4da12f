/*
 * Holds payment validation settings as a Gson-mapped, serializable data class. Both fields default
 * to null, so callers must handle missing values.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Validation (
        @SerializedName("mpluscMinCashAmount")
        var mpluscMinCashAmount: Double? = null,
        @SerializedName("allowedPaymentOptions")
        var allowedPaymentOptions:List<AllowedPaymentOptions>? = null
): Serializable {
    companion object {
        private const val serialVersionUID = -1029384756102938475L
    }
}
