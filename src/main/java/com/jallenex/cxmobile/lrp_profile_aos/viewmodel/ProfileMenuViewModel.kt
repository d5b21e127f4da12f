/*
 * Builds the profile account menu from seven localized entries, keeping only the entries that a
 * localized toggle string switches on for the app's current channel. The full list and the two
 * toggle lists are lazy and share one order, so the init block pairs them position by position
 * with zip. A channel other than AMAPP or APP gives an empty menu. menuItems is computed once at
 * construction and can't be set from outside this class.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.text.TextUtils
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import localization.LocalizedStrings
import app.lrp.profile.ProfileNavRoute
import rewards.voucher.RewardsNavItem

class ProfileMenuViewModel(application: Application) : BaseProfileViewModel(application) {
    /**
     * Order here matters: entry i must match toggle i in lsToggles and tlToggles, because zip
     * pairs them by position, and the nav item subclass names do not follow this order.
     */
    val menuFullList: List<RewardsNavItem> by lazy {
        listOf(
            RewardsNavItem.FirstNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.accountDetails.title"),
                ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE
            ),
            RewardsNavItem.SecondNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.accountSecurity.title"),
                ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE
            ),
            RewardsNavItem.SeventhNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title"),
                ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE
            ),
            RewardsNavItem.FifthNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.inflightPreferences.title"),
                ProfileNavRoute.NAV_INFLIGHT_PREFERENCES_PAGE
            ),
            RewardsNavItem.FourthNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.companionsGroup.title"),
                ProfileNavRoute.NAV_COMPANIONS_PAGE
            ),
            RewardsNavItem.SixthNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.redemptionGroup.title"),
                ProfileNavRoute.NAV_REDEMPTION_GROUP_PAGE
            ),
            RewardsNavItem.ThirdNavItem(
                LocalizedStrings.getLocalizedString("profile.accountOverview.commPref.title"),
                ProfileNavRoute.NAV_COMMUNICATION_PREFERENCE
            )
        )
    }

    /**
     * Toggle strings read for the AMAPP channel, one per entry in menuFullList order.
     */
    val lsToggles: List<String> by lazy {
        listOf(
            LocalizedStrings.getLocalizedString("profile.accountOverview.accountDetails.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.accountSecurity.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.inflightPreferences.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.companionsGroup.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.redemptionGroup.toggleLS"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.commPref.toggleLS")
        )
    }

    /**
     * Toggle strings read for the APP channel, in the same order as lsToggles.
     */
    val tlToggles: List<String> by lazy {
        listOf(
            LocalizedStrings.getLocalizedString("profile.accountOverview.accountDetails.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.accountSecurity.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.inflightPreferences.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.companionsGroup.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.redemptionGroup.toggleTL"),
            LocalizedStrings.getLocalizedString("profile.accountOverview.commPref.toggleTL")
        )
    }

    var menuItems: List<RewardsNavItem> = emptyList()
        private set

    init {
        // Each menu entry is shown only when its toggle for the current app channel is "TRUE".
        val toggledMenu = when (LrpInfoManager.getAppChannel()) {
            "AMAPP" -> lsToggles.zip(menuFullList)
            "APP" -> tlToggles.zip(menuFullList)
            else -> null
        }
        // Example: on APP, if only the accountDetails and commPref TL toggles read TRUE, menuItems
        // holds the account details and communication preference entries in that order.
        // TextUtils.equals compares exactly, so "true" hides an entry, and an unknown channel's
        // null falls through to emptyList.
        menuItems = toggledMenu
            ?.filter { TextUtils.equals(it.first, "TRUE") }
            ?.map { it.second }
            ?: emptyList()
    }
}
