package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.np_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

@Composable
fun LumiFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    titles: MutableInteractionSource = remember { MutableInteractionSource() },
    list: List<String> = listOf(),
    onLinkClick: ((InlineLinkClick) -> Unit)? = null,
    content: (@Composable (() -> Unit) -> Unit)? = null,
) {
    // Only the dropdown, date picker and custom picker types get their own composables; every
    // other field type goes to the plain text-field overload. Only the dropdown receives the list,
    // and only the custom picker receives the content slot.
    when (type) {
        is LumiFormField.FieldType.DropdownField ->
            LumiFormDropdownField(modifier, state, type, fieldState, params, titles, list, onLinkClick)

        is LumiFormField.FieldType.DatePicker ->
            LumiDatePickerField(modifier, state, type, fieldState, params, titles, onLinkClick)

        is LumiFormField.FieldType.CustomPicker ->
            LumiCustomPickerField(modifier, state, type, fieldState, params, onLinkClick, titles, content)

        else -> LumiFormField(modifier, state, type, fieldState, params, titles, onLinkClick)
    }
}

@Composable
private fun LumiFormFieldDecorator(
    interactionSource: ExposedDropdownMenuBoxScope,
    contentModifier: @Composable () -> Unit,
    titles: String,
    params: LumiFormField.Params,
    isDefault: Boolean,
    tooltip: LumiFormField.ToolTip?,
    icon: String?,
    iconSource: np_2,
    type: LumiFormField.FieldType,
    isError: Boolean,
    onLinkClick: (InlineLinkClick) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            // The text column serves as the anchor of the dropdown menu.
            modifier = with(interactionSource) {
                // The weight of 1f lets the text column take all width the trailing section
                // leaves, so the trailing section stays at the end of the row.
                Modifier
                    .weight(1f)
                    .heightIn(min = 42.dp)
                    .menuAnchor(MenuAnchorType.b())
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FormFieldTextContent(titles, params, isDefault, contentModifier)
        }

        // The trailing section is placed after the weighted column, so its size is measured first
        // and the text column fills what is left.
        FormFieldTrailingSection(
            interactionSource,
            params,
            isDefault,
            tooltip,
            icon,
            iconSource,
            type,
            isError,
            onLinkClick,
        )
    }
}

@Composable
private fun LumiFormFieldIconTooltip(
    imageSource: np_2,
    description: String,
    isDefault: Boolean,
    onLinkClick: ((InlineLinkClick) -> Unit)? = null,
) {
    // The coroutine scope is remembered so the same scope survives recomposition and is cancelled
    // when this tooltip leaves the composition.
    val scope = rememberCoroutineScope()

    LumiFormFieldIconTooltip(
        tooltipState = imageSource,
        text = description,
        onLinkClick = onLinkClick,
    ) {
        FormFieldIconTooltip(
            isDefault = isDefault,
            tooltip = scope,
            imageSource = imageSource,
        )
    }
}
