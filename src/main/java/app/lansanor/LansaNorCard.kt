/*
 * Builds a bordered, full-width card for one bound, with the flight summary on top and, below it,
 * an inner padded column holding one passenger card for each entry in the bound's passenger list.
 * Colours come from theme tokens resolved through ColorResolver during composition. Passengers
 * appear in list order, with a divider between neighbouring cards but never after the last one.
 */
package app.lansanor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import resources.ColorResolver
import app.passenger2.BoundSummary
import theme.Theme

/**
 * Card showing the bound's flight info followed by one passenger card per passenger,
 * with dividers between the passenger cards.
 */
@Composable
fun LansaNorCard(
    boundSummary: BoundSummary,
    showDetails: Boolean = false
) {
    val borderColor = ColorResolver.resolve(Theme.colors.borderColor)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the flight summary receives showDetails, so the passenger cards look the same
        // either way.
        OverviewFlightInfo(boundSummary, showDetails)

        // Padding comes before background in the chain, so the background colour fills only the
        // area inside the 16 dp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(color = ColorResolver.resolve(Theme.colors.background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            boundSummary.passengerInfos.forEachIndexed { index, passengerInfo ->
                OverviewPaxCard(
                    passenger = passengerInfo,
                    contentDescription = passengerInfo.passengerName
                )
                // With three passengers lastIndex is 2, so dividers follow indices 0 and 1 only. A
                // single passenger or an empty list gets none.
                if (index < boundSummary.passengerInfos.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        thickness = 1.dp,
                        color = ColorResolver.resolve(Theme.colors.borderColor)
                    )
                }
            }
        }
    }
}
