/*
 * Holds a reusable composable lambda that draws the localized fare comparison button label in
 * button text style and brand primary color.
 */
package belberen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import localization.LocalizedStrings
import theme.Theme

val fareComparisonButtonLambda = @Composable {
    Text(
        text = LocalizedStrings.getString("tsp.mobile.melmeLioPage.fareComparison.button"),
        style = Theme.textStyles.button.copy(color = colorResource(Theme.colors.contentBrandPrimary))
    )
}
