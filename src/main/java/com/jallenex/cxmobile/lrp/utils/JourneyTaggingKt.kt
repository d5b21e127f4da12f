/*
 * Maps a StepUpType to a tag name. Both mobile-verification types are prefixed with the Tealium
 * delegate's appId. The stay-signed-in type depends on whether the app channel is "APP". Every
 * other type gives "STEP_UP".
 */
package com.jallenex.cxmobile.lrp.utils

import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType

fun StepUpType.taggingName(): String {
    return when (this) {
        StepUpType.EnforceVerifyMobile, StepUpType.EnforceVerifyGuardianMobile -> {
            var appId: String = TealiumUtils.getInstanceDelegate().appId
            "$appId/MEMBER/CREATE_DEVICE_PASSKEY"
        }
        StepUpType.Enable2fa -> "2FA"
        StepUpType.StaySignInTransit -> if (EnvironmentConfig.getAppChannel() == "APP") "APP/GENERAL/HOME-SCREEN"
        else "AMAPP/HOME_LANDING"
        else -> "STEP_UP"
    }
}
