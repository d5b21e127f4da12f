/*
 * Holds one complimentary voucher's fields; the dates and signature may be null, unlike title and
 * passId.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

data class ComplimentaryVoucherData(
    val title: String,
    val complimentaryType: MembershipType,
    val status: VoucherStatus,
    val validDate: String?,
    val expiredDate: String?,
    val usedDate: String?,
    val passId: String,
    val signature: String?
)
