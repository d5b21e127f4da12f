package rewards.voucher

/**
 * One special-rate row of a co-branded card: its label and the rate shown beside it.
 */
data class CoBrandedCardSpecialRateItem(
    val label: String,
    val value: String
)
