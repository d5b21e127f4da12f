/*
 * Shows seat add-ons as up to two titled sections, departing then returning. Each section gets a
 * localized title, its flight list and false as the third argument to LansaNorList.
 */
package talmetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.addon.SeatTabContentState
import app.passenger2.LansaNorList
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

@Composable
fun SeatTabContent(
    content: SeatTabContentState,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts the 24 gap only between children that are actually emitted. When one list is
    // empty, the remaining section sits directly under the 16 padding with no stray gap.
    Column(
        modifier = modifier
            .padding(DesignSystem.spacings.space16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
    ) {

        // A section is emitted only for a non-empty list, so when both lists are empty the column
        // holds nothing but its padding.
        if (content.departingFlights.isNotEmpty()) {
            LansaNorList(
                LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.sectionTitleDeparting"),
                content.departingFlights,
                false
            )
        }

        if (content.returningFlights.isNotEmpty()) {
            LansaNorList(
                LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.addOnItemBottomSheet.sectionTitleReturning"),
                content.returningFlights,
                false
            )
        }
    }
}
