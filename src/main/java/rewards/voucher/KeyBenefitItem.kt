/*
 * Pairs an icon resource integer with display text for one benefit entry.
 */
package rewards.voucher

data class KeyBenefitItem(
    val iconRes: Int,
    val text: String
)
