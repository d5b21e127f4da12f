/*
 * Renders the bus search panel from a BusPanelState: optional trip-type tabs, one or two rows of
 * departure and arrival stations, a date row, and a search button. It reports every user action
 * through the callbacks it is given and never changes the state itself. The top composable chooses
 * which routes to show from boundDisplayType. StationRows turns each route's position into a
 * BusDirection, and RouteRow turns that direction into the BusRouteEndpoint values it passes to
 * onStation. Validation errors on the routes become text through msg() and appear inline under the
 * station row or the date row.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteRow
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchRules
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusTripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusValidationError
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiToggle.LumiToggle
import com.jallenex.mobile.uicomponent.lumiToggle.rememberToggleState
import com.jallenex.tsp.R
import localization.localizedString

/**
 * Builds the whole panel card. Every interaction goes out unchanged through the callbacks: station
 * taps pass the endpoint that was tapped, and the date cells all share onDateClick. The search
 * button shows a loading state while searchCTALoading is set.
 */
@Composable
internal fun LTMSBusSearchPanelContent(
    state: BusPanelState,
    onStation: (BusRouteEndpoint) -> Unit,
    onTripType: (BusTripType) -> Unit,
    onSameStationToggle: (Boolean) -> Unit,
    onSwap: () -> Unit,
    onSearch: () -> Unit,
    onDateClick: () -> Unit,
) {
    // The order of this list matters. Under ALL, StationRows treats index 0 as outbound and index
    // 1 as inbound, so outbound must come first. Each filtered mode gives a single-element list.
    val routes = when (state.boundDisplayType) {
        BusDirectionFilter.ONLY_OUTBOUND -> listOf(state.outbound)
        BusDirectionFilter.ONLY_INBOUND -> listOf(state.inbound)
        BusDirectionFilter.ALL -> listOf(state.outbound, state.inbound)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                DesignSystem.colors.backgroundNeutralWhite,
                RoundedCornerShape(DesignSystem.spacings.space8)
            )
            .padding(DesignSystem.spacings.space16)
    ) {
        // This may draw nothing at all when BusSearchRules says the state has no trip-type tabs.
        TripTypeTabBar(state, onTripType)
        SearchFieldsSection(state, routes, onSameStationToggle, onSwap, onStation, onDateClick)

        Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))

        LumiButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    role = Role.Button
                },
            theme = LumiButtonView.Theme.Primary,
            size = LumiButtonView.Size.Large,
            loading = state.searchCTALoading,
            text = localizedString("tsp.mobile.busSearchPage.panel.searchButton"),
            onClick = onSearch
        )
    }
}

@Composable
private fun TripTypeTabBar(
    state: BusPanelState,
    onTripType: (BusTripType) -> Unit
) {
    // Returning early leaves no tab bar and no space for it, so the panel starts directly with the
    // station section.
    if (!BusSearchRules.hasTripTypeTabs(state)) return
    // The tab order is fixed: index 0 is RETURN and index 1 is ONE_WAY. The selected index below
    // and the click mapping must both follow this list order. Any index other than 0 is treated as
    // ONE_WAY.
    TabBar(
        tabs = listOf(
            TabBarState.NormalTabBarState(localizedString("tsp.mobile.busSearchPage.panel.returnTab")),
            TabBarState.NormalTabBarState(localizedString("tsp.mobile.busSearchPage.panel.oneWayTab"))
        ),
        selectedTabIndex = if (state.tripType == BusTripType.RETURN) 0 else 1,
        onTabClicked = { index ->
            val tripType = when (index) {
                0 -> BusTripType.RETURN
                else -> BusTripType.ONE_WAY
            }
            onTripType(tripType)
        }
    )
}

@Composable
private fun SearchFieldsSection(
    state: BusPanelState,
    routes: List<BusRouteRow>,
    onSameStationToggle: (Boolean) -> Unit,
    onSwap: () -> Unit,
    onStation: (BusRouteEndpoint) -> Unit,
    onDateClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
    ) {
        // There are three cases. A RETURN trip that is not oneWayOnly shows the same-station
        // toggle. A ONE_WAY trip that is not oneWayOnly gets a spacer of space16 height in its
        // place. When oneWayOnly is set, neither is drawn.
        if (state.tripType == BusTripType.RETURN && !state.oneWayOnly) {
            SameStationRow(
                checked = state.sameStation,
                onCheckedChange = onSameStationToggle,
            )
        } else if (!state.oneWayOnly) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
        }
        // The fixed order is station rows, divider, date row, divider. The spacedBy arrangement
        // puts space16 between each of these children.
        StationRows(state, routes, onSwap, onStation)
        HorizontalDivider(color = DesignSystem.colors.borderNeutralLightgray)
        DateSelectionRow(state, onDateClick)
        HorizontalDivider(color = DesignSystem.colors.borderNeutralLightgray)
    }
}

@Composable
private fun StationRows(
    state: BusPanelState,
    routes: List<BusRouteRow>,
    onSwap: () -> Unit,
    onStation: (BusRouteEndpoint) -> Unit,
) {
    // Each route gets one RouteRow, so the panel shows one station row per element of routes.
    routes.forEachIndexed { index, route ->
        val direction = when (state.boundDisplayType) {
            BusDirectionFilter.ONLY_OUTBOUND -> BusDirection.OUTBOUND
            BusDirectionFilter.ONLY_INBOUND -> BusDirection.INBOUND
            // Under ALL, the direction comes from the position. With routes [outbound, inbound],
            // index 0 gives OUTBOUND and index 1 gives INBOUND. In the filtered modes, the single
            // row takes the filter's direction.
            BusDirectionFilter.ALL -> if (index == 0) BusDirection.OUTBOUND else BusDirection.INBOUND
        }
        // The swap button appears only on the first row, only for ONE_WAY trips, and only when not
        // oneWayOnly. A RETURN trip never shows it, and under ONE_WAY with ALL the second row has
        // none.
        RouteRow(
            route = route,
            direction = direction,
            showToggle = index == 0 && state.tripType == BusTripType.ONE_WAY &&
                !state.oneWayOnly,
            onStation = onStation,
            onSwap = onSwap
        )
    }
}

@Composable
private fun RouteRow(
    route: BusRouteRow,
    direction: BusDirection,
    showToggle: Boolean,
    onStation: (BusRouteEndpoint) -> Unit,
    onSwap: () -> Unit,
) {
    // Maps the row's direction to the pair of endpoints it owns. A tap then tells the caller
    // exactly which of the four station slots to fill.
    val targets = direction.stationsFor()
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            verticalAlignment = if (route.origin != null && route.destination != null) {
                Alignment.Top
            } else {
                Alignment.CenterVertically
            },
        ) {
            // A fixed origin is still displayed, but the tap is ignored and the field is marked
            // disabled for accessibility.
            StationField(
                modifier = Modifier.weight(1f),
                label = localizedString("tsp.mobile.busSearchPage.panel.departureFieldLabel"),
                station = route.origin,
                enabled = !route.fixedOrigin
            ) {
                onStation(targets.origin)
            }
            if (showToggle) {
                SwapButton(onClick = onSwap)
            }
            StationField(
                modifier = Modifier.weight(1f),
                label = localizedString("tsp.mobile.busSearchPage.panel.arrivalFieldLabel"),
                station = route.destination,
                enabled = !route.fixedDestination,
                alignEnd = true
            ) {
                onStation(targets.destination)
            }
        }
        // msg() yielding null means no error row is drawn. The error sits below both fields, not
        // under one of them.
        route.stationError.msg()?.let { InlineError(it) }
    }
}

@Composable
private fun StationField(
    modifier: Modifier,
    label: String,
    station: BusStation?,
    enabled: Boolean,
    alignEnd: Boolean = false,
    onClick: () -> Unit,
) {
    // Taps are ignored when enabled is false, while the field keeps its Button role. disabled() is
    // added so accessibility services announce it as unavailable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .semantics {
                role = Role.Button
                if (!enabled) {
                    disabled()
                }
            },
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
    ) {
        // Until a station is picked, the label itself is the field's text; once picked, the label
        // is no longer shown and the city and name take its place.
        if (station == null) {
            FieldTextLine(
                text = label,
                style = DesignSystem.typography.title2.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                ),
                alignEnd = alignEnd
            )
        } else {
            // Once a station is picked, the city shows in bold, in the brand color or the disabled
            // color. The name below it may wrap to two lines before it is cut with an ellipsis.
            FieldTextLine(
                text = station.city,
                style = DesignSystem.typography.header1.copy(
                    color = if (enabled) {
                        DesignSystem.colors.contentBrandJadeDefault
                    } else {
                        DesignSystem.colors.contentFunctionalDisabled
                    },
                    fontWeight = FontWeight.Bold
                ),
                alignEnd = alignEnd
            )
            FieldTextLine(
                text = station.name,
                style = DesignSystem.typography.body3.copy(
                    color = if (enabled) {
                        DesignSystem.colors.contentNeutralPrimary
                    } else {
                        DesignSystem.colors.contentFunctionalDisabled
                    }
                ),
                alignEnd = alignEnd,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun SwapButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The circular white background sits behind the icon, and the whole circle is the tap target.
    Box(
        modifier = modifier
            .background(
                DesignSystem.colors.backgroundNeutralWhite,
                CircleShape
            )
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
            },
        contentAlignment = Alignment.Center
    ) {
        // An Unspecified tint keeps the drawable's own colors instead of applying a single tint
        // color.
        Icon(
            painter = painterResource(R.drawable.ic_swap),
            contentDescription = localizedString("tsp.mobile.accessibility.bookTrip.swap"),
            tint = Color.Unspecified,
            modifier = Modifier.size(36.dp)
        )
    }
}

@Composable
private fun SameStationRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = DesignSystem.spacings.space12,
                bottom = DesignSystem.spacings.space8
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = localizedString("tsp.mobile.busSearchPage.panel.sameStationError"),
            style = DesignSystem.typography.body1.copy(color = colorResource(R.color.text_dark)),
            modifier = Modifier.weight(1f)
        )
        // The toggle state is created from checked through rememberToggleState. Each change is
        // reported to onCheckedChange.
        LumiToggle(
            state = rememberToggleState(checked),
            onChanged = onCheckedChange
        )
    }
}

@Composable
private fun DateSelectionRow(
    state: BusPanelState,
    onClick: () -> Unit,
) {
    // This localized pattern is passed to DateFormatter.formatDate for every date that this row
    // shows.
    val dateFormat = localizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")
    // Only one date error is shown. Under ALL, if outbound is NONE and inbound has an error, the
    // inbound error appears. If both have errors, only the outbound one appears.
    val dateError = when (state.boundDisplayType) {
        BusDirectionFilter.ONLY_OUTBOUND -> state.outbound.dateError
        BusDirectionFilter.ONLY_INBOUND -> state.inbound.dateError
        // The outbound error is shown first; the inbound one only when outbound has none
        BusDirectionFilter.ALL -> state.outbound.dateError
            .takeIf { it != BusValidationError.NONE }
            ?: state.inbound.dateError
    }
    // The error, if any, is drawn below whichever date layout is chosen. A null message means
    // there is no error line.
    FieldWithErrorContainer(error = dateError.msg()) {
        // Both dates appear side by side only when the trip type is not ONE_WAY and oneWayOnly is
        // false. Every other case falls through to a single date cell.
        if (!state.oneWayOnly && state.tripType != BusTripType.ONE_WAY) {
            RoundTripDateSelection(
                departureDate = DateFormatter.formatDate(state.outbound.busDate, dateFormat),
                returnDate = DateFormatter.formatDate(state.inbound.busDate, dateFormat),
                onClick = onClick
            )
        } else {
            // Under ALL, the single cell shows the outbound date, and only ONLY_INBOUND shows the
            // inbound date. The label follows the same rule, so the return-date label is used only
            // under ONLY_INBOUND.
            val date = when (state.boundDisplayType) {
                BusDirectionFilter.ONLY_OUTBOUND, BusDirectionFilter.ALL -> state.outbound.busDate
                BusDirectionFilter.ONLY_INBOUND -> state.inbound.busDate
            }
            DateSelectionCell(
                modifier = Modifier.fillMaxWidth(),
                label = if (state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND) {
                    localizedString("tsp.mobile.busSearchPage.panel.returnDateLabel")
                } else {
                    localizedString("tsp.mobile.busSearchPage.panel.departureDateLabel")
                },
                value = DateFormatter.formatDate(date, dateFormat),
                alignEnd = false,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun RoundTripDateSelection(
    departureDate: String,
    returnDate: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Both cells call the same onClick, so tapping either date goes to one shared callback.
        // The two weights split the row in half, and the return cell is aligned to the end.
        DateSelectionCell(
            modifier = Modifier.weight(1f),
            label = localizedString("tsp.mobile.busSearchPage.panel.departureDateLabel"),
            value = departureDate,
            alignEnd = false,
            onClick = onClick
        )
        DateSelectionCell(
            modifier = Modifier.weight(1f),
            label = localizedString("tsp.mobile.busSearchPage.panel.returnDateLabel"),
            value = returnDate,
            alignEnd = true,
            onClick = onClick
        )
    }
}

@Composable
private fun DateSelectionCell(
    modifier: Modifier,
    label: String,
    value: String?,
    alignEnd: Boolean,
    onClick: () -> Unit,
) {
    // The whole cell is the tap target and is exposed with the Button role.
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).semantics {
            role = Role.Button
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start
    ) {
        // The label is shown smaller once a date has been chosen
        val labelStyle = if (!value.isNullOrEmpty()) {
            // When a value is present, the label uses the smaller subtitle3 style in dark gray.
            // When the value is null or empty, only the label is drawn, in the larger title2
            // style.
            DesignSystem.typography.subtitle3.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray
            )
        } else {
            DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        }
        FieldTextLine(
            text = label,
            style = labelStyle,
            alignEnd = alignEnd
        )
        // A null or empty value draws no second line, so the label alone fills the cell.
        if (!value.isNullOrEmpty()) {
            FieldTextLine(
                text = value,
                style = DesignSystem.typography.subtitle1.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                ),
                alignEnd = alignEnd
            )
        }
    }
}

@Composable
private fun FieldTextLine(
    text: String,
    style: TextStyle,
    alignEnd: Boolean,
    maxLines: Int = 1,
) {
    // wrapContentHeight with unbounded set lets the text measure its full height even if the
    // parent passes a tighter constraint. Text past maxLines is cut with an ellipsis.
    Text(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(unbounded = true),
        text = text,
        style = style,
        textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun FieldWithErrorContainer(
    error: String?,
    content: @Composable () -> Unit,
) {
    // Content comes first, and the optional error line is placed beneath it, aligned to the start.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        content()
        if (error != null) InlineError(error)
    }
}

@Composable
private fun InlineError(text: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text next to it carries the message for
        // accessibility.
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            tint = DesignSystem.colors.contentFunctionalError,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = text,
            style = DesignSystem.typography.body3
                .copy(color = DesignSystem.colors.contentFunctionalError),
        )
    }
}

/**
 * OUTBOUND maps to the outbound origin and destination pair. Every other direction falls to the
 * inbound pair, so adding a new BusDirection value would silently map it to inbound.
 */
private fun BusDirection.stationsFor(): StationTargets {
    if (this == BusDirection.OUTBOUND) {
        return StationTargets(BusRouteEndpoint.OUTBOUND_ORIGIN, BusRouteEndpoint.OUTBOUND_DESTINATION)
    }
    return StationTargets(BusRouteEndpoint.INBOUND_ORIGIN, BusRouteEndpoint.INBOUND_DESTINATION)
}
