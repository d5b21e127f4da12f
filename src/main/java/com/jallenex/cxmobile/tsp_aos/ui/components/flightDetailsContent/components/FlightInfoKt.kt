/*
 * Renders the details block for one flight segment as a Compose column: a row with the flight
 * number, a divider and the aircraft type, an optional operating-carrier line, a row of amenity
 * icons with tooltips, and, when itinerary data exists, the fare label with an optional cabin
 * reminder. FlightInfo is the entry point and passes the same segmentInfo and index down to each
 * child composable. The index only prefixes test tags, so several segments on one screen get
 * distinct tags. The optional onRefreshTimer callback travels from FlightInfo through
 * FlightNumberRow to AircraftTypeName and runs only when a tappable aircraft type is tapped.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.clickableWithoutEffect
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPFareLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ItineraryInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme
import theme.robotoFontFamily

/**
 * Entry point for one segment. Everything sits in a single Column inside a full-width Row with
 * 40dp of vertical padding, so the children stack in the order they are called below.
 */
@Composable
internal fun FlightInfo(segmentInfo: SegmentInfo, index: Int, onRefreshTimer: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .padding(vertical = 40.dp)
            .fillMaxWidth()
    ) {
        Column {
            val flightInfo = segmentInfo.flightInfo

            FlightNumberRow(segmentInfo, index, onRefreshTimer)

            // The operator line appears only for flights flagged as operated by another carrier.
            // Otherwise nothing fills that slot and the tooltip row moves up directly under the
            // flight number row.
            if (flightInfo.isOperatedByOther) {
                TextWithHTMLTags(
                    text = flightInfo.otherOperatorName,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .semantics {
                            // With index 2 this tag reads "2DepartureAirline"; the per-segment
                            // tags in this file use the same index prefix.
                            testTag = "${index}DepartureAirline"
                        },
                    color = colorResource(Theme.colors.textSecondary),
                    fontSize = 12.sp,
                    fontFamily = robotoFontFamily,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start,
                )
            }

            TooltipsRow(segmentInfo, index)

            // Fare and cabin details need itinerary data, so when itineraryInfo is null the block
            // ends after the icons. The segment's isDiffCabin flag decides whether CabinInfo shows
            // the cabin reminder.
            segmentInfo.itineraryInfo?.let {
                CabinInfo(it, flightInfo.isDiffCabin)
            }
        }
    }
}

@Composable
internal fun FlightNumberRow(segmentInfo: SegmentInfo, index: Int, onRefreshTimer: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .height(IntrinsicSize.Min)
    ) {
        val flightNumber = segmentInfo.flightInfo.flightNumber
        Text(
            text = flightNumber,
            modifier = Modifier.semantics {
                testTag = "${index}DepartureFlightNumber"
            },
            style = AppTheme.textStyles.body.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 18.sp
            ),
            textAlign = TextAlign.Start
        )
        // This box is fixed at 16 by 16 dp, and its 3dp vertical padding limits the room the 12dp
        // divider can take. TopCenter pins the divider at the top middle, giving a short separator
        // between the two texts.
        Box(
            modifier = Modifier
                .height(16.dp)
                .width(16.dp)
                .padding(vertical = 3.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            VerticalDivider(
                modifier = Modifier.height(12.dp),
                thickness = 1.dp,
                color = colorResource(Theme.colors.linePrimary)
            )
        }
        AircraftTypeName(segmentInfo, index, onRefreshTimer)
    }
}

@Composable
internal fun AircraftTypeName(segmentInfo: SegmentInfo, index: Int, onRefreshTimer: (() -> Unit)? = null) {
    val flightInfo = segmentInfo.flightInfo
    val aircraftType = flightInfo.aircraftTypeName
    val aircraftCode = flightInfo.aircraftInfoLink
    val aircraftCopy = flightInfo.aircraftInfoTitle
    val context = LocalContext.current
    // Copying is only offered when there is an aircraft code
    val enableCopyAction = aircraftCode.isNotEmpty()

    Text(
        modifier = Modifier
            .semantics {
                testTag = "${index}DepartureAircraftType"
            }
            .clickableWithoutEffect {
                if (enableCopyAction) {
                    onRefreshTimer?.invoke()
                    UrlLauncher.openWebView(context, aircraftCode, aircraftCopy)
                }
            },
        text = aircraftType, style = DesignSystem.typography.body3.copy(
            color = run {
                // The colour shows whether the text can be tapped: jade when the link is
                // non-empty, dark gray when it is empty.
                if (enableCopyAction) DesignSystem.colors.contentBrandJadeDefault
                else DesignSystem.colors.contentNeutralSecondaryDarkgray
            }
        ),
        textAlign = TextAlign.Start
    )
}

@Composable
internal fun TooltipsRow(segmentInfo: SegmentInfo, index: Int) {
    val flightInfo = segmentInfo.flightInfo
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The meal icon is drawn unconditionally. Its drawable comes from mapping the meal type,
        // and tapping it shows a tooltip with the meal description.
        val mealIcon = painterResource(id = flightInfo.mealInfo.mealType.toTooltipIconId())
        Icon(
            painter = mealIcon,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .promptIconTooltipOnClick { _ ->
                    LumiIconTooltipView(
                        message = flightInfo.mealInfo.infoDesc
                    )
                }
                .semantics {
                    testTag = "${index}MealIcon"
                },
            tint = Color.Unspecified
        )

        // The wifi icon appears unless it is hidden. Its drawable switches between the included
        // and not-included variants, and its tooltip shows the wifi description.
        if (!flightInfo.wifiInfo.isHidden) {
            val id = if (flightInfo.wifiInfo.isIncluded) R.drawable.ic_wifi_included else R.drawable.ic_wifi_not_included
            val icon = painterResource(id = id)
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .promptIconTooltipOnClick { _ ->
                        LumiIconTooltipView(
                            message = flightInfo.wifiInfo.infoDesc
                        )
                    }
                    .semantics {
                        testTag = "${index}WifiIcon"
                    },
                tint = Color.Unspecified
            )
        }

        // Flat bed has no not-included icon. It is drawn only when it is both visible and
        // included, so a visible but excluded flat bed shows nothing.
        if (!flightInfo.flatBedInfo.isHidden &&
            flightInfo.flatBedInfo.isIncluded) {
            val id = R.drawable.ic_flatbed
            val icon = painterResource(id = id)
            Icon(
                painter = icon,
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .promptIconTooltipOnClick { _ ->
                        LumiIconTooltipView(
                            message = flightInfo.flatBedInfo.infoDesc
                        )
                    }
                    .semantics {
                        testTag = "${index}FlatBedIcon"
                    },
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
internal fun CabinInfo(itineraryInfo: ItineraryInfo, showCabinReminder: Boolean) {
    // run puts the itinerary fields (cabinClass, rbd, showFareName, showClassName) in scope
    // without a prefix.
    itineraryInfo.run {
        Column(modifier = Modifier.padding(top = 8.dp)) {
            // fareTier is passed only when showFareName is set and is null otherwise.
            // showClassName controls whether the rbd code is shown.
            TSPFareLabel(
                fareClass = cabinClass,
                fareTier = if (showFareName) fareClass.fareType else null,
                rbd = rbd,
                showRbd = showClassName
            )
            // The reminder row renders only when the caller passes true; FlightInfo passes the
            // segment's isDiffCabin flag.
            if (showCabinReminder) {
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                    val id = R.drawable.ic_alarm
                    val icon = painterResource(id = id)
                    Image(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(vertical = 1.dp)
                    )
                    val cabin = cabinClass.cabinText
                    // The localized template's {{cabin}} placeholder is replaced with cabinText.
                    // For a template "Booked in {{cabin}}" and cabinText "Business", the label
                    // reads "Booked in Business". A template without the placeholder is shown
                    // unchanged.
                    Text(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.otherCabinClassReminder").replace("{{cabin}}", cabin),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .semantics {
                                testTag = "DiffCabinClassLabel"
                            },
                        style = AppTheme.textStyles.body.copy(
                            color = colorResource(Theme.colors.textPrimary),
                            lineHeight = 18.sp,
                        )
                    )
                }
            }
        }
    }
}
