/*
 * Draws a row of three quick-link tiles on the member dashboard: edit profile, transactions and my
 * rewards. Each tile's title and icon description come from LrpDataSource string keys. Each click
 * first calls a tracking extension on the view model and then navigates. The transactions tile
 * opens an SSO web view, while the other two pass the current Activity to the ActivityListener
 * fetched from Router. The my-rewards tile also registers under quickLinkMyRewardsKey, so an
 * onboarding tooltip can target it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.theme.AppConstants
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackTransactionsClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackMyRewardsClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackEditProfileClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.router.ActivityListener
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.CXQuickLink
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.registerAsOnboardingTooltipTarget
import localization.LocalizedStrings

@Composable
internal fun MemberDashboardQuickLinkEntry(
    viewModel: MemberDashboardViewModel,
    dataSource: LrpDataSource,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // This is a safe cast. If the composition's context is not an Activity, activity is null: each
    // click still runs its tracking call, but nothing is started or routed.
    val activity = context as? Activity
    fun openTransactions() {
        viewModel.trackTransactionsClick()
        // Both the page title and the URL come from LocalizedStrings keys, so the localization
        // data sets which page opens, not this code.
        activity?.startActivity(
            CxWebViewActivity.newIntent(
                context = activity,
                title = LocalizedStrings.getLocalizedString("newProfile.TransactionsHeader"),
                url = LocalizedStrings.getLocalizedString("general.Profile.TransactionsLink"),
                needSSO = true,
                activityClass = SSOInAppWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java
            )
        )
        // This runs after startActivity returns, and it also runs when activity is null, so the
        // increment happens on every tap whether or not a screen was launched.
        LrpProfileUtils.incrementVisitedTransactions()
    }

    fun openMyRewards() {
        viewModel.trackMyRewardsClick()
        // When activity is null, the click is tracked but Router is never queried.
        activity?.let {
            // The profile module's ActivityListener opens My Rewards from onActivityDestroyed.
            Router.get(ActivityListener::class.java).onActivityDestroyed(it)
        }
    }

    // The profile module's ActivityListener opens the edit-profile screen from onActivityStopped.
    fun openEditProfile() {
        viewModel.trackEditProfileClick()
        activity?.let {
            // As with my rewards, navigation here is an ActivityListener callback, not an intent,
            // and it runs only when activity is not null.
            Router.get(ActivityListener::class.java).onActivityStopped(it)
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // wrapContentWidth lets each tile take its content's width, and widthIn caps it at 104 dp.
        // With SpaceBetween, the three tiles sit at the start, middle and end of the row, and
        // spare width goes into the two gaps.
        val quickLinkModifier = Modifier.wrapContentWidth().widthIn(max = 104.dp)
        CXQuickLink(
            modifier = quickLinkModifier,
            iconResId = R.drawable.ic_member_dashboard_edit_profile,
            iconContentDescription = dataSource.getString(
                "profile.quickLinks.editProfile.icon"
            ),
            fallbackIconResId = R.drawable.ic_member_dashboard_edit_profile,
            title = dataSource.getString("profile.quickLinks.editProfile.title"),
            contentScale = ContentScale.Fit,
            onClick = ::openEditProfile
        )
        CXQuickLink(
            modifier = quickLinkModifier,
            iconResId = R.drawable.ic_member_dashboard_transactions,
            iconContentDescription = dataSource.getString(
                "profile.quickLinks.transactions.icon"
            ),
            fallbackIconResId = R.drawable.ic_member_dashboard_transactions,
            title = dataSource.getString("profile.quickLinks.transactions.title"),
            contentScale = ContentScale.Fit,
            onClick = ::openTransactions
        )
        // Only this tile adds registerAsOnboardingTooltipTarget. It is chained onto the shared
        // quickLinkModifier, so it keeps the same width limits. The highlight uses a rounded shape
        // with padding8 corners.
        CXQuickLink(
            modifier = quickLinkModifier.registerAsOnboardingTooltipTarget(
                key = quickLinkMyRewardsKey,
                shape = RoundedCornerShape(
                    AppConstants.padding8
                )
            ),
            iconResId = R.drawable.ic_member_dashboard_my_rewards,
            iconContentDescription = dataSource.getString(
                "profile.quickLinks.myRewards.icon"
            ),
            fallbackIconResId = R.drawable.ic_member_dashboard_my_rewards,
            title = dataSource.getString(
                "profile.quickLinks.myRewards.title"
            ),
            contentScale = ContentScale.Fit,
            onClick = ::openMyRewards
        )
    }
}

/**
 * This key is created once at file level, so every recomposition registers the tile with the same
 * instance instead of a new key each time.
 */
internal val quickLinkMyRewardsKey = LumiOnboardingTooltipView.TargetKey()
