/*
 * Draws a full-width bottom action row with a fare-comparison text button at the start and a
 * fixed-size primary select button at the end. Each button passes its tap to an optional caller
 * callback, so a null callback leaves the button shown but makes its tap do nothing.
 */
package belberen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import localization.LocalizedStrings

@Composable
internal fun BelbeRenBottomRow(onComparisonClick:(() -> Unit)? = null, onSelectClick: (() -> Unit)? = null) {
    // With exactly two children, SpaceBetween pushes the comparison button to the start edge and
    // the select button to the end edge, both vertically centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FareComparisonBtn(onComparisonClick)
        SelectBtn(onSelectClick)
    }
}

@Composable
internal fun FareComparisonBtn(onClick: (() -> Unit)? = null) {

    TspTextButton(
        onClick = {
            onClick?.invoke()
        },
        content = fareComparisonButtonLambda
    )

}

@Composable
internal fun SelectBtn(onClick: (() -> Unit)? = null) {
    // The size is fixed at 105 by 38 dp whatever the localized label's length, and the button is
    // always enabled.
    PrimaryCtaButton(
        modifier = Modifier
            .width(105.dp)
            .height(38.dp),
        enabled = true,
        text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.selectButtonText"),
        onClick = {
            onClick?.invoke()
        })
}
