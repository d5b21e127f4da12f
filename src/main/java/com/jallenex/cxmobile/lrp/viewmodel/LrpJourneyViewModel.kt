package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.flow.ScreenId
import app.dependencies.AppDependencies
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import journey.JourneyNode
import journey.JourneyResult

/**
 * Drives the step-up journey (change password, verify mobile or email, enforce verify mobile...)
 * that LrpJourneyHelper started, for the screens of CCSIStepUpActivity: each journey node that has
 * a step-up screen is posted as a route to navigatePathState, a result finishes the activity.
 */
class LrpJourneyViewModel(
    application: Application,
    val appDependencies: AppDependencies,
    val type: StepUpType,
    /** Route of the first screen, from [stepUpScreens]. */
    val startDestination: String,
    val taggingContext: TaggingContext?,
    val transitHelperEntry: ScreenSection,
) : StageViewModel2(application) {

    val navigatePathState = MutableLiveData("")

    /** OTP channel of the latest OTP node, shown on the verification code screen. */
    var otpChannel = ""
        private set

    /** The journey LrpJourneyHelper holds for this type; this view model receives its events (the current one at once, so after the fields above). */
    val journey: StepUpJourney =
        LrpJourneyHelper.getOrCreateJourney(type, application, viewModelScope, this)

    override fun onNode(node: JourneyNode) {
        super.onNode(node)
        val screenId = node.screenId
        setCurrentStage(screenId)
        if (screenId == ScreenId.GetOtp || screenId == ScreenId.GetEmailOtp) {
            otpChannel = node.outputs[CxJourneyHandler.OUTPUT_UI_KEY_OTP_CHANNEL].orEmpty()
        }
        if (screenId != null && lastStage != screenId) {
            stepUpScreens[screenId]?.let { navigatePathState.postValue(it) }
        }
        setLastStage(screenId)
    }

    override fun onResult(result: JourneyResult) {
        super.onResult(result)
        finishActivity()
    }

    /**
     * Continue from a local enforce-verify-mobile screen: the start screen starts the server
     * journey, the end screen completes it.
     */
    fun continueJourney() {
        if (currentStage == ScreenId.EnforceVerifyMobileEnd) {
            journey.completeWithEmptySuccess()
        } else {
            journey.start()
        }
    }

    /** Back goes to the journey's previous node; where the node has no back choice the journey ends. */
    fun onBackPressed() {
        journey.back()
    }

    class ViewModelFactory(
        private val application: Application,
        private val appDependencies: AppDependencies,
        private val type: StepUpType,
        private val startDestination: String,
        private val taggingContext: TaggingContext?,
        private val transitHelperEntry: ScreenSection,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LrpJourneyViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LrpJourneyViewModel(
                    application,
                    appDependencies,
                    type,
                    startDestination,
                    taggingContext,
                    transitHelperEntry
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        /**
         * The journey screens that CCSIStepUpActivity shows, each with its route in
         * ccsiStepUpNavHost (the screen's backend value).
         */
        val stepUpScreens: Map<ScreenId, String> = listOf(
            ScreenId.InputNewPassword,
            ScreenId.InputNewOtpEmail,
            ScreenId.InputNewOtpMobile,
            ScreenId.GetOtp,
            ScreenId.GetEmailOtp,
            ScreenId.EnforceVerifyMobileStart,
            ScreenId.EnforceVerifyMobileEnd,
        ).associateWith { it.backendValue }
    }
}
