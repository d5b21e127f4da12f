/*
 * Draws the title bar of a fare card from a BelbeRenState, with the title block on the left and
 * the price block on the right. TitleBar lays out the row and calls PriceDesc with the same state,
 * so both halves always show one fare. The title takes its color from the cabin class of the fare
 * class code. Below the title sits either the recommended label or the subtitle. PriceDesc stacks
 * the current price, then the struck original price and the price-off text, each shown only when
 * its field is non-null. Neither function keeps state of its own, so each recomposition draws
 * straight from the state passed in.
 */
package belberen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen.BelbeRenState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import app.fare.model.FareClass2
import theme.Theme
import theme.gtFontFamily

/**
 * The column is end-aligned so the price lines line up on the right edge of the title bar.
 */
@Composable
fun PriceDesc(state: BelbeRenState) {
    Column(horizontalAlignment = Alignment.End) {
        Text(
            text = buildAnnotatedString {
                // The parts are appended with no separators: with sign "+", code "ABC" and value
                // "120" the text reads "+ABC120", with only "120" in bold.
                append(state.belbeRenAmountSign)
                append(state.belbeRenAmountCode)
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(state.belbeRenAmountValue)
                }
            },
            style = DesignSystem.typography.title1.copy(color = DesignSystem.colors.contentNeutralPrimary)
        )
        state.displayOriginalPrice?.let { originalPrice ->
            Text(
                text = buildAnnotatedString {
                    // The original price repeats the code but not the sign, and only the number
                    // after the code is struck through.
                    append(state.belbeRenAmountCode)
                    // Original price is shown struck through
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(originalPrice)
                    }
                },
                style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray),
            )
        }
        // The price-off text goes through the formatted text view rather than a plain Text, in the
        // promotion brand color.
        state.displayPriceOffText?.let { priceOffText ->
            LumiTextView.BasicFormatted(
                text = priceOffText,
                style = DesignSystem.typography.subtitle2.copy(
                    color = DesignSystem.colors.backgroundBrandPromotion
                )
            )
        }
    }
}

@Composable
fun TitleBar(state: BelbeRenState) {
    // SpaceBetween pushes the title column to the start and the price block to the end, whatever
    // their widths.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 9.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // If FareClass2.fromCode finds no match for the code, the color falls back to
            // Color.Unspecified instead of a cabin class color.
            TextWithHTMLTags(
                text = state.belbeRenTitle,
                modifier = Modifier.padding(vertical = 4.dp),
                color = FareClass2.fromCode(state.fareClassCode)?.let { colorResource(it.cabinClass.textColorId) } ?: Color.Unspecified,
                fontSize = 18.sp,
                fontFamily = gtFontFamily,
                fontWeight = FontWeight.Bold,
            )
            // The recommended label and the subtitle never both appear; the subtitle shows only
            // when showRecommendedLabel is false.
            if (state.showRecommendedLabel) {
                // The Surface supplies the rounded background, and the recommendedLabelLambda
                // defined beside TitleBar draws the star and text inside it.
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(4.dp),
                    color = colorResource(Theme.colors.recommendedLabelBackground),
                    content = recommendedLabelLambda
                )
            } else {
                Text(
                    text = state.belbeRenSubtitle,
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = colorResource(Theme.colors.contentNeutralPrimary),
                    style = Theme.textStyles.caption,
                )
            }
        }
        PriceDesc(state)
    }
}
