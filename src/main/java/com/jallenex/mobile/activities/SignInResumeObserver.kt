/*
 * On each resume, runs the base timeout handler's resume, then registers the member for the
 * sign-in marketing trigger if a session is active; otherwise it does nothing more.
 */
package com.jallenex.mobile.activities

import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.MarketingCloudHelper
import app.log2.MarketingCloudHelper.TriggerType

class SignInResumeObserver(baseActivity: BaseActivity) : BookingTimeoutHandler(baseActivity) {
    override fun onResume() {
        // The superclass runs first whether or not a session is active.
        super.onResume()
        if (AppUtils.isSessionActive()) {
            MarketingCloudHelper.instance.registerForEvent(
                LrpLoginUtil.getMemberNumber(baseActivity),
                null,
                null,
                TriggerType.TriggerBySignIn.actionString,
            )
        }
    }
}
