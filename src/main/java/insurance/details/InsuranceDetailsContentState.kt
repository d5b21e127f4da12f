/*
 * Immutable state for an insurance details screen: benefit entries, price texts, an error message,
 * and CTA-loading and bottom-button flags.
 */
package insurance.details

import insurance.benefit.InsuranceBenefitState

data class InsuranceDetailsContentState(
    val benefits: List<InsuranceBenefitState> = emptyList(),
    val currency: String = "",
    val price: String = "",
    val buttonText: String = "",
    val termsAndConditionsText: String = "",
    val providerNameMessage: String = "",
    val priceDescriptionLabel: String = "",
    val isCtaLoading: Boolean = false,
    val errorMessage: String = "",
    val showBottomButton: Boolean = false,
) {
    companion object {
        /**
         * Same as calling the constructor with no arguments, so every field takes its declared
         * default.
         */
        val INIT: InsuranceDetailsContentState = InsuranceDetailsContentState()
    }
}
