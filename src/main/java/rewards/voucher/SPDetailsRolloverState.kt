/*
 * Holds rollover points as display strings, with a flag that marks them as capped.
 */
package rewards.voucher

data class SPDetailsRolloverState(
    val currentPoints: String,
    val maxPoints: String,
    val isCapped: Boolean
)
