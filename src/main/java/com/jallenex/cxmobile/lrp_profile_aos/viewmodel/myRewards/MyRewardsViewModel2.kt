/*
 * Builds the My Rewards screen state from a digital-voucher summary and exposes it to the UI
 * through StateFlows. In production, loadScreen launches a coroutine that fetches the summary
 * through the delegate. buildUiState then turns it into voucher category cards with counts and
 * expiry badges, plus an optional complimentary membership section. In preview mode, bundled data
 * chosen by previewScenario is used instead. The main mutable state is _summary, _uiState,
 * hasLoadedProductionData and latestFetchId: claim responses patch QR texts into _summary, while
 * reloadData clears the flags and calls loadScreen again. Tap handlers notify the delegate before
 * sending a tracking click, and instances come only from the nested factory because the
 * constructor is private.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.login.SessionStore
import app.member.tracking.RewardsTrackingKeys
import app.voucher2.VoucherDataSource
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ClaimVoucherResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackImpressionClick
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.RewardsSummaryCache
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import rewards.voucher.BenefitsState
import rewards.voucher.ComplimentaryMembershipCardState
import rewards.voucher.ComplimentaryMembershipSectionState
import rewards.voucher.MembershipTier
import rewards.voucher.RewardCategory
import rewards.voucher.RewardCategoryItemState
import rewards.voucher.RewardsHubScreenTexts
import rewards.voucher.RewardsPreviewFactory
import rewards.voucher.RewardsPromotionalBannerState
import rewards.voucher.SectionVisibility

/**
 * Manages the state of the My Rewards screen.
 *
 * Summary data is fetched through [MyRewardsDelegate.fetchSummary] and mapped into
 * [BenefitsState] for rendering via [buildUiState] and [buildEliteNominations].
 *
 * When [usePreviewData] is true the fetch is bypassed and bundled preview data selected
 * by [previewScenario] is used instead.
 */
class MyRewardsViewModel2 private constructor(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: MyRewardsDelegate,
    private val usePreviewData: Boolean,
    private val loadDispatcher: CoroutineDispatcher
) : BaseProfileViewModel(application) {

    /**
     * Every member has a default body, so a delegate that overrides nothing ignores taps, and
     * every production load ends in BenefitsState.Error because the default fetchSummary returns
     * an ErrResult.
     */
    interface MyRewardsDelegate {
        /** Called when the user taps a voucher category card. */
        fun onCategorySelected(category: RewardCategory) {}

        /**
         * Called when the user taps a complimentary membership card.
         *
         * - [membershipType] : [MembershipType.GOLD] or [MembershipType.DIAMOND]
         * - [summary]        : current in-memory summary, if any
         * - [complimentaryStatusEndDate] : eligibility end date extracted from the privilege group,
         *                                  or empty string when unavailable
         */
        fun onComplimentaryTapped(
            membershipType: MembershipType,
            summary: DigitalVoucherSummaryResponse?,
            complimentaryStatusEndDate: String
        ) {}

        /**
         * Fetches the digital-voucher summary from the host app.
         *
         * Default: returns an error result.
         */
        suspend fun fetchSummary(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
            ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))
    }

    /** Current voucher summary; null until loaded. */
    private val _summary = MutableStateFlow<DigitalVoucherSummaryResponse?>(null)

    /** When non-null, [loadScreen] leaves the current state untouched. */
    var previewUiState: BenefitsState? = null
        /**
         * Only this class can write the property. reloadData resets it to null, which lets the
         * guard at the top of loadScreen pass again.
         */
        private set

    /**
     * Starts as Loading, so collectors see a loading state before loadScreen has run.
     */
    private val _uiState = MutableStateFlow<BenefitsState>(BenefitsState.Loading)

    /**
     * - [BenefitsState.Loading]  — while the API call is in progress
     * - [BenefitsState.Error]     — API call failed
     * - [BenefitsState.Content]   — voucher counts + complimentary membership section
     *
     * In preview mode the value is set immediately in [loadScreen].
     */
    val uiState: StateFlow<BenefitsState> = _uiState.asStateFlow()

    /**
     * Holds an empty default until loadScreen fills it from the data source. loadScreen rewrites
     * it on every call, even when the rest of the load is skipped.
     */
    private val _screenTexts = MutableStateFlow(RewardsHubScreenTexts())
    val screenTexts: StateFlow<RewardsHubScreenTexts> = _screenTexts.asStateFlow()

    /**
     * Picks which branch of the preview path in loadScreen runs; it only matters when
     * usePreviewData is true.
     */
    private var previewScenario: PreviewScenario = PreviewScenario.POST_ALTO

    /**
     * A one-shot flag. markRefreshOnAppear sets it, and refreshIfMarked clears it before
     * reloading.
     */
    private var shouldRefreshOnAppear = false
    /**
     * Set only after a successful fetch. Once it is true, later loadScreen calls skip both the
     * network fetch and the banner update, until reloadData clears it.
     */
    private var hasLoadedProductionData = false
    /**
     * Incremented for every launched fetch. Each coroutine compares its captured id with this
     * value so only the newest fetch writes state. Example: fetch 1 is still in flight when fetch
     * 2 starts; when fetch 1 returns, its id 1 no longer equals 2, so its result is dropped.
     */
    private var latestFetchId = 0L

    /**
     * When non-null, isAltoEnabled returns this value instead of the value from LrpProfileUtils.
     */
    private var altoToggleOverride: Boolean? = null

    /**
     * Becomes true only when updatePromotionalBanner finds all four banner strings non-empty.
     */
    private val _isShowPromotionalBanner = MutableStateFlow(false)
    val isShowPromotionalBanner: StateFlow<Boolean> = _isShowPromotionalBanner.asStateFlow()

    /**
     * Compose state holding the banner content. It is replaced only when the banner is shown;
     * hiding the banner leaves the previous content in place.
     */
    val promotionalBannerState = mutableStateOf(RewardsPromotionalBannerState())

    // ---- Tagging ---------------------------------------------------------------
    val taggingContext: TaggingContext = dependencies.baseTaggingContext.mergeWithConfig {
        // Pillar and name are merged on top of the base tagging context; every click tracked by
        // this class uses the result.
        setPillar("MEMBER")
        setName("MY_REWARDS")
    }

    /** Current value of the voucher summary. */
    val currentSummary: DigitalVoucherSummaryResponse?
        get() = _summary.value

    /**
     * POST_ALTO and PRE_ALTO take the same branch and load the same bundled summary. Which
     * category cards and membership cards then appear depends only on isAltoEnabled.
     */
    enum class PreviewScenario {
        POST_ALTO,
        PRE_ALTO,
        EMPTY,
        LOADING,
        ERROR,
        COMPLIMENTARY_USED_EXPIRED
    }

    /** Arms a one-shot refresh performed by [refreshIfMarked]. */
    fun markRefreshOnAppear() {
        // Does not load anything by itself; the reload happens on the next refreshIfMarked call.
        shouldRefreshOnAppear = true
    }

    /**
     * Fires an impression click when the "Explore More" button is tapped.
     *
     * Builds a pipe-delimited banner ID from `profile.rewardsHub.exploreMore.bannerID`,
     * `profile.rewardsHub.exploreMore.bannerName`, and `profile.rewardsHub.exploreMore.type`,
     * appends the fixed part number `"1"`, then calls [trackImpressionClick].
     *
     * Resulting string: `"<bannerID>|<bannerName>_<type>::1"`
     */
    fun trackExploreMoreClick() {
        // String.format uses the default locale. Example: the values "B1", "Explore" and "cta"
        // give "B1|Explore_cta::1".
        val bannerId = String.format(
            "%s|%s_%s::%s",
            LocalizedStrings.getLocalizedString("profile.rewardsHub.exploreMore.bannerID"),
            LocalizedStrings.getLocalizedString("profile.rewardsHub.exploreMore.bannerName"),
            LocalizedStrings.getLocalizedString("profile.rewardsHub.exploreMore.type"),
            "1"
        )
        dependencies.tagger.trackImpressionClick(
            taggingContext = taggingContext,
            click = bannerId
        )
    }

    /** Replaces the stored summary. */
    fun updateSummary(summary: DigitalVoucherSummaryResponse) {
        // Only the stored summary changes. _uiState is not rebuilt, so the displayed counts stay
        // the same until the next build.
        _summary.value = summary
    }

    /**
     * Attaches claimed QR texts from [claimed], matched by entitlement ID, to lounge and shared
     * lounge passes whose own QR text has no signature yet.
     * Returns the updated copy of [summary].
     */
    fun applyClaimedQrTexts(
        summary: DigitalVoucherSummaryResponse,
        claimed: Map<String, QrText>
    ): DigitalVoucherSummaryResponse {
        // A voucher takes a claimed QR text only when the map holds an entry for its entitlement
        // ID and its current signature is null or empty. Example: a voucher whose signature is
        // already non-empty keeps its own QR text even when the map has an entry for it.
        fun attachQrTexts(groups: List<VoucherGroup>): List<VoucherGroup> =
            groups.map { group ->
                group.copy(
                    voucherList = group.voucherList.map { voucher ->
                        val qrText = claimed[voucher.qrText.entitlementId]
                            ?.takeIf { voucher.qrText.signature.isNullOrEmpty() }
                        if (qrText != null) voucher.copy(qrText = qrText) else voucher
                    }
                )
            }

        // copy() carries only primary-constructor properties. Assigning serviceTime on the result
        // afterwards makes the returned summary keep the source value whichever way that property
        // is declared.
        return summary.copy(
            loungePasses = attachQrTexts(summary.loungePasses),
            sharedLoungePasses = attachQrTexts(summary.sharedLoungePasses)
        ).also { it.serviceTime = summary.serviceTime }
    }

    /**
     * Updates [_summary] with the QR texts returned by the Claim API.
     * Builds a map of entitlementId → valid QrText from the [response] and applies it.
     */
    fun applyClaimResponse(response: ClaimVoucherResponse) {
        // An entry is kept only when the claim has no errors, has a QR text, and that QR text has
        // a non-empty signature. If two claims share an entitlement ID, the later put overwrites
        // the earlier one.
        val claimed = buildMap<String, QrText> {
            response.loungePassQrCodeList.forEach { claim ->
                val qr = claim.qrText
                    ?.takeIf { claim.errors.isNullOrEmpty() && !it.signature.isNullOrEmpty() }
                if (qr != null) put(claim.entitlementId, qr)
            }
        }
        // Skips the update when no claim is usable. If no summary has been loaded, the update
        // leaves it null. As with updateSummary, _uiState is not rebuilt here.
        if (claimed.isNotEmpty()) {
            _summary.update { it?.let { s -> applyClaimedQrTexts(s, claimed) } }
        }
    }

    // ---- Data loading ----------------------------------------------------------

    fun loadScreen(dataSource: LrpDataSource) {
        // Done first so that screen texts refresh even when the early returns below skip the rest
        // of the load.
        _screenTexts.value = buildScreenTexts(dataSource)

        // A non-null previewUiState freezes the current state; only reloadData clears it.
        if (previewUiState != null) return

        // The preview path never calls the delegate and never sets hasLoadedProductionData.
        if (usePreviewData) {
            when (previewScenario) {
                PreviewScenario.POST_ALTO, PreviewScenario.PRE_ALTO -> {
                    // The bundled summary goes through the same buildUiState mapping as a fetched
                    // one.
                    val summary = VoucherDataSource.getVoucherSummary()
                    _summary.value = summary
                    _uiState.value = buildUiState(dataSource, summary)
                }

                // Stores an empty summary while the UI comes from factory content that has no
                // membership section.
                PreviewScenario.EMPTY -> {
                    _summary.value = DigitalVoucherSummaryResponse()
                    _uiState.value = buildPreviewUiState(
                        dataSource,
                        RewardsPreviewFactory.createContentWithoutMembership()
                    )
                }

                PreviewScenario.LOADING -> {
                    // Clearing the summary keeps it in line with the Loading state shown.
                    _summary.value = null
                    _uiState.value = BenefitsState.Loading
                }

                PreviewScenario.ERROR -> {
                    _summary.value = null
                    _uiState.value = BenefitsState.Error
                }

                // The summary stays null while content is shown. A complimentary card tap in this
                // scenario therefore passes a null summary and an empty end date to the delegate.
                PreviewScenario.COMPLIMENTARY_USED_EXPIRED -> {
                    _summary.value = null
                    _uiState.value = buildPreviewUiState(
                        dataSource,
                        RewardsPreviewFactory.Content(
                            RewardsPreviewFactory.createContentWithMembership().categories,
                            RewardsPreviewFactory.createDefaultMembershipPreview()
                        )
                    )
                }
            }
            // Preview mode updates the banner and returns before the production guard and fetch.
            updatePromotionalBanner(dataSource)
            return
        }

        // After a successful production load, later calls return here, leaving state, summary and
        // banner unchanged.
        if (hasLoadedProductionData) return

        // Runs on loadDispatcher, which the factory defaults to Dispatchers.Main.immediate. The id
        // increment and the Loading write happen inside the coroutine.
        viewModelScope.launch(loadDispatcher) {
            // The prefix increment makes this coroutine's id equal to the new latest value.
            val requestId = ++latestFetchId
            _uiState.value = BenefitsState.Loading

            when (val result = delegate.fetchSummary()) {
                is Ok -> {
                    // Drops the result if a newer fetch has started since this one began.
                    if (requestId != latestFetchId) return@launch
                    // Set only on success, so after an error the next loadScreen call fetches
                    // again.
                    hasLoadedProductionData = true
                    _summary.value = result.value
                    _uiState.value = buildUiState(dataSource, result.value)
                }

                is ErrResult -> {
                    if (requestId != latestFetchId) return@launch
                    // On error the previous _summary value is left as it is; reloadData is what
                    // clears it beforehand.
                    _uiState.value = BenefitsState.Error
                }
            }
        }
        // Runs right after the launch, without waiting for the fetch result.
        updatePromotionalBanner(dataSource)
    }

    /**
     * Reads the four banner strings from the data source. Example: title, desc and cta are set but
     * img is empty, so shouldShow is false and the flag turns off.
     */
    fun updatePromotionalBanner(dataSource: LrpDataSource) {
        val title = dataSource.getString("profile.myRewards.promotionalBanner.title")
        val desc = dataSource.getString("profile.myRewards.promotionalBanner.desc")
        val cta = dataSource.getString("profile.myRewards.promotionalBanner.cta")
        val img = dataSource.getString("profile.myRewards.promotionalBanner.img")

        // An empty string in any of the four fields hides the whole banner.
        val shouldShow = title.isNotEmpty() && desc.isNotEmpty() && cta.isNotEmpty() && img.isNotEmpty()

        if (shouldShow) {
            _isShowPromotionalBanner.value = true
            promotionalBannerState.value = RewardsPromotionalBannerState(
                title = title,
                desc = desc,
                cta = cta,
                img = img
            )
        } else {
            _isShowPromotionalBanner.value = false
        }
    }

    /**
     * Clears the flag before reloading, so several calls after one mark cause only one reload.
     */
    fun refreshIfMarked(dataSource: LrpDataSource) {
        if (!shouldRefreshOnAppear) return
        shouldRefreshOnAppear = false
        reloadData(dataSource)
    }

    /**
     * Handles a complimentary membership card tap: notifies [delegate] with the matching
     * membership type and status end date, then tracks the click.
     */
    fun trackCategoryClick(category: MembershipTier) {
        // Exhaustive mapping from the UI tier to the delegate's membership type; its value is used
        // for matching below.
        val membershipType = when (category) {
            MembershipTier.GOLD -> MembershipType.GOLD
            MembershipTier.DIAMOND -> MembershipType.DIAMOND
        }
        val summary = _summary.value

        // Takes the end date from the first privilege group whose complimentaryType matches
        // ignoring case. Unlike isGoldCard and isDiamondCard, this match does not require vouchers
        // in the group. A missing summary or no match gives an empty string through orEmpty.
        val statusEndDate = summary
            ?.eliteMembershipPrivileges
            ?.firstOrNull { privilege ->
                privilege.complimentaryType.equals(membershipType.value, ignoreCase = true)
            }
            ?.complimentaryStatusEndDate
            .orEmpty()

        // The delegate is notified before the click is tracked.
        delegate.onComplimentaryTapped(membershipType, summary, statusEndDate)

        // Each tier gets its own complimentary membership tracking path.
        val key = when (category) {
            MembershipTier.GOLD -> RewardsTrackingKeys.complimentaryMembershipPath("GO_COMPANION_CARD")
            MembershipTier.DIAMOND -> RewardsTrackingKeys.complimentaryMembershipPath("DM_RESERVE_CARD")
        }
        dependencies.tagger.trackClick(taggingContext, key)
    }

    /**
     * Overload for voucher category cards: it notifies the delegate, then tracks a per-category
     * myRewards path.
     */
    fun trackCategoryClick(category: RewardCategory) {
        delegate.onCategorySelected(category)

        // Tagging
        val key = when (category) {
            RewardCategory.CathayVouchers -> RewardsTrackingKeys.myRewardsPath("CATHAY_VOUCHERS_CARD")
            RewardCategory.PartnerVouchers -> RewardsTrackingKeys.myRewardsPath("PARTNER_VOUCHERS_CARD")
            RewardCategory.LoungePasses -> RewardsTrackingKeys.myRewardsPath("LOUNGE_PASSES_CARD")
            RewardCategory.UpgradePasses -> RewardsTrackingKeys.myRewardsPath("UPGRADE_PASSES_CARD")
        }
        dependencies.tagger.trackClick(taggingContext, key)
    }

    // ---- Reload ----------------------------------------------------------------
    fun reloadData(dataSource: LrpDataSource) {
        // The cached rewards summary is cleared for the member ID read from the session.
        val memberId = SessionStore.getMemberId(getApplication<Application>())
        RewardsSummaryCache.clearRewardsSummary(memberId)
        // Reset so the previewUiState guard in loadScreen lets the load continue.
        previewUiState = null
        // Reset so the production guard in loadScreen fetches again.
        hasLoadedProductionData = false
        _summary.value = null
        // Shows Loading at once. In production mode the launched coroutine writes Loading again
        // before it fetches.
        _uiState.value = BenefitsState.Loading
        loadScreen(dataSource)
    }

    /**
     * For each visible category, activeCount sums openVoucherCount over its groups. The badge is
     * built from the category's own openExpireCount total and its paired category's total.
     * Example: Cathay groups expiring 2 and 1 give 3 and a label; Cathay 0 with Partner 4 gives
     * Empty; both 0 gives Hidden.
     */
    private fun buildUiState(
        dataSource: LrpDataSource,
        summary: DigitalVoucherSummaryResponse
    ): BenefitsState.Content {
        // The flag is read once, so the category list and the membership section use the same
        // value.
        val isAltoEnabled = isAltoEnabled()
        val categories = buildVoucherCategories(dataSource, isAltoEnabled).map { category ->
            val allGroups = getVouchersForType(summary, category.type)
            val pairedType = getPairedCategoryType(category.type)
            val pairedGroups = getVouchersForType(summary, pairedType)

            category.copy(
                activeCount = allGroups.sumOf { it.openVoucherCount },
                expiringSoon = buildExpiryBadge(
                    dataSource = dataSource,
                    ownExpiringCount = allGroups.sumOf { it.openExpireCount },
                    companionExpiringCount = pairedGroups.sumOf { it.openExpireCount }
                )
            )
        }
        return BenefitsState.Content(
            categories = categories,
            complimentaryMembership = buildEliteNominations(dataSource, summary, isAltoEnabled)
        )
    }

    /**
     * For each visible category, counts come from the matching preview category. A missing
     * category gives activeCount 0 and a null own expiring count, which buildExpiryBadge treats as
     * zero.
     */
    private fun buildPreviewUiState(
        dataSource: LrpDataSource,
        previewContent: RewardsPreviewFactory.Content
    ): BenefitsState.Content {
        val isAltoEnabled = isAltoEnabled()
        val categories = buildVoucherCategories(dataSource, isAltoEnabled).map { category ->
            val current = previewContent.categories.firstOrNull { it.type == category.type }
            val pairedType = getPairedCategoryType(category.type)
            val paired = previewContent.categories.firstOrNull { it.type == pairedType }

            category.copy(
                activeCount = current?.activeCount ?: 0,
                expiringSoon = buildExpiryBadge(
                    dataSource = dataSource,
                    ownExpiringCount = current?.expiringSoonCount,
                    companionExpiringCount = paired?.expiringSoonCount
                )
            )
        }
        // With no membership preview, the section is null and not shown.
        val nominations = previewContent.complimentaryMembership
            ?.let { buildPreviewNominations(dataSource, it, isAltoEnabled) }
        return BenefitsState.Content(categories = categories, complimentaryMembership = nominations)
    }

    /** Alto feature flag, unless overridden by [altoToggleOverride]. */
    fun isAltoEnabled(): Boolean =
        altoToggleOverride ?: LrpProfileUtils.isProjectAltoEnabled()

    /**
     * The pairing is symmetric. When Alto is off only LoungePasses and UpgradePasses are listed,
     * and they pair with each other.
     */
    private fun getPairedCategoryType(category: RewardCategory): RewardCategory {
        return when (category) {
            RewardCategory.CathayVouchers -> RewardCategory.PartnerVouchers
            RewardCategory.PartnerVouchers -> RewardCategory.CathayVouchers
            RewardCategory.LoungePasses -> RewardCategory.UpgradePasses
            RewardCategory.UpgradePasses -> RewardCategory.LoungePasses
        }
    }

    /**
     * Every text comes from the data source by key. Note that the retry label uses a key outside
     * the profile.myRewards namespace.
     */
    private fun buildScreenTexts(dataSource: LrpDataSource): RewardsHubScreenTexts {
        return RewardsHubScreenTexts(
            pageTitle = dataSource.getString("profile.landing.myRewards"),
            headerImageUrl = dataSource.getString("profile.myRewards.img"),
            backContentDescription = dataSource.getString("profile.accessibility.backToPreviousPage"),
            loadingFailureTitle = dataSource.getString("profile.myRewards.loadingFailure.title"),
            loadingFailureBody = dataSource.getString("profile.myRewards.loadingFailure.body"),
            retryButtonText = dataSource.getString("newProfile.Benefits.MessageNoteRetryReward")
        )
    }

    /**
     * The order is fixed: Cathay, Partner, Lounge, Upgrade. Without Alto the filter keeps only
     * LoungePasses and UpgradePasses, in that order.
     */
    private fun buildVoucherCategories(
        dataSource: LrpDataSource,
        isAltoEnabled: Boolean
    ): List<RewardCategoryItemState> {
        val categories = listOf(
            buildVoucherCategory(dataSource, RewardCategory.CathayVouchers),
            buildVoucherCategory(dataSource, RewardCategory.PartnerVouchers),
            buildVoucherCategory(dataSource, RewardCategory.LoungePasses),
            buildVoucherCategory(dataSource, RewardCategory.UpgradePasses)
        )
        if (isAltoEnabled) {
            return categories
        }
        return categories.filter { it.type == RewardCategory.LoungePasses || it.type == RewardCategory.UpgradePasses }
    }

    /**
     * activeCount 0 is a starting value that both UI builders overwrite with copy(). Title and
     * description come from the category's own header and description keys.
     */
    private fun buildVoucherCategory(
        dataSource: LrpDataSource,
        type: RewardCategory
    ): RewardCategoryItemState {
        return RewardCategoryItemState(
            type = type,
            title = dataSource.getString(type.headerKey),
            description = dataSource.getString(type.descKey),
            activeCount = 0
        )
    }

    // ---- Voucher card visibility -----------------------------------------------
    fun buildExpiryBadge(
        dataSource: LrpDataSource,
        ownExpiringCount: Int?,
        companionExpiringCount: Int?
    ): SectionVisibility {
        // Content with a label when the own count is above zero. Empty when the own count is zero
        // or null but the paired count is above zero. Hidden otherwise, with null treated as zero.
        buildExpiryLabel(dataSource, ownExpiringCount)?.let { label ->
            return SectionVisibility.Content(label)
        }

        if ((companionExpiringCount ?: 0) > 0) {
            return SectionVisibility.Empty
        }

        return SectionVisibility.Hidden
    }

    /**
     * A null or non-positive count gives null. Otherwise the "{{number}}" token in the localized
     * template is replaced. Example: a count of 3 turns the token into "3".
     */
    private fun buildExpiryLabel(dataSource: LrpDataSource, expiringCount: Int?): String? {
        val count = expiringCount?.takeIf { it > 0 } ?: return null
        return dataSource.getString("profile.myRewards.expiryReminder.label")
            .replace("{{number}}", count.toString())
    }

    /**
     * UpgradePasses reads upgradeVouchers. sharedLoungePasses is not mapped to any category, so it
     * never adds to these counts.
     */
    fun getVouchersForType(
        summary: DigitalVoucherSummaryResponse,
        type: RewardCategory
    ): List<VoucherGroup> = when (type) {
        RewardCategory.CathayVouchers -> summary.cathayVouchers

        RewardCategory.PartnerVouchers -> summary.partnerVouchers

        RewardCategory.LoungePasses -> summary.loungePasses

        RewardCategory.UpgradePasses -> summary.upgradeVouchers
    }

    // ---- Complimentary membership section --------------------------------------
    private fun buildEliteNominations(
        dataSource: LrpDataSource,
        summary: DigitalVoucherSummaryResponse,
        isAltoEnabled: Boolean
    ): ComplimentaryMembershipSectionState? {
        // The Gold card comes from the first group that matches GOLD and has vouchers, and it
        // carries an expiry label. The Diamond card is added only with Alto enabled and passes no
        // expiringSoonLabel.
        val cards = buildList {
            summary.eliteMembershipPrivileges
                .firstOrNull { isGoldCard(it) }
                ?.let { group ->
                    this.add(
                        ComplimentaryMembershipCardState(
                            type = MembershipTier.GOLD,
                            title = dataSource.getString("profile.myRewards.complimentaryGoldNomination.header"),
                            description = dataSource.getString("profile.myRewards.complimentaryGoldNomination.desc"),
                            activeCount = group.openVoucherCount,
                            expiringSoonLabel = buildExpiryLabel(dataSource, group.openExpireCount)
                        )
                    )
                }

            if (isAltoEnabled) {
                summary.eliteMembershipPrivileges
                    .firstOrNull { isDiamondCard(it) }
                    ?.let { group ->
                        this.add(
                            ComplimentaryMembershipCardState(
                                type = MembershipTier.DIAMOND,
                                title = dataSource.getString("profile.myRewards.complimentaryDiamond.header"),
                                description = dataSource.getString("profile.myRewards.complimentaryDiamond.desc"),
                                activeCount = group.openVoucherCount
                            )
                        )
                    }
            }
        }

        // An empty card list becomes a null section.
        return buildComplimentaryMembership(cards, dataSource, isAltoEnabled)
    }

    /**
     * Matches the type ignoring case, and also requires a non-empty voucher list, so an empty Gold
     * group adds no card.
     */
    private fun isGoldCard(group: VoucherGroup): Boolean =
        group.complimentaryType.equals(MembershipType.GOLD.value, ignoreCase = true) &&
                group.voucherList.isNotEmpty()

    private fun isDiamondCard(group: VoucherGroup): Boolean =
        group.complimentaryType.equals(MembershipType.DIAMOND.value, ignoreCase = true) &&
                group.voucherList.isNotEmpty()

    /**
     * Mirrors buildEliteNominations but uses the preview's show flags and counts. Diamond still
     * requires Alto and likewise carries no expiry label.
     */
    private fun buildPreviewNominations(
        dataSource: LrpDataSource,
        usage: RewardsPreviewFactory.ComplimentaryMembershipPreview,
        isAltoEnabled: Boolean
    ): ComplimentaryMembershipSectionState? {
        val cards = buildList {
            if (usage.showGold) {
                this.add(
                    ComplimentaryMembershipCardState(
                        type = MembershipTier.GOLD,
                        title = dataSource.getString("profile.myRewards.complimentaryGoldNomination.header"),
                        description = dataSource.getString("profile.myRewards.complimentaryGoldNomination.desc"),
                        activeCount = usage.goldActiveCount,
                        expiringSoonLabel = buildExpiryLabel(dataSource, usage.goldExpiringSoonCount)
                    )
                )
            }

            if (isAltoEnabled && usage.showDiamond) {
                this.add(
                    ComplimentaryMembershipCardState(
                        type = MembershipTier.DIAMOND,
                        title = dataSource.getString("profile.myRewards.complimentaryDiamond.header"),
                        description = dataSource.getString("profile.myRewards.complimentaryDiamond.desc"),
                        activeCount = usage.diamondActiveCount
                    )
                )
            }
        }

        return buildComplimentaryMembership(cards, dataSource, isAltoEnabled)
    }

    private fun buildComplimentaryMembership(
        cards: List<ComplimentaryMembershipCardState>,
        dataSource: LrpDataSource,
        isAltoEnabled: Boolean
    ): ComplimentaryMembershipSectionState? {
        // Returning null removes the section. The header key is chosen by the same Alto flag as
        // the cards.
        if (cards.isEmpty()) return null
        val headerText: String = dataSource.getString(
            if (isAltoEnabled) "profile.myRewards.complimentaryMembershipPostAlto.header"
            else "profile.myRewards.complimentaryMembershipPreAlto.header"
        )
        return ComplimentaryMembershipSectionState(
            sectionTitle = headerText,
            cards = cards
        )
    }

    /**
     * Creates [MyRewardsViewModel2] instances for [ViewModelProvider].
     */
    class MyRewardsViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: MyRewardsDelegate,
        private val usePreviewData: Boolean = false,
        private val loadDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
    ) : ViewModelProvider.Factory {

        /**
         * The unchecked cast is safe to perform only because the assignability check below has
         * passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check is true when modelClass is MyRewardsViewModel2 or one of its supertypes.
            // Each call builds a new instance from the factory's stored arguments.
            if (modelClass.isAssignableFrom(MyRewardsViewModel2::class.java)) {
                return MyRewardsViewModel2(
                    application = application,
                    dependencies = dependencies,
                    delegate = delegate,
                    usePreviewData = usePreviewData,
                    loadDispatcher = loadDispatcher
                ) as T
            }
            // Any other class requested through this factory fails here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
