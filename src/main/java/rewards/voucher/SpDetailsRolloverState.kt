package rewards.voucher

/**
 * The status points rolled over so far and the most that can roll over, both formatted for
 * display, and whether the maximum has been reached.
 */
data class SpDetailsRolloverState(
    val rolloverSpValue: String,
    val maxValue: String,
    val isReachedPercentage100: Boolean
) {
    /** The rolled-over points, as the banner reads them. */
    val currentPoints: String get() = rolloverSpValue

    /** The rollover maximum, as the banner reads it. */
    val maxPoints: String get() = maxValue

    /** Whether the rollover has reached its maximum. */
    val isCapped: Boolean get() = isReachedPercentage100
}
