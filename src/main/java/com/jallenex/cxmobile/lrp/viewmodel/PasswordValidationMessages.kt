package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.travel.model.Country
import app.travel.model.MetadataCountryCodeModel
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

/**
 * State of the country-code and phone-number form that the phone layouts bind: the picked code,
 * the typed number, the validation flags and the messages shown under the fields.
 */
open class PasswordValidationMessages(application: Application) : BaseLrpViewModel(application) {

    /** The IDD code of the picked country, without "+". */
    val countryCode = MutableLiveData("")

    /** Field state of the country dropdown: 2 shows the error, 0 clears it. */
    val countryState = MutableLiveData(0)

    val phoneNumber = MutableLiveData("")

    /** The message under the phone field; null hides it. */
    val phoneNumberError = MutableLiveData<String?>()

    /** The text shown in phoneNumberError when the number is left empty or is invalid. */
    val phoneNumberErrorMessage = MutableLiveData("")

    val phoneNumberInvalid = MutableLiveData<Boolean>()

    val phoneTipVisible = MutableLiveData(false)

    val isLoading = MutableLiveData(false)

    private var countryCodeModel: MetadataCountryCodeModel? = null
    private val countryList: MutableList<Country> = ArrayList()

    fun setCountryCodeModel(model: MetadataCountryCodeModel) {
        countryCodeModel = model
        countryList.clear()
    }

    /** Starts the form afresh: no error shown, no loading. */
    fun initData() {
        phoneNumberInvalid.value = false
        phoneNumberError.value = null
        countryState.value = 0
        isLoading.value = false
    }

    /** True while either field is marked in error. */
    fun hasError(): Boolean = countryState.value == 2 || phoneNumberInvalid.value == true

    private fun setPhoneInvalid(invalid: Boolean) {
        phoneNumberInvalid.value = invalid
        phoneNumberError.value = if (invalid) phoneNumberErrorMessage.value else null
    }

    val textFieldListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            phoneNumber.value = editable?.toString().orEmpty()
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            // The tip shows while typing; leaving the field checks it.
            phoneTipVisible.value = hasFocus
            if (hasFocus) {
                setPhoneInvalid(false)
            } else {
                val input = textField?.getTextFieldInputText().orEmpty()
                setPhoneInvalid(!input.matches(Regex(MobileNumberViewModel.PHONE_PATTERN)))
            }
        }
    }

    val countryListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
            if (hasFocus) countryState.value = 0
            else countryState.value = if (dropdownView?.getTextFieldInputText().isNullOrBlank()) 2 else 0
        }

        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropdownView ?: return
            if (countryList.isEmpty()) {
                countryCodeModel?.let {
                    countryList.addAll(it.frequentlyUsedCountries)
                    countryList.addAll(it.countries)
                }
            }
            val names = countryList.map { "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})" }
            val adapter = ArrayAdapter(dropdownView.context, R.layout.item_title_spinner_dropdown, names)
            android.app.AlertDialog.Builder(dropdownView.context)
                .setAdapter(adapter) { _, index ->
                    countryList.getOrNull(index)?.let { country ->
                        countryCode.value = country.countryDetails.countryIDDCode.replace("+", "")
                        countryState.value = 0
                    }
                }
                .create()
                .show()
        }
    }
}
