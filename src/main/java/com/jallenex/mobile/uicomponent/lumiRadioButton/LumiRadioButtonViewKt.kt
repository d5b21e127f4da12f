package com.jallenex.mobile.uicomponent.lumiRadioButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiRadioButton.LumiRadioButtonView.DotPosition
import com.jallenex.mobile.uicomponent.lumiSelection.IndicatorPosition
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView

import kotlinx.coroutines.delay

/**
 * This composable renders a radio button view with optional text, dot indicator and an icon.
 *
 * @param text text displayed next to a radio button dot indicator.
 * @param modifier to be applied to the radio button container.
 * @param label optional label, which can be rendered if non-null.
 * @param labelColor optional label font color to be used if the label is non-null.
 * @param labelMaxLines max number of label lines.
 * @param description caption displayed below the text, which can be rendered if non-null.
 * @param descriptionColor font color to use for the description caption
 * @param descriptionMaxLines max number of description caption lines.
 * @param backgroundColor background color of the radio button container.
 * @param borderColor border color of the radio button container.
 * @param selected true if the radio button is selected
 * @param enabled whether the button is enabled or not
 * @param isError whether the radio button is in an error state or not
 * @param position position of the radio button dot relative to the radio button container.
 * @param graphic an optional graphic.
 * @param errorMessage optional error message to show on error
 * @param onInlineLinkClick callback for text hyperlink support.
 * @param onClick callback to be invoked on click.
 */
@Composable
fun LumiRadioButtonView(
    text: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    labelMaxLines: Int = 2,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralPrimary,
    descriptionMaxLines: Int = 2,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    selected: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    position: DotPosition = DotPosition.Trailing,
    graphic: Graphic? = null,
    errorMessage: String? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // DotPosition is this component's public enum, kept apart from the shared IndicatorPosition;
    // the when is exhaustive, so a new DotPosition value will not compile until it is mapped here.
    val indicatorPosition = when (position) {
        DotPosition.Leading -> IndicatorPosition.Leading
        DotPosition.Trailing -> IndicatorPosition.Trailing
        DotPosition.Box -> IndicatorPosition.Box
    }

    // All layout, styling, error display and click handling are delegated; this function only
    // adapts the radio-specific position and indicator, so behaviour changes belong in
    // LumiSelectionView.
    LumiSelectionView(
        title = text,
        modifier = modifier,
        subtitle = label,
        subtitleColor = labelColor,
        subtitleMaxLines = labelMaxLines,
        description = description,
        descriptionColor = descriptionColor,
        descriptionMaxLines = descriptionMaxLines,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        isSelected = selected,
        isEnabled = enabled,
        isError = isError,
        indicatorPosition = indicatorPosition,
        leadingIcon = graphic,
        errorMessage = errorMessage,
        onLinkClick = onInlineLinkClick,
        onClick = onClick,
        content = { isSelected, isError, isEnabled ->
            RadioButtonIndicator(checked = isSelected, enabled = isEnabled, focused = isError)
        }
    )
}

/** overload with 'params' to support 'text' and other properties.
 * Please heed that text styles supplied with the 'params' are not applied.
 *
 * @param params params which facilitate creating rich text.
 * @see LumiRadioButtonView
 */
@Deprecated(message = "The text style cannot be modified")
@Composable
fun LumiRadioButtonView(
    params: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    label: String? = null,
    labelColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    labelMaxLines: Int = 2,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralPrimary,
    descriptionMaxLines: Int = 2,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    selected: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    position: DotPosition = DotPosition.Trailing,
    graphic: Graphic? = null,
    errorMessage: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Style spans in params are dropped here: only the plain string from params.text.value and its
    // link callback reach the main overload, so this variant renders text with the default style.
    LumiRadioButtonView(
        text = params.text.value,
        modifier = modifier,
        label = label,
        labelColor = labelColor,
        labelMaxLines = labelMaxLines,
        description = description,
        descriptionColor = descriptionColor,
        descriptionMaxLines = descriptionMaxLines,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        selected = selected,
        enabled = enabled,
        isError = isError,
        position = position,
        graphic = graphic,
        errorMessage = errorMessage,
        onInlineLinkClick = params.onInlineLinkClick,
        onClick = onClick,
    )
}

@Preview(showSystemUi = true)
@Composable
private fun LumiRadioButtonViewPreview() {
    // <editor-fold desc="State variables">
    var selected1 by remember { mutableStateOf(false) }
    // Each sample keeps its own state, so toggling one never changes another; these are
    // independent toggles, not a mutually exclusive radio group.
    var leadingSelected by remember { mutableStateOf(true) }
    var disabledSelected by remember { mutableStateOf(false) }
    // Starts true so the disabled-and-selected look is visible without any click.
    var disabledDotSelected by remember { mutableStateOf(true) }
    var errorSelected by remember { mutableStateOf(false) }
    var hyperlinkSelected by remember { mutableStateOf(false) }
    // </editor-fold>

    // <editor-fold desc="Animation">
    LaunchedEffect(Unit) {
        // The loop runs for as long as the preview is in composition, since LaunchedEffect(Unit)
        // starts once and is cancelled only when it leaves; it flips the first button every 3
        // seconds to show the selection transition without input.
        while (true) {
            delay(3000)
            // A tap on the first button also toggles this same state, so a tap and the timer can
            // cancel each other out within one 3 second cycle.
            selected1 = !selected1
        }
    }
    // </editor-fold>

    LumiOverlayLayout {
        // Children are spaced 16 dp apart and start-aligned, so width differences between samples
        // show as ragged right edges.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Clicking toggles rather than only selecting, so a selected button can be turned off
            // again here, unlike a usual radio group.
            LumiRadioButtonView(
                text = "Normal radio button with trailing dot",
                selected = selected1,
                enabled = true,
                isError = false,
                position = DotPosition.Trailing,
                onClick = { selected1 = !selected1 }
            )

            LumiRadioButtonView(
                text = "Normal radio button with leading dot",
                selected = leadingSelected,
                enabled = true,
                isError = false,
                position = DotPosition.Leading,
                onClick = { leadingSelected = !leadingSelected }
            )

            // The onClick is still passed while enabled is false; whether taps are ignored depends
            // on how LumiSelectionView treats enabled.
            LumiRadioButtonView(
                text = "Disabled radio button",
                selected = disabledSelected,
                enabled = false,
                isError = false,
                position = DotPosition.Trailing,
                onClick = { disabledSelected = !disabledSelected }
            )

            LumiRadioButtonView(
                text = "Disabled selected radio button",
                selected = disabledDotSelected,
                enabled = false,
                isError = false,
                position = DotPosition.Leading,
                onClick = { disabledDotSelected = !disabledDotSelected }
            )

            // Shows isError together with errorMessage; the message is optional and only shown
            // when non-null.
            LumiRadioButtonView(
                text = "Radio button with error state",
                selected = errorSelected,
                enabled = true,
                isError = true,
                position = DotPosition.Trailing,
                errorMessage = "This field is required",
                onClick = { errorSelected = !errorSelected }
            )

            // The markup is passed as plain text with no onInlineLinkClick, so any link the text
            // renders has no handler in this sample.
            LumiRadioButtonView(
                text = "Radio button with <a href=\"https://www.carrier.example\">hyperlink</a> support",
                selected = hyperlinkSelected,
                enabled = true,
                isError = false,
                position = DotPosition.Trailing,
                onClick = { hyperlinkSelected = !hyperlinkSelected }
            )
        }
    }
}
