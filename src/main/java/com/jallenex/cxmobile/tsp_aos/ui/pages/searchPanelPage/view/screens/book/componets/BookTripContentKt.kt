/*
 * Builds the booking screen's flight search area in Compose. A scrolling Box draws a background
 * under a column that holds a title, an optional error message, the search panel and a bookmark
 * bar. BookTripContent reads the trip type and flight lists from State objects. It passes them,
 * together with one BookTripCallbacks object, to helper functions that build the panel's
 * callbacks, its tab select handler and an extra body for multi-city or stopover searches.
 * toTripTab and toTripType convert between tabs and trip types, and the tab handler opens a web
 * view for the multi-city tab instead of calling the callbacks.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.SearchPanel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.SearchPanelCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.SearchPanelTopTabType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.tsp.R
import bookmark.BookmarkFlightListState
import app.fare.model.TripType
import localization.LocalizedStrings
import modifiers.noRippleClickable
import app.search.SearchPanelMultiCitySelectionBox
import app.search.SearchPanelSelectionBoxState
import app.search.SearchPanelSpacer
import app.search.dateselection.CabinPaxSelection
import app.search.dateselection.StopOverDaysSelection
import app.services.AppServiceLocator
import theme.Theme

/**
 * Reads every State's value during composition. A change to the trip type, either flight list or
 * the error message therefore recomposes this function and rebuilds the panel's callbacks, handler
 * and extra body from the new values.
 */
@Composable
fun BookTripContent(
    selectionBoxState: State<SearchPanelSelectionBoxState>,
    tripType: State<TripType>,
    multiCityFlights: State<List<MultiCityFlightCardState>>,
    stopOverFlights: State<List<StopOverFlightCardState>>,
    searchPanelErrorMessage: State<String>,
    bookmarkFlightListState: State<BookmarkFlightListState>,
    promotionSectionState: State<PromotionSectionState>? = null,
    isPromotionEnabled: Boolean = false,
    callbacks: BookTripCallbacks,
) {
    val currentContext = LocalContext.current
    // With derivedStateOf, this flag changes only when the message goes between empty and
    // non-empty. The message text itself is read directly where the error view is drawn.
    val isErrorVisible by remember { derivedStateOf { searchPanelErrorMessage.value.isNotEmpty() } }
    // Built once with the stop-over tab left out, so the panel always gets the return, one-way and
    // multi-city tabs in that order.
    val tabs = remember { buildTripTabs(false) }
    val scrollState = rememberScrollState()

    // The vertical scroll sits on the outer Box, so the background, the panel and the bookmark bar
    // all scroll together as one piece.
    Box(
        modifier =
            Modifier
                .background(colorResource(Theme.colors.backgroundPrimary))
                .fillMaxSize()
                .verticalScroll(scrollState)
                .navigationBarsPadding(),
    ) {
        // The background is the first child of the Box, so it is drawn underneath the Column that
        // follows.
        BookTripBackground()
        // The fixed 158 dp top padding starts the content that far down, over the background
        // layer.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 158.dp, bottom = DesignSystem.spacings.space16),
        ) {
            SearchPanelTitle()
            // The error banner sits between the title and the panel and appears only while the
            // message is non-empty.
            if (isErrorVisible) {
                LumiMessageView(
                    modifier =
                        Modifier.padding(
                            start = DesignSystem.spacings.space24,
                            top = DesignSystem.spacings.space16,
                            end = DesignSystem.spacings.space24,
                        ),
                    preset = LumiMessageViewPreset.error,
                    message = searchPanelErrorMessage.value,
                )
            }
            // activeTab comes from toTripTab, so a STOPOVER trip type selects the stop-over tab
            // even though that tab is not in the tabs list. The notice is shown only for return
            // and one-way searches, and extraContent is null for those two types.
            SearchPanel(
                searchPanelSelectionBoxState = selectionBoxState,
                tabs = tabs,
                searchPanelCallbacks = buildSearchPanelConfig(tripType.value, callbacks),
                // The promotion section is only offered for return and one-way searches.
                promotionSectionState =
                    if (isPromotionEnabled && tripType.value != TripType.MULTI_CITY && tripType.value != TripType.STOPOVER) {
                        // Used only when the flag is on and the trip type is RETURN or ONE_WAY.
                        // Otherwise null goes to the panel, even if a state was passed in.
                        promotionSectionState
                    } else {
                        null
                    },
                activeTab = tripType.value.toTripTab(),
                onTabSelected = createTripTabSelectHandler(currentContext, callbacks),
                extraContent = buildBookTripCustomBodyContent(
                    tripType.value,
                    selectionBoxState,
                    multiCityFlights.value,
                    stopOverFlights.value,
                    callbacks,
                ),
                showNotice = tripType.value == TripType.RETURN || tripType.value == TripType.ONE_WAY,
            )
            // Placed after the search panel, so the bookmark bar is the last item in the scrolling
            // column.
            BookTripBookmarkBarSection(
                bookmarkFlightListState = bookmarkFlightListState,
                callbacks = callbacks,
            )
        }
    }
}

/**
 * Tabs are added in a fixed order, and the stop-over tab is appended last only when the flag is
 * true. With false the list has three entries, and with true it has four.
 */
fun buildTripTabs(showStopOverInHKTab: Boolean): List<SearchPanelTopTabType> {
    return buildList {
        add(SearchPanelTopTabType.RETURN)
        add(SearchPanelTopTabType.ONE_WAY)
        add(SearchPanelTopTabType.MULTI_CITY)
        if (showStopOverInHKTab) {
            add(SearchPanelTopTabType.STOP_OVER_IN_HK)
        }
    }
}

/**
 * Every field except the search click is passed straight through from callbacks.
 */
fun buildSearchPanelConfig(
    panelMode: TripType,
    callbacks: BookTripCallbacks,
): SearchPanelCallbacks =
    SearchPanelCallbacks(
        onSearchFlightClicked = {
            when (panelMode) {
                // All four trip types handled here call the same onSearchFlightClicked. panelMode
                // decides nothing else in this object.
                TripType.RETURN,
                TripType.ONE_WAY,
                TripType.MULTI_CITY,
                TripType.STOPOVER,
                -> {
                    callbacks.onSearchFlightClicked.invoke()
                }
            }
        },
        onOriginSelectionClicked = callbacks.onOriginSelectionClicked,
        onDestinationSelectionClicked = callbacks.onDestinationSelectionClicked,
        onDateSelectionClicked = callbacks.onDateSelectionClicked,
        onCabinPaxSelectionClicked = callbacks.onCabinPaxSelectionClicked,
        onODSwapListener = callbacks.onODSwapListener,
        onApplyPromotionClicked = callbacks.onApplyPromotionClicked,
        onRemovePromotionClicked = callbacks.onRemovePromotionClicked,
        onUpsellTagClicked = callbacks.onUpsellTagClicked,
    )

/**
 * Draws one selection box per multi-city card, then an add-flight row, the cabin and passenger
 * selector and an optional trailing spacer. Each card callback is keyed by the card's id, not its
 * list position.
 */
@Composable
fun SpecialTripMultiCityBody(
    selectionState: State<SearchPanelSelectionBoxState>,
    length: List<MultiCityFlightCardState>,
    onCabinOrPaxBoxClick: () -> Unit,
    onAddFlight: () -> Unit,
    onDateClick: (Int) -> Unit,
    onOriginClick: (Int) -> Unit,
    onDestinationClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onIndexClick: (Int, Int) -> Unit,
    shouldShowDelBtn: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The lambdas are passed by position to SearchPanelMultiCitySelectionBox. Each one
        // captures the id of its own card, so a click reports the card it came from even after the
        // list is reordered.
        length.forEachIndexed { index, flightCardState ->
            SearchPanelMultiCitySelectionBox(
                Modifier.padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space16,
                ),
                flightCardState.state,
                {
                    onOriginClick(flightCardState.id)
                },
                {
                    onDestinationClick(flightCardState.id)
                },
                {
                    onRemoveClick(flightCardState.id)
                },
                {
                    // Passes a one-based position along with the id. The second card in the list,
                    // for example, reports (its id, 2).
                    onIndexClick(flightCardState.id, index + 1)
                },
                {
                    onDateClick(flightCardState.id)
                },
                flightCardState.showRemove,
            )
        }

        // The add-flight row appears only while there are fewer than six cards. At five cards it
        // is shown, and at six it is hidden. An empty list also shows it.
        if (length.size < 6) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = DesignSystem.spacings.space16)
                        .noRippleClickable(onClick = { onAddFlight() }),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_jade_default),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )

                Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))

                Text(
                    text =
                        LocalizedStrings.getLocalizedString(
                            "tsp.mobile.searchPanel.complexItinerary.addFlight",
                        ),
                    style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentBrandJadeDefault),
                )
            }
        }

        // The cabin and passenger selector is drawn for every card count, including an empty list.
        CabinPaxSelection(
            cabinPaxSummary = selectionState,
            onCabinPaxSelected = onCabinOrPaxBoxClick,
        )

        // With the default of true, a SearchPanelSpacer always ends the body.
        // buildBookTripCustomBodyContent relies on that default.
        if (shouldShowDelBtn) {
            SearchPanelSpacer()
        }
    }
}

/**
 * Uses the same per-card box and callback wiring as SpecialTripMultiCityBody. It adds a stopover
 * days selector fed by the first card, and the order is cards, add-flight row, days, spacer, cabin
 * and passengers, spacer.
 */
@Composable
fun SpecialTripStopOverBody(
    selectionState: State<SearchPanelSelectionBoxState>,
    length: List<StopOverFlightCardState>,
    onCabinOrPaxBoxClick: () -> Unit,
    onAddFlight: () -> Unit,
    onDateClick: (Int) -> Unit,
    onOriginClick: (Int) -> Unit,
    onDestinationClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
    onIndexClick: (Int, Int) -> Unit,
    onDaysClick: (Int) -> Unit,
    shouldShowDelBtn: Boolean = true,
    shouldAddFlightButtonbeDismissed: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        length.forEachIndexed { index, flightCardState ->
            SearchPanelMultiCitySelectionBox(
                Modifier.padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space16,
                ),
                flightCardState.state,
                {
                    onOriginClick(flightCardState.id)
                },
                {
                    onDestinationClick(flightCardState.id)
                },
                {
                    onRemoveClick(flightCardState.id)
                },
                {
                    onIndexClick(flightCardState.id, index + 1)
                },
                {
                    onDateClick(flightCardState.id)
                },
                flightCardState.showRemove,
            )
        }

        // The add-flight row shows only while there are fewer than two cards, so one card can be
        // added to a single-card list. This row takes padding on all sides, and no Spacer comes
        // before it.
        if (length.size < 2) {
            Row(
                modifier =
                    Modifier
                        .padding(DesignSystem.spacings.space16)
                        .noRippleClickable(onClick = { onAddFlight() }),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_jade_default),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )

                Spacer(modifier = Modifier.width(DesignSystem.spacings.space4))

                Text(
                    text =
                        LocalizedStrings.getLocalizedString(
                            "tsp.mobile.searchPanel.complexItinerary.addFlight",
                        ),
                    style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentBrandJadeDefault),
                )
            }
        }

        // Days are selected only against the first card. For an empty list the selector is
        // skipped, and onDaysClick is never reachable.
        length.firstOrNull()?.let {
            StopOverDaysSelection(
                stopOverFlight = it,
                onDaysSelected = onDaysClick,
            )
        }

        // With the default of true, this spacer separates the days selector from the cabin and
        // passenger selector.
        if (shouldAddFlightButtonbeDismissed) {
            SearchPanelSpacer()
        }

        // As in the multi-city body, the cabin and passenger selector is drawn whatever the number
        // of cards.
        CabinPaxSelection(
            cabinPaxSummary = selectionState,
            onCabinPaxSelected = onCabinOrPaxBoxClick,
        )

        if (shouldShowDelBtn) {
            SearchPanelSpacer()
        }
    }
}

/**
 * An exhaustive when expression with no else. Adding a TripType value means adding a mapping here,
 * or the file stops compiling.
 */
fun TripType.toTripTab(): SearchPanelTopTabType =
    when (this) {
        TripType.RETURN -> SearchPanelTopTabType.RETURN
        TripType.STOPOVER -> SearchPanelTopTabType.STOP_OVER_IN_HK
        TripType.ONE_WAY -> SearchPanelTopTabType.ONE_WAY
        TripType.MULTI_CITY -> SearchPanelTopTabType.MULTI_CITY
    }

/**
 * Only the return, one-way and multi-city tabs are matched by name. Every other tab, including
 * STOP_OVER_IN_HK, becomes STOPOVER, so STOPOVER maps to STOP_OVER_IN_HK and back to STOPOVER.
 */
fun SearchPanelTopTabType.toTripType(): TripType =
    when (this) {
        SearchPanelTopTabType.RETURN -> TripType.RETURN
        SearchPanelTopTabType.ONE_WAY -> TripType.ONE_WAY
        SearchPanelTopTabType.MULTI_CITY -> TripType.MULTI_CITY
        else -> TripType.STOPOVER
    }

/**
 * The user info service is fetched again on each composition. The bar is drawn only when the
 * service is present and sharing is enabled, and otherwise this section adds nothing to the
 * column.
 */
@Composable
fun BookTripBookmarkBarSection(
    bookmarkFlightListState: State<BookmarkFlightListState>,
    callbacks: BookTripCallbacks,
) {
    val userInfo = AppServiceLocator.getUserInfoService()
    if (userInfo != null && userInfo.isShareEnabled) {
        BookTripBookmarkBar(
            flightListState = bookmarkFlightListState.value,
            flightOnCLickListener = callbacks.onBookmarkBarClick,
        )
    }
}

/**
 * Returns a new lambda on every call. Because BookTripContent calls this during composition, the
 * panel gets a fresh handler, with the current Context captured, each time it recomposes.
 */
fun createTripTabSelectHandler(
    context: Context,
    callbacks: BookTripCallbacks,
): (SearchPanelTopTabType) -> Unit =
    { tab ->
        // The multi-city tab opens an external page instead of switching the panel mode.
        if (tab == SearchPanelTopTabType.MULTI_CITY) {
            // Both the page address and the browser title are localized string lookups, so the
            // page opened follows the current locale. onSelectedTabListener is not called for this
            // tab.
            UrlLauncher.openWebView(
                context = context,
                url = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.multiCityTab.link"),
                highlightText = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.multiCityBrowserTitle"),
            )
        } else {
            // Other tabs are converted with toTripType before being reported, so any tab other
            // than return and one-way reaches the listener as STOPOVER.
            callbacks.onSelectedTabListener.invoke(tab.toTripType())
        }
    }

/**
 * Returns a composable body only for MULTI_CITY and STOPOVER, and returns null for every other
 * trip type. The lists are captured as values, so a changed list needs a new call, which
 * BookTripContent makes on each recomposition.
 */
fun buildBookTripCustomBodyContent(
    panelMode: TripType,
    state: State<SearchPanelSelectionBoxState>,
    multiCityFlights: List<MultiCityFlightCardState>,
    stopOverFlights: List<StopOverFlightCardState>,
    callbacks: BookTripCallbacks,
): (@Composable ColumnScope.() -> Unit)? =
    when (panelMode) {
        // The multi-city body gets no days callback, and it leaves shouldShowDelBtn at its
        // default, so it always ends with a spacer.
        TripType.MULTI_CITY -> {
            {
                // The bodies hand onRemoveClick to the selection box's swap slot, onIndexClick to its
                // date slot and onDateClick to its remove slot, so the callbacks are matched to those.
                SpecialTripMultiCityBody(
                    selectionState = state,
                    length = multiCityFlights,
                    onCabinOrPaxBoxClick = callbacks.onCabinPaxSelectionClicked,
                    onAddFlight = callbacks.onAddFlightClick,
                    onDateClick = callbacks.onRemoveFlightClick,
                    onOriginClick = callbacks.onMultiCityOriginClick,
                    onDestinationClick = callbacks.onMultiCityDestinationClick,
                    onRemoveClick = callbacks.onSwapMultiCityFlightClick,
                    onIndexClick = callbacks.onMultiCityDateClick,
                )
            }
        }
        TripType.STOPOVER -> {
            {
                // Uses the same callback matching as the multi-city branch and adds only
                // onDaysClick. Both spacer flags keep their defaults of true, so both spacers are
                // drawn.
                SpecialTripStopOverBody(
                    selectionState = state,
                    length = stopOverFlights,
                    onCabinOrPaxBoxClick = callbacks.onCabinPaxSelectionClicked,
                    onAddFlight = callbacks.onAddFlightClick,
                    onDateClick = callbacks.onRemoveFlightClick,
                    onOriginClick = callbacks.onMultiCityOriginClick,
                    onDestinationClick = callbacks.onMultiCityDestinationClick,
                    onRemoveClick = callbacks.onSwapMultiCityFlightClick,
                    onIndexClick = callbacks.onMultiCityDateClick,
                    onDaysClick = callbacks.onStopOverDaysSelectionClick,
                )
            }
        }
        else -> null
    }
