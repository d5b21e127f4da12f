/*
 * Lays out the travel extras part of a fare breakdown. When carrier surcharges are present, they
 * are split into two titled groups, followed by a divider and a subtotal row. Each surcharge
 * becomes an ExpandableSection whose click passes its category to onCategoryClick, or does nothing
 * when that callback is null. The subtotal shows state.subtotalPrice with the per-passenger line
 * turned off.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.fare.breakdown.BelraVexCategory
import app.theme.TravelUIComponentTheme
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BreakdownCategoryState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.TravelExtrasState
import localization.LocalizedStrings

@Composable
fun TravelExtrasSegment(
    state: TravelExtrasState,
    onCategoryClick: ((BelraVexCategory) -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null carrierSurcharges skips both groups, but the divider and subtotal are still
        // drawn.
        state.carrierSurcharges?.let { carrierSurcharges ->
            // Seats and baggage count as air transportation charges; every other category goes to other charges and fees.
            val airTransportation = carrierSurcharges.filter {it.category == BelraVexCategory.SEATS || it.category == BelraVexCategory.BAGGAGE}
            // The two filters are complementary, so each surcharge lands in exactly one group. For
            // example, a list of SEATS, BAGGAGE and one other category gives two air
            // transportation entries and one other entry.
            val otherCharges = carrierSurcharges.filter {it.category != BelraVexCategory.SEATS && it.category != BelraVexCategory.BAGGAGE}
            // A group's title is only emitted when the group has items, so an empty group leaves
            // no heading behind.
            if (airTransportation.isNotEmpty()) {
                ChargeFeeTitle(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.airTransportationCharge"))
                // The lambda parameter shadows the outer state, so inside this loop state is the
                // single surcharge item and not the TravelExtrasState.
                airTransportation.forEach { state ->
                    ExpandableSection(
                        state = state,
                        onClick = { if (onCategoryClick != null) onCategoryClick(state.category) },
                    )
                }
            }
            if (otherCharges.isNotEmpty()) {
                ChargeFeeTitle(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.otherChargesFees"))
                otherCharges.forEach { state ->
                    ExpandableSection(
                        state = state,
                        onClick = { if (onCategoryClick != null) onCategoryClick(state.category) },
                    )
                }
            }
        }

        HorizontalDivider(
            modifier =
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = colorResource(TravelUIComponentTheme.colors.divider),
        )

        // perPaxPrice and passengerType are null here because showPerPax is false, so PerPaxText
        // is never called from this subtotal.
        SubtotalSection(
            price = state.subtotalPrice,
            label = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.subtotal"),
            showPerPax = false,
            perPaxPrice = null,
            passengerType = null,
        )
    }
}
