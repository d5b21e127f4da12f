/*
 * Serves as the voucher list ViewModel's delegate: loads the rewards summary from the voucher API
 * with the session's member id, token and locale, and moves between screens or activities when the
 * ViewModel asks. The summary flows out through onSummaryAvailable and back in through the summary
 * provider, so the owning composable holds the shared value between the two calls.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import app.login.SessionStore
import app.lrp.profile.RewardsNavRoute
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.DigitalVoucherApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MyBenefitsViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsListViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.VoucherTabMapper as RewardsUrlLocalizer
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import rewards.voucher.LoungePassTarget

internal class VoucherListCallbacks(
    private val navController: NavHostController,
    private val activity: FragmentActivity,
    private val onSummaryAvailable: (DigitalVoucherSummaryResponse) -> Unit,
    private val summary: () -> DigitalVoucherSummaryResponse
) : MyRewardsListViewModel.Delegate {

    /**
     * Navigates up, or finishes the activity when there is no destination to return to.
     */
    override fun onResume() {
        val popped = navController.navigateUp()
        if (!popped) {
            activity.finish()
        }
    }

    /**
     * A missing session token is sent as an empty string; the API result, success or failure, goes
     * back to the ViewModel unchanged.
     */
    override suspend fun fetchSummary(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> {
        val memberId = SessionStore.getMemberId(activity)
        val accessToken = SessionHandler.getCurrentToken()?.value.orEmpty()
        val locale = AppLocaleUtils.getLocale(activity)
        return DigitalVoucherApi.getVoucherSummaryV4(
            context = activity,
            memberId = memberId,
            accessToken = accessToken,
            locale = locale
        )
    }

    override fun onSummaryLoaded(summary: DigitalVoucherSummaryResponse) {
        onSummaryAvailable(summary)
    }

    /**
     * Starts the benefits activity on top without finishing this one, so back returns here.
     */
    override fun onClose() {
        val intent = MyBenefitsViewActivity.createIntent(activity)
        activity.startActivity(intent)
    }

    /**
     * Maps a deep link target's group index, section and voucher index onto the lounge passes
     * route arguments read by getLoungePassesViewModel.
     */
    override fun openDeepLink(target: LoungePassTarget) {
        navController.navigate(
            RewardsNavRoute.loungePassesUrl(
                voucherIndex = target.groupIndex,
                section = target.section,
                selectedVoucherIndex = target.voucherIndex
            )
        )
    }

    /**
     * Blank or whitespace-only URLs are ignored. Others are trimmed, localised for the current
     * locale, and opened in the single sign-on web view with a share icon and an empty title when
     * none is given.
     */
    override fun openWebView(url: String, title: String?) {
        val trimmed = url.trim()
        if (trimmed.isNotBlank()) {
            val locale = AppLocaleUtils.getLocale(activity)
            val localizedUrl = RewardsUrlLocalizer.localizeUrl(trimmed, locale)

            val intent = CxWebViewActivity.newIntent(
                context = activity,
                title = title ?: "",
                url = localizedUrl,
                showShareIcon = true,
                activityClass = SSOInAppWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Calls the provider on each call, so it returns whatever summary the owner holds at that
     * moment.
     */
    override fun consumeReturnedSummary(): DigitalVoucherSummaryResponse = summary()
}
