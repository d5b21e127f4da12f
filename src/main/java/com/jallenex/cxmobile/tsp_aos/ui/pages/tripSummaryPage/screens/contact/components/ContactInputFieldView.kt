/*
 * Wraps the view-based CXLrpTextField and CxLrpDropDown widgets in Compose through AndroidView, so
 * contact form fields are driven by ContactInputTextFieldState. Each text field widget is built
 * once in the factory. Its listeners report edits and focus changes through
 * ContactInputFieldCallbacks, and the update block pushes the error message, the input state and,
 * outside a typing session, the text back into the widget. Three remembered states are shared
 * between the listeners, the update block and the LaunchedEffect: focus, typing session and last
 * known text. They keep the widget and the state from overwriting each other. The public wrappers
 * read one sub-state of ContactInformationState through derivedStateOf, and dropdowns take their
 * text from state on every update.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import com.jallenex.mobile.uicomponent.TipsMessage
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.lanvotro.instrument.lanvoTroMask
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect

@Composable
fun ContactInputFieldView(
    modifier: Modifier = Modifier,
    state: ContactInputTextFieldState,
    callbacks: ContactInputFieldCallbacks = ContactInputFieldCallbacks(),
    showTips: Boolean = true
) {
    // Set only by the focus listener; it decides whether the tips view is composed.
    val hasFocusState = remember { mutableStateOf(false) }
    // Set by every user edit and cleared by any focus change or by an external text change; while
    // set, bindTextField leaves the widget's text alone.
    val isUserTyping = remember { mutableStateOf(false) }
    // Text the widget is known to hold, updated on each user edit and each push from state, so
    // bindTextField can tell an echo of the user's own input from a new value.
    val lastKnownText = remember { mutableStateOf(state.text) }
    // An external text change ends the current typing session
    LaunchedEffect(state.text) {
        // If the state only echoes what the user typed, the two match and typing stays on. A
        // differing value, such as a reset to an empty string, clears the flag so the update block
        // can write it on its next run.
        if (state.text != lastKnownText.value) {
            isUserTyping.value = false
        }
    }

    val columnModifier = modifier
        .fillMaxWidth()
        .padding(top = 16.dp)

    Column(modifier = columnModifier) {
        ContactTextField(
            state        = state,
            isUserTyping = isUserTyping,
            lastKnownText = lastKnownText,
            hasFocusState = hasFocusState,
            callbacks    = callbacks
        )
        // Tips appear only while the field has focus and the caller has not turned them off.
        if (showTips && hasFocusState.value) {
            ContactTipsView(state = state)
        }
    }
}

@Composable
private fun ContactTextField(
    state: ContactInputTextFieldState,
    isUserTyping: MutableState<Boolean>,
    lastKnownText: MutableState<String>,
    hasFocusState: MutableState<Boolean>,
    callbacks: ContactInputFieldCallbacks
) {
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // For type 3 this gives "emailContactInfoCXLrpTextFieldTitleLabel"; unmatched
                // types get the bare "CXLrpTextFieldTitleLabel".
                testTag = titleLabelTag(state.type)
            },
        factory = { context ->
            buildTextField(
                context, state, isUserTyping, lastKnownText, hasFocusState, callbacks
            )
        },
        update = { view ->
            bindTextField(view, state, isUserTyping, lastKnownText)
        }
    )
}

/**
 * Runs once per widget, so the listeners keep the state and callbacks passed at creation; later
 * state reaches the widget only through bindTextField.
 */
private fun buildTextField(
    context: Context,
    state: ContactInputTextFieldState,
    isUserTyping: MutableState<Boolean>,
    lastKnownText: MutableState<String>,
    hasFocusState: MutableState<Boolean>,
    callbacks: ContactInputFieldCallbacks
): CXLrpTextField =
    CXLrpTextField(context, null).apply {
        setEditTextInputType(state.inputType)
        setTextFieldTitle(LocalizedStrings.getLocalizedString(state.titleKey))
        // The initial text is set before any listener is attached, so this assignment cannot reach
        // onValueChanged.
        textFieldInputText = state.text

        setTextFieldValueChangedListener(object : TextFieldValueChangedListener {
            override fun onValueChanged() {
                // Starts a typing session so that state updates arriving mid-edit are not written
                // over the user's input.
                isUserTyping.value = true
                val currentText = textFieldInputText
                // The last known text is recorded before the callback runs, so when the state
                // echoes this text back, bindTextField sees no difference and skips the write.
                lastKnownText.value = currentText
                callbacks.onValueChange?.invoke(state.type, currentText)
            }
        })

        setTextFieldListener(object : TextFieldListener<CXLrpTextField> {
            override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                super.onFocusChange(textField, hasFocus)
                hasFocusState.value = hasFocus
                // Focus gain clears the field's error; focus loss runs validation; both end the
                // typing session.
                dispatchFocusCallbacks(
                    hasFocus        = hasFocus,
                    contactType     = state.type,
                    isUserTyping    = isUserTyping,
                    callbacks       = callbacks
                )
            }
        })

        // The caller receives the widget only after its title, text and both listeners are set.
        callbacks.onTextFieldCreated?.invoke(this)
    }

private fun bindTextField(
    view: CXLrpTextField,
    state: ContactInputTextFieldState,
    isUserTyping: MutableState<Boolean>,
    lastKnownText: MutableState<String>
) {
    // The error message and the input state are applied on every update, even mid-typing.
    view.setTextFieldNotifyMessage(state.errorMessage)
    view.setTextFieldState(state.inputState)

    // Only push state text into the view while the user is not typing
    if (state.text != lastKnownText.value && !isUserTyping.value) {
        view.textFieldInputText = state.text
        lastKnownText.value = state.text
    }
}



private fun dispatchFocusCallbacks(
    hasFocus:     Boolean,
    contactType:  Int,
    isUserTyping: MutableState<Boolean>,
    callbacks:    ContactInputFieldCallbacks
) {
    if (hasFocus) {
        callbacks.onFieldFocused?.invoke(contactType)
        callbacks.onClearErrorMessage?.invoke(contactType)
    } else {
        callbacks.onFieldUnfocused?.invoke(contactType)
        callbacks.onCheckInputValidation?.invoke(contactType)
    }
    // Any focus change ends the typing session, so the next bind may sync text from state.
    isUserTyping.value = false
}

private fun titleLabelTag(contactType: Int): String {
    val prefix = when (contactType) {
        3 -> "emailContactInfo"
        2 -> "phoneContactInfo"
        else -> ""
    }
    return "${prefix}CXLrpTextFieldTitleLabel"
}

/**
 * For type 2 this gives "phoneInputContactInfoTipsView"; unmatched types give "TipsView".
 */
private fun tipsViewTag(contactType: Int): String {
    val prefix = when (contactType) {
        3 -> "emailInputContactInfo"
        2 -> "phoneInputContactInfo"
        else -> ""
    }
    return "${prefix}TipsView"
}

@Composable
private fun ContactTipsView(state: ContactInputTextFieldState) {
    // The tips widget is created once, and its message is refreshed from state.tips on each
    // update.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutEffect { }
            .semantics(mergeDescendants = false) {
                testTag = tipsViewTag(state.type)
            },
        factory = { context -> TipsMessage(context) },
        update = { view -> view.setTipMessage(state.tips) }
    )
}

@Composable
fun EmailInputField(
    modifier: Modifier = Modifier,
    state: State<ContactInformationState>,
    callbacks: ContactInputFieldCallbacks = ContactInputFieldCallbacks()
) {
    // The ContactInformationState is read inside derivedStateOf, so this wrapper tracks only the
    // email sub-state it returns.
    ContactInputFieldView(
        modifier  = modifier,
        state     = remember { derivedStateOf { emailStateOf(state) } }.value,
        callbacks = callbacks
    )
}

@Composable
fun PhoneInputField(
    modifier: Modifier = Modifier,
    state: State<ContactInformationState>,
    callbacks: ContactInputFieldCallbacks = ContactInputFieldCallbacks()
) {
    ContactInputFieldView(
        modifier  = modifier,
        state     = remember { derivedStateOf { phoneStateOf(state) } }.value,
        callbacks = callbacks
    )
}

@Composable
fun RegionCodeDropDownField(
    modifier: Modifier = Modifier,
    state: State<ContactInformationState>,
    onDropDownClick: ((Int) -> Unit)? = null,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    // Same wiring as the text wrappers, but it renders through ContactDropDownInputField with
    // click and creation hooks instead of callbacks.
    ContactDropDownInputField(
        modifier           = modifier,
        state              = remember { derivedStateOf { regionCodeStateOf(state) } }.value,
        onDropDownClick    = onDropDownClick,
        onDropDownCreated  = onDropDownCreated
    )
}

@Composable
fun PersonDropDownField(
    modifier: Modifier = Modifier,
    state: State<ContactInformationState>,
    onDropDownClick: ((Int) -> Unit)? = null,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    ContactDropDownInputField(
        modifier           = modifier,
        state              = remember { derivedStateOf { personStateOf(state) } }.value,
        onDropDownClick    = onDropDownClick,
        onDropDownCreated  = onDropDownCreated
    )
}

private fun emailStateOf(state: State<ContactInformationState>) =
    state.value.inputEmail

private fun phoneStateOf(state: State<ContactInformationState>) =
    state.value.inputPhone

private fun regionCodeStateOf(state: State<ContactInformationState>) =
    state.value.inputRegionCode

private fun personStateOf(state: State<ContactInformationState>) =
    state.value.inputProfile

@Composable
internal fun ContactDropDownInputField(
    modifier: Modifier = Modifier,
    state: ContactInputTextFieldState,
    onDropDownClick: ((Int) -> Unit)? = null,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    // Unlike the text field, a dropdown has no typing guard; its text comes only from state.
    AndroidView(
        modifier = modifier
            .padding(top = 16.dp)
            .lanvoTroMask()
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                testTag = dropDownTag(state.type)
            },
        factory = { context ->
            buildDropDown(context, state, onDropDownCreated, onDropDownClick)
        },
        update = { view ->
            bindDropDown(view, state)
        }
    )
}

private fun buildDropDown(
    context: Context,
    state: ContactInputTextFieldState,
    onDropDownCreated: ((CxLrpDropDown) -> Unit)?,
    onDropDownClick: ((Int) -> Unit)?
): CxLrpDropDown =
    CxLrpDropDown(context).apply {
        setEditTextInputType(state.inputType)
        setTextFieldTitle(LocalizedStrings.getLocalizedString(state.titleKey))
        // The listener keeps the creation-time state, so clicks report that state's type.
        setTextFieldListener(
            com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.DropDownListener(
                onDropDownClick, state
            )
        )
        onDropDownCreated?.invoke(this)
    }

private fun bindDropDown(view: CxLrpDropDown, state: ContactInputTextFieldState) {
    // The text is pushed unconditionally on every update, because the dropdown is not typed into
    // here.
    view.setTextFieldInputText(state.text)
    view.setTextFieldNotifyMessage(state.errorMessage)
    view.setTextFieldState(state.inputState)
}

/**
 * For type 1 this gives "countryCodeContactInfoCXLrpDropDownInputField"; unmatched types give
 * "CXLrpDropDownInputField".
 */
private fun dropDownTag(contactType: Int): String {
    val prefix = when (contactType) {
        1 -> "countryCodeContactInfo"
        0 -> "profileContactInfo"
        else                -> ""
    }
    return "${prefix}CXLrpDropDownInputField"
}
