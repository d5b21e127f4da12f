/*
 * Drives one rewards list screen for a single RewardCategory fixed at construction. It loads a
 * voucher summary, keeps shell state (title, tabs, chips, selections) and content state in
 * StateFlows, and sends tracking tags for clicks. Work starts in loadSummary, which refreshes
 * localized texts from an LrpDataSource and then uses a preloaded summary or asks the Delegate to
 * fetch one. Valid tab and chip selections and returns from pass details all end in
 * rebuildContent, which hands the summary, texts and selections to VoucherTabMapper. Fetching and
 * navigation go out through the Delegate, which must be set before loadSummary because the default
 * one only returns an error; instances come only from ViewModelFactory since the constructor is
 * private.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2

import app.dependencies.AppDependencies
import app.member.tracking.RewardsTrackingKeys
import localization.LocalizedStrings

import rewards.voucher.LoungePassTarget
import rewards.voucher.RewardCategory
import rewards.voucher.RewardsNavigation
import rewards.voucher.RewardsVoucherDetailsState
import rewards.voucher.RewardsVoucherEmptyState
import rewards.voucher.RewardsVoucherItemState
import rewards.voucher.RewardsVoucherListScreenTexts
import rewards.voucher.RewardsVoucherListShellState
import rewards.voucher.RewardsVoucherState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the rewards voucher and pass lists.
 */
class MyRewardsListViewModel private constructor(
    application: Application,
    private val dependencies: AppDependencies,
    private val categoryType: RewardCategory,
    initialSummary: DigitalVoucherSummaryResponse? = null,
) : BaseProfileViewModel(application) {

    /**
     * Every member has a default body, so an implementer overrides only what it needs; the
     * defaults do nothing, return null, or, for fetchSummary, return an error result.
     */
    interface Delegate {
        /**
         * Called from loadSummary in viewModelScope only when no summary is held yet; an Ok result
         * is stored and passed to onSummaryLoaded, while an ErrResult switches the screen to the
         * error content.
         */
        suspend fun fetchSummary(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
            ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))

        fun onSummaryLoaded(summary: DigitalVoucherSummaryResponse) {}

        fun onClose() {}

        fun openDeepLink(target: LoungePassTarget) {}

        fun openWebView(url: String, title: String? = null) {}

        /**
         * Read by onReturnFromPassDetails; returning null keeps the summary already held, so the
         * list is rebuilt from the old data.
         */
        fun consumeReturnedSummary(): DigitalVoucherSummaryResponse? = null

        /**
         * Only forwarded by onDelegateResume; the view model keeps no resume state of its own.
         */
        fun onResume() {}
    }

    /**
     * Used until a caller assigns delegate; with it, loadSummary without an initial summary always
     * ends in the error state, because fetchSummary fails.
     */
    private class DefaultDelegate : Delegate

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val categoryType: RewardCategory,
        private val initialSummary: DigitalVoucherSummaryResponse? = null,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts any requested class that MyRewardsListViewModel can be assigned to,
            // ViewModel itself included, and hands over the optional initialSummary so the first
            // load can skip fetching.
            if (modelClass.isAssignableFrom(MyRewardsListViewModel::class.java)) {
                return MyRewardsListViewModel(application, dependencies, categoryType, initialSummary) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Public and replaceable; the property is read at each call rather than captured, so a new
     * delegate affects every later fetch, callback and navigation.
     */
    var delegate: Delegate = DefaultDelegate()

    /**
     * Built once per view model: the base context gets the member pillar and page name, then the
     * merge step applies a list name chosen by category, e.g. LoungePasses gives
     * LOUNGE_PASSES_LIST. Every trackClick in this class uses this context.
     */
    val taggingContext: TaggingContext = dependencies.baseTaggingContext
        .overrideWithConfig {
            setPillar("MEMBER")
            setName("MY_REWARDS")
        }
        .mergeWithConfig {
            setName(
                when (categoryType) {
                    RewardCategory.CathayVouchers -> "CATHAY_VOUCHERS_LIST"
                    RewardCategory.PartnerVouchers -> "PARTNER_VOUCHERS_LIST"
                    RewardCategory.LoungePasses -> "LOUNGE_PASSES_LIST"
                    RewardCategory.UpgradePasses -> "UPGRADE_PASSES_LIST"
                },
            )
        }

    /**
     * onItemClicked calls this after every enabled item click, whatever the item's action, sending
     * the use-now path for the category.
     */
    fun trackCategoryView() {
        val tagClick = when (categoryType) {
            RewardCategory.CathayVouchers -> RewardsTrackingKeys.useNowPath("CATHAY_VOUCHERS")
            RewardCategory.PartnerVouchers -> RewardsTrackingKeys.useNowPath("PARTNER_VOUCHERS")
            RewardCategory.LoungePasses -> RewardsTrackingKeys.useNowPath("LOUNGE_PASSES")
            RewardCategory.UpgradePasses -> RewardsTrackingKeys.useNowPath("UPGRADE_PASSES")
        }

        dependencies.tagger.trackClick(taggingContext, tagClick)
    }

    /**
     * Tab titles start from LocalizedStrings so the tab row has entries before any data source
     * arrives; buildShellState later replaces them only when at least one translated title is
     * non-blank.
     */
    private val _shellState = MutableStateFlow(
        RewardsVoucherListShellState(
            tabTitles = getTabTitles(categoryType),
        ),
    )
    val shellState: StateFlow<RewardsVoucherListShellState> = _shellState.asStateFlow()

    /**
     * Placeholder with blank texts until the first rebuildContent or showErrorContent replaces it.
     */
    private val _contentState = MutableStateFlow<RewardsVoucherState>(
        RewardsVoucherState.Empty(RewardsVoucherEmptyState("", "")),
    )
    val contentState: StateFlow<RewardsVoucherState> = _contentState.asStateFlow()

    /**
     * Non-null only while a promo voucher's details are shown; set by onItemClicked and cleared by
     * clearSelectedVoucher.
     */
    private val _selectedVoucherDetails = MutableStateFlow<RewardsVoucherDetailsState?>(null)
    val selectedVoucherDetails: StateFlow<RewardsVoucherDetailsState?> = _selectedVoucherDetails.asStateFlow()

    /**
     * Replaced by updateScreenTexts; rebuildContent and showErrorContent read whatever was stored
     * last, so texts must be refreshed before those run.
     */
    private var screenTexts = RewardsVoucherListScreenTexts()
    /**
     * Seeded from the factory's initialSummary; replaced by a successful fetch or by a summary
     * handed back after pass details.
     */
    private var summary: DigitalVoucherSummaryResponse? = initialSummary
    /**
     * Set on a failed fetch and cleared only by a successful one; while it is set, every
     * rebuildContent shows the error state.
     */
    private var hasLoadError = false
    /**
     * Once true, later loadSummary calls only refresh texts and rebuild, never fetch again.
     */
    private var hasLoaded = false
    /**
     * Set when a lounge pass deep link opens, so onReturnFromPassDetails acts only once per such
     * navigation.
     */
    private var returnFromPassDetailsPending = false

    fun loadSummary(dataSource: LrpDataSource) {
        // Texts are refreshed first so both the rebuilt list and the error state use current
        // strings.
        updateScreenTexts(dataSource)

        if (hasLoaded) {
            rebuildContent()
            return
        }

        // A summary passed to the factory counts as loaded: no fetch happens and onSummaryLoaded
        // is not called for it.
        val preloadedSummary = summary
        if (preloadedSummary != null) {
            hasLoaded = true
            rebuildContent()
            return
        }

        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared;
        // until it completes, contentState keeps its previous value.
        viewModelScope.launch {
            when (val result = delegate.fetchSummary()) {
                is Ok -> {
                    summary = result.value
                    hasLoaded = true
                    // Clearing the flag lets a retry after a failed load show the list again.
                    hasLoadError = false
                    delegate.onSummaryLoaded(result.value)
                    rebuildContent()
                }
                is ErrResult -> {
                    hasLoadError = true
                    showErrorContent()
                }
            }
        }
    }

    /**
     * Reads every string through dataSource.getString with fixed keys and caches nothing, so each
     * call returns the data source's current values.
     */
    fun buildScreenTexts(dataSource: LrpDataSource): RewardsVoucherListScreenTexts = RewardsVoucherListScreenTexts(
        activeTabTitle = dataSource.getString("profile.rewards.activePasses.tabTitle"),
        transferredTabTitle = dataSource.getString("profile.rewards.transferredPasses.tabTitle"),
        usedTabTitle = dataSource.getString("profile.rewards.usedExpiredPasses.tabTitle"),
        partnerVouchersMessage = dataSource.getString("profile.rewardsList.partnerVouchersMessage.desc"),
        allLoungesChip = dataSource.getString("profile.rewardsList.loungePasses.allLoungesChip"),
        businessClassLoungeChip = dataSource.getString("profile.rewardsList.loungePasses.businessClassLoungeChip"),
        firstClassLoungeChip = dataSource.getString("profile.rewardsList.loungePasses.firstClassLoungeChip"),
        upgradeAllChip = dataSource.getString("profile.rewardsList.upgradePasses.allLoungeChip"),
        upgradeBusinessClassChip = dataSource.getString("profile.rewardsList.upgradePasses.businessClassLoungeChip"),
        upgradeFirstClassChip = dataSource.getString("profile.rewardsList.upgradePasses.firstClassLoungeChip"),
        numOfCreditedTemplate = dataSource.getString("profile.rewardsList.numOfCredited"),
        noVoucherHeader = dataSource.getString("profile.myRewards.noVoucher.header"),
        noVoucherDesc = dataSource.getString("profile.myRewards.noVoucher.desc"),
        noVoucherImg = dataSource.getString("profile.myRewards.noVoucher.img"),
        noLoungePassHeader = dataSource.getString("profile.myRewards.noLoungePass.header"),
        noLoungePassDesc = dataSource.getString("profile.myRewards.noLoungePass.desc"),
        noLoungePassImg = dataSource.getString("profile.myRewards.noLoungePass.img"),
        noUpgradePassHeader = dataSource.getString("profile.myRewards.noUpgradePass.header"),
        noUpgradePassDesc = dataSource.getString("profile.myRewards.noUpgradePass.desc"),
        noUpgradePassImg = dataSource.getString("profile.myRewards.noUpgradePass.img"),
        noTransferredLoungePassHeader = dataSource.getString("profile.myRewards.noTransferredLoungePass.header"),
        noTransferredLoungePassDesc = dataSource.getString("profile.myRewards.noTransferredLoungePass.desc"),
        noTransferredLoungePassImg = dataSource.getString("profile.myRewards.noTransferredLoungePass.img"),
        viewMyBenefitsButtonText = dataSource.getString("profile.myRewards.viewMyBenefits.btn"),
        passIdDescTemplate = dataSource.getString("profile.rewards.passID.desc"),
        voucherDetailsTitle = dataSource.getString("profile.rewardsDetails.voucher.title"),
        voucherDetailsHowToUseDesc = dataSource.getString("profile.rewardsDetails.voucher.promoCode.howToUse.desc"),
        voucherDetailsCopySuccessToast = dataSource.getString("profile.rewardsDetails.voucher.promoCode.copySuccess.toast"),
        voucherDetailsReminderHeader = dataSource.getString("profile.rewardsDetails.voucher.promoCode.reminderMessage.header"),
        voucherDetailsReminderDesc = dataSource.getString("profile.rewardsDetails.voucher.promoCode.reminderMessage.desc"),
        voucherDetailsTermsTitle = dataSource.getString("newLoungePass.shareSheet.terms.title"),
        voucherDetailsApplyNowTitle = dataSource.getString("profile.milaNexDetails.earnFrom.cobrandCard.applyNow.title"),
        transferredToTemplate = dataSource.getString("profile.rewards.transferredPasses.transferredToText"),
        noUsedExpiredCathayVoucherHeader = dataSource.getString("profile.myRewards.noUsedExpiredCathayVoucher.header"),
        noUsedExpiredCathayVoucherDesc = dataSource.getString("profile.myRewards.noUsedExpiredCathayVoucher.desc"),
        noUsedExpiredCathayVoucherImg = dataSource.getString("profile.myRewards.noUsedExpiredCathayVoucher.img"),
        noUsedExpiredPartnerVoucherHeader = dataSource.getString("profile.myRewards.noUsedExpiredPartnerVoucher.header"),
        noUsedExpiredPartnerVoucherDesc = dataSource.getString("profile.myRewards.noUsedExpiredPartnerVoucher.desc"),
        noUsedExpiredPartnerVoucherImg = dataSource.getString("profile.myRewards.noUsedExpiredPartnerVoucher.img"),
        noUsedExpiredLoungePassHeader = dataSource.getString("profile.myRewards.noUsedExpiredLoungePass.header"),
        noUsedExpiredLoungePassDesc = dataSource.getString("profile.myRewards.noUsedExpiredLoungePass.desc"),
        noUsedExpiredLoungePassImg = dataSource.getString("profile.myRewards.noUsedExpiredLoungePass.img"),
        noUsedExpiredUpgradePassHeader = dataSource.getString("profile.myRewards.noUsedExpiredUpgradePass.header"),
        noUsedExpiredUpgradePassDesc = dataSource.getString("profile.myRewards.noUsedExpiredUpgradePass.desc"),
        noUsedExpiredUpgradePassImg = dataSource.getString("profile.myRewards.noUsedExpiredUpgradePass.img"),
        useNowButtonText = dataSource.getString("profile.rewards.useNowBtn"),
        viewMoreButtonText = dataSource.getString("profile.rewards.viewMoreBtn"),
        validUntilTemplate = dataSource.getString("profile.rewards.validityDate"),
        usedDateTemplate = dataSource.getString("profile.rewards.usedOnDate"),
        expiredDateTemplate = dataSource.getString("profile.rewards.expiryDate"),
        noExpiryLabel = dataSource.getString("profile.rewards.noExpiry.label"),
        expiringSoonTag = dataSource.getString("profile.rewards.expiringSoon.label"),
        loadingFailureTitle = dataSource.getString("profile.myRewards.loadingFailure.title"),
        loadingFailureBody = dataSource.getString("profile.myRewards.loadingFailure.body"),
        retryButtonText = dataSource.getString("newProfile.Benefits.MessageNoteRetryReward"),
    )

    fun buildShellState(
        dataSource: LrpDataSource,
        newTexts: RewardsVoucherListScreenTexts,
        currentState: RewardsVoucherListShellState,
    ): RewardsVoucherListShellState {
        // Tab titles come from the same texts object and the title from a per-category key; if all
        // translated titles are blank, the titles set at construction stay. Selected tab, chip and
        // chip labels are kept from currentState.
        val translatedTitles = getCategoryTexts(categoryType, newTexts)
        val translatedTitle = dataSource.getString(getHeaderTextKey(categoryType))
        val translatedBack = dataSource.getString("profile.accessibility.backToPreviousPage")

        return currentState.copy(
            title = translatedTitle,
            backContentDescription = translatedBack,
            tabTitles = translatedTitles.takeIf { arr -> arr.any { it.isNotBlank() } }
                ?: currentState.tabTitles,
        )
    }

    /**
     * Handles tab selection and tags the tab click.
     */
    fun selectContentTab(index: Int) {
        // Out-of-range indexes are ignored without tagging; e.g. index 2 is valid only for
        // LoungePasses, which has three tabs. The selected chip index is left as it was.
        if (index < 0 || index >= _shellState.value.tabTitles.size) return
        _shellState.update { it.copy(selectedTabIndex = index) }
        // Tab tagging is skipped when getTabTags returns an empty list.
        val tabTags = getTabTags(index)
        if (tabTags.isNotEmpty()) {
            dependencies.tagger.trackClick(taggingContext, tabTags)
        }
        rebuildContent()
    }

    /**
     * Handles chip selection and tags the chip click.
     */
    fun selectShellTab(index: Int) {
        // Bounds come from the chipLabels set by the last rebuildContent, so no chip can be
        // selected before content is built or after the error state has cleared the labels.
        if (index < 0 || index >= _shellState.value.chipLabels.size) return
        _shellState.update { it.copy(selectedChipIndex = index) }

        val chipLabel = _shellState.value.chipLabels.getOrNull(index) ?: return
        // The tag is derived from the label text itself; voucher categories produce no tag here.
        val chipPath = getChipCategories(chipLabel)
        if (chipPath.isNotEmpty()) {
            dependencies.tagger.trackClick(taggingContext, chipPath)
        }

        rebuildContent()
    }

    fun onDelegateResume() {
        delegate.onResume()
    }

    /**
     * Builds the tracking path for a chip click; voucher categories have none.
     */
    fun getChipCategories(chipName: String): List<String> {
        // Example: " First Class " becomes FIRST_CLASS. Each space is replaced on its own, so two
        // inner spaces give two underscores.
        val chipTag = chipName.trim().replace(" ", "_").uppercase()
        val trackChipClickWithCategory: (String) -> List<String> = { baseTag ->
            RewardsTrackingKeys.chipPath(baseTag, chipTag)
        }

        return when (categoryType) {
            RewardCategory.CathayVouchers -> emptyList()
            RewardCategory.LoungePasses -> trackChipClickWithCategory("LOUNGE_PASS_LIST")
            RewardCategory.PartnerVouchers -> emptyList()
            RewardCategory.UpgradePasses -> trackChipClickWithCategory("UPGRADE_PASS_LIST")
        }
    }

    /**
     * Looked up by buildShellState for the screen title; the two pass categories use summary title
     * keys, the voucher categories use header keys.
     */
    fun getHeaderTextKey(categoryType: RewardCategory): String = when (categoryType) {
        RewardCategory.CathayVouchers -> "profile.myRewards.cathayVouchers.header"
        RewardCategory.PartnerVouchers -> "profile.myRewards.partnerVouchers.header"
        RewardCategory.LoungePasses -> "profile.rewardsSummary.loungePasses.title"
        RewardCategory.UpgradePasses -> "profile.rewardsSummary.upgradePasses.title"
    }

    fun clearSelectedVoucher() {
        _selectedVoucherDetails.value = null
    }

    fun onItemClicked(item: RewardsVoucherItemState) {
        // Disabled items return before any action or tagging.
        if (item.isDisabled) return
        when (val action = item.action) {
            is RewardsNavigation.PromoDetails -> {
                // Promo details are shown in place through selectedVoucherDetails rather than
                // through the delegate.
                _selectedVoucherDetails.value = action.details
            }

            is RewardsNavigation.LoungeDetails -> {
                // The flag is set before opening so that onReturnFromPassDetails refreshes the
                // list when the screen comes back.
                returnFromPassDetailsPending = true
                delegate.openDeepLink(action.target)
            }

            is RewardsNavigation.Web -> {
                // No title is passed, so the delegate's default null title applies.
                delegate.openWebView(action.url)
            }

            RewardsNavigation.Empty -> {
                // nothing happen
            }
        }
        trackCategoryView()
    }

    fun onScreenClosed() {
        // After the delegate handles the close, the view-benefits path for the category is tagged.
        delegate.onClose()
        trackPageView()
    }

    fun onReturnFromPassDetails(dataSource: LrpDataSource) {
        // Returns early unless a lounge pass deep link was opened from this screen; the flag is
        // cleared first so repeated calls refresh only once.
        if (!returnFromPassDetailsPending) return
        returnFromPassDetailsPending = false
        // Keeps the held summary when the delegate has none to hand back.
        summary = delegate.consumeReturnedSummary() ?: summary
        updateScreenTexts(dataSource)
        rebuildContent()
    }

    fun updateScreenTexts(dataSource: LrpDataSource) {
        // Order matters: screenTexts is stored before buildShellState runs, so the shell and later
        // content share one set of texts.
        screenTexts = buildScreenTexts(dataSource)
        _shellState.update { buildShellState(dataSource, screenTexts, it) }
    }

    private fun rebuildContent() {
        // While a load error stands, selection changes and returns from details still show only
        // the error state.
        if (hasLoadError) {
            showErrorContent()
            return
        }

        val currentShellState = _shellState.value
        // Tab 0 is the only tab that takes the chip selection; every other tab, in any category,
        // goes through buildLoungeTabResult with the tab index.
        val tabResult = if (currentShellState.selectedTabIndex == 0) {
            VoucherTabMapper.buildTabResult(
                categoryType = categoryType,
                summary = summary,
                texts = screenTexts,
                selectedChipIndex = currentShellState.selectedChipIndex,
            )
        } else {
            VoucherTabMapper.buildLoungeTabResult(
                categoryType = categoryType,
                summary = summary,
                texts = screenTexts,
                tabIndex = currentShellState.selectedTabIndex,
            )
        }

        // Chip labels are refreshed from the mapper's result on each rebuild, while
        // selectedChipIndex is not adjusted here.
        _shellState.update {
            it.copy(chipLabels = tabResult.chipLabels)
        }
        _contentState.value = tabResult.contentState
    }

    private fun showErrorContent() {
        // Chips are removed and the chip index reset to 0, so no stale chip stays selected next to
        // the error.
        _shellState.update { it.copy(chipLabels = emptyList(), selectedChipIndex = 0) }
        _contentState.value = RewardsVoucherState.Error(
            title = screenTexts.loadingFailureTitle,
            body = screenTexts.loadingFailureBody,
            retryButtonText = screenTexts.retryButtonText,
        )
    }

    /**
     * Returns the translated tab titles for the category.
     */
    fun getCategoryTexts(
        categoryType: RewardCategory,
        newTexts: RewardsVoucherListScreenTexts,
    ): List<String> = when (categoryType) {
        // Order must match getTabTitles and getTabTags: active first, then transferred for
        // LoungePasses only, then used/expired. selectContentTab indexes into this order.
        RewardCategory.CathayVouchers -> listOf(
            newTexts.activeTabTitle,
            newTexts.usedTabTitle,
        )

        RewardCategory.PartnerVouchers -> listOf(
            newTexts.activeTabTitle,
            newTexts.usedTabTitle,
        )

        RewardCategory.LoungePasses -> listOf(
            newTexts.activeTabTitle,
            newTexts.transferredTabTitle,
            newTexts.usedTabTitle,
        )

        RewardCategory.UpgradePasses -> listOf(
            newTexts.activeTabTitle,
            newTexts.usedTabTitle,
        )
    }

    /**
     * Get tab titles based on category type from translated text resources.
     * Uses LocalizedStrings to fetch translated tab names.
     */
    private fun getTabTitles(categoryType: RewardCategory): List<String> {
        // Uses the same keys as the tab titles in buildScreenTexts, but through LocalizedStrings,
        // because no data source exists while the initial shell state is built.
        val activeTitle = LocalizedStrings.getLocalizedString("profile.rewards.activePasses.tabTitle")
        val transferredTitle = LocalizedStrings.getLocalizedString("profile.rewards.transferredPasses.tabTitle")
        val usedExpiredTitle = LocalizedStrings.getLocalizedString("profile.rewards.usedExpiredPasses.tabTitle")

        return when (categoryType) {
            RewardCategory.CathayVouchers, RewardCategory.PartnerVouchers ->
                listOf(activeTitle, usedExpiredTitle)
            RewardCategory.LoungePasses -> listOf(activeTitle, transferredTitle, usedExpiredTitle)
            RewardCategory.UpgradePasses -> listOf(activeTitle, usedExpiredTitle)
        }
    }

    // Only voucher categories are tagged here.
    fun trackListView() {
        // Uses applyNowPath with the category name; e.g. PartnerVouchers sends
        // applyNowPath("PARTNER_VOUCHERS").
        val category = when (categoryType) {
            RewardCategory.CathayVouchers -> "CATHAY_VOUCHERS"

            RewardCategory.PartnerVouchers -> "PARTNER_VOUCHERS"

            RewardCategory.LoungePasses -> return

            RewardCategory.UpgradePasses -> return
        }
        val tagClick: List<String> = RewardsTrackingKeys.applyNowPath(category)
        dependencies.tagger.trackClick(taggingContext, tagClick)
    }

    fun trackPageView() {
        // LoungePasses uses the name ACTIVE_LOUNGE_PASSES, while the other categories use their
        // plain category names; onScreenClosed calls this.
        val vpcKeys: List<String> = when (categoryType) {
            RewardCategory.CathayVouchers -> {
                RewardsTrackingKeys.viewBenefitsPath("CATHAY_VOUCHERS")
            }

            RewardCategory.PartnerVouchers -> {
                RewardsTrackingKeys.viewBenefitsPath("PARTNER_VOUCHERS")
            }

            RewardCategory.LoungePasses -> {
                RewardsTrackingKeys.viewBenefitsPath("ACTIVE_LOUNGE_PASSES")
            }

            RewardCategory.UpgradePasses -> {
                RewardsTrackingKeys.viewBenefitsPath("UPGRADE_PASSES")
            }
        }

        dependencies.tagger.trackClick(taggingContext, vpcKeys)
    }

    // Only voucher categories are tagged here.
    fun trackCategoryTap() {
        // Sends the terms link path for the category.
        val tagClick: List<String> = when (categoryType) {
            RewardCategory.CathayVouchers -> {
                RewardsTrackingKeys.termsLinkPath("CATHAY_VOUCHERS")
            }

            RewardCategory.PartnerVouchers -> {
                RewardsTrackingKeys.termsLinkPath("PARTNER_VOUCHERS")
            }

            RewardCategory.LoungePasses -> return

            RewardCategory.UpgradePasses -> return
        }
        dependencies.tagger.trackClick(taggingContext, tagClick)
    }

    // Lounge passes have an extra shared tab between the active and used/expired tabs.
    fun getTabTags(index: Int): List<String> {
        // Example: LoungePasses at index 1 gives myRewardsPath("LOUNGE_PASSES") plus SHARED_TAB;
        // any other category at index 1 gives USED_EXPIRED_TAB. Unknown indexes return an empty
        // list, which selectContentTab skips.
        val tabName = when (categoryType) {
            RewardCategory.LoungePasses -> when (index) {
                0 -> "ACTIVE_TAB"
                1 -> "SHARED_TAB"
                2 -> "USED_EXPIRED_TAB"
                else -> return emptyList()
            }
            else -> when (index) {
                0 -> "ACTIVE_TAB"
                1 -> "USED_EXPIRED_TAB"
                else -> return emptyList()
            }
        }
        val basePath: List<String> = when (categoryType) {
            RewardCategory.CathayVouchers -> RewardsTrackingKeys.myRewardsPath("CATHAY_VOUCHERS")
            RewardCategory.PartnerVouchers -> RewardsTrackingKeys.myRewardsPath("PARTNER_VOUCHERS")
            RewardCategory.LoungePasses -> RewardsTrackingKeys.myRewardsPath("LOUNGE_PASSES")
            RewardCategory.UpgradePasses -> RewardsTrackingKeys.myRewardsPath("UPGRADE_PASSES")
        }
        // The tab name is appended as the last element of the base path.
        return basePath + tabName
    }
}
