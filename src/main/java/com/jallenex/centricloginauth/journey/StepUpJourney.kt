/*
 * Runs one of several step-up journeys chosen by StepUpType; the constructor picks the configured
 * journey name for each type. The type then shapes behaviour throughout. ChangePassword skips the
 * token refresh on success, and the two enforce-verify-mobile types show local start and end
 * screens instead of starting or finishing normally. Every extracted message is tagged with the
 * type. StaySignInTransit records deleted-passkey metadata and turns on the passkey flag in
 * LoginSessionPrefs on success. Query params sent with the journey always carry ForceAuth, plus
 * the direct sign-in id flag when requested.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import config.BraleDexOptionsProvider
import app.errors.CallbackNotFoundException
import app.auth.flow.ErrorCode2
import app.auth.flow.ScreenId
import kotlinx.coroutines.CoroutineScope
import journey.JourneyFailure
import journey.JourneyNode
import journey.JourneyResult
import journey.TaggingMessage
import org.braledex.android.auth.callback.TextInputCallback
import org.braledex.android.auth.Node
import org.braledex.android.auth.FRSession
import org.braledex.android.auth.webauthn.WebAuthnKeySelector

/**
 * Cx Step Up Journey
 */
class StepUpJourney(
    private val type: StepUpType,
    context: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback?,
    webAuthNKeySelector: WebAuthnKeySelector
) : CxJourneyHandler(
    when (type) {
        StepUpType.ChangePassword -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "changePasswordJourney",
            defaultJourney = "Cathay_App_ChangePwd_v1-5"
        )

        StepUpType.StepUp1 -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "stepUp1Journey",
            defaultJourney = "Cathay_App_StepUp1_v1-5"
        )

        StepUpType.StepUp2 -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "stepUp2Journey",
            defaultJourney = "Cathay_App_StepUp2_v1-5"
        )

        /**
         * All three mobile-verification types run the same configured journey. The enforce
         * variants differ only through the isEnforceVerifyMobileType checks below.
         */
        StepUpType.VerifyMobile, StepUpType.EnforceVerifyMobile, StepUpType.EnforceVerifyGuardianMobile -> {
            BraleDexOptionsProvider.getJourneyName(
                configJourneyKey = "verifyMobileJourney",
                defaultJourney = "Cathay_App_VerifyMobile_v1-5"
            )
        }

        StepUpType.VerifyEmail -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "verifyEmailJourney",
            defaultJourney = "Cathay_App_VerifyEmail_v1-5"
        )

        StepUpType.Enable2fa -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "enableRequireMFAJourney",
            defaultJourney = "Cathay_App_EnableRequireMFA_v1-4"
        )
        StepUpType.StaySignInTransit -> BraleDexOptionsProvider.getJourneyName(
            configJourneyKey = "staySignInDradaRexJourney",
            defaultJourney = "Cathay_App_StepUp_DradaRex_v1-0"
        )
    },
    context,
    scope,
    journeyCallback,
    webAuthNKeySelector,
) {
    companion object {
        const val QUERY_KEY_DIRECT_SET_SIGN_IN_ID = "DirectSetSigninID"
        const val QUERY_KEY_FORCE_AUTH = "ForceAuth"
    }

    enum class StepUpType {
        StepUp1,
        StepUp2,
        VerifyMobile,
        EnforceVerifyMobile,
        EnforceVerifyGuardianMobile,
        VerifyEmail,
        ChangePassword,
        Enable2fa,
        StaySignInTransit,
    }

    // Seeded with ForceAuth=true, which is never removed; setAsSignInId adds or removes only the
    // sign-in id key. getQueryParams returns this same map.
    private val queryParams: MutableMap<String, String> = mutableMapOf("ForceAuth" to "true")
    private var asSignInId: Boolean = false
    val type2: StepUpType get() = this.type

    // Every type except ChangePassword asks the base to refresh tokens after success.
    override fun getShouldRefreshTokenOnSuccess() = type != StepUpType.ChangePassword

    var hasPerformedPasskeyRegistration = false
        private set

    var transitedDeletedPasskeyListValueString: String? = null
        private set

    init {
        // Both passkey silent-check proceed flags are cleared when each step-up instance is
        // created.
        setFlagProceedPasskeyAuthWithoutSilentCheckCx(false)
        setFlagProceedPasskeyAuthWithoutSilentCheckOpeniam(false)
    }

    override fun end(success: JourneyResult?, fail: JourneyFailure?) {
        // For the enforce types, a non-null success is diverted to the local end screen and
        // super.end is not called. A null success still ends through the base, e.g. an end
        // carrying only a failure.
        if (this.isEnforceVerifyMobileType()) {
            success?.let {
                finishEnforceVerifyMobile(it, fail)
            } ?: super.end(success, fail)
        } else {
            super.end(success, fail)
        }
    }

    override fun extractMessages(
        node: Node,
        useFallbackReturnValue: Boolean
    ): MutableList<TaggingMessage> {
        // Copies each base message with stepUpType set, so consumers can tell which step-up
        // produced it.
        return super.extractMessages(node, useFallbackReturnValue).map {
            it.copy(stepUpType = type)
        }.toMutableList()
    }

    fun finishEnforceVerifyMobile(
        success: JourneyResult?,
        fail: JourneyFailure?
    ) {
        // Shows the EnforceVerifyMobileEnd screen with loading off; the journey itself is not
        // ended here.
        return updateState(isLoading = false, cxNode = JourneyNode(ScreenId.EnforceVerifyMobileEnd))
    }

    /**
     * Complete journey with empty result, bypassing the enforce-verify-mobile handling.
     */
    fun completeWithEmptySuccess() {
        // super.end is called directly because, for the enforce types, the overridden end would
        // send a success back to the end screen.
        return super.end(JourneyResult(), null)
    }

    fun getAsSignInId() = asSignInId

    fun isEnforceVerifyMobileType(): Boolean {
        return listOf(
            StepUpType.EnforceVerifyMobile,
            StepUpType.EnforceVerifyGuardianMobile,
        ).contains(type)
    }
    fun hasDradaRexRegistrationFailure():Boolean{
        // True as soon as any message on the current Cx node has the registration-failed code. No
        // node or no messages gives false.
        val errors = getCurrentCxNode()?.messages
        errors?.forEach {
            if (it.code == ErrorCode2.DradaRexRegistrationFailed.backendValue) {
                return true
            }
        }
        return false
    }

    fun startVerifyMobile() {
        // The enforce types open on a local start screen without calling start. Every other type
        // starts the journey directly.
        if (this.isEnforceVerifyMobileType()) {
            return updateState(
                isLoading = false, cxNode = JourneyNode(ScreenId.EnforceVerifyMobileStart)
            )
        } else {
            start()
        }
    }

    // Returns this so calls can be chained. True adds DirectSetSigninID=Y to the query params, and
    // false removes it.
    fun setAsSignInId(asSignInId: Boolean): StepUpJourney {
        this.asSignInId = asSignInId
        if (this.asSignInId) {
            queryParams[QUERY_KEY_DIRECT_SET_SIGN_IN_ID] = "Y"
        } else {
            queryParams.remove(QUERY_KEY_DIRECT_SET_SIGN_IN_ID)
        }
        return this
    }

    fun submitOtpChannel(otpChannel: String): Boolean {
        val node = getCurrentNode()

        // Writes the channel into the first TextInputCallback of the current node and advances.
        // When there is none, the error is reported and false is returned without calling next.
        val textInputCallback = node?.callbacks
            ?.filterIsInstance<TextInputCallback>()
            ?.firstOrNull()
            ?: run {
                onException(
                    CallbackNotFoundException(
                        callbackType = "TextInputCallback",
                        stage = getCurrentNode()?.stage
                    )
                )

                return false
            }

        textInputCallback.setValue(otpChannel)
        return next()
    }

    override fun getQueryParams(): MutableMap<String, String> {
        return queryParams
    }

    override fun handleErrorNodes(node: Node): Boolean {
        when (type) {
            StepUpType.ChangePassword -> {
                if (node.stage == ScreenId.DisplaySuccess.backendValue) {
                    onSuccess(FRSession.getCurrentSession())
                    return true
                }
                return super.handleErrorNodes(node)
            }

            StepUpType.StaySignInTransit -> {
                if (node.stage == ScreenId.TransitResultSuccessPage.backendValue) {
                    // On the success page, reads deletedPasskeyData from the node metadata and
                    // keeps it for callers. It is null when that key is absent, and base handling
                    // still runs afterwards.
                    val transitedDeletedPasskeyListValueString: String? =
                        ((buildQueryParamsFromMetadata(node))["deletedPasskeyData"] as String?)
                    this.transitedDeletedPasskeyListValueString =
                        transitedDeletedPasskeyListValueString


                }
                return super.handleErrorNodes(node)
            }
            else -> return super.handleErrorNodes(node)
        }
    }

    override fun onPasskeyRegistrationCompleted(callbackNode: Node, rpId: String) {
        // Only records that a registration happened; nothing from the node or rpId is used.
        hasPerformedPasskeyRegistration = true
    }

    override fun onSuccess(result: FRSession) {
        // The base success runs first, and the passkey-enabled flag is then set only for
        // StaySignInTransit.
        super.onSuccess(result)
        if(type == StepUpType.StaySignInTransit){
            LoginSessionPrefs.getInstance().setCxPasskeyAuthEnabled(getApplicationContext(),true)
            // do it here so that it's NOT done for StepUp1 and StepUp2
            // set CX passkey into enable state
        }
    }
}
