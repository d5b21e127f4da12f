/*
 * Lists the navigation targets: none, a web URL, lounge details for a pass target, or promo
 * details carrying the full sheet state.
 */
package rewards.voucher

sealed interface RewardsNavigation {
    object Empty : RewardsNavigation
    data class Web(val url: String) : RewardsNavigation
    data class LoungeDetails(val target: LoungePassTarget) : RewardsNavigation
    data class PromoDetails(val details: RewardsVoucherDetailsState) : RewardsNavigation
}
