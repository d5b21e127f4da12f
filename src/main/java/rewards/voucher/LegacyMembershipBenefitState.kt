package rewards.voucher

import com.jallenex.cxmobile.lrp_profile_aos.R

/**
 * Defaults describe the Green tier with empty benefit texts until filled in.
 */
data class LegacyMembershipBenefitState(
    val tierName: String = "Green",
    val tierIconRes: Int = R.drawable.icon_tier_gr,
    val checkInBenefit: String = "",
    val seatBenefit: String = "",
    val baggageBenefit: String = "",
    val nextTierName: String = "",
    val unlockCheckInBenefit: String = "",
    val unlockSeatBenefit: String = "",
    val unlockBaggageBenefit: String = "",
    /** a11y: full contentDescription for the Current benefits section. */
    var benefitSectionContentDescription: String = "",
    /** a11y: full contentDescription for the Next tier section (full sentence). */
    var nextTierSectionContentDescription: String = ""
)
