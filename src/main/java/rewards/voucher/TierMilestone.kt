package rewards.voucher

/**
 * Describes one milestone where value, title1 and tierIcon are required, while labels, the second
 * title, icon codes and icon type may be null.
 */
data class TierMilestone(
    val value: String,
    val label1: String? = null,
    val label2: String? = null,
    val title1: String,
    val title2: String? = null,
    val tierIcon: Boolean,
    val tierIconCode1: String? = null,
    val tierIconCode2: String? = null,
    val iconType1: String? = null,
)
