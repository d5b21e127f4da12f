package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick

import java.text.SimpleDateFormat
import java.util.Locale

// This file holds part of the LumiFormFieldKt top-level functions. This part builds the
// custom picker, date picker and dropdown form fields and keeps their expanded state.
// Members used here and declared in other parts:
// fun SetDatePickerExpanded(expanded: MutableState<Boolean>, value: Boolean)
// fun setDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean)
// fun LumiDatePickerFieldBody(onFocusCleared: () -> Unit, expanded: MutableState<Boolean>, datePickerState: DatePickerState, format: SimpleDateFormat, state: TextFieldState)
// fun LumiFormDropdownMenu(expanded: MutableState<Boolean>, list: List<String>, state: TextFieldState, selected: MutableState<Int?>, scope: pa_2)
// fun LumiCustomPickerContent(customLabel: (@Composable (() -> Unit) -> Unit)?, focusManager: FocusManager, expanded: MutableState<Boolean>)
// fun onDatePickerFocusCleared(focusManager: FocusManager, expanded: MutableState<Boolean>)
// fun onCustomPickerExpandedChange(expanded: MutableState<Boolean>, value: Boolean)
// LumiBasicFormField is declared in another part and is called by name only.
@Composable
private fun LumiCustomPickerField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
    interactionSource: n_2,
    customLabel: (@Composable (() -> Unit) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    // Each field keeps its own expanded flag; it starts collapsed and is only changed through the
    // onExpandedChange callback or the picker content.
    val expanded = remember { mutableStateOf(false) }

    LumiBasicFormField(
        modifier = modifier,
        state = state,
        type = type,
        fieldState = fieldState,
        label = label,
        interactionSource = interactionSource,
        inlineLink = inlineLink,
        expanded = readCustomPickerExpanded(expanded),
        onExpandedChange = { onCustomPickerExpandedChange(expanded, it) },
        selectedPresentation = { LumiCustomPickerContent(
            customLabel,
            focusManager,
            expanded,
        ) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LumiDatePickerField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    interactionSource: n_2,
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val expanded = remember { mutableStateOf(false) }
    // The picker state is remembered here rather than in the body, so the chosen date survives the
    // body leaving composition when the picker closes.
    val datePickerState = rememberDatePickerState()
    val context = Locale.getDefault()
    // The format is rebuilt only when the default locale object changes, so month abbreviations
    // follow the device language; SimpleDateFormat is not thread-safe, so this instance should
    // stay on the composition thread. A date renders like "Mar 05, 2024" in an English locale.
    val dateFormat = remember(context) { SimpleDateFormat("MMM dd, yyyy", context) }
    // Dismissing the date picker goes through the same path as clearing focus, so closing the
    // dialog both collapses it and drops focus from the field.
    val onDismissRequest = { onDatePickerFocusCleared(focusManager, expanded); Unit }

    LumiBasicFormField(
        modifier = modifier,
        state = state,
        type = type,
        fieldState = fieldState,
        label = label,
        interactionSource = interactionSource,
        inlineLink = inlineLink,
        expanded = readDatePickerExpanded(expanded),
        onExpandedChange = { SetDatePickerExpanded(expanded, it) },
        selectedPresentation = { LumiDatePickerFieldBody(
            onDismissRequest,
            expanded,
            datePickerState,
            dateFormat,
            state,
        ) },
    )
}

@Composable
private fun LumiFormDropdownField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    type: LumiFormField.FieldType = LumiFormField.FieldType.TextField(),
    fieldState: LumiFormField.State = LumiFormField.State.Enabled,
    label: LumiFormField.Params,
    interactionSource: n_2,
    items: List<String> = kotlin.collections.emptyList(),
    inlineLink: ((InlineLinkClick) -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val expanded = remember { mutableStateOf(false) }
    // A null index means no item has been chosen yet; the index lives across recompositions but
    // resets if the field leaves composition.
    val selectedIndex = remember { mutableStateOf<Int?>(null) }

    // Clears focus whenever the dropdown gets collapsed.
    LaunchedEffect(readDropdownExpanded(expanded)) {
        // The value is read again inside the effect rather than captured, so the check uses the
        // current flag when the coroutine runs.
        if (!readDropdownExpanded(expanded)) {
            focusManager.clearFocus()
        }
    }

    LumiBasicFormField(
        modifier = modifier,
        state = state,
        type = type,
        fieldState = fieldState,
        label = label,
        interactionSource = interactionSource,
        inlineLink = inlineLink,
        expanded = readDropdownExpanded(expanded),
        onExpandedChange = { setDropdownExpanded(expanded, it) },
        dropdownContent = { scope -> LumiFormDropdownMenu(
            expanded,
            items,
            state,
            selectedIndex,
            scope,
        ) },
    )
}

/**
 * These read and write helpers only touch the given state, so every field kind shares the same
 * behaviour and differs by name only.
 */
private fun readCustomPickerExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeCustomPickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDatePickerExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeDatePickerExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDropdownExpanded(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

private fun writeDropdownExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

private fun readDropdownSelectedIndex(selectedIndex: MutableState<Int?>): Int? {
    return selectedIndex.value
}

/**
 * Writing null returns the dropdown to the no-selection state.
 */
private fun writeDropdownSelectedIndex(selectedIndex: MutableState<Int?>, value: Int?) {
    selectedIndex.value = value
}
