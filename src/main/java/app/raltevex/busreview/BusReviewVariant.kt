package app.raltevex.busreview

/**
 * Variant of Bus Review screen.
 */
enum class BusReviewVariant {
    /**
     * Default variant of BusReviewUiState when none is given.
     */
    AfterBusSelection,
    AfterOverviewPage
}
