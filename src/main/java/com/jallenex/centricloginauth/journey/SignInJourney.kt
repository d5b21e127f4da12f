/*
 * Drives the main sign-in journey. It turns a login identifier type and navigation action into the
 * server's choice strings, and sends identifiers, passwords, OTP actions, MFA choices and
 * passkey-registration choices through next. loginSessionType records how the user authenticated:
 * OneFA after a password, MFA after OTP verification, Passkey after passkey authentication. After
 * a successful device-auth check, that type is saved in LoginSessionPrefs together with the
 * token's subject. start clears the per-run state and the passkey-enabled preference before
 * delegating. The last OTP action is added to the query parameters built from node metadata, and
 * the first passkey-cancelled message of a run may be filtered out of the node messages.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import app.auth.flow.ErrorCode2 as ErrorCode
import app.auth.flow.LoginIdentifierType
import app.auth.flow.LoginSessionType
import app.auth.flow.MessageSeverity
import app.auth.flow.MfaChoiceAction
import app.auth.flow.NavigationAction
import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import app.auth.flow.ScreenState
import com.auth0.android.jwt.JWT
import com.jallenex.centricloginauth.extension.getSubClaim
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Outcome
import app.errors.CallbackNotFoundException
import config.BraleDexOptionsProvider
import journey.TaggingMessage
import kotlinx.coroutines.CoroutineScope
import localization.LocalizedStrings
import org.braledex.android.auth.AccessToken
import org.braledex.android.auth.Node
import org.braledex.android.auth.a_2
import org.braledex.android.auth.Logger
import org.braledex.android.auth.webauthn.WebAuthnKeySelector
import app.login.SessionStore

class SignInJourney(
    private val application: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback?,
    cxWebAuthNKeySelector: WebAuthnKeySelector
) : CxJourneyHandler(
    BraleDexOptionsProvider.getJourneyName("mainAuthenticationJourney", "Acme_App_SignInPasskeyRegSSO_v1-6"),
    application,
    scope,
    journeyCallback,
    cxWebAuthNKeySelector
) {

    /**
     * Only proceedDevicePasskeyDetection sets this, and nothing in this class resets it, not even
     * start.
     */
    var hasForcePasskeyRegistrationFlow: Boolean = false
        private set

    /**
     * Null means no authentication method has been recorded yet; checkDeviceAuthAvailability saves
     * a session only when this is non-null.
     */
    private var loginSessionType: LoginSessionType? = null

    /**
     * Set only by selectLoginType. Reading it before that would throw, which is why
     * getCurrentLoginType checks isInitialized first.
     */
    private lateinit var loginType: LoginIdentifierType

    init {
        setShouldRefreshTokenOnSuccess(true)
        setFlagProceedPasskeyAuthWithoutSilentCheckCx(false)
        setFlagProceedPasskeyAuthWithoutSilentCheckOpeniam(false)
    }

    /**
     * Starts at Init and is updated by each submitOtp. start does not reset it, so it carries over
     * into a new run.
     */
    private var lastOtpOperation: OtpAction = OtpAction.Init

    /**
     * True until the first matching cancelled-passkey message is removed. It is reset to true in
     * start.
     */
    private var isFirstIn: Boolean = true

    override suspend fun checkDeviceAuthAvailability(): Outcome<a_2, Exception> {
        val result = super.checkDeviceAuthAvailability()
        if (result is Ok && loginSessionType != null) {
            // Decodes the outcome's inner value as a JWT and reads the subject claim named by
            // AccessToken.getSubClaim(). A missing subject becomes an empty string. Parsing throws
            // if the value is not a decodable token.
            val subject = JWT(result.value.value)
                .getClaim(AccessToken.getSubClaim())
                .asString() ?: ""
            LoginSessionPrefs.getInstance().saveLoginSession(application, subject, loginSessionType)
        }
        return result
    }

    override fun buildQueryParamsFromMetadata(node: Node): MutableMap<String, String> {
        // toMutableMap makes a new map, so adding the OTP key does not change the map returned by
        // super.
        val outputData = super.buildQueryParamsFromMetadata(node).toMutableMap()
        // Before any OTP call this is Init's backendValue; after submitOtp(Verify) it is Verify's.
        outputData[KEY_OUTPUT_DATA_NODE_OTP_OPERATION] = lastOtpOperation.backendValue
        return outputData
    }

    override fun extractMessages(node: Node, useFallbackReturnValue: Boolean): MutableList<TaggingMessage> {
        val messages = super.extractMessages(node, useFallbackReturnValue)
        // The first cancelled passkey authentication is hidden unless it was started manually
        val shouldRemove = { message: TaggingMessage ->
            if (isFirstIn && !isPasskeyAuthWithoutSilentCheckEnabled() &&
                message.code == ErrorCode.PasskeyAuthCancelled.backendValue
            ) {
                // The flag flips inside the predicate, so at most one message per run is removed
                // and later cancellations stay visible. Removal also requires passkey
                // authentication without the silent check to be disabled.
                isFirstIn = false
                true
            } else {
                false
            }
        }
        // The predicate runs on each message in list order, so the first matching message is the
        // one removed.
        messages.removeIf(shouldRemove)
        return messages
    }

    override fun start(queryParams: Map<String, String>) {
        isFirstIn = true
        loginSessionType = null
        // Starts each run as disabled; onPasskeyAuthCompleted sets it again when a passkey is
        // used.
        LoginSessionPrefs.getInstance().setCxPasskeyAuthEnabled(application, false)
        super.start(queryParams)
    }

    fun selectMfaOption(mfaOption: MfaChoiceAction) {
        // Sends the option's backendValue as the choice. If the node lacks that choice, the
        // problem is reported through onException.
        next(
            choice = mfaOption.backendValue,
            onChoiceNotFound = {
                onException(CallbackNotFoundException("ChoiceCallback", "choiceMfaProceed"))
            }
        )
    }

    /**
     * Examples: (Mobile, GOBACK) gives "GoBackMobileSignIn". Passkey with any action other than
     * PROCEED or SIGN_IN_WITH gives "GoToPasskeyAuth". For the other three types, PASSWORDAUTH
     * always gives "ProceedPasswordAuth", and any unmapped action gives "".
     */
    fun getChoice(loginType: LoginIdentifierType, choiceActionType: NavigationAction): String {
        return when (loginType) {
            LoginIdentifierType.Passkey -> when (choiceActionType) {
                NavigationAction.PROCEED -> "ProceedPasskey"
                NavigationAction.SIGN_IN_WITH -> "SignInWithPasskey"
                else -> "GoToPasskeyAuth"
            }

            LoginIdentifierType.MemberId -> when (choiceActionType) {
                NavigationAction.PROCEED -> "ProceedMemberNumSignIn"
                NavigationAction.GOBACK -> "GoBackMemberNumSignIn"
                NavigationAction.GOTO -> "GoToMemberNumSignIn"
                NavigationAction.PASSWORDAUTH -> "ProceedPasswordAuth"
                else -> ""
            }

            LoginIdentifierType.Mobile -> when (choiceActionType) {
                NavigationAction.PROCEED -> "ProceedMobileSignIn"
                NavigationAction.GOBACK -> "GoBackMobileSignIn"
                NavigationAction.GOTO -> "GoToMobileSignIn"
                NavigationAction.PASSWORDAUTH -> "ProceedPasswordAuth"
                else -> ""
            }

            LoginIdentifierType.Email -> when (choiceActionType) {
                NavigationAction.PROCEED -> "ProceedEmailSignIn"
                NavigationAction.GOBACK -> "GoBackEmailSignIn"
                NavigationAction.GOTO -> "GoToEmailSignIn"
                NavigationAction.PASSWORDAUTH -> "ProceedPasswordAuth"
                else -> ""
            }
        }
    }

    /**
     * Null until selectLoginType has been called at least once.
     */
    fun getCurrentLoginType(): LoginIdentifierType? =
        if (::loginType.isInitialized) loginType else null

    fun submitOtp(otpOperation: OtpAction, verificationCode: String = "") {
        if (otpOperation == OtpAction.Verify) {
            // Only Verify records MFA and sends the code under "input_data_key_otp". Other actions
            // send just the choice, and verificationCode is not used for them.
            loginSessionType = LoginSessionType.MFA
            next(
                choice = otpOperation.backendValue,
                inputData = mutableMapOf("input_data_key_otp" to verificationCode),
                onChoiceNotFound = {
                    onException(CallbackNotFoundException("ChoiceCallback", "otpProceed"))
                }
            )
        } else {
            next(
                choice = otpOperation.backendValue,
                onChoiceNotFound = {
                    onException(CallbackNotFoundException("ChoiceCallback", "otpProceed"))
                }
            )
        }
        // Recorded after next is issued, whatever its outcome, so the query parameters for later
        // nodes carry this action.
        lastOtpOperation = otpOperation
    }

    /**
     * Picks the first choice to create a passkey, the second one to skip it
     */
    fun choosePasskeyRegistration(toCreatePasskey: Boolean) {
        // Index 0 means create and index 1 means skip. The size check guarantees both exist, so
        // the getOrNull fallbacks never apply.
        val choices = getChoiceCallbackValues()
        if (choices.size >= 2) {
            if (toCreatePasskey) {
                next(
                    choice = choices.getOrNull(0) ?: "",
                    onChoiceNotFound = {
                        onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
                    }
                )
                return
            }
            next(
                choice = choices.getOrNull(1) ?: "",
                onChoiceNotFound = {
                    onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
                }
            )
            return
        }
        // With fewer than two choices, next is never called and the missing callback is reported
        // instead.
        onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
    }

    fun proceedDevicePasskeyDetection() {
        // Set before next runs, so it stays true even if the confirmation callback turns out to be
        // missing.
        hasForcePasskeyRegistrationFlow = true
        // Answers "No" when the device already has a passkey for registration, and "Yes"
        // otherwise.
        next(
            confirmationChoice = if (hasDevicePasskeyForRegistration()) "No" else "Yes",
            onChoiceNotFound = {
                onException(
                    CallbackNotFoundException("ConfirmationCallback", "proceedDevicePasskeyDetectionResult")
                )
            }
        )
    }

    fun submitEmail(email: String) {
        // The email is sent under an empty-string key with the "ProceedEmailSignIn" choice.
        // submitMemberId and submitMobile follow the same pattern with their own choice strings.
        next(
            choice = getChoice(LoginIdentifierType.Email, NavigationAction.PROCEED),
            inputData = mutableMapOf("" to email)
        )
    }

    fun submitMemberId(memberId: String) {
        next(
            choice = getChoice(LoginIdentifierType.MemberId, NavigationAction.PROCEED),
            inputData = mutableMapOf("" to memberId)
        )
    }

    fun submitMobile(mobile: String) {
        next(
            choice = getChoice(LoginIdentifierType.Mobile, NavigationAction.PROCEED),
            inputData = mutableMapOf("" to mobile)
        )
    }

    fun submitPassword(password: String, choiceOptions: String?) {
        next(
            choice = choiceOptions ?: "",
            inputData = mutableMapOf("input_data_key_password" to password)
        )
        // Set after next is issued. A null choiceOptions is sent as an empty choice.
        loginSessionType = LoginSessionType.OneFA
    }

    fun selectLoginType(loginType: LoginIdentifierType, choiceActionType: NavigationAction) {
        // Stored before next, so getCurrentLoginType reflects this selection even if the choice is
        // missing.
        this.loginType = loginType
        next(
            choice = getChoice(loginType, choiceActionType),
            onChoiceNotFound = {
                when (loginType) {
                    LoginIdentifierType.Passkey -> {
                        // For passkeys, a missing choice is not an error. The current node's
                        // messages are replaced by one localized warning. If there is no current
                        // node, the copy is null and that null is what gets passed to updateState.
                        updateState(
                            cxNode = getCurrentCxNode()?.copy(
                                messages = mutableListOf(
                                    TaggingMessage(
                                        MessageSeverity.WARN,
                                        LocalizedStrings.getString("ccsi.common.passkeyNotFound.message")
                                    )
                                )
                            )
                        )
                    }

                    else -> {
                        // For non-passkey types, GOBACK falls back to the node's generic "Back"
                        // choice. Only if that is also missing is an exception reported.
                        if (choiceActionType == NavigationAction.GOBACK) {
                            next(
                                choice = "Back",
                                onChoiceNotFound = {
                                    onException(
                                        CallbackNotFoundException(
                                            "ChoiceCallback",
                                            "loginType:$loginType, choiceActionType:$choiceActionType"
                                        )
                                    )
                                }
                            )
                        } else {
                            onException(
                                CallbackNotFoundException(
                                    "ChoiceCallback",
                                    "loginType:$loginType, choiceActionType:$choiceActionType"
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    override fun isCannotProceedCode(code: String?): Boolean {
        // Only the password-reset code counts here; null or any other code gives false.
        return code in listOf(ErrorCode.NEED_RESET_PASSWORD_FLOW.backendValue)
    }

    override fun onPasskeyAuthCompleted(node: Node, rpId: String) {
        loginSessionType = LoginSessionType.Passkey
        Logger.debug("onPasskeyAuthenticated", "use passkey at rpId:$rpId")
        // The preference is true only when the passkey's rpId equals this journey's relying party
        // id; any other rpId sets it to false.
        if (rpId == getRelyingPartyId()) {
            LoginSessionPrefs.getInstance().setCxPasskeyAuthEnabled(application, true)
        } else {
            LoginSessionPrefs.getInstance().setCxPasskeyAuthEnabled(application, false)
        }
        // The login method is stored as "MFA" for every passkey authentication, whatever the rpId.
        SessionStore.setLoginMethod(application, "MFA")
    }

    /* ------------------------------------------------------------------------------------ */
    /* ------------------------- Overrides to add SignInJourney specific code (end)------------------------- */
    /* ------------------------------------------------------------------------------------ */


    companion object {

        /**
         * Key under which buildQueryParamsFromMetadata adds lastOtpOperation's backendValue.
         */
        const val KEY_OUTPUT_DATA_NODE_OTP_OPERATION = "KEY_OUTPUT_DATA_NODE_OTP_OPERATION"

        /**
         * Several screens share a state: both OTP screens map to Get_OTP, and
         * SignInPasswordNoPasskey and SignInJitPassword both map to SignInWithPwd. SignInMobile, a
         * null id and any unlisted id all map to Entry.
         */
        fun screenStateFor(stageType: ScreenId?): ScreenState {
            return when (stageType) {
                ScreenId.SignInPasswordWithPasskey -> ScreenState.SignInWithPwdPasskey
                ScreenId.SignInPasswordNoPasskey -> ScreenState.SignInWithPwd
                ScreenId.SignInJitPassword -> ScreenState.SignInWithPwd
                ScreenId.SignInMembershipNumber -> ScreenState.SignInWithMemberId
                ScreenId.SignInMobile -> ScreenState.Entry
                ScreenId.SignInEmail -> ScreenState.SignInWithEmail

                ScreenId.Temp2FASelection -> ScreenState.TMP_TEST_DIRECT_PASS
                ScreenId.GetUserRisk -> ScreenState.TMP_TEST_DIRECT_PASS

                ScreenId.Notification -> ScreenState.Notification
                ScreenId.GetPasskeyAuth -> ScreenState.SignInWithPasskey
                ScreenId.ChoiceRegisterPasskey -> ScreenState.ChoiceRegistrationPasskey
                ScreenId.ChoiceMFA -> ScreenState.ChoiceMFA
                ScreenId.GetOtp -> ScreenState.Get_OTP
                ScreenId.GetEmailOtp -> ScreenState.Get_OTP
                ScreenId.ErrorMessage -> ScreenState.Message

                ScreenId.PasskeyRegistration -> ScreenState.PasskeyRegistration
                ScreenId.ConsentConfirmation -> ScreenState.ConsentConfirmation
                ScreenId.PasskeyCreateSuccess -> ScreenState.CreatePasskeySuccess

                else -> ScreenState.Entry
            }
        }

    }
}
