/*
 * Gson request body for sharing a voucher entitlement with a beneficiary. Each JSON key is pinned
 * by @SerializedName, so renaming a property does not change the wire format.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * Only entitlementId, origin and locale are non-null. The five beneficiary fields may be null, and
 * a Gson instance built without serializeNulls leaves null fields out of the JSON.
 */
data class ShareVoucherRequest(
    @SerializedName("entitlementId")
    val entitlementId: String,
    @SerializedName("beneficiaryLastName")
    val beneficiaryLastName: String?,
    @SerializedName("beneficiaryFirstName")
    val beneficiaryFirstName: String?,
    @SerializedName("beneficiaryMemberId")
    val beneficiaryMemberId: String?,
    @SerializedName("beneficiaryTitle")
    val beneficiaryTitle: String?,
    @SerializedName("beneficiaryEmail")
    val beneficiaryEmail: String?,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("locale")
    val locale: String
)
