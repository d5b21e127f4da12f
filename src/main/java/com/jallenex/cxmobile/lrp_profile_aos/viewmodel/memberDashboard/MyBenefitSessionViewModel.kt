/*
 * Holds the member dashboard's benefit section as Compose state: the tier, co-brand card
 * availability, the DM tracker flag, the membership benefit cards and the credit card benefit.
 * updateTierState is the entry point. It first stores the tier and any Alto override, because the
 * color, icon and card-building methods read those fields. It then refreshes co-brand status and
 * runs TierCardResolver over the tiers that have localized benefit text, and maps the result to
 * one of three render modes. Benefit text, icons and tier labels come from LocalizedStrings keys
 * built per tier, and the two track methods send click events to the analytics tracker.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.analytics.TrackingSession
import app.lrp.profile.AvailabilityState
import app.lrp.profile.TierType
import app.member.tracking.AnalyticsTracker
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings
import rewards.voucher.LegacyMembershipBenefitState
import rewards.voucher.MembershipBenefitCardState
import rewards.voucher.MembershipBenefitIconType
import rewards.voucher.MembershipBenefitItemState
import rewards.voucher.MembershipBenefitState
import rewards.voucher.RenderMode

class MyBenefitSessionViewModel(application: Application) : BaseProfileViewModel(application) {

    /**
     * Null means no override, so resolveAltoEnabled falls back to LrpProfileUtils. It is
     * reassigned on each updateTierState call, so a call without an override clears an earlier
     * one.
     */
    private var altoToggleOverride: Boolean? = null
    private val membershipBenefitState = mutableStateOf(MembershipBenefitState())
    private val creditCardBenefitState = mutableStateOf(CreditCardBenefitProvider.getDefaultCreditCardBenefit())
    /**
     * GR until updateTierState runs; the badge, icon, visibility and how-to methods read this
     * field rather than taking a tier.
     */
    private var tierType: TierType = TierType.GR
    private val cobrandCardBenefitStatus = mutableStateOf(AvailabilityState.UNAVAILABLE)
    private var hasDMTracker = mutableStateOf(false)
    /**
     * Holds the localized tag title naming the next tier only in the LegacyDay1 mode and is empty
     * in the other modes.
     */
    private val nextTierUnlockTitle = mutableStateOf("")

    /**
     * These getters return the mutable state holders themselves, so callers observe later updates
     * and can also write to them.
     */
    fun getMembershipBenefitState() = membershipBenefitState
    fun getCreditCardBenefitState() = creditCardBenefitState
    fun getHasDMTracker() = hasDMTracker

    fun updateTierState(
        tierType: TierType,
        isCoBrandCardHolder: Boolean,
        yearsOfDiamond: Double?,
        currentPoints: Int?,
        lifetimeIndicator: String?,
        tierCode: String?,
        rawTierCode: String?,
        debugAltoEnabledOverride: Boolean? = null,
    ) {
        // Must be stored before the benefit rebuild, because updateMembershipBenefits calls
        // resolveAltoEnabled.
        altoToggleOverride = debugAltoEnabledOverride
        // Also stored before the rebuild, because toBenefitCard and buildTierBenefits read this
        // field through shouldShowHowTo and getTierIconRes.
        this.tierType = tierType
        updateCobrandCardStatus(isCoBrandCardHolder)
        updateMembershipBenefits(tierType, currentPoints, lifetimeIndicator, tierCode, rawTierCode)
        // The tracker shows only from 1 year up to but not including 4 years of DM. For example,
        // 3.9 gives true and 4.0 gives false. Null years or a disabled tracker switch give false.
        if (yearsOfDiamond != null && LrpProfileUtils.isDmTrackerEnabled()) {
            hasDMTracker.value = yearsOfDiamond >= 1 && yearsOfDiamond < 4
        } else {
            hasDMTracker.value = false
        }
        // Rebuilt on each update so the credit card text reflects the localized strings current at
        // that time.
        creditCardBenefitState.value = CreditCardBenefitProvider.createCreditCardBenefit()
    }

    fun getNextTierUnlockTitle() = nextTierUnlockTitle

    /**
     * Holders always get UNLOCKED. Non-holders get APPLICABLE only when the app locale string
     * contains uppercase HK as a substring, and UNAVAILABLE otherwise.
     */
    fun updateCobrandCardStatus(isCoBrandCardHolder: Boolean) {
        cobrandCardBenefitStatus.value = if (isCoBrandCardHolder) {
            AvailabilityState.UNLOCKED
        } else {
            val appLocale = AppLocaleUtils.getLocale(CoreMultiDexApplication.getInstance())
            if (appLocale.contains("HK")) {
                AvailabilityState.APPLICABLE
            } else {
                AvailabilityState.UNAVAILABLE
            }
        }
    }

    fun getCobrandCardBenefitStatus() = cobrandCardBenefitStatus

    @Composable
    fun getBadgeBgColors(): List<Color> {
        return when (tierType) {
            TierType.GO -> {
                if (resolveAltoEnabled()) {
                    listOf(DesignSystem.colors.membershipDiamond, colorResource(R.color.status_point_expiry_date_color))
                } else {
                    listOf(DesignSystem.colors.membershipDiamond, Color.Transparent)
                }
            }
            TierType.SL -> listOf(DesignSystem.colors.membershipGold, colorResource(R.color.digital_membership_bg_gold))
            TierType.DX, TierType.DP, TierType.IN, TierType.GR ->
                listOf(
                    DesignSystem.colors.membershipSilver,
                    colorResource(R.color.digital_membership_bg_silver)
                )

            TierType.DM -> listOf(DesignSystem.colors.overlayPrimary, DesignSystem.colors.contentBrandGold)
        }
    }

    @Composable
    fun getTierIconBgColor(): Color {
        return when (tierType) {
            TierType.GO -> DesignSystem.colors.backgroundFunctionalReminder
            TierType.SL,
            TierType.DX,
            TierType.DP,
            TierType.IN,
            TierType.DM -> DesignSystem.colors.backgroundNeutralMediumgray
            TierType.GR -> DesignSystem.colors.backgroundFunctionalSuccess
        }
    }

    /**
     * DM picks the Alto icon when Alto resolves to on. IN and any tier not listed fall to the else
     * branch and get the DP icon.
     */
    fun getTierIconRes(): Int {
        return when (tierType) {
            TierType.GO -> R.drawable.icon_tier_go
            TierType.SL -> R.drawable.icon_tier_sl
            TierType.GR -> R.drawable.icon_tier_gr
            TierType.DX -> R.drawable.ic_member_tier_dmx
            TierType.DM -> if (resolveAltoEnabled()) R.drawable.icon_tier_dm_alto else R.drawable.icon_tier_dm
            TierType.DP -> R.drawable.icon_tier_dmplus
            else -> R.drawable.icon_tier_dmplus
        }
    }

    /**
     * An explicit override, true or false, takes precedence over the project flag.
     */
    private fun resolveAltoEnabled(): Boolean = altoToggleOverride ?: LrpProfileUtils.isProjectAltoEnabled()

    fun isAltoEnabled() = resolveAltoEnabled()

    /**
     * For DM, visibility follows the Alto flag. DX and DP never show it, and every other tier
     * always does.
     */
    fun isAltoBenefitVisible(): Boolean {
        return when (tierType) {
            TierType.DM -> resolveAltoEnabled()
            TierType.DX, TierType.DP -> false
            else -> true
        }
    }

    /**
     * The resolver gets only the tiers that have at least one non-blank benefit line, and its
     * result chooses the render mode. Each branch sets nextTierUnlockTitle, so no value carries
     * over from an earlier mode. The how-to title and URL are attached in all three modes.
     */
    fun updateMembershipBenefits(
        tierType: TierType,
        currentPoints: Int?,
        lifetimeIndicator: String?,
        tierCode: String?,
        rawTierCode: String?,
    ) {
        val result = TierCardResolver.resolveCards(
            ResolverInput(
                isAltoEnabled = resolveAltoEnabled(),
                tierType = tierType,
                tierCode = tierCode,
                rawTierCode = rawTierCode,
                lifetimeIndicator = lifetimeIndicator,
                milaNex = currentPoints,
                availableBenefitTiers = supportedTiers(),
            ),
        )
        val howToTitle = LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.howTo.linkTitle")
        val howToUrl = LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.howTo.linkUrl")
        membershipBenefitState.value = when (result) {
            is ResolverResult.BlockedMissingContent -> {
                nextTierUnlockTitle.value = ""
                MembershipBenefitState(
                    renderMode = RenderMode.BLOCKED_MISSING_CONTENT,
                    upgradeWebPageTitle = howToTitle,
                    upgradeWebPageLink = howToUrl,
                )
            }
            is ResolverResult.LegacyDay1 -> {
                // Legacy mode builds fixed current-tier and next-tier blocks, and the tag title
                // substitutes the next tier's label for the {{membershipTier}} placeholder.
                val legacyState = buildTierBenefits(tierType)
                nextTierUnlockTitle.value = LocalizedStrings
                    .getLocalizedString("profile.dashboard.myBenefits.tagTitle")
                    .replace("{{membershipTier}}", legacyState.nextTierName)
                MembershipBenefitState(
                    renderMode = RenderMode.LEGACY_DAY1,
                    legacyState = legacyState,
                    upgradeWebPageTitle = howToTitle,
                    upgradeWebPageLink = howToUrl,
                )
            }
            is ResolverResult.AltoCards -> {
                nextTierUnlockTitle.value = ""
                // toBenefitCard returns null for a card whose tier has no non-blank benefit text,
                // and mapNotNull drops that card here.
                val cards = result.cards.mapNotNull { card -> toBenefitCard(card) }
                MembershipBenefitState(
                    renderMode = RenderMode.ALTO_CARD_LIST,
                    altoCards = cards,
                    upgradeWebPageTitle = howToTitle,
                    upgradeWebPageLink = howToUrl,
                )
            }
        }
    }

    /**
     * Returns null when the card's tier has no non-blank benefit line. Current-status and
     * keep-status cards get check icons, and next-status cards get lock icons. The same text
     * pieces fill both the visible fields and the spoken card summary.
     */
    fun toBenefitCard(card: CardSpec): MembershipBenefitCardState? {
        val tierBenefits = getNonBlankTierBenefits(card.tierType) ?: return null
        val statusTitle = getStatusTitle(card.subtitleType)
        val tierName = getMemberTierLabel(card.tierType)
        val bodyLabel = getUnlockStatusTitle(card.bodyType)
        val iconType = when (card.subtitleType) {
            CardStatus.CURRENT_STATUS -> MembershipBenefitIconType.CHECK
            CardStatus.KEEP_YOUR_STATUS -> MembershipBenefitIconType.CHECK
            CardStatus.UNLOCK_NEXT_STATUS_BENEFITS, CardStatus.NEXT_STATUS -> MembershipBenefitIconType.LOCK
        }
        val benefits = tierBenefits.benefits.map { MembershipBenefitItemState(it, iconType) }
        return MembershipBenefitCardState(
            subtitleText = statusTitle,
            tierName = tierName,
            tierType = card.tierType,
            tierIconUrl = tierBenefits.cardIconUrl,
            bodyLabelText = bodyLabel,
            items = benefits,
            cardContentDescription = buildBenefitSummary(
                subtitleText = statusTitle,
                tierName = tierName,
                bodyLabelText = bodyLabel,
                items = benefits,
            ),
            footerContentDescription = LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.howTo.linkTitle"),
            showHowToReachNextStatusBanner = shouldShowHowTo(),
        )
    }

    /**
     * Joins the parts with ". ": first the subtitle and tier name, then the body label if it is
     * not blank, then the item texts joined with "; ". For example, subtitle S, tier T, a null
     * label and items A and B give "S T. A; B".
     */
    fun buildBenefitSummary(
        subtitleText: String,
        tierName: String,
        bodyLabelText: String?,
        items: List<MembershipBenefitItemState>,
    ): String {
        return buildList {
            add("$subtitleText $tierName")
            bodyLabelText?.takeIf { it.isNotBlank() }?.let(::add)
            if (items.isNotEmpty()) {
                add(items.joinToString("; ") { it.text })
            }
        }.joinToString(". ")
    }

    /**
     * UNLOCK_NEXT_STATUS_BENEFITS and NEXT_STATUS share one title.
     */
    fun getStatusTitle(type: CardStatus): String = when (type) {
        CardStatus.CURRENT_STATUS ->
            LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.currentStatus.title")

        CardStatus.UNLOCK_NEXT_STATUS_BENEFITS,
        CardStatus.NEXT_STATUS,
        -> LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.nextStatus.title")

        CardStatus.KEEP_YOUR_STATUS ->
            LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.nextStatus.statusRenewal.title")
    }

    /**
     * NONE yields null, which buildBenefitSummary then leaves out of the summary.
     */
    fun getUnlockStatusTitle(type: CardUnlockState): String? = when (type) {
        CardUnlockState.UNLOCKED ->
            LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.unlocked.title")
        CardUnlockState.NONE -> null
    }

    /**
     * The banner is hidden only for DP. The check uses the stored tier, not the tier of the card
     * being built.
     */
    fun shouldShowHowTo(): Boolean {
        return tierType != TierType.DP
    }

    /**
     * Looks up the benefit strings for every tier on each call, so the set follows the current
     * localized content.
     */
    private fun supportedTiers(): Set<TierType> = buildSet {
        for (tier in TierType.entries) {
            if (getNonBlankTierBenefits(tier) != null) {
                add(tier)
            }
        }
    }

    /**
     * The next-tier chain is GR, SL, GO, DM, DX, DP; DP and IN fall to else and map to DP. Unlike
     * the card path, blank benefit strings are kept, and missing positions become empty strings
     * through getOrNull and orEmpty. tierIconRes comes from the stored tierType field, not from
     * the parameter.
     */
    fun buildTierBenefits(tierType: TierType): LegacyMembershipBenefitState {
        val nextTier = when (tierType) {
            TierType.DM -> TierType.DX
            TierType.DX -> TierType.DP
            TierType.GR -> TierType.SL
            TierType.SL -> TierType.GO
            TierType.GO -> TierType.DM
            else -> TierType.DP
        }

        val currentTierBenefit = buildTierBenefitContent(tierType)
        val nextTierBenefit = buildTierBenefitContent(nextTier)

        return LegacyMembershipBenefitState(
            tierName = getMemberTierLabel(tierType),
            tierIconRes = getTierIconRes(),
            checkInBenefit = currentTierBenefit.benefits.getOrNull(0).orEmpty(),
            seatBenefit = currentTierBenefit.benefits.getOrNull(1).orEmpty(),
            baggageBenefit = currentTierBenefit.benefits.getOrNull(2).orEmpty(),
            nextTierName = getMemberTierLabel(nextTier),
            unlockCheckInBenefit = nextTierBenefit.benefits.getOrNull(0).orEmpty(),
            unlockSeatBenefit = nextTierBenefit.benefits.getOrNull(1).orEmpty(),
            unlockBaggageBenefit = nextTierBenefit.benefits.getOrNull(2).orEmpty(),
        ).apply {
            // Set after construction, from fields that are already filled. Each accessibility
            // string lists the three benefits separated by "; ".
            benefitSectionContentDescription =
                "${LocalizedStrings.getLocalizedString("profile.dashboard.myBenefits.unlocked.title")}: $checkInBenefit; $seatBenefit; $baggageBenefit"
            nextTierSectionContentDescription =
                LocalizedStrings.getLocalizedString("profile.accessibility.unlockBenefits")
                    .replace("{{placeholder}}", nextTierName) +
                    " $unlockCheckInBenefit; $unlockSeatBenefit; $unlockBaggageBenefit"
        }
    }

    /**
     * Returns null only when all three benefit descriptions are blank. Otherwise it keeps only the
     * non-blank lines, so a card can list fewer than three benefits.
     */
    fun getNonBlankTierBenefits(tierType: TierType): TierBenefitsContent? {
        val benefits = getBenefitDescriptions(tierType).filter { it.isNotBlank() }
        return if (benefits.isEmpty()) {
            null
        } else {
            TierBenefitsContent(
                cardIconUrl = getTierCardIcon(tierType),
                benefits = benefits,
            )
        }
    }

    fun buildTierBenefitContent(tierType: TierType): TierBenefitsContent {
        return TierBenefitsContent(
            cardIconUrl = getTierCardIcon(tierType),
            benefits = getBenefitDescriptions(tierType),
        )
    }

    /**
     * For example, DP gives profile.benefits.tierDMPlus and GO gives profile.benefits.tierGO.
     */
    fun getTierBenefitKey(tierType: TierType): String {
        return String.format("profile.benefits.tier%s", getTierResourceKey(tierType))
    }

    fun getTierResourceKey(tierType: TierType): String {
        return when (tierType) {
            TierType.DP -> "DMPlus"
            else -> tierType.name
        }
    }

    /**
     * Always returns three entries in benefit1, benefit2, benefit3 order. Callers rely on that
     * order and index by position.
     */
    fun getBenefitDescriptions(tierType: TierType): List<String> {
        val tierKey = getTierBenefitKey(tierType)
        return listOf(
            LocalizedStrings.findValueMatching(tierKey, "benefit1Desc"),
            LocalizedStrings.findValueMatching(tierKey, "benefit2Desc"),
            LocalizedStrings.findValueMatching(tierKey, "benefit3Desc"),
        )
    }

    /**
     * Falls back to the benefit1Icon value when cardIcon is blank.
     */
    fun getTierCardIcon(tierType: TierType): String {
        val tierKey = getTierBenefitKey(tierType)
        return LocalizedStrings.findValueMatching(tierKey, "cardIcon")
            .ifBlank { LocalizedStrings.findValueMatching(tierKey, "benefit1Icon") }
    }

    /**
     * The label is the value stored under the tier code in the member tier selector group.
     */
    fun getMemberTierLabel(tierType: TierType): String {
        return LocalizedStrings.findValueMatching(
            MEMBER_TIER_SELECTOR_KEY,
            getTierCodeForLabel(tierType),
        )
    }

    /**
     * Fills {{placeholder}} with the current credit card state's two benefits joined by "; ". It
     * reads the state at call time, so it reflects the last updateTierState.
     */
    fun buildCreditCardDescription(): String {
        return LocalizedStrings.getLocalizedString("profile.accessibility.unlockCreditCardBenefitsDescription")
            .replace(
                "{{placeholder}}",
                "${creditCardBenefitState.value.statusPointBenefit}; ${creditCardBenefitState.value.discountBenefit}",
            )
    }

    fun trackEarnSpTipClick() {
        val tracker = AnalyticsTracker.getInstance()
        val eventName = "MEMBER_LANDING::EARN_SP_TIP_LINK"
        // The page name is the tracking application code followed by /MEMBER/LANDING, the same
        // page used by the co-brand click below.
        val page = java.lang.String.format("%s/MEMBER/LANDING", TrackingSession.applicationCode)
        tracker.trackClick(eventName, page)
    }

    fun trackCobrandApplyClick() {
        val tracker = AnalyticsTracker.getInstance()
        val eventName = "MEMBER_LANDING::COBRAND_CARD::APPLY_LINK"
        val page = java.lang.String.format("%s/MEMBER/LANDING", TrackingSession.applicationCode)
        tracker.trackClick(eventName, page)
    }

    /**
     * Returns the enum name as the lookup field, so SL gives SL and DP gives DP.
     */
    fun getTierCodeForLabel(tierType: TierType): String {
        return when (tierType) {
            TierType.DP -> "DP"
            else -> tierType.name
        }
    }

    companion object {
        private const val MEMBER_TIER_SELECTOR_KEY = "general.frmProfile.memberTier"

    }
}
