package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.np_2
import androidx.compose.material3.w7_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiSelection.ErrorMessage
import com.jallenex.mobile.uicomponent.lumiTopAppBar.withTint
import java.text.SimpleDateFormat

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LumiBasicFormFieldBody(
    bottomContent: (@Composable () -> Unit)?,
    isDisabled: Boolean,
    toolTip: LumiFormField.ToolTip,
    helperText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    isError: Boolean,
    params: LumiFormField.Params,
    isFocused: State<Boolean>,
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    state: TextFieldState,
    interactionSource: MutableInteractionSource,
    borderColor: Color,
    label: String,
    tooltipState: np_2,
    type: LumiFormField.FieldType,
    textFieldBody: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The inline tooltip only shows while the field is focused and editable
        LumiFormFieldTooltip(
            isVisible = isFocused.value && !isDisabled && toolTip is LumiFormField.ToolTip.Inline,
            text = helperText,
            onInlineLinkClick = onInlineLinkClick
        ) {
            // Expansion changes are routed through notifyFocusChange together with isDisabled, so
            // a disabled field can decide not to report the change instead of opening the menu.
            ExposedDropdownMenuBox(
                expanded = isExpanded,
                onExpandedChange = { notifyFocusChange(isDisabled, onExpandedChange, it) }
            ) {
                BasicFormFieldContent(
                    // TextField states
                    state,
                    isDisabled,
                    interactionSource,
                    borderColor,
                    // Texts
                    label,
                    params,
                    toolTip,
                    helperText,
                    // Tool tip states
                    tooltipState,
                    // Form field
                    type,
                    isExpanded,
                    onInlineLinkClick,
                    textFieldBody
                )
            }
        }

        // The error message sits below the dropdown box and reads its text from params, so it
        // appears under the field whenever isError is true regardless of focus.
        ErrorMessage(false, isError, params.errorMessage, DesignSystem.spacings.space8)
    }

    // The bottom content is placed after the Column, outside the tooltip and error message, so it
    // is emitted as a sibling in the caller's layout rather than stacked inside this column.
    bottomContent?.invoke()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LumiDatePickerFieldBody(
    onDismissRequest: () -> Unit,
    isExpanded: MutableState<Boolean>,
    pickerState: w7_2,
    dateFormat: SimpleDateFormat,
    state: TextFieldState
) {
    // The dialog is composed only while the expanded flag is true; dismissing is expected to clear
    // that flag through onDismissRequest, otherwise the dialog stays on screen.
    if (isExpanded.value) {
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                LumiDatePickerButton(pickerState, dateFormat, state, onDismissRequest)
            },
            dismissButton = {
                LumiDatePickerDismissButton(onDismissRequest)
            },
            colors = DatePickerDefaults.colors(
                containerColor = DesignSystem.colors.backgroundNeutralWhite
            )
        ) {
            DatePickerFieldContent(pickerState)
        }
    }
}

@Composable
private fun TrailingIcon(
    params: LumiFormField.Params,
    isDisabled: Boolean
) {
    params.trailingIcon?.let { trailingIcon ->
        val icon = trailingIcon.icon
        val disabledColor = DesignSystem.colors.contentFunctionalDisabled
        // Disabled fields show the icon tinted with the disabled content color
        val graphic = remember(icon, isDisabled, disabledColor) {
            if (isDisabled) icon.withTint(disabledColor) else icon
        }
        InternalLumiGraphicView(
            graphic = graphic,
            modifier = Modifier
                .heightIn(max = 40.dp)
                .widthIn(max = 40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onTrailingIconClick(isDisabled, trailingIcon) }
                ),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun TrailingIconButton(
    iconResId: Int,
    contentDescription: String,
    tint: Color,
    isDisabled: Boolean,
    onClick: () -> Unit
) {
    // Size is capped at 40 by 40 dp and the graphic is cropped to fit, keeping trailing icons from
    // growing the field's height.
    InternalLumiGraphicView(
        graphic = Graphic(iconResId, contentDescription, ColorFilter.tint(tint)),
        modifier = Modifier
            .heightIn(max = 40.dp)
            .widthIn(max = 40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { invokeUnlessDisabled(isDisabled, onClick) }
            ),
        contentScale = ContentScale.Crop
    )
}

@Composable
internal fun LumiFormFieldPlaceholder(placeholderText: String) {
    // Placeholder text is limited to one line and ends in an ellipsis when it is too long.
    Text(
        text = placeholderText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DesignSystem.typography.body1
    )
}

@Composable
internal fun LumiFormFieldTooltipContent(
    content: @Composable () -> Unit
) {
    content()
}

/**
 * Runs onClick only when isDisabled is false; it returns without effect otherwise.
 */
private fun invokeUnlessDisabled(isDisabled: Boolean, onClick: () -> Unit) {
    if(isDisabled.not()){
        onClick()
    }
}

@Composable
internal fun LumiFormFieldInputContent(
    parentModifier: Modifier,
    states: TextFieldState,
    type: LumiFormField.FieldType,
    params: LumiFormField.Params,
    interactionSource: MutableInteractionSource,
    isDisabled: Boolean,
    isError: Boolean,
    focusState: State<Boolean>,
    toolTip: LumiFormField.ToolTip,
    toolTipText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit
) {
    LumiFormFieldInputArea(
        parentModifier,
        states,
        type,
        params,
        interactionSource,
        isDisabled,
        isError,
        focusState.value,
        toolTip,
        toolTipText,
        onInlineLinkClick
    )
}

@Composable
internal fun LumiFormFieldTrailingContent(
    params: LumiFormField.Params,
    isDisabled: Boolean,
    isError: Boolean,
    toolTip: LumiFormField.ToolTip,
    toolTipText: String,
    onInlineLinkClick: (InlineLinkClick) -> Unit,
    isExpanded: MutableState<Boolean>
) {
    LumiFormFieldTrailingSection(
        params,
        isDisabled,
        isError,
        isExpanded.value,
        toolTip,
        toolTipText,
        {
            // The trailing section gets a toggle rather than a setter, so each tap flips the
            // expanded flag from whatever it currently is; two taps return to the starting state.
            isExpanded.toggleInputAreaState()
        },
        onInlineLinkClick
    )
}

/**
 * Flips the boolean in place; the write to value triggers recomposition of readers of this state.
 */
internal fun MutableState<Boolean>.toggleInputAreaState() {
    value = !value
}
