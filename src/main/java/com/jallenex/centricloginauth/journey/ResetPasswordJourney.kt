/*
 * Runs the password reset journey. Each submit method advances the current node through next,
 * either with a choice label or with an input map keyed by attribute names. The order of screens
 * comes from the nodes the journey returns, which toStage maps onto UI ScreenState values. The
 * identifier submitters remember the last identifier typed and clear the others, so only one kind
 * is held at a time. A message with the password-updated code ends the journey with that message
 * as its result. isCannotProceedCode widens the set of error codes that stop the flow.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import config.BraleDexOptionsProvider
import app.errors.CallbackNotFoundException
import app.auth.flow.ErrorCode2
import app.auth.flow.LoginIdentifierType
import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import app.auth.flow.ScreenState
import kotlinx.coroutines.CoroutineScope
import journey.JourneyResult
import org.braledex.android.auth.Node
import org.braledex.android.auth.webauthn.WebAuthnKeySelector

/**
 * Reset password journey.
 */
class ResetPasswordJourney(
    application: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback?,
    cxWebAuthNKeySelector: WebAuthnKeySelector
) :
    CxJourneyHandler(
        BraleDexOptionsProvider.getJourneyName("resetPasswordJourney", "Cathay_App_ResetPwd_v1-6"),
        application,
        scope,
        journeyCallback,
        cxWebAuthNKeySelector,
    ) {

    /**
     * Keys under which each identifier and the date of birth are sent in next's input map.
     */
    companion object {
        const val NAME_ID_EMAIL = "mail"
        const val NAME_ID_MEMBERSHIP = "frIndexedString1"
        const val NAME_ID_MOBILE = "telephoneNumber"
        const val NAME_ID_DOB = "custom_getDOB"

        /**
         * Maps a backend screen id to the UI state to show. Null or any unlisted id falls back to
         * Entry, the same state used for SignInMobile. For example, PasskeyCreateSuccess gives
         * CreatePasskeySuccess, while an unknown id gives Entry.
         */
        fun toStage(stageType: ScreenId?): ScreenState {
            return when (stageType) {
                ScreenId.SignInMobile -> ScreenState.Entry
                ScreenId.SignInMembershipNumber -> ScreenState.SignInWithMemberId
                ScreenId.SignInEmail -> ScreenState.SignInWithEmail
                ScreenId.InputDob -> ScreenState.InputDob
                ScreenId.GetOtp -> ScreenState.Get_OTP
                ScreenId.GetEmailOtp -> ScreenState.InputEmailOtp
                ScreenId.InputNewPassword -> ScreenState.InputNewPassword
                ScreenId.ResetPasswordResult -> ScreenState.ResetPasswordResult
                ScreenId.ChooseRiskLevel -> ScreenState.TMP_TEST_DIRECT_PASS
                ScreenId.ErrorMessage -> ScreenState.Message
                ScreenId.ChoiceRegisterPasskey -> ScreenState.ChoiceRegistrationPasskey
                ScreenId.PasskeyCreateSuccess -> ScreenState.CreatePasskeySuccess
                else -> ScreenState.Entry
            }
        }
    }

    /**
     * The identifier form the user last switched to. It defaults to Mobile and changes only
     * through changeLoginType.
     */
    var loginType: LoginIdentifierType = LoginIdentifierType.Mobile
        private set
    /**
     * Last submitted identifier values, readable outside but set only by the submit methods. After
     * any identifier submit, exactly one of email, membership or the region/phone pair is
     * non-null.
     */
    var inputEmail: String? = null
        private set
    var inputMemberShip: String? = null
        private set
    var inputPhoneNumber: String? = null
        private set
    var inputRegionCode: String? = null
        private set

    /**
     * Sends the given label as a choice. If the current node has no such choice, a
     * CallbackNotFoundException goes to onException instead of nothing happening.
     */
    fun goBack(backValue: String) {
        next(
            choice = backValue,
            onChoiceNotFound = {
                this.onException(
                    CallbackNotFoundException(
                        "ChoiceCallback",
                        "backValue:$backValue not found, node may be null"
                    )
                )
            }
        )
    }

    fun submitFirstOption() {
        // Takes the first value from getChoiceCallbackValues, so it works whatever that option is
        // called. A missing choice is reported to onException.
        next(
            choice = getChoiceCallbackValues().getOrNull(0) ?: "",
            onChoiceNotFound = {
                this.onException(
                    CallbackNotFoundException(
                        "ChoiceCallback",
                        "passkeyRegistrationChoice"
                    )
                )
            }
        )
    }

    fun submitOtp(otpOperation: OtpAction, verificationCode: String = "", nextAfterInput: Boolean = true) {
        // A non-empty code is sent together with the action's choice value. Otherwise only the
        // choice is sent, e.g. submitOtp(action) with the default code sends just
        // action.backendValue.
        if (verificationCode.isNotEmpty()) {
            next(
                choice = otpOperation.backendValue,
                inputData = mutableMapOf("input_data_key_otp" to verificationCode)
            )
        } else {
            next(choice = otpOperation.backendValue)
        }
    }

    fun submitDob(dob: String) {
        next(inputData = mutableMapOf(NAME_ID_DOB to dob))
    }

    fun submitPassword(password: String) {
        next(inputData = mutableMapOf("input_data_key_password" to password))
    }

    fun submitEmail(email: String) {
        inputEmail = email
        inputMemberShip = null
        inputRegionCode = null
        inputPhoneNumber = null
        next(inputData = mutableMapOf(NAME_ID_EMAIL to email))
    }

    fun submitMemberShipNumber(memberShip: String) {
        inputEmail = null
        inputMemberShip = memberShip
        inputRegionCode = null
        inputPhoneNumber = null
        next(inputData = mutableMapOf(NAME_ID_MEMBERSHIP to memberShip))
    }

    fun submitPhoneNumber(regionCode: String, phoneNumber: String) {
        inputEmail = null
        inputMemberShip = null
        inputRegionCode = regionCode
        inputPhoneNumber = phoneNumber
        // Region code and number are joined with no separator, e.g. "852" and "91234567" give
        // "85291234567".
        next(inputData = mutableMapOf(NAME_ID_MOBILE to (regionCode + phoneNumber)))
    }

    fun changeLoginType(loginType: LoginIdentifierType) {
        // loginType is stored before the choice is sent. It therefore holds the requested type
        // even when no matching choice exists and the exception path runs.
        this.loginType = loginType
        val text = when (loginType) {
            LoginIdentifierType.MemberId -> "GoToMemberNumSignIn"
            LoginIdentifierType.Mobile -> "GoToMobileSignIn"
            LoginIdentifierType.Email -> "GoToEmailSignIn"
            else -> ""
        }
        next(text, onChoiceNotFound = {
            this.onException(
                CallbackNotFoundException(
                    "ChoiceCallback",
                    "loginType:$loginType, node is null"
                )
            )
        })
    }

    override fun handleErrorNodes(node: Node): Boolean {
        // Scans the current Cx node's messages, not the passed node. The first password-updated
        // message ends the journey carrying that message; otherwise the base handling decides.
        val state = getCurrentCxNode()
        state?.messages?.firstOrNull {
            it.code == ErrorCode2.PasswordUpdatedSuccess.backendValue
        }?.let {
            end(JourneyResult(it))
            return true
        }
        return super.handleErrorNodes(node)
    }

    override fun isCannotProceedCode(code: String?): Boolean {
        // True only when the code equals one of the five listed codes. A null code is not in the
        // list, so it yields false.
        return listOf(
            ErrorCode2.PingOneProtectCannotProceed.backendValue,
            ErrorCode2.OTP_QUOTA_EXCEEDED_24_HOURS.backendValue,
            ErrorCode2.INCORRECT_SIGN_IN_ID.backendValue,
            ErrorCode2.CLS_OTP_Eligibility_Check_API_Error.backendValue,
            ErrorCode2.ACCOUNT_PERMANENTLY_LOCKED.backendValue
        ).contains(code)
    }
}
