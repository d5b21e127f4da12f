/*
 * Draws one bus search result as a tappable card row. The left segment shows the departure and
 * arrival times joined by a bus route line, with the duration below. A thin vertical divider
 * separates it from a fixed-width right segment showing the price. While the UI state's loading
 * flag is set, the right segment shows a looping Lottie animation instead of its price content.
 * Every value comes from LtmsBusCardUiState, and visible labels come from LocalizedStrings keys.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusCardUiState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import modifiers.cardShadow
import modifiers.clickableWithoutEffect
import localization.LocalizedStrings

@Composable
fun LTMSBusCard(
    data: LtmsBusCardUiState,
    modifier: Modifier = Modifier,
    onSelected: (String) -> Unit
) {
    // IntrinsicSize.Min makes the row exactly as tall as its tallest child. That bounded height is
    // what lets both segments and the divider use fillMaxHeight and match each other instead of
    // stretching unbounded.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .cardShadow()
            .clickableWithoutEffect {
                // Only the card's id is passed out, and the caller's callback decides what
                // selecting it means. The click modifier covers the whole row, so taps on either
                // segment or the divider all select the card.
                onSelected.invoke(data.id)
            },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This is the only weighted child, so the exact 1.72 ratio has no effect. The left segment
        // simply gets all the width left after the 120dp right segment and the 1dp divider.
        LeftSegment(
            modifier = Modifier.weight(1.72f),
            data = data
        )

        VerticalLineSpacer()

        RightSegment(
            data = data
        )
    }

}

@Composable
fun LeftSegment(modifier: Modifier = Modifier, data: LtmsBusCardUiState) {
    // The clip comes before the background so the white fill gets the rounded corners. The padding
    // comes after the background so the fill also covers the padded area.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(DesignSystem.radii.radius8))
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space12),
        contentAlignment = Alignment.Center
    ) {
        Column (
            modifier = Modifier.fillMaxWidth()

        ) {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {

                // The 47dp minimum width on both time slots keeps the connector's ends lined up
                // across cards when one time string is narrower than another.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .defaultMinSize(minWidth = 47.dp),
                    text = data.departureTime,
                    textAlign = TextAlign.Start,
                    style = DesignSystem.typography.title2.copy(
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        fontWeight = FontWeight.Bold
                    )
                )

                // A weight of 1 stretches the connector over all the space left between the two
                // time slots.
                RouteConnector(
                    modifier = Modifier.weight(1f)
                )

                // The arrival time and its day offset share this inner row, so the 47dp minimum
                // applies to both together and the offset stays attached to the time.
                Row(
                    modifier = Modifier.defaultMinSize(minWidth = 47.dp)
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = data.arrivalTime,
                        textAlign = TextAlign.End,
                        style = DesignSystem.typography.title2.copy(
                            color = DesignSystem.colors.contentBrandJadeDefault,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    // Optional day offset shown next to the arrival time
                    if (data.arrivalTimeDayDiff.isNotEmpty()) {
                        // Top alignment raises the smaller offset text above the arrival time's
                        // centre line, like a superscript. An empty string skips it entirely.
                        Text(
                            modifier = Modifier.align(Alignment.Top),
                            text = data.arrivalTimeDayDiff,
                            textAlign = TextAlign.Start,
                            style = DesignSystem.typography.subtitle3.copy(
                                color = DesignSystem.colors.contentBrandJadeDefault,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space4))

            // The duration is shown exactly as the state provides it, with no formatting here.
            Text(
                text = data.duration,
                style = DesignSystem.typography.body3.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                )
            )
        }
    }
}

// Shows a looping loading animation while the card is loading, otherwise the given content.
@Composable
fun BoxScope.LoadingContainer(data: LtmsBusCardUiState, content: @Composable () -> Unit){
    // While the loading flag is true, the content lambda is never called, so no price text is
    // composed.
    if(data.loading){
        // The composition loads asynchronously from the app's assets and is null at first. Until
        // it loads, LottieAnimation draws nothing in the 24dp slot.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottieAnimation/promotion-OTP-loading.json"))
        // The playing flag is tied to the loading flag, and iterations are set to loop forever.
        // The animation therefore runs for as long as the card is loading.
        val progress by animateLottieCompositionAsState(composition, data.loading, iterations = LottieConstants.IterateForever)
        LottieAnimation(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            composition = composition,
            progress = { progress },
        )
    } else {
        // This branch shows the caller's content, which in this file is always the price column.
        content()
    }
}

@Composable
fun RightSegment(modifier: Modifier = Modifier, data: LtmsBusCardUiState) {
    // The fixed 120dp width is what leaves the rest of the row to the weighted left segment.
    Box(
        modifier = modifier
            .width((120.dp))
            .fillMaxHeight()
            .clip(RoundedCornerShape(DesignSystem.radii.radius8))
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space12)
    ) {
        // LoadingContainer is a BoxScope extension, so it can only be called inside this Box,
        // whose scope supplies the align used for the spinner.
        LoadingContainer(data){
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // When the value is non-null, it replaces the {{amount}} placeholder in the
                // localized template. The toInt conversion drops any fractional part.
                if (data.lowAvailabilityTickets != null) {
                    Text(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.remainingTickets")
                            .replace("{{amount}}", data.lowAvailabilityTickets.toInt().toString()),
                        modifier = Modifier.padding(bottom = DesignSystem.spacings.space4),
                        style = DesignSystem.typography.subtitle3.copy(
                            color = DesignSystem.colors.backgroundBrandPromotion
                        )
                    )
                }

                // Copying the price into a local val lets the null check below smart-cast it for
                // the rest of the block.
                val price = data.price
                Text(
                    text = buildAnnotatedString {
                        // Any of three cases shows the localized empty-price text in bold instead
                        // of an amount: a null price, a rawValue of 0.0, or a display value of
                        // "0".
                        if (price == null || price.rawValue == 0.0 || price.value == "0") {
                            withStyle(style = DesignSystem.typography.title2.copy(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Bold).toSpanStyle()) {
                                append(LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.emptyPrice"))
                            }

                        } else {
                            // The currency code is regular weight and the amount is bold, appended
                            // with no separator. For example, a code of "HKD" and a value of "120"
                            // render as HKD120.
                            withStyle(style = DesignSystem.typography.title2.copy(color = DesignSystem.colors.contentNeutralPrimary).toSpanStyle()) {
                                append("${price.code}")
                            }
                            withStyle(style = DesignSystem.typography.title2.copy(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Bold).toSpanStyle()) {
                                append("${price.value}")
                            }

                        }

                    }
                )
                // The discount line is shown only when the original value is both positive and
                // non-blank. It draws the currency code followed by the original amount struck
                // through, which sets it apart from the current price above.
                val priceDiscount = price?.discount
                if (priceDiscount != null && priceDiscount.rawOriginalValue > 0.0 && priceDiscount.originalValue.isNotBlank()) {
                    // maxLines = 1 keeps a long original price from wrapping inside the narrow
                    // 120dp column.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(style = DesignSystem.typography.subtitle2.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray).toSpanStyle()) {
                                append("${price.code}")
                            }
                            withStyle(style = DesignSystem.typography.subtitle2.copy(color = DesignSystem.colors.contentNeutralSecondaryDarkgray, textDecoration = TextDecoration.LineThrough).toSpanStyle()) {
                                append("${priceDiscount.originalValue}")
                            }

                        },
                        maxLines = 1
                    )
                }

                // This label is always shown, even when the empty-price text replaces the amount.
                Text(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.perAdultFrom"),
                    style = DesignSystem.typography.subtitle3.copy(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                    )
                )
            }

        }
    }
}

@Composable
fun RouteConnector(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bus icon is given a white background and 2dp of side padding, so it sits on the
        // white card like a badge at the start of the line.
        Image(
            painter = painterResource(id = R.drawable.ic_flight_card_bus),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .background(DesignSystem.colors.backgroundNeutralWhite)
                .padding(horizontal = 2.dp)

        )
        // With a weight of 1, the 2dp grey line fills all the width between the bus icon and the
        // end dot.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(2.dp)
                .background(DesignSystem.colors.dividerSecondary),
        )
        // An unspecified tint draws the dot drawable in its own colours rather than the Icon's
        // default tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_od_dot),
            contentDescription = null,
            modifier = Modifier.size(6.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * The two nested boxes draw a short grey line inside a white strip, and both heights depend on the
 * card row's intrinsic height. The outer strip is inset 8dp at top and bottom, and the grey line a
 * further 10dp, so a 100dp card gets an 84dp white strip and a 64dp grey line.
 */
@Composable
fun VerticalLineSpacer() {
    Box(
        modifier = Modifier
            .padding(vertical = DesignSystem.spacings.space8)
            .width(1.dp)
            .fillMaxHeight()
            .background(DesignSystem.colors.backgroundNeutralWhite)
    ) {
        // fillMaxWidth makes the grey line inherit the outer box's 1dp width.
        Box(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(DesignSystem.colors.borderNeutralLightgray)
        )

    }

}
