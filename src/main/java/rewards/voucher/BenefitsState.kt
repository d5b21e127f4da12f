/*
 * Represents the benefits screen as loading, an error, or content with categories and an optional
 * membership section.
 */
package rewards.voucher

sealed class BenefitsState {
    data object Loading : BenefitsState()
    data class Content(
        val categories: List<RewardCategoryItemState>,
        val complimentaryMembership: ComplimentaryMembershipSectionState?
    ) : BenefitsState()
    data object Error : BenefitsState()
}
