/*
 * Holds the state for a date-of-birth entry screen used in the forgot-password flow.
 * initFromForgotPassword stores the flow data and sets the title, subtitle and button text from
 * localized strings. The dropdown listener opens a date picker that cannot go past two years
 * before today and reopens on the last chosen date, and a flag keeps a second dialog from opening
 * while one is shown. Picking a date writes it as zero-padded day, month and year into two
 * LiveData strings, one with slashes and one digits only.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Editable
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import com.jallenex.cxmobile.lrp.utils.DateUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.orhanobut.logger.Logger
import localization.LocalizedStrings
import java.util.Calendar
import java.util.GregorianCalendar

class DateOfBirthViewModel(application: Application) : StatusMessageViewModel(application) {
    companion object {
        const val TAG = "DateOfBirthFragmentViewModel"
    }

    /**
     * Readable from outside but set only by initFromForgotPassword, so it stays null until that is
     * called.
     */
    var mFlowData: FlowData? = null
        private set

    var mTitle = MutableLiveData<String>()
    var mSubTitle = MutableLiveData<String>()

    var mCtaButtonText = MutableLiveData<String>("")
    var mShowFragmentTitle = MutableLiveData<Boolean>(true)
    var mShowCtaLoading = MutableLiveData<Boolean>(false)

    var mBirthday = MutableLiveData<String>("")
    var mBirthdayFormatted = MutableLiveData<String>("")
    /**
     * Set back to 0 each time the date dropdown is clicked.
     */
    var mBirthdayState = MutableLiveData<Int>(0)

    fun initFromForgotPassword(flowViewModel: FlowViewModel) {
        this.mFlowData = flowViewModel.flowData
        mTitle.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOBHeader"))
        mSubTitle.setValue(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOBMessage"))
        mCtaButtonText.value = LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.enterDOBCTA")
    }

    /**
     * Last date picked, with the month zero-based as DatePicker reports it; a year of 0 means
     * nothing has been picked yet, so the dialog opens on the maximum date instead.
     */
    private var previouslySelectedYear = 0
    private var previouslySelectedMonth = 0
    private var previouslySelectedDay = 0
    /**
     * Set true just before the dialog is shown and false only by its dismiss listener, so repeated
     * taps cannot stack dialogs.
     */
    private var isDatePickerShowing = false

    var mDateListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        private fun onDateDialogDismissed(viewModel: DateOfBirthViewModel, dialog: DialogInterface?) {
            viewModel.isDatePickerShowing = false
        }

        private fun onDateSet(
            viewModel: DateOfBirthViewModel,
            datePicker: DatePicker?,
            selectedYear: Int,
            selectedMonth: Int,
            selectedDay: Int
        ) {
            // Kept unformatted so the next dialog can be reopened on exactly this date.
            viewModel.previouslySelectedYear = selectedYear
            viewModel.previouslySelectedMonth = selectedMonth
            viewModel.previouslySelectedDay = selectedDay
            var selectedDayStr = selectedDay.toString()
            if (selectedDayStr.length == 1)
                selectedDayStr = "0$selectedDayStr"
            // DatePicker months run from 0, hence the +1: year 1990, month 2, day 5 gives
            // "05/03/1990" in mBirthday and "05031990" in mBirthdayFormatted.
            var selectedMonthStr = (selectedMonth + 1).toString()
            if (selectedMonthStr.length == 1)
                selectedMonthStr = "0$selectedMonthStr"
            viewModel.mBirthday.value = "$selectedDayStr/$selectedMonthStr/$selectedYear"
            viewModel.mBirthdayFormatted.value = "$selectedDayStr$selectedMonthStr$selectedYear"
            // The year-month-day string sent to DateUtils.yearsSince is used only for this log
            // line.
            Logger.i("Years between  ${DateUtils.yearsSince("$selectedYear-$selectedMonthStr-$selectedDayStr")}")
        }

        override fun afterTextChanged(dropdownView: CxLrpDropDown?, editable: Editable?) {
        }

        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            if (isDatePickerShowing) return

            mBirthdayState.value = 0
            dropdownView?.let {
                val viewModel = this@DateOfBirthViewModel

                // Today moved back two years and pushed to 23:59:59, so the whole of that last
                // allowed day stays selectable.
                val maxDate = GregorianCalendar()
                maxDate.add(Calendar.YEAR, -2)
                maxDate.set(Calendar.HOUR_OF_DAY, 23)
                maxDate.set(Calendar.MINUTE, 59)
                maxDate.set(Calendar.SECOND, 59)

                // The dialog starts on the maximum date; a stored earlier pick replaces it below.
                val dialog = DatePickerDialog(
                    dropdownView.context,
                    AlertDialog.THEME_HOLO_LIGHT,
                    DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                        onDateSet(viewModel, datePicker, year, month, day)
                    },
                    maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH),
                    maxDate.get(Calendar.DAY_OF_MONTH)
                )
                // Stops the picker from scrolling past the two-year limit.
                dialog.datePicker.maxDate = maxDate.timeInMillis

                if (viewModel.previouslySelectedYear > 0) {
                    dialog.updateDate(
                        viewModel.previouslySelectedYear,
                        viewModel.previouslySelectedMonth,
                        viewModel.previouslySelectedDay
                    )
                }
                // A dialog's dismiss listener runs whether it closes by choosing a date or by
                // cancelling, so the guard flag is always cleared.
                dialog.setOnDismissListener { dialog -> onDateDialogDismissed(viewModel, dialog) }

                // Set before show() so a quick second click is already ignored.
                isDatePickerShowing = true
                dialog.show()
            }
        }

        override fun onEndIconClick(dropdownView: CxLrpDropDown?, v: View?) {
        }

        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
        }
    }
}
