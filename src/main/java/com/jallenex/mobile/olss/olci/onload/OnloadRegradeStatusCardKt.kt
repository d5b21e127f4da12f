/*
 * Renders the status card of the onload regrade screen in Jetpack Compose, picking one of three
 * layouts from an OnloadRegradeUiState. StatusCard chooses the layout, and every layout sits in
 * StatusCardOuterContainer and reuses PriorityValueCard, DashedDivider and the withCardShadow
 * modifier. Expansion toggles and bottom-sheet visibility live in remember state inside the layout
 * composables, so a caller passes only the state object. Text comes from Localization keys. The
 * locked countdown fills {{hours}} and {{minutes}} placeholders in two templates, then colours
 * where the second appears inside the first.
 */
package com.jallenex.mobile.olss.olci.onload

import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.lumiBottomSheet.LumiBottomSheetView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import localization.Localization
import localization.LocalizedStrings

@Composable
fun StatusCard(state: OnloadRegradeUiState) {
    // The branches are tested in order, so standbyOrAcceptWithUpgrade wins even when
    // showNotificationCard is also true. The locked countdown card appears only when both flags
    // are false.
    when {
        state.standbyOrAcceptWithUpgrade -> StandbyOrAcceptWithUpgradeStatusCard(state)
        state.showNotificationCard -> LivePriorityStatusCard(state)
        else -> BeforeD6hStatusCard(state.remainingCountdownMinutes)
    }
}

@Composable
private fun BeforeD6hStatusCard(remainingMinutes: Int) {
    // Both templates are read once and cached by remember with no keys. A later change to the
    // localized text is not picked up while this card stays in the composition.
    val availableInPrefix = rememberBeforeD6hAvailableInText()
    val availableInHighlight = rememberBeforeD6hAvailableInHighlightText()

    // The outer container adds 16dp of padding around the inner white card, giving the same
    // two-layer look as the other status cards.
    StatusCardOuterContainer {
        BeforeD6hStatusCardContent {
            BeforeD6hLockedCountdownContent(
                remainingMinutes = remainingMinutes,
                availableInPrefix = availableInPrefix,
                availableInHighlightTemplate = availableInHighlight
            )
        }
    }
}

@Composable
private fun BeforeD6hStatusCardContent(content: @Composable () -> Unit) {
    // Modifier order matters here. The shadow is drawn behind the full bounds first, then the
    // content is clipped to 8dp corners and filled. The vertical padding is applied last, inside
    // the filled area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_bg))
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * The returned prefix is later passed through replacePlaceholders, so any {{hours}} or {{minutes}}
 * in it is filled with the countdown values.
 */
@Composable
private fun rememberBeforeD6hAvailableInText(): String = remember {
    Localization.getText("olci.confirmation.standbyUpgrade.availableIn")
}

/**
 * The highlight template is filled with the same countdown values. The filled result is then
 * searched for inside the filled prefix to decide which characters get coloured.
 */
@Composable
private fun rememberBeforeD6hAvailableInHighlightText(): String = remember {
    Localization.getText("olci.confirmation.standbyUpgrade.availableInHighlight")
}

@Composable
private fun StatusCardOuterContainer(content: @Composable () -> Unit) {
    // Clip comes before background so the outer fill gets rounded corners. The padding lies inside
    // the fill, so nested cards sit 16dp from its edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_card_outer_bg))
            .padding(16.dp)
    ) {
        content()
    }
}

@Composable
private fun StandbyOrAcceptWithUpgradeStatusCard(state: OnloadRegradeUiState) {
    // acceptPriority switches this whole layout between the standby step and the accepted step.
    val accepted = state.acceptPriority
    // Keying remember on accepted resets the expanded flag whenever accepted flips: open once
    // accepted, closed while still on standby. Between flips, the user's own toggles survive
    // recomposition.
    var acceptPageExpanded by remember(accepted) { mutableStateOf(accepted) }
    // Each bottom sheet has its own flag, so opening one FAQ leaves the other closed. Each sheet
    // clears its flag through onHidden.
    var standbyFaqVisible by remember { mutableStateOf(false) }
    var upgradeFaqVisible by remember { mutableStateOf(false) }

    Column {
        StandbyOrAcceptSummaryCard(
            state = state,
            accepted = accepted,
            onStandbyPositionClick = { standbyFaqVisible = true }
        )
        SectionConnectorDivider()
        UpgradeStatusCard(
            state = state,
            accepted = accepted,
            expanded = acceptPageExpanded,
            onToggle = { acceptPageExpanded = !acceptPageExpanded },
            onShowFaq = { upgradeFaqVisible = true }
        )
    }
    // Both sheets are emitted on every composition, outside the card Column. Only their visible
    // flags change when a position card is tapped.
    OnloadRegradeFaqBottomSheet(
        visible = standbyFaqVisible,
        title = state.standbyPositionTitle,
        items = state.standbyPositionItems,
        onHidden = { standbyFaqVisible = false }
    )
    OnloadRegradeFaqBottomSheet(
        visible = upgradeFaqVisible,
        title = state.upgradePositionTitle,
        items = state.upgradePositionItems,
        onHidden = { upgradeFaqVisible = false }
    )
}

@Composable
private fun StandbyOrAcceptSummaryCard(
    state: OnloadRegradeUiState,
    accepted: Boolean,
    onStandbyPositionClick: () -> Unit
) {
    // The 240ms animateContentSize smooths the height change when accepted flips and the pair of
    // value cards appears or disappears.
    StatusCardOuterContainer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(animationSpec = tween(240))
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same slot shows the step-one icon while on standby and the accept icon once
                // accepted.
                StepNumberIcon(if (accepted) UpgradeStep.Accept else UpgradeStep.Standby)
                Spacer(modifier = Modifier.width(8.dp))
                LumiTextView.Plain(
                    text = Localization.getText(
                        if (accepted) "olci.confirmation.standbyUpgrade.acceptedForTravel"
                        else "olci.confirmation.standbyUpgrade.viewStandbyPosition"
                    ),
                    visuals = TextVisuals(
                        color = colorResource(R.color.onload_regrade_page_secondary_text),
                        fontSize = 16.sp,
                        fontFamily = FontFamilies.gtWalsheim
                    ),
                    positioning = TextPositioning(lineHeight = 22.sp)
                )
            }

            // The seat and standby-position cards exist only before acceptance. Afterwards this
            // card holds just the icon and the accepted message.
            if (!accepted) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Available seats is display-only here: enabled is false and the click handler
                    // does nothing.
                    PriorityValueCard(
                        label = Localization.getText("olci.confirmation.standbyUpgrade.availableSeats"),
                        value = state.availableSeats,
                        modifier = Modifier
                            .weight(1f)
                            .height(88.dp),
                        enabled = false,
                        onClick = {}
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // This card is clickable only when state.faqItems is non-empty. A tap calls
                    // onStandbyPositionClick, which the parent uses to set the standby FAQ flag.
                    PriorityValueCard(
                        label = Localization.getText("olci.confirmation.standbyUpgrade.standbyPosition"),
                        value = state.standbyPosition,
                        modifier = Modifier
                            .weight(1f)
                            .height(88.dp),
                        enabled = state.faqItems.isNotEmpty(),
                        leadingContent = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_onload_info),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        },
                        onClick = onStandbyPositionClick
                    )
                }
            }
        }
    }
}

@Composable
private fun UpgradeStatusCard(
    state: OnloadRegradeUiState,
    accepted: Boolean,
    expanded: Boolean,
    onToggle: () -> Unit,
    onShowFaq: () -> Unit
) {
    StatusCardOuterContainer {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The whole header row toggles expansion, but clickable is disabled once accepted, so
            // an accepted upgrade cannot be collapsed. With indication set to null, taps show no
            // ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !accepted,
                        onClick = onToggle
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The upgrade header always shows the step-two icon, whether or not the step is
                // accepted.
                StepNumberIcon(UpgradeStep.Upgrade)

                Spacer(modifier = Modifier.width(8.dp))

                LumiTextView.Plain(
                    modifier = Modifier.weight(1f),
                    text = Localization.getText("olci.confirmation.standbyUpgrade.upgradePositionQuestion"),
                    visuals = TextVisuals(
                        color = colorResource(R.color.onload_regrade_page_secondary_text),
                        fontSize = 16.sp,
                        fontFamily = FontFamilies.gtWalsheim
                    ),
                    positioning = TextPositioning(lineHeight = 22.sp)
                )

                // The arrow is hidden after acceptance because the row can no longer be toggled.
                // Otherwise it shows the collapse arrow when expanded and the expand arrow when
                // not.
                if (!accepted) {
                    Image(
                        painter = painterResource(
                            id = if (expanded) R.drawable.ic_onload_upgrade_collapse_arrow
                            else R.drawable.ic_onload_upgrade_expand_arrow
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // Details are forced open when accepted and otherwise follow the expanded flag. Enter
            // expands from the top over 260ms while fading in from 0.35 alpha. Exit shrinks toward
            // the top over 220ms while fading to 0.35 over 200ms, so the fade ends slightly before
            // the shrink.
            AnimatedVisibility(
                visible = accepted || expanded,
                enter = expandVertically(animationSpec = tween(260), expandFrom = Alignment.Top) +
                    fadeIn(animationSpec = tween(260), initialAlpha = 0.35f),
                exit = shrinkVertically(animationSpec = tween(220), shrinkTowards = Alignment.Top) +
                    fadeOut(animationSpec = tween(200), targetAlpha = 0.35f)
            ) {
                // The details receive onShowFaq, so their upgrade-position card opens the upgrade
                // FAQ sheet owned by the parent.
                UpgradeStatusDetails(
                    state = state,
                    onUpgradePositionClick = onShowFaq
                )
            }
        }
    }
}

@Composable
private fun LivePriorityStatusCard(state: OnloadRegradeUiState) {
    // Both flags start false and have no keys, so they persist across recompositions while this
    // card stays composed.
    var cabinListExpanded by remember { mutableStateOf(false) }
    var faqVisible by remember { mutableStateOf(false) }
    val hasCabinAvailability = state.cabinAvailability.isNotEmpty()
    val hasFaqItems = state.faqItems.isNotEmpty()
    // showCabinList needs both the toggle and some cabin data, so an empty list never opens the
    // panel even if the flag was left true. The same value picks the arrow icon.
    val showCabinList = cabinListExpanded && hasCabinAvailability

    StatusCardOuterContainer {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_onload_standby_position_title),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                LumiTextView.Plain(
                    text = Localization.getText("olci.confirmation.standbyUpgrade.positionQuestion"),
                    visuals = TextVisuals(
                        color = colorResource(R.color.onload_regrade_page_secondary_text),
                        fontSize = 16.sp,
                        fontFamily = FontFamilies.gtWalsheim
                    ),
                    positioning = TextPositioning(lineHeight = 22.sp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Each tap flips cabinListExpanded. The card is enabled only when
                // cabinAvailability is non-empty, so the flag cannot be toggled when there is
                // nothing to show.
                PriorityValueCard(
                    label = Localization.getText("olci.confirmation.standbyUpgrade.availableSeats"),
                    value = state.availableSeats,
                    modifier = Modifier
                        .weight(1f)
                        .height(88.dp),
                    enabled = hasCabinAvailability,
                    trailingContent = {
                        Image(
                            painter = painterResource(
                                id = if (showCabinList) R.drawable.ic_onload_available_seat_collapse_arrow
                                else R.drawable.ic_onload_available_seat_expand_arrow
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    },
                    onClick = { cabinListExpanded = !cabinListExpanded }
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The standby-position card is enabled when faqItems is non-empty, and a tap opens
                // the standby FAQ sheet declared below.
                PriorityValueCard(
                    label = Localization.getText("olci.confirmation.standbyUpgrade.standbyPosition"),
                    value = state.standbyPosition,
                    modifier = Modifier
                        .weight(1f)
                        .height(88.dp),
                    enabled = hasFaqItems,
                    leadingContent = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_onload_info),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    },
                    onClick = { faqVisible = true }
                )
            }
            // Opening takes 220ms to expand and 180ms to fade in. Closing takes 180ms to shrink
            // and 120ms to fade out, so the panel closes faster than it opens.
            AnimatedVisibility(
                visible = showCabinList,
                enter = expandVertically(animationSpec = tween(220), expandFrom = Alignment.Top) +
                    fadeIn(animationSpec = tween(180)),
                exit = shrinkVertically(animationSpec = tween(180), shrinkTowards = Alignment.Top) +
                    fadeOut(animationSpec = tween(120))
            ) {
                // The 8dp gap sits inside the animated block, so it disappears together with the
                // list instead of staying behind.
                Column {
                    Spacer(modifier = Modifier.height(8.dp))
                    CabinAvailabilityList(cabins = state.cabinAvailability)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The booked class text and its colour resource id come straight from the state. The
            // id is resolved through colorResource in BookedClassRow.
            BookedClassRow(
                bookedClass = state.standbyBookedClass,
                bookedClassColorResId = state.standbyBookedClassColorResId
            )
        }
    }
    // The sheet title and items come from the standby-position fields of the state, and onHidden
    // clears faqVisible.
    OnloadRegradeFaqBottomSheet(
        visible = faqVisible,
        title = state.standbyPositionTitle,
        items = state.standbyPositionItems,
        onHidden = { faqVisible = false }
    )
}

/**
 * Draws a 1dp-tall dashed line across the full width. The default colour is resolved from
 * resources at the call site, and SectionConnectorDivider passes its own colour instead.
 */
@Composable
fun DashedDivider(
    color: Color = colorResource(R.color.onload_regrade_page_divider)
) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // The line runs at half the canvas height. Dash and gap are each 4dp, converted for the
        // current density, so at density 2.0 each is 8px.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()))
        )
    }
}

/**
 * Draws a labelled number card: a label row with an optional leading icon, a dashed divider, then
 * the value. Every caller here gives the card a fixed 88dp height or a filled height, which the
 * weighted spacers split around the value.
 */
@Composable
private fun PriorityValueCard(
    label: String,
    value: Int,
    modifier: Modifier,
    enabled: Boolean,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // clickable comes after clip and background but before padding, so the whole rounded card,
    // padding included, is the touch target. When enabled is false, taps are ignored.
    Column(
        modifier = modifier
            .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_bg))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            LumiTextView.Plain(
                text = label,
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_third_text),
                    fontSize = 10.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 14.sp)
            )
            if (leadingContent != null) {
                Spacer(modifier = Modifier.width(4.dp))
                leadingContent()
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // This divider uses DashedDivider's default colour.
        DashedDivider()
        // This spacer and the one after the value row share the leftover height equally, centring
        // the value vertically.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Balances the trailing content so the value stays centered.
            if (trailingContent != null) {
                // The 32dp left spacer equals the 12dp gap plus the 20dp arrow that
                // LivePriorityStatusCard passes as trailing content.
                Spacer(modifier = Modifier.width(32.dp))
            }
            LumiTextView.Plain(
                text = value.toString(),
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_secondary_text),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 30.sp)
            )
            if (trailingContent != null) {
                Spacer(modifier = Modifier.width(12.dp))
                trailingContent()
            }
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Shows two label-value rows split by a dashed divider. The first row shows the eligibility or
 * requested class, coloured by the given resource id. The second shows the willing-to-travel
 * label.
 */
@Composable
private fun RequestedAndWillingCard(
    staffPriority: Int?,
    requestedClassLabel: String,
    requestedClassColorResId: Int,
    willingToTravelLabel: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_bg))
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label key comes from eligibilityClassKey. For example, a priority of 5 gives the
            // eligible-class text, while null or 17 gives the requested-class text.
            LumiTextView.Plain(
                text = Localization.getText(eligibilityClassKey(staffPriority)),
                modifier = Modifier.weight(1f),
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_third_text),
                    fontSize = 12.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 16.sp)
            )
            LumiTextView.Plain(
                text = requestedClassLabel,
                visuals = TextVisuals(
                    color = colorResource(requestedClassColorResId),
                    fontSize = 12.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 16.sp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        DashedDivider()
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LumiTextView.Plain(
                text = Localization.getText("olci.confirmation.standbyUpgrade.willingToTravelIn"),
                modifier = Modifier.weight(1f),
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_third_text),
                    fontSize = 12.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 16.sp)
            )
            LumiTextView.Plain(
                text = willingToTravelLabel,
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_secondary_text),
                    fontSize = 12.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 16.sp)
            )
        }
    }
}

/**
 * A single row pairs the booked-class label, which takes the remaining width, with the class value
 * coloured by bookedClassColorResId.
 */
@Composable
private fun BookedClassRow(
    bookedClass: String,
    bookedClassColorResId: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_bg))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LumiTextView.Plain(
            text = Localization.getText("olci.confirmation.standbyUpgrade.bookedClass"),
            modifier = Modifier.weight(1f),
            visuals = TextVisuals(
                color = colorResource(R.color.onload_regrade_page_third_text),
                fontSize = 12.sp,
                fontFamily = FontFamilies.gtWalsheim
            ),
            positioning = TextPositioning(lineHeight = 16.sp)
        )
        LumiTextView.Plain(
            text = bookedClass,
            visuals = TextVisuals(
                color = colorResource(bookedClassColorResId),
                fontSize = 12.sp,
                fontFamily = FontFamilies.gtWalsheim
            ),
            positioning = TextPositioning(lineHeight = 16.sp)
        )
    }
}

/**
 * Only priorities from 1 to 16 inclusive map to the eligible-class key. Null, zero, negatives and
 * anything above 16 fall through to the requested-class key.
 */
private fun eligibilityClassKey(staffPriority: Int?): String {
    return when (staffPriority) {
        in 1..16 -> "olci.confirmation.standbyUpgrade.eligibleClass"
        else -> "olci.confirmation.standbyUpgrade.requestedClass"
    }
}

/**
 * The when has no else branch, so it must cover every UpgradeStep value to compile. Each step maps
 * to its own 24dp icon.
 */
@Composable
private fun StepNumberIcon(step: UpgradeStep) {
    val r = when (step) {
        UpgradeStep.Standby -> R.drawable.ic_onloand_step1
        UpgradeStep.Upgrade -> R.drawable.ic_onloand_step2
        UpgradeStep.Accept -> R.drawable.ic_onload_accept
    }
    Image(
        painter = painterResource(id = r),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

/**
 * The 6dp horizontal padding insets the connector dashes from the card edges, and the 1dp box
 * height matches the divider's height.
 */
@Composable
private fun SectionConnectorDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        DashedDivider(colorResource(R.color.onload_regrade_step_divider))
    }
}

// region cabin availability list
@Composable
private fun CabinAvailabilityList(
    cabins: List<OnloadRegradeCabinAvailability>
) {
    // Stacks a pointer-triangle row above a card that lists each cabin with its seat count.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This row mirrors the value-card row above it: a weighted box, a 12dp gap and a second
        // weighted spacer. The triangle therefore centres under the left-hand available-seats
        // card.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Pointer triangle above the card.
                Canvas(modifier = Modifier.size(width = 16.dp, height = 8.dp)) {
                    // The path runs from top centre to bottom right to bottom left, giving an
                    // upward-pointing triangle whose base touches the card below.
                    val path = Path().apply {
                        moveTo(size.width / 2, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                        close()
                    }
                    drawPath(path = path, color = Color.White)
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Spacer(modifier = Modifier.weight(1f))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.onload_regrade_page_bg))
                .padding(8.dp)
        ) {
            LumiTextView.Plain(
                text = Localization.getText("olci.confirmation.standbyUpgrade.availableSeatsPerClass"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                visuals = TextVisuals(
                    color = colorResource(R.color.onload_regrade_page_third_text),
                    fontSize = 10.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                positioning = TextPositioning(lineHeight = 14.sp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            DashedDivider()
            Spacer(modifier = Modifier.height(4.dp))
            // Each label is remembered per cabin code. An empty list leaves only the header and
            // the divider.
            cabins.forEach { cabin ->
                val cabinLabel = remember(cabin.cabinCode) {
                    // If the lookup returns a blank string, takeUnless turns it into null and the
                    // raw cabin code is shown instead.
                    LocalizedStrings.findValueMatching("olci.frmOlciSelectFlight.classSelector", cabin.cabinCode)
                        .takeUnless { it.isBlank() } ?: cabin.cabinCode
                }
                // The 4dp spacer comes before every row, including the first, so it also separates
                // the first row from the divider.
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    LumiTextView.Plain(
                        text = cabinLabel,
                        modifier = Modifier.weight(1f),
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_third_text),
                            fontSize = 12.sp,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        positioning = TextPositioning(lineHeight = 16.sp)
                    )
                    LumiTextView.Plain(
                        text = cabin.availableSeats.toString(),
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_secondary_text),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        positioning = TextPositioning(lineHeight = 16.sp)
                    )
                }
            }
        }
    }
}

/**
 * Cabin list used beside the upgrade-position card. It has a header and divider, then rows in a
 * column at least 60dp tall with centred arrangement, so a short list sits in the middle of the
 * card.
 */
@Composable
private fun CabinAvailabilityPerClassCard(
    cabins: List<OnloadRegradeCabinAvailability>,
    modifier: Modifier
) {
    // Bottom padding is zero because the inner column adds 8dp of vertical padding of its own.
    Column(
        modifier = modifier
            .withCardShadow(colorResource(R.color.onload_regrade_page_card_shadow))
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.onload_regrade_page_bg))
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
    ) {
        LumiTextView.Plain(
            text = Localization.getText("olci.confirmation.standbyUpgrade.availableSeatsPerClass"),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            visuals = TextVisuals(
                color = colorResource(R.color.onload_regrade_page_third_text),
                fontSize = 10.sp,
                fontFamily = FontFamilies.gtWalsheim
            ),
            positioning = TextPositioning(lineHeight = 14.sp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        DashedDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Gaps go only between rows. With three cabins, indices 0 and 1 get a 4dp spacer and
            // index 2, the last, does not.
            cabins.forEachIndexed { index, cabin ->
                val cabinLabel = remember(cabin.cabinCode) {
                    LocalizedStrings.findValueMatching("olci.frmOlciSelectFlight.classSelector", cabin.cabinCode)
                        .takeUnless { it.isBlank() } ?: cabin.cabinCode
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LumiTextView.Plain(
                        text = cabinLabel,
                        modifier = Modifier.weight(1f),
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_third_text),
                            fontSize = 12.sp,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        positioning = TextPositioning(lineHeight = 16.sp)
                    )
                    LumiTextView.Plain(
                        text = cabin.availableSeats.toString(),
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_secondary_text),
                            fontSize = 12.sp,
                            fontFamily = FontFamilies.gtWalsheim,
                            fontWeight = FontWeight.Medium
                        ),
                        positioning = TextPositioning(lineHeight = 16.sp)
                    )
                }
                if (index < cabins.lastIndex) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}

@Composable
private fun UpgradeStatusDetails(
    state: OnloadRegradeUiState,
    onUpgradePositionClick: () -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        // IntrinsicSize.Min makes the row as tall as the taller child's minimum intrinsic height.
        // fillMaxHeight then stretches both cards to that same height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            CabinAvailabilityPerClassCard(
                cabins = state.cabinAvailability,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Upgrade position is clickable only when upgradePositionItems is non-empty, and a tap
            // calls onUpgradePositionClick.
            PriorityValueCard(
                label = Localization.getText("olci.confirmation.standbyUpgrade.upgradePosition"),
                value = state.upgradePosition,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                enabled = state.upgradePositionItems.isNotEmpty(),
                leadingContent = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_onload_info),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                },
                onClick = onUpgradePositionClick
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The requested class, its colour id, the willing-to-travel label and staffPriority all
        // come directly from the state.
        RequestedAndWillingCard(
            staffPriority = state.staffPriority,
            requestedClassLabel = state.requestedClass,
            requestedClassColorResId = state.requestedClassColorResId,
            willingToTravelLabel = state.willingToTravelIn
        )
    }
}
// endregion

@Composable
private fun BeforeD6hLockedCountdownContent(
    remainingMinutes: Int,
    availableInPrefix: String,
    availableInHighlightTemplate: String
) {
    // These children are emitted straight into the caller's centred Column: lock icon, an 8dp gap,
    // then the countdown text.
    BeforeD6hLockIcon()
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        LockedCountdownText(
            remainingMinutes = remainingMinutes,
            availableInPrefix = availableInPrefix,
            availableInHighlightTemplate = availableInHighlightTemplate
        )
    }
}

@Composable
private fun BeforeD6hLockIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_onload_lock),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

@Composable
private fun LockedCountdownText(
    remainingMinutes: Int,
    availableInPrefix: String,
    availableInHighlightTemplate: String
) {
    // For 135 remaining minutes the args are hours "2" and minutes "15". Both templates have their
    // placeholders replaced with these values before the highlight is located.
    val args = countdownArgs(remainingMinutes)
    val highlightedCountdown = rememberHighlightedCountdownText(
        text = availableInPrefix.replacePlaceholders(args),
        highlight = availableInHighlightTemplate.replacePlaceholders(args)
    )
    // The annotated string carries the highlight span. Text outside that span takes this Text's
    // default colour, with a Roboto font resource and centred alignment.
    Text(
        text = highlightedCountdown,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(UiComponentR.font.roboto_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 22.sp
    )
}

/**
 * Builds the prefix text with the first occurrence of the highlight coloured by the icon tint.
 * Keying on text, highlight and colour rebuilds the string only when one of them changes.
 */
@Composable
private fun rememberHighlightedCountdownText(
    text: String,
    highlight: String
): AnnotatedString {
    val highlightColor = colorResource(R.color.onload_regrade_page_icon_tint)
    return remember(text, highlight, highlightColor) {
        buildAnnotatedString {
            append(text)
            val index = text.indexOf(highlight)
            // An empty highlight is skipped, and a highlight that is not found gives index -1, so
            // the text stays plain. Example: in "Available in 2h 15m" with highlight "2h 15m", the
            // index is 13 and characters 13 to 19 are coloured.
            if (highlight.isNotEmpty() && index >= 0) {
                addStyle(
                    style = SpanStyle(color = highlightColor),
                    start = index,
                    end = index + highlight.length
                )
            }
        }
    }
}

// Splits the remaining minutes into "hours" and "minutes" placeholder values.
private fun countdownArgs(remainingMinutes: Int): Map<String, String> {
    // Negative input is clamped to zero, so an overdue countdown shows 0 hours and 0 minutes
    // rather than negative numbers.
    val safeMinutes = remainingMinutes.coerceAtLeast(0)
    // Integer division and remainder split the total: 135 gives 2 and 15, and 59 gives 0 and 59.
    val hours = safeMinutes / 60
    val minutes = safeMinutes % 60
    return mapOf(
        "hours" to hours.toString(),
        "minutes" to minutes.toString()
    )
}

/**
 * Each map entry is applied in turn with fold, replacing every {{key}} with its value. Entries
 * with no matching placeholder leave the text unchanged, and placeholders not in the map stay as
 * written.
 */
private fun String.replacePlaceholders(args: Map<String, String>): String {
    return args.entries.fold(this) { acc, (key, value) ->
        acc.replace("{{$key}}", value)
    }
}

// Draws a white rounded rect with a shadow layer behind the content.
private fun Modifier.withCardShadow(
    shadowColor: Color
): Modifier = drawWithCache {
    // These pixel sizes and the Paint are built inside the drawWithCache block. They are recreated
    // only when the cache is rebuilt, not on every draw.
    val shadowBlur = 12.dp.toPx()
    val shadowOffset = 2.dp.toPx()
    val cornerRadius = 8.dp.toPx()
    // The Paint fills white and casts a shadow blurred by 12dp and offset 2dp right and down in
    // the given colour. The caller's background, drawn after this, covers the white fill.
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        setShadowLayer(shadowBlur, shadowOffset, shadowOffset, shadowColor.toArgb())
    }
    // The rect uses the same 8dp corners as the clip that follows in each caller. Because this
    // modifier comes before that clip, the shadow outside the card is not clipped away.
    onDrawBehind {
        drawIntoCanvas { canvas ->
            canvas.nativeCanvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerRadius,
                cornerRadius,
                shadowPaint
            )
        }
    }
}

/**
 * Wraps a dynamic-height bottom sheet. The close button, the mask tap and the dismiss callback all
 * route to onHidden, so the caller's visible flag is cleared however the sheet closes.
 */
@Composable
fun OnloadRegradeFaqBottomSheet(
    visible: Boolean,
    title: String,
    items: List<OnloadRegradeFaqAnswer>,
    onHidden: () -> Unit
) {
    LumiBottomSheetView(
        showSheet = visible,
        layout = LumiBottomSheetView.Layout.Dynamic,
        params = LumiBottomSheetView.BottomSheetParams(
            title = title,
            onCloseClick = onHidden,
            onMaskClick = onHidden
        ) {
            // The trailing lambda supplies the sheet body built from the FAQ items.
            OnloadRegradeFaqContent(items)
        },
        onDismiss = onHidden
    )
}

/**
 * Lists each FAQ answer as an optional round icon next to a title over a formatted subtitle.
 * Entries are 24dp apart, and a bottom spacer is adjusted for the navigation bar.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun OnloadRegradeFaqContent(items: List<OnloadRegradeFaqAnswer>) {
    Column(modifier = Modifier.padding(16.dp)) {
        items.forEachIndexed { index, item ->
            Row(verticalAlignment = Alignment.Top) {
                // A blank image URL skips the icon circle, but the 8dp spacer after it is still
                // added, so the text starts 8dp in.
                if (item.imageUrl.isNotBlank()) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(R.color.onload_regrade_page_card_outer_bg)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Glide loads the URL into a 24dp image fitted inside the 40dp circular
                        // background.
                        GlideImage(
                            model = item.imageUrl,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    LumiTextView.Plain(
                        text = item.title,
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_primary_text),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamilies.gtWalsheim
                        ),
                        positioning = TextPositioning(lineHeight = 16.sp)
                    )
                    // The subtitle goes through the formatted text variant in Roboto, while the
                    // title uses plain text in the other family.
                    LumiTextView.BasicFormatted(
                        text = item.subTitle,
                        visuals = TextVisuals(
                            color = colorResource(R.color.onload_regrade_page_primary_text),
                            fontSize = 12.sp,
                            fontFamily = FontFamilies.roboto
                        ),
                        positioning = TextPositioning(lineHeight = 18.sp)
                    )
                }
            }
            // The 24dp gap is added only between entries, not after the last one.
            if (index < items.lastIndex) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        // Keeps at least 40dp at the bottom, less whatever the navigation bar already covers.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // With a 24dp navigation bar the spacer is 16dp. With a 48dp bar the difference is
        // negative and is clamped to 0dp.
        Spacer(modifier = Modifier.height((40.dp - bottomInset).coerceAtLeast(0.dp)))
    }
}
