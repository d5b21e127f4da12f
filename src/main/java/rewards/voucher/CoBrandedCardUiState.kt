/*
 * Holds the co-branded card screen state: a load mode, the cards and the page strings. The
 * companion factories build one state per mode.
 */
package rewards.voucher

/**
 * Defaults give a Loading state with no cards and default strings.
 */
data class CoBrandedCardUiState(
    val mode: PageLoadState = PageLoadState.Loading,

    val cards: List<CoBrandedCardItemUiModel> = emptyList(),

    val strings: CoBrandedCardStrings = CoBrandedCardStrings(),
) {
    /**
     * Only newContent sets cards. Every other factory leaves the list empty, so only Content mode
     * carries cards.
     */
    companion object {
        fun newLoading(strings: CoBrandedCardStrings) = CoBrandedCardUiState(PageLoadState.Loading, strings = strings)
        fun newIdle(strings: CoBrandedCardStrings) = CoBrandedCardUiState(PageLoadState.Idle, strings = strings)


        fun newEmptyEligible(strings: CoBrandedCardStrings) = CoBrandedCardUiState(
            mode = PageLoadState.EmptyEligible,
            strings = strings
        )

        fun newLoadError(strings: CoBrandedCardStrings) = CoBrandedCardUiState(
            mode = PageLoadState.LoadError,
            strings = strings
        )

        fun newContent(strings: CoBrandedCardStrings, cards: List<CoBrandedCardItemUiModel>) = CoBrandedCardUiState(
            mode = PageLoadState.Content,
            cards = cards,
            strings = strings
        )

    }
}
