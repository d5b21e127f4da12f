/*
 * Handles the SignOutCallback hooks that decide where the app goes around sign-out and session
 * expiry. Most hooks delegate to FlightSearchNavigator or the BookingRouter, or start an activity
 * directly. Some first reset static flags on MarketingCloudHelper and DeepLinkHelper, or move the
 * deferred deep link. isSignOutBlocked reads the stored booking summaries to report whether any
 * booking still has an unflown segment.
 */
package com.jallenex.mobile.router.impl

import android.content.Context
import android.content.Intent
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.DeepLinkHelper
import com.jallenex.mobile.utils.MarketingCloudHelper
import navigation.AppRouter
import navigation.FlightSearchNavigator
import org.greenrobot.eventbus.EventBus
import navigation.BookingRouter

class AppRouterImpl : SignOutCallback {

    override fun onSignOutStart(context: Context) {
        FlightSearchNavigator.openFlightSearch(context, false, true)
    }

    override fun onSignOutComplete(context: Context) {
        // This reopens the MMB hub for the booking whose compound key is built from
        // LrpInfoManager.entryPointPNR and an empty second part, and tags the launch with the
        // sign-in return opener value.
        val intent = Intent(context, MmbHubActivity::class.java)
        intent.putExtra(
            "MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY",
            MmbHubHelper(context).buildCompoundKey(LrpInfoManager.entryPointPNR, "")
        )
        intent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_SIGN_IN")
        context.startActivity(intent)
    }

    override fun onSignOutPrompt(context: Context) {
        // The marketing-cloud re-sign-in flag, its held intent and the push-handling flag are all
        // reset before returning home.
        MarketingCloudHelper.isFromMCToReSignIn = false
        MarketingCloudHelper.tempIntent = null
        DeepLinkHelper.isMCPushNeedHandle = false
        FlightSearchNavigator.returnToHome(context, false)
    }

    override fun onSessionExpired(context: Context) {
        // The temporary deferred deep link becomes the deferred one only while the user is still
        // signed in. The temporary value is cleared in every case.
        if (AppUtils.isSignedIn()) {
            DeepLinkHelper.setDeferredDeeplinkUrl(DeepLinkHelper.getDeferredTmpDeeplinkUrl())
        }
        DeepLinkHelper.setDeferredTmpDeeplinkUrl(null)
        when {
            // After a late FFP sign-in, the MMB hub reopens with the stored booking compound key.
            // If that key is null, this falls back to returning home, like the else branch.
            LrpInfoManager.isFfpLateSignIn -> {
                LrpInfoManager.ffpBookingCompoundKey?.let {
                    Router.get(BookingRouter::class.java).openMmbHubWithParams(context, null, it, null, null, null, false)
                } ?: FlightSearchNavigator.returnToHome(context, false)
            }
            else -> {
                FlightSearchNavigator.returnToHome(context, false)
            }
        }
    }

    override fun onSignOutFailed(context: Context) {
        FlightSearchNavigator.openSignIn(context)
    }

    override fun signOut(context: Context, closeApplication: Boolean, openLoginPage: Boolean) {
        AppUtils.clearUserSession(context, closeApplication, openLoginPage)
    }

    override fun isSignOutBlocked(context: Context): Boolean {
        // This returns false when there is no storage or no data. any returns true at the first
        // booking for which findUnflownSegment finds a segment.
        val store = BookingSummaryProvider(context).getStorage()
            ?: return false
        return store.data?.any {
            BookingCheckInHelper.findUnflownSegment(it) != null
        } ?: false
    }

    override fun showMembershipCard(isToShowMemberShipCard: Boolean) {
        // The PROFILE tab is posted on EventBus for subscribers that are already running. Then
        // MainActivity is started with that tab's index, and FLAG_ACTIVITY_NEW_TASK is needed
        // because the application context is not an Activity.
        EventBus.getDefault().post(MainTab.PROFILE)
        val intent = Intent(CXMobileApplication.getAppContext(), MainActivity::class.java)
        intent.putExtra("newHomescreenTabIndex", MainTab.PROFILE.value)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CXMobileApplication.getAppContext().startActivity(intent)
    }
}
