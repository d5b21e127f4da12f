/*
 * Checks a channel-specific toggle and the cached member profile to decide whether a mobile number
 * still needs verifying, then starts a step-up journey through LrpJourneyHelper.
 * enforceVerifyMobile calls needsMobileVerification and then getAdultStatus to pick the adult or
 * the guardian journey, and both read from LrpMemberAccountDetailProvider. Each skip path calls
 * delegate.onError with an empty JourneyResult.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.model.TaggingContext

import journey.JourneyResult

import localization.LocalizedStrings

import org.braledex.android.auth.Logger

// Decides whether the member has to verify a mobile number and starts the matching journey
object EnforceVerifyMobileHelper {

    fun needsMobileVerification(context: Context): Boolean {
        // Only the "AMAPP" and "APP" channels read a toggle; any other channel gets "FALSE", so it
        // never needs verification.
        val mobileToggleSwitch = when (LrpInfoManager.getAppChannel()) {
            "AMAPP" -> LocalizedStrings.getLocalizedString("profile.mobileVerification.toggleLS")
            "APP" -> LocalizedStrings.getLocalizedString("profile.mobileVerification.toggleTL")
            else -> "FALSE"
        }

        if (toggleSwitchOff(mobileToggleSwitch)) return false

        val lrpData = LrpMemberAccountDetailProvider.getMemberAccountDetail(context)
        val profile = lrpData?.profile
        val isAdult = profile?.customerRecord?.isAdult
        // Missing profile data or an empty phone record list counts as unverified, and only the
        // first phone record is checked.
        val phoneVerified =
            profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()?.verifiedIndicator
                ?: false
        val guardianVerified =
            profile?.customerRecord?.customerGuardian?.mobileVerifiedIndicator ?: false

        // An adult needs their own phone verified, while a minor is satisfied by either their own
        // phone or the guardian's; an unknown age never requires verification. Example: a minor
        // whose phone is unverified but whose guardian's is verified gives false.
        return if (isAdult == true) {
            !phoneVerified
        } else if (isAdult == false) {
            !phoneVerified && !guardianVerified
        } else {
            false
        }
    }

    /**
     * The match is exact and case-sensitive, so null or any other string, such as "false", leaves
     * the toggle on.
     */
    private fun toggleSwitchOff(mobileToggleSwitch: String?) = TextUtils.equals(
        mobileToggleSwitch,
        "FALSE"
    )

    fun getAdultStatus(context: Context): Boolean? {
        val lrpData = LrpMemberAccountDetailProvider.getMemberAccountDetail(context)
        return lrpData?.profile?.customerRecord?.isAdult
    }

    fun enforceVerifyMobile(
        context: Application,
        activity: FragmentActivity,
        messageController: MessageDisplay,
        delegate: LrpJourneyHelper.JourneyDelegate
    ) {
        if (!needsMobileVerification(context)) {
            Logger.debug(TAG, "No need to verify mobile, skip")
            delegate.onError(JourneyResult())
            return
        }

        // The profile is read again here, and a null age stops before any journey starts.
        val isAdult = getAdultStatus(context)
        if (isAdult == null) {
            Logger.debug(TAG, "isAdult is null, lack of some customer info, skip")
            delegate.onError(JourneyResult())
            return
        }

        LrpJourneyHelper.isAuth006Error = false
        LrpJourneyHelper.startJourney(
            if (isAdult) {
                StepUpJourney.StepUpType.EnforceVerifyMobile
            } else {
                StepUpJourney.StepUpType.EnforceVerifyGuardianMobile
            },
            TaggingContext.create { setPillar("MEMBER"); setName("UPDATE_MOBILE") },
            context,
            activity,
            messageController,
            delegate
        ) {
            setAsSignInId(false)
        }
    }

    private const val TAG = "EnforceVerifyMobileHelper"
}
