package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.l_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.fn
import androidx.compose.material3.ne_2
import androidx.compose.material3.od_2
import androidx.compose.material3.pa_2
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.e0_2
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldLabelScope.InputAreaTitle(
    params: LumiFormField.Params
) {
    // The title is kept to a single line so a long title cannot push the field taller.
    Text(
        text = params.title,
        overflow = TextOverflow.b(),
        maxLines = 1
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordField(
    fieldState: TextFieldState,
    modifier: Modifier,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource,
    trailingIcon: @Composable (() -> Unit)?,
    isErrorMessageShown: Boolean,
    colors: TextFieldColors,
    isPasswordVisible: Boolean,
    params: LumiFormField.Params
) {
    BasicSecureTextField(
        state = fieldState,
        modifier = modifier,
        enabled = isEnabled,
        textStyle = DesignSystem.typography.body1,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DesignSystem.colors.contentNeutralPrimary),
        decorator = fn.o(
            state = fieldState,
            enabled = isEnabled,
            lineLimits = TextFieldLineLimits.SingleLine,
            outputTransformation = null,
            interactionSource = interactionSource,
            label = { PasswordFieldLabel(params) },
            placeholder = { PasswordFieldPlaceholder(params) },
            trailingIcon = trailingIcon,
            isError = isErrorMessageShown,
            colors = colors,
            container = {
                PasswordFieldContainer(isEnabled, isErrorMessageShown, interactionSource, colors)
            }
        ),
        // The obfuscation mode switches with the password visibility toggle.
        textObfuscationMode = if (isPasswordVisible) TextObfuscationMode.c() else TextObfuscationMode.b()
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DropdownOptions(
    options: List<String>,
    state: TextFieldState,
    selectedIndex: MutableState<Int?>,
    expanded: MutableState<Boolean>
) {
    val totalSize = options.size
    options.forEachIndexed { index, option ->
        val isSelected = selectedIndex.value == index
        val onClick = { SelectDropdownOption(state, option, index, selectedIndex, expanded) }
        val content: @Composable () -> Unit = { DropdownOptionText(option) }
        // The shape depends on the option's position among all options, so the first and last
        // entries can get different corners from the middle ones; the total size is read once
        // before the loop for this.
        val shape = od_2.k(position = index, total = totalSize)
        val colors = od_2.l(
            containerColor = DesignSystem.colors.backgroundNeutralWhite,
            contentColor = DesignSystem.colors.contentBrandJadeDefault,
            selectedContainerColor = DesignSystem.colors.backgroundNeutralWhite
        )
        ne_2.y(
            selected = isSelected,
            onClick = onClick,
            content = content,
            shape = shape,
            colors = colors
        )
    }
}

fun SelectDropdownOption(
    state: TextFieldState,
    option: String,
    index: Int,
    selectedIndex: MutableState<Int?>,
    expanded: MutableState<Boolean>
) {
    // The chosen text is written into the field state first, then the selection index is recorded
    // and the menu closed, so the field shows the option as soon as the dropdown collapses.
    l_2.c(state, option)
    // Storing the index rather than comparing text keeps duplicate option strings distinct: only
    // the entry at this position is marked selected.
    selectedIndex.value = index
    expanded.value = false
}

/**
 * Sets the expanded flag directly; the same call serves both opening and closing.
 */
fun SetDatePickerExpanded(state: MutableState<Boolean>, isExpanded: Boolean) {
    state.value = isExpanded
}

@Composable
fun TooltipText(
    text: String,
    topPadding: Float,
    handleUrlClick: (InlineLinkClick) -> Unit
) {
    LumiTextView.BasicFormatted(
        htmlString = text,
        containerModifier = Modifier
            .padding(
                start = DesignSystem.spacings.space16,
                top = topPadding.dp + DesignSystem.spacings.space12,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space12
            ),
        visualOptions = TextVisuals(
            fontWeight = e0_2.f()
        ),
        textStyle = DesignSystem.typography.body2,
        onLinkClicked = handleUrlClick
    )
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownTextField(
    dropdownScope: pa_2,
    state: TextFieldState,
    isDisabled: Boolean,
    interactionSource: MutableInteractionSource,
    borderColor: Color,
    placeholder: String,
    params: LumiFormField.Params,
    toolTip: LumiFormField.ToolTip?,
    html: String,
    tooltipState: TooltipState,
    fieldType: LumiFormField.FieldType,
    isHtmlShowToggle: Boolean,
    handleUrlClick: (InlineLinkClick) -> Unit
) {
    BasicTextField(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(DesignSystem.spacings.space8)
            )
            .background(
                color = if (isDisabled) DesignSystem.colors.backgroundFunctionalDisabled else params.containerColor,
                shape = RoundedCornerShape(DesignSystem.spacings.space8)
            ),
        enabled = !isDisabled,
        readOnly = true,
        textStyle = DesignSystem.typography.body1.copy(
            color = if (isDisabled) DesignSystem.colors.contentFunctionalDisabled else DesignSystem.colors.contentNeutralPrimary
        ),
        lineLimits = TextFieldLineLimits.SingleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DesignSystem.colors.contentNeutralPrimary),
        decorator = DropdownTextFieldDecoration(
            dropdownScope,
            placeholder,
            params,
            isDisabled,
            toolTip,
            html,
            tooltipState,
            fieldType,
            isHtmlShowToggle,
            handleUrlClick
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FloatingTooltipIcon(
    enabled: Boolean,
    tooltipText: String,
    iconColor: Color,
    handleUrlClick: ((InlineLinkClick) -> Unit)? = null
) {
    // A persistent tooltip stays open until dismissed instead of hiding after a timeout, which
    // leaves time to tap links inside it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // The scope is remembered with this composable so that showing or hiding the tooltip from the
    // button runs in a coroutine tied to its lifetime.
    val coroutineScope = rememberCoroutineScope()
    LumiFormFieldIconTooltip(
        tooltipState = tooltipState,
        tooltipText = tooltipText,
        handleUrlClick = handleUrlClick
    ) {
        FloatingTooltipIconButton(iconColor, enabled, coroutineScope, tooltipState)
    }
}

/**
 * The title text is treated as HTML but its tags are ignored, so only the plain text is rendered
 * in one line.
 */
@Composable
private fun FormFieldTextContent(
    fieldText: String,
    params: LumiFormField.Params,
    isDisabled: Boolean,
    trailingIcon: @Composable () -> Unit,
) {
    // A non-empty field shows the title in the smaller body3 style.
    val shouldShowFloatingTitle = fieldText.isNotEmpty()
    // Disabled takes priority over content, so a filled disabled field still shows the disabled
    // title color rather than the focused one.
    val titleColor = when {
        isDisabled -> DesignSystem.colors.contentFunctionalDisabled
        shouldShowFloatingTitle -> params.titleFocusedColor
        else -> params.titleColor
    }
    // With text present the title and trailing icon are emitted directly in the caller's layout in
    // body3; with an empty field they are stacked in a Box in body1 so the title takes the
    // placeholder's place.
    if (shouldShowFloatingTitle) {
        LumiTextView.BasicFormatted(
            htmlString = params.title,
            visualOptions = TextVisuals(titleColor),
            lineConstraints = TextConstraints(maxLines = 1),
            formattingOptions = TextHtmlFormatting(TagFormatting.Ignored),
            textStyle = DesignSystem.typography.body3
        )
        trailingIcon()
    } else {
        Box(
            contentAlignment = Alignment.Companion.h()
        ) {
            LumiTextView.BasicFormatted(
                htmlString = params.title,
                visualOptions = TextVisuals(titleColor),
                lineConstraints = TextConstraints(maxLines = 1),
                formattingOptions = TextHtmlFormatting(TagFormatting.Ignored),
                textStyle = DesignSystem.typography.body1
            )
            trailingIcon()
        }
    }
}
