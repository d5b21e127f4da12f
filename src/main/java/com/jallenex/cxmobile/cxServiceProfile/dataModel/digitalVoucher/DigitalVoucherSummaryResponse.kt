/*
 * Gson model of a voucher summary: seven categories of VoucherGroup lists, an expiringSoonNumber
 * count and latestExpiryDate kept as a raw string.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
 * absent from the JSON keep these defaults; serviceTime maps by field name and, being var, can be
 * set after parsing.
 */
data class DigitalVoucherSummaryResponse(
    @SerializedName("upgradeVouchers")
    val upgradeVouchers: List<VoucherGroup> = emptyList(),

    @SerializedName("loungePasses")
    val loungePasses: List<VoucherGroup> = emptyList(),

    @SerializedName("sharedLoungePasses")
    val sharedLoungePasses: List<VoucherGroup> = emptyList(),

    @SerializedName("others")
    val others: List<VoucherGroup> = emptyList(),

    @SerializedName("cathayVouchers")
    val cathayVouchers: List<VoucherGroup> = emptyList(),

    @SerializedName("partnerVouchers")
    val partnerVouchers: List<VoucherGroup> = emptyList(),

    @SerializedName("eliteMembershipPrivileges")
    val eliteMembershipPrivileges: List<VoucherGroup> = emptyList(),

    @SerializedName("expiringSoonNumber")
    val expiringSoonNumber: Int = 0,

    @SerializedName("latestExpiryDate")
    val latestExpiryDate: String = "",

    var serviceTime: String? = null
)
