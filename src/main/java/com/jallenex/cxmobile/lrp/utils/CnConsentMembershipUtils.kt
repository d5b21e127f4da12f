/*
 * Decides whether CN consent membership is on by reading a localized toggle string chosen by the
 * app channel.
 */
package com.jallenex.cxmobile.lrp.utils

import android.text.TextUtils
import localization.LocalizedStrings

object CnConsentMembershipUtils {

    const val LRP_TOGGLE_LIFESTYLE_CN_CONSENT_MEMBERSHIP = "lrp.toggle.lifestyle.CNConsentMembership"
    const val LRP_TOGGLE_TRAVEL_CN_CONSENT_MEMBERSHIP = "lrp.toggle.travel.CNConsentMembership"

    const val TAG = "CNConsentMembershipUtils"

    /**
     * True only when the channel's toggle string equals "TRUE" exactly, since the comparison is
     * case-sensitive; any channel other than AMAPP or APP always gives false.
     */
    fun isCnConsentMembershipEnabled(): Boolean {
        return TextUtils.equals(
            when (LrpInfoManager.getAppChannel()) {
                "AMAPP" -> LocalizedStrings.getLocalizedString(LRP_TOGGLE_LIFESTYLE_CN_CONSENT_MEMBERSHIP)
                "APP" -> LocalizedStrings.getLocalizedString(LRP_TOGGLE_TRAVEL_CN_CONSENT_MEMBERSHIP)
                else -> "FALSE"
            }, "TRUE"
        )
    }
}
