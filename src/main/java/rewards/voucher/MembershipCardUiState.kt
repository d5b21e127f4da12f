/*
 * Models the membership card screen as loading, error or content. Every state carries the page
 * strings, so each can render its texts.
 */
package rewards.voucher

sealed interface MembershipCardUiState {
    val strings: MyBenefitsStrings

    /**
     * currentTierIndex is held beside the list, and nothing here ties it to the bounds of
     * membershipCards.
     */
    data class ContentState(
        val membershipCards: List<MembershipCardItem>,
        val currentTierIndex: Int,
        override val strings: MyBenefitsStrings,
    ) : MembershipCardUiState

    data class LoadingState(override val strings: MyBenefitsStrings): MembershipCardUiState
    data class ErrorState(override val strings: MyBenefitsStrings): MembershipCardUiState
}
