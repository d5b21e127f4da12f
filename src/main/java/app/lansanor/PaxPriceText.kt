package app.lansanor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import resources.ColorResolver
import theme.FontFamilies
import theme.Theme

/**
 * One passenger's price in the overview passenger card (seat or baggage price, given as HTML),
 * on one line at the end of the price column, like [OverviewPriceLabel].
 */
@Composable
fun PaxPriceText(price: String) {
    AutoSizeHtmlText(
        text = price,
        modifier = Modifier.semantics { testTag = "LansaNorOverviewPaxPrice" },
        color = ColorResolver.resolve(Theme.colors.textPrimary),
        fontSize = 16.sp,
        fontFamily = FontFamilies.gtFontFamily,
        lineHeight = 22.sp,
        maxLines = 1,
        textAlign = TextAlign.End
    )
}
