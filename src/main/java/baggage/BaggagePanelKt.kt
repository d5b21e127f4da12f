/*
 * Renders one baggage panel as a rounded, padded column on the primary background colour. The
 * flight info header sits on top and the baggage card section below it, both built from the same
 * BaggagePanelState. Both selection callbacks are handed straight to the card section.
 */
package baggage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drareria.baggagecard.BaggageCardSection
import color.ColorResolver
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.SMFlightInfoPanel
import theme.Theme

@Composable
fun BaggagePanel(
    modifier: Modifier = Modifier,
    panelState: BaggagePanelState,
    isOpened: Boolean = false,
    onChange: (Int, Int) -> Unit,
    onClick: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorResolver.resolve(Theme.colors.backgroundPrimary), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SMFlightInfoPanel(
            state = panelState.flightInfoPanelState,
            backgroundColorRes = Theme.colors.backgroundPrimary
        )
        // isOpened only sets whether the cards are enabled, and onChange and onClick are passed
        // through unchanged as onSelected and onItemSelected.
        BaggageCardSection(enabled = isOpened, baggageList = panelState.baggageCards, onSelected = onChange, onItemSelected = onClick)
    }
}
