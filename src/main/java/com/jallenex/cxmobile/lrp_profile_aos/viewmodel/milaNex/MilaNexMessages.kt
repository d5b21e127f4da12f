/*
 * Builds the personalized tip banners and the next-milestone card for the status points screen
 * from remote feature flags, localized strings and the member profile. createTipMessage is the
 * shared builder: it reads a flag's variables as localization keys, resolves them through
 * LocalizedStrings and fills a PersonalizedPromptsState. The three tier renewal functions pick a
 * far or close point range from localized bounds, with hard-coded fallbacks, and call that builder
 * with tier-specific keys. On MilaNexViewModel, updateRenewalTip writes promptsState only on the
 * APP channel and only when the tier ends within 180 days. updateNextMilestone picks the next
 * club-points threshold, derives icon, colors, progress and shortfall through resolveMilestoneIcon
 * and nextMilestoneIcon, and writes nextMilestoneState.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.milaNex

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CurrentTierPeriod
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import optimizely.flags.OptimizelyClient as FeatureFlagClient
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.min
import localization.LocalizedStrings
import rewards.voucher.LinkDestinationType
import rewards.voucher.PersonalizedPromptsState
import rewards.voucher.MilaNexNextMilestoneState
import app.lrp.profile.TierType

/**
 * Returns a tip banner driven entirely by the feature flag named by key, or null when that flag is
 * off, so callers can switch a banner off remotely without changing code.
 */
fun createTipMessage(
    key: String,
    event: String,
    tierName: String,
    impression: String
): PersonalizedPromptsState? {
    // The flag variables do not hold display text themselves; each holds a localization key that
    // is resolved further down.
    return if (FeatureFlagClient.instance.isFeatureEnabled(key)) {
        val titleKey =
            FeatureFlagClient.instance.getFeatureVariableString(key, "message_title")
        val subTitleKey =
            FeatureFlagClient.instance.getFeatureVariableString(key, "message_description")
        val linkDestinationTypeKey =
            FeatureFlagClient.instance.getFeatureVariableString(key, "message_destinationType")
        val linkDestinationURLKey =
            FeatureFlagClient.instance.getFeatureVariableString(key, "message_url")
        val iconKey =
            FeatureFlagClient.instance.getFeatureVariableString(key, "message_icon")

        // Every flag variable goes through the same key-to-text lookup, including the icon,
        // destination type and URL.
        val iconVal = LocalizedStrings.getLocalizedString(iconKey)
        val titleVal = LocalizedStrings.getLocalizedString(titleKey)
        val subTitleVal = LocalizedStrings.getLocalizedString(
            subTitleKey
        )

        // Only the title and description get the "{{currentTier}}" placeholder replaced with
        // tierName; the URL and icon are used as resolved.
        PersonalizedPromptsState(
            logoUrl = iconVal,
            title = titleVal.replace("{{currentTier}}", tierName),
            desc = subTitleVal.replace("{{currentTier}}", tierName),
            event = event,
            destinationType = LinkDestinationType.fromType(
                LocalizedStrings.getLocalizedString(linkDestinationTypeKey)
            ),
            destinationUrl = LocalizedStrings.getLocalizedString(linkDestinationURLKey),
            taggingImpression = impression
        )
    } else {
        null
    }
}

/**
 * Returns (icon, progress background color, label color) for the milestone card; with no matching
 * message all three keep their defaults.
 */
fun resolveMilestoneIcon(
    messageText: String?,
    currentLrpPoints: Int,
    baseIconRes: Int,
    tierType: TierType?,
    nextTierIconRes: Int
): Triple<Int, Int, Int> {
    // The same neutral color serves as the default for both the icon background and the text, and
    // both change together only in the high-points branch.
    val defaultBg = R.color.neutral_200
    var icon = baseIconRes
    var iconBg = defaultBg
    var textColor = defaultBg

    // Matching ignores case, and a null message makes both checks false, so a missing message
    // always keeps the base icon.
    val isUpgradeOrComp = messageText != null && (
            messageText.contains("upgrade", ignoreCase = true) ||
                    messageText.contains("Complimentary", ignoreCase = true)
            )
    // Excludes bookable upgrades, so "Complimentary upgrade" qualifies but "bookable upgrades"
    // does not and keeps the icon from nextMilestoneIcon.
    val isNotBookable = messageText != null &&
            !messageText.contains("bookable", ignoreCase = true)

    if (isUpgradeOrComp && isNotBookable) {
        // The points test comes before the tier test. Example: a DM member with 2000 points and
        // the message "Complimentary upgrade" gets the companion icon and neutral_600 colors, not
        // the DM next-tier icon.
        if (currentLrpPoints >= 1800) {
            icon = R.drawable.ic_status_points_dm_next_tier_companion
            iconBg = R.color.neutral_600
            textColor = R.color.neutral_600
        } else if (tierType == TierType.DM || tierType == TierType.DP) {
            icon = R.drawable.ic_status_points_dm_next_tier
        } else {
            // Members at other tiers, or with no tier, get the icon of the tier above them that
            // the caller passes in.
            icon = nextTierIconRes
        }
    }

    return Triple(icon, iconBg, textColor)
}

/**
 * Maps a milestone message to an icon, or null when nothing matches; the caller then falls back to
 * the next tier's icon.
 */
fun nextMilestoneIcon(type: String?): Int? {
    var icon: Int? = null

    // Matching here is case-sensitive, unlike resolveMilestoneIcon. The checks are not exclusive,
    // so a later match overwrites an earlier one.
    if (type?.contains("renewal") == true) {
        icon = R.drawable.ic_status_points_next_milestone_renewal
    }
    if (type?.contains("lounge pass") == true) {
        icon = R.drawable.ic_status_points_next_milestone_lounge_passes
    }
    // Checked last, so a message containing both "lounge pass" and "bookable upgrades" ends up
    // with the bookable upgrade icon.
    if (type?.contains("bookable upgrades") == true) {
        icon = R.drawable.ic_status_points_next_milestone_bookable_upgrade
    }
    return icon
}

/**
 * True when the current tier ends within 180 days of today. A null period or null end date gives
 * false.
 */
fun isTierEndingSoon(currentTierPeriod: CurrentTierPeriod?): Boolean {
    // The end date must be an ISO date string such as 2024-06-30.
    val endDate = currentTierPeriod?.currentTierEndDate?.let {
        LocalDate.parse(it, DateTimeFormatter.ISO_DATE)
    } ?: return false
    // An end date that has already passed gives a negative count, which still counts as ending
    // soon.
    val daysUntilEnd = ChronoUnit.DAYS.between(LocalDate.now(), endDate)
    // Example: an end date 120 days ahead gives 120, which is not more than 180, so true; 200 days
    // ahead gives false.
    return daysUntilEnd <= 180
}

/**
 * Chooses the far or close Diamond renewal tip for the given status points, or null when the
 * points fall in neither range.
 */
fun diamondRenewalMessage(
    statusPoint: Int,
    application: Context,
    tierName: String
): PersonalizedPromptsState? {
    // Define the range for showing the renewal tips about diamond tier
    val diamondFarMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.diamond.far.min"
        )
    )
    val diamondFarMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.diamond.far.max"
        )
    )
    val diamondCloseMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.diamond.close.min"
        )
    )
    val diamondCloseMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.diamond.close.max"
        )
    )
    // An empty lookup result falls back to the built-in bounds: far is 0..599 and close is
    // 600..1199.
    val diamondFarMin = if (diamondFarMinInString.isEmpty()) 0
    else diamondFarMinInString.toInt()
    val diamondFarMax = if (diamondFarMaxInString.isEmpty()) 599
    else diamondFarMaxInString.toInt()
    val diamondCloseMin = if (diamondCloseMinInString.isEmpty()) 600
    else diamondCloseMinInString.toInt()
    val diamondCloseMax = if (diamondCloseMaxInString.isEmpty()) 1199
    else diamondCloseMaxInString.toInt()

    // The far range is tested first, so if configured ranges overlap, far wins. Example with the
    // defaults: 700 points skips far and matches close.
    return if (statusPoint in diamondFarMin..diamondFarMax) {
        createTipMessage(
            key = "cm001_status_renewal_far_diamond",
            event = "status_renewal_message_diamond_far_click",
            tierName = tierName,
            impression = "${LocalizedStrings.getLocalizedString(
                "profile.tipMessages.statusRenewal.diamond.far.bannerID")}|" +
                    "${LocalizedStrings.getLocalizedString(
                        "profile.tipMessages.statusRenewal.diamond.far.bannerName")}_BANNER:" +
                    ":1"
        )
    } else if (statusPoint in diamondCloseMin..diamondCloseMax) {
        // Only the close tip is suppressed while sign-out is blocked for this context; the far tip
        // is shown regardless.
        if (Router.get(SignOutCallback::class.java).isSignOutBlocked(application)) {
            null
        } else {
            createTipMessage(
                key = "cm001_status_renewal_close_diamond",
                event = "status_renewal_message_diamond_close_click",
                tierName = tierName,
                impression = "${LocalizedStrings.getLocalizedString(
                    "profile.tipMessages.statusRenewal.diamond.close.bannerID")}|" +
                        "${LocalizedStrings.getLocalizedString(
                            "profile.tipMessages.statusRenewal.diamond.close.bannerName")}_BANNER:" +
                        ":1"
            )
        }
    } else null
}

/**
 * Same flow as the Diamond version, with Gold flag keys, event names and localization keys.
 */
fun goldRenewalMessage(
    statusPoint: Int,
    application: Context,
    tierName: String
): PersonalizedPromptsState? {
    // Define the range for showing the renewal tips about gold tier
    val goldFarMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.gold.far.min"
        )
    )
    val goldFarMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.gold.far.max"
        )
    )
    val goldCloseMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.gold.close.min"
        )
    )
    val goldCloseMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.gold.close.max"
        )
    )
    // Fallback bounds are far 0..299 and close 300..500. Both ends are inclusive, so 300 is close
    // and 500 is still shown.
    val goldFarMin = if (goldFarMinInString.isEmpty()) 0
    else goldFarMinInString.toInt()
    val goldFarMax = if (goldFarMaxInString.isEmpty()) 299
    else goldFarMaxInString.toInt()
    val goldCloseMin = if (goldCloseMinInString.isEmpty()) 300
    else goldCloseMinInString.toInt()
    val goldCloseMax = if (goldCloseMaxInString.isEmpty()) 500
    else goldCloseMaxInString.toInt()

    // The impression string has the form bannerID|bannerName_BANNER::1, the same shape the Diamond
    // version builds from split literals.
    return if (statusPoint in goldFarMin..goldFarMax) {
        createTipMessage(
            key = "cm001_status_renewal_far_gold",
            event = "status_renewal_message_gold_far_click",
            tierName = tierName,
            impression = "${LocalizedStrings.getLocalizedString(
                "profile.tipMessages.statusRenewal.gold.far.bannerID")}|" +
                    "${LocalizedStrings.getLocalizedString(
                        "profile.tipMessages.statusRenewal.gold.far.bannerName")}_BANNER" +
                    "::1"
        )
    } else if (statusPoint in goldCloseMin..goldCloseMax) {
        // As with the other tiers, a blocked sign-out hides only the close tip.
        if (Router.get(SignOutCallback::class.java).isSignOutBlocked(application)) {
            null
        } else {
            createTipMessage(
                key = "cm001_status_renewal_close_gold",
                event = "status_renewal_message_gold_close_click",
                tierName = tierName,
                impression = "${LocalizedStrings.getLocalizedString(
                    "profile.tipMessages.statusRenewal.gold.close.bannerID")}|" +
                        "${LocalizedStrings.getLocalizedString(
                            "profile.tipMessages.statusRenewal.gold.close.bannerName")}_BANNER" +
                        "::1"
            )
        }
    } else null
}

/**
 * Same flow as the other tiers, with Silver keys and smaller default ranges.
 */
fun silverRenewalMessage(
    statusPoint: Int,
    application: Context,
    tierName: String
): PersonalizedPromptsState? {
    // Define the range for showing the renewal tips about silver tier
    val silverFarMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.silver.far.min"
        )
    )
    val silverFarMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.silver.far.max"
        )
    )
    val silverCloseMinInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.silver.close.min"
        )
    )
    val silverCloseMaxInString = LocalizedStrings.findLabelByValue(
        selectorTag = "profile.tipMessages.statusRenewalPoints",
        selectorLabel = LocalizedStrings.getLocalizedString(
            key = "profile.tipMessages.statusRenewal.silver.close.max"
        )
    )
    // Fallback bounds are far 0..149 and close 150..299; points of 300 or more produce no Silver
    // tip.
    val silverFarMin = if (silverFarMinInString.isEmpty()) 0
    else silverFarMinInString.toInt()
    val silverFarMax = if (silverFarMaxInString.isEmpty()) 149
    else silverFarMaxInString.toInt()
    val silverCloseMin = if (silverCloseMinInString.isEmpty()) 150
    else silverCloseMinInString.toInt()
    val silverCloseMax = if (silverCloseMaxInString.isEmpty()) 299
    else silverCloseMaxInString.toInt()

    // Far is tested before close, so the inclusive bounds must not overlap if both tips are meant
    // to be reachable.
    return if (statusPoint in silverFarMin..silverFarMax) {
        createTipMessage(
            key = "cm001_status_renewal_far_silver",
            event = "status_renewal_message_silver_far_click",
            tierName = tierName,
            impression = "${LocalizedStrings.getLocalizedString(
                "profile.tipMessages.statusRenewal.silver.far.bannerID")}|" +
                    "${LocalizedStrings.getLocalizedString(
                        "profile.tipMessages.statusRenewal.silver.far.bannerName")}_BANNER" +
                    "::1"
        )
    } else if (statusPoint in silverCloseMin..silverCloseMax) {
        // A blocked sign-out returns null here, and the caller stores that null in promptsState.
        if (Router.get(SignOutCallback::class.java).isSignOutBlocked(application)) {
            null
        } else {
            createTipMessage(
                key = "cm001_status_renewal_close_silver",
                event = "status_renewal_message_silver_close_click",
                tierName = tierName,
                impression = "${LocalizedStrings.getLocalizedString(
                    "profile.tipMessages.statusRenewal.silver.close.bannerID")}|" +
                    "${LocalizedStrings.getLocalizedString(
                        "profile.tipMessages.statusRenewal.silver.close.bannerName")}_BANNER" +
                    "::1"
            )
        }
    } else null
}

/**
 * Updates the "next milestone" UI state for the Status Points screen.
 */
fun MilaNexViewModel.updateNextMilestone() {
    // With no profile or no points map, the list is empty and the function leaves
    // nextMilestoneState unchanged.
    val rawProfile = profileData
    val clubPoints = rawProfile?.customerRecord?.account?.clubPointsMap ?: emptyList()

    // Takes the first threshold above the current points, assuming the list is in ascending order.
    // If every threshold is already reached, it uses the last one. A null point counts as 0.
    val nextMilestone = clubPoints.firstOrNull {
        (it.point ?: 0) > getCurrentMilaNex()
    } ?: clubPoints.lastOrNull()

    // The base icon comes from the message keywords, falling back to the next tier's icon;
    // resolveMilestoneIcon may replace it.
    nextMilestone?.let { milestone ->
        val baseIcon = nextMilestoneIcon(milestone.message) ?: nextTierType.tierIcon()
        // A milestone with no point value is treated as threshold 0, which the progress step below
        // shows as full.
        val overThreshold = milestone.point ?: 0
        // A missing or non-numeric configured amount becomes 0.
        val milaNexShortFallAmount = LocalizedStrings.getLocalizedString(
            "profile.milaNexDetails.nextMilestone.spShortfall.amount"
        ).toIntOrNull() ?: 0

        // Shortfall tag appears only while the gap is strictly between 0 and the configured
        // amount; a missing or non-numeric amount becomes 0, which hides the tag. Example:
        // threshold 800, points 650, amount 200 gives gap 150, so "{{milaNexShortfall}}"
        // becomes "150".
        val shortPointThreshold: String? = if ((overThreshold - getCurrentMilaNex()) > 0 &&
            (overThreshold - getCurrentMilaNex()) < milaNexShortFallAmount
        ) {
            LocalizedStrings.getLocalizedString("profile.milaNexDetails.nextMilestone.spShortfall.tag")
                .replace(
                    "{{milaNexShortfall}}",
                    (overThreshold - getCurrentMilaNex()).toString()
                )
        } else {
            null
        }

        // The displayed message becomes empty when the milestone has none. The raw, possibly null
        // message still goes to resolveMilestoneIcon so that a missing message keeps the default
        // icon.
        val milestoneMessage = milestone.message ?: ""

        val (icon, iconBg, labelColor) = resolveMilestoneIcon(
            messageText = milestone.message,
            currentLrpPoints = getCurrentMilaNex(),
            baseIconRes = baseIcon,
            tierType = tierType.value,
            nextTierIconRes = nextTierType.tierIcon()
        )
        // Progress is clamped to 1. Example: 650 of 800 gives 0.8125; with the fallback-to-last
        // case, 900 of 800 gives 1. A zero threshold avoids dividing by zero.
        val progress = if (overThreshold == 0) 1f else min(
            getCurrentMilaNex().toFloat() / overThreshold, 1f
        )
        // DP always qualifies for the stay-at-Diamond tile, DM only with lifetime indicator "L",
        // and no other tier does.
        val showStayAtDiamondTile = when (tierType.value) {
            TierType.DP -> true
            TierType.DM -> {
                profileData?.customerRecord?.lifetimeIndicator == "L"
            }
            else -> false
        }
        // Field mapping to the shared state: the header is the section title, the target item is
        // the points threshold, and the left-points text is the shortfall tag (null hides it).
        // The stay-at-Diamond tile takes the place of the "view more" link.
        nextMilestoneState.value = MilaNexNextMilestoneState(
            headerTitle = LocalizedStrings.getLocalizedString(
                "profile.milaNexDetails.nextMilestone.title"
            ),
            viewMoreTitle = LocalizedStrings.getLocalizedString(
                "profile.milaNexDetails.nextMilestone.viewMore.title"
            ),
            progress = progress,
            progressBGColor = iconBg,
            currentStatusTitle = LocalizedStrings.getLocalizedString(
                "profile.dashboard.myBenefits.currentStatus.title"
            ),
            currentTier = tierType.value,
            targetItemTitle = "${overThreshold.toString().addThousandsSeparators()}" +
                    " ${LocalizedStrings.getLocalizedString(
                        "general.frmProfile.clubPoints"
                    )}",
            targetIcon = icon,
            leftMilaNexContent = shortPointThreshold,
            targetMessage = milestoneMessage,
            targetBGColor = labelColor,
            hideViewMore = LrpProfileUtils.isProjectAltoEnabled() && showStayAtDiamondTile,
        )
    }
}

/**
 * Updates the "tip/renewal banner" based on tier end date + tier rules.
 */
fun MilaNexViewModel.updateRenewalTip() {
    // Renewal tips are updated only on the "APP" channel.
    if (LrpInfoManager.appChannel != "APP") return

    // A null profile leaves promptsState unchanged.
    val rawProfile = profileData ?: return
    val currentTierPeriod = rawProfile.customerRecord?.currentTierPeriod

    // When the tier is not ending soon, promptsState is not touched, so any banner set earlier
    // stays in place.
    if (isTierEndingSoon(currentTierPeriod)) {
        // Only SL, GO and DM have renewal tips. Any other tier, DP included, sets promptsState to
        // null and clears an earlier banner.
        promptsState.value = when (tierType.value) {
            TierType.SL -> silverRenewalMessage(
                getCurrentMilaNex(),
                getContext(),
                getTierName2()
            )
            TierType.GO -> goldRenewalMessage(
                getCurrentMilaNex(),
                getContext(),
                getTierName2()
            )
            // The current points, context and tier name are passed in the same order to each
            // tier's function.
            TierType.DM -> diamondRenewalMessage(
                getCurrentMilaNex(),
                getContext(),
                getTierName2()
            )
            else -> null
        }
    }
}
