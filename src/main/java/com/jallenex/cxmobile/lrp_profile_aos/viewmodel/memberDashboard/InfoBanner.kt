/*
 * Decides whether to show a configurable information banner on the member dashboard. The banner
 * id, toggle and texts come from localized strings. A persisted map from member id to last seen
 * banner id is shared by all three functions, and building the banner also records it as seen.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.content.Context
import android.text.TextUtils
import app.login.SessionStore
import localization.LocalizedStrings
import rewards.voucher.InformationBannerState

fun MemberDashboardViewModel.getInfoBanner(context: Context): InformationBannerState? {
    val memberId = SessionStore.getMemberId(context)
    val serverBannerId = LocalizedStrings.getLocalizedString("profile.infoBanner.bannerID").toIntOrNull() ?: 0
    val userBannerMap = persistentManager.load("GENERIC_INFORMATION_BANNER", Map::class.java) as? Map<String, String>
    val lastDismissedId = userBannerMap?.get(memberId)?.toIntOrNull() ?: 0
    val toggle = TextUtils.equals(LocalizedStrings.getLocalizedString("profile.infoBanner.toggle"), "TRUE")

    // The banner shows only if the configured id is newer than the stored one, e.g. configured 3
    // against stored 2, and the toggle string is exactly "TRUE". A missing or non-numeric id
    // counts as 0.
    if (serverBannerId > lastDismissedId && toggle) {
        // This records the id as seen before returning, so the next call with the same id returns
        // null.
        dismissInfoBanner(memberId)
        return InformationBannerState(
            title = LocalizedStrings.getLocalizedString("profile.infoBanner.title"),
            message = LocalizedStrings.getLocalizedString("profile.infoBanner.desc"),
            linkString = LocalizedStrings.getLocalizedString("profile.infoBanner.btnText"),
            linkUrl = LocalizedStrings.getLocalizedString("profile.infoBanner.url")
        )
    }
    return null
}

fun MemberDashboardViewModel.dismissInfoBanner(memberId: String) {
    val serverBannerId = LocalizedStrings.getLocalizedString("profile.infoBanner.bannerID")

    val userBannerMap = persistentManager.load("GENERIC_INFORMATION_BANNER", Map::class.java) as? Map<String, String>
    val updatedMap = (userBannerMap ?: emptyMap()).toMutableMap().apply { put(memberId, serverBannerId) }

    persistentManager.save("GENERIC_INFORMATION_BANNER", updatedMap)
    informationBannerState.value = null
}

fun MemberDashboardViewModel.refreshInfoBanner(context: Context) {
    val banner = getInfoBanner(context)
    if (banner != null) {
        // getInfoBanner has already nulled the state through dismissInfoBanner, so this assignment
        // must come after that call.
        informationBannerState.value = banner
    } else {
        informationBannerState.value = null
    }
}
