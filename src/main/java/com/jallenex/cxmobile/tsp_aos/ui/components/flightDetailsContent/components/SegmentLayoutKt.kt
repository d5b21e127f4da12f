/*
 * Lays out one flight segment: a date line, then a row holding a time column, a route line drawn
 * by FlightVerticalLayout and an InfoColumn, and a transit box when the segment has a transit.
 * SegmentLayout keeps pixel heights that InfoColumn reports through callbacks, turns them into one
 * dp height, and gives that height to both the time column and the route line so they end where
 * the info text says. Stop-city positions also come up from InfoColumn into local state and go
 * back down to FlightVerticalLayout, while a string list from InfoColumn goes to the caller
 * through onStopCityPositions.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import theme.AppTheme
import theme.Theme

@Composable
fun SegmentLayout(
    segment: SegmentInfo,
    index: Int,
    onStopCityPositions: (sortedMap: List<String>) -> Unit,
    onStationsInfoClick: (() -> Unit)? = null,
) {
    val density = LocalDensity.current
    // Integer positions gathered from InfoColumn and handed to FlightVerticalLayout; the list only
    // grows until the segment changes.
    var stopCityPositions by remember {
        mutableStateOf(emptyList<Int>())
    }
    // Heights are in pixels and start at 0, so the first pass computes finalHeight as 0.dp. The
    // time column and route line have no height until InfoColumn reports its measurements and the
    // effect below runs again.
    var infoColumnHeight by remember { mutableIntStateOf(0) }
    var arrivalCodeHeight by remember { mutableIntStateOf(0) }
    var arrivalTerminalHeight by remember { mutableIntStateOf(0) }
    var finalHeight by remember { mutableStateOf(0.dp) }

    // Height of the time and flight columns, derived from the measured child heights
    LaunchedEffect(
        infoColumnHeight,
        arrivalCodeHeight,
        arrivalTerminalHeight
    ) {
        // Subtracting the arrival terminal height makes the time and flight columns stop above the
        // terminal line. For example, 300 px of info and a 20 px terminal give 280
        // px, converted to dp with the current density.
        finalHeight = with(density) {
            (infoColumnHeight - arrivalTerminalHeight).toDp()
        }
    }

    // The remember blocks above are not keyed on segment, so their state outlives a segment
    // change. Without this reset, positions from the previous segment would stay in the list,
    // since the InfoColumn callback only adds to it.
    LaunchedEffect(segment) {
        stopCityPositions = emptyList()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
    ) {
        DateText(segment, index)

        Row(modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(end = 16.dp)
        ) {
            // With weights 0.2694 and 1, the time column gets 0.2694 / 1.2694, about 21%, of the
            // row width left after padding. The rest goes to the route line and info.
            Box(
                modifier = Modifier
                    .weight(0.2694f)
                    .height(finalHeight)
            ) {
                TimeColumn(segment, index)
            }
            Row(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.height(finalHeight)) {
                    FlightVerticalLayout(segment, stopCityPositions, index.toString())
                }

                // The callbacks are positional. The first turns a null list into an empty one
                // before calling the caller. The second merges new positions without duplicates:
                // [10, 40] followed by [40, 70] gives [10, 40, 70], in order of first appearance.
                // The last three store measured heights.
                InfoColumn(
                    segment,
                    index,
                    { onStopCityPositions(it.orEmpty()) },
                    { stopCityPositions = (stopCityPositions + it).distinct() },
                    { infoColumnHeight = it },
                    { arrivalCodeHeight = it },
                    { arrivalTerminalHeight = it },
                    onStationsInfoClick,
                )
            }
        }

        // The spacer is added only together with the transit box, so a segment without a transit
        // leaves no trailing gap.
        if (segment.transitInfo.hasTransit) {
            Spacer(modifier = Modifier.height(16.dp))
            TransitBox(segment.transitInfo, index)
        }
    }
}

/**
 * Test tags start with the segment index so each segment's elements stay distinct in UI tests;
 * index 2 gives "2Date".
 */
@Composable
fun DateText(segment: SegmentInfo, index: Int) {
    Text(
        text = segment.departureInfo.departureDate,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .semantics {
                testTag = "${index}Date"
            },
        style = AppTheme.textStyles.body.copy(
            color = colorResource(AppTheme.colors.secondaryText),
            lineHeight = 16.sp
        )
    )
}

/**
 * The segment's times beside the route line: departure time at the top, arrival time (with its
 * day difference) at the bottom of the height the caller gives.
 */
@Composable
fun TimeColumn(segment: SegmentInfo, index: Int) {
    // fillMaxHeight takes the height from the enclosing Box, so the top and bottom texts spread
    // only as far as finalHeight allows.
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = segment.departureInfo.departureTime,
            modifier = Modifier.semantics { testTag = "${index}DepartureTime" },
            style = AppTheme.textStyles.title.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                color = colorResource(Theme.colors.textDark)
            )
        )
        // Wrapping the arrival time and day difference in one column makes them a single bottom
        // child, so SpaceBetween keeps them together instead of pushing them apart.
        Column {
            Text(
                text = segment.arrivalInfo.arrivalTime,
                modifier = Modifier.semantics { testTag = "${index}ArrivalTime" },
                style = AppTheme.textStyles.title.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                    color = colorResource(Theme.colors.textDark)
                )
            )
            // The day difference (e.g. "+1") shows only when the arrival falls on another day.
            if (segment.arrivalInfo.arrivalTimeDayDiff.isNotEmpty()) {
                Text(
                    text = segment.arrivalInfo.arrivalTimeDayDiff,
                    modifier = Modifier.semantics { testTag = "${index}ArrivalTimeDayDiff" },
                    style = AppTheme.textStyles.body.copy(
                        color = colorResource(Theme.colors.textSecondary),
                        lineHeight = 16.sp
                    )
                )
            }
        }
    }
}
