/*
 * Refreshes the member dashboard through the view model and, when the refresh reports failure,
 * shows a neutral toast with a localized error message; nothing is shown on success.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings

internal class ShowRefreshErrorToastSuspend(
    private val viewModel: MemberDashboardViewModel,
    private val toastController: LumiToastView.Controller
) : suspend () -> Unit {

    override suspend fun invoke() {
        val refreshSuccess = viewModel.refreshAndCheck()
        if (!refreshSuccess) {
            // The message text is looked up by key at each failure, before the toast is built.
            val refreshErrorToastMsg =
                LocalizedStrings.getLocalizedString("profile.pullToRefresh.error.toastMessage")
            val top = 100.dp
            toastController.show(bottomOffset = top) {
                showToastContent(refreshErrorToastMsg, this)
            }
        }
    }

    /**
     * Renders the toast body inside the controller's content lambda, which supplies the controller
     * context as this.
     */
    @Composable
    private fun showToastContent(
        refreshErrorToastMsg: String,
        context: LumiToastView.Controller.Context
    ) {
        LumiToastView(
            preset = LumiToastView.Preset.Neutral,
            title = refreshErrorToastMsg,
        )
    }
}
