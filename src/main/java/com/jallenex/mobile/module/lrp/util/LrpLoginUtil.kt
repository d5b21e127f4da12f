/*
 * Starts the sign-in and entry-page flows and reads member number and tier from the stored account
 * detail. Each flow registers a ProfileHolder callback under a login method name and resets
 * EnvironmentConfig before navigating; the two entry points do these two steps in opposite order.
 * When the profile loads, the callback records analytics, clears the holder's callback, passes the
 * current session token and profile to LoginHandler, and may send member info to LanvoTro.
 */
package com.jallenex.mobile.module.lrp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.cxmobile.lrp.utils.ProfileHolder
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.handlers.LoginHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.activity.MainContainerFragment
import com.jallenex.mobile.utils.LoginAnalytics
import com.jallenex.mobile.utils.MarketingCloudHelper
import app.log2.MarketingCloudHelper.TriggerType
import navigation.FlightSearchNavigator
import java.lang.ref.WeakReference

object LrpLoginUtil {
    
    /**
     * Tier returned by getTierCode when no customer record is available.
     */
    private const val GUEST_TIER = "GUEST"

    fun launchLogin(context: Context) {
        startLogin(context)
    }

    fun launchEntryPage(context: Context) {
        openEntryOrDeepLink(context)
    }

    @JvmStatic
    fun getMemberNumber(context: Context): String {
        val details = LrpMemberAccountDetailProvider.getAccountDetail(context)
        // Any null along the chain, including no stored account detail, gives an empty string.
        return details?.profile?.customerRecord?.memberNumber ?: ""
    }

    fun launchEntryPageForIntent(context: Context, deepLinkIntent: Intent?) {
        openEntryOrDeepLink(context, deepLinkIntent)
    }

    fun getTierCode(context: Context): String {
        val details = LrpMemberAccountDetailProvider.getAccountDetail(context)
        // Falls back to GUEST, while recordLoginSuccess reads rawTierCode and falls back to an
        // empty string instead.
        return details?.profile?.customerRecord?.tierCode ?: GUEST_TIER
    }

    fun recordLoginSuccess(context: Context, loginMethod: String) {
        val details = LrpMemberAccountDetailProvider.getAccountDetail(context)
        val tierCode: String = details?.profile?.customerRecord?.rawTierCode ?: ""
        val memberNumber: String = details?.profile?.customerRecord?.memberNumber ?: ""
        // Failures in analytics or marketing registration are printed and swallowed so the login
        // callback goes on to LoginHandler.
        try {
            LoginAnalytics.logLoginSuccess(loginMethod, tierCode, context)
            MarketingCloudHelper.instance
                .registerForEvent(memberNumber, null, null, TriggerType.TriggerBySignIn.actionString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * JvmOverloads also gives Java callers a startLogin(Context) without the deep link.
     */
    @JvmOverloads
    fun startLogin(context: Context, deepLinkIntent: Intent? = null) {
        requestProfileForLogin(context, "Login")
        EnvironmentConfig.reset()
        navigateToSignIn(context, deepLinkIntent)
    }

    fun openEntryOrDeepLink(context: Context, deepLinkIntent: Intent? = null, optimizelyIntent: Intent? = null) {
        EnvironmentConfig.reset()
        requestProfileForLogin(context, "Login")
        // A non-null optimizelyIntent wins: navigation uses it, and deepLinkIntent is then
        // ignored.
        if (optimizelyIntent == null) {
            navigateToEntryPage(context, deepLinkIntent)
        } else {
            navigateToFlightSearchResultActivity(context, optimizelyIntent)
        }
    }

    fun requestProfileForLogin(context: Context, loginMethod: String) {
        // Held weakly so the registered callback does not keep the context alive; if it has been
        // collected by the time the profile loads, the callback does nothing.
        val weakContext = WeakReference(context)
        val callback = LoginCallback(weakContext, loginMethod)
        ProfileHolder.instance.registerProfileCallBack(callback)
    }

    private fun navigateToEntryPage(context: Context, deepLinkIntent: Intent?) {
        FlightSearchNavigator.navigate(context, EntryPageActivity::class.java, deepLinkIntent)
    }

    private fun navigateToSignIn(context: Context, deepLinkIntent: Intent?) {
        FlightSearchNavigator.navigate(context, SignInActivity::class.java, deepLinkIntent)
    }

    private fun navigateToFlightSearchResultActivity(context: Context, intent: Intent) {
        FlightSearchNavigator.navigateWithIntent(context, intent, true)
    }

    private class LoginCallback(
        private val weakContext: WeakReference<Context>,
        private val loginMethod: String
    ) : ProfileHolder.ProfileCallback {

        override fun onProfileLoaded(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel) {
            val context = weakContext.get()
            // When the context is gone, nothing runs, so the holder's callback is not cleared
            // here.
            if (context != null) {
                recordLoginSuccess(context, loginMethod)
                ProfileHolder.instance.profileCallBack = null
                val accessToken = SessionHandler.getCurrentToken()
                val accessTokenValue = "Bearer " + accessToken?.value
                val userId = accessToken?.idToken
                // The context is cast to Activity, so callers must pass an Activity for the login
                // to complete without a ClassCastException.
                LoginHandler.getInstance().onLoginSucceeded(
                    (context as Activity),
                    lrpMemberAccountDetailRespondDataModel,
                    accessTokenValue,
                    userId,
                    true,
                    context
                )
                // The flows in this object always pass "Login", so this flag is set only when
                // another caller passes "FROM_TAB_BAR" to requestProfileForLogin.
                if (loginMethod == "FROM_TAB_BAR") {
                    MainContainerFragment.setLoginFromTabBar(true)
                }
                // Member info is sent to LanvoTro only when the message value is "TRUE",
                // compared without regard to case.
                if (MessageHandler.getString("cxmobile.lanvotro.toggle.AOS").equals("TRUE", ignoreCase = true)) {
                    val record = lrpMemberAccountDetailRespondDataModel.profile?.customerRecord
                    val memberNumber = record?.memberNumber ?: ""
                    val tierCode = record?.tierCode ?: ""
                    LanvoTroTracker.setMemberInfo(memberNumber, tierCode)
                }
            }
        }
    }
}
