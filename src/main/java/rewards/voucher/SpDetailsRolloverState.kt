package rewards.voucher

/**
 * The status points rolled over so far and the most that can roll over, both formatted for
 * display, and whether the maximum has been reached.
 */
data class SpDetailsRolloverState(
    val rolloverSpValue: String,
    val maxValue: String,
    val isReachedPercentage100: Boolean
)
