package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TooltipState
import androidx.compose.material3.ka_2
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.e0_2
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormFieldTrailingSection(
    scope: ExposedDropdownMenuBoxScope,
    params: LumiFormField.Params,
    isReadonly: Boolean,
    toolTip: LumiFormField.ToolTip,
    tooltipText: String,
    interactionSource: TooltipState,
    fieldType: LumiFormField.FieldType,
    isDropdownExpanded: Boolean,
    linkClick: (InlineLinkClick) -> Unit
) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Companion.i()
    ) {
        // A floating tooltip replaces the regular trailing icon; the two are never shown together.
        if (toolTip is LumiFormField.ToolTip.Floating) {
            LumiFormFieldIconTooltip(interactionSource, tooltipText, isReadonly, linkClick)
        } else {
            LumiFormFieldTrailingIcon(params, isReadonly)
        }
        // The dropdown chevron is added after the tooltip or trailing icon, so it is always the
        // rightmost item in the row.
        if (fieldType is LumiFormField.FieldType.DropdownField) {
            val icon = if (isDropdownExpanded) R.drawable.ic_3_0_up_outlined else R.drawable.ic_3_0_down_outlined
            // The description names the action a tap performs, so it is the opposite of the
            // current state.
            val contentDescription = if (isDropdownExpanded) "Collapse" else "Expand"
            // Read-only dropdowns keep the chevron but draw it in the disabled colour.
            val tint = if (isReadonly) DesignSystem.colors.contentFunctionalDisabled else DesignSystem.colors.contentNeutralPrimary
            InternalLumiGraphicView(
                graphic = Graphic(
                    drawable = icon,
                    contentDescription = contentDescription,
                    colorFilter = ColorFilter.tint(tint)
                ),
                modifier = with(scope) {
                    // The chevron is registered as the menu anchor, so the dropdown menu positions
                    // itself relative to this icon.
                    Modifier.sizeIn(maxWidth = 40.dp, maxHeight = 40.dp).menuAnchor(ka_2.Companion.b())
                },
                contentScale = ContentScale.Companion.a()
            )
        }
    }
}

private fun setDropdownExpanded(expandedState: MutableState<Boolean>, expanded: Boolean) {
    expandedState.value = expanded
}

@OptIn(ExperimentalMaterial3Api::class)
private fun showFloatingTooltip(scope: CoroutineScope, tooltipState: TooltipState) {
    // TooltipState.show suspends until the tooltip is shown, so it must run in a coroutine;
    // calling it from the click handler directly would not compile.
    scope.launch { tooltipState.show() }
}

// Tooltip text laid out below the trailing icon.
@Composable
private fun TooltipText(text: String, iconSize: Float, linkClick: (InlineLinkClick) -> Unit) {
    LumiTextView.BasicFormatted(text = text, modifier = Modifier.padding(
        start = 16.dp,
        top = iconSize.dp + 12.dp,
        end = 16.dp,
        bottom = 12.dp
    ), visual = TextVisuals(fontWeight = e0_2.Companion.f()),
        style = DesignSystem.typography.body2, linkClick = linkClick)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FloatingTooltipIconContent(
    tooltipIconSize: Color,
    isDismissed: Boolean,
    tooltipScope: CoroutineScope,
    interactionSource: TooltipState
) {
    // The info button is disabled while isDismissed is true, so tapping it cannot reopen the
    // tooltip in that state.
    TrailingIconButton(graphicId = R.drawable.ic_3_0_information, contentDescription = "Information", tint = tooltipIconSize, disabled = isDismissed, onClick = { showFloatingTooltip(tooltipScope, interactionSource) })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiBasicFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    fieldType: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    interactionSource: n_2,
    linkClick: ((InlineLinkClick) -> Unit)? = null,
    isDropdownExpanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    dropdown: (@Composable () -> Unit)? = null,
    textField: @Composable (ExposedDropdownMenuBoxScope) -> Unit = {}
) {
    val isError = fieldState == LumiFormField.State.Error
    val isDisabled = fieldState == LumiFormField.State.Disabled
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focus wins over every state except Error, so a focused field in error still shows the error
    // colour; disabled and enabled fields share the same dark gray border.
    val borderColor = if (isFocused && !isError) DesignSystem.colors.contentFunctionalSuccess else if (isError) DesignSystem.colors.contentFunctionalError else if (isDisabled) DesignSystem.colors.borderNeutralDarkgray else DesignSystem.colors.borderNeutralDarkgray
    val toolTip = params.toolTip
    // The tooltip text is keyed on the ToolTip value, so it is recomputed only when params.toolTip
    // changes; any ToolTip that is neither Floating nor Inline yields an empty string.
    val tooltipText = remember(toolTip) {
        when (toolTip) {
            is LumiFormField.ToolTip.Floating -> toolTip.text
            is LumiFormField.ToolTip.Inline -> toolTip.text
            else -> ""
        }
    }
    // A persistent tooltip stays visible until dismissed instead of timing out, which lets the
    // user reach links inside the tooltip text.
    val tooltipState = rememberTooltipState(isPersistent = true)
    // The current input is captured as a String on each recomposition, so the body gets a snapshot
    // rather than the live TextFieldState buffer.
    val bodyState = state.text.toString()
    // Material components inside the field read bodyLarge for input text and bodySmall for
    // supporting text, so both are remapped to the design system styles before the body is drawn.
    val widthCapsetSecondary = MaterialTheme.typography.copy(bodyLarge = DesignSystem.typography.body1, bodySmall = DesignSystem.typography.body3)
    MaterialTheme(typography = widthCapsetSecondary) {
        LumiBasicFormFieldBody(dropdown, isDisabled, toolTip, tooltipText, linkClick, isError, params, isFocused, isDropdownExpanded, onExpandedChange, state, interactionSource, borderColor, bodyState, tooltipState, fieldType, textField)
    }
}
