/*
 * Routes profile-related requests to screens: most callbacks first call launchProfileWebView, and
 * only when it returns false do they start EditProfileActivity with a route extra naming the first
 * page. When the profile is not eligible, that helper may open an SSO web view instead, or open
 * nothing at all. onPageEntered fetches a voucher summary asynchronously, caches it and opens
 * rewards for a diamond privilege group. The class keeps no state of its own and reads account,
 * session and channel data from singletons at each call.
 */
package com.jallenex.cxmobile.lrp_profile_aos.routerImpl

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.DigitalVoucherApi
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp_profile_aos.activity.EditProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MemberDashboardActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MyBenefitsViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.myRewards.MyRewardsActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.milaNex.MilaNexActivity
import com.jallenex.cxmobile.lrp_profile_aos.fragments.InAppDigitalMembershipCardFragment
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import com.jallenex.cxmobile.lrp_profile_aos.utils.DiamondVoucherChecker
import com.jallenex.cxmobile.lrp_profile_aos.utils.RewardsSummaryCache
import com.jallenex.cxmobile.router.ActivityListener
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import app.lrp.profile.ProfileNavRoute
import app.lrp.profile.RewardsNavRoute
import app.lrp.profile.routeOf
import app.login.SessionStore
import localization.LocalizedStrings
import profile.ProfileLandingArgs
import profile.ProfileLandingNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no fields, so every result depends on what LrpMemberAccountDetailProvider, SessionStore,
 * SessionHandler and LrpInfoManager hold at the moment of the call.
 */
class ProfileRouterImpl : ActivityListener {
    /**
     * Passes the travel documents key, so the web view, if opened, loads that page rather than the
     * default edit profile link.
     */
    override fun onActivityStarted(mActivity: Activity) {
        // travel documents
        if (!launchProfileWebView(mActivity, "profile.accountOverview.travelDocuments.url")) {
            // Reached only for an eligible profile; the route extra selects the first page
            // EditProfileActivity shows.
            val intent = Intent(mActivity, EditProfileActivity::class.java)
            intent.putExtra(
                    "KEY_FLAG_FLOW_DESTINATION_ROUTE",
                    ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
            )
            mActivity.startActivity(intent)
        }
    }

    /**
     * Uses the default URL key, so an ineligible profile is sent to the generic edit profile link.
     */
    override fun onActivityCreated(mActivity: Activity) {
        // sign in
        if (!launchProfileWebView(mActivity)) {
            val intent = Intent(mActivity, EditProfileActivity::class.java)
            intent.putExtra(
                    "KEY_FLAG_FLOW_DESTINATION_ROUTE",
                    ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf()
            )
            mActivity.startActivity(intent)
        }
    }

    /**
     * Work runs in a coroutine, so this returns at once; with lifecycleScope the job is cancelled
     * with the activity, while the fallback scope is not tied to it.
     */
    override fun onPageEntered(mActivity: Activity, sourcePage: String) {
        // activities without a lifecycle scope fall back to a main-thread scope
        ((mActivity as? AppCompatActivity)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)).launch {
            val memberId = SessionStore.getMemberId(mActivity.applicationContext)
            // A missing session token becomes an empty string and is still sent with the request.
            val jwtToken = SessionHandler.getCurrentToken()?.value ?: ""
            val lang = AppLocaleUtils.getLocale(mActivity.applicationContext)

            val summaryResult = DigitalVoucherApi.getVoucherSummaryV4(
                mActivity.applicationContext, memberId, jwtToken, lang
            )
            // Any non-Ok result ends the job quietly: nothing is cached and nothing opens.
            if (summaryResult !is Ok) return@launch
            val summary = summaryResult.value
            // The summary is cached under memberId even when no diamond group is found and no
            // screen opens.
            RewardsSummaryCache.setRewardsSummary(memberId, summary)

            val anyDiamondList = summary.eliteMembershipPrivileges
                .filter { DiamondVoucherChecker.isAnyDiamond(it) }

            // Prefers the first diamond group that has vouchers, else the first diamond group even
            // if empty; for groups [A plain, B diamond empty, C diamond with 2 vouchers] it picks
            // C.
            val initialGroup = anyDiamondList.firstOrNull { it.voucherList.isNotEmpty() }
                ?: anyDiamondList.firstOrNull()

            initialGroup?.let { grp ->
                val index = summary.eliteMembershipPrivileges.indexOf(grp)
                // A null end date is passed on as an empty string.
                val status = grp.complimentaryStatusEndDate ?: ""
                launchVoucherActivity(mActivity, index, status, sourcePage)
            }
        }
    }

    override fun onActivityStopped(mActivity: Activity) {
        // edit profile
        if (!launchProfileWebView(mActivity)) {
            // No route extra here, so EditProfileActivity opens at its own default page.
            mActivity.startActivity(Intent(mActivity, EditProfileActivity::class.java))
        }
    }

    override fun onActivityResumed(mActivity: Activity) {
        // passkey management
        if (!launchProfileWebView(mActivity)) {
            val intent = Intent(mActivity, EditProfileActivity::class.java)
            intent.putExtra(
                    "KEY_FLAG_FLOW_DESTINATION_ROUTE",
                    ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf()
            )
            mActivity.startActivity(intent)
        }
    }

    /**
     * Skips the eligibility check and always opens benefits for the program from
     * getLoyaltyProgram.
     */
    override fun onActivityPaused(mActivity: Activity) {
        // my benefits
        mActivity.startActivity(MyBenefitsViewActivity.createIntent(mActivity, getLoyaltyProgram()))
    }

    override fun onActivitySaveInstanceState(mActivity: Activity) {
        // account details
        if (!launchProfileWebView(mActivity)) {
            val intent = Intent(mActivity, EditProfileActivity::class.java)
            intent.putExtra(
                    "KEY_FLAG_FLOW_DESTINATION_ROUTE",
                    ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf()
            )
            mActivity.startActivity(intent)
        }
    }

    /**
     * Also skips the eligibility check.
     */
    override fun onActivityDestroyed(mActivity: Activity) {
        // rewards
        mActivity.startActivity(MyRewardsActivity.createIntent(mActivity))
    }

    fun getLoyaltyProgram(): ProfileLandingNavigator {
        // Only "AMAPP" yields LIFESTYLE; "APP" and every other channel yield TRAVEL.
        return when (LrpInfoManager.getAppChannel()) {
            "AMAPP" -> ProfileLandingNavigator.LIFESTYLE
            "APP" -> ProfileLandingNavigator.TRAVEL
            else -> ProfileLandingNavigator.TRAVEL
        }
    }

    fun openAccountSecurity(mActivity: Activity) {
        if (!launchProfileWebView(mActivity)) {
            val intent = Intent(mActivity, EditProfileActivity::class.java)
            intent.putExtra(
                    "KEY_FLAG_FLOW_DESTINATION_ROUTE",
                    ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE.routeOf()
            )
            mActivity.startActivity(intent)
        }
    }

    fun showMembershipCard(mActivity: Activity, landingType: String) {
        // Compares against the enum's toString, so any other string, including an unknown one,
        // falls back to TRAVEL.
        val landing = if (landingType == ProfileLandingNavigator.LIFESTYLE.toString()) {
            ProfileLandingNavigator.LIFESTYLE
        } else {
            ProfileLandingNavigator.TRAVEL
        }
        val tag = "InAppDigitalMembershipCardFragment"
        val sheet = InAppDigitalMembershipCardFragment(landing)
        // Activities that are not AppCompatActivity show nothing, since a fragment manager is
        // needed.
        val act = mActivity as? AppCompatActivity ?: return
        // Looking up the tag first stops a second sheet from stacking while one is still attached.
        if (act.supportFragmentManager.findFragmentByTag(tag) == null) {
            val bottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(act)
                    .setTitleText(LocalizedStrings.getLocalizedString("general.Profile.InAppMembershipCardHeader"))
                    .setShowCloseButton(true)
                    .setHiddenDivider(true)
                    .build()
            bottomSheet.setFragment(sheet)
            bottomSheet.show(act.supportFragmentManager, tag)
        }
    }

    // The profile landing (member dashboard), opened from the home screen's member card.
    fun openProfileLanding(mActivity: Activity, args: ProfileLandingArgs) =
            mActivity.startActivity(MemberDashboardActivity.newIntent(mActivity, args))

    fun openMilaNex(mActivity: Activity) = mActivity.startActivity(
            Intent(mActivity, MilaNexActivity::class.java)
    )

    private fun launchVoucherActivity(
            activity: Activity,
            voucherIndex: Int,
            complimentaryStatusEndDate: String,
            sourcePage: String
    ) {
        // The type "DIAMOND" is fixed and goes both into the complimentary URL and as a separate
        // argument, alongside the caller's sourcePage.
        activity.startActivity(
                MyRewardsActivity.createIntent(
                        activity,
                        RewardsNavRoute.complimentaryUrl(
                                voucherIndex = voucherIndex,
                                complimentaryStatusEndDate = complimentaryStatusEndDate,
                                complimentaryType = "DIAMOND"
                        ),
                        "DIAMOND",
                        sourcePage
                )
        )
    }

    // Returns true when the native profile screens must not be opened.
    fun launchProfileWebView(
            activity: Activity,
            urlAcmcKey: String = "general.Profile.EditProfileLink"
    ): Boolean {
        // A null model gives a null profile, which is passed to the eligibility check as is.
        val model = LrpMemberAccountDetailProvider.getData(activity.applicationContext)
        val profile = model?.profile
        val profileEligibleInLrp = AccountDetailsService.isProfileEligible(profile)

        // An eligible profile returns false without opening anything, leaving the caller to open
        // the native screen.
        if (profileEligibleInLrp) {
            return false
        }
        // An ineligible profile opens an SSO web view whose URL is looked up from urlAcmcKey; with
        // no profile, nothing opens.
        if (profile != null) {
            activity.startActivity(
                    CxWebViewActivity.newIntent(
                            context = activity,
                            title = LocalizedStrings.getLocalizedString("newprofilepage.header.editprofile"),
                            url = LocalizedStrings.getLocalizedString(urlAcmcKey),
                            needSSO = true,
                            activityClass = SSOInAppWebViewActivity::class.java,
                            credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                    )
            )
        }
        // True is returned for a null profile as well, so callers open no screen at all in that
        // case.
        return true
    }
}
