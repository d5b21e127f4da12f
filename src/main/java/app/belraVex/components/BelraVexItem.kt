package app.belraVex.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fare.breakdown.BelraVexCategory
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeLineItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import localization.LocalizedStrings

/**
 * The fare part of one passenger block: the air transportation charge row with the fare charge,
 * then the discount (only when the state has one) and the carrier surcharges as expandable
 * categories. Tapping a category reports that category.
 */
@Composable
internal fun BelraVexItem(
    state: PaxSegmentState,
    onBelraVexClicked: (BelraVexCategory) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FeeLineItemRow(
            item = FeeLineItem(
                label = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.airTransportationCharge"),
                price = state.fareCharge
            )
        )
        state.discount?.let { discount ->
            ExpandableSection(state = discount, onClick = { onBelraVexClicked(discount.category) })
        }
        ExpandableSection(
            state = state.carrierSurcharges,
            onClick = { onBelraVexClicked(state.carrierSurcharges.category) }
        )
    }
}

/**
 * The other fees of one passenger block as one expandable category.
 */
@Composable
internal fun OtherFeesItem(
    state: PaxSegmentState,
    onBelraVexClicked: () -> Unit
) {
    ExpandableSection(state = state.otherFees, onClick = onBelraVexClicked)
}
