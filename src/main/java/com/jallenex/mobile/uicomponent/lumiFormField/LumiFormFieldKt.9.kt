package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.shape.d_2
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.l_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.a1_2
import androidx.compose.material3.cm_2
import androidx.compose.material3.w7_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.e2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.o_2

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

import java.text.SimpleDateFormat
import java.util.Date

@Composable
private fun DatePickerConfirmButton(
    state: w7_2,
    sdf: SimpleDateFormat,
    stateT: TextFieldState,
    onClick: () -> Unit
) {
    a1_2.i(
        {
            // Writes the picked date, if any, into the field before closing the picker
            state.c()?.let {
                // The picked millis are turned into text with the given SimpleDateFormat, so the
                // field shows that pattern rather than the raw selection.
                sdf.format(Date(it)).run {
                    l_2.c(stateT, this)
                }
            }
            // onClick runs even when no date was picked, so confirming with an empty selection
            // still closes the picker and leaves the field text unchanged.
            onClick()
        }
    )
    {
        Text(
            Strings.componentDatePickerConfirm.uppercase()
        )
    }
}

private fun notifyFocusChange(
    focused: Boolean,
    onFocusChange: ((Boolean) -> Unit)?,
    isSupportEmoticon: Boolean
) {
    // Only losing focus is reported: gaining focus never calls onFocusChange, and a null callback
    // makes this a no-op. The value passed is isSupportEmoticon, not the focus state.
    if (!focused) {
        onFocusChange?.invoke(isSupportEmoticon)
    }
}

@Composable
private fun androidx.compose.animation.g_2.LumiFormFieldTooltipContent(
    height: Float,
    backgroundColor: Long,
    toolTipText: String,
    onLinkClick: ((InlineLinkClick) -> Unit)?
) = cm_2.f(
    r1_2.h(Modifier),
    // Only the bottom corners are rounded
    d_2.f(0f, 0f, height, height),
    backgroundColor
) {
    TooltipText(
        toolTipText,
        height,
        onLinkClick,
    )
}

@Composable
private fun CustomPickerContent(
    datePicker: (@Composable (onDismiss: () -> Unit) -> Unit)?,
    fieldWindowInfo: o_2,
    autoCompleteVisible: e2_2<Boolean>
) {
    // The custom picker is drawn only while the expanded flag is set and a datePicker is supplied;
    // with no datePicker nothing is composed.
    if (customPickerExpanded(autoCompleteVisible) && datePicker != null) {
        // The picker gets this lambda instead of a direct state change so that dismissing it goes
        // through dismissCustomPicker with the field's window info.
        val dismiss: () -> Unit = {
            dismissCustomPicker(fieldWindowInfo, autoCompleteVisible)
        }
        datePicker(dismiss)
    }
}

@Composable
private fun LumiFormField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    fieldType: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    field: LumiFormField.State = LumiFormField.State.Enabled,
    params: LumiFormField.Params,
    interactionSource: n_2,
    onLinkClick: ((InlineLinkClick) -> Unit)? = null
) {
    // Error and Disabled come from one state value, so they are never both true.
    val isError = field == LumiFormField.State.Error
    val disabled = field == LumiFormField.State.Disabled
    val interactionState = androidx.compose.foundation.interaction.g_2.a(interactionSource)
    val toolTip = params.toolTip
    // Floating and Inline tooltips both supply their text; any other tooltip gives an empty
    // string.
    val winInfo = when (toolTip) {
        is LumiFormField.ToolTip.Floating -> toolTip.text
        is LumiFormField.ToolTip.Inline -> toolTip.text
        else -> ""
    }

    // The field's text styles come from the design system
    MaterialTheme(
        typography = MaterialTheme.typography.copy(
            bodyLarge = DesignSystem.typography.body1,
            bodySmall = DesignSystem.typography.body3
        )
    ) {
        LumiFormFieldContent(
            disabled,
            toolTip,
            winInfo,
            onLinkClick,
            isError,
            params,
            interactionState,
            modifier,
            state,
            fieldType,
            interactionSource
        )
    }
}
