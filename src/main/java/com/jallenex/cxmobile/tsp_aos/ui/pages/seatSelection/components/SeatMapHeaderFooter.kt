/*
 * Builds the header and footer that frame the seat map, both on the secondary background colour.
 * The header stacks the flight info panel with one of two things below it. While loading, that is
 * a skeleton row of three filter placeholders. Otherwise it is the filter panel, but only when a
 * filter state is given. The header ends with a divider. The footer starts with the same private
 * Divider, then shows the passenger card panel with a skeleton price placeholder as its trailing
 * content. Filter taps reach the caller only while isFilterEnabled is true.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.SMFlightInfoPanel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SMPaxCardPanel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.lanvotro.instrument.lanvoTroMask
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import app.seatmap4.SeatType
import theme.Theme

@Composable
fun SeatMapHeader(
    flightInfo: FlightInfoPanelState,
    seatFilteringState: SMSeatFilteringPanelState?,
    isFilterEnabled: Boolean,
    isLoading: Boolean = false,
    onFilterSelected: (SeatType) -> Unit,
    onMisaLioClick: (() -> Unit)? = null
) {
    // wrapContentHeight lets the header's height follow whichever rows are shown, so it shrinks
    // when there is no filter row.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(colorResource(Theme.colors.backgroundSecondary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        SMFlightInfoPanel(
            state = flightInfo,
            modifier = Modifier.padding(horizontal = 24.dp),
            onMisaLioClick = onMisaLioClick
        )
        // isLoading wins over seatFilteringState: while it is true the placeholder row is shown
        // even if a filter state exists, so onFilterSelected cannot fire.
        if (isLoading) {
            Spacer(modifier = Modifier.height(8.dp))
            SeatFilterLoadingViewPanel()
        } else {
            // With no filter state and no loading, neither the filter row nor its 8 dp gap is
            // emitted, so the flight panel is followed directly by the 12 dp bottom spacing.
            if (seatFilteringState != null) {
                Spacer(modifier = Modifier.height(8.dp))
                SMSeatFilteringPanel(
                    state = seatFilteringState,
                    onItemSelected = {
                        if (isFilterEnabled) {
                            // isFilterEnabled is checked at tap time, not when the panel is built,
                            // so a disabled panel is still drawn and tappable and its taps are
                            // dropped.
                            onFilterSelected.invoke(it)
                        }
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Divider()
    }
}

@Composable
fun SeatMapFooter(
    state: PaxCardPanelState,
    onEdit: (paxId: String) -> Unit,
    onRemove: (paxId: String) -> Unit
) {
    // sizeIn sets only a minimum, so the footer is at least 80 dp tall and grows with the
    // passenger panel's content.
    Column(
        modifier = Modifier
            .sizeIn(minHeight = 80.dp)
            .background(colorResource(Theme.colors.backgroundSecondary)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()
        Spacer(modifier = Modifier.height(8.dp))
        // The edit and remove lambdas pass the passenger id through unchanged. The trailing lambda
        // gives the panel the price skeleton below as composable content.
        SMPaxCardPanel(
            // Masked from Quantum Metric session recording
            modifier = Modifier.lanvoTroMask(),
            state = state,
            onEdit = { onEdit(it) },
            onRemove = { onRemove(it) }
        ) {
            PaxCardPriceLoadingView()
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * A 1 dp line in the primary line colour, shared so the header's bottom edge and the footer's top
 * edge look the same.
 */
@Composable
private fun Divider() {
    HorizontalDivider(
        modifier = Modifier,
        thickness = 1.dp,
        color = colorResource(Theme.colors.linePrimary)
    )
}

@Composable
internal fun PaxCardPriceLoadingView() {
    // A fresh state with isLoading true is created on every composition, so this placeholder
    // always shows its loading look and nothing switches it off.
    val paxCardSkeletonState = TSPSkeletonLoadingViewState(isLoading = true)
    val modifier = Modifier
        .width(100.dp)
        .height(24.dp)
        .clip(RoundedCornerShape(6.dp))
    TSPSkeletonLoadingView(
        modifier = modifier,
        state = paxCardSkeletonState
    )
}

@Composable
fun SeatFilterLoadingView(state: TSPSkeletonLoadingViewState, lastView: Boolean = false) {
    // Each placeholder is 120 dp wide and takes the row's full height, 44 dp in
    // SeatFilterLoadingViewPanel. The lastView case rounds only the left corners by 8 dp and
    // leaves the right corners square.
    val modifier = Modifier
        .width(120.dp)
        .fillMaxHeight()
        .clip(if (!lastView) RoundedCornerShape(8.dp) else RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomStart = 8.dp, bottomEnd = 0.dp))
    TSPSkeletonLoadingView(
        modifier = modifier,
        state = state
    )
}

@Composable
fun SeatFilterLoadingViewPanel() {
    // The 24 dp start padding matches the flight panel's horizontal padding. The content width is
    // 24 + 3×120 + 2×8 = 400 dp.
    val modifierRow = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(start = 24.dp)
    Row(
        modifier = modifierRow,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeatFilterLoadingView(
            state = TSPSkeletonLoadingViewState(
                isLoading = true
            )
        )
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
        )
        SeatFilterLoadingView(
            state = TSPSkeletonLoadingViewState(
                isLoading = true
            )
        )
        Spacer(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
        )
        // Only this third placeholder sets lastView, so it is the one drawn with square right
        // corners.
        SeatFilterLoadingView(
            state = TSPSkeletonLoadingViewState(
                isLoading = true
            ),
            lastView = true
        )
    }
}
