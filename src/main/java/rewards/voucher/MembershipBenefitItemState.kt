/*
 * Holds one benefit row's text and which of the two icons it shows.
 */
package rewards.voucher

data class MembershipBenefitItemState(
    val text: String,
    val iconType: MembershipBenefitIconType
)
