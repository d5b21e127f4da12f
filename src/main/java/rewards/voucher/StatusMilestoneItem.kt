package rewards.voucher

/**
 * milaNex is kept as display text such as "1,000", not a number.
 */
data class StatusMilestoneItem(
    val milaNex: String,
    val title: String,
    val description: String,
)
