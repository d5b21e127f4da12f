/*
 * Pairs one label string with one value string for display.
 */
package rewards.voucher

data class CoBrandedCardSpecialRateItemUiModel(
    val label: String,
    val value: String,
)
