package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.zm
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiTopAppBar.withTint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun LumiFormFieldTrailingIcon(
    params: LumiFormField.Params,
    disabled: Boolean,
) {
    params.trailingIcon?.let { trailingIcon ->
        val icon = trailingIcon.icon
        val disabledColor = DesignSystem.colors.contentFunctionalDisabled
        // The disabled tint is cached per icon, disabled flag and theme colour, so a change to any
        // of the three rebuilds the graphic and no other recomposition does.
        val graphic = remember(icon, disabled, disabledColor) {
            if (disabled) {
                icon.withTint(disabledColor)
            } else {
                icon
            }
        }
        InternalLumiGraphicView(
            graphic = graphic,
            modifier = Modifier
                .widthIn(max = 40.dp)
                .heightIn(max = 40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (trailingIcon is LumiFormField.TrailingIcon.Clickable &&
                            !disabled
                        ) {
                            trailingIcon.onClick()
                        }
                    }
                ),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun LumiFormFieldTrailingSection(
    params: LumiFormField.Params,
    disabled: Boolean,
    isPasswordType: Boolean,
    isPasswordVisible: Boolean,
    tooltip: LumiFormField.ToolTip,
    toolTipDescription: String,
    onPasswordVisibilityClick: () -> Unit,
    onToolTipClick: (InlineLinkClick) -> Unit,
) {
    val iconColor = if (disabled) {
        DesignSystem.colors.contentFunctionalDisabled
    } else {
        DesignSystem.colors.contentNeutralPrimary
    }
    Row(
        modifier = Modifier.padding(
            start = DesignSystem.spacings.space12,
            end = DesignSystem.spacings.space16
        ),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A floating tooltip takes the place of the trailing icon, so a field with both shows only
        // the tooltip icon.
        if (tooltip is LumiFormField.ToolTip.Floating) {
            FloatingTooltipIcon(
                disabled,
                toolTipDescription,
                iconColor,
                onToolTipClick
            )
        } else {
            TrailingIcon(params, disabled)
        }

        // The password toggle is added after the tooltip or trailing icon, so it always sits at
        // the end of the row.
        if (isPasswordType) {
            TrailingIconButton(
                if (isPasswordVisible) {
                    // The icon shows the current state and the description names the action, so a
                    // visible password shows the visibility icon with the text "Hide password".
                    R.drawable.ic_3_0_visibility
                } else {
                    R.drawable.ic_3_0_invisibility
                },
                if (isPasswordVisible) {
                    "Hide password"
                } else {
                    "Show password"
                },
                iconColor,
                disabled,
                onPasswordVisibilityClick
            )
        }
    }
}

private fun dismissCustomPicker(
    expanded: MutableState<Boolean>,
    focusManager: FocusManager,
) {
    // Collapsing comes before clearing focus, so the picker is already closed when focus leaves
    // the field.
    expanded.value = false
    focusManager.clearFocus()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerFieldContent(
    datePickerState: DatePickerState,
) {
    // Selection, today and year highlights all use the brand jade colour on a white container, so
    // the picker matches the form fields around it.
    DatePicker(
        state = datePickerState,
        colors = DatePickerDefaults.colors(
            containerColor = DesignSystem.colors.backgroundNeutralWhite,
            currentYearContentColor = DesignSystem.colors.contentBrandJadeDefault,
            selectedYearContentColor = DesignSystem.colors.backgroundNeutralWhite,
            selectedYearContainerColor = DesignSystem.colors.contentBrandJadeDefault,
            selectedDayContentColor = DesignSystem.colors.backgroundNeutralWhite,
            selectedDayContainerColor = DesignSystem.colors.contentBrandJadeDefault,
            todayContentColor = DesignSystem.colors.contentBrandJadeDefault,
            todayDateBorderColor = DesignSystem.colors.contentBrandJadeDefault,
            dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = DesignSystem.colors.backgroundNeutralWhite,
                unfocusedContainerColor = DesignSystem.colors.backgroundNeutralWhite,
                cursorColor = DesignSystem.colors.contentBrandJadeDefault,
                focusedBorderColor = DesignSystem.colors.contentBrandJadeDefault,
                focusedLabelColor = DesignSystem.colors.contentBrandJadeDefault,
            ),
        ),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.BasicFormFieldContent(
    state: TextFieldState,
    isEnable: Boolean,
    interactionSource: MutableInteractionSource,
    fillColor: Color,
    label: String,
    params: LumiFormField.Params,
    toolTip: LumiFormField.ToolTip,
    toolTipDescription: String,
    tooltipState: TooltipState,
    fieldType: LumiFormField.FieldType,
    isError: Boolean,
    onToolTipClick: (InlineLinkClick) -> Unit,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    // The text field is drawn before the caller's content, which lets dropdown menus given in
    // content be placed against the field inside the same box scope.
    DropdownTextField(
        state,
        isEnable,
        interactionSource,
        fillColor,
        label,
        params,
        toolTip,
        toolTipDescription,
        tooltipState,
        fieldType,
        isError,
        onToolTipClick
    )
    content()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormFieldIconTooltip(
    disabled: Boolean,
    scope: CoroutineScope,
    tooltipState: TooltipState,
) {
    // The information icon has the same 40dp bound and disabled tint as the trailing icon, so both
    // look alike in the trailing row.
    InternalLumiGraphicView(
        graphic = Graphic(
            R.drawable.ic_3_0_information,
            "Information",
            ColorFilter.tint(
                if (disabled) {
                    DesignSystem.colors.contentFunctionalDisabled
                } else {
                    DesignSystem.colors.contentNeutralPrimary
                }
            )
        ),
        modifier = Modifier
            .widthIn(max = 40.dp)
            .heightIn(max = 40.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (!disabled) {
                        // show() suspends until the tooltip is done, so it runs in the given scope
                        // and not in the click handler.
                        scope.launch { tooltipState.show() }
                    }
                }
            ),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun PasswordTextField(
    modifier: Modifier = Modifier,
    params: LumiFormField.Params,
    textSelectionColors: TextSelectionColors,
    state: TextFieldState,
    interactionSource: MutableInteractionSource,
    isEnable: Boolean,
    label: (@Composable () -> Unit)? = null,
    isError: Boolean,
    colors: zm,
    isPasswordVisible: Boolean,
) {
    // The selection colours are supplied through the composition local, so the password field
    // picks them up without taking them as a parameter.
    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionColors
    ) {
        PasswordField(
            state,
            modifier,
            isEnable,
            interactionSource,
            label,
            isError,
            colors,
            isPasswordVisible,
            params
        )
    }
}

private fun collapseDropdown(expanded: MutableState<Boolean>) {
    // Focus is left as it is here, unlike dismissCustomPicker, so the field keeps focus after the
    // menu closes.
    expanded.value = false
}
