/*
 * Drives the forgot-password phone step, where the user completes the last four digits of a masked
 * number. bindFlowViewModel copies the title, message and masked prefix out of a shared
 * FlowViewModel. The text listener then keeps that prefix intact, caps what follows it, colours
 * both parts and records the suffix. submitPhoneNumber either flags an empty suffix or writes it
 * into the shared FlowData and navigates to the date-of-birth input page. Binding must come before
 * editing, since the prefix length is zero until then.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.flow.FlowManager
import app.flow3.ForgetPasswordScreen
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

class PhoneNumberViewModel(application: Application) : StatusMessageViewModel(application) {

    /**
     * Shared flow state, set only by bindFlowViewModel and read by submitPhoneNumber to store the
     * digits and navigate.
     */
    var flowViewModel: FlowViewModel? = null
        private set
    val showFragmentTitle = MutableLiveData(true)
    val fragmentTitle = MutableLiveData<String>()
    val fragmentMessage = MutableLiveData<String>()
    val defPrePhoneNumber = MutableLiveData("")
    val phoneNumberStr = MutableLiveData("")
    val isPhoneNumberError = MutableLiveData(false)
    val phoneNumberErrorStr = MutableLiveData("")

    private val defaultTitle: String =
        LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.completeYouPhoneNumberHeader")

    private val defaultMessage: String =
        LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.completeYouPhoneNumberMessage")

    private val inputFieldEmpty: String = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.completeYouPhoneNumber.field.error")

    /**
     * Characters typed after the masked prefix, at most four; refreshed on each text change and
     * checked by submitPhoneNumber.
     */
    private var input4Digits: String = ""

    /**
     * Length of the masked prefix; it stays 0 before binding, so every character then counts as
     * user input.
     */
    private var defPreLength:Int = 0

    fun bindFlowViewModel(viewModel: FlowViewModel) {

        // The error is cleared on every bind, even when nothing else is refreshed.
        isPhoneNumberError.value = false

        // Refreshes only when the shared data carries a different timestamp, so rebinding to
        // unchanged data keeps the current field values.
        if (dataUpdateTimestamp != viewModel.dataUpdateTimestamp) {

            dataUpdateTimestamp = viewModel.dataUpdateTimestamp

            flowViewModel = viewModel
            showFragmentTitle.value = flowViewModel?.showFragmentTitle?.value ?: true
            flowViewModel?.flowData?.let {
                fragmentTitle.value = it.title ?: defaultTitle
                fragmentMessage.value = defaultMessage
                // A null country code or number becomes an empty string before masking; the masked
                // result is the fixed prefix that the listener protects.
                defPrePhoneNumber.value = PersonalDataFormatter.maskMobileNumber(it.countryCode ?: "", it.phoneNumber ?: "")
                defPreLength = defPrePhoneNumber.value?.length ?: 0
                // Seeds the field with just the prefix, so the suffix starts empty.
                phoneNumberStr.value = defPrePhoneNumber.value ?: ""
            }
        }
    }

    // Keeps the masked prefix fixed and accepts at most four digits after it.
    val phoneNumberInputListener: TextFieldListener<CXLrpTextField> =
        object : TextFieldListener<CXLrpTextField> {
            override fun afterTextChanged(
                lrpTextField: CXLrpTextField,
                editable: Editable?,
            ) {
                isPhoneNumberError.value = false
                lrpTextField?.let {
                    val cetTextField = it.findViewById<EditText>(UiComponentR.id.cetLrpTextField)
                    // Measured from the editable before any reset, so the branches and the suffix
                    // extraction below use the length before correction.
                    val inputLength = editable.toString().length

                    // Deleting into the prefix restores it whole and puts the caret after it; with
                    // a prefix of 10 and text of length 9, all 10 characters come back.
                    if (inputLength < defPreLength) {
                        cetTextField.setText(defPrePhoneNumber.value)
                        cetTextField.setSelection(defPreLength)
                    } else if (inputLength > defPreLength + 4) {
                        // With a prefix of 10 and text of length 16, the text is cut to its first
                        // 14 characters and the caret goes to 14.
                        cetTextField.setText(
                            editable
                                .toString()
                                .substring(0, defPreLength + 4),
                        )
                        cetTextField.setSelection(defPreLength + 4)
                    }

                    // The suffix is read from the field after any correction: with a prefix of 10,
                    // length 16 gives characters 10 to 14, length 12 gives characters 10 to 12
                    // (two digits), and 10 or less gives an empty string.
                    input4Digits = if (inputLength > defPreLength + 4) {
                        cetTextField.text.subSequence(defPreLength, defPreLength + 4).toString()
                    } else if(inputLength > defPreLength) {
                        cetTextField.text.subSequence(defPreLength, inputLength).toString()
                    } else{ "" }

                    // The prefix is drawn in the disabled colour and the rest in the normal text
                    // colour, and both spans are applied again on every change.
                    cetTextField.text.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                application,
                                R.color.disabled_text_color,
                            ),
                        ),
                        0,
                        defPreLength,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                    )

                    cetTextField.text.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                application,
                                R.color.lrp_text,
                            ),
                        ),
                        defPreLength,
                        cetTextField.text.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }
            }

            // Focus changes and end-icon clicks need no handling on this screen.
            override fun onFocusChange(
                lrpTextField: CXLrpTextField?,
                hasFocus: Boolean,
            ) {
            }

            override fun onEndIconClick(
                lrpTextField: CXLrpTextField?,
                view: View?,
            ) {
            }
        }

    /**
     * Any non-empty suffix passes, so one to four characters are accepted; the target is the
     * date-of-birth input section of the reset-password pages, built from the same FlowData that
     * now holds the digits.
     */
    fun submitPhoneNumber(view: View) {
        // Clears any earlier status message before validating.
        dismissStatusMessage()

        if (input4Digits.isEmpty()) {
            isPhoneNumberError.value = true
            phoneNumberErrorStr.value = inputFieldEmpty

        } else {
            flowViewModel?.flowData?.lastFourDigits = input4Digits
            flowViewModel?.nextDestination?.value =
                FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.InputDOB, flowViewModel?.flowData)
        }
    }
}
