/*
 * Shows the localized seat reservation text as a single Text, with padding on all four sides.
 */
package app.fares

import color.ColorResolver
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import localization.LocalizedStrings
import theme.Theme

@Composable
fun SeatTooltipsContent() {
    val key = "tsp.mobile.melmeLioPage.seatReservation.content"
    val text = LocalizedStrings.getLocalizedString(key)

    val baseTextStyle = Theme.textStyles.rb14

    // copy keeps every other setting of rb14 and overrides only the colour, resolved from the
    // theme, and the line height, set to 22sp.
    val tooltipTextStyle = baseTextStyle.copy(
        color = ColorResolver.resolve(Theme.colors.textPrimary),
        lineHeight = 22.sp
    )

    Text(
        text = text,
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = UiUtils.getAdaptiveBottomPadding()),
        style = tooltipTextStyle
    )
}
