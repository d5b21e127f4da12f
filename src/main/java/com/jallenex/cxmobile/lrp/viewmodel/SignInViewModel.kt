/*
 * Connects a sign-in journey to the sign-in screens. The journey is given this view model as its
 * callback, so it calls onNode, onResult and onFailure here. onNode records the stage, handles any
 * node messages and, when the screen id changes, launches dispatchPageChange on the main thread.
 * That method either posts a section page to flowActionModel.nextDestination or sets one of the
 * back-pressed triggers that the page on screen observes. The init block collects journey state
 * and sends login success and failure conversions to TealiumUtils. hasGoneToCreatePasskeyPage is
 * set in onNode and read in onFailure to tag passkey-creation failures.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.flow.LoginIdentifierType
import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import app.auth.flow.ScreenState
import app.auth.flow.findOtpActionByBackendValue
import app.auth.flow.ErrorCode2
import app.flow.FlowManager
import app.flow3.FlowData
import app.flow3.SignInFlow as SignInSectionFlow
import app.pages.TealiumUtils
import journeymodel.JourneyFailure
import journeymodel.JourneyNode
import journeymodel.JourneyResult
import journeymodel.TaggingMessage
import com.jallenex.centricloginauth.journey.SignInJourney
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.implementation.WebAuthNKeySelectorImpl
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.LocalizedStrings

class SignInViewModel(application: Application) : FlowViewModel(application) {
    enum class SignInFlow {
        STATUS_SIGN_IN,
        STATUS_RESIGN_IN
    }

    /**
     * Set to true once the journey's latest page stage is ChoiceRegisterPasskey, and nothing here
     * sets it back to false. From then on, every failure with a handled error code is tagged as a
     * passkey-creation failure.
     */
    private var hasGoneToCreatePasskeyPage = false

    /**
     * lateinit: the navigation branches write to its nextDestination, so a node that reaches one
     * of them before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flowActionModel: FlowViewModel
    private val totalStep = MutableLiveData(FlowManager.getFlowPageCount())
    override val currentStep = MutableLiveData(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_TOTAL.ordinal)
    private val pageTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.mainHeader"))
    private val showAboveTitle = MutableLiveData(true)
    val signInMethodType = MutableLiveData<SignInMethodViewHolder.SignInMethod>()
    val signInWithMobileMethodEnum = MutableLiveData<SignInMethodViewHolder.MobileSignInMethod>()
    val signInWithUnverifiedMobileMethodEnum = MutableLiveData<SignInMethodViewHolder.UnverifiedSignInMethod>()
    /**
     * Each trigger carries a ScreenState ordinal that tells the observing page which screen the
     * journey moved to. For example, reaching Entry right after a password page puts
     * ScreenState.Entry.ordinal into triggerOnPwdBackPressed.
     */
    val triggerOnPwdBackPressed = MutableLiveData<Int>()
    val triggerOnOtpBackPressed = MutableLiveData<Int>()
    val triggerOnChoiceMfaBackPressed = MutableLiveData<Int>()
    val resetSignInIdentifier = MutableLiveData(false)
    /**
     * Created on first access; onResult posts each journey result here.
     */
    val sessionUpdate: MutableLiveData<JourneyResult> by lazy {
        createSessionUpdate()
    }
    /**
     * Set to "MOBILE", "EMAIL" or "MEMBERNUMBER" by the entry handlers. signInOptionButtonLayout
     * receives the same value only when the current login type is Passkey.
     */
    val signInMethod = MutableLiveData("")
    val signInOptionButtonLayout = MutableLiveData("")
    /**
     * Filled from the page value of TMP_TEST_DIRECT_PASS nodes; a value that is not a List becomes
     * an empty list.
     */
    val showRiskDialog = MutableLiveData<List<String>?>(null)
    val passkeyPageSuccess = MutableLiveData(false)
    /**
     * Taken from the "uiOtpChannel" output of GetOtp and GetEmailOtp nodes; a missing or null
     * value leaves an empty string.
     */
    var otpChannel: String = ""
        private set
    val forceShowNotNowTextOnPasskeyReg = MutableLiveData(false)
    private fun createSessionUpdate(): MutableLiveData<JourneyResult> {
        return MutableLiveData()
    }

    /**
     * The username method shows only when the localized toggle string equals exactly "Y".
     */
    @SuppressLint("HardcodeTextDisplay")
    private val mIsUserNameMethodShow = MutableLiveData(
        LocalizedStrings.getLocalizedString("lrp.toggle.usernameSignIn") == "Y"
    )

    /**
     * The journey runs in viewModelScope, so it stops when this view model is cleared. The lambda
     * passed to the key selector turns loading on.
     */
    val cxLoginJourney: SignInJourney = SignInJourney(
        application = application,
        scope = viewModelScope,
        journeyCallback = this,
        cxWebAuthNKeySelector = WebAuthNKeySelectorImpl {
            setLoading(true)
        },
    )

    init {
        // Collects state events for the life of viewModelScope. A failure conversion goes out only
        // when the first message has a code that isCiamErrorHandled accepts. A success conversion
        // goes out whenever the event has a result. Both checks run on each event, so one event
        // can send both, each labelled "<appId>/MEMBER/SIGNIN".
        viewModelScope.launch {
            cxLoginJourney.getCurrentState().collect { event ->
                if (event.node?.messages?.firstOrNull()?.code != null) {
                    if (TealiumUtils.isCiamErrorHandled(event.node?.messages?.firstOrNull()?.code!!)) {
                        TealiumUtils.instance.trackNamedConversion(
                            "LOGIN::FAILURE",
                            String.format(
                                "%s/MEMBER/SIGNIN",
                                TealiumUtils.instance.appId
                            )
                        )
                    }
                }
                if (event.result != null) {
                    TealiumUtils.instance.trackNamedConversion(
                        "LOGIN::SUCCESS",
                        String.format(
                            "%s/MEMBER/SIGNIN",
                            TealiumUtils.instance.appId
                        )
                    )
                }
            }
        }
    }

    /**
     * Stands in for the caller's dialog callback when the PingOneProtectCannotProceed code
     * arrives; it advances the journey with next() once the dialog is handled.
     */
    private fun restartOnPingProtectFailure(
        @Suppress("UNUSED_PARAMETER") dialogInteraction: CcsiErrorHandler.DialogInteraction,
    ): Boolean {
        // Restart the journey once the dialog is handled
        cxLoginJourney.next()
        return true
    }

    /**
     * Runs on Dispatchers.Main because the branches set LiveData with .value, which must be called
     * on the main thread. States not listed in the when do nothing.
     */
    private fun dispatchPageChange(
        pageType: ScreenState,
        previousPageType: ScreenState,
        pageValue: Any?,
    ) = viewModelScope.launch(Dispatchers.Main) {
        Logger.d("pageType: $pageType, previousPageType: $previousPageType")

        when (pageType) {
            ScreenState.SignInWithPwd, ScreenState.SignInWithPwdPasskey -> {
                 navigateBackFromPassword(pageType, previousPageType)
            }

            ScreenState.SignInWithEmail -> {
                handleEmailSignIn(previousPageType)
            }

            ScreenState.SignInWithMemberId -> {
                handleMemberIdSignIn(previousPageType)
            }

            ScreenState.Entry -> {
                handleEntryPreviousPage(previousPageType)
            }

            ScreenState.Get_OTP -> {
                setLoading(false)
                flowActionModel.nextDestination.value =
                    FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_ENTER_OTP)
            }

            ScreenState.ChoiceRegistrationPasskey -> {
                // Hide loading indicator
                setLoading(false)

                handlePasskeyRegistrationPage(previousPageType, pageValue)
            }
            ScreenState.TMP_TEST_DIRECT_PASS -> {
                // Turns any non-list page value into an empty list before posting.
                showRiskDialog.postValue(pageValue as? List<String> ?: emptyList())
            }
            ScreenState.ChoiceMFA -> {
                handleOtpPageBack(previousPageType)
            }
            ScreenState.ConsentConfirmation -> {
                // The consent type comes from pageValue, or "" when it is not a String, and
                // reaches the consent section through FlowData.
                val signInFlowData = FlowData()
                signInFlowData.consentType = pageValue as? String ?: ""
                flowActionModel.nextDestination.value =
                        FlowManager.createSectionPage(
                                SignInSectionFlow.SignInSection.SECTION_SIGN_IN_CONSENT,
                                signInFlowData,
                        )
            }
            ScreenState.CreatePasskeySuccess -> {
                setLoading(false)
                onPasskeyCreated(previousPageType)
            }
            else -> {
            }
        }
    }

    /**
     * Coming from Get_OTP, the OTP page is told through its trigger with ChoiceMFA's ordinal. From
     * any other stage, the choice MFA section opens.
     */
    fun handleOtpPageBack(previousPageType: ScreenState) {
        if (previousPageType == ScreenState.Get_OTP) {
            triggerOnOtpBackPressed.value = ScreenState.ChoiceMFA.ordinal
        } else {
            flowActionModel.nextDestination.value =
                FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_CHOICE_MFA)
        }
    }

    /**
     * pageValue is the backend string of the OTP operation, which onNode defaults to
     * OtpAction.Init's value. Only a Get_OTP previous stage combined with an action that resolves
     * to Back fires the OTP back trigger. Every other case opens the passkey section, including an
     * unrecognized string or a non-String value.
     */
    fun handlePasskeyRegistrationPage(
        previousPageType: ScreenState,
        pageValue: Any?,
    ) {
        // if coming from OTP page, and with [OtpAction? KEY_OUTPUT_DATA_NODE_OTP_OPERATION]
        val strValue = pageValue as? String
        val otpAction = strValue?.let { it.findOtpActionByBackendValue() }
        if (previousPageType == ScreenState.Get_OTP && otpAction != null) {
            if (otpAction == OtpAction.Back) {
                triggerOnOtpBackPressed.value = ScreenState.ChoiceRegistrationPasskey.ordinal
            } else {
                flowActionModel.nextDestination.value =
                    FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_PASSKEY)
            }
        } else {
            flowActionModel.nextDestination.value =
                FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_PASSKEY)
        }
    }

    /**
     * When the previous stage was ChoiceRegistrationPasskey, the success is posted to
     * passkeyPageSuccess. From any other stage, the passkey section opens with
     * passkeyRegistrationSuccess = true in its FlowData.
     */
    fun onPasskeyCreated(previousPageType: ScreenState) {
        if (previousPageType == ScreenState.ChoiceRegistrationPasskey) {
            passkeyPageSuccess.postValue(true)
        } else {
            val signInFlowData = FlowData()
            signInFlowData.passkeyRegistrationSuccess = true
            flowActionModel.nextDestination.value =
                FlowManager.createSectionPage(
                    SignInSectionFlow.SignInSection.SECTION_SIGN_IN_PASSKEY,
                    signInFlowData,
                )
        }
    }

    /**
     * From a password page or TMP_TEST_DIRECT_PASS, the password page receives Entry's ordinal.
     * Otherwise MOBILE is recorded as the sign-in method.
     */
    fun handleEntryPreviousPage(previousPageType: ScreenState) {
        if (isPasswordPage(previousPageType)) {
            triggerOnPwdBackPressed.value = ScreenState.Entry.ordinal
        } else if (previousPageType == ScreenState.TMP_TEST_DIRECT_PASS) {
            triggerOnPwdBackPressed.value = ScreenState.Entry.ordinal
        } else {
            signInMethod.value = "MOBILE"
            if (cxLoginJourney.getCurrentLoginType() == LoginIdentifierType.Passkey) {
                signInOptionButtonLayout.value = "MOBILE"
            }
        }
    }

    var currentReSignInFlow: SignInFlow = SignInFlow.STATUS_SIGN_IN
    /**
     * Recomputed on every read from currentStage, which setCurrentStage updates in onNode.
     */
    val currentPageType: ScreenState get() {
        return SignInJourney.screenStateFor(currentStage)
    }

    fun isPasswordPage(pageType: ScreenState): Boolean {
        return pageType == ScreenState.SignInWithPwd || pageType == ScreenState.SignInWithPwdPasskey
    }

    fun restartJourney() {
        cxLoginJourney.next()
    }

    /**
     * The two checks are independent, so one node can both restart the journey and ask for the
     * "not now" text. onNode calls this only when the node has messages.
     */
    fun handleNodeMessages(node: JourneyNode) {
        // An error message page restarts the journey
        if (node.screenId == ScreenId.ErrorMessage) {
            restartJourney()
        }
        if (node.screenId == ScreenId.ChoiceRegisterPasskey && cxLoginJourney.hasForcePasskeyRegistrationFlow) {
            forceShowNotNowTextOnPasskeyReg.postValue(true)
        }
    }

    /**
     * Only the PingOneProtectCannotProceed code swaps in the restart callback, and in that case
     * the caller's onUserInteraction is dropped. Every other message passes through unchanged.
     */
    override fun postStageMessage(
        stageMessage: TaggingMessage,
        onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?,
    ) {
        // Override to handle restart journey after Ping Protect dialog is shown
        if (stageMessage.code == ErrorCode2.PingOneProtectCannotProceed.backendValue) {
            super.postStageMessage(stageMessage) { restartOnPingProtectFailure(it) }
        } else {
            super.postStageMessage(stageMessage, onUserInteraction)
        }
    }

    override fun onResult(result: JourneyResult) {
        sessionUpdate.postValue(result)
    }

    override fun onNode(node: JourneyNode) {
        super.onNode(node)
        setCurrentStage(node.screenId)
        // Derived after setCurrentStage, so pageType reflects this node.
        val pageType = SignInJourney.screenStateFor(currentStage)
        val previousPageType = SignInJourney.screenStateFor(previousStage)
        org.braledex.android.auth.Logger.debug("LoginJourney", "onNodeUpdate: $pageType-$currentStage, $previousPageType=$previousStage")
        // check if there is any Messages, if there is, handle the messages
        if (node.messages.isNotEmpty()) {
            handleNodeMessages(node)
        }

        // Only dispatch a page change when the stage has changed
        if (lastStage != node.screenId && node.screenId != ScreenId.ErrorMessage) {
            if (pageType == ScreenState.TMP_TEST_DIRECT_PASS) {
                dispatchPageChange(pageType, previousPageType, node.ui)
            } else if (pageType == ScreenState.ChoiceRegistrationPasskey) {
                // getOrDefault supplies Init's backend value only when the key is absent.
                val pageValue: Any = node.outputs.getOrDefault("KEY_OUTPUT_DATA_NODE_OTP_OPERATION", OtpAction.Init.backendValue)
                dispatchPageChange(pageType, previousPageType, pageValue)
            } else if (pageType == ScreenState.ConsentConfirmation) {
                val consentType = node.outputs.getOrDefault("uiConsentType", "")
                dispatchPageChange(pageType, previousPageType, consentType)
            } else {
                dispatchPageChange(pageType, previousPageType, node.ui)
            }
        }

        // Handle OTP channel case (SMS or Email)
        if (listOf(ScreenId.GetOtp, ScreenId.GetEmailOtp).contains(node.screenId)) {
            otpChannel = node.outputs["uiOtpChannel"] as String? ?: ""
        }

        // Handle Hidden Passkey Scenarios
        if (node.screenId == ScreenId.HiddenPasskeyDetectionResult) {
            // This node has no page; passkey detection proceeds directly.
            cxLoginJourney.proceedDevicePasskeyDetection()
        }

        // This must run after the stage comparison above; moving it earlier would make lastStage
        // always equal node.screenId and suppress every page change.
        setLastStage(node.screenId)

        // Checks the journey's latest page stage rather than node.screenId.
        if (cxLoginJourney.getLatestPageStage() == ScreenId.ChoiceRegisterPasskey) {
            hasGoneToCreatePasskeyPage = true
        }
    }

    /**
     * Tags a failure only after the passkey page was reached and only when the error code is
     * handled; a null code is checked as "". A forced registration flow selects the
     * CREATE_DEVICE_PASSKEY event, and otherwise CREATE_PASSKEY is used.
     */
    override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
        super.onFailure(fail, node)
        if (hasGoneToCreatePasskeyPage) {
            if (TealiumUtils.isCiamErrorHandled(fail.error.code.orEmpty())) {
                if (cxLoginJourney.hasForcePasskeyRegistrationFlow) {
                    TealiumUtils.instance.trackNamedConversion(
                        "CREATE_DEVICE_PASSKEY::FAILURE",
                        String.format(
                            "%s/MEMBER/CREATE_DEVICE_PASSKEY",
                            TealiumUtils.instance.appId
                        ),
                        false
                    )
                } else {
                    TealiumUtils.instance.trackNamedConversion(
                        "CREATE_PASSKEY::FAILURE",
                        String.format(
                            "%s/MEMBER/CREATE_PASSKEY",
                            TealiumUtils.instance.appId
                        ),
                        false
                    )
                }
            }
        }
    }

    fun startJourneyWithOption(option: String) {
        // Unlike restartJourney, this passes the chosen option into next.
        cxLoginJourney.next(option)
    }

    /**
     * Arriving at a password page from Entry, SignInWithEmail or SignInWithMemberId opens the
     * matching identifier section. From Get_OTP or ChoiceMFA, that page's trigger receives
     * pageType's ordinal instead.
     */
    fun navigateBackFromPassword(pageType: ScreenState, previousPageType: ScreenState) {
        when (previousPageType) {
            ScreenState.Entry -> {
                flowActionModel.nextDestination.value =
                    FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_MOBILE)
            }
            ScreenState.SignInWithEmail -> {
                flowActionModel.nextDestination.value =
                    FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_EMAIL)
            }
            ScreenState.SignInWithMemberId -> {
                flowActionModel.nextDestination.value =
                    FlowManager.createSectionPage(SignInSectionFlow.SignInSection.SECTION_SIGN_IN_MEMBERID)
            }
            ScreenState.Get_OTP -> {
                triggerOnOtpBackPressed.value = pageType.ordinal
            }
            ScreenState.ChoiceMFA -> {
                triggerOnChoiceMfaBackPressed.value = pageType.ordinal
            }
            else -> {
            }
        }
    }


    /**
     * Same rule as handleEntryPreviousPage, with EMAIL and SignInWithEmail's ordinal.
     */
    fun handleEmailSignIn(previousPageType: ScreenState) {
        if (isPasswordPage(previousPageType)) {
            triggerOnPwdBackPressed.value = ScreenState.SignInWithEmail.ordinal
        } else if (previousPageType == ScreenState.TMP_TEST_DIRECT_PASS) {
            triggerOnPwdBackPressed.value = ScreenState.SignInWithEmail.ordinal
        } else {
            signInMethod.value = "EMAIL"
            if (cxLoginJourney.getCurrentLoginType() == LoginIdentifierType.Passkey) {
                signInOptionButtonLayout.value = "EMAIL"
            }
        }
    }

    /**
     * Same rule as handleEntryPreviousPage, with MEMBERNUMBER and SignInWithMemberId's ordinal.
     */
    fun handleMemberIdSignIn(previousPageType: ScreenState) {
        if (isPasswordPage(previousPageType)) {
            triggerOnPwdBackPressed.value = ScreenState.SignInWithMemberId.ordinal
        } else if (previousPageType == ScreenState.TMP_TEST_DIRECT_PASS) {
            triggerOnPwdBackPressed.value = ScreenState.SignInWithMemberId.ordinal
        } else {
            signInMethod.value = "MEMBERNUMBER"
            if (cxLoginJourney.getCurrentLoginType() == LoginIdentifierType.Passkey) {
                signInOptionButtonLayout.value = "MEMBERNUMBER"
            }
        }
    }
}
