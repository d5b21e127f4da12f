/*
 * Forwards dropdown clicks from a CxLrpDropDown to an optional Compose callback, tagged with the
 * field's contact type. Every other override only defers to the interface's default behaviour.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components

import android.text.Editable
import android.view.View
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

class DropDownListener(
    private val onDropDownClick: ((Int) -> Unit)?,
    private val state: ContactInputTextFieldState
) : DropdownListener<CxLrpDropDown>{
    override fun afterTextChanged(down: CxLrpDropDown?, editable: Editable?) {
        super.afterTextChanged(down, editable)
    }

    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        super.onDropdownClick(dropdownView)
        // The type comes from the state captured at construction, not from the current state; a
        // null callback makes the click a no-op here.
        onDropDownClick?.invoke(state.type)
    }

    override fun onEndIconClick(down: CxLrpDropDown?, view: View?) {
        super.onEndIconClick(down, view)
    }

    override fun onFocusChange(down: CxLrpDropDown?, hasFocus: Boolean) {
        super.onFocusChange(down, hasFocus)
    }
}
