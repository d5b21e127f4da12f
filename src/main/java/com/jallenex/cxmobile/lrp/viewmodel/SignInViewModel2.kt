/*
 * Holds sign-in form state: country code, phone number input, and which sign-in method is shown.
 * The country-code dropdown listener opens a dialog of localized entry values and writes the
 * matching label back into mCountryCode. The phone listener validates the number when the field
 * loses focus. It also toggles the tips flag. init decides whether switching methods is allowed
 * and fills the method options, while the shown method starts as PHONE_NUMBER.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethod
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings
import java.util.regex.Pattern

class SignInViewModel2(application: Application) : AndroidViewModel(application) {
    private val mCountryCode = MutableLiveData("")
    private val mCountryCodeState = MutableLiveData(0)
    private val mPassword = MutableLiveData("")
    private val mPhoneNumber = MutableLiveData("")
    private val mIsPhoneNumberError = MutableLiveData(false)
    private val mIsPhoneTipsShow = MutableLiveData(false)
    private val mIsUserNameMethodShow = MutableLiveData(false)
    /**
     * Filled once in init and exposed through getSignInMethodOptions as a read-only List view of
     * this same list.
     */
    private val signInMethodOptions = mutableListOf<SignInMethod>()
    private val mCountryCodeListener = object : DropdownListener<CxLrpDropDown> {
        override fun afterTextChanged(view: CxLrpDropDown?, editable: Editable?) {
        }

        override fun onEndIconClick(view: CxLrpDropDown?, it: View?) {

        }

        // A null view does nothing. The adapter and the click handler read the same list, so the
        // tapped index which always selects the value that was displayed. The label found for that
        // value is then stored as the country code.
        override fun onDropdownClick(view: CxLrpDropDown?) {
            view?.also {
                val self = this@SignInViewModel2
                val list = LocalizedStrings.getEntryValueList("ibe.frmIbePassengerDetails.countryCode")
                val arrayAdapter =
                    ArrayAdapter(
                        view.context,
                        R.layout.item_title_spinner_dropdown,
                        list
                    )

                val builder = AlertDialog.Builder(view.context)
                builder.setAdapter(
                    arrayAdapter
                ) { dialog, which ->
                    val strName = list[which]
                    val code = LocalizedStrings.findLabelByValue(
                        "ibe.frmIbePassengerDetails.countryCode",
                        strName
                    )
                    self.getCountryCode().value = code
                }
                builder.create()
                builder.show()
            }
        }

        // Any focus change, gained or lost, resets the state to 0.
        override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
            val self = this@SignInViewModel2
            self.getCountryCodeState().value = 0
        }
    }

    private val mPhoneNumberInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(view: CXLrpTextField, editable: Editable?) {
        }

        // A null view skips validation, but the tips flag is still updated to the focus state.
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                view?.also {
                    val rule = validatePhoneNumber(it.getTextFieldInputText())
                    mIsPhoneNumberError.value = !rule.isMatch
                }
            }
            mIsPhoneTipsShow.value = hasFocus
        }

        override fun onEndIconClick(view: CXLrpTextField?, it: View?) {
        }
    }

    /**
     * index and message describe the phone error. NO_ERROR uses index -1 and an empty message.
     */
    enum class PhoneNumberError(val index: Int, var message: String) {
        NO_ERROR(-1, ""),
        CUSTOM_ERROR(1, "Phone nember is incorrect")
    }

    enum class PhoneNumberRule(
        var isMatch: Boolean,
        var errorMessage: PhoneNumberError,
        var rule: String,
    ) {
        NO_RULE(true, PhoneNumberError.NO_ERROR, ""),
        /**
         * The pattern accepts 0 to 13 characters of any kind except line terminators. For example,
         * "+852 1234" passes, while a 14-digit string fails.
         */
        PHONE_CUSTOM_RULE(false, PhoneNumberError.CUSTOM_ERROR, "^.{0,13}$")
    }

    companion object {
        const val TAG = "SigninFragmentViewModel"
    }

    /**
     * PHONE_NUMBER is shown first even though it is added last to the options list.
     */
    private val mSignInMethodViewType =
        MutableLiveData<SignInMethod>(SignInMethod.PHONE_NUMBER)

    private val mCanSwitchSignInMethod = MutableLiveData(true)

    fun getCanSwitchSignInMethod(): MutableLiveData<Boolean> {
        return this.mCanSwitchSignInMethod
    }

    fun getCountryCode(): MutableLiveData<String> {
        return mCountryCode
    }

    fun getCountryCodeState(): MutableLiveData<Int> {
        return mCountryCodeState
    }

    fun getIsPhoneNumberError(): MutableLiveData<Boolean> {
        return mIsPhoneNumberError
    }

    fun getIsPhoneTipsShow(): MutableLiveData<Boolean> {
        return mIsPhoneTipsShow
    }

    fun getIsUsernameVisible(): MutableLiveData<Boolean> {
        return mIsUserNameMethodShow
    }

    fun getSignInMethodViewType() = mSignInMethodViewType
    fun getSignInMethodOptions(): List<SignInMethod> = signInMethodOptions

    init {
        // Switching between methods is allowed only when CIAM is disabled.
        mCanSwitchSignInMethod.value = !LrpInfoManager.isCiamEnabled()
        signInMethodOptions.add(SignInMethod.MEMBERSHIP)
        signInMethodOptions.add(SignInMethod.EMAIL)
        // The options keep this order: MEMBERSHIP, EMAIL, PHONE_NUMBER.
        signInMethodOptions.add(SignInMethod.PHONE_NUMBER)
    }

    fun validatePhoneNumber(inputText: String): PhoneNumberRule {
        // An empty string is rejected here, although the length pattern alone would accept it.
        if (inputText.isEmpty()) {
            return PhoneNumberRule.PHONE_CUSTOM_RULE
        }
        val noRule = PhoneNumberRule.NO_RULE
        val phoneRule = PhoneNumberRule.PHONE_CUSTOM_RULE

        // The pattern is compiled on every call, and matches() requires the whole input to fit.
        val phonePattern = Pattern.compile(phoneRule.rule)
        if (!phonePattern.matcher(inputText).matches()) {
            return phoneRule
        }

        return noRule
    }
}
