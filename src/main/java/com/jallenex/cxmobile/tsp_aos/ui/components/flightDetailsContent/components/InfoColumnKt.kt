/*
 * Builds the vertical text column for one journey segment: a departure row on top, an arrival row
 * at the bottom, and FlightInfo rows with stop blocks between them. Which middle rows appear
 * depends on whether the segment has stopovers and whether it travels by train. Layout sizes go
 * back to the caller through callbacks rather than return values: the column height, each stop
 * block's vertical centre, and the arrival code and name heights. All of these are in pixels and
 * are reported again whenever layout changes. In the code here, index prefixes every test tag so
 * several segments on one screen can be told apart.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.CompositionTspTextView
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ArrivalInfo as ArrivalAirport
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.CityAirportPair
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.DepartureInfo as DepartureAirport
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import com.jallenex.tsp.R
import kotlin.math.roundToInt
import localization.LocalizedStrings
import app.fare.model.TransportType
import modifiers.noEffectClickable
import theme.AppTheme
import theme.Theme

/**
 * onClickStationsName receives the segment's train station list, which may be null.
 * onTransportInfoClick defaults to null and is passed unchanged to every FlightInfo row. The
 * on-loaded callbacks can fire on every layout pass, so callers receive repeated values.
 */
@Composable
fun InfoColumn(
    segment: SegmentInfo,
    index: Int,
    onClickStationsName: (List<String>?)-> Unit,
    onLoadedStopCenter: (Int)-> Unit,
    onLoadedColumnHeight: (Int)-> Unit,
    onLoadedArrivalCodeHeight: (Int)-> Unit,
    onLoadedArrivalNameHeight: (Int)-> Unit,
    onTransportInfoClick: (()-> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(start = 12.dp, end = 8.dp)
            .height(IntrinsicSize.Min)
            .onGloballyPositioned {
                // The padding is horizontal only, so this pixel height is the full content height
                // of the stacked rows.
                onLoadedColumnHeight(it.size.height)
            },
    ) {
        DepartureInfo(
            departure = segment.departureInfo,
            index = index
        )
        // A train segment with stopovers gets one StopInfo summarising all its stations, pushed 40
        // dp down, followed by a single FlightInfo. Here the stop comes before the FlightInfo,
        // which is the reverse of the non-train order.
        if (segment.stopoverInfo.hasStopover && segment.transportationType == TransportType.TRAIN) {
            StopInfo(
                segment,
                modifier = Modifier.padding(top = 40.dp),
                index = index,
                onStationsInfoClick = onClickStationsName,
                onLoadedStopCenter = onLoadedStopCenter
            )
            FlightInfo(segment, index, onTransportInfoClick)
        } else if (segment.stopoverInfo.hasStopover) {
            FlightInfo(segment, index, onTransportInfoClick)
            // If hasStopover is true but the list is null, only the leading FlightInfo appears
            // before arrival. Otherwise each stop adds a StopInfo and then the row chosen below.
            // For example, two stops give FlightInfo, Stop, FlightInfo, Stop, FlightInfo. Every
            // stop shares onLoadedStopCenter, so the caller receives one centre per stop.
            segment.stopoverInfo.stopoverList?.let {
                stopAirports ->
                stopAirports.forEach { stopoverAirport ->
                    StopInfo(
                        segment,
                        cityAirportPair = stopoverAirport,
                        index = index,
                        onStationsInfoClick = onClickStationsName,
                        onLoadedStopCenter = onLoadedStopCenter
                    )
                    if(stopAirports.size + 1 > 1) {
                        FlightInfo(segment, index, onTransportInfoClick)
                    } else {
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            }
        } else {
            // With no stopover, a single FlightInfo sits between departure and arrival.
            FlightInfo(segment, index, onTransportInfoClick)
        }
        ArrivalInfo(
            arrival = segment.arrivalInfo,
            index = index,
            onLoadedCodeHeight = onLoadedArrivalCodeHeight,
            onLoadedNameHeight = onLoadedArrivalNameHeight
        )
    }
}

/**
 * Reports the code height and the name height separately. These can differ, for example when a
 * long terminal name wraps onto more lines than the code.
 */
@Composable
private fun ArrivalInfo(
    arrival: ArrivalAirport,
    index: Int,
    onLoadedCodeHeight: (Int)-> Unit,
    onLoadedNameHeight: (Int)-> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The height is measured on the wrapping Box rather than on the Text. The Box holds only
        // that Text, and the Text's padding is horizontal, so the value matches the code line's
        // height.
        Box(
            modifier = Modifier
                .onGloballyPositioned {
                    onLoadedCodeHeight(it.size.height)
                }
        ) {
            Text(
                text = arrival.arrivalCode,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .semantics {
                        // Tags are prefixed with the segment index; for example, index 2 yields
                        // 2DestinationAirportCode.
                        testTag = "${index}DestinationAirportCode"
                    },
                style = AppTheme.textStyles.title.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                    color = colorResource(Theme.colors.textDark)
                ),
                textAlign = TextAlign.Start
            )
        }
        Text(
            text = arrival.arrivalAirportTerminal,
            modifier = Modifier
                .onGloballyPositioned {
                    onLoadedNameHeight(it.size.height)
                }
                .semantics {
                    testTag = "${index}DestinationAirportName"
                },
            style = AppTheme.textStyles.title.copy(
                color = colorResource(Theme.colors.textDark),
                lineHeight = 24.sp
            ),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Draws the departure row with CompositionTspTextView. Unlike ArrivalInfo, it reports no sizes to
 * the caller.
 */
@Composable
private fun DepartureInfo(
    departure: DepartureAirport,
    index: Int
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        CompositionTspTextView(
            text = departure.departureCode,
            modifier = Modifier
                .padding(end = 8.dp)
                .semantics {
                    testTag = "${index}DepartureAirportCode"
                },
            textStyle = AppTheme.textStyles.title.copy(
                lineHeight = 24.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(Theme.colors.textDark)
            ),
        )
        CompositionTspTextView(
            text = departure.departureAirportTerminal,
            textStyle = AppTheme.textStyles.title.copy(
                lineHeight = 24.sp,
                color = colorResource(Theme.colors.textDark)
            ),
            modifier = Modifier
                .semantics {
                    testTag = "${index}DepartureAirportName"
                },
        )
    }
}

/**
 * The train branch passes no cityAirportPair and shows a station count instead. Other segments
 * pass a pair and show its city and airport. For a non-train segment, a null pair leaves only the
 * "stop at" label.
 */
@Composable
private fun StopInfo(
    segment: SegmentInfo,
    modifier: Modifier = Modifier,
    cityAirportPair: CityAirportPair? = null,
    index: Int,
    onStationsInfoClick: (List<String>?) -> Unit,
    onLoadedStopCenter: (Int) -> Unit
) {
    // Pixel heights of the label and of the bold name line, written by the children's
    // onGloballyPositioned callbacks. Each stays 0 until its child reports, and a missing name
    // line keeps stopNameHeight at 0.
    var stopLabelHeight by remember { mutableIntStateOf(0) }
    var stopNameHeight by remember { mutableIntStateOf(0) }
    // The centre is the block's y position plus the label height plus half the name height. For
    // example, y 120 with a 16 px label and a 27 px name reports 120 + 16 + 13 = 149. Integer
    // division drops the half pixel.
    Column(
        modifier = modifier.onGloballyPositioned {
            // vertical centre of the stop name line, measured from the parent's top
            onLoadedStopCenter(it.positionInParent().y.roundToInt() + stopLabelHeight + stopNameHeight / 2)
        },
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.stopAt"),
            modifier = Modifier
                .onGloballyPositioned { stopLabelHeight = it.size.height }
                .semantics { testTag = "${index}StopoverLabel" },
            style = AppTheme.textStyles.body.copy(
                color = colorResource(Theme.colors.textDark),
                lineHeight = 16.sp,
            ),
            textAlign = TextAlign.Start
        )
        if (segment.transportationType == TransportType.TRAIN) {
            // A null station list shows only the label. The name height then stays 0, so the
            // reported centre falls at the bottom of the label.
            segment.stopoverInfo.trainStationList?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // More than one station selects the plural string; otherwise the singular
                    // string is used. Both replace {{numOfStations}} with the list size, so three
                    // stations give the plural text with 3, and an empty list gives the singular
                    // text with 0.
                    Text(
                        text = (if (it.size > 1) { LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.numOfStations.plural").replace(oldValue = "{{numOfStations}}", newValue = it.size.toString()) }
                        else { LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.numOfStations.singular").replace(oldValue = "{{numOfStations}}", newValue = it.size.toString()) }),
                        modifier = Modifier.padding(end = 4.dp).onGloballyPositioned {
                            stopNameHeight = it.size.height
                        }.semantics { testTag = "${index}NumOfStationLabel" },
                        style = AppTheme.textStyles.title.copy(
                            color = colorResource(Theme.colors.textDark),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 26.sp,
                        ),
                        textAlign = TextAlign.Start
                    )
                    // On click, the icon reads trainStationList from the segment again rather than
                    // using the captured list. Color.Unspecified keeps the drawable's own colours
                    // instead of tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.tsp_ic_info_circle_green),
                        contentDescription = "",
                        modifier = Modifier.noEffectClickable {
                            onStationsInfoClick(segment.stopoverInfo.trainStationList)
                        }.semantics {
                            testTag = "${index}TrainInfoIcon"
                        },
                        tint = Color.Unspecified
                    )
                }
            }
        } else {
            cityAirportPair?.let {
                // Only the city line sets stopNameHeight, so the reported centre aligns with the
                // city name, not with the smaller airport line beneath it.
                Text(
                    text = cityAirportPair.cityName,
                    modifier = Modifier
                        .onGloballyPositioned { stopNameHeight = it.size.height }
                        .semantics { testTag = "${index}StopoverCountry" },
                    style = AppTheme.textStyles.title.copy(
                        color = colorResource(Theme.colors.textDark),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp,
                    ),
                    textAlign = TextAlign.Start
                )
                Text(
                    text = cityAirportPair.airportName,
                    style = AppTheme.textStyles.body.copy(
                        color = colorResource(Theme.colors.textSecondary),
                        lineHeight = 16.sp,
                    ),
                    textAlign = TextAlign.Start,
                    modifier = Modifier.semantics { testTag = "${index}StopoverAirportName" }
                )
            }
        }
    }
}
