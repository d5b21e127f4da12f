package rewards.voucher

/**
 * Every state carries strings, so page text stays available during Loading and Error.
 */
sealed interface MembershipCardUiState {
    val strings: MyBenefitsStrings

    data class Content(
        val membershipCards: List<MembershipCardItem>,
        val currentTierIndex: Int,
        override val strings: MyBenefitsStrings,
    ) : MembershipCardUiState

    data class Loading(override val strings: MyBenefitsStrings): MembershipCardUiState
    data class Error(override val strings: MyBenefitsStrings): MembershipCardUiState
}
