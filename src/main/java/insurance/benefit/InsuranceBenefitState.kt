/*
 * One benefit's type, plus the description and icon URL a row displays.
 */
package insurance.benefit

data class InsuranceBenefitState(
    val benefitType: BenefitType,
    val description: String,
    val iconUrl: String,
)
