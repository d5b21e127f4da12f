package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cabin.CabinType
import com.jallenex.mobile.tl.uicomponent.R
import localization.LocalizedStrings
import app.theme.TravelUIComponentTheme
import app.transport.TransportationType

/**
 * Shows the origin and destination with an icon for the transportation type, followed by a
 * label aligned to the top of the row.
 *
 * @param modifier Optional [Modifier] to be applied to the root Row layout
 * @param state The content of the panel
 */
@Composable
fun DepartureAndArrival(
    modifier: Modifier = Modifier,
    state: FlightInfoPanelState
) {
    // UNKNOWN shares the aircraft icon with PLANE, so an unrecognised type still draws as a
    // flight. Because the when is exhaustive with no else branch, adding a TransportationType
    // value will not compile until it is mapped here.
    val transportationIcon =
        when (state.transportationType) {
            TransportationType.PLANE -> R.drawable.ic_aircraft_dark
            TransportationType.TRAIN -> R.drawable.ic_train_dark
            TransportationType.BUS -> R.drawable.ic_bus_dark
            TransportationType.FERRY -> R.drawable.ic_ferry_dark
            TransportationType.UNKNOWN -> R.drawable.ic_aircraft_dark
        }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the origin-destination text all width left over after the spacer and
        // label, so the label stays whole and the route wraps inside SMAutoWrapRow instead.
        SMAutoWrapRow(
            modifier = Modifier.weight(1f)
        ) {
            // Note the argument order: departure is passed as first and arrival as last, which
            // keeps the route reading from origin to destination.
            SMInlineTextWithImage(
                firstText = state.departure,
                secondText = state.arrival,
                inlineImage = painterResource(transportationIcon),
                imageSize = 20.dp
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Top alignment plus 2dp padding lines this label up with the first line of the route when
        // the route wraps onto several lines; centring would leave it between lines.
        Text(
            modifier =
                Modifier
                    .align(Alignment.Top)
                    .padding(top = 2.dp)
                    .semantics { testTag = "SM_FLIGHT_INFO_DATE" },
            text = state.date,
            style =
                TravelUIComponentTheme.textStyles.labelLarge.copy(
                    fontWeight = FontWeight.Medium,
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    lineHeight = 22.sp
                )
        )
    }
}

/**
 * A composable that displays cabin and fare information in a horizontal layout.
 *
 * This component shows the cabin class label and, when not empty, the fare type label with
 * styling based on the cabin type. The background color and text color change based on the
 * cabin class.
 *
 * @param modifier Optional [Modifier] to be applied to the cabin badge
 * @param state The content of the panel
 */

@Composable
fun CabinAndFare(
    modifier: Modifier = Modifier,
    state: FlightInfoPanelState
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier goes on the badge Box, not on the outer Row, so it sizes and
        // positions the coloured badge itself. Background comes before padding, so the colour also
        // fills the 8dp by 4dp inset.
        Box(
            modifier =
                modifier
                    .background(
                        color = colorResource(cabinSeatMapColor(state.cabinType)),
                        shape = RoundedCornerShape(4.dp)
                    ).padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.semantics { testTag = "SM_FLIGHT_INFO_CABIN" },
                    text = state.cabinLabel,
                    style =
                        TravelUIComponentTheme.textStyles
                            .labelMedium
                            .copy(
                                color = colorResource(cabinFareTextColor(state.cabinType)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = 18.sp
                            )
                )

                // An empty fare label drops both the text and its 4dp spacer, so the badge holds
                // only the cabin label with no trailing gap.
                if (state.fareLabel.isNotEmpty()) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        modifier = Modifier.semantics { testTag = "SM_FLIGHT_INFO_FARE" },
                        text = state.fareLabel,
                        style =
                            TravelUIComponentTheme.textStyles
                                .labelMedium
                                .copy(
                                    color = colorResource(cabinFareTextColor(state.cabinType)),
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 18.sp
                                )
                    )
                }
            }
        }
    }
}

/**
 * A composable that displays the transportation ID and a second label in a horizontal layout,
 * separated by a vertical divider.
 *
 * An information icon is placed at the end of the row when `isMisaLioAvailable()` returns true.
 * The icon is only clickable when [onMisaLioClick] is set.
 *
 * @param modifier Optional [Modifier] to be applied to the root Row layout
 * @param state The content of the panel
 * @param onMisaLioClick Optional callback for when the seat option info button is clicked
 */
@Composable
fun FlightIdAndMisaLio(
    modifier: Modifier = Modifier,
    state: FlightInfoPanelState,
    onMisaLioClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.semantics { testTag = "SM_FLIGHT_INFO_TRANSPORTATION_ID" },
            text = state.transportationIdLabel,
            style =
                TravelUIComponentTheme.textStyles.labelLarge.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
        )

        Spacer(Modifier.width(8.dp))

        VerticalDivider(
            modifier = Modifier.height(12.dp),
            thickness = 1.dp,
            color = colorResource(TravelUIComponentTheme.colors.divider)
        )

        Spacer(Modifier.width(8.dp))

        // The transportation type label (e.g. the aircraft); UI tests
        // find it by that tag.
        Text(
            modifier = Modifier.semantics { testTag = "SM_FLIGHT_INFO_TRANSPORTATION_TYPE" },
            text = state.transportationLabel,
            style =
                TravelUIComponentTheme.textStyles.labelLarge.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
        )

        // The weighted spacer takes the remaining width, pushing the seat option icon to the far
        // end of the row.
        Spacer(Modifier.weight(1f))

        // The icon appears whenever isMisaLioAvailable() is true, even with no callback;
        // clickable is then disabled, so it shows information without reacting to taps.
        if (state.isMisaLioAvailable) {
            Image(
                modifier =
                    Modifier
                        .size(20.dp)
                        .clickable(
                            enabled = onMisaLioClick != null,
                            onClick = { onMisaLioClick?.invoke() }
                        )
                        .semantics { testTag = "SM_FLIGHT_INFO_SEAT_OPTION_BUTTON" },
                painter = painterResource(id = R.drawable.ic_alert_circle_dark),
                contentDescription =
                    LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatOptions.title")
            )
        }
    }
}

/**
 * Displays flight information: departure and arrival, cabin and fare and, when [showDivider]
 * is true, a divider followed by the transportation ID row.
 *
 * @param modifier Optional [Modifier] to be applied to the root Column layout
 * @param state The content of the panel
 * @param showDivider Whether to show the divider and the transportation ID row
 * @param backgroundColorRes Optional background color resource ID; the theme background is used when null
 * @param onMisaLioClick Callback for when the seat option info button is clicked
 */
@Composable
fun SMFlightInfoPanel(
    modifier: Modifier = Modifier,
    state: FlightInfoPanelState,
    showDivider: Boolean = true,
    backgroundColorRes: Int? = null,
    onMisaLioClick: (() -> Unit)? = null
) {
    // A caller-supplied colour resource wins; null falls back to the theme background. The value
    // is a resource ID, resolved by colorResource below, so a raw ARGB colour must not be passed
    // here.
    val backgroundColor = backgroundColorRes ?: TravelUIComponentTheme.colors.background

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(backgroundColor))
    ) {
        DepartureAndArrival(state = state)

        Spacer(Modifier.height(8.dp))

        CabinAndFare(state = state)

        // With showDivider false, the 12dp spacers, the divider and the whole transportation ID
        // row are all left out, so the panel ends at the cabin badge and onMisaLioClick is
        // never used.
        if (showDivider) {
            Spacer(Modifier.height(12.dp))
            Divider(
                thickness = 1.dp,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(TravelUIComponentTheme.colors.divider)
            )

            Spacer(Modifier.height(12.dp))

            FlightIdAndMisaLio(
                state = state,
                onMisaLioClick = onMisaLioClick
            )
        }
    }
}

/**
 * UNKNOWN falls back to the economy background colour. This when is exhaustive, so a new CabinType
 * must be mapped here before the code compiles.
 */
fun cabinSeatMapColor(cabinType: CabinType) =
    when (cabinType) {
        CabinType.BUSINESS -> com.jallenex.mobile.tl.uicomponent.R.color.seat_map_business_color_bg
        CabinType.ECONOMY -> com.jallenex.mobile.tl.uicomponent.R.color.seat_map_economy_color_bg
        CabinType.FIRST -> com.jallenex.mobile.tl.uicomponent.R.color.seat_map_first_color_bg
        CabinType.PREMIUM_ECONOMY -> com.jallenex.mobile.tl.uicomponent.R.color.seat_map_premium_economy_color_bg
        CabinType.UNKNOWN -> com.jallenex.mobile.tl.uicomponent.R.color.seat_map_economy_color_bg
    }

/**
 * Kept in step with cabinSeatMapColor: UNKNOWN again uses the economy colour, so the text colour
 * always matches its badge background.
 */
fun cabinFareTextColor(cabinType: CabinType) =
    when (cabinType) {
        CabinType.BUSINESS -> com.jallenex.mobile.tl.uicomponent.R.color.fare_class_business_text_color
        CabinType.ECONOMY -> com.jallenex.mobile.tl.uicomponent.R.color.fare_class_economy_text_color
        CabinType.FIRST -> com.jallenex.mobile.tl.uicomponent.R.color.fare_class_first_text_color
        CabinType.PREMIUM_ECONOMY -> com.jallenex.mobile.tl.uicomponent.R.color.fare_class_premium_economy_text_color
        CabinType.UNKNOWN -> com.jallenex.mobile.tl.uicomponent.R.color.fare_class_economy_text_color
    }
