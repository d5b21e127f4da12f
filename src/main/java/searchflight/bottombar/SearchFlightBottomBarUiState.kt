package searchflight.bottombar

/**
 * UI state for the search results bottom bar.
 */
data class SearchFlightBottomBarUiState(
    val selectedFlightPrice: String,
    val selectedFlightCurrency: String?,
    val isPromotionMode: Boolean,
    val isLoading: Boolean,
)
