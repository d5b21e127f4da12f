/*
 * Sends one Tealium page view for the CPC opt-in promotion page under the GENERAL pillar, and does
 * nothing else.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.TrackingConstants

suspend fun PromotionPageInitEffect() {
    TealiumTracker.sendTealiumPage(
        pagePillar = "GENERAL",
        pageName = TrackingConstants.buildGeneralKey(
                "CPC_OPT_IN_PROMOTION"
        )
    )
}
