/*
 * Groups what is shown for one co-branded card: each of its two lists has its own header string,
 * alongside identifier and impression strings.
 */
package rewards.voucher

data class CoBrandedCardItemUiModel(
    val imageUrl: String,
    val name: String,
    val ownershipLabel: String,
    val specialRatesHeader: String,
    val specialRates: List<CoBrandedCardSpecialRateItem>,
    val benefitHighlightHeader: String,
    val benefitHighlights: List<CoBrandedCardHighlightItemUiModel>,
    val identifier: String,
    val impression: String
)
