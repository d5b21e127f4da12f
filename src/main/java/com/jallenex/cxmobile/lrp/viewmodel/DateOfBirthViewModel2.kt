/*
 * Collects a date of birth for the password reset flow. A dropdown click opens a date picker
 * capped at two years before today. The chosen date is stored as display text and as a digits-only
 * copy. Continue either flags an empty input or writes that copy into the shared flow data and
 * fires a callback. syncWithViewModel must run before Continue so that the flow data, texts and
 * stored input match the FlowViewModel. It clears the input only when that model's data timestamp
 * changes.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.text.Editable
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import com.jallenex.cxmobile.lrp.utils.DateUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.GregorianCalendar
import localization.LocalizedStrings

class DateOfBirthViewModel2(application: Application) : StatusMessageViewModel(application) {

    private val mTitle = MutableLiveData<String>()
    private val mSubTitle = MutableLiveData<String>()
    private val mShowFragmentTitle = MutableLiveData<Boolean>(true)

    /**
     * Shared flow record copied from FlowViewModel in syncWithViewModel; while it is null,
     * onContinueClick skips storing the date but still fires the callback.
     */
    private var mFlowData: FlowData? = null

    /**
     * Display form DD/MM/YYYY, for example 05/01/1990.
     */
    private val mBirthday = MutableLiveData<String>("")
    /**
     * Same date without separators, DDMMYYYY, for example 05011990; this is the value checked and
     * saved on Continue.
     */
    private val mBirthdayFormatted = MutableLiveData<String>("")
    // input state: 0 = pristine, 2 = error
    private val mBirthdayState = MutableLiveData<Int>(0)
    private val mShowCtaLoading = MutableLiveData<Boolean>(false)

    /**
     * Stops a second picker from opening while one is up; only the dialog's dismiss listener
     * clears it.
     */
    private var isDatePickerShowing: Boolean = false

    /**
     * Last picked date, with the zero-based month that DatePicker reports; a year of 0 means
     * nothing has been picked yet, so the picker opens on its default date.
     */
    private var previouslySelectedYear = 0
    private var previouslySelectedMonth = 0
    private var previouslySelectedDay = 0

    private var requestPinResetCallback: (() -> Unit)? = null

    private val mDateListener: DropdownListener<CxLrpDropDown> =
        object : DropdownListener<CxLrpDropDown> {
            override fun afterTextChanged(dropdownView: CxLrpDropDown?, editable: Editable?) {
            }

            override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
                if (!isDatePickerShowing) {
                    // Opening the picker clears any error shown for an empty date.
                    mBirthdayState.value = 0
                    dropdownView?.run {
                        // The current date moved back two years and pushed to 23:59:59 so that
                        // whole day stays selectable; it is both the default date and maxDate.
                        val todayDate = GregorianCalendar().apply {
                            add(Calendar.YEAR, -2)
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                            set(Calendar.SECOND, 59)
                        }
                        val datePickerDialog = DatePickerDialog(
                            context,
                            AlertDialog.THEME_HOLO_LIGHT,
                            { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                                previouslySelectedYear = year
                                previouslySelectedMonth = month
                                previouslySelectedDay = day
                                // Pads to two digits so day and month have a fixed width in both
                                // stored strings.
                                var selectedDay = day.toString()
                                if (selectedDay.length == 1) {
                                    selectedDay = "0$selectedDay"
                                }
                                // DatePicker months are zero-based, so January (0) becomes 1
                                // before padding; day 5, month 0, year 1990 gives 05/01/1990,
                                // 05011990 and 1990-01-05 for yearsSince.
                                var selectedMonth = (month + 1).toString()
                                if (selectedMonth.length == 1) {
                                    selectedMonth = "0$selectedMonth"
                                }
                                mBirthday.value = "$selectedDay/$selectedMonth/$year"
                                mBirthdayFormatted.value = "$selectedDay$selectedMonth$year"
                                // The computed age is only logged, not stored.
                                val yearsAgo = DateUtils.yearsSince("$year-$selectedMonth-$selectedDay")
                                Logger.t(TAG).i("Years between  $yearsAgo")
                            },
                            todayDate.get(Calendar.YEAR),
                            todayDate.get(Calendar.MONTH),
                            todayDate.get(Calendar.DAY_OF_MONTH)
                        )
                        datePickerDialog.datePicker.maxDate = todayDate.timeInMillis
                        // Reopening restores the previous pick instead of the default date.
                        if (previouslySelectedYear > 0) {
                            datePickerDialog.updateDate(
                                previouslySelectedYear,
                                previouslySelectedMonth,
                                previouslySelectedDay
                            )
                        }
                        datePickerDialog.setOnDismissListener { isDatePickerShowing = false }
                        isDatePickerShowing = true
                        datePickerDialog.show()
                    }
                }
            }

            override fun onEndIconClick(dropdownView: CxLrpDropDown?, view: View?) {
            }

            override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            }
        }

    private val mCtaButtonText = MutableLiveData("")
    private var mOtpType: String? = null

    fun syncWithViewModel(vm: FlowViewModel) {
        // Every sync clears the error state, even when nothing else changes.
        mBirthdayState.value = 0
        // A new timestamp means fresh flow data, so it is copied and the old entry is cleared;
        // mOtpType is reset so the texts below reload whenever the new data has an OTP type.
        if(dataUpdateTimestamp != vm.dataUpdateTimestamp) {
            dataUpdateTimestamp = vm.dataUpdateTimestamp
            mShowFragmentTitle.value = vm.showFragmentTitle.value
            mFlowData = vm.flowData
            mBirthday.value = ""
            mBirthdayFormatted.value = ""
            mOtpType = null
        }
        // Texts reload only when the OTP type differs from the last one seen; the keys used do not
        // depend on it.
        if(mOtpType != vm.flowData.otpType){
            mOtpType = vm.flowData.otpType
            mTitle.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOBHeader");
            mSubTitle.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.enterDOBMessage");
            mCtaButtonText.value = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA")
        }
    }

    /**
     * Each getter below returns the holder itself, so callers can both observe it and write to it.
     */
    fun getTitle(): MutableLiveData<String> {
        return mTitle
    }

    fun getSubTitle(): MutableLiveData<String> {
        return mSubTitle
    }

    fun getShowFragmentTitle(): MutableLiveData<Boolean> {
        return mShowFragmentTitle
    }

    fun getCtaButtonText(): MutableLiveData<String> {
        return mCtaButtonText
    }

    fun getBirthday(): MutableLiveData<String> {
        return mBirthday
    }

    fun getBirthdayFormatted(): MutableLiveData<String> {
        return mBirthdayFormatted
    }

    fun getDateListener(): DropdownListener<CxLrpDropDown> {
        return mDateListener
    }

    fun getBirthdayState(): MutableLiveData<Int> {
        return mBirthdayState
    }

    fun getShowCtaLoading(): MutableLiveData<Boolean> {
        return mShowCtaLoading
    }

    /**
     * Empty input sets state 2 (error) and stops; otherwise the DDMMYYYY value goes into the flow
     * data before the callback runs, so the callback's work sees the date.
     */
    fun onContinueClick(view: View) {
        dismissStatusMessage()
        if (mBirthdayFormatted.value.isNullOrEmpty()) {
            mBirthdayState.value = 2
        } else {
            mFlowData?.dateOfBirth = mBirthdayFormatted.getValue()
            this.requestPinResetCallback?.invoke()
        }
    }

    /**
     * Passing null removes the callback; onContinueClick then saves the date without moving on.
     */
    fun setRequestPinResetCallback(callback: (() -> Unit)?){
        this.requestPinResetCallback = callback
    }

    companion object {
        const val TAG = "DateOfBirthFragmentViewModel"
    }
}
