/*
 * Renders one subtotal row, with a label on the left and a price on the right. Both texts share
 * the theme body style, set to the theme text colour and a 22sp line height. The price text is
 * fixed at 139dp wide and end-aligned, so amounts line up at the right edge. When showPerPax is
 * true, PerPaxText is called below the row with perPaxPrice and passengerType as given, which may
 * be null.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TravelUIComponentTheme
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price

@Composable
fun SubtotalSection(
    price: Price,
    label: String,
    showPerPax: Boolean,
    perPaxPrice: Price? = null,
    passengerType: PassengerType? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            val textStyle = TravelUIComponentTheme.textStyles.body.copy(
                color = colorResource(TravelUIComponentTheme.colors.text),
                lineHeight = 22.sp
            )

            Text(
                text = label,
                style = textStyle
            )
            // The currency code is drawn in the inherited weight and only the amount is wrapped in
            // a bold span.
            Text(
                text =
                    buildAnnotatedString {
                        // Code and value are appended with no separator between them, so any
                        // spacing has to come from the Price strings themselves.
                        append(price.code)
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(price.value)
                        }
                    },
                modifier = Modifier.width(139.dp),
                textAlign = TextAlign.End,
                style = textStyle
            )
        }

        if (showPerPax) {
            PerPaxText(perPaxPrice, passengerType)
        }
    }
}
