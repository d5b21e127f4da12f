/*
 * Handles BoardingGuideRouter by opening the boarding guide summary screen for the given PNR
 * through BoardingGuideSummaryActivity.start.
 */
package com.jallenex.mobile.router.impl

import android.content.Context
import com.jallenex.mobile.module.boardingGuide.BoardingGuideSummaryActivity
import navigation.BoardingGuideRouter

class BoardingGuideRouterImpl: BoardingGuideRouter {

    override fun openBoardingGuideSummary(context: Context, pnr: String){
        BoardingGuideSummaryActivity.start(context, pnr)
    }

}
