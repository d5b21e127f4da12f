package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiSelection.ErrorMessage

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun LumiFormDropdownMenu(
    expanded: MutableState<Boolean>,
    list: List<String>,
    state: TextFieldState,
    selected: MutableState<Int?>,
    menuBoxScope: ExposedDropdownMenuBoxScope,
) = with(menuBoxScope) {

    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { dismissDropdown(expanded) },
        containerColor = DesignSystem.colors.backgroundNeutralWhite,
    ) {
        DropdownOptions(list, state, selected, expanded, this)
    }
}

/**
 * A disabled field swallows the click, so a null or present onClick is never run while disabled.
 */
private fun onTrailingIconClick(disabled: Boolean, icon: LumiFormField.TrailingIcon) {
    if (disabled) {
        return
    }
    icon.onClick?.invoke()
}

@Composable
private fun DatePickerConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(android.R.string.ok))
    }
}

@Composable
private fun getFormFieldBorderColor(isSuccess: Boolean, isError: Boolean, isFocused: Boolean): Color =
    if (isSuccess && !isError) {
        DesignSystem.colors.contentFunctionalSuccess
    } else if (isError) {
        DesignSystem.colors.contentFunctionalError
    } else {
        DesignSystem.colors.borderNeutralDarkgray
    }

// The built-in borders are transparent; only the label colour depends on the field state.
@Composable
private fun getFormFieldColors(
    params: LumiFormField.Params,
    isActive: Boolean,
    isDisabled: Boolean,
    isEmpty: Boolean,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = DesignSystem.colors.contentNeutralPrimary,
    unfocusedTextColor = DesignSystem.colors.contentNeutralPrimary,
    disabledTextColor = DesignSystem.colors.contentFunctionalDisabled,
    errorTextColor = DesignSystem.colors.contentNeutralPrimary,
    focusedContainerColor = params.containerColor,
    unfocusedContainerColor = params.containerColor,
    disabledContainerColor = DesignSystem.colors.backgroundFunctionalDisabled,
    errorContainerColor = params.containerColor,
    cursorColor = DesignSystem.colors.contentNeutralPrimary,
    errorCursorColor = DesignSystem.colors.contentNeutralPrimary,
    selectionColors = TextSelectionColors(
        handleColor = DesignSystem.colors.contentBrandJadeDefault,
        backgroundColor = DesignSystem.colors.contentBrandJadeDefault.copy(alpha = 0.4f),
    ),
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent,
    disabledBorderColor = Color.Transparent,
    errorBorderColor = Color.Transparent,
    focusedLabelColor = params.titleFocusedColor,
    unfocusedLabelColor = if (!isActive && isEmpty) params.titleColor else params.titleFocusedColor,
    disabledLabelColor = if (!isDisabled && (isActive || !isEmpty)) {
        params.titleFocusedColor
    } else {
        DesignSystem.colors.contentFunctionalDisabled
    },
    errorLabelColor = if (!isActive && isEmpty) params.titleColor else params.titleFocusedColor,
    focusedPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    unfocusedPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    disabledPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
    errorPlaceholderColor = DesignSystem.colors.contentNeutralSecondaryLightGray,
)

@Composable
private fun DropdownOptionText(text: String) {
    Text(text = text)
}

/**
 * Same rule as onTrailingIconClick: the icon's onClick runs only when the field is enabled, and a
 * null onClick does nothing.
 */
private fun onTrailingIconPressed(disabled: Boolean, icon: LumiFormField.TrailingIcon) {
    if (!disabled) {
        icon.onClick?.invoke()
    }
}

@Composable
private fun LumiFormFieldBody(
    disabled: Boolean,
    tip: LumiFormField.ToolTip?,
    tooltipText: String,
    onChange: (Boolean) -> Unit,
    isError: Boolean,
    params: LumiFormField.Params,
    isFocused: State<Boolean>,
    modifier: Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType,
    interactionSource: n_2,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        LumiFormFieldTooltip(
            visible = isFocused.value && !disabled && tip is LumiFormField.ToolTip.Inline,
            text = tooltipText,
            onChange = onChange,
        ) {
            LumiFormFieldContent(
                modifier,
                state,
                type,
                params,
                interactionSource,
                isError,
                disabled,
                tip,
                tooltipText,
                onChange,
                isFocused,
            )
        }
        // Placed after the field so the error text sits below it, outside the tooltip anchor.
        ErrorMessage(false, isError, params.errorMessage, DesignSystem.spacings.space8)
    }
}

/**
 * Closes the picker before clearing focus, so losing focus cannot act on a picker that is still
 * marked as shown.
 */
private fun dismissDatePicker(focusManager: FocusManager, showDatePicker: MutableState<Boolean>) {
    showDatePicker.value = false
    focusManager.clearFocus()
}

@OptIn(ExperimentalMaterial3Api::class)
private fun showIconTooltip(disabled: Boolean, scope: CoroutineScope, tooltipState: TooltipState) {
    // Does nothing when disabled, so no coroutine is started and the tooltip is never shown.
    if (disabled) {
        return
    }
    // TooltipState.show() suspends, so it has to run in a coroutine on the given scope rather than
    // inline in the click handler.
    scope.launch { tooltipState.show() }
}

private fun setCustomPickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.IconTooltipPopup(
    density: Density,
    maxWidth: Dp,
    horizontalPadding: Dp,
    fixedWidth: Boolean,
    arrowOffset: MutableFloatState,
    text: String,
    onChange: (Boolean) -> Unit,
) {
    val cornerRadius = 8.dp
    val arrowHeight = 4.dp
    val arrowWidth = 8.dp
    // The arrow shape works in pixels, so the dp sizes are converted with the current density
    // before building it.
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    val arrowHeightPx = with(density) { arrowHeight.toPx() }
    val arrowWidthPx = with(density) { arrowWidth.toPx() }
    // Padding is taken off both sides; e.g. a 360 dp maxWidth with 16 dp padding gives a 328 dp
    // tooltip.
    val tooltipWidth = maxWidth - horizontalPadding * 2
    Surface(
        modifier = Modifier.then(
            if (fixedWidth) {
                Modifier.width(tooltipWidth)
            } else {
                Modifier.widthIn(max = tooltipWidth).wrapContentWidth()
            }
        ),
        shape = TooltipArrowShape(arrowOffset.floatValue, cornerRadiusPx, arrowHeightPx, arrowWidthPx),
        color = DesignSystem.colors.backgroundNeutralYellow,
    ) {
        TooltipContent(text, arrowHeight, onChange)
    }
}

@Composable
private fun PasswordPlaceholder(params: LumiFormField.Params) {
    Text(
        text = params.placeholderText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignSystem.typography.body1,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PasswordTextFieldContent(
    isEnabled: Boolean,
    showError: Boolean,
    interactionSource: n_2,
    colors: TextFieldColors,
) {
    OutlinedTextFieldDefaults.Container(
        enabled = isEnabled,
        isError = showError,
        interactionSource = interactionSource,
        colors = colors,
        shape = RoundedCornerShape(DesignSystem.spacings.space8),
        focusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness,
        unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness,
    )
}

/**
 * Moves the content up by [overlap] and reports a height reduced by the same amount,
 * so the content overlaps whatever sits above it.
 */
private fun Modifier.overlapTop(overlap: Dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Rounds once and reuses the same pixel value for both the shrunk height and the upward
    // offset, so the two always cancel exactly; e.g. 60 px content with a 12 px overlap reports 48
    // px and is drawn starting 12 px above its slot.
    val overlapPx = overlap.roundToPx()
    // Clamped at zero because an overlap larger than the content would otherwise report a negative
    // height, which layout does not accept.
    val height = max(0, placeable.height - overlapPx)
    layout(placeable.width, height) {
        placeable.place(0, -overlapPx)
    }
}

@Composable
private fun TextFieldLabelScope.PasswordLabel(params: LumiFormField.Params) {
    Text(
        text = params.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
