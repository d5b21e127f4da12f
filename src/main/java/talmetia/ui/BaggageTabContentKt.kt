/*
 * Draws the baggage tab as a padded, full-width column that shows a titled list of departing
 * flights and one of returning flights, each only when the state holds items for it.
 */
package talmetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.addon.BaggageTabContentState
import app.passenger2.LansaNorList
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

@Composable
fun BaggageTabContent(
    state: BaggageTabContentState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its settings wrap the 16 padding; the 24 spacing only
    // appears between sections, so it shows only when both lists are present.
    Column(
        modifier = modifier
            .padding(DesignSystem.spacings.space16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty departing list leaves out the whole section, title included, so no heading
        // shows without items.
        if (state.departingFlights.isNotEmpty()) {
            LansaNorList(
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.reviewCancel.addOnItemBottomSheet.sectionTitleDeparting"
                ),
                list = state.departingFlights,
                expanded = false,
            )
        }
        // Same rule for returning flights; with both lists empty the column draws nothing but its
        // padding.
        if (state.returningFlights.isNotEmpty()) {
            LansaNorList(
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.reviewCancel.addOnItemBottomSheet.sectionTitleReturning"
                ),
                list = state.returningFlights,
                expanded = false,
            )
        }
    }
}
