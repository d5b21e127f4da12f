/*
 * Shows selectionList in an AlertDialog when the dropdown is clicked. It reports focus true when
 * the dialog shows, and false when an item is picked or the dialog is cancelled. A pick is
 * forwarded as its index and text.
 */
package com.jallenex.cxmobile.lrp.compose

import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

internal class ListDropdownListener(
    private val selectionList: List<String>,
    private val onFocusChange: (
        View.(
            hasFocus: Boolean
        ) -> Unit
    )?,
    private val onSelection: (
        which: Int, item: String
    ) -> Unit,
    private val onCancel: () -> Unit,
    private val onOpenList: () -> Unit
) : DropdownListener<CxLrpDropDown> {
    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        super.onDropdownClick(dropdownView)
        // With no view there is no context for the dialog, so nothing is shown after the base
        // handling.
        if (dropdownView == null) return
        val arrayAdapter = ArrayAdapter(
            dropdownView.context,
            R.layout.item_title_spinner_dropdown,
            selectionList
        )
        val alertDialog: AlertDialog = AlertDialog.Builder(dropdownView.context)
            .setAdapter(
                arrayAdapter
            ) { _, which ->
                onFocusChange?.invoke(dropdownView, false)
                // getOrNull skips the callback when the index is outside the list, for example
                // when the list is empty.
                selectionList.getOrNull(which)?.let {
                    onSelection(which, it)
                }
            }.setOnCancelListener {
                onFocusChange?.invoke(dropdownView, false)
                onCancel()
            }.create()
        alertDialog.setOnShowListener {
            onFocusChange?.invoke(dropdownView, true)
            onOpenList()
        }
        alertDialog.show()
    }
}
