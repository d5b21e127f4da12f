/*
 * Represents a voucher as a Gson-mapped, serializable data class whose fields have no defaults, so
 * creating one in code requires every value. voucherCode holds a list of strings, not a single
 * code.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Voucher (
        @SerializedName("displayCode")
        var displayCode: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("voucherType")
        var voucherType: String,
        @SerializedName("consumeType")
        var consumeType: String,
        @SerializedName("voucherCode")
        var voucherCode: List<String>
): Serializable {
    companion object {
        private const val serialVersionUID = 7482910536471928374L
    }
}
