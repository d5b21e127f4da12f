/*
 * Builds the pins form's text inputs as Compose wrappers around a CXLrpTextField view. Each
 * field-specific composable derives its PinsInputFieldState from the shared PinsState and adds top
 * padding. It then hands the result to PinsFormTextField, wrapping the text callback so it also
 * reports the field index. PinsFormTextField creates the view with a PinsFormTextFieldListener
 * that writes typed text and focus into two Compose state holders. On each update it pushes the
 * message, the input state and, when unfocused, the stored text back into the view. A tip view is
 * shown below the field only while it is focused and has non-blank tip text.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import extensions.clickableWithoutEffect
import extensions.normalizeWhitespace
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.mobile.uicomponent.TipsMessage
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.lanvotro.instrument.lanvoTroMask
import localization.localizedString

@Composable
fun PinsDocumentNumberInput(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onValueChange: ((Int, String) -> Unit)? = null,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null
) {
    // derivedStateOf recomputes the field state when PinsState changes, but only notifies readers
    // when getDocumentNumberState returns a different value. The key-less remember keeps the first
    // `state` object, so a different State instance passed later is not followed.
    val documentInputState = remember { derivedStateOf { state.value.getDocumentNumberState() } }
    // The lanvoTroMask modifier masks this field's content in session recordings; the
    // identify-document input applies the same mask.
    val mod = modifier.padding(top = 16.dp).lanvoTroMask()
    PinsFormTextField(
        modifier = mod,
        state = documentInputState.value,
        onValueChange = remember(onValueChange) {
            // The field index is read from the derived state when the callback runs, so it
            // reflects the current field rather than the one at composition time.
            // remember(onValueChange) rebuilds this wrapper only when the caller passes a
            // different lambda.
            notifyDocumentInputChanged@{ text ->
                onValueChange?.invoke(documentInputState.value.field, text)
            }
        },
        onFocusLost = onFocusLost,
        onFocusGained = onFocusGained,
        onCreated = onCreated,
        fieldName = "SolleBexNumberInputField"
    )
}

@Composable
fun PinsGivenNameInput(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onValueChange: ((Int, String) -> Unit)? = null,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null
) {
    // The same derive-and-wrap pattern as the document number input, without the recording mask.
    val givenNameInputState = remember { derivedStateOf { state.value.getGivenNameState() } }
    val mod = modifier.padding(top = 16.dp)
    PinsFormTextField(
        modifier = mod,
        state = givenNameInputState.value,
        onValueChange = remember(onValueChange) {
            notifyGivenNameChanged@{ text ->
                onValueChange?.invoke(givenNameInputState.value.field, text)
            }
        },
        onFocusLost = onFocusLost,
        onFocusGained = onFocusGained,
        onCreated = onCreated,
        fieldName = "GivenNameInputField"
    )
}

@Composable
fun PinsFamilyNameInput(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onValueChange: ((Int, String) -> Unit)? = null,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null
) {
    // The family name field comes from getFamilyNameState and gets the same index-tagging wrapper.
    val familyNameInputState = remember { derivedStateOf { state.value.getFamilyNameState() } }
    val mod = modifier.padding(top = 16.dp)
    PinsFormTextField(
        modifier = mod,
        state = familyNameInputState.value,
        onValueChange = remember(onValueChange) {
            notifyFamilyNameChanged@{ text ->
                onValueChange?.invoke(familyNameInputState.value.field, text)
            }
        },
        onFocusLost = onFocusLost,
        onFocusGained = onFocusGained,
        onCreated = onCreated,
        fieldName = "FamilyNameInputField"
    )
}

@Composable
fun PinsIdentifyDocumentInput(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onValueChange: ((Int, String) -> Unit)? = null,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null
) {
    // Two separate derived states: the identify-type state drives the field itself, and
    // getIdentifyNumber's result becomes the tip text shown while the field is focused.
    val identifyTypeState = remember { derivedStateOf { state.value.getIdentifyTypeState() } }
    val identifyType = remember { derivedStateOf { state.value.getIdentifyNumber() } }
    val mod = modifier.padding(top = 16.dp).lanvoTroMask()
    // With fieldName empty, the test tags become "PinsPage" and "PinsPageTipsView".
    PinsFormTextField(
        modifier = mod,
        state = identifyTypeState.value,
        onValueChange = remember(onValueChange) {
            notifyIdentifyInputChanged@{ text ->
                onValueChange?.invoke(identifyTypeState.value.field, text)
            }
        },
        onFocusLost = onFocusLost,
        onFocusGained = onFocusGained,
        onCreated = onCreated,
        fieldName = "",
        tipText = identifyType.value
    )
}

@Composable
fun PinsMembershipNumberInput(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onValueChange: ((Int, String) -> Unit)? = null,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null
) {
    // The membership field follows the same pattern and is tagged "PinsPageFFPNumberInputField".
    val membershipState = remember { derivedStateOf { state.value.getMembershipState() } }
    val mod = modifier.padding(top = 16.dp)
    PinsFormTextField(
        modifier = mod,
        state = membershipState.value,
        onValueChange = remember(onValueChange) {
            notifyMembershipChanged@{ text ->
                onValueChange?.invoke(membershipState.value.field, text)
            }
        },
        onFocusLost = onFocusLost,
        onFocusGained = onFocusGained,
        onCreated = onCreated,
        fieldName = "FFPNumberInputField"
    )
}

// Reads the current input text; fields 4 and 5 get their whitespace normalized.
internal fun getInputText(field: CXLrpTextField?, index: Int): String {
    // A null field and a null text both give "".
    val text = field?.textFieldInputText ?: ""
    return when (index) {
        4,
        5 -> text.normalizeWhitespace()
        else -> text
    }
}

@Composable
fun PinsFormTextField(
    modifier: Modifier = Modifier,
    state: PinsInputFieldState,
    onValueChange: (String) -> Unit,
    onFocusLost: ((Int) -> Unit)? = null,
    onFocusGained: ((Int) -> Unit)? = null,
    onCreated: ((CXLrpTextField) -> Unit)? = null,
    fieldName: String,
    tipText: String = ""
) {
    // The return comes before any remember call. A field that is hidden and then shown again
    // therefore starts over, with no focus and with curText taken from state.text.
    if (!state.canShow) return

    val hasFocus = remember { mutableStateOf(false) }
    // Set from state.text only once; after that only the listener writes it. Later changes to
    // state.text do not reset what is shown.
    val curText = remember { mutableStateOf(state.text) }
    // Keyed on state.field and tipText, so a new tipText for the same field index is picked up.
    val tips = remember(state.field, tipText) {
        tipText
    }
    // Keyed on state so the reported index matches the current field. A new lambda here also
    // changes createView's key.
    val onFocusChange: (Boolean) -> Unit = remember(onFocusGained, state, onFocusLost) {
        { focus: Boolean ->
            hasFocus.value = focus
            if (focus) {
                onFocusGained?.invoke(state.field)
            } else {
                onFocusLost?.invoke(state.field)
            }
        }
    }

    // The listener holds the state, the callbacks and the shared curText and hasFocus holders.
    // Through it, typing and focus reach this composable's state.
    val createView = remember(onFocusChange, state, onValueChange, onCreated) {
        { context: Context ->
            CXLrpTextField(context, null).apply {
                setTextFieldListener(PinsFormTextFieldListener(
                    onFocusChange = onFocusChange,
                    state = state,
                    onValueChange = onValueChange,
                    curText = curText,
                    hasFocus = hasFocus
                ))
                setTextFieldTitle(state.titleKey.localizedString())
                // The starting text comes from state.text; onCreated runs last, so the caller
                // receives a view that already has its listener, title and text.
                textFieldInputText = state.text
                onCreated?.invoke(this)
            }
        }
    }
    // While the field has focus the view keeps what the user types
    val updateView = remember(state) {
        { field: CXLrpTextField ->
            field.run {
                // The message and input state are reapplied on every update. The lambda is
                // re-keyed on state, so a new state object takes effect.
                setTextFieldNotifyMessage(state.message)
                setTextFieldState(state.inputState)
                if (!hasFocus.value) {
                    // Writes back the text the listener stored. For indices 4 and 5, that text has
                    // already had its whitespace normalized by getInputText.
                    textFieldInputText = curText.value
                }
            }
            // The explicit Unit keeps the lambda's return type Unit, whatever the run block
            // evaluates to.
            Unit
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // The test tag is "PinsPage" followed by fieldName, for example
        // "PinsPageGivenNameInputField".
        AndroidView<CXLrpTextField>(
            factory = createView,
            modifier = Modifier.fillMaxWidth()
                .semantics { testTag = "PinsPage${fieldName}" },
            update = updateView
        )
        // hasFocus is Compose state set by the listener, so gaining or losing focus recomposes
        // this and adds or removes the tip view.
        if (hasFocus.value && tips.isNotBlank()) {
            // The update call sets the tip text again on each recomposition, so a changed tipText
            // appears without recreating the view.
            AndroidView(
                factory = { context ->
                    TipsMessage(context)
                },
                modifier = Modifier.fillMaxWidth().clickableWithoutEffect {}
                    .semantics {
                        testTag = "PinsPage${fieldName}TipsView"
                    },
                update = { field ->
                    field.setTipMessage(tips)
                }
            )
        }
    }
}
