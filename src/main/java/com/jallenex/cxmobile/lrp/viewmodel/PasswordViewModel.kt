/*
 * Backs a password screen used by both the sign-up and reset-password flows of FlowManager. It
 * exposes LiveData that the view binds to for the password, its strength meter, a list of
 * requirements, a tc checkbox and two sets of consent checkboxes. Typing into password drives a
 * MediatorLiveData chain: evaluatePassword sets pwdStrength, which in turn feeds the strength text
 * and colour. bindFlowData must run first, because the consent visibility checks, the CTA text and
 * the restored values all read flowData, and saveFlowData writes the screen state back.
 * onContinueClick validates everything, then either sends the reset request or hands off through
 * apiServiceCallback.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import api.account.PinResetRequests
import app.passwordrequirement.PasswordRequirementAdapter
import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.ResetPinLrpResponseBody
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.CnConsentMembershipUtils
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import app.flow.FlowManager
import app.flow3.FlowData
import localization.LocalizedStrings
import app.api3.NetworkCallback
import app.form.RequestIdProvider
import retrofit2.Response
import unnamed.ResetPinLrpRequestBody

class PasswordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives the outcome signal; both navigateNext and a successful reset call
     * onDataLoaded(null), and a failed reset calls onServiceFailed.
     */
    var apiServiceCallback: DataCallback? = null

    /**
     * Shared flow state, read by the visibility checks and written by both validators,
     * navigateNext and saveFlowData; while it is null those writes do nothing.
     */
    var flowData: FlowData? = null

    val showFragmentTitle = MutableLiveData<Boolean>(true)
    val fragmentTitle = MutableLiveData<String>(LocalizedStrings.getLocalizedString("newSignUp.password.header"))
    val showLoading = MutableLiveData<Boolean>(false)

    val ctaButtonText = MutableLiveData<String>("")

    //tc data
    val tcCheckBoxDisplay = MutableLiveData<Boolean>(true)
    /**
     * Enforced by onContinueClick only while tcCheckBoxDisplay is true, which bindFlowData sets
     * only for the sign-up flow.
     */
    val tcChecked = MutableLiveData<Boolean>(false)
    /**
     * Set by onContinueClick and cleared as soon as the box changes state, in either direction.
     */
    val tcShowError = MutableLiveData<Boolean>(false)

    //kr consent data
    val isShowKrConsent = MutableLiveData<Boolean>(false)

    val isKrConsentOneChecked = MutableLiveData<Boolean>(false)
    val isKrConsentOneError = MutableLiveData<Boolean>(false)
    /**
     * Shared by all three kr link callbacks below; each stores the tapped url here for the view to
     * act on.
     */
    val onKrConsentLinkClick = MutableLiveData("")
    val krConsentOneLink = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentOne.link"))

    val isKrConsentThreeChecked = MutableLiveData<Boolean>(false)
    val isKrConsentThreeError = MutableLiveData<Boolean>(false)
    val krConsentThreeLink = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentThree.link"))

    val isKrConsentFourChecked = MutableLiveData<Boolean>(false)
    val isKrConsentFourError = MutableLiveData<Boolean>(false)
    val krConsentFourLink = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentFour.link"))

    val isShowCnConsent = MutableLiveData<Boolean>(false)

    val isCnConsentOneChecked = MutableLiveData<Boolean>(false)
    val isCnConsentOneError = MutableLiveData<Boolean>(false)
    val isCnConsentTwoChecked = MutableLiveData<Boolean>(false)
    val isCnConsentTwoError = MutableLiveData<Boolean>(false)
    val isCnConsentThreeChecked = MutableLiveData<Boolean>(false)
    val isCnConsentThreeError = MutableLiveData<Boolean>(false)
    val isCnConsentFourChecked = MutableLiveData<Boolean>(false)
    val isCnConsentFourError = MutableLiveData<Boolean>(false)

    /**
     * This and each check-change object below only clear the matching error flag; none of them
     * records the checked value.
     */
    val tcCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            tcShowError.setValue(false)
        }
    }

    val krConsentOneCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isKrConsentOneError.setValue(false)
        }
    }

    val onKrConsentLinkOneClicked = object : BasicHyperlinkCallback {
        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            onKrConsentLinkClick.setValue(url)
        }
    }

    val krConsentThreeCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isKrConsentThreeError.setValue(false)
        }
    }

    val onKrConsentLinkThreeClicked = object : BasicHyperlinkCallback {
        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            onKrConsentLinkClick.setValue(url)
        }
    }

    val krConsentFourCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isKrConsentFourError.setValue(false)
        }
    }

    val onKrConsentLinkFourClicked = object : BasicHyperlinkCallback {
        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            onKrConsentLinkClick.setValue(url)
        }
    }

    val cnConsentOneCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isCnConsentOneError.setValue(false)
        }
    }

    val cnConsentTwoCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isCnConsentTwoError.setValue(false)
        }
    }

    val cnConsentThreeCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isCnConsentThreeError.setValue(false)
        }
    }

    val cnConsentFourCheckChangeInterface = object : CXCtaCheckBox.CtaCheckChangeInterface {
        override fun onCheckChanged(view: View, checked: Boolean) {
            isCnConsentFourError.setValue(false)
        }
    }

    val password = MutableLiveData<String>("")
    val passwordInputFieldTitle = MutableLiveData<String>("")
    val pwdStrengthStr = MediatorLiveData<String>()
    val pwdStrengthStrDes = MediatorLiveData<String>()
    val pwdStrength = MediatorLiveData<Int>()
    val pwdStrengthCheckedColor = MediatorLiveData<Int>()
    /**
     * Fixed at construction; unlike the checked colour, it never depends on strength.
     */
    val pwdStrengthUnCheckedColor : MutableLiveData<Int> = MutableLiveData<Int>(application.resources.getColor(R.color.lrp_unchecked))
    /**
     * All five must match for strong. For example "Abcdefgh1234!" has 13 characters, a digit after
     * a letter, "!", an uppercase "A" and at least two digits. The last pattern needs two or more
     * digits, two uppercase letters or two of !#$^*.
     */
    private val pwdStrongRegs = listOf(
        Regex("^.{13,}\$"),
        Regex("([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])"),
        Regex("[!#\$^*]+"),
        Regex("[A-Z]+"),
        Regex("((.*?[\\d]){2,})|((.*?[A-Z]){2,})|((.*?[!#\$^*]){2,})")
    )
    /**
     * All four must match for average. For example "Abcdefg1!" has 9 characters, so it fails the
     * strong length but passes here with a letter-digit pair, "!" and "A".
     */
    private val pwdAverageRegs = listOf(
        Regex("^.{8,}\$"),
        Regex("([\\d].*[a-zA-Z])|([a-zA-Z].*[\\d])"),
        Regex("[!#\$^*]+"),
        Regex("[A-Z]+")
    )

    val pwdRequirementAdapter = PasswordRequirementAdapter()
    /**
     * Kept in the same order as the adapter's data, so a position here is the index passed to
     * updateRequirementMet.
     */
    private val pwdRequirementList = ArrayList<PasswordRequirementViewModel>()
    val showPwdError = MutableLiveData<Boolean>(false)
    /**
     * Recomputed only inside evaluatePassword, so it stays false until the first evaluation runs;
     * the focus listener and onContinueClick both read it.
     */
    var isPwdMeetAllRequirements = false
        private set
    /**
     * Typing hides the error, and losing focus shows it only while some requirement is unmet.
     */
    val pwdInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            showPwdError.setValue(false)
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {

        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus) {
                showPwdError.setValue(false)
            } else {
                if (!isPwdMeetAllRequirements) {
                    showPwdError.setValue(true)
                }
            }
        }
    }

    init {
        for (item in LocalizedStrings.getEntries("newSignUp.password.passwordRequirement")) {
            // Each localized entry supplies a label and a pattern. Doubled backslashes are
            // collapsed before compiling, so a stored \\d becomes the regex \d.
            pwdRequirementList.add(PasswordRequirementViewModel(application, item.displayLabel, Regex(item.selectedValue.replace("\\\\", "\\"))))
        }

        pwdRequirementAdapter.setData(pwdRequirementList)


        // A MediatorLiveData listens to its sources only while it has an active observer, so
        // evaluation happens only while pwdStrength, pwdStrengthStr or pwdStrengthCheckedColor is
        // being observed.
        pwdStrength.addSource(password) {
            evaluatePassword(it)
        }

        // Both mediators follow pwdStrength, so one password change updates the text and the
        // colour together.
        pwdStrengthStr.addSource(pwdStrength) {
            updatePwdStrengthText(it)
        }

        pwdStrengthCheckedColor.addSource(pwdStrength) {
            updatePwdStrengthColor(application, it)
        }
    }

    /**
     * PWD_EMPTY falls into the else branch and gives an empty label, so the description becomes
     * the accessibility prefix followed by a single space. The description reads
     * pwdStrengthStr.value right after setting it, so the two setValue calls must stay in this
     * order.
     */
    private fun updatePwdStrengthText(integer: Int?) {
        pwdStrengthStr.setValue(when(integer) {
            PWD_STRENGTH_WEAK -> LocalizedStrings.getLocalizedString("newSignUp.password.passwordRequirementStatus.weak")
            PWD_STRENGTH_AVERAGE -> LocalizedStrings.getLocalizedString("newSignUp.password.passwordRequirementStatus.average")
            PWD_STRENGTH_STRONG -> LocalizedStrings.getLocalizedString("newSignUp.password.passwordRequirementStatus.strong")
            else -> ""
        })

        pwdStrengthStrDes.setValue(LocalizedStrings.getLocalizedString("cxmobileAccessibility.signup.passwordstrength")
                        +" "+pwdStrengthStr.value)
    }

    /**
     * The !! requires a non-null level. Levels 0 and 1 (empty or weak) use the error colour and 2
     * and 3 the checked colour, which relies on the constants being ordered.
     */
    private fun updatePwdStrengthColor(application: Application, integer: Int?) {
        if (integer!! > PWD_STRENGTH_WEAK) {
            pwdStrengthCheckedColor.setValue(application.resources.getColor(R.color.lrp_checked))
        } else {
            pwdStrengthCheckedColor.setValue(application.resources.getColor(R.color.lrp_error))
        }
    }

    // Updates each requirement's met state, then derives the strength level from the regex lists
    private fun evaluatePassword(password: String?) {
        // Starts true and is cleared by any unmet requirement, so an empty requirement list counts
        // as all met.
        isPwdMeetAllRequirements = true
        var index = 0
        for (requirementModel in pwdRequirementList) {
            val reg = requirementModel.pwdRequirementRegx
            val isMeetReq = reg.containsMatchIn(password!!)
            // The adapter is told only when a row's state flips, so unchanged rows are not updated
            // again.
            if (requirementModel.isMeetRequirement.value != isMeetReq) {
                requirementModel.isMeetRequirement.setValue(isMeetReq)
                pwdRequirementAdapter.updateRequirementMet(index, isMeetReq)
            }
            if (!isMeetReq) {
                isPwdMeetAllRequirements = false
            }
            index++
        }


        // Requirements are still evaluated for an empty password; only the strength becomes
        // PWD_EMPTY. A failed requirement always means weak, and the regex lists are consulted
        // only once all requirements pass: strong first, then average, else weak.
        if (password?.isEmpty() ?: true) {
            pwdStrength.setValue(PWD_EMPTY)
        } else {
            if (!isPwdMeetAllRequirements) {
                pwdStrength.setValue(PWD_STRENGTH_WEAK)
            } else {
                val isStrong = pwdStrongRegs.all{ it.containsMatchIn(password?:"") }
                if (isStrong) {
                    pwdStrength.setValue(PWD_STRENGTH_STRONG)
                } else {
                    if (pwdAverageRegs.all{ it.containsMatchIn(password?:"") }) {
                        pwdStrength.setValue(PWD_STRENGTH_AVERAGE)
                    } else {
                        pwdStrength.setValue(PWD_STRENGTH_WEAK)
                    }
                }
            }
        }
    }

    fun onContinueClick(view: View) {
        // Every check runs before any return, so all error flags are shown together, and both
        // consent validators also update flowData along the way. An unchecked tc box returns at
        // once, but the earlier checks have already set their flags.
        var isValid = true
        if (!isPwdMeetAllRequirements) {
            showPwdError.setValue(true)
            isValid = false
        }

        if (!validateKrConsent()) {
            isValid = false
        }

        if (!validateCnConsent()) {
            isValid = false
        }

        if (tcCheckBoxDisplay.value ?: false && !(tcChecked.value ?: false)) {
            tcShowError.setValue(true)
            return
        }

        if (!isValid) {
            return
        }

        // The reset flow sends the request, and any other flow goes straight to navigateNext.
        val currFlow = FlowManager.getCurrentFlow()
        if (currFlow == FlowManager.Flow.RESET_PASSWORD) {
            callResetPassword(view)
        } else {
            navigateNext(view)
        }
    }

    fun callResetPassword(view: View?) {

        // Repeats the flow check, so a direct call from another flow does nothing.
        val currFlow = FlowManager.getCurrentFlow()
        if (currFlow != FlowManager.Flow.RESET_PASSWORD) {
            return
        }

        // A null view throws here. The first lambda, which clears the entered password and T&C,
        // runs only when the network-lost handling does; the service lambda reads the password.
        LrpNetworkUtils.callServiceWithNetworkChecking(view!!.context, false, false, RequestIdProvider.cxTheme, {
            clearPasswordAndTc()
        }, null, serviceCall = {
            callResetPasswordService()
        })
    }

    private fun callResetPasswordService() {
        // Each of the three ResetPasswordCallback methods clears loading again. A missing password
        // or token becomes an empty string, while a missing membership number is sent as null.
        showLoading.setValue(true)
        val passwordParam = password.value ?: ""
        val mobilePhoneOTPToken = flowData?.mobilePhoneOTPToken ?: ""
        val mnb: String? = flowData?.membershipNumber
        val requestBody = ResetPinLrpRequestBody(
            applicationName = "CXMOB",
            identifier = mobilePhoneOTPToken,
            memberIdOrUsername = mnb,
            pin = passwordParam
        )
        PinResetRequests.resetPinLrp(
            getApplication<Application>(), requestBody,
            "v1",
            listener = ResetPasswordCallback()
        )
    }

    /**
     * While the chain is observed, emptying the password also drops the strength back to
     * PWD_EMPTY; the tc box is cleared only where it is shown.
     */
    private fun clearPasswordAndTc() {
        password.setValue("")
        if (tcCheckBoxDisplay.value ?: false) {
            tcChecked.setValue(false)
        }
    }

    /**
     * Returns true when kr consent is hidden, and otherwise only if all three boxes are checked.
     * Each unchecked box gets its error set here, and those errors are cleared only by the
     * check-change objects. flowData records shown-and-all-accepted, so hidden consent always
     * stores false.
     */
    fun validateKrConsent() : Boolean {
        var isValid = true
        if (isKrConsentVisible()) {
            if (!(isKrConsentOneChecked.value ?: false)) {
                isKrConsentOneError.setValue(true)
            }
            if (!(isKrConsentThreeChecked.value ?: false)) {
                isKrConsentThreeError.setValue(true)
            }
            if (!(isKrConsentFourChecked.value ?: false)) {
                isKrConsentFourError.setValue(true)
            }

            isValid = isKrConsentOneChecked.value ?: false &&
                    isKrConsentThreeChecked.value ?: false &&
                    isKrConsentFourChecked.value ?: false

        }
        flowData?.isKrConsentShowAndAllAccepted = isKrConsentVisible() && isValid
        return isValid
    }

    /**
     * Works like validateKrConsent with four boxes. For example, with boxes one to three checked
     * and four not, only isCnConsentFourError is set and the method returns false.
     */
    fun validateCnConsent() : Boolean {
        var isValid = true
        if (isCnConsentVisible()) {
            if (!(isCnConsentOneChecked.value ?: false)) {
                isCnConsentOneError.setValue(true)
            }
            if (!(isCnConsentTwoChecked.value ?: false)) {
                isCnConsentTwoError.setValue(true)
            }
            if (!(isCnConsentThreeChecked.value ?: false)) {
                isCnConsentThreeError.setValue(true)
            }
            if (!(isCnConsentFourChecked.value ?: false)) {
                isCnConsentFourError.setValue(true)
            }

            isValid = isCnConsentOneChecked.value ?: false &&
                    isCnConsentTwoChecked.value ?: false &&
                    isCnConsentThreeChecked.value ?: false &&
                    isCnConsentFourChecked.value ?: false

        }
        flowData?.isCnConsentShowAndAllAccepted = isCnConsentVisible() && isValid
        return isValid
    }

    /**
     * Any single checked kr box is enough for "KR" here, unlike validation, which needs all of
     * them. For example, countryCode "82" with only box three checked gives "KR", while another
     * country with tc checked gives "GDPR". The callback fires even when flowData is null.
     */
    fun navigateNext(view: View?) {
        flowData?.let {
            val consentType = if (isKrConsentVisible() && (isKrConsentOneChecked.value ?: false
                            || isKrConsentThreeChecked.value ?: false
                            || isKrConsentFourChecked.value ?: false)) {
                "KR"
            } else if (tcChecked.value ?: false) {
                "GDPR"
            } else {
                "NORMAL"
            }
            it.consentType = consentType
        }

        apiServiceCallback?.onDataLoaded(null)
    }

    fun isKrConsentVisible(): Boolean {
        // Depends only on flowData.countryCode, so it is false until bindFlowData supplies data.
        val isKr = flowData?.countryCode == "82"
        return isKr
    }

    fun isCnConsentVisible() : Boolean {
        // Needs all three conditions: the membership switch, countryCode "86" and the sign-up
        // flow, so the reset-password flow never shows cn consent.
        val isEnabled = CnConsentMembershipUtils.isCnConsentMembershipEnabled()
                && flowData?.countryCode == "86"
                && FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP
        return isEnabled
    }

    fun bindFlowData(data: FlowData?) {
        // Assigned first because the visibility checks below read flowData. The title follows the
        // current flow even when data is null.
        this.flowData = data

        passwordInputFieldTitle.setValue(if (FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP) {
            LocalizedStrings.getLocalizedString("newSignUp.password.inputFieldPassword")
        } else {
            LocalizedStrings.getLocalizedString("newSignUp.password.field")
        })

        flowData?.let { data ->
            isShowKrConsent.setValue(isKrConsentVisible())
            isShowCnConsent.setValue(isCnConsentVisible())

            // A null or empty stored password leaves the current field untouched.
            if (data.password != null && !(data.password?.isEmpty() ?: true)) {
                password.setValue(data.password)
            }
            tcCheckBoxDisplay.setValue(FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP)
            ctaButtonText.setValue(if (FlowManager.getCurrentFlow() == FlowManager.Flow.SIGN_UP) {
                SIGN_UP_CTA_TEXT
            } else {
                FORGET_PASSWORD_CTA_TEXT
            })
            tcChecked.setValue(data.tcChecked)
            if (isShowKrConsent.value ?: false) {
                isKrConsentOneChecked.setValue(data.isKrConsentOneChecked)
                isKrConsentThreeChecked.setValue(data.isKrConsentThreeChecked)
                isKrConsentFourChecked.setValue(data.isKrConsentFourChecked)
            }
            if (isShowCnConsent.value ?: false) {
                isCnConsentOneChecked.setValue(data.isCnConsentOneChecked)
                isCnConsentTwoChecked.setValue(data.isCnConsentTwoChecked)
                isCnConsentThreeChecked.setValue(data.isCnConsentThreeChecked)
                isCnConsentFourChecked.setValue(data.isCnConsentFourChecked)
            }
        }
    }

    /**
     * Consent values are written only for the sets currently shown, so a hidden set keeps whatever
     * flowData already held. The password is copied as it is, including an empty string.
     */
    fun saveFlowData() {
        flowData?.password = password.value
        flowData?.tcChecked = tcChecked.value ?: false
        if (isShowKrConsent.value ?: false) {
            flowData?.isKrConsentOneChecked = isKrConsentOneChecked.value ?: false
            flowData?.isKrConsentThreeChecked = isKrConsentThreeChecked.value ?: false
            flowData?.isKrConsentFourChecked = isKrConsentFourChecked.value ?: false
        }
        if (isShowCnConsent.value ?: false) {
            flowData?.isCnConsentOneChecked = isCnConsentOneChecked.value ?: false
            flowData?.isCnConsentTwoChecked = isCnConsentTwoChecked.value ?: false
            flowData?.isCnConsentThreeChecked = isCnConsentThreeChecked.value ?: false
            flowData?.isCnConsentFourChecked = isCnConsentFourChecked.value ?: false
        }
    }

    /**
     * Every path turns off showLoading. Success forwards the same onDataLoaded(null) signal that
     * navigateNext uses, and errors forward the service failure object.
     */
    private inner class ResetPasswordCallback : NetworkCallback.ResultListener<ResetPinLrpResponseBody> {
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            showLoading.setValue(false)
            apiServiceCallback?.onServiceFailed(serviceFailedModel)
        }

        override fun hideLoading() {
            showLoading.setValue(false)
        }

        override fun onSuccess(response: Response<ResetPinLrpResponseBody>) {
            showLoading.setValue(false)
            apiServiceCallback?.onDataLoaded(null)
        }
    }
    /**
     * The strength levels are ordered so that comparisons against PWD_STRENGTH_WEAK work. The CTA
     * texts are looked up once, when the companion is first initialized.
     */
    companion object {
        const val PWD_EMPTY = 0
        const val PWD_STRENGTH_WEAK = 1
        const val PWD_STRENGTH_AVERAGE = 2
        const val PWD_STRENGTH_STRONG = 3

        private val SIGN_UP_CTA_TEXT = LocalizedStrings.getLocalizedString("newSignUp.password.buttonVerifyOTP")
        private val FORGET_PASSWORD_CTA_TEXT = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA")
    }
}
