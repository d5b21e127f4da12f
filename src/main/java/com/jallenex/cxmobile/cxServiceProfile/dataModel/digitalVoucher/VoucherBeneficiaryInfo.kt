/*
 * Holds a voucher beneficiary's member id and names, read by Gson from JSON; any key left out
 * stays null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * Voucher's nullable beneficiaryInfo field holds this.
 */
data class VoucherBeneficiaryInfo(
    @SerializedName("beneficiaryMemberId")
    val beneficiaryMemberId: String? = null,
    @SerializedName("beneficiaryLastName")
    val beneficiaryLastName: String? = null,
    @SerializedName("beneficiaryFirstName")
    val beneficiaryFirstName: String? = null
)
