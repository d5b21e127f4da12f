/*
 * Draws an e-invoice dropdown field as a wrapped Android dropdown view, followed by the input
 * fields of its selected option. The field's current state is looked up by tag in the shared
 * EInvoiceState. Each bind applies that state to the view and attaches a fresh
 * EInvoiceDropDownListener holding it. Choosing an option only reports the chosen index and field
 * lists through onSelectedValue. The inputs shown below change once the owner stores a new
 * selectedIndex in EInvoiceState.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.einvoice.FormField.InputField
import app.einvoice.FormField.InputsDropDownField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceDropDownFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceElement
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceState
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

/**
 * Composable for EInvoiceInputsDropDown
 */
@Composable
internal fun ColumnScope.EInvoiceInputsDropDown(
    modifier: Modifier = Modifier,
    state: State<EInvoiceState>,
    element: InputsDropDownField,
    onSelectedValue: ((
        index: Int,
        reducedInputs: List<InputField>,
        addedInputs: List<InputField>,
    ) -> Unit)? = null,
    onDropDownFocus: ((id: String, isFocus: Boolean) -> Unit)? = null,
    onInputText: ((id: String) -> Unit)? = null,
    onInputFocus: ((id: String, isFocus: Boolean) -> Unit)? = null,
    onInputValue: ((id: String, value: String) -> Unit)? = null,
) {

    // The derived state re-reads elementMap whenever the observed EInvoiceState changes, and
    // notifies readers only when the looked-up element differs.
    val inputState by remember { derivedStateOf { element.findInputState(state) } }
    // Nothing is drawn when the tag has no entry or its entry is not dropdown state.
    val eState = inputState as? EInvoiceDropDownFieldState ?: return

    val context = LocalContext.current

    val typeValues = element.dropDownList.map { it.value }

    AndroidView<CxLrpDropDown>(
        modifier = modifier,
        factory = remember(element) { { ctx -> element.createDropDown(ctx) } },
        update = remember(onDropDownFocus, eState, typeValues, element, context, onSelectedValue) {
            { cardTypeField ->
                bindDropDown(
                    eState,
                    typeValues,
                    onDropDownFocus,
                    element,
                    context,
                    onSelectedValue,
                    cardTypeField,
                )
            }
        },
    )

    // Only the selected option's inputs are composed, and an index outside dropDownList composes
    // none.
    element.dropDownList.getOrNull(eState.selectedIndex)?.apply {
        // The key joins the index and the tag, so switching options composes fresh fields instead
        // of reusing state. For example, tag a under option 0 has key 0_a and becomes 1_a after
        // option 1 is chosen.
        inputFields.forEach { element ->
            key("${eState.selectedIndex}_${element.tag}") {
                EInvoiceInputField(
                    state = state,
                    modifier = modifier,
                    element = element,
                    onTooltipClick = onInputText,
                    onFocus = onInputFocus,
                    onValueChanged = onInputValue,
                )
            }
        }
    }
}

private fun bindDropDown(
    eState: EInvoiceDropDownFieldState,
    typeValues: List<String>,
    onDropDownFocus: ((id: String, isFocus: Boolean) -> Unit)?,
    element: InputsDropDownField,
    context: Context,
    onSelectedValue: ((
        index: Int,
        reducedInputs: List<InputField>,
        addedInputs: List<InputField>,
    ) -> Unit)?,
    cardTypeField: CxLrpDropDown,
) {
    cardTypeField.setTextFieldState(eState.fieldState)
    // An index with no label shows empty text.
    cardTypeField.setTextFieldInputText(typeValues.getOrNull(eState.selectedIndex) ?: "")

    // A new listener replaces the old one on every bind, so clicks always act on the latest state
    // and callbacks.
    cardTypeField.setTextFieldListener(
        EInvoiceDropDownListener(
            typeValues = typeValues,
            eState = eState,
            onDropDownFocus = onDropDownFocus,
            element = element,
            context = context,
            onSelectedValue = onSelectedValue,
        ),
    )
}

/**
 * Returns null when no element is stored under this field's tag.
 */
private fun InputsDropDownField.findInputState(state: State<EInvoiceState>): EInvoiceElement? {
    return state.value.elementMap[tag]
}

/**
 * The title and error message are set only here and are not refreshed by bindDropDown.
 */
private fun InputsDropDownField.createDropDown(context: Context): CxLrpDropDown =
    CxLrpDropDown(context, null).apply {
        setTextFieldTitle(title)
        setTextFieldNotifyMessage(errorMessage)
    }
