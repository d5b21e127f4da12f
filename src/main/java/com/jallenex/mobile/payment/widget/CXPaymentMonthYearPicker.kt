/*
 * Declares an AlertDialog subclass with fields for month and year NumberPickers, a context and a
 * date-set listener, and a MAX_YEAR of 2099; its constructor is protected.
 */
package com.jallenex.mobile.payment.widget

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.widget.NumberPicker

class CXPaymentMonthYearPicker protected constructor() : AlertDialog(null) {
    private var mNpMonth: NumberPicker? = null
    private var mNpYear: NumberPicker? = null
    private var mContext: Context? = null
    private var mOnDateSetListener: DatePickerDialog.OnDateSetListener? = null

    companion object {
        const val MAX_YEAR = 2099
    }
}
