/*
 * Texts for an empty voucher list; the call-to-action label and the image URL are optional and
 * default to null.
 */
package rewards.voucher

data class RewardsVoucherEmptyState(
    val title: String,
    val body: String,
    val ctaText: String? = null,
    val imageUrl: String? = null
)
