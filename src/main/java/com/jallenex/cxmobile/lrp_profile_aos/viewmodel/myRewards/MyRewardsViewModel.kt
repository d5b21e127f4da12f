/*
 * Builds the state for a rewards screen for a single membership tier (GOLD or DIAMOND). It splits
 * the given vouchers into active and used-or-expired card lists, fills localized texts and styling
 * for the tier, and sends page-view and click tags. It also records per member whether the "how to
 * use" sheet was dismissed, and hands navigation to a delegate. initialize() drives the flow: card
 * lists and counts are built first, then tier texts that read the active count, then the sheet
 * decision, and last the isInitialized flag. Only the StateFlows are observable; the plain var
 * fields are set once during initialize().
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import app.member.tracking.TaggingTags
import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.HowToUseStep
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.storage.config.DefaultEncryptionConfig
import app.security.ThrowHelper
import app.dependencies.AppDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.LocalizedStrings
import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageType

/**
 * complimentaryType picks every tier-specific branch below, complimentaryList is the raw voucher
 * input turned into cards, and complimentaryStatusEndDate may be null; it is passed to the
 * delegate as an empty string in that case and only feeds the Gold validity text.
 */
class MyRewardsViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    val complimentaryType: MembershipType,
    private val complimentaryList: List<Voucher>,
    private val complimentaryStatusEndDate: String?,
    private val delegate: MyRewardsDelegate
) : BaseProfileViewModel(application) {

    /**
     * Becomes true only as the last step of initialize(), after every plain text field has been
     * filled, so the UI can wait on it before reading those fields.
     */
    private val _isInitialized = MutableStateFlow(false)
    val isInitialized = _isInitialized.asStateFlow()

    // Background constants
    private val membershipGoldGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0.0f to Color(0xFFF6F2EF),
            1.0f to Color(0xFFFFFFFF)
        ).horizontal
    )
    /**
     * Assigned to landingTopTitleBackgroundGradient only in the DIAMOND branch of
     * updateTierContent.
     */
    private val membershipDiamondGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0.0f to Color(0xFFE6E7E8),
            1.0f to Color(0xFFF5F5F5)
        ).horizontal
    )
    /**
     * Both stops are white, so this renders as a flat white header until updateTierContent
     * replaces it with the tier gradient.
     */
    private val membershipDefaultGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0.0f to Color(0xFFFFFFFF),
            1.0f to Color(0xFFFFFFFF)
        ).horizontal
    )

    // Tagger
    private val taggingContext by lazy { createTaggingContext() }

    // UI models
    var landingPageTitle: String = ""
        private set
    /**
     * The landing texts start empty and are filled only by updateTierContent; as plain properties
     * they notify no observer when they change, so they must be read after initialization.
     */
    var landingEligibilityContent: String = ""
        private set
    var landingReminderTitle: String = ""
        private set
    var landingReminderContent: String = ""
        private set
    var landingValidityContent: String = ""
        private set
    /**
     * Read only in the GOLD branch, where it also serves as the fallback text for
     * landingValidityContent.
     */
    private var landingExclusivityContent: String = ""
    /**
     * GOLD sets this to 16.dp and DIAMOND to 8.dp, so the default only shows before
     * updateTierContent runs.
     */
    var landingNominationItemTopPadding: Dp = 8.dp
        private set
    var landingTitleExpandColor: Color = DesignSystem.colors.contentNeutralPrimary
        private set
    var landingTopTitleBackgroundGradient: Background.Gradient = membershipDefaultGradientBackground
        private set
    /**
     * Default tab titles; the DIAMOND branch replaces the second title with the "used passes"
     * text, while GOLD keeps "used/expired".
     */
    var rewardTabsTitle: List<String> =
        listOf(
            LocalizedStrings.getLocalizedString("profile.rewards.activePasses.tabTitle"),
            LocalizedStrings.getLocalizedString("profile.rewards.usedExpiredPasses.tabTitle")
        )
        private set
    /**
     * Set by updateVoucherCards to the number of ACTIVE cards; updateTierContent reads it for the
     * count title and the T&C choice, so the cards must be built first.
     */
    private val _activeRewards = MutableStateFlow(0)
    val activeRewards = _activeRewards.asStateFlow()

    private val _usedExpiredRewards = MutableStateFlow(0)
    val usedExpiredRewards = _usedExpiredRewards.asStateFlow()
    var rewardsActiveCountTitle: String = ""
        private set
    var rewardsActiveTnC: String = ""
        private set
    /**
     * Generic empty-state label, replaced by a tier-specific one in updateTierContent.
     */
    var rewardsUsedExpiredEmptyContent: String = LocalizedStrings.getLocalizedString("profile.rewards.noExpiry.label")
        private set
    var howToUseTooltipTitle: String = ""
        private set
    var howToUseTooltipSteps: List<HowToUseStep> = listOf()
        private set

    /**
     * Created lazily on the first load or save of the seen flag, backed by shared preferences with
     * a DefaultEncryptionConfig.
     */
    private val persistentManager by lazy { createPersistentManager() }
    private val _showHowToUseBottomSheet = MutableStateFlow(false)
    val showHowToUseBottomSheet = _showHowToUseBottomSheet.asStateFlow()

    /**
     * Holds only cards whose status resolved to ACTIVE; replaced as a whole list on each
     * updateVoucherCards call.
     */
    private val _cardActiveDataList = MutableStateFlow<List<ComplimentaryVoucherData>>(emptyList())
    val cardActiveDataList = _cardActiveDataList.asStateFlow()

    private val _cardUsedOrExpiredDataList = MutableStateFlow<List<ComplimentaryVoucherData>>(emptyList())
    val cardUsedOrExpiredDataList = _cardUsedOrExpiredDataList.asStateFlow()

    var voucherCardButton: String = ""
        private set
    var voucherCardTopTitle: String = ""
        private set

    /**
     * Read once at construction and used only for voucherCardTopTitle; the validity and reminder
     * texts call LrpProfileUtils.isProjectAltoEnabled() again each time updateTierContent runs.
     */
    private var altoToggle = LrpProfileUtils.isProjectAltoEnabled()

    private fun createPersistentManager(): PersistentStorage {
        return PersistentStorage(getAppContext(), StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    }

    /**
     * Copies the shared base context with pillar MEMBER and a tier-specific name; built lazily, so
     * every later page view and click reuses the same instance.
     */
    private fun createTaggingContext(): TaggingContext {
        return dependencies.baseTaggingContext.overrideWithConfig {
            setPillar("MEMBER")
            setName(
                when (complimentaryType) {
                    MembershipType.GOLD -> "GO_COMPANION_MEMBERSHIP"
                    MembershipType.DIAMOND -> "DM_MEMBERSHIP"
                }
            )
        }
    }

    fun getAppContext(): Context {
        // Uses the application context, so the storage and session lookups below do not hold on to
        // an Activity.
        return getApplication<Application>().applicationContext
    }

    // Tagging - Screen View
    fun trackScreenView() {
        // Sends the tier-named tagging context, so GOLD and DIAMOND screens report under different
        // page names.
        dependencies.tagger.trackPageView(
            taggingContext
        )
    }

    // Handle Dismiss
    fun dismissHowToUseBottomSheet() {
        // Hiding alone is not enough: markHowToUseSeen persists the flag so initialize() will not
        // open the sheet again for this member and tier.
        _showHowToUseBottomSheet.value = false
        markHowToUseSeen()
    }

    // Show Bottom Sheet
    fun showHowToUseBottomSheet() {
        // Opening the sheet by hand does not touch the stored flag; only dismissal marks it as
        // seen.
        _showHowToUseBottomSheet.value = true
    }

    // For Gold & Diamond Voucher Card's Button
    fun navigateToNomination(
        complimentaryType: MembershipType,
        passId: String,
        signature: String?
    ) {
        // Both branches send the click tag before handing off, and a null signature reaches the
        // delegate as an empty string.
        when (complimentaryType) {
            MembershipType.GOLD -> {
                trackTierTags()
                openGoldPass(
                    passId = passId,
                    signature = signature.orEmpty()
                )
            }
            MembershipType.DIAMOND -> {
                trackTierTags()
                openDiamondPass(
                    passId = passId,
                    signature = signature.orEmpty()
                )
            }
            else -> {}
        }
    }

    // Delegate Navigation
    fun openDiamondPass(passId: String, signature: String) {
        // The status end date is sent as an empty string when absent, so the delegate always
        // receives non-null values.
        delegate.onDiamondNominate(complimentaryStatusEndDate.orEmpty(), passId, signature)
    }

    fun openGoldPass(passId: String, signature: String) {
        delegate.onGoldNominate(complimentaryStatusEndDate.orEmpty(), passId, signature)
    }

    // How To Use Bottom Sheet - Mark as seen
    fun markHowToUseSeen() {
        // Without a key nothing is written, so isHowToUseSeen keeps returning false for that tier.
        val key = getHowToUseKey(complimentaryType) ?: return
        persistentManager.save(key, true)
    }

    /**
     *  Key to store from SharedPreferences
     */
    fun getHowToUseKey(tier: MembershipType): String? {
        // For any tier other than GOLD or DIAMOND there is no key, which makes both the seen check
        // and the save a no-op.
        if (tier != MembershipType.GOLD && tier != MembershipType.DIAMOND) {
            return null
        }
        // The member id is part of the key, so another member signing in on the same device sees
        // the sheet again. For example, if the tier prints as GOLD and the id is 42, the key is
        // has_seen_how_to_use_GOLD_42.
        val memberId = SessionStore.getMemberId(getAppContext())
        return "has_seen_how_to_use_${tier}_$memberId"
    }

    // For Gold & Diamond Voucher cards button (Nominate and Upgrade) track-clicks
    fun trackTierTags() {
        // The tag follows the view model's own complimentaryType, not the argument given to
        // navigateToNomination: GOLD sends the nominate tag and DIAMOND the upgrade tag.
        dependencies.tagger.trackClick(
            taggingContext,
            when (complimentaryType) {
                MembershipType.GOLD -> TaggingTags.getNominateButton()
                MembershipType.DIAMOND -> TaggingTags.getUpgradeButton()
            }
        )
    }

    // How to Use Bottom Sheet - Track PageView Click
    fun trackHowToUseClick() {
        dependencies.tagger.trackPageView(
            taggingContext.mergeWithConfig {
                setName("HOW_TO_USE")
            }
        )
    }

    // How To Use BS - SharedPreferences
    fun isHowToUseSeen(): Boolean {
        val key = getHowToUseKey(complimentaryType) ?: return false
        // A missing entry or any value that is not a Boolean true counts as not seen.
        return (persistentManager.load(key, Boolean::class.java) as? Boolean) == true
    }

    // Update static content
    fun updateTierContent() {
        // Reads the count set by updateVoucherCards; with 3 active cards the placeholder becomes
        // "<b>3</b>", so the title carries bold markup for the UI to render.
        var cropNumber = _activeRewards.value
        rewardsActiveCountTitle =
            LocalizedStrings.getLocalizedString("profile.rewards.creditedPasses.title")
                .replace("{{numberOfActivePasses}}", "<b>$cropNumber</b>")

        howToUseTooltipTitle =
            LocalizedStrings.getLocalizedString("profile.rewards.commonTooltip.title")

        when (complimentaryType) {
            // Member Nominated Gold
            MembershipType.GOLD -> {
                landingPageTitle =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.title")
                landingEligibilityContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.eligibility")
                landingExclusivityContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.exclusivity")

                // With the alto switch on and a non-blank end date, the date is formatted into the
                // validity template. A null or blank date, or the switch off, falls back to the
                // exclusivity text.
                landingValidityContent = when {
                    LrpProfileUtils.isProjectAltoEnabled() ->
                        complimentaryStatusEndDate
                            ?.takeIf { it.isNotBlank() }
                            ?.let { endDate ->
                                LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.validity")
                                    .replace("{{date}}", FormatUtils.formatDate(endDate))
                            } ?: landingExclusivityContent
                    else -> landingExclusivityContent
                }

                landingReminderContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.membershipPeriod.reminderDesc")
                // Only the title has an alto variant; the reminder description uses the same key
                // either way.
                landingReminderTitle = if (LrpProfileUtils.isProjectAltoEnabled())
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.membershipPeriod.alto.reminderTitle")
                else
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.membershipPeriod.reminderTitle")
                landingNominationItemTopPadding = 16.dp
                landingTitleExpandColor = DesignSystem.colors.contentFunctionalReminder
                landingTopTitleBackgroundGradient = membershipGoldGradientBackground
                cropNumber = _activeRewards.value
                // With 0 active cards the explore-more text is shown instead of the Gold T&C.
                rewardsActiveTnC = if (cropNumber > 0) {
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.creditedGoldCompanionMembership.tnc")
                } else {
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.noCreditedMemberships.exploreMore")
                }
                rewardTabsTitle = listOf(
                    LocalizedStrings.getLocalizedString("profile.rewards.activePasses.tabTitle"),
                    LocalizedStrings.getLocalizedString("profile.rewards.usedExpiredPasses.tabTitle")
                )
                rewardsUsedExpiredEmptyContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.noGoldnominationPasses")
                howToUseTooltipSteps = listOf(
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepOneHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepOneDesc")
                    ),
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepTwoHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepTwoDesc")
                    ),
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepThreeHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionTooltip.stepThreeDesc")
                    ),
                )
                voucherCardButton =
                    LocalizedStrings.getLocalizedString("profile.rewards.nominateButton")
                // Uses the value captured at construction, so the tag does not change if the alto
                // switch changes while the view model lives.
                voucherCardTopTitle = if (altoToggle) {
                    LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionMembership.alto.tag")
                } else {
                    LocalizedStrings.getLocalizedString("profile.rewards.goldCompanionMembership.preAlto.tag")
                }
            }
            // Member Nominated Diamond
            MembershipType.DIAMOND -> {
                // Unlike GOLD, the Diamond validity text below is a fixed string with no date, and
                // the title colour is a fixed hex value rather than a design-system colour.
                landingPageTitle =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.title")
                landingEligibilityContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.eligibility")
                landingReminderTitle =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.membershipPeriod.reminderTitle")
                landingReminderContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.membershipPeriod.reminderDesc")
                landingValidityContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.validity")
                landingNominationItemTopPadding = 8.dp
                landingTitleExpandColor = Color(0xFF252626)
                landingTopTitleBackgroundGradient = membershipDiamondGradientBackground
                cropNumber = _activeRewards.value
                // Same rule as GOLD: a count of 0 selects the shared explore-more text.
                rewardsActiveTnC = if (cropNumber > 0) {
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.creditedDiamondMembership.tnc")
                } else {
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.noCreditedMemberships.exploreMore")
                }
                // The second tab says "used" only, not "used/expired", for Diamond.
                rewardTabsTitle = listOf(
                    LocalizedStrings.getLocalizedString("profile.rewards.activePasses.tabTitle"),
                    LocalizedStrings.getLocalizedString("profile.rewards.usedPasses.tabTitle")
                )
                rewardsUsedExpiredEmptyContent =
                    LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.noDiamondupgradePasses")
                howToUseTooltipSteps = listOf(
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepOneHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepOneDesc")
                    ),
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepTwoHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepTwoDesc")
                    ),
                    HowToUseStep(
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepThreeHeader"),
                        LocalizedStrings.getLocalizedString("profile.rewards.diamondMembershipTooltip.stepThreeDesc")
                    ),
                )
                voucherCardButton =
                    LocalizedStrings.getLocalizedString("profile.rewards.upgradeButton")
                voucherCardTopTitle =
                    LocalizedStrings.getLocalizedString("profile.rewards.diamondMembership.tag")
            }
        }
    }

    /**
     * Order matters: cards and counts first, because updateTierContent reads the active count, and
     * then the sheet decision before isInitialized flips.
     */
    fun initialize() {
        updateVoucherCards()
        updateTierContent()

        // Show "How to Use" bottom sheet if not seen before
        val key = getHowToUseKey(complimentaryType)
        // With no key for the tier the sheet is never shown automatically.
        val hasSeen = key != null && isHowToUseSeen()
        if (key != null && !hasSeen) {
            _showHowToUseBottomSheet.value = true
        }
        // Set last so observers only see true once every field and list has been filled.
        _isInitialized.value = true
    }

    // Filter cards separately and create voucher data
    fun updateVoucherCards() {
        // Every card of one tier shares this title; GOLD reuses the landing page title key, while
        // DIAMOND has its own voucher title key.
        val voucherTitle = when (complimentaryType) {
            MembershipType.GOLD -> {
                LocalizedStrings.getLocalizedString("profile.rewardsDetails.goldCompanionMembership.title")
            }
            MembershipType.DIAMOND -> {
                LocalizedStrings.getLocalizedString("profile.rewardsDetails.diamondMembership.voucherTitle")
            }
        }

        // One card per voucher in input order. Expiry and used dates are formatted only when
        // present, so a missing date stays null on the card.
        val allCards = complimentaryList.map { voucher ->
            val expiryDate = voucher.voucherEligibility.expiryDate?.let {
                FormatUtils.formatDate(it)
            }
            val usedDate = voucher.voucherEligibility.usedDate?.let {
                FormatUtils.formatDate(it)
            }
            // expiredDate and validDate both carry the same formatted expiry date.
            ComplimentaryVoucherData(
                title = voucherTitle,
                complimentaryType = complimentaryType,
                status = if (voucher.status.equals(
                        VoucherStatus.ACTIVE.value,
                        ignoreCase = true
                    )
                ) {
                    // An ACTIVE status match ignores case, so "active" and "ACTIVE" both count as
                    // active.
                    VoucherStatus.ACTIVE
                } else {
                    // For a non-active voucher, a non-blank used date wins over the status text;
                    // for example, an expired status with a used date still becomes USED.
                    if (usedDate?.isNotBlank() == true) {
                        VoucherStatus.USED
                    } else {
                        // Otherwise the status text is mapped by fromValue, with EXPIRED as the
                        // default for a value it does not match.
                        VoucherStatus.fromValue(voucher.status, VoucherStatus.EXPIRED)
                    }
                },
                expiredDate = expiryDate,
                validDate = expiryDate,
                usedDate = usedDate,
                passId = voucher.qrText.entitlementId,
                signature = voucher.qrText.signature,
            )
        }

        // Filter cards by status
        val activeCards = allCards.filter { it.status == VoucherStatus.ACTIVE }
        // A card whose status resolves to anything other than ACTIVE, USED or EXPIRED lands in
        // neither list and is left out of both counts.
        val usedOrExpiredCards =
            allCards.filter { it.status == VoucherStatus.USED || it.status == VoucherStatus.EXPIRED }

        // Update card data lists
        _cardActiveDataList.value = activeCards
        // Both lists are replaced together, so collectors never see a card in both tabs from one
        // update.
        _cardUsedOrExpiredDataList.value = usedOrExpiredCards

        // Update reward count
        _activeRewards.value = activeCards.size
        // The counts always equal the sizes of the lists just published.
        _usedExpiredRewards.value = usedOrExpiredCards.size
    }

    // Dismiss MyRewards Screen
    fun onBackClicked() {
        // Leaves closing the screen entirely to the delegate; the view model keeps no dismissed
        // state of its own.
        delegate.onDismissed()
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * handles.
     */
    interface MyRewardsDelegate {
        fun onDismissed() {}
        fun onGoldNominate(statusEndDate: String, entitlementId: String, signature: String) {}
        fun onDiamondNominate(statusEndDate: String, entitlementId: String, signature: String) {}
    }

    /**
     * Carries the constructor arguments so the ViewModelProvider can build the view model with its
     * tier, vouchers and delegate.
     */
    class MyRewardsViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val complimentaryType: MembershipType,
        private val complimentaryList: List<Voucher>,
        private val complimentaryStatusEndDate: String?,
        private val delegate: MyRewardsDelegate
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of MyRewardsViewModel, and
            // each call builds a new instance from the stored arguments.
            if (modelClass.isAssignableFrom(MyRewardsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MyRewardsViewModel(
                    application,
                    dependencies,
                    complimentaryType,
                    complimentaryList,
                    complimentaryStatusEndDate,
                    delegate
                ) as T
            }
            // Any other requested class goes to ThrowHelper.fail.
            ThrowHelper.fail("Unknown ViewModel class")
            @Suppress("UNCHECKED_CAST")
            return null as T
        }
    }
}
