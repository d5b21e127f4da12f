package rewards.voucher

/**
 * Groups four credit card text fields, any of which may be left out when it is constructed.
 */
data class CreditCardBenefitState(
    val creditCardTitle: String = "",
    val statusPointBenefit: String = "",
    val discountBenefit: String = "",
    val creditCardLink: String = "",
)
