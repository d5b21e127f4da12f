/*
 * Adapts a LrpJourneyHelper.JourneyDelegate to MemberDashboardViewModel. Loading changes become
 * Event values on viewModel.isLoading, and failures are only logged. A JourneyResult error hides
 * the loading state. The source reported to the helper is the ScreenSection given at construction.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.app.Activity
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.Event
import com.orhanobut.logger.Logger
import journey.JourneyFailure
import journey.JourneyResult

internal class JourneyStartCallback(
    override val activity: Activity,
    private val viewModel: MemberDashboardViewModel,
    private val section: ScreenSection,
) : LrpJourneyHelper.JourneyDelegate {

    override fun showLoading(toShowLoading: Boolean) {
        viewModel.isLoading.value = Event(toShowLoading)
    }

    override fun onLoadingDone() {
        super.onLoadingDone()
    }

    override fun onFail(fail: JourneyFailure) {
        Logger.e("MemberDashboardViewModel - startJourney failed: $fail")
    }

    override val source get() = section


    override fun onError(result: JourneyResult) = showLoading(false)
}
