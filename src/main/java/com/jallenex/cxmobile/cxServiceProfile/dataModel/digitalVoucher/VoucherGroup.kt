/*
 * Groups vouchers of one complimentary or benefit type as decoded from JSON. It holds display
 * text, sharing flags, an optional redirection link and status end date, the list of Voucher
 * entries, and their counts.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * The four counts are taken as sent and are not computed from voucherList here, so they may differ
 * from its size. Every field has a default, so a missing key gives empty text, false, zero, null
 * or an empty list.
 */
data class VoucherGroup(
    @SerializedName("passEntryTitle")
    val passEntryTitle: String = "",
    @SerializedName("expireSoonContent")
    val expireSoonContent: String = "",
    @SerializedName("containsNonSharable")
    val containsNonSharable: Boolean = false,
    @SerializedName("containsPassesSharedForOwnUse")
    val containsPassesSharedForOwnUse: Boolean = false,
    @SerializedName("complimentaryType")
    val complimentaryType: String = "",
    @SerializedName("redirectionUrl")
    val redirectionUrl: String? = null,
    @SerializedName("voucherList")
    val voucherList: List<Voucher> = emptyList(),
    @SerializedName("benefitEntitlementType")
    val benefitEntitlementType: String = "",
    @SerializedName("benefitEntitlementSubCode")
    val benefitEntitlementSubCode: String = "",
    @SerializedName("complimentaryStatusEndDate")
    val complimentaryStatusEndDate: String? = null,
    @SerializedName("expireCount")
    val expireCount: Int = 0,
    @SerializedName("openExpireCount")
    val openExpireCount: Int = 0,
    @SerializedName("voucherCount")
    val voucherCount: Int = 0,
    @SerializedName("openVoucherCount")
    val openVoucherCount: Int = 0
)
