package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiSelection.IndicatorPosition
import com.jallenex.mobile.uicomponent.lumiSelection.LumiSelectionView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import kotlinx.coroutines.delay

/**
 * Renders a Lumi checkbox component
 * 
 * @param text The main text content displayed next to the checkbox
 * @param modifier The modifier to be applied to the checkbox
 * @param subText Optional secondary text below the main text
 * @param subTextColor Color for the secondary text
 * @param subTextMaxLines Maximum number of lines for secondary text
 * @param label Optional text label displayed above the main text
 * @param labelColor Color for the label text
 * @param labelMaxLines Maximum number of lines for the label
 * @param checkmarkColor Color of the checkmark
 * @param borderColor Color of the checkbox border
 * @param checked Whether the checkbox is checked or unchecked
 * @param enabled Whether the checkbox is enabled or disabled
 * @param isError Whether the checkbox is in error state
 * @param checkmarkPosition Position of the checkmark in the checkbox component
 * @param graphic Optional graphic to display alongside the checkbox
 * @param errorMessage Optional error message displayed below the checkbox
 * @param onInlineLinkClick callback triggered when a clickable inline link within the text is clicked
 * @param onCheckedChange A lambda function to be invoked when the checkbox's state changes.
 */
@Composable
fun LumiCheckboxView(
    text: String,
    modifier: Modifier = Modifier,
    subText: String? = null,
    subTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    subTextMaxLines: Int = 2,
    label: String? = null,
    labelColor: Color = DesignSystem.colors.contentNeutralPrimary,
    labelMaxLines: Int = 2,
    checkmarkColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    checked: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    checkmarkPosition: LumiCheckboxView.CheckmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
    graphic: Graphic? = null,
    errorMessage: String? = null,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)? = null,
    onCheckedChange: (() -> Unit)? = null
) {
    // The layout, text, label, error message and click handling all come from the shared selection
    // view. Only the indicator is checkbox-specific, drawn through indicatorRenderer from the
    // checked, enabled and error values the selection view passes in.
    LumiSelectionView(
        title = text,
        modifier = modifier,
        subtitle = label,
        subtitleColor = labelColor,
        subtitleMaxLines = labelMaxLines,
        description = subText,
        descriptionColor = subTextColor,
        descriptionMaxLines = subTextMaxLines,
        borderColor = borderColor,
        isSelected = checked,
        isEnabled = enabled,
        isError = isError,
        indicatorPosition = when (checkmarkPosition) {
            // Each checkbox position maps one-to-one onto the shared selection IndicatorPosition.
            // The when has no else branch, so a new CheckmarkPosition will not compile until it is
            // mapped here.
            LumiCheckboxView.CheckmarkPosition.Leading -> IndicatorPosition.Leading
            LumiCheckboxView.CheckmarkPosition.Trailing -> IndicatorPosition.Trailing
            LumiCheckboxView.CheckmarkPosition.Box -> IndicatorPosition.Box
        },
        leadingIcon = graphic,
        errorMessage = errorMessage,
        onLinkClick = onInlineLinkClick,
        onClick = onCheckedChange,
    ) { isSelected, isError, isEnabled ->
        // CheckboxIndicator's slots are (checked, enabled, error) by how it colours and animates.
        CheckboxIndicator(isSelected, isEnabled, isError)
    }
}

/**
 * Overloaded function that accepts LumiTextView.BasicFormatted.Params for main text formatting
 * 
 * @param params The text formatting parameters for the main text
 * @param modifier The modifier to be applied to the checkbox
 * @param subText Optional secondary text below the main text
 * @param subTextColor Color for the secondary text
 * @param subTextMaxLines Maximum number of lines for secondary text
 * @param label Optional text label displayed above the main text
 * @param labelColor Color for the label text
 * @param labelMaxLines Maximum number of lines for the label
 * @param checkmarkColor Color of the checkmark
 * @param borderColor Color of the checkbox border
 * @param checked Whether the checkbox is checked or unchecked
 * @param enabled Whether the checkbox is enabled or disabled
 * @param isError Whether the checkbox is in error state
 * @param checkmarkPosition Position of the checkmark in the checkbox component
 * @param graphic Optional graphic to display alongside the checkbox
 * @param errorMessage Optional error message displayed below the checkbox
 * @param onCheckedChange A lambda function to be invoked when the checkbox's state changes.
 */
@Deprecated("The text style cannot be modified")
@Composable
fun LumiCheckboxView(
    params: LumiTextView.BasicFormatted.Params,
    modifier: Modifier = Modifier,
    subText: String? = null,
    subTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    subTextMaxLines: Int = 2,
    label: String? = null,
    labelColor: Color = DesignSystem.colors.contentNeutralPrimary,
    labelMaxLines: Int = 2,
    checkmarkColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    checked: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    checkmarkPosition: LumiCheckboxView.CheckmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
    graphic: Graphic? = null,
    errorMessage: String? = null,
    onCheckedChange: (() -> Unit)? = null
) {
    // Only the raw text and the inline link callback are taken from params. Any other formatting
    // the params carry is not forwarded, which matches the deprecation note that the text style
    // cannot be changed.
    LumiCheckboxView(
        text = params.text.value,
        modifier = modifier,
        subText = subText,
        subTextColor = subTextColor,
        subTextMaxLines = subTextMaxLines,
        label = label,
        labelColor = labelColor,
        labelMaxLines = labelMaxLines,
        checkmarkColor = checkmarkColor,
        borderColor = borderColor,
        checked = checked,
        enabled = enabled,
        isError = isError,
        checkmarkPosition = checkmarkPosition,
        graphic = graphic,
        errorMessage = errorMessage,
        onInlineLinkClick = params.onInlineLinkClick,
        onCheckedChange = onCheckedChange
    )
}

/**
 * This has no preview annotation, so it is only rendered where something calls it. Each sample
 * owns its own remembered state, so toggling one never changes another, apart from checked1 which
 * the timer also flips.
 */
@Composable
private fun LumiCheckboxViewPreview() {
    // The initial values give each sample a fixed starting look. The first starts unchecked, the
    // leading sample starts checked, and the disabled pair starts one unchecked and one checked.
    val checked1 = remember {
        mutableStateOf<Boolean>(false)
    }
    val leadingChecked = remember {
        mutableStateOf<Boolean>(true)
    }
    val disabledChecked = remember {
        mutableStateOf<Boolean>(false)
    }
    // This starts checked so the disabled checked appearance can be seen. Whether its toggle
    // lambda ever runs while enabled is false depends on the selection view.
    val disabledCheckedState = remember {
        mutableStateOf<Boolean>(true)
    }
    val errorState = remember {
        mutableStateOf<Boolean>(false)
    }
    val hyperlinkState = remember {
        mutableStateOf<Boolean>(false)
    }

    // Keyed on Unit, so the loop starts once per entry into composition and runs until the preview
    // leaves it. It flips checked1 every 3000 ms, showing both states without any tap.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            // This shares the state that the first checkbox's onCheckedChange also toggles, so a
            // tap and a timer tick can each flip it, and the two may cancel out between frames.
            checked1.value = !checked1.value
        }
    }

    // The samples are wrapped in the overlay layout, presumably because the shared selection view
    // shows overlay content such as error messaging or link handling that needs a host.
    LumiOverlayLayout {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The sample stays a controlled component: the view only reports a change through
            // onCheckedChange, and the caller flips its own state and passes the new checked value
            // back in.
            LumiCheckboxView(
                text = "Normal checkbox with trailing checkmark",
                checked = checked1.value,
                enabled = true,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onCheckedChange = {
                    checked1.value = !checked1.value
                }
            )

            LumiCheckboxView(
                text = "Normal checkbox with leading checkmark",
                checked = leadingChecked.value,
                enabled = true,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                onCheckedChange = {
                    leadingChecked.value = !leadingChecked.value
                }
            )

            LumiCheckboxView(
                text = "Disabled checkbox",
                checked = disabledChecked.value,
                enabled = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onCheckedChange = {
                    disabledChecked.value = !disabledChecked.value
                }
            )

            LumiCheckboxView(
                text = "Disabled checked checkbox",
                checked = disabledCheckedState.value,
                enabled = false,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
                onCheckedChange = {
                    disabledCheckedState.value = !disabledCheckedState.value
                }
            )

            // With isError set to true together with errorMessage, the error look and the text
            // below it appear at the same time, whatever the checked value is.
            LumiCheckboxView(
                text = "Checkbox with error state",
                checked = errorState.value,
                enabled = true,
                isError = true,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                errorMessage = "This field is required",
                onCheckedChange = {
                    errorState.value = !errorState.value
                }
            )

            // The text carries an anchor tag to show inline link parsing. No onInlineLinkClick is
            // passed, so the link is rendered without a caller-side handler.
            LumiCheckboxView(
                text = "Checkbox with <a href=\"https://www.carrier.example\">hyperlink</a> support",
                checked = hyperlinkState.value,
                enabled = true,
                checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Trailing,
                onCheckedChange = {
                    hyperlinkState.value = !hyperlinkState.value
                }
            )
        }
    }
}
