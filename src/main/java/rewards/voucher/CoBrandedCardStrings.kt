package rewards.voucher

/**
 * Static display strings for the Co-Brand Credit Card section.
 */
data class CoBrandedCardStrings(
    val ownershipLabel: String = "",
    val specialRatesHeader: String = "",
    val benefitHighlightHeader: String = "",
    // State / empty-state strings
    val emptyStateHeader: String = "",
    val emptyStateDescription: String = "",
    val emptyStateCta: String = "",
    val failToLoadHeader: String = "",
    val failToLoadDesc: String = "",
    val failToLoadCta: String = "",
)
