/*
 * Shows a holo-light date picker that opens on today's date, limits which days can be picked, and
 * reports the chosen day as a dd/MM/yyyy string. Confirming a day goes through onDateSet, which
 * formats the day and then calls onDateSelected followed by onDismiss. The cancel and dismiss
 * listeners also call onDismiss, so onDismiss can run more than once for a single dialog.
 */
package app.datepicker

import android.app.AlertDialog.THEME_HOLO_LIGHT
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.max
import kotlin.math.min

fun showDatePicker(
    context: Context,
    title: String,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    minDate: Long?,
    maxDate: Long?,
    qmFunction: ((View) -> Unit)?
) {
    val calendar = GregorianCalendar()

    val datePickerDialog = DatePickerDialog(
        context,
        THEME_HOLO_LIGHT,
        { view, year, month, day ->
            onDateSet(onDateSelected, onDismiss, view, year, month, day)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    datePickerDialog.setTitle(title)
    // With neither bound given, the earliest selectable moment is now, so past days are blocked
    // and no upper limit is set.
    if (minDate == null && maxDate == null) {
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
    } else if (minDate != null && maxDate != null) {
        // Bounds may arrive in either order: minDate 200 and maxDate 100 become min 100 and max
        // 200.
        val minDateValue = min(minDate, maxDate)
        val maxDateValue = max(minDate, maxDate)

        datePickerDialog.datePicker.maxDate = maxDateValue
        datePickerDialog.datePicker.minDate = minDateValue
    } else {
        if (maxDate != null) {
            datePickerDialog.datePicker.maxDate = maxDate
        }

        if (minDate != null) {
            datePickerDialog.datePicker.minDate = minDate
        }
    }
    datePickerDialog.setOnCancelListener { onDialogCancelled(onDismiss, it) }
    datePickerDialog.setOnDismissListener { onDialogDismissed(onDismiss, it) }
    datePickerDialog.show()
    // Called after show(), this hands the dialog's decor view to qmFunction when both are
    // non-null.
    datePickerDialog.window?.decorView?.let {
        qmFunction?.let { it1 ->
            it1(
                it
            )
        }
    }
}

private fun onDateSet(
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    view: DatePicker,
    year: Int,
    month: Int,
    day: Int
) {
    // month is zero-based, so 2 becomes "03", and day 9 becomes "09".
    val monthStr = (month + 1).toString().padStart(2, '0')
    val dayStr = day.toString().padStart(2, '0')
    val pattern = "dd/MM/yyyy"
    // yyyy is replaced first, and its digits cannot match MM or dd, so the later replacements stay
    // correct; the year itself is not padded.
    val selectedDate =
        pattern.replace("yyyy", year.toString()).replace("MM", monthStr).replace("dd", dayStr)
    onDateSelected(selectedDate)
    onDismiss()
}

private fun onDialogDismissed(onDismiss: () -> Unit, dialog: DialogInterface) {
    onDismiss()
}

private fun onDialogCancelled(onDismiss: () -> Unit, dialog: DialogInterface) {
    onDismiss()
}
