/*
 * Builds the edit-profile menu screen and routes each menu tap to its destination.
 * EditProfileScreen draws a toolbar whose back action calls navToPreviousPage and whose body is
 * GetScreenContent, which renders one RowButton per entry in menuViewModel.menuItems. A tap passes
 * that entry to onNavItemClick, which switches on its route. Four routes become in-app navigation
 * through ProfileFlowViewModel. Four others open CxWebViewActivity with SSO, using a URL read from
 * a localized string key. Both composables request ProfileFlowViewModel with the hosting
 * AppCompatActivity as owner, so they receive the same instance.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lrp.profile.routeOf
import app.ui.theme.AppConstants
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.clickableWithoutRipple
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileMenuViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import app.lrp.profile.ProfileNavRoute
import rewards.voucher.RewardsNavItem
import localization.LocalizedStrings

/**
 * Dispatches a tapped menu item by comparing navItem.route against ProfileNavRoute constants.
 * In-app routes are handed to flowViewModel.navigate. Web routes need the activity to start a new
 * screen. Any route not listed reaches the empty else branch, so the tap has no effect.
 */
fun onNavItemClick(
    navItem: RewardsNavItem,
    flowViewModel: ProfileFlowViewModel,
    activity: Activity?
) {
    // The route is matched by equality, so a menu item whose route is a different value than these
    // constants is silently ignored.
    when (navItem.route) {
        // Each in-app branch navigates to the routeOf() form of the same constant it matched, so
        // adding a page means adding both the constant case and the navigation target.
        ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE ->
            flowViewModel.navigate(ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf())

        ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE ->
            flowViewModel.navigate(ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf())

        ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE ->
            flowViewModel.navigate(ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf())

        ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE ->
            flowViewModel.navigate(ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE.routeOf())

        // Web branches run only when activity is non-null; when the composable's context is not an
        // Activity, the tap does nothing. The web screen's title is the menu item's own title.
        ProfileNavRoute.NAV_INFLIGHT_PREFERENCES_PAGE ->
            activity?.also { act ->
                act.startActivity(
                    CxWebViewActivity.newIntent(
                        context = act,
                        title = navItem.title,
                        url = LocalizedStrings.getLocalizedString("profile.accountOverview.inflightPreferences.url"),
                        needSSO = true,
                        activityClass = SSOInAppWebViewActivity::class.java,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java
                    )
                )
            }

        // Same SSO web-view launch as the branch above; only the localized URL key differs.
        ProfileNavRoute.NAV_COMPANIONS_PAGE ->
            activity?.also {act->
                act.startActivity(
                    CxWebViewActivity.newIntent(
                        context = act,
                        title = navItem.title,
                        url = LocalizedStrings.getLocalizedString("profile.accountOverview.companionsGroup.url"),
                        needSSO = true,
                        activityClass = SSOInAppWebViewActivity::class.java,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java
                    )
                )
            }

        // Same SSO web-view launch; only the localized URL key differs.
        ProfileNavRoute.NAV_REDEMPTION_GROUP_PAGE ->
            activity?.also {act->
                act.startActivity(
                    CxWebViewActivity.newIntent(
                        context = act,
                        title = navItem.title,
                        url = LocalizedStrings.getLocalizedString("profile.accountOverview.redemptionGroup.url"),
                        needSSO = true,
                        activityClass = SSOInAppWebViewActivity::class.java,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java
                    )
                )
            }

        // Same SSO web-view launch; only the localized URL key differs.
        ProfileNavRoute.NAV_COMMUNICATION_PREFERENCE ->
            activity?.also {act->
                act.startActivity(
                    CxWebViewActivity.newIntent(
                        context = act,
                        title = navItem.title,
                        url = LocalizedStrings.getLocalizedString("profile.accountOverview.commPref.url"),
                        needSSO = true,
                        activityClass = SSOInAppWebViewActivity::class.java,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java
                    )
                )
            }

        else -> {}
    }
}
/**
 * Entry composable for the screen. The default view model argument casts LocalContext to
 * AppCompatActivity, so hosting this screen in any other context throws ClassCastException.
 */
@Composable
fun EditProfileScreen(
    flowViewModel: ProfileFlowViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = LocalContext.current as AppCompatActivity
    )
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val title = LocalizedStrings.getLocalizedString("profile.accountOverview.title")
        // The title comes from a localized key. The toolbar's back button pops the flow's
        // navigation, and its content slot renders the menu list.
        TabToolBar(
            title = title,
            onBackClick = { flowViewModel.navToPreviousPage() },
            tabs = null,
            titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            content = { GetScreenContent() },
            titleFontSize = 24.sp,
            showDivider = false
        )
    }
}

/**
 * Lists the menu rows. It receives the activity-scoped flow view model, so navigation here reaches
 * the same instance as the toolbar's back action.
 */
@Composable
private fun GetScreenContent(
    flowViewModel: ProfileFlowViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        viewModelStoreOwner = LocalContext.current as AppCompatActivity
    ),
    menuViewModel: ProfileMenuViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    val context = LocalContext.current
    // The safe cast yields null rather than throwing, and onNavItemClick skips web launches in
    // that case.
    val activity = context as? Activity

    Column(
        modifier = Modifier
            .padding(horizontal = AppConstants.padding24)
    ) {
        // Rows appear in menuItems order, one per item; an empty list renders an empty padded
        // column.
        menuViewModel.menuItems.forEach { navItem ->
            RowButton(title = navItem.title, onClick = {
                onNavItemClick(navItem, flowViewModel, activity)
            })

        }
    }
}

/**
 * A 75dp full-width tappable row, with the title at the start and a 24dp forward icon at the end,
 * with no ripple on click.
 */
@Composable
private fun RowButton(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .clickableWithoutRipple(onClick),
    ) {
        ProfileTextView(
            modifier = Modifier.align(Alignment.CenterStart),
            text = title,
            style = CustomTextView.CustomStyle.H4
        )
        Image(
            painter = painterResource(id = R.drawable.icon_forward),
            contentDescription = "right arrow",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp, 24.dp)
        )
    }
    // The divider is emitted after the Box rather than inside it, so in the parent Column it falls
    // beneath each row, including the last.
    Divider(
        modifier = Modifier
            .fillMaxWidth(),
        color = colorResource(id = com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
        thickness = 1.dp
    )
}
