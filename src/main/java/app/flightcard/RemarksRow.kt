/*
 * Renders the two remarks lines of a flight card from a FlightCardState. The left row shows a
 * label, a promotion tag banner or both, chosen by isPromotion and isDiffCabin. The right row
 * shows either a lowest-fare caption or a seats-left count. When a row has nothing to show, a
 * fixed-height spacer takes its place, so cards keep the same height. The right text carries a
 * test tag built from the card's label.
 */
package app.flightcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.ui.components.ValteTixLabel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.tsp.R
import localization.LocalizedStrings
import theme.Theme
import uicomponent.promotion.PromotionBannerStyle
import uicomponent.promotion.TspPromotionBanner

@Composable
fun LeftRemarksRow(flightCard: FlightCardState, label: String) {
    // remember has no keys, so the localized title is looked up once for each place this
    // composable is used and is kept across recompositions.
    val title = remember { LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.flightCard.promotion") }
    // The banner state is also remembered once and takes the title captured above, so it is not
    // rebuilt on recomposition.
    val state = remember {
        TspPromotionBannerUiState(
            type = PromotionBannerStyle.TAG,
            content = title,
            containerColor = R.color.background_promotion_light,
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
    ) {
        // Branch order matters: the combined case must come first, or the plain isPromotion branch
        // would match it and the label would be dropped. In the combined case the label is placed
        // before the banner in the Row.
        when {
            flightCard.isPromotion && flightCard.isDiffCabin -> {
                ValteTixLabel(label)
                TspPromotionBanner(state = state)
            }
            flightCard.isPromotion -> {
                TspPromotionBanner(state = state)
            }
            flightCard.isDiffCabin -> {
                ValteTixLabel(label)
            }
            else -> {
                // Invisible placeholder to keep spacing consistent
                Spacer(Modifier.height(20.dp).width(1.dp))
            }
        }
    }
}

@Composable
fun RightRemarksRow(flightCard: FlightCardState, label: String) {
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spacer is used only when the card is not lowest price and no seat count can be
        // shown. For example, isLowestPrice=false, showNumOfSeats=true and numOfSeats=null gives
        // the 16dp spacer.
        if (!flightCard.isLowestPrice && (!flightCard.showNumOfSeats || flightCard.numOfSeats == null)) {
            // Invisible placeholder when nothing to show
            Spacer(Modifier.height(16.dp).width(1.dp))
        } else {
            RightInfoBox(flightCard, label)
        }
    }
}

@Composable
private fun RightInfoBox(flightCard: FlightCardState, label: String) {
    // Lowest fare wins over the seat count. When RightRemarksRow guards the call, the else branch
    // is reached only with showNumOfSeats true and a non-null count, e.g. 3 gives "3 " followed by
    // the seats-left string.
    val text = when {
        flightCard.isLowestPrice -> LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.flightCard.lowestFare")
        else -> "${flightCard.numOfSeats} ${LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.flightCard.seatsLeft")}"
    }
    // fillMaxWidth together with TextAlign.End pushes the caption to the right edge inside the
    // Box.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { setRightInfoLabel(label) },
        textAlign = TextAlign.End,
        style = Theme.textStyles.caption.copy(
            color = colorResource(Theme.colors.accentText),
            lineHeight = 16.sp,
        ),
    )
}

/**
 * For example, the label "card1" gives the test tag "card1RightInfoLabel".
 */
private fun SemanticsPropertyReceiver.setRightInfoLabel(label: String) {
    testTag = label + "RightInfoLabel"
}
