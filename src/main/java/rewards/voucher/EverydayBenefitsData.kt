/*
 * Groups two benefit-row lists and reports empty only when both lists are empty.
 */
package rewards.voucher

data class EverydayBenefitsData(
    val specialRates: List<EverydayBenefitItemState>,
    val specialRatesMPC: List<EverydayBenefitItemState>
) {
    val isEmpty: Boolean
        get() = specialRates.isEmpty() && specialRatesMPC.isEmpty()
}
