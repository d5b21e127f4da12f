/*
 * Names the two voucher cabin classes with their one-letter codes.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

enum class VoucherFareClass(val backendValue: String) {
    /**
     * Gson matches the JSON letter, not the constant name.
     */
    @SerializedName("F")
    First("F"),

    @SerializedName("J")
    Business("J")
}
