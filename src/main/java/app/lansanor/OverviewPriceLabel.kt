/*
 * Renders an HTML price string as a single end-aligned line in the theme's primary text colour. It
 * marks the node with a fixed test tag so UI tests can find it.
 */
package app.lansanor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import resources.ColorResolver
import theme.FontFamilies
import theme.Theme

/** Applies the "LansaNorOverviewFlightPrice" semantics value to the price label. */
private fun SemanticsPropertyReceiver.setPriceLabelTag() {
    // Tests find the price node by matching this exact string, so renaming it breaks those
    // lookups.
    testTag = "LansaNorOverviewFlightPrice"
}

/**
 * Displays the overview price given as HTML.
 */
@Composable
fun OverviewPriceLabel(priceHtml: String) {
    AutoSizeHtmlText(
        text = priceHtml,
        modifier = Modifier.semantics { setPriceLabelTag() },
        color = ColorResolver.resolve(Theme.colors.textPrimary),
        fontSize = 16.sp,
        fontFamily = FontFamilies.gtFontFamily,
        lineHeight = 22.sp,
        maxLines = 1,
        textAlign = androidx.compose.ui.text.style.TextAlign.End
    )
}
