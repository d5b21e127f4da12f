/*
 * Builds the full-width card for one flight: a route header, a divider, a cabin row and then the
 * fare conditions from FareInfoColumn. TellaTroCard only styles the Card and passes all three
 * inputs to the private cardContent. cardContent sends flight to the header and the cabin row, and
 * sends the fare details and cancellation hint on to FareInfoColumn. Colors are resolved through
 * ColorResolver from theme or resource ids.
 */
package app.tellatro.ui

import resources.ColorResolver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uicomponent.extensions.cardShadow
import com.jallenex.cxmobile.tsp_aos.ui.components.ValteTixLabel
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareDetailsState
import com.jallenex.tsp.R
import tellaTro.components.FlightODHeader
import flight.FlightRouteState
import theme.FontFamilies2
import theme.Theme

/**
 * The caller's modifier comes first in the chain, so any size or padding it sets applies before
 * the fillMaxWidth and cardShadow added below.
 */
@Composable
fun TellaTroCard(
    modifier: Modifier = Modifier,
    flight: FlightRouteState,
    details: FareDetailsState,
    evoucherEpicSettled: String?
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = ColorResolver.resolve(Theme.colors.backgroundPrimary)
        )
    ) {
        // Card's content lambda runs in a ColumnScope, and that is what lets this ColumnScope
        // extension be called here.
        cardContent(flight, evoucherEpicSettled, details)
    }
}

@Composable
private fun ColumnScope.cardContent(
    flight: FlightRouteState,
    evoucherEpicSettled: String?,
    details: FareDetailsState
) {
    // fillMaxWidth makes this inner Column, and so the divider inside it, span the whole card
    // rather than only the width of its widest child.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header receives the departure and arrival codes and names exactly as
        // FlightRouteState holds them, with no formatting here.
        FlightODHeader(
            originAirportCode = flight.departureCode,
            originCityName = flight.departureName,
            destinationAirportCode = flight.arrivalCode,
            destinationCityName = flight.arrivalName
        )

        // This 1dp line separates the route header from the cabin row. Its color comes from the
        // theme's line color.
        HorizontalDivider(
            thickness = 1.dp,
            color = ColorResolver.resolve(Theme.colors.linePrimary)
        )

        CabinInfoRow(flight = flight)

        FareInfoColumn(
            evoucherEpicSettled = evoucherEpicSettled,
            details = details,
        )
    }
}

/**
 * Shows the cabin class text and, for some flights, a ValteTix label next to it, all inside 16dp
 * of padding.
 */
@Composable
fun CabinInfoRow(flight: FlightRouteState) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cabin text may contain HTML tags. When cabinClass is null, the text color falls back
        // to the economy fare-class color, so a flight with no cabin class still shows its text.
        // The 8dp end padding keeps the text apart from the label that may follow it.
        TextWithHTMLTags(
            text = flight.cabinClassText,
            modifier = Modifier
                .padding(end = 8.dp)
                .semantics { testTag = "TellaTroFareLabel" },
            color = ColorResolver.resolve(flight.cabinClass?.textColorId ?: R.color.fare_class_economy_text_color),
            fontSize = 14.sp,
            fontFamily = FontFamilies2.gtFontFamily,
            lineHeight = 22.sp
        )

        // The label is drawn only when isValteTix is true. Otherwise the row holds just the cabin
        // text.
        if (flight.isValteTix) {
            ValteTixLabel()
        }
    }
}
