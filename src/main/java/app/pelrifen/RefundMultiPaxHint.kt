/*
 * Builds the per-passenger price hint shown under the refund subtotal. RefundMultiPaxHint decides
 * whether the hint appears and resolves a localized passenger-type label. ContentView fills that
 * label, price and currency into a localized template and renders the result with an HTML-aware
 * text component in a smaller gray style.
 */
package app.pelrifen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.RefundDetailData
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import modifiers.replaceAll
import theme.FontFamilies

@Composable
fun ContentView(
    paxType: String,
    price: String,
    currency: String
) {
    // The keys must match the template's placeholders exactly, braces included, or those
    // placeholders stay unreplaced in the output.
    val replaceMap =
        mapOf(
            "{{currency}}" to currency,
            "{{price}}" to price,
            "{{paxType}}" to paxType
        )
    val text = replaceAll(
        LocalizedStrings.getLocalizedString("tsp.mobile.reviewCancel.pelriFenCard.hint.multiPax"),
        replaceMap
    )
    // TextWithHTMLTags is used so markup in the localized template renders as formatting.
    TextWithHTMLTags(
        text = text,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontFamily = FontFamilies.robotoFontFamily
    )
}

@Composable
fun RefundMultiPaxHint(data: RefundDetailData) {
    // The hint shows only when a per-passenger total exists and more than one passenger is
    // involved; a paxCount of 1 draws nothing.
    if (data.perPaxTotal != null && data.paxCount > 1) {
        // An unknown passenger type or a missing string yields an empty label. The label is
        // lowercased so it reads naturally mid-sentence.
        val paxType = app.fare.model.PaxType
            .fromType(data.paxType)?.let { LocalizedStrings.getLocalizedString(it.textKey)?.lowercase() } ?: ""
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Argument order matters: value is passed as price and code as currency.
            ContentView(
                paxType,
                data.perPaxTotal.value,
                data.perPaxTotal.code
            )
        }
    }
}
