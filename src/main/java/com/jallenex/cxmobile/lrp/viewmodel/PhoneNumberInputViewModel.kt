/*
 * Backs a phone-number form made of a country-code dropdown and a number field. updateCountryList
 * fills countryList with frequently used countries followed by the full list.
 * setDefaultCountryCode then posts the entry whose country matches the app locale, or Hong Kong
 * +852 when none does. Picking from the dropdown dialog stores the display label and the dialling
 * code without "+", and sends a tracking event. The number is checked against a regex when the
 * field loses focus or its text changes while unfocused, which sets an error flag, and the
 * reminder tip is shown only while the field has focus.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.pages.TealiumUtils
import app.travel.model.Country
import app.travel.model.MetadataCountryCodeModel
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings
import java.util.regex.Pattern

open class PhoneNumberInputViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "PhoneNumberInputViewModel"
    }

    /**
     * isMatch marks the passing result; the custom rule needs a first digit of 1 to 9 followed by
     * 3 to 11 more digits, so 4 to 12 digits in all: "91234567" passes, while "0123" and "123"
     * fail.
     */
    enum class PhoneRule(var isMatch: Boolean, var errorMessage: ErrorType, var rule: String) {
        ALL_MATCH_NO_RULE(true, ErrorType.NO_ERROR, ""),
        PHONE_CUSTOM_RULE(false, ErrorType.CUSTOM_ERROR, "^[1-9][0-9]{3,11}$")
    }

    /**
     * index is not read anywhere in this class.
     */
    enum class ErrorType(val index: Int) {
        NO_ERROR(-1),
        CUSTOM_ERROR(1)
    }

    /**
     * Used by setDefaultCountryCode when the locale's country is not in countryList.
     */
    private val hkCountryCodeValue = "852"
    private val hkCountryCode = "Hong Kong SAR (China) (+${hkCountryCodeValue})"

    /**
     * The dialog's clicked position indexes both this list and the label list built from it, so
     * the two must stay in the same order.
     */
    val countryList = mutableListOf<Country>()
    var mCountryCode = MutableLiveData<String>("")
    var mCountryCodeValue = MutableLiveData<String>("")
    var mCountryCodeState = MutableLiveData<Int>(0)
    var mPhoneNumber = MutableLiveData<String>("")

    var mPhoneNumberErrorMessage = MutableLiveData<String>("")
    var mIsPhoneNumberError = MutableLiveData<Boolean>(false)
    var mIsPhoneTipsShow = MutableLiveData<Boolean>(false)
    var mPhoneTips = MutableLiveData<String>("")

    /**
     * The error text and tip are fixed at construction; only the flags that show them change
     * afterwards.
     */
    init {
        mPhoneNumberErrorMessage.value = LocalizedStrings.getLocalizedString("NewSignIn.mobile.mobileInvalid")
        mPhoneTips.value = LocalizedStrings.getLocalizedString("newsignin.mobile.phoneNumber.reminder")
    }

    var mCountryCodeListener = object : DropdownListener<CxLrpDropDown> {
        override fun afterTextChanged(dropdownView: CxLrpDropDown?, editable: Editable?) {

        }

        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropdownView?.run {
                // Each label reads as the country name followed by its dialling code in brackets,
                // such as "… (+852)".
                val countryDialogList = countryList.map {
                    "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})"
                }
                val adapter =
                    ArrayAdapter(
                        context,
                        R.layout.item_title_spinner_dropdown,
                        countryDialogList
                    )

                val builder = AlertDialog.Builder(dropdownView.context)
                // getOrNull keeps an out-of-range position from throwing; a missing country leaves
                // an empty code value.
                builder.setAdapter(adapter) { dialog, which ->
                    val item = countryDialogList.getOrNull(which)
                    val selectCountry = countryList.getOrNull(which)

                    // "+852" becomes "852"; the stored value is digits only, while the label keeps
                    // the "+".
                    val countryCodeValueTemp = selectCountry?.countryDetails?.countryIDDCode?.replace("+", "") ?: ""
                    mCountryCodeValue.value = countryCodeValueTemp
                    mCountryCode.value = item
                    TealiumUtils.instanceDelegate.trackEvent("CHANGE_COUNTRY_CODE", countryCodeValueTemp)
                }
                builder.create()
                builder.show()
            }
        }

        override fun onEndIconClick(dropdownView: CxLrpDropDown?, v: View?) {

        }

        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            // Any focus change, gained or lost, sets the state back to 0.
            mCountryCodeState.value = 0
        }
    }

    var mPhoneNumberInputListener = object : TextFieldListener<CXLrpTextField> {
        // While the user types, the field has focus, so only text changes made while it is
        // unfocused are validated here.
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            textField?.run {
                if (!hasFocus()) {
                    validatePhoneNumber(textField)
                }
            }
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {
        }

        // Validates when focus is lost; the reminder tip follows focus, visible only while
        // editing.
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                validatePhoneNumber(textField)
            }
            mIsPhoneTipsShow.value = hasFocus
        }
    }

    fun validatePhoneNumber(textField: CXLrpTextField?) {
        textField?.run {
            val phoneRule = textField.getTextFieldInputText()?.let { matchPhoneRule(it) }
            mIsPhoneNumberError.value = !(phoneRule as PhoneRule).isMatch
        }
    }

    /**
     * True only when the state is 2; a null value counts as not selected.
     */
    fun isCountryCodeSelected(): Boolean {
        return mCountryCodeState.value?.let { it == 2 } ?: false
    }

    fun matchPhoneRule(inputText: String): PhoneRule {
        // Empty input fails the rule, so a blank field shows the error once focus leaves it.
        if (inputText.isEmpty()) return PhoneRule.PHONE_CUSTOM_RULE
        // Returns PHONE_CUSTOM_RULE when the regex fails and ALL_MATCH_NO_RULE otherwise; the
        // pattern is compiled again on every call.
        return PhoneRule.ALL_MATCH_NO_RULE.run {
            PhoneRule.PHONE_CUSTOM_RULE.run {
                if (!Pattern.compile(rule).matcher(inputText).matches()) return this
            }
            this
        }
    }

    @SuppressLint("HardcodeTextDisplay")
    fun setDefaultCountryCode() {
        // Uses postValue, so it can run off the main thread, but the new values arrive later and
        // reading them straight after this call can return the old ones.
        val findCountry = countryList.find { it.countryCode == AppLocaleUtils.getCountry(getApplication()) }
        if (findCountry != null) {
            mCountryCodeValue.postValue(findCountry.countryDetails.countryIDDCode.replace("+", ""))
            mCountryCode.postValue(findCountry.countryDetails.countryName + " (" + findCountry.countryDetails.countryIDDCode + ")")
        } else {
            mCountryCodeValue.postValue(hkCountryCodeValue)
            mCountryCode.postValue(hkCountryCode)
        }
    }

    fun updateCountryList(countryCodeModel: MetadataCountryCodeModel) {
        // Replaces the list rather than appending, so calling it again does not duplicate entries.
        countryList.clear()
        countryList.addAll(countryCodeModel.frequentlyUsedCountries)
        countryList.addAll(countryCodeModel.countries)
    }
}
