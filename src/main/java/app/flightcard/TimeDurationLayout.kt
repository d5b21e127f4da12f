/*
 * Lays out the time line of a flight card: departure time, flight duration and arrival time are
 * spread across the full width. The arrival time sits in an inner Row with an optional
 * day-difference marker, so the two stay together. Every Text gets its own test tag built from the
 * card's label through the private helpers below.
 */
package app.flightcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import theme.Theme

@Composable
fun TimeDurationLayout(
    flightCard: FlightCardState,
    label: String
) {

    // SpaceBetween with three children places the departure time at the left edge and the arrival
    // group at the right edge. The duration goes in the middle of the space between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Departure and arrival times share the bold headline style with a 24sp line height. The
        // duration uses the smaller secondary body style.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .semantics(mergeDescendants = false) { setDepartureTime(label) },
            text = flightCard.departureTime,
            style = Theme.textStyles.headline.copy(
                color = colorResource(Theme.colors.primaryText),
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            )
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .semantics(mergeDescendants = false) { setDuration(label) },
            text = flightCard.flightDuration,
            textAlign = TextAlign.Center,
            style = Theme.textStyles.body.copy(
                color = colorResource(Theme.colors.textSecondary),
                lineHeight = 16.sp,
            )
        )
        // Nesting the arrival time and marker in their own Row makes them count as one child of
        // the outer SpaceBetween. Without it, the marker would be spaced apart from the arrival
        // time.
        Row {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics(mergeDescendants = false) { setArrivalTime(label) },
                text = flightCard.arrivalTime,
                style = Theme.textStyles.headline.copy(
                    color = colorResource(Theme.colors.primaryText),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
            )
            // The marker is hidden only when the text is exactly "0". Any other value, such as
            // "+1", is shown as given after the arrival time.
            if(
                flightCard.arrivalTimeDayDiff != "0"
            ) {
                // Top alignment lifts the marker to the top of the inner Row, while the arrival
                // time beside it stays vertically centered.
                Text(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .semantics(mergeDescendants = false) { setDayDifference(label) },
                    text = flightCard.arrivalTimeDayDiff,
                    textAlign = TextAlign.Start,
                    style = Theme.textStyles.body.copy(
                        color = colorResource(Theme.colors.primaryText),
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
        }
    }
}

/**
 * Each helper appends its own suffix to the same label, giving one distinct test tag per
 * element of a card, e.g. "card1DayDifference" and "card1ArrivalTime".
 */
private fun SemanticsPropertyReceiver.setDayDifference(label: String) {
    testTag = label + "DayDifference"
}

/**
 * Together with the other helpers, this gives the departure Text the tag label plus
 * "DepartureTime".
 */
private fun SemanticsPropertyReceiver.setDepartureTime(label: String) {
    testTag = label + "DepartureTime"
}

private fun SemanticsPropertyReceiver.setArrivalTime(label: String) {
    testTag = label + "ArrivalTime"
}

private fun SemanticsPropertyReceiver.setDuration(label: String) {
    testTag = label + "Duration"
}
