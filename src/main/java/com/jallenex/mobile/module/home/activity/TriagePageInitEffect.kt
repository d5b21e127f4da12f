/*
 * Sends one Tealium page view for the triage page under the GENERAL pillar, with no other effect.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.TrackingConstants

suspend fun TriagePageInitEffect() {
    TealiumTracker.sendTealiumPage(
        pagePillar = "GENERAL",
        pageName = TrackingConstants.buildGeneralKey(
            "TRIAGE_PAGE"
        )
    )
}
