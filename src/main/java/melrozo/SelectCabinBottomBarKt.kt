/*
 * Builds the bottom bar for the cabin screen. A 1.dp divider sits above a ButtonTextBottomBar. The
 * bar's leading slot shows the caller's text through SelectCabinBottomBarContent, and its primary
 * button is labelled with the localized done string and runs the optional callback. Neither
 * composable keeps state of its own.
 */
package melrozo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import localization.LocalizedStrings
import theme.Theme

/**
 * Arrangement.End pushes the text to the right edge of the full-width row. The text colour is a
 * theme resource id, resolved here with colorResource.
 */
@Composable
fun SelectCabinBottomBarContent(text: String) {
    // Full-width row holding the bottom bar text
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            style = Theme.typography.titleStyle.copy(color = colorResource(Theme.colors.textPrimary), lineHeight = 26.sp)
        )
    }
}

/**
 * The button callback defaults to null and is handed straight to BottomBarButton, which decides
 * how a null callback behaves.
 */
@Composable
fun SelectCabinBottomBar(text: String, button: (() -> Unit)? = null) {
    // Full-width column: divider above the button bar
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is emitted first, so the column places it above the bar.
        HorizontalDivider(thickness = 1.dp, color = colorResource(Theme.colors.divider))
        ButtonTextBottomBar(
            leadingContent = { SelectCabinBottomBarContent(text) },
            primaryButton = BottomBarButton(LocalizedStrings.get("tsp.mobile.common.done"), button)
        )
    }
}
