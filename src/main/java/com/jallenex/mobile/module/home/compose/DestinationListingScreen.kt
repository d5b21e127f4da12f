package com.jallenex.mobile.module.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.datepicker.showDatePicker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelEvent
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingCard
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.DestinationRegion
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Destination listing page: the header with the departure place and date rows, the region chips,
 * the sort option and the destination cards followed by the disclaimer. Tapping the departure
 * place asks the search panel for its origin sheet (onClearFilters); the sheet opens when the
 * panel answers with ShowODSelectionBottomSheet on modelUpdateEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun destinationListingScreen(
    onBackClick: () -> Unit,
    originCode: String,
    originName: String,
    departureDate: LocalDate,
    destinationListingState: DestinationListingResponse,
    isLoading: Boolean,
    onSearchApply: (String, String, LocalDate) -> Unit,
    onSwapOD: () -> Unit,
    onClearFilters: () -> Unit,
    modelUpdateEvent: Flow<SearchPanelEvent>,
    odSelectionState: State<ODSelectionState>,
    onAirportSelected: (Airport) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onDepartureDateSelected: (LocalDate) -> Unit,
) {
    val context = LocalContext.current
    var selectedRegions by remember { mutableStateOf(emptyList<DestinationRegion>()) }
    var sortType by remember { mutableStateOf(FlightSortOption.PRICE_LOW_TO_HIGH) }
    var showOriginSheet by remember { mutableStateOf(false) }

    LaunchedEffect(modelUpdateEvent) {
        modelUpdateEvent.collect { event ->
            when (event) {
                is SearchPanelEvent.ShowODSelectionBottomSheet -> if (event.isOrigin) showOriginSheet = true
                SearchPanelEvent.HideBottomSheet -> showOriginSheet = false
                else -> Unit
            }
        }
    }

    val cards = sortCards(
        filterByRegions(destinationListingState.destinationCardList, selectedRegions),
        sortType
    )

    // Filled by the sort sheet's layout on each composition; the sort row opens the sheet with it.
    val sortSheet = remember { arrayOfNulls<CXBottomSheetLayoutContentProp>(1) }
    DestinationSortBottomSheet(
        sortType = sortType,
        onSortTypeChange = { sortType = it },
        onLayoutContent = { sortSheet[0] = it },
    ) {
        Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    TripPlanningDestinationHeaderView(
                        title = MessageHandler.getMessage("newHomescreen.trendingdestinations.title"),
                        content = {
                            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                                TripPlanningDestinationSelectionItem(
                                    viewModel = TripPlanningDestinationSelectionViewModel(
                                        selectionType = DestinationSelectionType.DEPARTURE_FROM,
                                        originPlace = OriginPlace(originCode, originName),
                                        onTap = onClearFilters,
                                    ),
                                    showDivider = true,
                                    isDisabled = isLoading,
                                )
                                TripPlanningDestinationSelectionItem(
                                    viewModel = TripPlanningDestinationSelectionViewModel(
                                        selectionType = DestinationSelectionType.DEPARTURE_DATE_FROM,
                                        date = departureDate,
                                        onTap = {
                                            showDatePicker(
                                                context,
                                                MessageHandler.getMessage("tripplanning.listingNative.departingfrom"),
                                                { picked ->
                                                    val date = LocalDate.parse(picked, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                                    onDepartureDateSelected(date)
                                                    onSearchApply(originCode, originName, date)
                                                },
                                                {},
                                                null,
                                                null,
                                                null
                                            )
                                        },
                                    ),
                                    showDivider = false,
                                    isDisabled = isLoading,
                                )
                            }
                        },
                    )
                }
                item {
                    DestinationRegionChips(
                        regions = destinationListingState.regionChipList,
                        modifier = Modifier.padding(vertical = 16.dp),
                        onRegionsSelected = { selectedRegions = it }
                    )
                }
                item {
                    Text(
                        text = sortType.text,
                        modifier = Modifier
                            .padding(horizontal = 25.dp, vertical = 8.dp)
                            .clickable { sortSheet[0]?.showBottomSheet?.invoke() }
                    )
                }
                if (isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (cards.isEmpty()) {
                    // Nothing to list for this origin and date: offer to load again.
                    item {
                        TextButton(
                            onClick = onSwapOD,
                            modifier = Modifier.fillMaxWidth().padding(24.dp)
                        ) {
                            Text(text = MessageHandler.getMessage("common.retry"))
                        }
                    }
                } else {
                    items(DestinationListingItem.buildItems(cards)) { item ->
                        when (item) {
                            is DestinationListingItem.Card -> DestinationListingCardCell(card = item.card) { openBookTab(context, it) }
                            DestinationListingItem.Disclaimer -> DestinationListingDisclaimerCell()
                            is DestinationListingItem.Placeholder -> Unit
                        }
                    }
                }
            }
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.TopStart).padding(top = 8.dp)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        }
    }

    if (showOriginSheet) {
        ModalBottomSheet(onDismissRequest = { showOriginSheet = false }) {
            ODSelectionContent(
                odSelectionState,
                onSearchQueryChanged,
                {},
                { airport ->
                    showOriginSheet = false
                    onAirportSelected(airport)
                }
            )
        }
    }
}

// A card opens the Book tab on its trip, as a trending card on home does (its yyyyMMdd dates as yyyy-MM-dd).
private fun openBookTab(context: android.content.Context, card: DestinationListingCard) {
    val iso = { date: String -> runCatching { LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).toString() }.getOrDefault("") }
    navigation.FlightSearchNavigator.openFlightSearch(context, true, false, prefillModel = com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel(
        card.origin.code, card.destination.code, iso(card.departureDate), iso(card.returnDate), true,
        com.jallenex.mobile.utils.TransportUtils.mapCabinClass(card.outboundCabin), 1, 0, 0, 0, ""))
}

// Blank ids stand for "all regions" (see toggleRegionSelection): no selection or an "all" entry
// keeps every card; otherwise a card stays when its region is one of the selected ones.
private fun filterByRegions(
    cards: List<DestinationListingCard>,
    regions: List<DestinationRegion>
): List<DestinationListingCard> {
    if (regions.isEmpty() || regions.any { it.id.isBlank() }) return cards
    val ids = regions.map { it.id }.toSet()
    return cards.filter { it.destinationRegion in ids }
}

private fun sortCards(cards: List<DestinationListingCard>, sortType: FlightSortOption): List<DestinationListingCard> =
    when (sortType) {
        FlightSortOption.PRICE_LOW_TO_HIGH -> cards.sortedBy { it.price }
        FlightSortOption.PRICE_HIGH_TO_LOW -> cards.sortedByDescending { it.price }
    }
