/*
 * Renders the search panel body for a given layer, choosing between a return/one-way form and a
 * multi-city/stopover modify form. Both forms read state flows from SearchPanelModule through
 * collectAsState and send every user action back as an intent through launchIntent, so the module
 * owns the state and these composables only render it and dispatch. Tab selection makes a round
 * trip: a click sends an intent, the module updates the trip type or selected tab, and the
 * recomposition that follows works out the highlighted index again. The default form shares one
 * selection box state among its tab bar, its fields and its modify button.
 */
package app.searchpanel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.featuretoggle.TspFeatureToggleResponse
import app.fare.model.TripType
import app.search.SearchPanelSelectionBox
import app.search.SearchPanelSelectionBoxState
import app.fare.breakdown.BottomBarButton
import app.fare.breakdown.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AddFlight
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ApplyModify
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardPosition
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CollapseCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ExpandCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RemoveCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardRemoved
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TabSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.SearchPanelTopTabType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.SpecialTripMultiCityBody
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.SpecialTripStopOverBody
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import com.jallenex.mobile.uicomponent.homeScreen.StatusMessage
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import app.searchpanel.helper.SearchPanelLayer
import localization.LocalizedStrings
import kotlin.collections.getOrNull

/**
 * Four layers share the default form, and only SEARCH_RESULT_MULTI_CITY_MODIFY gets the multi-city
 * form. Adding a layer means placing it in one of these branches.
 */
@Composable
fun SearchPanelContent(
    searchPanelModule: SearchPanelModule,
    layer: SearchPanelLayer,
    featureToggle: TspFeatureToggleResponse = TspFeatureToggleResponse(),
) {
    when (layer) {
        SearchPanelLayer.SEARCH_RESULT,
        SearchPanelLayer.TRIP_SUMMARY,
        SearchPanelLayer.SEARCH_RESULT_MODIFY_DATES,
        SearchPanelLayer.BOOKING,
        ->
            DefaultSearchPanelContent(
                searchPanelModule = searchPanelModule,
                layer = layer,
                featureToggle = featureToggle,
            )
        SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY ->
            MultiCityModifySearchPanelContent(searchPanelModule = searchPanelModule)
    }
}

/**
 * Builds the return/one-way form: a tab bar, an optional error banner, the selection fields and a
 * bottom modify button. The layer decides whether the promotion field shows and which tracker, if
 * any, the modify click reports to.
 */
@Composable
fun DefaultSearchPanelContent(
    searchPanelModule: SearchPanelModule,
    layer: SearchPanelLayer,
    featureToggle: TspFeatureToggleResponse = TspFeatureToggleResponse(),
) {
    // The content state is unwrapped by delegation, while the selection box state below stays a
    // State object. PanelTopBar and SearchPanelSelectionBox read its value themselves, and the
    // modify click reads the promotion code current at click time instead of one captured at
    // composition.
    val contentState by searchPanelModule.searchPanelContentState.collectAsState()
    val selectionBoxState = searchPanelModule.selectionBoxState.collectAsState()
    // The order is fixed, so index 0 is RETURN and index 1 is ONE_WAY. PanelTopBar relies on this
    // order both to map clicks back to tabs and to find the selected index.
    val tabList = listOf(SearchPanelTopTabType.RETURN, SearchPanelTopTabType.ONE_WAY)

    Column(modifier = Modifier.fillMaxWidth()) {
        PanelTopBar(
            selectionBoxState,
            tabList,
            onTabSelected = { tab ->
                tabList.indexOf(tab)
                if (tab == SearchPanelTopTabType.RETURN) {
                    // Nothing here moves the highlight. It moves only once the module updates
                    // tripType, which PanelTopBar uses as its remember key.
                    searchPanelModule.launchIntent(SearchPanelIntent.TripTypeSelected(TripType.RETURN))
                } else if (tab == SearchPanelTopTabType.ONE_WAY) {
                    searchPanelModule.launchIntent(SearchPanelIntent.TripTypeSelected(TripType.ONE_WAY))
                }
            },
        )

        // An empty errorMessage means there is no error, so no banner is drawn.
        if (contentState.errorMessage.isNotEmpty()) {
            LumiMessageView(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                preset = LumiMessageViewPreset.Error,
                message = contentState.errorMessage,
            )
        }

        // Both conditions must hold. With the toggle on, the promotion field shows on
        // SEARCH_RESULT but stays hidden on BOOKING or SEARCH_RESULT_MODIFY_DATES.
        val isPromotionVisible =
            featureToggle.promotionEnable &&
                (layer == SearchPanelLayer.SEARCH_RESULT || layer == SearchPanelLayer.TRIP_SUMMARY)

        SearchPanelSelectionBox(
            state = selectionBoxState,
            onOriginClick = {
                searchPanelModule.launchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet)
            },
            onDestinationClick = { searchPanelModule.launchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet) },
            onDateClick = { searchPanelModule.launchIntent(SearchPanelIntent.OpenSelectTravelDatesBottomSheet) },
            onCabinPaxClick = { searchPanelModule.launchIntent(SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet) },
            onPromotionCodeChange = { searchPanelModule.launchIntent(SearchPanelIntent.ApplyPromotionCode(it)) },
            showPromotionCode = isPromotionVisible,
        )

        // The weighted spacer takes the leftover height and pins the bottom bar to the bottom.
        // This needs a parent that gives the Column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // The button shows a loading state while contentState.isLoading is true.
        ButtonTextBottomBar(
            primaryButton =
                BottomBarButton(
                    text =
                        LocalizedStrings.getLocalizedString(
                            "tsp.mobile.common.modifySearchPanel.ModifyButtonText",
                        ),
                    onClick = {
                        val promotionCode = selectionBoxState.value.promotionCode
                        // Only the result and summary pages report the modify action to analytics
                        when (layer) {
                            // Only these two layers report a restart. In each case the promotion
                            // code is read from selectionBoxState.value at the moment of the
                            // click.
                            SearchPanelLayer.SEARCH_RESULT -> BoundPageTracker.trackSearchRestartClick(promotionCode)
                            SearchPanelLayer.TRIP_SUMMARY -> SummaryPageTracker.trackSearchRestartClick(promotionCode)
                            SearchPanelLayer.SEARCH_RESULT_MODIFY_DATES,
                            SearchPanelLayer.BOOKING,
                            SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY,
                            -> Unit
                        }
                        searchPanelModule.launchIntent(SearchPanelIntent.ClickSearchFlight(layer))
                    },
                    isLoading = contentState.isLoading,
                ),
            showDivider = true,
        )
    }
}

/**
 * Draws a tab bar for the given tabs and highlights the one matching the current trip type. A
 * click is mapped back to its tab and passed to onTabSelected, and nothing happens when the
 * callback is null.
 */
@Composable
fun PanelTopBar(
    contentState: State<SearchPanelSelectionBoxState>,
    tabList: List<SearchPanelTopTabType>,
    onTabSelected: ((SearchPanelTopTabType) -> Unit)?,
) {
    // Labels are built in tabList order, so the label at position i belongs to tabList[i].
    val items = tabList.map { TabBarState.NormalTabBarState(LocalizedStrings.getLocalizedString(it.textKey)) }

    // Keyed on tripType, so the index is worked out again only when the trip type changes.
    val selectedIndex =
        remember(contentState.value.tripType) {
            // Each trip type maps to its tab, and the result is that tab's position in tabList. A
            // tab that is missing gives -1: with the default list [RETURN, ONE_WAY] and tripType
            // MULTI_CITY, the MULTI_CITY tab is absent, so selectedIndex is -1.
            tabList.indexOfFirst {
                it ==
                    when (contentState.value.tripType) {
                        TripType.STOPOVER -> SearchPanelTopTabType.STOP_OVER_IN_HK
                        TripType.ONE_WAY -> SearchPanelTopTabType.ONE_WAY
                        TripType.RETURN -> SearchPanelTopTabType.RETURN
                        TripType.MULTI_CITY -> SearchPanelTopTabType.MULTI_CITY
                    }
            }
        }

    // getOrNull drops any index outside tabList, so an out-of-range click never reaches
    // onTabSelected.
    TabBar(
        tabs = items,
        selectedTabIndex = selectedIndex,
        onTabClicked = { index ->
            tabList.getOrNull(index)?.let { onTabSelected?.invoke(it) }
        },
    )
}

/**
 * Builds the modify form for multi-city and stopover trips. A tab bar switches between the two
 * flight bodies, an optional HTML status message shows errors, a scrollable area holds the flight
 * cards, and a bottom button sends ApplyModify.
 */
@Composable
fun MultiCityModifySearchPanelContent(searchPanelModule: SearchPanelModule) {
    val contentState by searchPanelModule.searchPanelMultiCityModifyContentState.collectAsState()
    // MULTI_CITY is index 0 and STOP_OVER_IN_HK is index 1. Both the selected index below and the
    // click handler depend on this order.
    val tabList = listOf(SearchPanelTopTabType.MULTI_CITY, SearchPanelTopTabType.STOP_OVER_IN_HK)

    val selectedTabIndex =
        remember(contentState.selectedTab) {
            // STOPOVER maps to 1 and every other trip type maps to 0, which matches the click
            // handler sending STOPOVER for index 1 and MULTI_CITY for anything else.
            if (contentState.selectedTab == TripType.STOPOVER) 1 else 0
        }

    // The flight bodies read the cabin and passenger choice through a selection box state
    val selectionBoxState =
        rememberUpdatedState(
            remember(contentState.cabinAndPassengerState.toDisplayString()) {
                // Only cabinPaxText is set, and every other field keeps its value from init.
                // Because the key is the display string, a new state is built only when that text
                // changes, not on every recomposition.
                SearchPanelSelectionBoxState.init.copy(
                    cabinPaxText = contentState.cabinAndPassengerState.toDisplayString(),
                )
            },
        )

    Column(modifier = Modifier.fillMaxWidth()) {
        // Scrolling is turned off for this two-tab bar, and tabs are spaced 16 dp apart.
        TabBar(
            tabs = tabList.map { TabBarState.NormalTabBarState(LocalizedStrings.getLocalizedString(it.textKey)) },
            selectedTabIndex = selectedTabIndex,
            onTabClicked = { index ->
                val tripType = if (index == 1) TripType.STOPOVER else TripType.MULTI_CITY
                searchPanelModule.launchIntent(TabSelected(tripType))
            },
            shouldScrollTab = false,
            horizontalSpacing = 16.dp,
        )

        // Unlike the default form's LumiMessageView, the error here is passed as HTML content to
        // StatusMessage and drawn with the BUSSIDE icon.
        if (contentState.errorMessage.isNotEmpty()) {
            StatusMessage().ShowStatusMessage(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                htmlContent = contentState.errorMessage,
                iconType = StatusMessage.IconType.BUSSIDE,
                linkUnderline = false,
            )
        }

        // This column takes the height left between the tab bar or error message and the bottom
        // bar. It scrolls on its own, so a long list of flight cards does not push the modify
        // button off screen.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
        ) {
            // The else branch covers every trip type other than STOPOVER, MULTI_CITY included, and
            // renders the multi-city body for it.
            when (contentState.selectedTab) {
                // The stopover body gets stopOverFlights as its length. It shares every
                // callback-to-intent mapping with the multi-city body and adds one more,
                // onDaysClick, which sends CollapseCard. Date clicks send CardSelected, origin
                // clicks ExpandCard, destination clicks RemoveCard, removal CardRemoved, and index
                // pairs CardPosition.
                TripType.STOPOVER ->
                    SpecialTripStopOverBody(
                        selectionState = selectionBoxState,
                        length = contentState.stopOverFlights,
                        onCabinOrPaxBoxClick = { searchPanelModule.launchIntent(SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet) },
                        onAddFlight = { searchPanelModule.launchIntent(AddFlight) },
                        onDateClick = { searchPanelModule.launchIntent(CardSelected(it)) },
                        onOriginClick = { searchPanelModule.launchIntent(ExpandCard(it)) },
                        onDestinationClick = { searchPanelModule.launchIntent(RemoveCard(it)) },
                        onRemoveClick = { searchPanelModule.launchIntent(CardRemoved(it)) },
                        onIndexClick = { first, second ->
                            searchPanelModule.launchIntent(CardPosition(first, second))
                        },
                        onDaysClick = { searchPanelModule.launchIntent(CollapseCard(it)) },
                        shouldShowDelBtn = false,
                    )
                else ->
                    SpecialTripMultiCityBody(
                        selectionState = selectionBoxState,
                        length = contentState.multiCityFlights,
                        onCabinOrPaxBoxClick = { searchPanelModule.launchIntent(SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet) },
                        onAddFlight = { searchPanelModule.launchIntent(AddFlight) },
                        onDateClick = { searchPanelModule.launchIntent(CardSelected(it)) },
                        onOriginClick = { searchPanelModule.launchIntent(ExpandCard(it)) },
                        onDestinationClick = { searchPanelModule.launchIntent(RemoveCard(it)) },
                        onRemoveClick = { searchPanelModule.launchIntent(CardRemoved(it)) },
                        onIndexClick = { first, second ->
                            searchPanelModule.launchIntent(CardPosition(first, second))
                        },
                        shouldShowDelBtn = false,
                    )
            }
        }

        // This button sends ApplyModify without a layer and reports nothing to analytics, unlike
        // the default form's ClickSearchFlight.
        ButtonTextBottomBar(
            primaryButton =
                BottomBarButton(
                    text =
                        LocalizedStrings.getLocalizedString(
                            "tsp.mobile.common.modifySearchPanel.ModifyButtonText",
                        ),
                    onClick = { searchPanelModule.launchIntent(ApplyModify) },
                    isLoading = contentState.isLoading,
                ),
            showDivider = true,
        )
    }
}
