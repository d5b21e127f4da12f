/*
 * Renders a vertically scrollable form for updating contact details from a single
 * UpdateContactInfoState. An optional error banner and a fixed reminder come first, followed by
 * two drop-downs and two text fields. Every callback the caller supplies is forwarded unchanged
 * down to the individual field composables, and any callback left out stays null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.reviewCancelPage.view.components.updateContactInfoContent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import contactinfo.UpdateContactInfoState
import localization.LocalizedStrings

@Composable
internal fun UpdateContactInfoHeaderMessages(state: UpdateContactInfoState) {
    // The banner needs both conditions: a raised flag with an empty message shows nothing, and
    // neither does a message whose flag is false. The bottom padding keeps it apart from the
    // reminder below.
    if (state.shouldShowErrorMessage && state.errorMessage.isNotEmpty()) {
        LumiMessageView(
            modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
            preset = LumiMessageViewPreset.error,
            message = state.errorMessage,
            icon = LumiMessageViewPreset.error.icon,
        )
    }
    // The reminder is drawn on every composition, whatever the state. Its text comes from
    // LocalizedStrings by key.
    LumiMessageView(
        preset = LumiMessageViewPreset.reminder,
        message = LocalizedStrings.getString("tsp.mobile.reviewCancel.updateContactDetails.reminderMessage"),
    )
}

/**
 * The call order fixes the on-screen order: contact person, region code, phone, then email. Both
 * drop-downs receive the same onDropDownSelected and onDropDownFieldCreated.
 */
@Composable
internal fun UpdateContactInfoInputFields(
    state: UpdateContactInfoState,
    onDropDownSelected: ((Int) -> Unit)? = null,
    onValueChanged: ((Int, String) -> Unit)? = null,
    onFieldFocusChange: ((Int) -> Unit)? = null,
    onTextCleared: ((Int) -> Unit)? = null,
    onTextFieldCreated: ((CXLrpTextField) -> Unit)? = null,
    onDropDownFieldCreated: ((CxLrpDropDown) -> Unit)? = null,
) {
    UpdateContactPersonDropDownField(
        state = state,
        onFieldFocused = onDropDownSelected,
        onDropDownCreated = onDropDownFieldCreated,
    )
    UpdateContactRegionCodeDropDownField(
        state = state,
        onFieldFocused = onDropDownSelected,
        onDropDownCreated = onDropDownFieldCreated,
    )
    // Here the text-field callbacks change names: onValueChanged becomes onCheckInputValidation
    // and onTextCleared becomes onClearErrorMessage. The email field below is wired the same way.
    UpdateContactPhoneInputField(
        state = state,
        onCheckInputValidation = onValueChanged,
        onClearErrorMessage = onTextCleared,
        onFieldFocused = onFieldFocusChange,
        onTextFieldCreated = onTextFieldCreated,
    )
    UpdateContactEmailInputField(
        state = state,
        onCheckInputValidation = onValueChanged,
        onClearErrorMessage = onTextCleared,
        onFieldFocused = onFieldFocusChange,
        onTextFieldCreated = onTextFieldCreated,
    )
}

/**
 * This is the public entry point. Its callback parameters match UpdateContactInfoInputFields one
 * for one.
 */
@Composable
fun UpdateContactInfoFormContent(
    modifier: Modifier = Modifier,
    state: UpdateContactInfoState,
    onDropDownSelected: ((Int) -> Unit)? = null,
    onValueChanged: ((Int, String) -> Unit)? = null,
    onFieldFocusChange: ((Int) -> Unit)? = null,
    onTextCleared: ((Int) -> Unit)? = null,
    onTextFieldCreated: ((CXLrpTextField) -> Unit)? = null,
    onDropDownFieldCreated: ((CxLrpDropDown) -> Unit)? = null,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so a state change does
    // not jump the form back to the top.
    val scrollState = rememberScrollState()

    // Padding comes after verticalScroll, so it is applied inside the scrolling content and
    // scrolls along with it instead of framing the viewport.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(DesignSystem.spacings.space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UpdateContactInfoHeaderMessages(state = state)

        UpdateContactInfoInputFields(
            state = state,
            onDropDownSelected = onDropDownSelected,
            onValueChanged = onValueChanged,
            onFieldFocusChange = onFieldFocusChange,
            onTextCleared = onTextCleared,
            onTextFieldCreated = onTextFieldCreated,
            onDropDownFieldCreated = onDropDownFieldCreated,
        )
    }
}
