/*
 * Shows a flight card's price block: the fee text, an optional struck-through original price, and
 * a localized per-adult caption. PriceBox emits these in that order without a container of its
 * own, so the caller's parent layout decides how they stack.
 */
package app.flightcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import uicomponent.promotion.TspStrikethroughPrice
import localization.getLocalizedString
import theme.FontFamilies2
import theme.Theme

/**
 * Appends "DisplayPrice" to the caller's prefix so tests can find the fee text.
 */
internal fun SemanticsPropertyReceiver.semanticsDisplayPrice(testTag: String){
    this.testTag = "${testTag}DisplayPrice"
}

@Composable
fun PriceBox(flightCard: FlightCardState, testTag: String){
    // The fee is set at 16 sp with an 8 sp floor on a single line inside a fixed 24 dp height, and
    // it is right-aligned to match the caption below.
    AutoSizeHtmlText(
        text = flightCard.flightFee,
        modifier = Modifier
            .height(24.dp)
            .semantics (false) {
                semanticsDisplayPrice(testTag)
            },
        fontSize = 16.sp,
        minFontSize = 8.sp,
        maxLines = 1,
        textAlign = TextAlign.End,
        color = colorResource(Theme.colors.textPrimary),
        fontFamily = FontFamilies2.gtFontFamily
    )
    // The strikethrough shows only for a promotion whose discount carries a displayOriginalPrice;
    // the !! assertions on the next lines depend on this null check.
    if (flightCard.isPromotion && flightCard.journeyPrice.discount?.displayOriginalPrice != null){
        TspStrikethroughPrice(
            price = flightCard.journeyPrice.displayPrice,
            originalPrice = flightCard.journeyPrice.discount!!.displayOriginalPrice!!
        )
    }
    // fillMaxWidth gives the caption the full width, so TextAlign.End can push it to the right
    // edge of the parent.
    Text(
        text = getLocalizedString("tsp.mobile.searchResultPage.flightCard.perAdultFrom"),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        style = Theme.textStyles.caption.copy(
            color = colorResource(Theme.colors.textSecondary),
            lineHeight = 16.sp
        ),
        textAlign = TextAlign.End
    )
}
