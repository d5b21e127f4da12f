/*
 * Handles taps on links in hyperlink text. A URL that contains the NextStepType.SingleToken type
 * string opens the flight token success screen and records a click action under the fragment's
 * page name.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.module.home.viewModel.NextStepType
import com.jallenex.mobile.olss.olci.exbd.FlightTokenCreateSuccessActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.utils.AnalyticsTracker

class HomeScreenRevampFragmentK0(private val fragment: HomeScreenRevampFragment) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        // This is a substring match, so the marker may appear anywhere in the URL. Every other
        // link is ignored.
        if (url.contains(NextStepType.SingleToken.type)) {
            // The screen opens only while the fragment has a context, but the click is tracked
            // either way.
            fragment.context?.let { FlightTokenCreateSuccessActivity.startFromHome(it) }
            AnalyticsTracker.trackAction(
                "FLT_TOKEN_NEXT_STEPS_LINK::CLICK",
                fragment.pageName
            )
        }
    }
}
