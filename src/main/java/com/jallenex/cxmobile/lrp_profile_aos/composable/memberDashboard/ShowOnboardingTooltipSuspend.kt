/*
 * Advances an onboarding tooltip sequence: it closes the current tooltip session with a Next
 * result, awaits the scroll to the quick link entry, then shows the miles tooltip for the member
 * through showMilesTooltip.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import kotlinx.coroutines.CoroutineScope

internal class ShowOnboardingTooltipSuspend(
    private val show: LumiOnboardingTooltipView.ShowContext,
    private val scrollToQuickLinkEntry: suspend () -> Unit,
    private val controller: LumiOnboardingTooltipView.Controller,
    private val viewModel: MemberDashboardViewModel,
    private val memberId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        show.session.dismiss(LumiOnboardingTooltipView.Result.Next)
        // The miles tooltip is requested only after this suspend call returns.
        scrollToQuickLinkEntry()
        showMilesTooltip(
            controller,
            viewModel,
            memberId,
        )
    }
}
