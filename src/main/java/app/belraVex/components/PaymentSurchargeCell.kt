/*
 * Draws one payment-breakdown row: a localized surcharge label followed by the surcharge amount
 * from a Price. The amount is an annotated string with the code in normal weight and the value in
 * bold. It sits in a box PriceDimens.priceColumnWidth wide, aligned to its end.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fare.breakdown.PriceDimens
import app.theme.TravelUIComponentTheme
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import localization.LocalizedStrings

@Composable
fun PaymentSurchargeCell(price: Price) {
    // Arrangement.Start applies and neither child has a weight, so the price box follows straight
    // after the label instead of being pushed to the far end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("paymentpage.paymentBreakdown.surcharge"),
            style = TravelUIComponentTheme.textStyles.rb16.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                lineHeight = 18.sp,
            )
        )
        // Nothing is appended between code and value, so code "USD" and value "12.50" render as
        // USD12.50 with only 12.50 bold; any spacing has to be inside those strings already.
        Text(
            text = buildAnnotatedString {
                append(price.code)
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(price.value)
                }
            },
            modifier = Modifier.width(PriceDimens.priceColumnWidth),
            style = TravelUIComponentTheme.textStyles.rb16.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                lineHeight = 18.sp,
            ),
            textAlign = TextAlign.End
        )
    }
}
