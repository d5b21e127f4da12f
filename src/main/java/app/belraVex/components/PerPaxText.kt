/*
 * Shows a centred caption with a price followed by a localized label picked by passenger type.
 * Both inputs are nullable: a missing price adds no code or value, and an unmatched type falls
 * through to the else branch. The text uses the caption style in the secondary text colour.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import app.theme.TravelUIComponentTheme

@Composable
fun PerPaxText(price: Price? = null, passengerType: PassengerType?)
{
    // This local val shadows the parameter, so below this point passengerType is the label string,
    // not the enum. ADULT, INFANT, CHILDREN and YOUNG_ADULT each map to their own key, and null or
    // any other value goes to the else branch.
    val passengerType = when (passengerType) {
        PassengerType.ADULT -> LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.perAdult")
        PassengerType.INFANT -> LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.perInfant")
        PassengerType.CHILDREN -> LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.perChild")
        PassengerType.YOUNG_ADULT -> LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.perYoungAdult")
        else -> LocalizedStrings.getLocalizedString("")
    }

    Text(
        text = buildAnnotatedString {
            // With a null price, both code and value append as empty strings, leaving only the
            // space and the label. With code "USD", value "40" and ADULT, the text is USD40 (40
            // bold), a space, then the adult label.
            append(price?.code ?: "")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(price?.value ?: "")
            }
            append(" ")  // normal text
            append(passengerType)
        },
        modifier = Modifier.padding(top = DesignSystem.spacings.space4).fillMaxWidth(),
        style = TravelUIComponentTheme.textStyles.caption.copy(
            color = colorResource(TravelUIComponentTheme.colors.textSecondary),
            lineHeight = 18.sp
        ),
        textAlign = TextAlign.Center
    )
}
