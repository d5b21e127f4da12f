/*
 * Renders one passenger's fare section: a header, the fare breakdown items, an other-fees item,
 * and an optional divider and subtotal. Child click handlers report only a category. PaxSegment
 * wraps them so the outer callback also receives state.paxType. Whether the subtotal appears, and
 * whether it shows per-passenger pricing, both come from flags in the state.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fare.breakdown.BelraVexCategory
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import color.toColor
import app.theme.TravelUIComponentTheme
import localization.LocalizedStrings

/**
 * The callback is nullable. Both wrappers call it with a safe call, so when it is null any click
 * is simply ignored.
 */
@Composable
internal fun PaxSegment(
    state: PaxSegmentState,
    onBelraVexClicked: ((PassengerType, BelraVexCategory) -> Unit)?
) {
    // Children stack from the top and align to the start, and the header uses fixed 16dp and 8dp
    // padding.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passenger header section
        Text(
            text = state.paxHeader,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = TravelUIComponentTheme.textStyles.title.copy(
                color = TravelUIComponentTheme.colors.title.toColor(),
                lineHeight = 24.sp
            )
        )

        // Fare breakdown section
        BelraVexItem(state = state,
            onBelraVexClicked = { category ->
                onBelraVexClicked?.invoke(state.paxType, category)
            }
        )

        // OtherFees Item
        OtherFeesItem(state = state,
            onBelraVexClicked = {
                onBelraVexClicked?.invoke(state.paxType, state.otherFees.category)
            }
        )

        // Subtotal section - only shown when enabled in the state
        if (state.showSubTotal) {
            // The divider is inset at the start and end by space16, unlike the full-width divider
            // in the booking-on-hold segment.
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space8,
                    end = DesignSystem.spacings.space16
                ),
                color = TravelUIComponentTheme.colors.divider.toColor()
            )

            // Unlike the holding-fee subtotal, this one forwards the state's per-passenger flag,
            // per-passenger price and passenger type.
            SubtotalSection(
                price = state.subtotalPrice,
                label = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.subtotal"),
                showPerPax = state.showPerPax,
                perPaxPrice = state.perPaxPrice,
                passengerType = state.paxType
            )
        }
    }
}
