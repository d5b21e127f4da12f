/*
 * Backs the identity-verification screen where the user picks phone or email for a one-time
 * passcode, in either the reset-password or the account-deletion flow. bindFlowViewModel must run
 * first: it attaches the shared FlowViewModel, fills the labels, resolves the phone and email
 * options and selects a channel in otpType. The phoneChecked and emailChecked radio states are
 * derived from otpType. On Continue, the choice is compared with the OTP state kept in the flow
 * data, so a code already sent for the same channel is not requested again. Navigation goes out
 * through the flow's nextDestination.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.account.OtpRequests
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMemberOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetMemberOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.OtpOption
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import app.flow.FlowManager
import app.flow3.AccountDeletionFlow
import app.flow3.ForgetPasswordScreen
import app.forgotpassword.ForgotPasswordViewRegistry.ForgotPasswordMethod
import localization.LocalizedStrings
import app.api3.NetworkCallback
import app.form.RequestIdProvider
import app.form.OtpType
import retrofit2.Response
import app.pages.TealiumUtils

class OtpVerificationViewModel2(application: Application) : StatusMessageViewModel(application) {

    /**
     * Placeholders and localized texts are looked up once, when the companion object is first
     * used, and are not refreshed afterwards.
     */
    companion object {
        private const val PHONE_NUMBER_HOLDER = "{{phone number}}"
        private const val EMAIL_HOLDER = "{{email}}"
        private val DEFAULT_TITLE =
                LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.verifyYourIdentityHeader")
        private val ACCOUNT_DELETION_TITLE =
                LocalizedStrings.getLocalizedString("accountdeletion.verifyidentity.title")
        private val BY_PHONE =
                LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.verifyOptions.byPhone")
        private val ACCOUNT_DELETION_BY_PHONE =
                LocalizedStrings.getLocalizedString("accountdeletion.verifyidentity.phone")
        private val BY_EMAIL =
                LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.verifyOptions.byEmail")
        private val ACCOUNT_DELETION_BY_EMAIL =
                LocalizedStrings.getLocalizedString("accountdeletion.verifyidentity.email")
        private val OTP_OTPION_MESSAGE = LocalizedStrings.getLocalizedString("lrp.generic.verification.otp")
        private val DEFAULT_CONTINUE_CTA = LocalizedStrings.getLocalizedString(
            "newSignIn.forgotPassword.verifyYourIdentiy.CTA")
        private val ACCOUNT_DELETION_CONTINUE_CTA = LocalizedStrings.getLocalizedString(
            "accountdeletion.verifyidentity.continue.CTA")
        private val RETRIEVE_ACCOUNT_MSG = LocalizedStrings.getLocalizedString(
            "newSignIn.forgotPassword.retrieveAccountMessage")
    }

    private var isAccountDeletionFlow: Boolean = false

    /**
     * Set by resolveOtpOptions from the flow's OTP options; both stay null until bindFlowViewModel
     * has run.
     */
    private var phoneOtpOption: OtpOption? = null
    private var emailOtpOption: OtpOption? = null

    var showFragmentTitle: MutableLiveData<Boolean> = MutableLiveData(true)
    var fragmentTitle: MutableLiveData<String?> = MutableLiveData("")
    var fragmentMessage: MutableLiveData<String?> = MutableLiveData("")
    var otpContactInfo: MutableLiveData<String?> = MutableLiveData("")

    var phoneTitle: MutableLiveData<String?> = MutableLiveData("")
    var phoneChecked = MediatorLiveData<Boolean>()
    var emailTitle: MutableLiveData<String?> = MutableLiveData("")
    var emailChecked = MediatorLiveData<Boolean>()

    var subTitle: MutableLiveData<String?> = MutableLiveData("")

    var continueCtaTitle: MutableLiveData<String?> = MutableLiveData("")
    var showCtaLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private var showRetrieveAccountMsg: MutableLiveData<Boolean> = MutableLiveData(true)
    private var retrieveAccountMsg = MutableLiveData("")

    /**
     * Receives the URL of a tapped link in the retrieve-account message, for the view to act on.
     */
    var onRetrieveAccountLinkClick = MutableLiveData("")

    private var isShowUnderLine = MutableLiveData(false)
    private var isOnlyOneItem = MutableLiveData(false)

    /**
     * Selected delivery channel, compared case-insensitively with the OtpType strings; an empty
     * string means no channel was chosen.
     */
    private var otpType: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Assigned only by bindFlowViewModel. Every use elsewhere is null-safe, so calls made before
     * binding neither navigate nor change flow data.
     */
    var flowViewModel: FlowViewModel? = null
        private set

    private var requestPinResetCallback: (() -> Unit)? = null

    var emailAddressUserInput: String? = null

    /**
     * Both mediators recompute from otpType on every change. Like any MediatorLiveData, they
     * follow the source only while they have an active observer.
     */
    init {
        phoneChecked.addSource(otpType) {
            updatePhoneCheckedState(it)
        }

        emailChecked.addSource(otpType) {
            updateEmailCheckedState(it)
        }
    }

    /**
     * The parameter is ignored and otpType.value is read instead. SMS and GSMS both count as
     * phone, so "gsms" checks the phone option and "email" checks neither.
     */
    private fun updatePhoneCheckedState(s: String?) {
        phoneChecked.value = otpType.value.equals(OtpType.OTP_TYPE_SMS.typeStr, ignoreCase = true) ||
                otpType.value.equals(OtpType.OTP_TYPE_GSMS.typeStr, ignoreCase = true)
    }

    private fun updateEmailCheckedState(s: String?) {
        emailChecked.value = otpType.value.equals(OtpType.OTP_TYPE_EMAIL.typeStr, ignoreCase = true)
    }

    private val onRetrieveAccountMsgClicked = object : BasicHyperlinkCallback {
        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            onRetrieveAccountLinkClick.value = url
        }
    }

    fun onContinueClicked(view: View) {
        dismissStatusMessage()
        handleContinueByFlow(view)
    }

    /**
     * Flows other than reset password and account deletion make Continue do nothing.
     */
    fun handleContinueByFlow(view: View) {
        when (FlowManager.getCurrentFlow()) {
            FlowManager.Flow.RESET_PASSWORD -> continueResetPassword()
            FlowManager.Flow.ACCOUNT_DELETION -> onAccountDeletionContinue(view)
            else -> Unit
        }
    }

    /**
     * The selected type and the stored flowData.otpType must match ignoring case, and otpDelivered
     * must be true. Kotlin's nullable equals treats two nulls as equal. When both hold, the timer
     * is not restarted and the user goes straight to OTP entry, or past it if the code was already
     * verified.
     */
    fun continueResetPassword() {
        // check OTP already requested
        if (otpType.value.equals(flowViewModel?.flowData?.otpType, ignoreCase = true) &&
                flowViewModel?.flowData?.otpDelivered == true) {
            flowViewModel?.flowData?.shouldUpdateTimer = false
            if (flowViewModel?.flowData?.otpVerified == true) { // OTP already verified
                flowViewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(
                    ForgetPasswordScreen.InputSection.OTPVerified
                )
            } else {
                flowViewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(
                    ForgetPasswordScreen.InputSection.VerifyOTP,
                    flowViewModel?.flowData
                )
            }
            // The analytics label is "EMAIL" only for the email channel; any other value,
            // including empty, is reported as "MOBILE".
            TealiumUtils.getInstanceDelegate().trackForgotPasswordClick(
                    "AUTH_METHOD_VERIFY_BUTTON",
                    if (otpType.value.equals(OtpType.OTP_TYPE_EMAIL.typeStr, ignoreCase = true)) {
                        "EMAIL"
                    } else {
                        "MOBILE"
                    }
            )

            return
        }

        // reset OTP state for the selected channel and go to the date of birth input
        flowViewModel?.flowData?.otpType = otpType.value
        flowViewModel?.flowData?.otpDelivered = false
        flowViewModel?.flowData?.otpVerified = false
        flowViewModel?.flowData?.shouldUpdateTimer = true
        // An empty or unknown type leaves nextDestination unchanged, but the click is still
        // tracked below.
        when (otpType.value?.lowercase()) {
            OtpType.OTP_TYPE_GSMS.typeStr.lowercase(), OtpType.OTP_TYPE_SMS.typeStr.lowercase() -> {
                flowViewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(
                    ForgetPasswordScreen.InputSection.InputDOB)
            }
            OtpType.OTP_TYPE_EMAIL.typeStr.lowercase() -> {
                flowViewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(
                    ForgetPasswordScreen.InputSection.InputDOB)
            }
            else -> {
            }
        }

        TealiumUtils.getInstanceDelegate().trackForgotPasswordClick(
                "AUTH_METHOD_VERIFY_BUTTON",
                if (otpType.value.equals(OtpType.OTP_TYPE_EMAIL.typeStr, ignoreCase = true)) {
                    "EMAIL"
                } else {
                    "MOBILE"
                }
        )
    }

    /**
     * Account deletion: goes to the OTP entry when an OTP was already delivered
     * for the selected channel, otherwise requests a member OTP.
     */
    fun onAccountDeletionContinue(view: View) {
        // check OTP already requested
        if (otpType.value.equals(flowViewModel?.flowData?.otpType, ignoreCase = true) &&
            flowViewModel?.flowData?.otpDelivered == true) {
            flowViewModel?.flowData?.shouldUpdateTimer = false
            flowViewModel?.nextDestination?.value = FlowManager.createSectionPage(
                AccountDeletionFlow.AccountDeletionSection.SECTION_ENTER_OTP,
                flowViewModel?.flowData
            )
            return
        }

        // request OTP
        flowViewModel?.flowData?.otpType = otpType.value
        flowViewModel?.flowData?.otpDelivered = false
        flowViewModel?.flowData?.otpVerified = false
        flowViewModel?.flowData?.shouldUpdateTimer = true
        // Only a null type skips the request; the network check wraps the call that shows the
        // loading state.
        otpType.value?.let { otpType ->
            LrpNetworkUtils.callServiceWithNetworkChecking(view.context, false, false,
                RequestIdProvider.cxTheme, null, null) {
                showLoadingAndRequestOtp(otpType)
            }
        }
    }

    fun bindFlowViewModel(viewModel: FlowViewModel) {
        // Rebinding with the same dataUpdateTimestamp is ignored, so the user's selection survives
        // repeated binds of unchanged data.
        if (dataUpdateTimestamp == viewModel.dataUpdateTimestamp ) {
            return
        }
        isAccountDeletionFlow = FlowManager.getCurrentFlow() == FlowManager.Flow.ACCOUNT_DELETION

        dataUpdateTimestamp = viewModel.dataUpdateTimestamp
        flowViewModel = viewModel

        // UI and CTA
        showFragmentTitle.value = viewModel.showFragmentTitle?.value ?: true
        fragmentTitle.value = if (isAccountDeletionFlow) ACCOUNT_DELETION_TITLE else DEFAULT_TITLE
        fragmentMessage.value = OTP_OTPION_MESSAGE
        continueCtaTitle.value = if (isAccountDeletionFlow) ACCOUNT_DELETION_CONTINUE_CTA
        else DEFAULT_CONTINUE_CTA

        showRetrieveAccountMsg.value = !isAccountDeletionFlow
        retrieveAccountMsg.value = RETRIEVE_ACCOUNT_MSG

        // Options must be resolved before the titles are built, since updateContactInfoTitles
        // reads them.
        resolveOtpOptions()
        updateContactInfoTitles()

        // select otp contact info to show
        if (flowViewModel?.flowData?.isPhoneVerified == true) {
            otpType.value = if (!phoneOtpOption?.mobilePhoneNumber.isNullOrEmpty()) {
                phoneOtpOption?.deliveryType
            } else ""
            // The masked phone is shown only when the number exists, and a missing country code
            // leaves out the "+code " prefix; otherwise the contact info is left empty.
            otpContactInfo.value = if (phoneOtpOption?.mobilePhoneNumber.isNullOrEmpty()) {
                ""
            } else {
                // For example, country code "1" and number "5550100" give "+1 5550100", which is
                // passed to maskPhone.
                val countryCode = phoneOtpOption?.mobilePhoneCountryCode?.let { "+$it " } ?: ""
                PersonalDataFormatter.maskPhone("$countryCode${phoneOtpOption?.mobilePhoneNumber}")
            }

        } else {
            otpType.value = if (!emailOtpOption?.emailAddress.isNullOrEmpty()) {
                emailOtpOption?.deliveryType
            } else ""
            otpContactInfo.value = PersonalDataFormatter.maskEmail(emailOtpOption?.emailAddress)
        }

        // keep the email for verification when the user entered none
        when (flowViewModel?.flowData?.retrievePasswordType) {
            ForgotPasswordMethod.EMAIL -> {
                if (emailAddressUserInput.isNullOrBlank()) {
                    emailAddressUserInput = flowViewModel?.flowData?.emailForVerify
                }
            }
            else -> Unit
        }
    }

    /**
     * The loading indicator switched on here is switched off only in the success or error handler
     * of requestMemberOtp.
     */
    private fun showLoadingAndRequestOtp(otpChannel: String) {
        showCtaLoading.value = true
        requestMemberOtp(otpChannel)
    }

    fun requestMemberOtp(
            otpChannel: String
    ) {
        // The membership number falls back to "" when the flow has none; the channel is passed
        // through unchanged.
        val request = GetMemberOTPRequest(
                otpChannel, "CXAPP", "MemberTerminationLRP", "CXMOB",
            flowViewModel?.flowData?.membershipNumber?: ""
        )

        OtpRequests.getMemberOtp(
            getApplication<Application>(),
            request,
            apiVersion = "v1",
            listener = object : NetworkCallback.ResultListener<GetMemberOTPResponse> {
                // Marks the code as delivered before navigating, so a later Continue with the same
                // channel goes directly to OTP entry.
                override fun onSuccess(response: Response<GetMemberOTPResponse>) {
                    flowViewModel?.flowData?.otpDelivered = true

                    flowViewModel?.nextDestination?.value = FlowManager.createSectionPage(
                        AccountDeletionFlow.AccountDeletionSection.SECTION_ENTER_OTP,
                        flowViewModel?.flowData
                    )

                    showCtaLoading.value = false
                }

                // Turns loading off, reports the client errors to analytics and shows the service
                // error as a status message on this view model.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    showCtaLoading.value = false
                    TealiumUtils.getInstanceDelegate().trackClientErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    MessageDisplay.showStatusMessage(
                        viewModel = this@OtpVerificationViewModel2,
                        message = ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                        messageType = ServiceErrorMessages.getStatusMessageType(
                            serviceFailedModel),
                    )
                }

                // A no-op; loading is managed in onSuccess and onError instead.
                override fun hideLoading() {}
            }
        )
    }

    /**
     * Resets the values entered later in the flow. The current email input is kept in
     * emailForVerify, where bindFlowViewModel can restore it.
     */
    fun clearFlowOtpState() {
        flowViewModel?.flowData?.lastFourDigits = null
        flowViewModel?.flowData?.dateOfBirth = null
        flowViewModel?.flowData?.emailForVerify = emailAddressUserInput
        flowViewModel?.flowData?.password = null
        flowViewModel?.flowData?.tcChecked = false
    }

    /**
     * Picks the phone (SMS or GSMS) and email options from the flow's OTP options
     * and selects the OTP type to show.
     */
    fun resolveOtpOptions() {
        // Only the first matching option of each kind is kept. Delivery types are matched ignoring
        // case.
        phoneOtpOption = flowViewModel?.flowData?.otpOptions?.firstOrNull {
            it.deliveryType.equals(OtpType.OTP_TYPE_SMS.typeStr, true) ||
                    it.deliveryType.equals(OtpType.OTP_TYPE_GSMS.typeStr, true)
        }

        emailOtpOption = flowViewModel?.flowData?.otpOptions?.firstOrNull {
            it.deliveryType.equals(OtpType.OTP_TYPE_EMAIL.typeStr, true)
        }

        // An OTP type already stored in the flow takes priority, then phone, then email. With SMS
        // and email options and no stored type, SMS is selected; with no options, otpType becomes
        // null.
        val selectedOtpType = when {
            flowViewModel?.flowData?.otpType != null -> {
                flowViewModel?.flowData?.otpType
            }
            phoneOtpOption != null -> {
                phoneOtpOption?.deliveryType
            }
            emailOtpOption != null -> {
                emailOtpOption?.deliveryType
            }
            else -> null
        }
        otpType.value = selectedOtpType
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    fun setRequestPinResetCallback(requestPinResetCallback: (() -> Unit)?) {
        this.requestPinResetCallback = requestPinResetCallback
    }

    /**
     * Fills the email and phone titles and the subtitle; the contact is masked
     * outside the reset password flow.
     */
    fun updateContactInfoTitles() {
        // subTitle is written by the email block and then again by the phone block. When both
        // contacts exist, the subtitle ends up showing the phone.
        if (!emailOtpOption?.emailAddress.isNullOrEmpty()) {
            subTitle.value = if (FlowManager.getCurrentFlow() != FlowManager.Flow.RESET_PASSWORD) {
                // Show masked email address
                PersonalDataFormatter.maskEmail(emailOtpOption?.emailAddress)
            } else {
                // Show full email address
                emailOtpOption?.emailAddress
            }

            emailTitle.value = if (isAccountDeletionFlow) {
                ACCOUNT_DELETION_BY_EMAIL.replace(EMAIL_HOLDER,
                    "(${subTitle.value?.lowercase()})", true)
            } else {
                "$BY_EMAIL (${subTitle.value?.lowercase()})"
            }
        }

        // The phone number is built the same way as in bindFlowViewModel, so the title and the
        // contact line use one format.
        if (!phoneOtpOption?.mobilePhoneNumber.isNullOrEmpty()) {
            val countryCode = phoneOtpOption?.mobilePhoneCountryCode?.let { "+$it " } ?: ""
            val phoneNumberRaw = "$countryCode${phoneOtpOption?.mobilePhoneNumber}"

            subTitle.value = if (FlowManager.getCurrentFlow() != FlowManager.Flow.RESET_PASSWORD) {
                // Show masked phone number
                PersonalDataFormatter.maskPhone(phoneNumberRaw)
            } else {
                // Show full phone number
                phoneNumberRaw
            }

            // Unlike the email title, the phone text is not lowercased before it is put into the
            // title.
            phoneTitle.value = if (isAccountDeletionFlow) {
                ACCOUNT_DELETION_BY_PHONE.replace(
                    PHONE_NUMBER_HOLDER,
                    "(${subTitle.value})", true)
            } else {
                "$BY_PHONE (${subTitle.value})"
            }
        }
    }
}
