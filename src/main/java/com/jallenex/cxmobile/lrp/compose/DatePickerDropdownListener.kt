/*
 * Opens a DatePickerDialog when a CxLrpDropDown is clicked. The shared showing flag lets only one
 * dialog open at a time. The dialog starts on today's date, or on the field's current value when
 * that value parses.
 */
package com.jallenex.cxmobile.lrp.compose

import android.app.DatePickerDialog
import androidx.compose.runtime.MutableState
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerDropdownListener(
    private val view: CxLrpDropDown,
    private val value: String?,
    private val isPickerShowingState: MutableState<Boolean>,
    private val onSelection: DateSelectionListener?,
    private val onCancel: () -> Unit,
    private val onOpenPicker: () -> Unit
) : DropdownListener<CxLrpDropDown> {
    override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
        // The flag is set true just before show and cleared on dismiss, so a repeated click while
        // the dialog is open is ignored.
        if (isPickerShowing(isPickerShowingState)) return
        super.onDropdownClick(view)
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            view.context,
            DatePickerDialog.THEME_HOLO_LIGHT,
            { _, year, monthOfYear, dayOfMonth ->
                onSelection?.onDateSet(year, monthOfYear, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Capping at the current time blocks future dates.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        // Uses the dd/MM/yyyy pattern. For example, "05/03/2020" becomes updateDate(2020, 2, 5),
        // because Calendar months are zero-based. A parse failure leaves the dialog on today.
        value?.let { dateString ->
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            try {
                dateFormat.parse(dateString)?.let { date ->
                    val c = Calendar.getInstance()
                    c.time = date
                    datePickerDialog.updateDate(
                        c[Calendar.YEAR],
                        c[Calendar.MONTH],
                        c[Calendar.DATE]
                    )
                }
            } catch (ignored: Exception) {
            }
        }
        datePickerDialog.setOnCancelListener { onCancel() }
        datePickerDialog.setOnShowListener { onOpenPicker() }
        // Dismiss follows both selection and cancel, so the flag clears on every close.
        datePickerDialog.setOnDismissListener { setPickerShowing(isPickerShowingState, false) }
        setPickerShowing(isPickerShowingState, true)
        datePickerDialog.show()
    }
}
