/*
 * Renders one bound's summary card in Compose: a route row with a price or removal icon, an
 * optional date line, and an optional cabin badge. OverviewFlightInfo reads the SummaryFlightInfo
 * from the BoundSummary and passes it down to ODAndFare and CabinClassLabel. The isRemoval flag
 * reaches only ODAndFare, where it picks the icon over the price and, through isCompactRow, sets
 * the route's width. Cabin colours come from two CabinType extension mappings, and test tags are
 * set by small semantics helpers. No state is held, so each recomposition rebuilds from the
 * inputs.
 */
package app.lansanor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cabin.CabinType
import app.passenger2.BoundSummary
import app.passenger2.PassengerInfo
import app.passenger2.SummaryFlightInfo
import theme.Theme
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.SMAutoWrapRow
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.SMInlineTextWithImage
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R.color
import com.jallenex.tsp.R.drawable

@Composable
fun OverviewFlightInfo(summaryFlightInfoBound: BoundSummary, isRemoval: Boolean = false) {
    // flightInfo is the same object that is later read through
    // summaryFlightInfoBound.summaryFlightInfo, so the visibility flags and the displayed text
    // come from one value.
    val flightInfo = summaryFlightInfoBound.summaryFlightInfo
    // The outer column only paints a transparent background; the inner column supplies 16.dp of
    // padding on every side.
    Column(modifier = Modifier
        .background(colorResource(color.transparent))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ODAndFare(flightInfo, isRemoval)
            // When shouldShowNumberAndDate is false, neither the date nor the flight number is
            // drawn, whatever the passenger list holds.
            if (summaryFlightInfoBound.summaryFlightInfo.shouldShowNumberAndDate) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DesignSystem.spacings.space8),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = flightInfo.flightDate,
                        style = Theme.typography.body.copy(
                            color = colorResource(Theme.colors.primary),
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp,
                        ),
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .semantics { flightDateSemantics() },
                    )
                    // Only the first passenger entry is checked: if it is a SeatSummaryPaxInfo,
                    // the divider and the flight number follow the date. For an empty list
                    // firstOrNull yields null, the check is false, and only the date shows.
                    val shouldDisplayBagChargeDivider =
                        summaryFlightInfoBound.passengerInfos.firstOrNull() is PassengerInfo.SeatSummaryPaxInfo
                    if (shouldDisplayBagChargeDivider) {
                        // The 8.dp horizontal padding sits inside the divider's own modifier, so
                        // it spaces the date and the flight number apart around a 1.dp line that
                        // is 12.dp tall.
                        VerticalDivider(
                            modifier = Modifier
                                .height(12.dp)
                                .padding(horizontal = 8.dp),
                            thickness = 1.dp,
                            color = colorResource(Theme.colors.divider),
                        )
                        Text(
                            text = flightInfo.flightNumber,
                            style = Theme.typography.body.copy(
                                color = colorResource(Theme.colors.primary),
                                fontWeight = FontWeight.Normal,
                                lineHeight = 22.sp,
                            ),
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .semantics { flightCabinSemantics() },
                        )
                    }
                }
            }
            // The cabin badge is independent of the date row and gets 10.dp of space above it.
            if (summaryFlightInfoBound.summaryFlightInfo.shouldShowCabin) {
                Spacer(modifier = Modifier.height(10.dp))
                CabinClassLabel(flightInfo)
            }
        }
    }
}

@Composable
private fun ODAndFare(
    flightInfo: SummaryFlightInfo,
    isRemoval: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // With isRemoval false and an empty flightPrice, the route takes weight(1f) and fills the
        // row. With a non-empty price, or in removal mode, it is fixed at 200.dp so the trailing
        // price or icon has room. Under Arrangement.Center the fixed-width group is centred in the
        // row.
        val modifier = if (isCompactRow(flightInfo, isRemoval)) {
            Modifier.weight(1f)
        } else {
            Modifier.width(200.dp)
        }
        SMAutoWrapRow(modifier = modifier) {
            SMInlineTextWithImage(
                flightInfo.departure,
                flightInfo.arrival,
                painterResource(drawable.ic_aircraft_selected),
                imageSize = 20.dp,
            )
        }
        // This 8.dp spacer is added in every case, even when neither an icon nor a price follows
        // it.
        Spacer(modifier = Modifier.width(8.dp))
        // Removal takes precedence, so the error icon replaces the price even when flightPrice is
        // non-empty. With a null contentDescription, screen readers skip the icon.
        if (isRemoval) {
            Image(
                painter = painterResource(id = R.drawable.ic_3_0_message_error),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
            )
        } else if (flightInfo.flightPrice.isNotEmpty()) {
            OverviewPriceLabel(flightInfo.flightPrice)
        }
    }
}

// The route takes the remaining width only when neither a price nor the removal icon follows it.
private fun isCompactRow(flightInfo: SummaryFlightInfo, isRemoval: Boolean): Boolean {
    return !isRemoval && flightInfo.flightPrice.isEmpty()
}

@Composable
private fun CabinClassLabel(flightInfo: SummaryFlightInfo) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge background and both label colours derive from cabinType. UNKNOWN falls back to
        // the economy colours.
        val cabinColorBg = flightInfo.cabinType.cabinColorBackground()
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(cabinColorBg),
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The cabin label is bold and the fare class label is normal weight. Both use the
                // same cabin-derived colour and are separated by a 4.dp spacer.
                Text(
                    modifier = Modifier
                        .semantics { cabinClassSemantics() },
                    text = flightInfo.cabinLabel,
                    style = Theme.typography.titleStyle.copy(
                        color = colorResource(flightInfo.cabinType.cabinFareTextColor()),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 18.sp,
                    ),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    modifier = Modifier
                        .semantics { overviewCabinSemantics() },
                    text = flightInfo.fareClassLabel,
                    style = Theme.typography.titleStyle.copy(
                        color = colorResource(flightInfo.cabinType.cabinFareTextColor()),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Maps each CabinType to a seat map background colour resource. Because this when is an expression
 * with no else branch, any new CabinType value must get a branch here before the code compiles.
 */
private fun CabinType.cabinColorBackground() = when (this) {
    CabinType.ECONOMY -> color.seat_map_economy_color_bg
    CabinType.PREMIUM_ECONOMY -> color.seat_map_premium_economy_color_bg
    CabinType.BUSINESS -> color.seat_map_business_color_bg
    CabinType.FIRST -> color.seat_map_first_color_bg
    CabinType.UNKNOWN -> color.seat_map_economy_color_bg
}

/**
 * Uses the same mapping shape for the text colour. UNKNOWN again uses economy, so its text matches
 * the economy background it is drawn on.
 */
private fun CabinType.cabinFareTextColor() = when (this) {
    CabinType.ECONOMY -> color.fare_class_economy_text_color
    CabinType.PREMIUM_ECONOMY -> color.fare_class_premium_economy_text_color
    CabinType.BUSINESS -> color.fare_class_business_text_color
    CabinType.FIRST -> color.fare_class_first_text_color
    CabinType.UNKNOWN -> color.fare_class_economy_text_color
}

/**
 * flightCabinSemantics, cabinClassSemantics and overviewCabinSemantics all set the identical tag
 * string. A test matching that tag therefore finds the flight number and both cabin texts, not one
 * of them.
 */
private fun SemanticsPropertyReceiver.flightCabinSemantics() {
    testTag = "LansaNorOverviewFlightCabin"
}

private fun SemanticsPropertyReceiver.cabinClassSemantics() {
    testTag = "LansaNorOverviewFlightCabin"
}

private fun SemanticsPropertyReceiver.overviewCabinSemantics() {
    testTag = "LansaNorOverviewFlightCabin"
}

/**
 * The date text is the only node in this file tagged "LansaNorOverviewFlightDate".
 */
private fun SemanticsPropertyReceiver.flightDateSemantics() {
    testTag = "LansaNorOverviewFlightDate"
}
