/*
 * Builds the expanded search-flight header state from the search-result state, the shown bound,
 * overlay top-bar visibility and the header alpha. createUiState fills each part through its own
 * helper from the same inputs. selectReturningFlightSummary runs both for the summary and inside
 * createBannerList, so the two agree.
 */
package app.search.flightheader

import androidx.compose.foundation.layout.PaddingValues
import app.fare.model.TravelDirection
import app.searchresult.state.SearchResultContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import ui.selectedflightinfobar.SelectedFlightInfoBarState

/**
 * Derives [SearchFlightExpandedHeaderUiState] from the page [SearchResultContentState].
 */
fun createUiState(
    state: SearchResultContentState,
    boundType: TravelDirection,
    isOverlayTopBarVisible: Boolean,
    expandedHeaderAlpha: Float,
): SearchFlightExpandedHeaderUiState = SearchFlightExpandedHeaderUiState(
    topSection = createTopSection(state, boundType, isOverlayTopBarVisible, expandedHeaderAlpha),
    selectedFlightSummary = state.selectReturningFlightSummary(boundType),
    banners = createBannerList(state, boundType, expandedHeaderAlpha),
    evlarexBanner = state.header.evlarexBanner,
)

private fun createTopSection(
    state: SearchResultContentState,
    boundType: TravelDirection,
    isOverlayTopBarVisible: Boolean,
    expandedHeaderAlpha: Float,
): ExpandedHeaderState {
    // A hero top section needs the departing bound and a hero header; returning, or departing
    // without a hero header, gives the placeholder.
    val isDepartureHeader = boundType == TravelDirection.DEPARTING && state.header.heroHeader != null
    val seatLayerAction = state.loading.pageSkeleton
    // True when either the page skeleton or the flight-card skeleton holds ShowAction; while so,
    // back and edit stay disabled, though isLoading follows the page skeleton alone.
    val isSeatSelectionShowPendingOrShown = seatLayerAction == SeatLayerAction.ShowAction ||
        state.loading.flightCardSkeleton == SeatLayerAction.ShowAction
    return if (isDepartureHeader) {
        // isDepartureHeader already checked heroHeader; it is read again here and, if null, error
        // throws IllegalStateException.
        ExpandedHeaderState.Content(
            state = state.header.heroHeader ?: error("Required value was null."),
            alpha = expandedHeaderAlpha,
            isLoading = seatLayerAction == SeatLayerAction.ShowAction,
            backEnabled = !isOverlayTopBarVisible && !isSeatSelectionShowPendingOrShown,
            editEnabled = !isOverlayTopBarVisible && !isSeatSelectionShowPendingOrShown,
        )
    } else {
        ExpandedHeaderState.Placeholder
    }
}

private fun createBannerList(
    state: SearchResultContentState,
    boundType: TravelDirection,
    expandedHeaderAlpha: Float,
): List<SearchFlightExpandedHeaderBannerUiState> {
    // Only departing banners follow the expanded header alpha.
    val returningBannerAlpha = if (boundType == TravelDirection.DEPARTING) expandedHeaderAlpha else 1f
    val returningFlightSummary = state.selectReturningFlightSummary(boundType)
    // Banners appear for departing with a hero header, or returning with a departure summary; a
    // returning bound with pageType 2 has no summary, so its list is empty.
    val hasBanners = (boundType == TravelDirection.DEPARTING && state.header.heroHeader != null) ||
        (boundType == TravelDirection.RETURNING && returningFlightSummary != null)
    return if (hasBanners) {
        // The promotion banner comes before the voucher banner; each is added only if non-null, so
        // the list holds zero to two items.
        buildList {
            state.header.promotionBanner?.let {
                add(
                    SearchFlightExpandedHeaderBannerUiState(
                        uiState = it,
                        alpha = returningBannerAlpha,
                        containerPadding = createHeaderPadding(),
                    ),
                )
            }
            state.header.voucherBanner?.let {
                add(
                    SearchFlightExpandedHeaderBannerUiState(
                        uiState = it,
                        alpha = returningBannerAlpha,
                        containerPadding = createBannerPadding(),
                    ),
                )
            }
        }
    } else {
        emptyList()
    }
}

/**
 * Header padding leaves the bottom at zero, unlike the banner padding, which pads all four sides.
 */
private fun createHeaderPadding(): PaddingValues = PaddingValues(
    start = DesignSystem.spacings.space16,
    top = DesignSystem.spacings.space12,
    end = DesignSystem.spacings.space16,
)

private fun createBannerPadding(): PaddingValues = PaddingValues(
    horizontal = DesignSystem.spacings.space16,
    vertical = DesignSystem.spacings.space8,
)

/**
 * Yields the selected departure summary only for the returning bound, when one is set and
 * results.pageType is not 2; otherwise null.
 */
private fun SearchResultContentState.selectReturningFlightSummary(boundType: TravelDirection): SelectedFlightInfoBarState? = if (boundType == TravelDirection.RETURNING &&
    header.selectedDepartureSummary != null &&
    results.pageType != 2
) {
    header.selectedDepartureSummary
} else {
    null
}

/**
 * Call form used by the search result scaffold: SearchFlightHeaderMapper.createUiState(...).
 */
object SearchFlightHeaderMapper {
    /**
     * The fully qualified call reaches the top-level function; an unqualified createUiState here
     * would resolve to this member and recurse.
     */
    fun createUiState(
        state: SearchResultContentState,
        boundType: TravelDirection,
        isOverlayTopBarVisible: Boolean,
        expandedHeaderAlpha: Float,
    ): SearchFlightExpandedHeaderUiState =
        app.search.flightheader.createUiState(state, boundType, isOverlayTopBarVisible, expandedHeaderAlpha)
}
