/*
 * Renders a tappable row for a stopover flight card beside a down-arrow icon. It shows a localized
 * stopover-days title and a sentence filled from a template with the card's bound and stopOverDay.
 * Tapping anywhere on the row passes the card's id to an optional callback, and with a null
 * callback the tap does nothing.
 */
package app.search.dateselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect

/**
 * Forwards the card's id, not its stopOverDay value, to the callback. A null callback makes this a
 * no-op.
 */
fun invokeWithDayCount(onDaysSelected: ((Int) -> Unit)?, stopOverFlight: StopOverFlightCardState) {
    onDaysSelected?.invoke(stopOverFlight.id)
}

@Composable
@Suppress("FunctionName")
fun StopOverDaysSelection(
    stopOverFlight: StopOverFlightCardState,
    onDaysSelected: ((Int) -> Unit)?
) {
    // Padding comes before the click modifier, so the tappable area is the inner row and excludes
    // the 24 and 16 spacings around it.
    Row(
        modifier = Modifier
            .padding(
                horizontal = DesignSystem.spacings.space24,
                vertical = DesignSystem.spacings.space16
            )
            .fillMaxWidth()
            .clickableWithoutEffect { invokeWithDayCount(onDaysSelected, stopOverFlight) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopoverDays"),
                style = DesignSystem.typography.subtitle3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                )
            )

            // Only FlightBound.DEPARTURE selects the departing header, and every other bound value
            // falls back to the return header.
            val stopoverBound =
                if (stopOverFlight.stopOverBound == FlightBound.DEPARTURE) {
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.departingHeader")
                } else {
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.returnHeader")
                }
            // Fills every occurrence of each placeholder. For example, a departure card with
            // stopOverDay 3 has {{bound}} replaced by the departing header text and {{amount}} by
            // "3". A placeholder absent from the template leaves the text unchanged.
            val stopoverDays =
                LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.content")
                    .replace("{{bound}}", stopoverBound)
                    .replace("{{amount}}", stopOverFlight.stopOverDay.toString())
            Text(
                text = stopoverDays,
                style = DesignSystem.typography.subtitle1.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                )
            )
        }

        // Decorative icon with no content description, sized from the same space24 token used for
        // the horizontal padding.
        Image(
            painter = painterResource(id = R.drawable.ic_down_array),
            contentDescription = null,
            modifier = Modifier.size(DesignSystem.spacings.space24)
        )
    }
}
