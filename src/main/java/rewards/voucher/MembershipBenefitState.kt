/*
 * Mutable page state: its var fields can be updated in place, and the defaults start in
 * LEGACY_DAY1 with no cards and an empty link.
 */
package rewards.voucher

data class MembershipBenefitState(
    var renderMode: RenderMode = RenderMode.LEGACY_DAY1,
    var legacyState: LegacyMembershipBenefitState = LegacyMembershipBenefitState(),
    var altoCards: List<MembershipBenefitCardState> = emptyList(),
    var upgradeWebPageLink: String = "",
    var upgradeWebPageTitle: String = "",
)
