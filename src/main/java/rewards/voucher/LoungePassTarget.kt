/*
 * Locates a voucher by its section, its group index and its index within that group.
 */
package rewards.voucher

import app.lrp.profile.RewardsSection

data class LoungePassTarget(
    val section: RewardsSection,
    val groupIndex: Int,
    val voucherIndex: Int
)
