/*
 * Bridges a CXLrpTextField's callbacks to Compose state owned by PinsFormTextField. On each text
 * change it reads the view through getInputText into curText. It forwards that value via
 * onValueChange only while hasFocus is true, so text written while the field is unfocused updates
 * curText but is never reported. Focus events are passed to onFocusChange, which sets hasFocus.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import android.text.Editable
import android.view.View
import androidx.compose.runtime.MutableState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

class PinsFormTextFieldListener(
    private val onFocusChange: (Boolean) -> Unit,
    private val state: PinsInputFieldState,
    private val onValueChange: (String) -> Unit,
    private val curText: MutableState<String>,
    private val hasFocus: MutableState<Boolean>
) : TextFieldListener<CXLrpTextField> {
    override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
        super.afterTextChanged(textField, editable)
        // curText is updated before the focus check, so it always mirrors the view's text.
        curText.value = getInputText(
            field = textField,
            index = state.field
        )
        if (hasFocus.value) {
            onValueChange.invoke(curText.value)
        }
    }

    override fun onEndIconClick(field: CXLrpTextField?, view: View?) {
        super.onEndIconClick(field, view)
    }

    /**
     * The parameter hasFocus is the view's own flag and shadows the property of the same name.
     */
    override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
        onFocusChange.invoke(hasFocus)
    }
}
