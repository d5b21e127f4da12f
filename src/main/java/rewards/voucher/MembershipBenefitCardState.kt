/*
 * Describes one membership tier card: tier identity and icon, an optional body label, benefit
 * rows, accessibility descriptions and a next-status banner flag.
 */
package rewards.voucher

import app.lrp.profile.TierType

data class MembershipBenefitCardState(
    val subtitleText: String,
    val tierName: String,
    val tierType: TierType,
    val tierIconUrl: String,
    val bodyLabelText: String?,
    val items: List<MembershipBenefitItemState>,
    val cardContentDescription: String,
    val footerContentDescription: String,
    val showHowToReachNextStatusBanner: Boolean
)
