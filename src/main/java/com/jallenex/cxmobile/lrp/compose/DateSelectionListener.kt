package com.jallenex.cxmobile.lrp.compose

/**
 * Receives the date picked in the date-picker dropdown's dialog (month is zero-based, as
 * DatePickerDialog gives it).
 */
fun interface DateSelectionListener {
    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int)
}
