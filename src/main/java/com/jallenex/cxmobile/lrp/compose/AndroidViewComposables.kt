/*
 * Wraps the CXLrpTextField and CxLrpDropDown Android views as Compose composables through
 * AndroidView. Each composable builds its view once in the factory lambda. On every recomposition
 * the update lambda pushes the current parameters and a new listener onto that same view. Each
 * composable also remembers a MutableState that the factory fills with the view's clearFocus
 * function, and the lambda given to ListenToAndroidViewClearFocusRequest invokes it. DatePicker
 * also remembers a Boolean flag that it shares with each DatePickerDropdownListener it creates, so
 * that only one date dialog is open at a time.
 */
package com.jallenex.cxmobile.lrp.compose

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.utils.ListenToAndroidViewClearFocusRequest
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

@Composable
fun TextField(
    modifier: Modifier = Modifier,
    title: String? = null,
    inputText: String? = null,
    onAfterTextChanged: (CXLrpTextField.(s: Editable?) -> Unit)? = null,
    onEndIconClick: (CXLrpTextField.(v: View?) -> Unit)? = null,
    onFocusChange: (CXLrpTextField.(hasFocus: Boolean) -> Unit)? = null,
    isError: Boolean = false,
    notifyMessage: String? = null,
    isEnabled: Boolean = true,
    keyboardType: BaseInputField.KeyboardType = BaseInputField.KeyboardType.NORMAL,
    autofillHint: String? = null,
    onEditorAction: ((TextView, Int, KeyEvent?) -> Boolean)? = null
) {
    // Stays null until the factory has run, so the safe call below makes a clear-focus request
    // that arrives earlier a no-op.
    val clearFocusState = remember { mutableStateOf<(() -> Unit)?>(null) }
    ListenToAndroidViewClearFocusRequest { getTextFieldClearFocus(clearFocusState)?.invoke() }
    // Last notify message pushed to the view, so it is only set again when it changes
    val notifyMessageState = remember { mutableStateOf<String?>(null) }

    // The factory runs once per view, so inputText, autofillHint, keyboardType and title are
    // applied only at creation, and later changes to them do not reach the view.
    AndroidView(
        factory = { context ->
            createTextField(inputText, autofillHint, keyboardType, title, clearFocusState, context)
        },
        modifier = modifier,
        update = { view ->
            bindTextField(
                isError,
                notifyMessage,
                isEnabled,
                onEditorAction,
                onAfterTextChanged,
                onEndIconClick,
                onFocusChange,
                notifyMessageState,
                view
            )
        }
    )
}

@Composable
fun DatePicker(
    title: String? = null,
    inputText: String? = null,
    notifyMessage: String? = null,
    state: Int,
    onOpenPicker: () -> Unit = {},
    onDateSelected: DateSelectionListener? = null,
    onFocusChange: (View.(hasFocus: Boolean) -> Unit)? = null,
    onCancel: () -> Unit = {}
) {
    val clearFocusState = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Because this is remembered, the showing flag survives recomposition even though each update
    // builds a new DatePickerDropdownListener that reads and writes it.
    val pickerShowingState = remember { mutableStateOf(false) }
    ListenToAndroidViewClearFocusRequest { getPickerClearFocus(clearFocusState)?.invoke() }
    // Unlike the other two composables, no modifier is passed here, and title and input text are
    // reapplied on every update rather than only in the factory.
    AndroidView(
        factory = { context ->
            createPickerDropdown(clearFocusState, context)
        },
        update = { view ->
            bindPickerDropdown(
                title,
                inputText,
                notifyMessage,
                state,
                onFocusChange,
                pickerShowingState,
                onDateSelected,
                onCancel,
                onOpenPicker,
                view
            )
        }
    )
}

@Composable
fun Dropdown(
    modifier: Modifier = Modifier,
    title: String? = null,
    inputText: String? = null,
    selectionList: List<String> = listOf(),
    isError: Boolean = false,
    notifyMessage: String? = null,
    onOpenList: () -> Unit = {},
    onSelection: (which: Int, item: String) -> Unit = { _, _ -> },
    onCancel: () -> Unit = {},
    onFocusChange: (View.(hasFocus: Boolean) -> Unit)? = null
) {
    val clearFocusState = remember { mutableStateOf<(() -> Unit)?>(null) }
    ListenToAndroidViewClearFocusRequest { getListClearFocus(clearFocusState)?.invoke() }
    // fillMaxWidth is appended after the caller's modifier, so the dropdown fills the available
    // width whatever modifier is passed.
    AndroidView(
        factory = { context ->
            createListDropdown(clearFocusState, context)
        },
        modifier = modifier.fillMaxWidth(),
        update = { view ->
            bindListDropdown(
                title,
                notifyMessage,
                isError,
                inputText,
                selectionList,
                onFocusChange,
                onSelection,
                onCancel,
                onOpenList,
                view
            )
        }
    )
}

private fun createTextField(
    inputText: String?,
    autofillHint: String?,
    keyboardType: BaseInputField.KeyboardType,
    title: String?,
    clearFocusState: MutableState<(() -> Unit)?>,
    context: Context
) = CXLrpTextField(context, null).apply {
    setTextFieldInputText(inputText)
    setAutofillHints(autofillHint)
    setTextFieldInputType(keyboardType)
    setTextFieldTitle(title)
    // Stores a bound reference to this view's clearFocus, which is what a later clear-focus
    // request calls.
    setTextFieldClearFocus(clearFocusState, this::clearFocus)
}

/**
 * Runs on every recomposition, and the listener is replaced each time so the view always calls the
 * newest lambdas.
 */
private fun bindTextField(
    isError: Boolean,
    notifyMessage: String?,
    isEnabled: Boolean,
    onEditorAction: ((TextView, Int, KeyEvent?) -> Boolean)?,
    onAfterTextChanged: (CXLrpTextField.(s: Editable?) -> Unit)?,
    onEndIconClick: (CXLrpTextField.(v: View?) -> Unit)?,
    onFocusChange: (CXLrpTextField.(hasFocus: Boolean) -> Unit)?,
    notifyMessageState: MutableState<String?>,
    view: CXLrpTextField
) {
    view.setTextFieldListener(
        TextFieldListenerAdapter(
            onAfterTextChanged,
            onEndIconClick,
            onFocusChange
        )
    )

    // Error and enabled are compared with the view's current value, so the setters run only on a
    // real change.
    if (view.getTextFieldIsError() != isError) view.setTextFieldIsError(isError)

    // The comparison is against the last message pushed, not against the view. Because that state
    // starts as null, a null message on the first bind never calls the setter, while "x" then null
    // calls it twice: once with "x" and once with null.
    if (getTextFieldValue(notifyMessageState) != notifyMessage) {
        view.setTextFieldNotifyMessage(notifyMessage)
        setTextFieldValue(notifyMessageState, notifyMessage)
    }

    if (view.getTextFieldIsEnabled() != isEnabled) {
        view.setTextFieldIsEnabled(isEnabled)
    }

    // When onEditorAction is null, null is passed here, which removes any listener set by an
    // earlier update.
    view.setOnEditorActionListener(
        onEditorAction?.let { editorAction ->
            TextView.OnEditorActionListener { textView, actionId, keyEvent ->
                editorAction(textView, actionId, keyEvent)
            }
        }
    )
}

private fun createPickerDropdown(
    clearFocusState: MutableState<(() -> Unit)?>,
    context: Context
) = CxLrpDropDown(context, null).apply {
    setPickerClearFocus(clearFocusState, this::clearFocus)
}

private fun bindPickerDropdown(
    title: String?,
    inputText: String?,
    notifyMessage: String?,
    state: Int,
    onFocusChange: (View.(hasFocus: Boolean) -> Unit)?,
    pickerShowingState: MutableState<Boolean>,
    onDateSelected: DateSelectionListener?,
    onCancel: () -> Unit,
    onOpenPicker: () -> Unit,
    view: CxLrpDropDown
) {
    // Every field is set on every update, with no change checks.
    view.setTextFieldTitle(title)
    view.setTextFieldInputText(inputText)
    view.setTextFieldNotifyMessage(notifyMessage)
    view.setTextFieldState(state)
    // A new focus listener is installed each time, and it does nothing when onFocusChange is null.
    view.setOnFocusChangeListener { v, hasFocus ->
        onFocusChange?.invoke(v, hasFocus)
    }
    // inputText is handed to the listener so the dialog can open on the date currently shown.
    view.setTextFieldListener(
        DatePickerDropdownListener(
            view,
            inputText,
            pickerShowingState,
            onDateSelected,
            onCancel,
            onOpenPicker
        )
    )
}

private fun createListDropdown(
    clearFocusState: MutableState<(() -> Unit)?>,
    context: Context
) = CxLrpDropDown(context, null).apply {
    setListClearFocus(clearFocusState, this::clearFocus)
}

private fun bindListDropdown(
    title: String?,
    notifyMessage: String?,
    isError: Boolean,
    inputText: String?,
    selectionList: List<String>,
    onFocusChange: (View.(hasFocus: Boolean) -> Unit)?,
    onSelection: (which: Int, item: String) -> Unit,
    onCancel: () -> Unit,
    onOpenList: () -> Unit,
    view: CxLrpDropDown
) {
    view.setTextFieldTitle(title)
    view.setTextFieldNotifyMessage(notifyMessage)
    if (view.getTextFieldIsError() != isError) view.setTextFieldIsError(isError)
    view.setTextFieldInputText(inputText)
    // The listener captures the current selectionList, so a dialog opened after recomposition
    // shows the latest items.
    view.setTextFieldListener(
        ListDropdownListener(
            selectionList,
            onFocusChange,
            onSelection,
            onCancel,
            onOpenList
        )
    )
}

/**
 * These state helpers only read or write value, and the picker and list variants behave the same
 * way.
 */
private fun setTextFieldClearFocus(clearFocusState: MutableState<(() -> Unit)?>, callback: () -> Unit) {
    clearFocusState.value = callback
}

private fun getTextFieldClearFocus(clearFocusState: MutableState<(() -> Unit)?>): (() -> Unit)? = clearFocusState.value

private fun getTextFieldValue(textFieldValueState: MutableState<String?>): String? = textFieldValueState.value

private fun setTextFieldValue(textFieldValueState: MutableState<String?>, value: String?) {
    textFieldValueState.value = value
}

private fun setPickerClearFocus(clearFocusState: MutableState<(() -> Unit)?>, callback: () -> Unit) {
    clearFocusState.value = callback
}

private fun getPickerClearFocus(clearFocusState: MutableState<(() -> Unit)?>): (() -> Unit)? = clearFocusState.value

/**
 * Internal so that DatePickerDropdownListener can read and write the flag through these helpers.
 */
internal fun isPickerShowing(isPickerShowingState: MutableState<Boolean>): Boolean = getPickerShowingState(isPickerShowingState)

private fun getPickerShowingState(isPickerShowingState: MutableState<Boolean>): Boolean = isPickerShowingState.value

internal fun setPickerShowing(isPickerShowingState: MutableState<Boolean>, value: Boolean) {
    setPickerShowingState(isPickerShowingState, value)
}

private fun setPickerShowingState(isPickerShowingState: MutableState<Boolean>, value: Boolean) {
    isPickerShowingState.value = value
}

private fun setListClearFocus(clearFocusState: MutableState<(() -> Unit)?>, callback: () -> Unit) {
    clearFocusState.value = callback
}

private fun getListClearFocus(clearFocusState: MutableState<(() -> Unit)?>): (() -> Unit)? = clearFocusState.value
