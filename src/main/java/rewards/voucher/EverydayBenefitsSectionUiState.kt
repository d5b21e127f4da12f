/*
 * Pairs benefit data with a section title and one header for each of its two lists.
 */
package rewards.voucher

data class EverydayBenefitsSectionUiState(
    val everydayBenefits: EverydayBenefitsData,
    val sectionTitle: String,
    val specialRatesHeader: String,
    val specialRatesMpcHeader: String
) {
    /**
     * Delegates to EverydayBenefitsData.isEmpty.
     */
    val isEverydayBenefitsEmpty: Boolean
        get() = everydayBenefits.isEmpty
}
