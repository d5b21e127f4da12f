/*
 * Turns a failed step-up journey into an analytics conversion. reportJourneyFailure simply
 * delegates to reportJourneyFailureDetails. That function picks page-name segments for the step-up
 * type and returns silently for types it does not list. It sends a conversion through tagger only
 * when TealiumUtils reports the error code as handled.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import app.dependencies.AppDependencies
import app.journey.JourneyFailure
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.trackConversion

fun AppDependencies.reportJourneyFailure(
    stepUpType: StepUpType,
    fail: JourneyFailure
) {
    reportJourneyFailureDetails(stepUpType, fail)
}

fun AppDependencies.reportJourneyFailureDetails(
    stepUpType: StepUpType,
    fail: JourneyFailure
) {
    val pageName: List<String>
    // Step-up types not listed here end the function without tracking anything.
    when(stepUpType) {
        StepUpType.VerifyMobile -> {
            pageName = listOf("VERIFY_MOBILE", "FAILURE")
        }
        StepUpType.VerifyEmail -> {
            pageName = listOf("EMAIL_ADDRESS", "FAILURE")
        }
        StepUpType.ChangePassword -> {
            pageName = listOf("CHANGE_PASSWORD", "FAILURE")
        }
        StepUpType.EnforceVerifyMobile,
        StepUpType.EnforceVerifyGuardianMobile -> {
            pageName = listOf("VERIFY_MOBILE")
        }
        else -> {
            return
        }
    }

    // A null error code is checked as "".
    if (TealiumUtils.isCiamErrorHandled(fail.error.code.orEmpty())) {
        val about = TaggingContext.create {
            setApp(TealiumUtils.instance.getAppId())
            setPillar("MEMBER")
            setName(pageName)
        }
        // Only the two enforce types get a non-empty category. For example, VerifyEmail is tracked
        // with name ["EMAIL_ADDRESS","FAILURE"] and a category list holding one empty string.
        val cat = when(stepUpType) {
            StepUpType.EnforceVerifyMobile -> "MEMBER::VERIFY_MOBILE::FAILURE"
            StepUpType.EnforceVerifyGuardianMobile -> "MEMBER::VERIFY_GUARDIANMOBILE::FAILURE"
            else -> ""
        }
        tagger.trackConversion(about, listOf(cat))
    }
}
