/*
 * Renders a bottom sheet for choosing which flight bound a stopover applies to and how many days
 * it lasts. Everything shown comes from the incoming StopOverDaysState, and every tap is forwarded
 * to a callback without changing anything locally. The caller must therefore supply a new state
 * before a selection or count visibly changes. BoundOption draws each bound as a radio item, and
 * DayStepper combines two StepperButtons around a count box to form a minus/count/plus control.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.mobile.tl.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.getLocalizedString
import modifiers.clickableWithoutEffect
import theme.AppTheme
import theme.Theme

/**
 * Reads the selected bound, return availability, days and maxDay from the state. Bound taps go to
 * onBoundSelected, stepper taps to onDecrement/onIncrement, the info icon to onAlertClick and the
 * bottom button to onDone.
 */
@Composable
internal fun StopOverDaysBottomSheetContent(
    stopOverDaysState: StopOverDaysState,
    onBoundSelected: (FlightBound) -> Unit,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onAlertClick: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = DesignSystem.spacings.space16).padding(top = DesignSystem.spacings.space24)
        ) {
            Text(
                text = getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.flight.label"),
                style = DesignSystem.typography.title1.copy(color = DesignSystem.colors.contentNeutralPrimary),
            )
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The departure option is always enabled; only the return option depends on state.
                BoundOption(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    text = getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.departingTitle"),
                    isSelected = stopOverDaysState.currentSelectedBound == FlightBound.DEPARTURE,
                    isEnabled = true,
                    onClick = { onBoundSelected(FlightBound.DEPARTURE) }
                )
                // When isReturnAvailable is false this option is drawn disabled. If the state
                // still selects RETURNING it stays marked selected, but BoundOption gives it the
                // disabled colour because that check comes first.
                BoundOption(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    text = getLocalizedString("tsp.mobile.searchPanel.returnHeader"),
                    isSelected = stopOverDaysState.currentSelectedBound == FlightBound.RETURNING,
                    isEnabled = stopOverDaysState.isReturnAvailable,
                    onClick = { onBoundSelected(FlightBound.RETURNING) }
                )
            }
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space24))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.label"),
                    style = DesignSystem.typography.subtitle1.copy(color = DesignSystem.colors.contentNeutralPrimary),
                )
                Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
                // A tap on the 20dp info icon only calls onAlertClick; any follow-up UI is up to
                // the caller.
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .clickableWithoutEffect(onClick = { onAlertClick() }),
                    painter = painterResource(id = R.drawable.ic_alert_circle_dark),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            // Limits come only from these flags: minus works while days > 1, plus while days <
            // maxDay. For example, days = 1 and maxDay = 5 disables minus and enables plus, and
            // days = 5 disables plus. If maxDay is 1 or less, both are disabled. The callbacks do
            // no clamping themselves.
            DayStepper(
                days = stopOverDaysState.days,
                canDecrease = stopOverDaysState.days > 1,
                canIncrease = stopOverDaysState.days < stopOverDaysState.maxDay,
                onDecrement = onDecrement,
                onIncrement = onIncrement
            )
        }
        // Fixed 44dp gap separating the stepper from the divider and the Done bar.
        Spacer(modifier = Modifier.height(44.dp))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DesignSystem.colors.dividerSecondary
        )
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = getLocalizedString("tsp.mobile.common.done"),
                onClick = onDone
            )
        )
    }
}

@Composable
private fun BoundOption(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Order matters: disabled is checked before selected, so a disabled option never shows the
    // active jade colour.
    val contentColor = when {
        !isEnabled -> DesignSystem.colors.contentFunctionalDisabled
        isSelected -> DesignSystem.colors.contentBrandJadeActive
        else -> DesignSystem.colors.contentNeutralPrimary
    }
    // Selection and enabled state pass straight through to the radio view, and this function adds
    // only colour and weight.
    LumiRadioButtonView(
        modifier = modifier,
        selected = isSelected,
        enabled = isEnabled,
        params = LumiTextView.BasicFormatted.Params(
            text = LumiTextView.Text.BasicFormatted(text),
            style = DesignSystem.typography.body1.copy(
                color = contentColor,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        ),
        position = LumiRadioButtonView.DotPosition.Leading,
        onClick = onClick
    )
}

/**
 * Lays out minus button, count box and plus button in one row. The count box has a fixed 32dp
 * height and a width that grows with the number of digits because only horizontal padding is set.
 */
@Composable
private fun DayStepper(
    days: Int,
    canDecrease: Boolean,
    canIncrease: Boolean,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepperButton(isLeading = true, isEnabled = canDecrease, onClick = onDecrement)
        Box(
            modifier = Modifier
                .height(32.dp)
                .border(1.dp, DesignSystem.colors.borderNeutralLightgray, RoundedCornerShape(0.dp))
                .padding(horizontal = DesignSystem.spacings.space16),
            contentAlignment = Alignment.Center
        ) {
            // Shows the raw integer with no formatting or bounds check; whatever the state holds
            // is displayed.
            Text(
                text = days.toString(),
                style = AppTheme.textStyles.body.copy(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp
                )
            )
        }
        StepperButton(isLeading = false, isEnabled = canIncrease, onClick = onIncrement)
    }
}

@Composable
private fun StepperButton(
    isLeading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Only the outer corners are rounded (left side for minus, right side for plus), so the three
    // bordered boxes read as one segmented control with square inner joins.
    val shape = if (isLeading) {
        RoundedCornerShape(
            topStart = DesignSystem.spacings.space4,
            bottomStart = DesignSystem.spacings.space4
        )
    } else {
        RoundedCornerShape(
            topEnd = DesignSystem.spacings.space4,
            bottomEnd = DesignSystem.spacings.space4
        )
    }

    // The clickable modifier stays attached whether or not the button is enabled, so enabled state
    // is checked inside the click lambda.
    Box(
        modifier = Modifier
            .size(DesignSystem.spacings.space32)
            .offset(x = if (isLeading) 1.dp else (-1).dp)
            .border(1.dp, DesignSystem.colors.borderNeutralLightgray, shape)
            .clickableWithoutEffect(onClick = {
                if (isEnabled) {
                    // Taps on a disabled button reach this lambda but are dropped here. This is
                    // what keeps the stepper from going below 1 or above maxDay.
                    onClick()
                }
            }),
        contentAlignment = Alignment.Center
    ) {
        // A disabled glyph uses the disabled background colour, so it looks faded against the
        // border.
        val color = if (isEnabled) {
            DesignSystem.colors.contentNeutralPrimary
        } else {
            DesignSystem.colors.backgroundFunctionalDisabled
        }
        Canvas(
            modifier = Modifier.size(DesignSystem.spacings.space16)
        ) {
            // DrawScope units are pixels, so the stroke stays 2px at every screen density.
            val barThickness = 2f
            // The bar spans 70% of the canvas's shorter side and is centred by equal padding. On a
            // 40px-square canvas, barLength is 28, padding is 6 and centerY is 20, so the line
            // runs from (6,20) to (34,20).
            val barLength = size.minDimension * 0.7f
            val padding = (size.width - barLength) / 2f
            val centerY = size.height / 2f
            // Horizontal bar: a minus sign on the leading button
            drawLine(
                color = color,
                start = Offset(padding, centerY),
                end = Offset(size.width - padding, centerY),
                strokeWidth = barThickness
            )
            // The trailing button adds a vertical bar to form a plus sign
            if (!isLeading) {
                // The vertical bar uses the same length, centred horizontally. On that 40px canvas
                // it runs from (20,6) to (20,34), crossing the horizontal bar at its midpoint to
                // form a plus.
                val centerX = size.width / 2f
                // Padding is worked out from height rather than reusing the horizontal value, so
                // the cross stays centred even if the canvas were not square.
                val verticalPadding = (size.height - barLength) / 2f
                drawLine(
                    color = color,
                    start = Offset(centerX, verticalPadding),
                    end = Offset(centerX, size.height - verticalPadding),
                    strokeWidth = barThickness
                )
            }
        }
    }
}
