/*
 * Renders the fare-total block of a booking summary from one BelraVexContentState.
 * FareTotalSection picks a payment type from the state and delegates either to
 * NormalPaymentContent or to MilesPlusCashPaymentContent. Both build their rows from the shared
 * composables below: TotalAmountRow or TotalAmountRowWithAsiaMiles for the price line, and
 * PaymentCardInfoItem or PaymentMilesInfoItem for the payment method. Text comes from
 * LocalizedStrings keys and colours from the two theme objects. maskFfpNumber is a plain function
 * that hides part of the frequent flyer number before PaymentMilesInfoItem shows it.
 */
package app.belraVex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.fare.breakdown.PaymentType
import app.theme.TravelUIComponentTheme
import localization.LocalizedStrings

@Composable
fun FareTotalSection(
    state: BelraVexContentState,
    modifier: Modifier = Modifier
) {
    // Keyed on state, so the type is recomputed only when a different (non-equal) state arrives.
    // The order of branches sets precedence: a state with both a surcharge and a miles amount
    // counts as PAYMENT_WITH_SURCHARGES and renders the normal layout. An empty miles string falls
    // through to NORMAL_PAYMENT.
    val paymentType = remember(state) {
        when {
            state.paymentSurcharge != null -> PaymentType.PAYMENT_WITH_SURCHARGES
            !state.asiaMilesAmount.isNullOrEmpty() -> PaymentType.MILES_PLUS_CASH_PAYMENT
            else -> PaymentType.NORMAL_PAYMENT
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The surcharge type has no layout of its own and shares the normal content.
        when (paymentType) {
            PaymentType.NORMAL_PAYMENT, PaymentType.PAYMENT_WITH_SURCHARGES -> {
                NormalPaymentContent(state = state)
            }

            PaymentType.MILES_PLUS_CASH_PAYMENT -> {
                MilesPlusCashPaymentContent(state = state)
            }
        }
    }
}

@Composable
fun MilesPlusCashPaymentContent(
    state: BelraVexContentState
) {
    val spacings = DesignSystem.spacings
    Row(
        modifier = Modifier.Companion
            .padding(bottom = spacings.space8)
            .fillMaxWidth()
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.belraVex.milesPayment.header"),
            color = colorResource(
                id = TravelUIComponentTheme.colors.contentNeutralPrimary
            ),
            style = TravelUIComponentTheme.textStyles.heading
        )
    }
    Divider(
        thickness = 1.dp, color = colorResource(
            id = TravelUIComponentTheme.colors.borderNeutral
        )
    )
    Spacer(modifier = Modifier.height(spacings.space4))
    // Prefers finalTotalPrice and falls back to totalPrice when it is null.
    TotalAmountRowWithAsiaMiles(
        totalAmount = state.finalTotalPrice ?: state.totalPrice,
        asiaMilesAmount = state.asiaMilesAmount
    )
    Spacer(modifier = Modifier.height(spacings.space4))
    PaymentMilesInfoItem(
        asiaMilesAccountTierResId = state.asiaMilesAccountTierResId,
        ffpNumber = state.paymentDetails?.ffpNumber
    )
    // Shown on every call, even when paymentDetails is null; the item then renders its title and
    // the placeholder icon without a card number.
    PaymentCardInfoItem(
        cardNumber = state.paymentDetails?.cardNumber,
        paymentCode = state.paymentDetails?.paymentOptions
    )
}

@Composable
fun NormalPaymentContent(state: BelraVexContentState) {
    val spacing = DesignSystem.spacings

    Spacer(modifier = Modifier.Companion.height(spacing.space8))

    // The total and per-passenger lines appear only when bohExtras is null; otherwise the section
    // starts straight with the payment row.
    if (state.bohExtras == null) {
        TotalAmountRow(totalAmount = state.finalTotalPrice ?: state.totalPrice)
        Spacer(modifier = Modifier.Companion.height(spacing.space4))
        if (state.showPerPax) {
            // Only the first passenger segment is used. An empty paxSegments list yields null, so
            // no per-passenger text is drawn even when showPerPax is true.
            val pax = state.paxSegments.getOrNull(0)
            pax?.let {
                PerPaxText(price = it.perPaxPrice, passengerType = it.paxType)
            }
        }
        Spacer(modifier = Modifier.Companion.height(spacing.space4))
    }

    val paymentDetails = state.paymentDetails

    // For method "AP" the card row is always drawn, even with a null card number. For any other
    // method, or null details, it is drawn only when the card number has non-blank text.
    when (paymentDetails?.paymentMethod) {
        "AP" -> {
            PaymentCardInfoItem(
                paymentDetails?.cardNumber,
                paymentDetails?.paymentOptions
            )
        }

        else -> {
            if (!paymentDetails?.cardNumber.isNullOrBlank()) {
                PaymentCardInfoItem(paymentDetails?.cardNumber, paymentDetails?.paymentOptions)
            }
        }
    }
    Spacer(modifier = Modifier.Companion.height(spacing.space4))
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PaymentCardInfoItem(
    cardNumber: String?,
    paymentCode: String?
) {
    // The icon address is a fixed host plus a localized path template whose {{paymentCode}}
    // placeholder is replaced by the payment code, or by an empty string when the code is null.
    val termsIconUrl =
        "https://www.airline.example${
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.reviewCancel.pelriFenCard.paymentIconUrl"
            ).replace(
                "{{paymentCode}}",
                paymentCode.orEmpty()
            )
        }"
    // The fixed 20dp height keeps the title, the 20dp-high icon and the card number on one centred
    // line.
    Row(
        modifier = Modifier.Companion.height(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.belraVex.cashPayment.title"),
            style = TravelUIComponentTheme.textStyles.body.copy(
                color = colorResource(
                    id = TravelUIComponentTheme.colors.contentNeutralPrimary
                ),
                fontWeight = FontWeight.Companion.Bold,
                lineHeight = (22).sp
            )
        )
        val glideUrl = termsIconUrl

        // Glide loads the icon from the built address and shows the local new-card drawable both
        // while loading and when the load fails.
        GlideImage(
            model = glideUrl,
            contentDescription = "",
            modifier = Modifier.Companion.height((20).dp).width((29).dp),
            contentScale = ContentScale.Companion.Crop,
            alignment = Alignment.Companion.Center,
            loading = placeholder(R.drawable.payment_icon_new_card),
            failure = placeholder(R.drawable.payment_icon_new_card)
        )

        // Spaces are stripped and the digits regrouped in fours. For example, "4111 1111 1111
        // 1111" stays as it is, while "411111111" becomes "4111 1111 1". A null card number leaves
        // only the title and icon.
        cardNumber?.let { number ->
            Text(
                text = number.replace(" ", "").chunked(4).joinToString(separator = " "),
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Companion.Medium
                )
            )
        }
    }
}

@Composable
fun PaymentMilesInfoItem(
    asiaMilesAccountTierResId: Int?,
    ffpNumber: String?
) {
    Row(
        modifier = Modifier.Companion.height(20.dp), verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.belraVex.milesPayment.title"),
            style = TravelUIComponentTheme.textStyles.body.copy(
                color = colorResource(
                    id = TravelUIComponentTheme.colors.contentNeutralPrimary
                ),
                fontWeight = FontWeight.Companion.Bold,
                lineHeight = (22).sp
            )
        )
        Spacer(modifier = Modifier.Companion.width(DesignSystem.spacings.space4))
        // The tier badge is optional, but both 4dp spacers are always laid out, so a missing badge
        // leaves 8dp between the title and the number.
        asiaMilesAccountTierResId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                contentScale = ContentScale.Companion.Fit
            )
        }
        Spacer(modifier = Modifier.Companion.width(DesignSystem.spacings.space4))
        // The number is shown only in masked form, through maskFfpNumber.
        ffpNumber?.let {
            Text(
                text = maskFfpNumber(ffpNumber = it),
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Companion.Medium
                )
            )
        }
    }
}

@Composable
fun TotalAmountRow(totalAmount: Price) {
    val textStyle = TravelUIComponentTheme.textStyles.title
    val colorStyleContent = TravelUIComponentTheme.colors.contentNeutralPrimary
    val resourceColor = colorResource(id = colorStyleContent)
    // One base style is copied twice so the label and value differ only in weight.
    val totalStyle = textStyle.copy(
        color = resourceColor,
        lineHeight = (24).sp
    )

    // The label, a space and the currency code are bold, then the value is normal. No separator is
    // appended between code and value, so code "HKD" and value "100" render as "HKD100" after the
    // label.
    val annotatedString = buildAnnotatedString {
        pushStyle(totalStyle.copy(fontWeight = FontWeight.Companion.Bold).toSpanStyle())
        append(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.AncillaryTotal"))
        append(" ")
        append(totalAmount.code)
        pop()
        pushStyle(totalStyle.copy(fontWeight = FontWeight.Companion.Normal).toSpanStyle())
        append(totalAmount.value)
        pop()
    }

    Text(
        text = annotatedString
    )
}

@Composable
fun TotalAmountRowWithAsiaMiles(
    totalAmount: Price, asiaMilesAmount: String? = null
) {
    // The result is end-aligned at 16sp. With a miles amount it reads label, miles glyph, amount,
    // " +", then code and value. Without one it is just label, code and value. Only the amount and
    // the value get an explicit Normal weight; the other spans keep the Text default.
    Text(
        text = buildAnnotatedString {
            append(
                LocalizedStrings.getLocalizedString(
                    "tsp.mobile.tripSummaryPage.belraVex.AncillaryTotal"
                )
            )
            asiaMilesAmount?.let {
                // Miles symbol glyph from the icon font
                pushStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun))))
                append("A")
                pop()
                pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
                append(it)
                pop()
                append(" ")
                append("+")
            }
            append(totalAmount.code)
            pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
            append(totalAmount.value)
            pop()
        },
        fontSize = (16).sp,
        lineHeight = (22).sp,
        textAlign = TextAlign.Companion.End
    )
}

// Masks the middle characters of a frequent flyer number
fun maskFfpNumber(ffpNumber: String): String {
    // Spaces are removed first, so lengths and mask positions count only the remaining characters.
    val ffpNumberCleaned = ffpNumber.replace(" ", "")
    return when {
        // Seven or more characters always mask indices 3 to 6. For example, "1234 5678 90" cleans
        // to "1234567890" and becomes "123****890", and "1234567" becomes "123****".
        ffpNumberCleaned.length >= 7 -> ffpNumberCleaned.replaceRange(
            startIndex = 3,
            endIndex = 7,
            replacement = "****"
        )

        // Four to six characters keep only the first and last. For example, "ABCDE" becomes
        // "A***E".
        ffpNumberCleaned.length > 3 -> {
            val firstChar = ffpNumberCleaned.first()
            val lastChar = ffpNumberCleaned.last()
            val maskedMiddle = "*".repeat(ffpNumberCleaned.length - 2)
            "$firstChar$maskedMiddle$lastChar"
        }

        else -> "*".repeat(ffpNumberCleaned.length)
    }
}
