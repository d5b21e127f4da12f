/*
 * Sends analytics events for the member dashboard landing page and its year-to-date progress page.
 * The calls go out three ways: through the AnalyticsTracker singleton, keyed by the view model's
 * landingUrl; through TaggingManager, with hand-built data maps; and through dependencies.tagger,
 * with a context from buildTaggingContext. Most banner keys share the pattern
 * "id|name_type::position". The id, name and type come from LocalizedStrings when the call is
 * made, or from the announcement banner config. The file keeps no state of its own, so the
 * functions can be called in any order.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import app.analytics.TrackingSession
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessStatus
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessType
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.trackClickVarargs
import com.jallenex.cxmobile.lrp.utils.trackImpression
import com.jallenex.cxmobile.lrp.utils.trackImpressionClick
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import app.dependencies.AppDependencies
import localization.LocalizedStrings
import rewards.voucher.LoadingState
import app.lrp.profile.TierType
import app.member.tracking.AnalyticsTracker

/**
 * Builds a new context on each call by overriding the base context with pillar MEMBER and name
 * LANDING. Every dependencies.tagger call below uses it, so those events all land under the same
 * pillar and name.
 */
fun buildTaggingContext(dependencies: AppDependencies): TaggingContext =
    dependencies.baseTaggingContext.overrideWithConfig {
        setPillar("MEMBER")
        setName("LANDING")
    }

/**
 * Sends the landing page view, with page.name set to landingUrl and page.pillar set to MEMBER.
 */
fun MemberDashboardViewModel.trackMemberLandingPage() {
    val data = HashMap<String, Any>()
    data["page.name"] = landingUrl
    data["page.pillar"] = "MEMBER"
    // The tier status key is added only when the feature check passes and ytdProgressBarState
    // currently holds a tier. Otherwise the page view goes out without it.
    if (LrpProfileUtils.isMellaNiaEnabled()) {
        val currentTier = ytdProgressBarState.value?.currentTier
        currentTier?.let {
            // The tier's tierTypeValue is preferred and its name is the fallback. For example, a
            // tier whose tierTypeValue is null and whose name is GOLD yields "EXPECTED_TIER-GOLD".
            data["registration.YTD_tracker_mem_status"] = "EXPECTED_TIER-${it.tierTypeValue ?: it.name}"
        }
    }
    TaggingManager.trackPage6(landingUrl, data)
}

/**
 * Click events with a fixed action and landingUrl as the page, like the others below, need no view
 * model state beyond landingUrl.
 */
fun MemberDashboardViewModel.trackMyBenefitsDetailsClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::MY_BENEFITS_DETAILS_BTN",
        pageName = landingUrl
    )
}


/**
 * Reports a click with an impression key instead of an action. The key is built from the info
 * banner's localized id, name and type at position 1. With id B, name N and type T, the key is
 * "B|N_T::1".
 */
fun MemberDashboardViewModel.trackInfoBannerClick() {
    AnalyticsTracker.getInstance().trackClick(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.infoBanner.bannerID"),
            LocalizedStrings.getLocalizedString("profile.infoBanner.bannerName"),
            LocalizedStrings.getLocalizedString("profile.infoBanner.type"),
            "1"
        )
    )
}

/**
 * Builds the same key as trackInfoBannerClick, so the view and the click of the info banner can be
 * matched by key.
 */
fun MemberDashboardViewModel.trackInfoBannerView() {
    AnalyticsTracker.getInstance().trackImpression(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.infoBanner.bannerID"),
            LocalizedStrings.getLocalizedString("profile.infoBanner.bannerName"),
            LocalizedStrings.getLocalizedString("profile.infoBanner.type"),
            "1"
        )
    )
}

fun MemberDashboardViewModel.trackInfoBannerCloseClick() {
    String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.infoBanner.bannerID"),
        LocalizedStrings.getLocalizedString("profile.infoBanner.bannerName"),
        LocalizedStrings.getLocalizedString("profile.infoBanner.type"),
        "1"
    )

    // The close click is reported with a fixed action and no impression key.
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::INFO_BANNER_CLOSE_BTN",
        pageName = landingUrl
    )
}
/**
 * Builds the expiry banner key from the dpExpiryMessage strings at position 1.
 */
fun MemberDashboardViewModel.trackDpExpiryBannerView() {
    AnalyticsTracker.getInstance().trackImpression(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.bannerID"),
            LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.bannerName"),
            LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.type"),
            "1"
        )
    )
}

fun MemberDashboardViewModel.trackAmTipLinkClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::AM_TIP_LINK",
        pageName = landingUrl
    )
}

/**
 * The close event is a fixed action. It shares its localized key prefix with
 * trackDpExpiryBannerView.
 */
fun MemberDashboardViewModel.trackDvExpiryBannerClose() {
    String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dpExpiryMessage.type"),
        "1"
    )
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::DV_EXPIRYBANNER_CLOSE_BTN",
        pageName = landingUrl
    )
}

/**
 * Position serves twice: it selects the banner config and it fills the last field of the key. If
 * no banner is configured at that position, every field is empty. A position of "2" then yields
 * "|_::2".
 */
fun MemberDashboardViewModel.trackAnnouncementBannerView(position: String) {
    val data = findAnnouncementBanner(position)

    AnalyticsTracker.getInstance().trackImpression(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            data.spCode,
            data.bannerName,
            data.bannerType,
            position
        )
    )
}

/**
 * Uses the same lookup and key layout as trackAnnouncementBannerView, so a click carries the same
 * key as the view at that position.
 */
fun MemberDashboardViewModel.trackAnnouncementBannerClick(position: String) {
    val data = findAnnouncementBanner(position)

    AnalyticsTracker.getInstance().trackClick(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            data.spCode,
            data.bannerName,
            data.bannerType,
            position
        )
    )
}

// Finds the configured announcement banner placed at the given position and reads its tagging fields.
private fun MemberDashboardViewModel.findAnnouncementBanner(
    position: String
): AnnouncementBannerTaggingData {
    // The banner config has two levels. Each entry under profile.announcementBanner names, through
    // its displayLabel, a further entry list. The first such list that holds a bannerPosition
    // selector whose label equals position is chosen. If none matches, orEmpty gives an empty
    // list.
    val announcementBanner = LocalizedStrings
        .getEntries("profile.announcementBanner")
        .firstNotNullOfOrNull { entry ->
            LocalizedStrings.getEntries(entry.displayLabel).takeIf {
                it.any { selector ->
                    selector.selectedValue == ANNOUNCEMENT_BANNER_POSITION &&
                            selector.displayLabel == position
                }
            }
        }.orEmpty()

    // Picks which selector holds the sp code: spCodeTL when the app channel is "APP", and spCodeLS
    // for any other channel.
    val ANNOUNCEMENT_BANNER_SP_CODE = if (LrpInfoManager.getAppChannel() == "APP"){
        ANNOUNCEMENT_BANNER_SP_CODE_TL
    } else {
        ANNOUNCEMENT_BANNER_SP_CODE_LS
    }

    // Each field takes the label of the first selector with the matching key. A missing selector
    // gives an empty string rather than null, so String.format in the callers never prints "null".
    return AnnouncementBannerTaggingData(
        spCode = announcementBanner
            .firstOrNull { it.selectedValue == ANNOUNCEMENT_BANNER_SP_CODE }
            ?.displayLabel.orEmpty(),
        bannerName = announcementBanner
            .firstOrNull { it.selectedValue == ANNOUNCEMENT_BANNER_NAME }
            ?.displayLabel.orEmpty(),
        bannerType = announcementBanner
            .firstOrNull { it.selectedValue == ANNOUNCEMENT_BANNER_TYPE }
            ?.displayLabel.orEmpty()
    )
}

/**
 * The selectedValue keys below are matched against the config selectors in findAnnouncementBanner.
 */
private const val ANNOUNCEMENT_BANNER_SP_CODE_TL = "spCodeTL"

private const val ANNOUNCEMENT_BANNER_SP_CODE_LS = "spCodeLS"
private const val ANNOUNCEMENT_BANNER_NAME = "bannerName"
private const val ANNOUNCEMENT_BANNER_TYPE = "bannerType"
private const val ANNOUNCEMENT_BANNER_POSITION = "bannerPosition"

/**
 * Builds the dmMembership banner key at position 1 and sends it through the tagger with the
 * landing context.
 */
fun showDmMembershipBanner(dependencies: AppDependencies) {
    val trackedKey = String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dmMembership.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dmMembership.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dmMembership.type"),
        "1",
    )
    dependencies.tagger.trackImpressionClick(buildTaggingContext(dependencies), trackedKey)
}

/**
 * Uses the same dmMembership key as showDmMembershipBanner, but sends it through trackImpression
 * instead of trackImpressionClick.
 */
fun dismissDmMembershipBanner(dependencies: AppDependencies) {
    val trackedKey = String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dmMembership.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dmMembership.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dmMembership.type"),
        "1",
    )
    dependencies.tagger.trackImpression(buildTaggingContext(dependencies), trackedKey)
}

/**
 * Works like showDmMembershipBanner, but reads the dmReserve strings.
 */
fun showDmReserveBanner(dependencies: AppDependencies) {
    val trackedKey = String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dmReserve.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dmReserve.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dmReserve.type"),
        "1",
    )
    dependencies.tagger.trackImpressionClick(buildTaggingContext(dependencies), trackedKey)
}

/**
 * Works like dismissDmMembershipBanner, with the dmReserve key.
 */
fun dismissDmReserveBanner(dependencies: AppDependencies) {
    val trackedKey = String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dmReserve.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dmReserve.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dmReserve.type"),
        "1",
    )
    dependencies.tagger.trackImpression(buildTaggingContext(dependencies), trackedKey)
}

fun trackDmLearnMoreClick(
    dependencies: AppDependencies,
    hasEarnedDiamondReserve: Boolean
) {
    // The reserve action is sent only when the flag is true. Any other case reports the tracker
    // action.
    val trackingKey = when {
        hasEarnedDiamondReserve -> "DM_RESERVE::LEARNMORE_BTN"
        else  -> "DM_TRACKER::LEARNMORE_BTN"
    }
    dependencies.tagger.trackClickVarargs(buildTaggingContext(dependencies), trackingKey)
}

/**
 * Builds the dmTracker key at position 1 and sends it through trackImpression with the landing
 * context.
 */
fun dismissDmTrackerBanner(dependencies: AppDependencies) {
    val trackedKey = String.format(
        "%s|%s_%s::%s",
        LocalizedStrings.getLocalizedString("profile.dmTracker.bannerID"),
        LocalizedStrings.getLocalizedString("profile.dmTracker.bannerName"),
        LocalizedStrings.getLocalizedString("profile.dmTracker.type"),
        "1",
    )
    dependencies.tagger.trackImpression(buildTaggingContext(dependencies), trackedKey)
}

/**
 * Maps a completeness status and field type to a single interaction label under
 * MEMBER_LANDING::INCOMPLETE_PROFILE.
 */
fun MemberDashboardViewModel.trackIncompleteProfileBanner(
    status: MemberProfileCompletenessStatus,
    type: MemberProfileCompletenessType
) {
    // The event is the empty string for COMPLETED and for any status and type pair without its own
    // label, such as INVALID with SOLLEBEX. Nothing is sent in those cases.
    val event: String = when (status) {
        MemberProfileCompletenessStatus.MISSING -> {
            when (type) {
                MemberProfileCompletenessType.EMAIL -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "ADD_EMAIL"
                )

                MemberProfileCompletenessType.MOBILE -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "ADD_MOBILE"
                )

                MemberProfileCompletenessType.SOLLEBEX -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "ADD_SOLLEBEX"
                )
                MemberProfileCompletenessType.PASSKEY -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "ADD_PASSKEY"
                )
            }
        }

        // Only EMAIL and MOBILE have update labels. Any other type falls through to the empty
        // string.
        MemberProfileCompletenessStatus.INVALID -> {
            when (type) {
                MemberProfileCompletenessType.EMAIL -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "UPDATE_EMAIL"
                )

                MemberProfileCompletenessType.MOBILE -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "UPDATE_MOBILE"
                )

                else -> ""
            }
        }

        // Only mobile has a verify label.
        MemberProfileCompletenessStatus.UNVERIFIED -> {
            when (type) {
                MemberProfileCompletenessType.MOBILE -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "VERIFY_MOBILE"
                )

                else -> ""
            }
        }

        MemberProfileCompletenessStatus.NOTSIGNINID -> {
            when (type) {
                MemberProfileCompletenessType.EMAIL -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "SIGNINID_EMAIL"
                )

                MemberProfileCompletenessType.MOBILE -> String.format(
                    "MEMBER_LANDING::INCOMPLETE_PROFILE::%s",
                    "SIGNINID_MOBILE"
                )

                else -> ""
            }
        }

        MemberProfileCompletenessStatus.COMPLETED -> ""
    }

    if (event.isNotEmpty()) {
        // The event goes out with a count of 1 and landingUrl as the page. The other two arguments
        // are left empty.
        AnalyticsTracker.getInstance().trackInteraction(
            "",
            event,
            "",
            1,
            landingUrl
        )
    }
}

/**
 * Reports the profile completeness banner only while bannerStatus is SHOWPROGRESS. Every other
 * loading state maps to null and sends nothing.
 */
fun MemberDashboardViewModel.trackProgressBannerView(
     bannerStatus: LoadingState,
    isProfileInfoCompleted: Boolean
) {
    val trackKey =  when (bannerStatus) {
        LoadingState.SHOWPROGRESS -> {
            // The completeness flag picks the banner label. For example, bannerID X with a
            // completed profile yields "X|COMPLETE_PROFILE_BANNER::1".
            if (isProfileInfoCompleted) {
                String.format(
                    "%s|COMPLETE_PROFILE_BANNER::1",
                    LocalizedStrings.getLocalizedString("profile.banner.profileCompleteness.bannerID")
                )
            } else {
                String.format(
                    "%s|INCOMPLETE_PROFILE_BANNER::1",
                    LocalizedStrings.getLocalizedString("profile.banner.profileCompleteness.bannerID")
                )
            }
        }

        else -> null
    }

    if (trackKey != null) {
        AnalyticsTracker.getInstance().trackImpression(
            pageName = landingUrl,
            impression = trackKey
        )
    }
}

/**
 * The action and the impression key both follow the completeness flag.
 */
fun MemberDashboardViewModel.trackProfileCompletenessBannerClick(isProfileInfoCompleted: Boolean) {
    val trackKey = if (isProfileInfoCompleted) {
        "MEMBER_LANDING::COMPLETE_PROFILE_BANNER_BTN::CLICK"
    } else {
        "MEMBER_LANDING::INCOMPLETE_PROFILE_BANNER_BTN::CLICK"
    }
    // For the same flag, this is exactly the key that trackProgressBannerView sends, so a click
    // can be matched to the impression shown.
    val trackImpressionKey = if (isProfileInfoCompleted) {
       String.format(
            "%s|COMPLETE_PROFILE_BANNER::1",
            LocalizedStrings.getLocalizedString("profile.banner.profileCompleteness.bannerID")
        )
    } else {
        String.format(
            "%s|INCOMPLETE_PROFILE_BANNER::1",
            LocalizedStrings.getLocalizedString("profile.banner.profileCompleteness.bannerID")
        )
    }
    // The action and the impression key are sent together in a single trackClick call.
    AnalyticsTracker.getInstance().trackClick(
        action = trackKey,
        pageName = landingUrl,
        impression = trackImpressionKey
    )
}

fun MemberDashboardViewModel.trackMyRewardsClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::MY_REWARDS_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackEditProfileClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::EDIT_PROFILE_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackSpExpiryBannerView() {
    AnalyticsTracker.getInstance().trackImpression(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.spExpiryMessage.bannerID"),
            LocalizedStrings.getLocalizedString("profile.spExpiryMessage.bannerName"),
            LocalizedStrings.getLocalizedString("profile.spExpiryMessage.type"),
            "1"
        )
    )
}

fun MemberDashboardViewModel.trackAmDetailsClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::AM_DETAILS_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackTransactionsClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::TRANSACTIONS_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackSpDetailsClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::SP_DETAILS_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackMembershipNumberCopyClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::MEMBERSHIP_NUMBER_COPY_BTN",
        pageName = landingUrl
    )
}

fun MemberDashboardViewModel.trackMembershipCardClick() {
    AnalyticsTracker.getInstance().trackClick(
        action = "MEMBER_LANDING::MEMBERSHIP_CARD_BTN",
        pageName = landingUrl
    )
}

/**
 * Sends the rollover info click as an OTHER_CLICK event with pillar MEMBER. The page name comes
 * from the session's application code, not from landingUrl. An application code of A gives
 * "A/MEMBER/YTD_PROGRESS".
 */
fun trackSpRolloverInfoClick() {
    val map = HashMap<String, Any>()
    val actionValue = "YTD_PROGRESS::SP_ROLLOVER::INFO_BTN"
    map["event_action"] = actionValue
    val pageNameEvent = String.format(
        "%s/MEMBER/YTD_PROGRESS",
        TrackingSession.applicationCode
    )
    // The action travels in the data map under event_action, not as a separate argument.
    TaggingManager.trackEvent(
        event = TaggingEvent.OTHER_CLICK,
        data = map,
        pageName = pageNameEvent,
        pagePillar = "MEMBER"
    )
}

/**
 * Sends the progress page view under the same page name that trackSpRolloverInfoClick uses.
 */
fun trackYtdProgressPage(expectedTier: TierType?, ) {
    val data = HashMap<String, Any>()
    val pageName = String.format(
        "%s/MEMBER/YTD_PROGRESS",
        TrackingSession.applicationCode
    )
    // A null expectedTier leaves the status key out. A non-null tier is labelled the same way as
    // in trackMemberLandingPage.
    expectedTier?.let {
        data["registration.YTD_tracker_mem_status"] = "EXPECTED_TIER-${it.tierTypeValue ?: it.name}"
    }
    data["page.name"] = pageName
    data["page.pillar"] = "MEMBER"
    TaggingManager.trackPage6(pageName, data)
}

/**
 * Builds the AM expiry banner key from the amExpiryMessage strings at position 1, in the same
 * layout as the other expiry banners.
 */
fun MemberDashboardViewModel.trackAmExpiryBannerView() {
    AnalyticsTracker.getInstance().trackImpression(
        pageName = landingUrl,
        impression = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.amExpiryMessage.bannerID"),
            LocalizedStrings.getLocalizedString("profile.amExpiryMessage.bannerName"),
            LocalizedStrings.getLocalizedString("profile.amExpiryMessage.type"),
            "1"
        )
    )
}
