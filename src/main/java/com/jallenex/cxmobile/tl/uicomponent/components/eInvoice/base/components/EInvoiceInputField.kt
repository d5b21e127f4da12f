/*
 * Renders one e-invoice text input from a form element and its entry in shared EInvoiceState. The
 * entry is found by the element's tag, and it drives the field's text, error message and visual
 * state. User events go back to the caller through EInvoiceInputFieldListener as tag-keyed
 * callbacks. A tooltip fades in below the field while the entry's isShowToolTips flag is set.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.einvoice.FormField.InputField
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceInputFieldState
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.EInvoiceState
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip

@Composable
fun ColumnScope.EInvoiceInputField(
    modifier: Modifier = Modifier,
    state: State<EInvoiceState>,
    element: InputField,
    onTooltipClick: ((tag: String) -> Unit)? = null,
    onFocus: ((tag: String, isFocus: Boolean) -> Unit)? = null,
    onValueChanged: ((tag: String, value: String) -> Unit)? = null,
){

    // Holds the tag the view was last bound to. It is remembered without keys, so it keeps its
    // value when a different element is passed in, and the update block compares against it.
    var fieldValue by remember { mutableStateOf(element.tag) }

    // Reads state.value, so the lookup reruns whenever the shared state changes. It returns null
    // when the tag has no entry.
    val findElement by remember { derivedStateOf { state.value.elementMap[element.tag] } }

    (findElement as? EInvoiceInputFieldState)?.let{
        // Nothing at all is drawn, tooltip included, unless the entry exists and is an
        // EInvoiceInputFieldState.
        AndroidView(
            factory = { context ->
                val cxLrpTextField = CXLrpTextField(context, null)
                cxLrpTextField.apply {
                    // The factory runs only when the view is created, so the text from state is
                    // applied once. Later updates never write it again, except to clear it.
                    textFieldInputText = it.text
                }
                cxLrpTextField
            },
            modifier = modifier,
            update = { cxLrpTextField ->
                cxLrpTextField.apply {

                    // The text is cleared once the bound element's tag differs from the remembered one
                    if (fieldValue != element.tag) {
                        textFieldInputText = ""
                        // Storing the new tag means the text is cleared only once per change, so
                        // anything typed afterwards survives later updates.
                        fieldValue = element.tag
                    }

                    setTextFieldTitle(element.title)

                    setEditTextInputType(element.inputType)

                    // The icon is only added when there is tooltip text. Taps on it arrive in the
                    // listener as onEndIconClick.
                    if (element.toolTips.isNotBlank()) {
                        this.setTextFieldEndIconDrawable(R.drawable.icon_tooltip)
                    }

                    // The error message and field state are read from the state entry on every
                    // update, so validation results show without recreating the view.
                    setTextFieldNotifyMessage(it.errorMessage)

                    setTextFieldState(it.fieldState)

                    // A fresh listener is attached on each update, so it always reports the
                    // current element's tag and the latest callbacks.
                    setTextFieldListener(EInvoiceInputFieldListener(
                        onFocus = onFocus,
                        element = element,
                        onValueChanged = onValueChanged,
                        onTooltipClick = onTooltipClick
                    ))

                }
            },
        )

        // The tooltip fades in over 500 ms and fades out over 300 ms.
        val enter = fadeIn(animationSpec = tween(500))
        val exit = fadeOut(animationSpec = tween(300))

        // Visibility depends on the entry's flag, not on whether tooltip text exists.
        AnimatedVisibility(
            visible = it.isShowToolTips,
            modifier = Modifier.wrapContentSize(),
            enter = enter,
            exit = exit,
        ){
            // region draw tooltips
            AndroidView(
                factory = ::CXLrpTooltip,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 18.dp),
                update = { cxLrpTooltip ->
                    cxLrpTooltip.apply {
                        tooltipText = element.toolTips
                    }
                }
            )
            // endregion draw tooltips
        }
    }

}
