/*
 * Renders a panel with rounded top corners for picking a bus station as one end of a route. It
 * shows a query field, a hint row with an icon button, and then either an empty-state message or a
 * scrolling list of stations grouped under region headers. odSelectionContent reads everything
 * from the list state it is given. It passes typed text out through onQueryChange, button taps
 * through onClick and station taps through onStationSelected. The station list is grouped once
 * through LtmsBusSearchActions.groupStationsByCode and then handed to populateStationList, which
 * emits the lazy items.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStationGroup
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.PriceState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LTMSBusODListState as StationListState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import app.textfield.TextFieldState2
import app.textfield.CxTspTextField

/**
 * Header row for one station group, showing the group's region text in full width on a white
 * background.
 */
@Composable
private fun sectionHeader(group: BusStationGroup) {
    Text(
        text = group.region,
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary)
    )
}

/**
 * Lazy list key for a station: its id when that is non-null, otherwise its name. For example, a
 * station with a null id and the name "A" gets the key "A". All groups share one LazyColumn, so
 * these keys must stay unique across every group, not just within one.
 */
private fun stationKey(station: BusStation): Any = station.id ?: station.name

/**
 * Emits the items for the whole list in group order: for each group, one unkeyed header item
 * followed by one keyed row per station. Each row's click is forwarded with that station.
 */
private fun LazyListScope.populateStationList(
    groups: List<BusStationGroup>,
    onStationSelected: (BusStation) -> Unit
) {
    for (group in groups) {
        item { sectionHeader(group) }
        val stations = group.stations
        items(stations, key = { stationKey(it) }) { station ->
            stationRowContent(station, onClick = { onStationSelected(station) })
        }
    }
}

@Composable
fun odSelectionContent(
    state: StationListState,
    onQueryChange: (String) -> Unit,
    onClick: () -> Unit,
    onStationSelected: (BusStation) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                DesignSystem.colors.backgroundNeutralWhite,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Picks the label resource key from the endpoint being edited. Both destination
            // endpoints use the arrival-city label and both origin endpoints use the city label. A
            // null target also falls back to the arrival-city label.
            val labelKey = when (state.stationSheetTarget) {
                BusRouteEndpoint.OUTBOUND_DESTINATION -> {
                    "tsp.mobile.busSearchPage.odSelection.arrivalCityInput"
                }
                BusRouteEndpoint.OUTBOUND_ORIGIN -> {
                    "tsp.mobile.busSearchPage.odSelection.cityInput"
                }
                BusRouteEndpoint.INBOUND_DESTINATION -> {
                    "tsp.mobile.busSearchPage.odSelection.arrivalCityInput"
                }
                BusRouteEndpoint.INBOUND_ORIGIN -> {
                    "tsp.mobile.busSearchPage.odSelection.cityInput"
                }
                null -> {
                    "tsp.mobile.busSearchPage.odSelection.arrivalCityInput"
                }
            }
            // Rebuilt whenever the label or the query changes
            val textFieldState = remember(labelKey + state.query) {
                // The field state pairs the caller's current query with the localized label.
                // Because the remember key includes state.query, every query change coming back
                // from the caller replaces this state, so the field always mirrors the caller's
                // query instead of keeping its own copy.
                mutableStateOf(TextFieldState2(state.query, localize(labelKey)))
            }
            CxTspTextField(
                state = textFieldState,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localize("tsp.mobile.busSearchPage.odSelection.acmcMessage"),
                    modifier = Modifier.weight(1f),
                    style = DesignSystem.typography.body3.copy(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                    )
                )
                // Fixed 48dp tap target whose tap goes straight to the caller's onClick. Its icon
                // content is supplied by a shared singleton lambda.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(48.dp),
                    content = LtmsBusOdSelectionComposableSingletons.getLambda()
                )
            }
            HorizontalDivider(color = DesignSystem.colors.borderNeutralLightgray)
        }
        // With no stations, the empty state fills the remaining height through weight(1f), just as
        // the list does in the other branch. In both cases the field block above keeps its natural
        // height.
        if (state.stations.isEmpty()) {
            odSelectionEmptyState(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {
            // Grouping is remembered against the stations list, so it reruns only when that list
            // changes, not on every recomposition such as one caused by a query edit that leaves
            // the stations the same.
            val stationGroups = remember(state.stations) {
                LtmsBusSearchActions.groupStationsByCode(state.stations)
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                populateStationList(stationGroups, onStationSelected)
            }
        }
    }
}

/**
 * Shown when there are no stations: a full-width error image with a centred localized message
 * below it, pinned to the top of whatever space the modifier gives.
 */
@Composable
fun odSelectionEmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_no_result_error),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = localize("tsp.mobile.busSearchPage.odSelection.noAvailableError.title"),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )
        }
    }
}

/**
 * One tappable station row. Name and city are stacked on the left, each clipped to one line with
 * an ellipsis, and the price label sits on the right. The whole padded row is clickable.
 */
@Composable
private fun stationRowContent(station: BusStation, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name column take all width left over after the price box, so long
        // names are ellipsized rather than pushing the price off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = station.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )
            Text(
                text = station.city,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                )
            )
        }
        Box(modifier = Modifier.padding(start = 16.dp)) {
            // Chooses the right-hand label from the price state. Amount shows the amount followed
            // by the currency, with the currency in a heavier style. Free and Unavailable each
            // show a localized label instead.
            when (station.price) {
                is PriceState.Amount -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = (station.price as PriceState.Amount).amount,
                            style = DesignSystem.typography.body3.copy(
                                color = DesignSystem.colors.contentNeutralPrimary
                            )
                        )
                        Text(
                            text = (station.price as PriceState.Amount).currency,
                            style = DesignSystem.typography.body2.copy(
                                color = DesignSystem.colors.contentNeutralPrimary,
                                fontWeight = FontWeight.Black
                            )
                        )
                    }
                }
                PriceState.Free -> {
                    Text(
                        text = localize("tsp.mobile.busSearchPage.free"),
                        style = DesignSystem.typography.body2.copy(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.Black
                        )
                    )
                }
                PriceState.Unavailable -> {
                    Text(
                        text = localize("tsp.mobile.busSearchPage.odSelection.unavailableLabel"),
                        style = DesignSystem.typography.body2.copy(
                            color = DesignSystem.colors.contentNeutralPrimary
                        )
                    )
                }
            }
        }
    }
    // Drawn after the Row within the same list item, so every station row, including the last one
    // in each group, is followed by a divider.
    HorizontalDivider(color = DesignSystem.colors.borderNeutralLightgray)
}
