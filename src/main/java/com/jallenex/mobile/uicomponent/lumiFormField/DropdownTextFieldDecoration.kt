/*
 * Adapts a dropdown field's state into a TextFieldDecorator so the text field's inner content is
 * drawn inside LumiFormFieldDecorator. All values are fixed when the object is built, so a new
 * instance is needed whenever any of them changes. The file-wide opt-in covers the experimental
 * Material3 scope and tooltip types.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

/**
 * Text field decorator for the dropdown field; wraps the inner text field with [LumiFormFieldDecorator].
 * */
internal class DropdownTextFieldDecoration(
    private val thisDropdownTextField: ExposedDropdownMenuBoxScope,
    private val value: String,
    private val params: LumiFormField.Params,
    private val isDisabled: Boolean,
    private val toolTip: LumiFormField.ToolTip?,
    private val tooltipText: String,
    private val tooltipState: TooltipState,
    private val fieldType: LumiFormField.FieldType,
    private val expanded: Boolean,
    private val onInlineLinkClick: ((InlineLinkClick) -> Unit),
) : TextFieldDecorator {
    /**
     * Arguments are passed by position, so their order must match LumiFormFieldDecorator's
     * parameters. Swapping value with tooltipText, or isDisabled with expanded, would still
     * compile because each pair has the same type.
     */
    @Composable
    override fun Decoration(content: @Composable () -> Unit) =
        LumiFormFieldDecorator(
            thisDropdownTextField, content,
            value, params, isDisabled,
            toolTip, tooltipText, tooltipState,
            fieldType, expanded, onInlineLinkClick,
        )
}
