/*
 * Adapts the callbacks of a CxLrpDropDown to lambdas from Compose. Text, focus and end-icon events
 * only call the interface defaults. A dropdown click also clears the field's error and then runs
 * the caller's click handler.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import android.text.Editable
import android.view.View
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

class PinsDropDownListener(
    private val onClearFieldError: ((fieldId: Int) -> Unit)?,
    private val state: PinsInputFieldState,
    private val onDropdownClick: () -> Unit
) : DropdownListener<CxLrpDropDown> {
    override fun afterTextChanged(view: CxLrpDropDown?, s: Editable?) {
        super.afterTextChanged(view, s)
    }

    override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
    }

    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        super.onDropdownClick(dropdownView)
        // The error is cleared before the click handler runs. A null onClearFieldError skips this
        // step.
        onClearFieldError?.invoke(state.field)
        onDropdownClick()
    }

    override fun onEndIconClick(view: CxLrpDropDown?, clearErrorIcon: View?) {
        super.onEndIconClick(view, clearErrorIcon)
    }
}
