/*
 * Renders a seat-map passenger card in Compose. SMPaxCard draws the bordered, clickable card with
 * a letter indicator and hands the rest to PaxInfoColumn, which shows the name, an optional tier
 * icon and an optional infant row, then calls PaxCardBottomSection. That bottom section shows one
 * of three things, chosen from SeatPaxCardState: a loading placeholder supplied by the caller, a
 * SeatPriceTag with the chosen seat, any extra price and a remove icon, or a one-line status
 * label. Many colors and weights switch on uiState.isSelected. isFfpPlatinumPlus makes the layout
 * full width and narrows the price tag's width budget.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoFitText
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.ui.click.debouncedClickable
import theme.AppTheme

/**
 * Whole-card composable. Tapping anywhere on it reports uiState.paxRefId through onClick. maxWidth
 * and disabledContent are not used here; they are passed down to the bottom section. When
 * dynamicTag is non-null, it prefixes every test tag set inside the card.
 */
@Composable
fun SMPaxCard(
    modifier: Modifier = Modifier,
    uiState: SeatPaxCardState,
    dynamicTag: String? = null,
    onClick: (String) -> Unit,
    onRemoveBtnClick: (String) -> Unit,
    isFfpPlatinumPlus: Boolean = false,
    disabledContent: (@Composable () -> Unit)? = null,
    maxWidth: Dp? = null,
) {
    // Read once so that the border, container, indicator and tier colors below all follow the same
    // selection flag.
    val isSelected = uiState.isSelected
    val cardBorderColor =
        colorResource(
            if (isSelected) {
                R.color.border_tertiary
            } else {
                R.color.border_primary
            },
        )
    val containerColor =
        colorResource(
            if (isSelected) {
                R.color.seat_map_legend_success_bg
            } else {
                R.color.background_primary
            },
        )
    // The click handler is attached through debouncedClickable on the caller's modifier, and the
    // card is exposed to accessibility as a Button. The close icon inside SeatPriceTag has its own
    // clickable, so it reports the removal separately from this card-level click.
    Card(
        modifier =
            modifier
                .debouncedClickable { onClick.invoke(uiState.paxRefId) }
                .semantics {
                    role = Role.Button
                },
        shape = RoundedCornerShape(PassengerCardTokens.cardCornerRadius),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = BorderStroke(PassengerCardTokens.cardBorderWidth, cardBorderColor),
    ) {
        // Only platinum-plus cards stretch to the full width, so they can hold the weighted name
        // and the wider price tag. Other cards wrap their content. The padding is applied after
        // the width choice, so it sits inside the card.
        val rowModifier =
            Modifier.then(other = if (isFfpPlatinumPlus) Modifier.fillMaxWidth() else Modifier)
                .padding(PassengerCardTokens.cardPadding)
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // backgroundColor is resolved to a Color here, but tierColor is passed as a resource
            // id. SMPaxIndicator therefore receives the two colors in different forms.
            SMPaxIndicator(
                width = PassengerCardTokens.indicatorSize,
                backgroundColor =
                    colorResource(
                        if (isSelected) {
                            R.color.seat_map_seat_selected_bg
                        } else {
                            R.color.seat_map_seat_unselected_bg
                        },
                    ),
                alphabet = uiState.paxIndex,
                sourceId = dynamicTag,
                tierColor =
                    if (isSelected) {
                        R.color.text_light
                    } else {
                        R.color.text_primary
                    },
            )
            Spacer(modifier = Modifier.width(PassengerCardTokens.indicatorSpacing))
            PaxInfoColumn(
                uiState = uiState,
                isFfpPlatinumPlus = isFfpPlatinumPlus,
                dynamicTag = dynamicTag,
                disabledContent = disabledContent,
                maxWidth = maxWidth,
                onRemoveBtnClick = onRemoveBtnClick,
            )
        }
    }
}

/**
 * Draws the seat label as a rounded chip. The chip holds the bold seat number and, when there is
 * an extra price, a "(currency price)" suffix, followed by a close icon. The icon reports
 * uiState.paxRefId through onRemoveBtnClick. When maxWidth is null, AutoFitText gets no explicit
 * width limit from this call.
 */
@Composable
fun SeatPriceTag(
    modifier: Modifier = Modifier,
    uiState: SeatPaxCardState,
    dynamicTag: String? = null,
    onRemoveBtnClick: (String) -> Unit,
    maxWidth: Dp? = null,
) {
    val isSelected = uiState.isSelected
    val priceTextColor =
        colorResource(
            if (isSelected) {
                R.color.text_light
            } else {
                R.color.text_primary
            },
        )
    val priceTextStyle =
        DesignSystem.typography.body3.copy(
            color = priceTextColor,
            lineHeight = PassengerCardTokens.textLineHeight,
        )
    // Each span sets fontSize to Unspecified, so the spans carry only color, weight and line
    // height. The size comes from whatever style renders the string. For example, seat "32K" with
    // currency "USD" and price "50" gives "32K (USD 50)": the seat number and the amount are bold,
    // and the parentheses and currency are normal weight.
    val priceText = buildAnnotatedString {
        withStyle(
            priceTextStyle.copy(fontSize = TextUnit.Unspecified, fontWeight = FontWeight.Bold).toSpanStyle(),
        ) {
            append(uiState.selectedSeatNumber)
        }

        // With an empty extraSeatPrice, only the seat number is shown and the currency is ignored.
        if (uiState.extraSeatPrice.isNotEmpty()) {
            withStyle(
                priceTextStyle.copy(fontSize = TextUnit.Unspecified, fontWeight = FontWeight.Normal).toSpanStyle(),
            ) {
                append(" (${uiState.extraSeatPriceCurrency} ")
            }
            withStyle(
                priceTextStyle.copy(fontSize = TextUnit.Unspecified, fontWeight = FontWeight.Bold).toSpanStyle(),
            ) {
                append(uiState.extraSeatPrice)
            }
            withStyle(
                priceTextStyle.copy(fontSize = TextUnit.Unspecified, fontWeight = FontWeight.Normal).toSpanStyle(),
            ) {
                append(")")
            }
        }
    }
    // The unselected chip uses the extra-price background even when no price suffix is shown.
    val containerColor =
        colorResource(
            if (isSelected) {
                R.color.seat_map_seat_selected_bg
            } else {
                R.color.seat_map_seat_extra_price_bg
            },
        )
    // The white close icon goes on the selected background and the dark icon on the unselected
    // one, matching the text colors chosen above.
    val removeIconResId =
        if (isSelected) R.drawable.ic_close_outlined_white else R.drawable.ic_close_outlined_dark
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(PassengerCardTokens.verticalSpacingSmall))
        // Order matters here. The background is drawn before the padding, so the padding sits
        // inside the rounded fill. The minimum height applies to the whole chip.
        val priceTagModifier =
            Modifier.sizeIn(minHeight = PassengerCardTokens.priceTagMinHeight)
                .background(containerColor, RoundedCornerShape(PassengerCardTokens.priceTagCornerRadius))
                .padding(
                    horizontal = PassengerCardTokens.priceTagHorizontalPadding,
                    vertical = PassengerCardTokens.priceTagVerticalPadding,
                )
        Row(
            priceTagModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // excludedWidth is the close icon plus the chip's left and right padding. This is the
            // space in the row that the text cannot use.
            AutoFitText(
                priceText,
                Modifier.semantics {
                    if (dynamicTag != null) {
                        testTag = dynamicTag + "SM_PAX_SELECTED_SEAT_LABEL"
                    }
                },
                maxWidth = maxWidth,
                excludedWidth = PassengerCardTokens.closeIconSize + PassengerCardTokens.priceTagHorizontalPadding * 2,
                maxLines = PassengerCardTokens.MAX_LINES,
                fontSizePrecision = PassengerCardTokens.FONT_SIZE_PRECISION,
            )
            Image(
                painter = painterResource(removeIconResId),
                contentDescription = null,
                modifier =
                    Modifier.size(PassengerCardTokens.closeIconSize)
                        .semantics {
                            if (dynamicTag != null) {
                                testTag = dynamicTag + "SM_LEGEND_ICON"
                            }
                        }
                        .clickable { onRemoveBtnClick.invoke(uiState.paxRefId) },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Stacks the name row, an optional infant row and the bottom section, with a small spacer between
 * each. For platinum-plus cards, the column and the name row fill the width.
 */
@Composable
fun PaxInfoColumn(
    uiState: SeatPaxCardState,
    isFfpPlatinumPlus: Boolean,
    dynamicTag: String?,
    disabledContent: (@Composable () -> Unit)?,
    maxWidth: Dp?,
    onRemoveBtnClick: (String) -> Unit,
) {
    val infoColumnModifier =
        if (isFfpPlatinumPlus) Modifier.fillMaxWidth() else Modifier
    Column(
        modifier = infoColumnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val nameRowModifier =
            if (isFfpPlatinumPlus) Modifier.fillMaxWidth() else Modifier
        Row(
            modifier = nameRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) is applied only on platinum-plus cards. It lets a long name
            // shrink and end in an ellipsis while keeping room for the tier icon, and it does not
            // stretch a short name. Other cards rely on maxLines = 1 alone.
            Text(
                text = uiState.paxName,
                modifier =
                    Modifier.then(if (isFfpPlatinumPlus) Modifier.weight(1f, fill = false) else Modifier),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    DesignSystem.typography.title2.copy(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontSize = 14.sp,
                        fontWeight = if (uiState.isSelected) FontWeight.Bold else FontWeight.Normal,
                    ),
            )
            // The spacer and icon are added only when a tier resource exists, so cards without a
            // tier leave no gap after the name.
            if (uiState.memberTierResId != null) {
                Spacer(modifier = Modifier.width(PassengerCardTokens.indicatorSpacing))
                Image(
                    painter = painterResource(uiState.memberTierResId),
                    contentDescription = null,
                    modifier = Modifier.size(PassengerCardTokens.memberTierIconSize),
                )
            }
        }
        if (uiState.hasInfant) {
            Spacer(Modifier.height(PassengerCardTokens.verticalSpacingSmall))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // dynamicTag is passed as the paxRefId parameter here, not uiState.paxRefId.
                SMBabyNameWithIcon(
                    infantName = uiState.infantName,
                    maxLines = 1,
                    paxRefId = dynamicTag,
                )
            }
        }
        Spacer(Modifier.height(PassengerCardTokens.verticalSpacingSmall))
        PaxCardBottomSection(uiState, isFfpPlatinumPlus, maxWidth, dynamicTag, disabledContent, onRemoveBtnClick)
    }
}

/**
 * Branch order decides what shows. The loading placeholder wins only when the price is loading and
 * disabledContent was supplied. If loading has no placeholder, the code falls through to the seat
 * check. An empty selectedSeatNumber shows statusLabel instead.
 */
@Composable
fun PaxCardBottomSection(
    uiState: SeatPaxCardState,
    isFfpPlatinumPlus: Boolean,
    maxWidth: Dp?,
    dynamicTag: String?,
    disabledContent: (@Composable () -> Unit)?,
    onRemoveBtnClick: (String) -> Unit,
) {
    if (uiState.isPriceLoading && disabledContent != null) {
        val disabledContentModifier =
            Modifier.size(
                width = PassengerCardTokens.loadingViewWidth,
                height = PassengerCardTokens.loadingViewHeight,
            ).clip(RoundedCornerShape(PassengerCardTokens.priceTagCornerRadius))
        // The caller's content is clipped to the fixed loading size, using the same corner radius
        // as the price chip.
        Box(modifier = disabledContentModifier, contentAlignment = Alignment.TopStart) {
            disabledContent.invoke()
        }
    } else if (uiState.selectedSeatNumber.length > 0) {
        // The wrapper ignores the string that SeatPriceTag passes in and forwards
        // uiState.paxRefId. SeatPriceTag passes that same id, so callers receive the same value
        // either way.
        SeatPriceTag(
            uiState = uiState,
            dynamicTag = dynamicTag,
            onRemoveBtnClick = { onRemoveBtnClick.invoke(uiState.paxRefId) },
            // Full-width cards leave room beside the price tag
            maxWidth =
                if (isFfpPlatinumPlus && maxWidth != null) {
                    // The card's own maxWidth, minus the indicator, its spacing and the card
                    // padding on both sides, leaves the width left for the tag. As an
                    // illustration, tokens of 24, 8 and 12 with a 300.dp maxWidth give 300 − (24 +
                    // 8 + 24) = 244.dp.
                    maxWidth - (PassengerCardTokens.indicatorSize + PassengerCardTokens.indicatorSpacing + PassengerCardTokens.cardPadding * 2)
                } else {
                    null
                },
        )
    } else {
        // The spacer adds to the small spacer already placed above this section by PaxInfoColumn,
        // so the status label sits lower than a price tag would.
        Spacer(modifier = Modifier.height(PassengerCardTokens.verticalSpacingSmall))
        Text(
            text = uiState.statusLabel,
            modifier =
                Modifier.semantics {
                    if (dynamicTag != null) {
                        testTag = dynamicTag + "SM_PAX_NOT_SELECT_LABEL"
                    }
                },
            maxLines = 1,
            style =
                DesignSystem.typography.body3.copy(
                    color = colorResource(AppTheme.colors.textSecondary),
                    fontWeight = FontWeight.Normal,
                    lineHeight = PassengerCardTokens.textLineHeight,
                ),
        )
    }
}
