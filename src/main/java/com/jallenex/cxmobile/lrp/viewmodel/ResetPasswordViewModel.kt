/*
 * Drives the password reset screens from journey nodes. onNode records the stage and maps the
 * screen id to a navigation path, a pop-back target or a risk dialog list, all posted for the UI.
 * onFailure maps error codes to a pop-back or a switch flag and tracks them. Screens move the
 * journey on through submitOption and switchLoginType. The deferred passed to switchLoginType is
 * completed later by navigateToPage, once a sign-in or entry page arrives from somewhere other
 * than the date of birth page.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.flow.ErrorCode2
import app.auth.flow.LoginIdentifierType
import app.auth.flow.ScreenId
import app.auth.flow.ScreenState
import app.event.ConsumableEvent
import app.flow3.FlowData
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.ResetPasswordJourney
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.implementation.WebAuthNKeySelectorImpl
import com.jallenex.cxmobile.lrp.utils.BenefitStatusType
import com.orhanobut.logger.Logger
import journey.JourneyFailure
import journey.JourneyNode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ResetPasswordViewModel(application: Application) : StageViewModel2(application) {

    /**
     * currentPageTypeInStack is the current position in the stack of screen path
     */
    private var _currentPageTypeInStack: ScreenState? = null
    /**
     * Set by setCurrentPageTypeInStack and by each navigateToPage call, so whichever ran last
     * wins.
     */
    val currentPageTypeInStack: ScreenState?
        get() = _currentPageTypeInStack

    private var _flowData: FlowData? = null
    val flowData: FlowData?
        get() = _flowData

    fun setCurrentPageTypeInStack(pageType: ScreenState?) {
        _currentPageTypeInStack = pageType
    }

    fun setFlowData(flowData: FlowData?) {
        this._flowData = flowData
    }

    /**
     * Recomputed from currentStage on each read.
     */
    val currentPageType: ScreenState
        get() = ResetPasswordJourney.toStage(currentStage)

    /**
     * Held after switchLoginType until navigateToPage completes it; it is never cleared here, and
     * completing a deferred that is already complete has no effect.
     */
    private var switchDeferred: CompletableDeferred<Outcome<Unit, Unit>>? = null

    fun switchLoginType(loginType: LoginIdentifierType, deferred: CompletableDeferred<Outcome<Unit, Unit>>) {
        // Stored before the journey call so it is already in place however soon the resulting page
        // arrives.
        switchDeferred = deferred
        cxResetPwdJourney.changeLoginType(loginType)
    }

    /**
     * Both are set with postValue, so they can be set from any thread; if two paths are posted
     * before the main thread runs, observers see only the last one.
     */
    val navigatePathState = MutableLiveData("")
    val navigatePopupState = MutableLiveData("")

    //to page home
    val toHomePageCallState = MutableLiveData(false)

    /**
     * Starts with an event that carries null and is exposed read-only as a StateFlow.
     */
    private val _openContactUsUrl = MutableStateFlow(ConsumableEvent<String?>(null))
    val openContactUsUrl: StateFlow<ConsumableEvent<String?>>
        get() = _openContactUsUrl

    fun requestHomePage() {
        toHomePageCallState.value = true
    }

    val showRiskDialog = MutableLiveData<List<String>?>(null)

    /**
     * Recomputed on each read from the last failure's code, which onNode resets to empty.
     */
    val isErrorCodeRecoverable: Boolean
        get() = cxResetPwdJourney.isCannotProceedCode(errorMsgCode)

    /**
     * Set to true by handleErrorCode for an incorrect sign-in ID.
     */
    val switchToMlcResetPwd = MutableLiveData(false)

    fun navigatePopupTo(path: String) {
        Logger.d("popupTo: $path")
        navigatePopupState.postValue(path)
    }
    /**
     * variables related to OTP
     */
    var otpChannel = ""
        /**
         * Channel read from the last OTP node, or empty if that node gave none; only onNode writes
         * it.
         */
        private set

    private var errorMsgCode: String = ""

    override fun onNode(node: JourneyNode) {
        super.onNode(node)
        // A new node drops the previous failure code.
        errorMsgCode = ""
        // The error message screen is not shown as a page: the journey is moved on at once, and
        // the check below skips navigation for it.
        if (node.screenId == ScreenId.ErrorMessage) {
            cxResetPwdJourney.next()
        }

        setCurrentStage(node.screenId)

        val currentPage = ResetPasswordJourney.toStage(currentStage)
        val previousPage = ResetPasswordJourney.toStage(previousStage)

        // Navigates only when the screen id differs from the one recorded at the end of the
        // previous call, so a repeated node for the same screen does not push it again.
        if (lastStage != node.screenId && node.screenId != ScreenId.ErrorMessage) {
            navigateToPage(currentPage, previousPage, node.ui)
        }

        val otpScreenIds = listOf(ScreenId.GetOtp, ScreenId.GetEmailOtp, ScreenId.GetEmailOtp)
        if (otpScreenIds.contains(node.screenId)) {
            // A missing output gives an empty channel; a non-null output that is not a String
            // throws a ClassCastException here.
            otpChannel = node.outputs["uiOtpChannel"] as String? ?: ""
        }
        // Recorded last so that the comparison above used the previous node's screen.
        setLastStage(node.screenId)
    }

    override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
        super.onFailure(fail, node)
        // Reacts to the code before storing it, so afterwards errorMsgCode holds that code for
        // isErrorCodeRecoverable.
        handleErrorCode(fail.error.code)
        errorMsgCode = fail.error.code ?: ""

        // Only codes that TealiumUtils reports as handled are tracked; the flow name is null when
        // the journey has no latest page stage.
        if (TealiumUtils.isCiamErrorHandled(fail.error.code.orEmpty())) {
            TealiumUtils.getInstance().trackNamedConversion(
                "RESET_PASSWORD::FAILURE",
                cxResetPwdJourney.getLatestPageStage()?.let {
                    BenefitStatusType.buildFlowName(
                        "SIGN_IN/RETRIEVE_PASSWORD",
                        it
                    )
                },
                false
            )
        }
    }

    /**
     * Codes that are not cannot-proceed codes do nothing here; of the rest, an incorrect sign-in
     * ID raises switchToMlcResetPwd and every other code pops back to input_identifier.
     */
    fun handleErrorCode(errorCode: String?) {
        if (cxResetPwdJourney.isCannotProceedCode(errorCode)) {
            if (errorCode == ErrorCode2.INCORRECT_SIGN_IN_ID.backendValue) {
                //set a flag indicating that we need to switch page
                switchToMlcResetPwd.value = true
            } else {
                navigatePopupTo("input_identifier")
            }
        }
    }

    fun navigateTo(path: String) {
        Logger.d("navigateTo: $path")
        navigatePathState.postValue(path)
    }

    /**
     * Maps a journey page to a path; pages not listed are ignored.
     */
    fun navigateToPage(pageType: ScreenState?, previousPageType: ScreenState?, value: Any?){
        _currentPageTypeInStack = pageType
        when(pageType){
            // For the sign-in and entry pages, arriving from the date of birth page pops back to
            // identifier input; otherwise any deferred left by switchLoginType is completed.
            ScreenState.SignInWithEmail -> {
                if (previousPageType == ScreenState.InputDob) {
                    this.navigatePopupTo("input_identifier")
                } else {
                    switchDeferred?.complete(ActivityViewModelWrapper(Unit))
                }
            }
            ScreenState.SignInWithMemberId -> {
                if (previousPageType == ScreenState.InputDob) {
                    this.navigatePopupTo("input_identifier")
                } else {
                    switchDeferred?.complete(ActivityViewModelWrapper(Unit))
                }
            }
            ScreenState.Entry -> {
                if (previousPageType == ScreenState.InputDob) {
                    this.navigatePopupTo("input_identifier")
                } else {
                    switchDeferred?.complete(ActivityViewModelWrapper(Unit))
                }
            }
            ScreenState.InputDob -> {
                // Coming back from an OTP page pops to the existing date of birth screen; any
                // other origin pushes a new one.
                if (previousPageType == ScreenState.Get_OTP || previousPageType == ScreenState.InputEmailOtp) {
                    this.navigatePopupTo("input_dob")
                } else {
                    this.navigateTo("input_dob")
                }
            }
            ScreenState.Get_OTP -> this.navigateTo("input_sms_otp")
            ScreenState.InputEmailOtp -> this.navigateTo("input_email_otp")
            ScreenState.InputNewPassword -> this.navigateTo("input_new_password")
            ScreenState.ResetPasswordResult -> this.navigateTo("reset_password_result")
            ScreenState.ChoiceRegistrationPasskey-> this.navigateTo("reset_password_result_create_passkey")
            ScreenState.CreatePasskeySuccess-> this.navigateTo("reset_password_result_create_passkey_success")
            // The node's ui value is posted as the risk dialog list; a value that is not a List
            // posts null.
            ScreenState.TMP_TEST_DIRECT_PASS -> showRiskDialog.postValue((value as? List<String>))
            else -> {}
        }
    }

    /**
     * Passes the chosen option to the journey's next step.
     */
    fun submitOption(option: String) {
        cxResetPwdJourney.next(option)
    }

    companion object {
        const val MLC_RESET_PWD = "mlc_reset_pwd"
    }

    /**
     * Declared last, so it is built after every other property; it receives this view model, the
     * viewModelScope and a key selector with an empty block.
     */
    val cxResetPwdJourney = ResetPasswordJourney(
        application,
        viewModelScope,
        this,
        WebAuthNKeySelectorImpl { }
    )
}
