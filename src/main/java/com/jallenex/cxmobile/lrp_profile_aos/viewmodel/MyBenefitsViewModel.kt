/*
 * Loads the member's account profile and then the tiered membership benefits, and turns the
 * benefits response into card UI state published through StateFlows. A load starts at
 * refreshOnResume and runs in loadMembershipBenefits. It first awaits the profile via
 * fetchMembershipAccount and awaitTerminalResult. applyCustomerRecord then stores the tier codes
 * and balance and sets the co-brand tab, and one of two benefits API versions is called.
 * buildLoadedState and the per-section builders map the result to cards, and findCurrentCardIndex
 * picks the card to show first. The tier fields, memberId and tab flows are shared state across
 * these steps. bindCobrandCardViewModel should run before loading or tab changes, so the bound
 * member id is used and co-brand refreshes reach a view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.viewModelScope
import rewards.voucher.EverydayBenefitsSectionUiState
import rewards.voucher.ExclusivePartnerItem
import rewards.voucher.ExclusivePartnersSection
import rewards.voucher.KeyBenefitItem
import rewards.voucher.MembershipCardItem
import rewards.voucher.MembershipCardUiState
import rewards.voucher.MembershipCardUiState.ContentState
import rewards.voucher.MembershipCardUiState.ErrorState
import rewards.voucher.MembershipCardUiState.LoadingState
import rewards.voucher.MyBenefitsStrings
import rewards.voucher.OneworldBannerItem
import rewards.voucher.StatusMilestoneItem
import rewards.voucher.StatusMilestonesSection
import rewards.voucher.TravelBenefitsSection
import rewards.voucher.createBenefitsSection
import rewards.voucher.toEverydayBenefitsContent
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.MembershipBenefitApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CustomerRecord
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.EverydayBenefits
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.ExclusiveBenefit
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.KeyBenefit
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.MembershipBenefitItem
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.MembershipBenefitResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.MilestoneBenefit
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.OneworldBenefits
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.TravelBenefitItem
import com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit.TravelBenefits
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.repository.MemberAccountRepositoryImpl
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.benefits.CardCategory
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.CoBrandedCardProvider
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.api2.ApiUrls
import app.api2.UiState
import app.api2.UiState.Error as FailureState
import app.api2.UiState.IdleState
import app.api2.UiState.Success as SuccessState
import app.login.SessionStore
import app.lrp.profile.TierType

/**
 * Extends BaseProfileViewModel, so getApplication gives access to assets and the application
 * context, and viewModelScope cancels a running load when the view model is cleared.
 */
class MyBenefitsViewModel(application: Application) : BaseProfileViewModel(application) {
    /**
     * Refers to the repository object itself, so every instance of this view model talks to the
     * same repository.
     */
    private val profileRepository = MemberAccountRepositoryImpl
    /**
     * Starts in LoadingState, so the screen shows loading before the first load finishes; every
     * later load resets to LoadingState before fetching.
     */
    private val _uiState =
        MutableStateFlow<MembershipCardUiState>(LoadingState(defaultStrings()))
    val uiState: StateFlow<MembershipCardUiState> = _uiState.asStateFlow()
    /**
     * Starts on MEMBERSHIP; selectBenefitsTab and setCoBrandTabAvailable keep this value inside
     * the current list of available tabs.
     */
    private val _selectedBenefitsTab = MutableStateFlow(CardCategory.MEMBERSHIP)
    val selectedBenefitsTab: StateFlow<CardCategory> = _selectedBenefitsTab.asStateFlow()
    /**
     * No customer record exists yet, so the co-brand tab is shown only when the provider has a
     * non-blank default card label; applyCustomerRecord recomputes this after a profile arrives.
     */
    private val _availableTabs = MutableStateFlow(buildAvailableTabs(shouldShowCobrandTab(false)))
    val availableTabs: StateFlow<List<CardCategory>> = _availableTabs.asStateFlow()
    /**
     * These four fields are overwritten together by applyCustomerRecord, and a null record sets
     * every one of them to null.
     */
    private var currentBalance: Int? = null
    private var tierCode: String? = null
    private var rawTierCode: String? = null
    private var memberId: String? = null
    /**
     * When non-null, these demo codes win over the profile codes in effectiveTierCode and
     * effectiveRawTierCode.
     */
    private var demoTierCode: String? = null
    private var demoRawTierCode: String? = null
    /**
     * When true, loadMembershipBenefits applies the cached profile and parses the bundled asset,
     * making no network calls.
     */
    var isMockedMembershipBenefits: Boolean = false
        private set
    /**
     * Any non-null value makes refreshOnResume and refreshCobrandCardIfNoPreview return at once,
     * so a preview state is never replaced by a live load.
     */
    var previewUiState: MembershipCardUiState? = null
        private set
    /**
     * Null until bindCobrandCardViewModel runs; until then refreshCobrandCard and
     * reloadCobrandCard do nothing.
     */
    var cobrandCardViewModel: CoBrandedCardViewModel? = null
        private set
    /**
     * Holds the running load so the next load can cancel it; otherwise a slower, older load could
     * overwrite the state of a newer one.
     */
    private var membershipFetchJob: Job? = null

    companion object {
        private const val MOCK_MEMBERSHIP_BENEFIT_ASSET = "mock/membership_benefit.json"
        /**
         * Tier codes equal to this placeholder are treated as missing by normalizeTierCode and
         * resolveMemberTier.
         */
        private const val NO_DATA_PLACEHOLDER = "--"
        /**
         * Looks up every string again on each call instead of caching them, so each loading,
         * content or error state gets the values LocalizedStrings returns at that moment.
         */
        private fun buildDefaultStrings(): MyBenefitsStrings = MyBenefitsStrings(
            pageTitle = LocalizedStrings.getLocalizedString("profile.landing.myBenefits"),
            membershipTab = LocalizedStrings.getLocalizedString("profile.benefits.membershipCard.1stTab"),
            cobrandTab = LocalizedStrings.getLocalizedString("profile.benefits.membershipCard.2ndTab"),
            keyBenefitsHeader = LocalizedStrings.getLocalizedString("profile.benefits.membershipCard.keyBenefits.header"),
            keyBenefitsTnc = LocalizedStrings.getLocalizedString("profile.benefits.membershipCard.keyBenefits.tnc"),
            newBannerDesc = LocalizedStrings.getLocalizedString("profile.membershipBenefits.newBenefitsIn2027Banner.desc"),
            newBannerUrl = LocalizedStrings.getLocalizedString("profile.membershipBenefits.newBenefitsIn2027Banner.url"),
            failToLoadHeader = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.header"),
            failToLoadDesc = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.desc"),
            failToLoadCta = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.cta"),
            exploreMoreBannerId = LocalizedStrings.getLocalizedString("profile.membershipBenefits.preAlto.exploreMore.bannerID"),
            exploreMoreBannerName = LocalizedStrings.getLocalizedString("profile.membershipBenefits.preAlto.exploreMore.bannerName"),
            exploreMoreType = LocalizedStrings.getLocalizedString("profile.membershipBenefits.preAlto.exploreMore.type"),
            exclusiveBannerName = LocalizedStrings.getLocalizedString("profile.exclusivePartnerBenefits.bannerName"),
            exclusiveType = LocalizedStrings.getLocalizedString("profile.exclusivePartnerBenefits.type")
        )
        /**
         * Trims the key before lookup; a null, blank or unmapped key falls back to the gift icon
         * with no log, so " loungeAccess " still maps to the lounge icon.
         */
        private fun resolveKeyIconRes(iconKey: String?): Int {
            val normalized = iconKey?.trim().orEmpty()
            if (normalized.isBlank()) return R.drawable.ic_benefits_gift
            return KEY_BENEFIT_ICON_MAP[normalized] ?: R.drawable.ic_benefits_gift
        }
        /**
         * Works like resolveKeyIconRes but with the travel icon set and a redemption-item
         * fallback; only a non-blank unknown key logs a warning, a blank one falls back silently.
         */
        private fun resolveTravelIconRes(iconKey: String?): Int {
            val normalized = iconKey?.trim().orEmpty()
            if (normalized.isBlank()) return R.drawable.ic_travel_benefit_redemption_item
            return TRAVEL_BENEFIT_ICON_MAP[normalized] ?: run {
                Logger.w("MyBenefitsViewModel.resolveTravelBenefitIcon: unknown icon key $normalized")
                R.drawable.ic_travel_benefit_redemption_item
            }
        }
        /**
         * Lookup is an exact, case-sensitive map match on the trimmed key, so every spelling the
         * backend may send needs its own entry.
         */
        private val KEY_BENEFIT_ICON_MAP = mapOf(
            "priorityCheckIn" to R.drawable.ic_benefits_online_check_in,
            "priorityOnlineCheckIn" to R.drawable.ic_benefits_online_check_in,
            "freeCancellation" to R.drawable.ic_benefits_24_hours,
            "exclusiveOffers" to R.drawable.ic_benefits_gift,
            "loungeAccess" to R.drawable.ic_benefits_lounge,
            "guestLoungeAccess" to R.drawable.ic_benefits_lounge,
            "seatReservation" to R.drawable.ic_benefits_legroom_seat,
            "advanceSeatReservation" to R.drawable.ic_benefits_legroom_seat,
            "extraLegroomPreferredSeats" to R.drawable.ic_benefits_legroom_seat,
            "inflightWiFi" to R.drawable.ic_benefits_wifi,
            "baggageRedemption" to R.drawable.ic_benefits_baggage_redemption,
            "additionalCheckedBaggage" to R.drawable.ic_benefits_baggage_redemption,
            "companionMembership" to R.drawable.ic_benefits_companion_membership_card,
            "loungePasses" to R.drawable.ic_benefits_lounge,
            "upgradePasses" to R.drawable.ic_benefits_upgrade_pass,
            "milaNexRollover" to R.drawable.ic_benefits_gift,
            "exclusiveFlightAwards" to R.drawable.ic_benefits_gift,
            "exclusiveRedemptionAccess" to R.drawable.ic_benefits_gift,
            "relationshipManager" to R.drawable.ic_benefits_gift,
            "priorityBoarding" to R.drawable.ic_benefits_check_in,
            "priorityBoardingBusiness" to R.drawable.ic_benefits_check_in,
            "priorityCheckInBusiness" to R.drawable.ic_benefits_check_in
        )
        /**
         * The same key can map to a different drawable here than in KEY_BENEFIT_ICON_MAP, because
         * travel items and key benefits use separate icon sets.
         */
        private val TRAVEL_BENEFIT_ICON_MAP = mapOf(
            "freeCancellation" to R.drawable.ic_travel_benefit_24_hr_service,
            "baggageRedemption" to R.drawable.ic_travel_benefit_redemption_item,
            "exclusiveRedemptionAccess" to R.drawable.ic_travel_benefit_redemption_item,
            "advanceSeatReservation" to R.drawable.ic_travel_benefit_seat,
            "extraLegroomPreferredSeats" to R.drawable.ic_travel_benefit_preferred_seat,
            "priorityWaitlisting" to R.drawable.ic_travel_benefit_member_news,
            "exclusiveReservationAccess" to R.drawable.ic_travel_benefit_booking,
            "exclusiveReservationAccessPey" to R.drawable.ic_travel_benefit_booking,
            "exclusiveReservationAccessBusiness" to R.drawable.ic_travel_benefit_booking,
            "specialTicketing" to R.drawable.ic_travel_benefit_flight_ticket,
            "priorityOnlineCheckIn" to R.drawable.ic_travel_benefit_online_checkin,
            "priorityCheckInBusiness" to R.drawable.ic_travel_benefit_checkin_counter,
            "priorityCheckInFirst" to R.drawable.ic_travel_benefit_checkin_counter,
            "additionalCheckedBaggage" to R.drawable.ic_travel_benefit_baggage,
            "specialCabinBaggage" to R.drawable.ic_travel_benefit_cabin_baggage,
            "priorityBoarding" to R.drawable.ic_travel_benefit_boarding_gate,
            "LoungeAccess" to R.drawable.ic_travel_benefit_lounge,
            "loungeAccess" to R.drawable.ic_travel_benefit_lounge,
            "guestLoungeAccess" to R.drawable.ic_travel_benefit_lounge,
            "guestLoungeAccessOne" to R.drawable.ic_travel_benefit_lounge,
            "redeemPurchaseCompanions" to R.drawable.ic_travel_benefit_my_rewards,
            "courtesyChannelHkia" to R.drawable.ic_travel_benefit_immigration,
            "departureBuggy" to R.drawable.ic_travel_benefit_airport_buggy,
            "arrivalBuggy" to R.drawable.ic_travel_benefit_airport_buggy,
            "priorityBaggage" to R.drawable.ic_travel_benefit_priority_baggage,
            "inflightWiFi" to R.drawable.ic_travel_benefit_wifi
        )
    }

    /**
     * Stores the id that fetchMembershipAccount prefers over the SessionStore lookup, and the view
     * model that the tab refresh and reload calls forward to.
     */
    fun bindCobrandCardViewModel(cobrandCardViewModel: CoBrandedCardViewModel, memberId: String) {
        this.cobrandCardViewModel = cobrandCardViewModel
        this.memberId = memberId
    }

    /**
     * Suspends until the flow emits its first Success or Error and ignores any earlier emissions;
     * first stops collecting after that match.
     */
    private suspend fun <T> awaitTerminalResult(
        flow: Flow<UiState<out T>>
    ): Result2<out T, LrpProfileError> {
        // The filter lets only Success or Error through, so the IdleState branch exists only to
        // keep the when exhaustive over UiState.
        return when (val state = flow.first {
            it is SuccessState || it is FailureState
        }) {
            is SuccessState -> Ok(state.data)
            is FailureState -> {
                // Error data that is null or not an LrpProfileError is replaced by a generic
                // LrpProfileError with an empty code, so callers always receive that type.
                val error = (state.errorData as? LrpProfileError)
                    ?: LrpProfileError("", "Unexpected null error data")
                ErrResult(error)
            }
            is IdleState -> ErrResult(
                LrpProfileError(
                    "",
                    "Unexpected Loading state after terminal filter"
                )
            )
        }
    }
    /**
     * The whole load runs in one coroutine. A failed profile fetch or a failed benefits fetch ends
     * in ErrorState, and a success ends in ContentState.
     */
    private fun loadMembershipBenefits(hostContext: Context, forceRemoteProfile: Boolean) {
        // Cancels any earlier load first, so only one fetch at a time writes _uiState.
        membershipFetchJob?.cancel()
        membershipFetchJob = viewModelScope.launch {
            val strings = defaultStrings()
            // Resets to loading with freshly built strings, so a retry after an error shows
            // loading again.
            _uiState.value = LoadingState(strings)

            when {
                // The mock path still applies the cached profile first, so the mock cards get the
                // member's real tier for the current-card index.
                isMockedMembershipBenefits -> {
                    loadCachedProfile(hostContext)
                    loadMockBenefits(
                        memberTierCode = effectiveTierCode(),
                        memberRawTierCode = effectiveRawTierCode()
                    )
                }

                else -> {
                    // A failed profile fetch goes straight to ErrorState; the benefits API is
                    // called only after the profile succeeds.
                    when (val profileResult = fetchMembershipAccount(hostContext, forceRemoteProfile)) {
                        is Ok -> {
                            val accountDetailData = profileResult.value
                            val customerRecord = accountDetailData.profile?.customerRecord
                            // Must run before effectiveTierCode and effectiveRawTierCode below,
                            // because those read the fields this call sets.
                            applyCustomerRecord(customerRecord)

                            val memberTierCode = effectiveTierCode()
                            val memberRawTierCode = effectiveRawTierCode()
                            val applicationContext = getApplication<Application>().applicationContext
                            //Get locale
                            var locale = AppLocaleUtils.getLocale(hostContext)
                            // Locale falls back from the host context to the application context,
                            // then to the JVM default as a language tag such as "en-US".
                            if (locale.isBlank()) {
                                locale = AppLocaleUtils.getLocale(applicationContext)
                                if (locale.isBlank()) {
                                    locale = Locale.getDefault().toLanguageTag()
                                }
                            }

                            //Get API URL
                            var pushApiUrl = ApiUrls.getPushApiUrl(unwrapContext(hostContext))
                            if (pushApiUrl.isBlank()) {
                                pushApiUrl = ApiUrls.getPushApiUrl(hostContext)
                                if (pushApiUrl.isBlank()) {
                                    pushApiUrl = ApiUrls.getPushApiUrl(applicationContext)
                                }
                            }
                            // One flag decides both the tier label form and which benefits API
                            // version is called, so the request and the response mapping stay
                            // consistent.
                            val isAltoProject = LrpProfileUtils.isProjectAltoEnabled()
                            // For example, a raw tier code of DP gives "DP" when the flag is on
                            // and "DM+" when it is off; an unresolvable tier gives GR's value.
                            val tierTypeCode = resolveTierLabel(
                                tierCode = memberTierCode,
                                rawTierCode = memberRawTierCode,
                                isAltoProject
                            )
                            // V1 is used when the flag is on and V2 otherwise; each call builds a
                            // new short trace id.
                            val membershipBenefitsResult = when (isAltoProject) {
                                true -> MembershipBenefitApi.fetchMembershipBenefitV1(
                                    context = hostContext,
                                    tierCode = tierTypeCode,
                                    traceId = AppLocaleUtils.getShortUuid(hostContext),
                                    locale = locale
                                )
                                false -> MembershipBenefitApi.fetchMembershipBenefitV2(
                                    context = hostContext,
                                    tierCode = tierTypeCode,
                                    traceId = AppLocaleUtils.getShortUuid(hostContext),
                                    locale = locale
                                )
                            }
                            // The same isAltoEnabled flag passes into buildLoadedState, so key
                            // benefits read the same fields that this API version returns.
                            when (membershipBenefitsResult) {
                                is Ok -> { //Success block
                                    _uiState.value = buildLoadedState(
                                        response = membershipBenefitsResult.value,
                                        isAltoEnabled = isAltoProject,
                                        memberTierCode = memberTierCode,
                                        memberRawTierCode = memberRawTierCode,
                                        strings = strings
                                    )
                                }

                                is ErrResult -> _uiState.value = ErrorState(strings)
                            }
                        }

                        is ErrResult -> _uiState.value = ErrorState(strings)
                    }
                }
            }
        }
    }
    /**
     * Resolves the member id and token, asks the repository for the profile, and waits for the
     * first terminal state of the returned flow.
     */
    private suspend fun fetchMembershipAccount(
        hostContext: Context,
        forceRemote: Boolean
    ): Result2<LrpMemberAccountDetailResponseDataModel, LrpProfileError> {
        val applicationContext = getApplication<Application>().applicationContext
        // Each context is tried in turn, moving on only when the previous one gives a blank URL.
        val pushApiUrl = ApiUrls.getPushApiUrl(unwrapContext(hostContext)).ifBlank {
            ApiUrls.getPushApiUrl(hostContext).ifBlank {
                ApiUrls.getPushApiUrl(applicationContext)
            }
        }
        // An id bound through bindCobrandCardViewModel takes precedence over the one held in
        // SessionStore.
        val memberId = memberId ?: SessionStore.getMemberId(hostContext)
        val requestDataModel = LrpMemberAccountDetailRequestDataModel(
            applicationName = "CX-Mobile",
            correlationId = pushApiUrl,
            memberIdOrUsername = memberId
        )
        // With no current token an empty string is sent; how the repository handles that is up to
        // it.
        val token = SessionHandler.getCurrentToken()?.value ?: ""
        val stateFlow: Flow<UiState<LrpMemberAccountDetailResponseDataModel>> =
            profileRepository.getProfile(
                context = hostContext,
                profileRequest = requestDataModel,
                accessToken = token,
                mockScenarios = "",
                isMockData = false,
                forceRemote = forceRemote
            )
        // The repository's intermediate states are skipped; only the terminal result is returned.
        return awaitTerminalResult(stateFlow)
    }

    /**
     * Without a cached account detail the record is null, so applyCustomerRecord clears the tier
     * codes and balance and resets the co-brand tab to the default-label check.
     */
    fun loadCachedProfile(hostContext: Context) {
        val accountDetail = LrpMemberAccountDetailProvider.getCachedAccountDetail(hostContext)
        applyCustomerRecord(accountDetail?.profile?.customerRecord)
    }

    /**
     * Every field is assigned, including nulls, so values from an earlier member or load never
     * carry over.
     */
    private fun applyCustomerRecord(record: CustomerRecord?) {
        tierCode = record?.tierCode
        rawTierCode = record?.rawTierCode
        currentBalance = record?.account?.mpoClubPts?.mpoClubPtsBalance
        // The co-brand tab shows when the record says the member has an active co-brand card, or
        // when a default card label exists; a null flag counts as false.
        setCoBrandTabAvailable(shouldShowCobrandTab(record?.hasActiveCobrandCard == true))
    }

    // Reads the bundled mock benefits asset instead of calling the benefits API
    private fun loadMockBenefits(memberTierCode: String?, memberRawTierCode: String?) {
        // An error from opening the asset, reading it or parsing the JSON is caught here and leads
        // to ErrorState instead of a crash.
        runCatching {
            val json = getApplication<Application>().assets.open(MOCK_MEMBERSHIP_BENEFIT_ASSET)
                .bufferedReader()
                .use { it.readText() }
            Gson().fromJson(json, MembershipBenefitResponse::class.java)
        }.onSuccess { response ->
            val strings = defaultStrings()
            // The mock response is always mapped with isAltoEnabled true, so key benefits prefer
            // their value and label fields.
            _uiState.value = buildLoadedState(
                response = response,
                isAltoEnabled = true,
                memberTierCode = memberTierCode,
                memberRawTierCode = memberRawTierCode,
                strings = strings
            )
        }.onFailure {
            _uiState.value = ErrorState(defaultStrings())
        }
    }

    /**
     * Cards whose tier is unknown or whose benefits are missing are dropped, and the current index
     * refers to positions in the remaining list, not the raw response.
     */
    fun buildLoadedState(
        response: MembershipBenefitResponse,
        isAltoEnabled: Boolean,
        memberTierCode: String?,
        memberRawTierCode: String?,
        strings: MyBenefitsStrings
    ): ContentState {
        val membershipCardUiStates =
            response.membershipBenefit.orEmpty().mapNotNull { item ->
                buildMembershipCard(
                    item = item,
                    isAltoEnabled = isAltoEnabled
                )
            }
        // Passes the unfiltered response items; they are used only for their currentStatus flags,
        // while positions come from the filtered cards.
        val currentIndex = findCurrentCardIndex(
            cards = membershipCardUiStates,
            items = response.membershipBenefit.orEmpty(),
            memberTierCode = memberTierCode,
            memberRawTierCode = memberRawTierCode
        )
        return ContentState(
            membershipCards = membershipCardUiStates,
            currentTierIndex = currentIndex,
            strings = strings
        )
    }

    /**
     * Returns null when TierType cannot resolve the tier or benefits is null, which drops the
     * whole card; missing name or status becomes an empty string.
     */
    fun buildMembershipCard(
        item: MembershipBenefitItem,
        isAltoEnabled: Boolean
    ): MembershipCardItem? {
        val tierType = TierType.fromTierTypeValue(item.tier) ?: return null
        val benefits = item.benefits ?: return null
        return MembershipCardItem(
            tierCode = item.tier,
            tier = tierType,
            title = item.membershipName.orEmpty(),
            body = item.membershipStatus.orEmpty(),
            keyBenefits = benefits.keyBenefits.orEmpty().map {
                // Key benefits are not filtered, so a benefit with no usable label still gives an
                // item, with empty text.
                buildKeyBenefit(it, isAltoEnabled)
            },
            statusMilestones = buildMilestones(benefits.milestonesBenefits, isAltoEnabled),
            exclusivePartners = buildExclusivePartners(benefits.exclusiveBenefits),
            travelBenefits = buildTravelBenefits(benefits.travelBenefits),
            oneworldBanner = buildOneworldBenefits(tier = tierType, oneworld = item.oneworldBenefits),
            everydayBenefits = buildEverydayBenefits(benefits.everydayBenefits)
        )
    }

    /**
     * Returns null for a missing section, or when all three lists are empty after blank labels are
     * dropped.
     */
    fun buildTravelBenefits(travel: TravelBenefits?): TravelBenefitsSection? {
        travel ?: return null
        val whenYouBook = buildTravelItems(travel.whenYouBook)
        val beforeYouFly = buildTravelItems(travel.beforeYouFly)
        val duringYourJourney = buildTravelItems(travel.duringYourJourney)
        if (whenYouBook.isEmpty() && beforeYouFly.isEmpty() && duringYourJourney.isEmpty()) return null
        // Each sub-header carries its own item count; for example, with 2 items, "When you book"
        // becomes "When you book (2)", and an empty list gets an empty header.
        return TravelBenefitsSection(
            header = LocalizedStrings.getLocalizedString("profile.membershipBenefits.travelBenefits.header"),
            whenYouBookHeader = formatSectionHeader(
                LocalizedStrings.getLocalizedString("profile.membershipBenefits.travelBenefits.whenYouBook.header"),
                whenYouBook.size
            ),
            beforeYouFlyHeader = formatSectionHeader(
                LocalizedStrings.getLocalizedString("profile.membershipBenefits.travelBenefits.beforeYouFly.header"),
                beforeYouFly.size
            ),
            duringYourJourneyHeader = formatSectionHeader(
                LocalizedStrings.getLocalizedString("profile.membershipBenefits.travelBenefits.duringYourJourney.header"),
                duringYourJourney.size
            ),
            whenYouBook = whenYouBook,
            beforeYouFly = beforeYouFly,
            duringYourJourney = duringYourJourney
        )
    }

    /**
     * Items with blank labels are dropped. The icon key is the value when that is non-blank and
     * otherwise the name; for example, value "" and name "priorityBoarding" give the boarding-gate
     * icon.
     */
    fun buildTravelItems(items: List<TravelBenefitItem>?): List<KeyBenefitItem> {

        return items.orEmpty().filter { item ->
            item.label.isNotBlank()
        }.map {
            val iconKey = it.value?.takeIf { value -> value.isNotBlank() } ?: it.name
            KeyBenefitItem(
                iconRes = resolveTravelIconRes(iconKey),
                text = it.label
            )
        }
    }

    /**
     * Chooses which response fields give the icon key and text, since the two API versions fill
     * different fields.
     */
    fun buildKeyBenefit(benefit: KeyBenefit, isAltoEnabled: Boolean): KeyBenefitItem {
        // With the flag on and a non-blank value, the value is the icon key. Otherwise the name is
        // used, falling back to the value if the name is blank; for example, flag off with name
        // "loungeAccess" and value "x" uses the name.
        val iconKey = when (isAltoEnabled && !benefit.value.isNullOrBlank()) {
            true -> benefit.value
            false -> {
                when (benefit.name.isNullOrBlank()) {
                    true -> benefit.value
                    false -> benefit.name
                }
            }
        }

        // The label follows the same rule: with the flag on and a non-blank label, the label wins.
        // Otherwise the description is used when non-blank, else the label; a null result becomes
        // empty text.
        val label = when (isAltoEnabled && !benefit.label.isNullOrBlank()) {
            true -> benefit.label
            false -> {
                when (benefit.description.isNullOrBlank()) {
                    true -> benefit.label
                    false -> benefit.description
                }
            }
        }
        return KeyBenefitItem(
            iconRes = resolveKeyIconRes(iconKey),
            text = label.orEmpty()
        )
    }
    /**
     * Returns null when no milestone has a title; the header key depends on isAltoEnabled, while
     * the learn-more label and URL are shared by both.
     */
    fun buildMilestones(
        milestones: List<MilestoneBenefit>?,
        isAltoEnabled: Boolean
    ): StatusMilestonesSection? {
        // Milestones without a title are dropped, and a null milaNex or description becomes
        // an empty string.
        val items = milestones.orEmpty().filter { item ->
            !item.title.isNullOrBlank()
        }.map {
            StatusMilestoneItem(
                milaNex = it.milaNex.orEmpty(),
                title = it.title.orEmpty(),
                description = it.description.orEmpty()
            )
        }
        if (items.isEmpty()) return null
        return StatusMilestonesSection(
            header = LocalizedStrings.getLocalizedString(
                when (isAltoEnabled) {
                    true -> "profile.membershipBenefits.statusMilestonesBenefitsAlto.header"
                    false -> "profile.membershipBenefits.statusMilestonesBenefits.header"
                }
            ),
            learnMoreLabel = LocalizedStrings.getLocalizedString("profile.membershipBenefits.statusMilestonesBenefits.learnMore.btn"),
            learnMoreUrl = LocalizedStrings.getLocalizedString("profile.membershipBenefits.statusMilestonesBenefits.learnMore.url"),
            milestones = items
        )
    }
    /**
     * GR cards never get this banner, and neither does any tier whose label is null or blank.
     */
    fun buildOneworldBenefits(
        tier: TierType,
        oneworld: OneworldBenefits?
    ): OneworldBannerItem? {
        if (tier == TierType.GR) return null
        // The return inside the elvis exits the whole function, so a blank label yields null
        // rather than a banner with empty text.
        val bannerLabel = oneworld?.label?.takeIf { it.isNotBlank() } ?: return null
        return OneworldBannerItem(
            text = bannerLabel,
            iconRes = resolveOneworldBadgeIcon(tier)
        )
    }
    /**
     * Partners without a title are dropped, and the section is null when none remain; learn-more
     * fields default to empty strings, the others pass through unchanged.
     */
    fun buildExclusivePartners(partners: List<ExclusiveBenefit>?): ExclusivePartnersSection? {
        val displayPartners = partners.orEmpty()
            .filter { !it.title.isNullOrBlank() }
            .map {
                ExclusivePartnerItem(
                    title = it.title,
                    description = it.desc,
                    promoCode = it.promoCode,
                    imageUrl = it.img,
                    learnMoreLabel = it.learnMoreTitle.orEmpty(),
                    learnMoreUrl = it.learnMoreUrl.orEmpty(),
                    bannerID = it.bannerID
                )
        }
        if (displayPartners.isEmpty()) return null
        return ExclusivePartnersSection(
            header = LocalizedStrings.getLocalizedString("profile.membershipBenefits.exclusivePartnerBenefits.header"),
            partners = displayPartners
        )
    }
    fun buildEverydayBenefits(everyday: EverydayBenefits?): EverydayBenefitsSectionUiState? {
        // Returns null when the response has no everyday data or its converted content reports
        // itself empty.
        val everydayBenefits = everyday?.let { it.toEverydayBenefitsContent() } ?: return null
        if (everydayBenefits.isEmpty) return null
        return createBenefitsSection(
            everydayBenefits = everydayBenefits,
            sectionTitle = LocalizedStrings.getLocalizedString(
                "profile.membershipBenefits.everydayBenefits.header"
            ),
            specialRatesHeader = LocalizedStrings.getLocalizedString(
                "profile.membershipBenefits.specialRatesOnAsiaMiles.header"
            ),
            specialRatesMpcHeader = LocalizedStrings.getLocalizedString(
                "profile.membershipBenefits.specialRatesOnMPC.header"
            )
        )
    }

    /**
     * A COBRAND request while that tab is unavailable selects MEMBERSHIP instead; only a selection
     * that ends on COBRAND triggers a co-brand fetch.
     */
    fun selectBenefitsTab(tab: CardCategory){
        val effectiveTab = when {
            tab == CardCategory.COBRAND && !_availableTabs.value.contains(CardCategory.COBRAND) -> CardCategory.MEMBERSHIP
            else -> tab
        }
        _selectedBenefitsTab.value = effectiveTab
        if(effectiveTab == CardCategory.COBRAND){
            refreshCobrandCard()
        }
    }
    /**
     * Delegates to the bound view model's fetchOnce, and does nothing when none is bound.
     */
    fun refreshCobrandCard() {
        cobrandCardViewModel?.fetchOnce()
    }
    /**
     * Skips the refresh while a preview state is set, matching refreshOnResume.
     */
    internal fun refreshCobrandCardIfNoPreview() {
        if (previewUiState != null) return
        refreshCobrandCard()
    }
    /**
     * Delegates to reload on the bound view model, unlike refreshCobrandCard, which calls
     * fetchOnce.
     */
    fun reloadCobrandCard() {
        cobrandCardViewModel?.reload()
    }
    /**
     * An unresolvable tier is treated as GR. DP maps to "DP" or "DM+" by the flag, and any other
     * tier uses its tierTypeValue, falling back to GR's value or an empty string.
     */
    fun resolveTierLabel(tierCode: String?, rawTierCode: String?, isAltoEnabled: Boolean): String {
        val tier = resolveMemberTier(tierCode, rawTierCode) ?: TierType.GR
        if (tier == TierType.DP) return when (isAltoEnabled) {
            true -> "DP"
            false -> "DM+"
        }
        return tier.tierTypeValue ?: TierType.GR.tierTypeValue.orEmpty()
    }

    /**
     * The raw code takes precedence over the tier code, and either one is skipped when blank or
     * equal to the placeholder. For example, raw "--" with tier "GO" looks up "GO". Unlike
     * normalizeTierCode, this does not trim.
     */
    fun resolveMemberTier(tierCode: String?, rawTierCode: String?): TierType? =
        TierType.fromTierTypeValue(
            when {
                !rawTierCode.isNullOrBlank() && rawTierCode != NO_DATA_PLACEHOLDER -> rawTierCode
                !tierCode.isNullOrBlank() && tierCode != NO_DATA_PLACEHOLDER -> tierCode
                else -> null
            }
        )

    /**
     * Unwraps only one level, and returns the context itself when it is not a ContextWrapper or
     * its base is null.
     */
    private fun unwrapContext(context: Context): Context =
        (context as? ContextWrapper)?.baseContext ?: context
    internal fun getWrapperInfo(): String? = CoBrandedCardProvider.getDefaultCardUrl()
    /**
     * Picks which card the pager starts on. The member's resolved tier wins, then the backend's
     * current-status flag, and otherwise the first card.
     */
    fun findCurrentCardIndex(
        cards: List<MembershipCardItem>,
        items: List<MembershipBenefitItem>,
        memberTierCode: String?,
        memberRawTierCode: String?
    ): Int {
        // An empty list returns 0, so callers always get a non-negative index even with no cards.
        if (cards.isEmpty()) return 0
        val resolvedTier = resolveMemberTier(memberTierCode, memberRawTierCode)

        // For example, with cards [GR, SL, GO] and a resolved tier of GO, the result is 2 and the
        // backend flags are not consulted.
        if (resolvedTier != null) {
            val index = cards.indexOfFirst { it.tier == resolvedTier }
            if (index >= 0) return index
        }
        // Fall back to the first card whose tier the backend marks as current
        val backendCurrentIndex = cards.indexOfFirst { card ->
            items.any { item ->
                item.currentStatus &&
                        TierType.fromTierTypeValue(item.tier) == card.tier
            }
        }
        // indexOfFirst returns -1 when nothing matches, which is raised to 0 to select the first
        // card.
        return backendCurrentIndex.coerceAtLeast(0)
    }
    fun defaultStrings(): MyBenefitsStrings = buildDefaultStrings()
    /**
     * Forces a remote profile fetch on every resume, unless a preview state is set.
     */
    fun refreshOnResume(hostContext: Context) {
        if (previewUiState != null) return
        loadMembershipBenefits(hostContext = hostContext, forceRemoteProfile = true)
    }
    /**
     * When the tab is removed while selected, the selection moves back to MEMBERSHIP so it never
     * points at a missing tab.
     */
    fun setCoBrandTabAvailable(isCoBrandedCardTabAvailable: Boolean) {
        _availableTabs.value = buildAvailableTabs(isCoBrandedCardTabAvailable)
        if (!isCoBrandedCardTabAvailable && _selectedBenefitsTab.value == CardCategory.COBRAND) {
            _selectedBenefitsTab.value = CardCategory.MEMBERSHIP
        }
    }
    /**
     * A non-blank default card label from the provider shows the tab even when the member has no
     * active co-brand card.
     */
    fun shouldShowCobrandTab(hasActiveCobrandCard: Boolean = false): Boolean =
        hasActiveCobrandCard || CoBrandedCardProvider.getDefaultCardLabel().isNotBlank()
    /**
     * A null tier, DX or DP is always eligible; any other tier is eligible only while the Alto
     * project flag is on.
     */
    fun isSelectedTierEligible(selectedTier: TierType?): Boolean =
        selectedTier == null || selectedTier == TierType.DX || selectedTier == TierType.DP ||
            LrpProfileUtils.isProjectAltoEnabled()
    /**
     * The demo code wins; otherwise the stored code is trimmed, with blank or placeholder values
     * turned into null.
     */
    fun effectiveTierCode(): String? =
        demoTierCode ?: normalizeTierCode(tierCode)
    fun effectiveRawTierCode(): String? =
        demoRawTierCode ?: normalizeTierCode(rawTierCode)
    
    /**
     * MEMBERSHIP is always first and always present, so selectBenefitsTab and
     * setCoBrandTabAvailable can always fall back to it.
     */
    private fun buildAvailableTabs(isCoBrandedCardTabAvailable: Boolean): List<CardCategory> {
        return when {
            isCoBrandedCardTabAvailable -> listOf(CardCategory.MEMBERSHIP, CardCategory.COBRAND)
            else -> listOf(CardCategory.MEMBERSHIP)
        }
    }
    /**
     * For example, " GO " becomes "GO", while " -- " or "   " becomes null.
     */
    private fun normalizeTierCode(value: String?): String? =
        value?.trim()
            ?.takeIf { it.isNotEmpty() && it != NO_DATA_PLACEHOLDER }

    /**
     * DP, DM and DX get the emerald badge, GO sapphire and SL ruby. Any other tier logs a warning
     * and also gets emerald; GR never gets here, because buildOneworldBenefits returns first.
     */
    private fun resolveOneworldBadgeIcon(tier: TierType): Int {
        return when (tier) {
            TierType.DP, TierType.DM, TierType.DX -> R.drawable.ic_travel_benefit_oneworld_emerald
            TierType.GO -> R.drawable.ic_travel_benefit_oneworld_sapphire
            TierType.SL -> R.drawable.ic_travel_benefit_oneworld_ruby
            else -> {
                Logger.w(
                    "MyBenefitsViewModel.resolveOneworldBadge: " +
                        "unknown tier $tier, falling back to emerald"
                )
                R.drawable.ic_travel_benefit_oneworld_emerald
            }
        }
    }

    /**
     * With a count of 3: a blank title gives "(3)", "Book {{number}}" gives "Book 3", and "Book"
     * gives "Book (3)". A count of zero or less gives an empty header.
     */
    private fun formatSectionHeader(rawHeader: String, count: Int): String {
        if (count <= 0) return ""
        val title = rawHeader.trim()
        return when {
            title.isEmpty() -> "($count)"
            title.contains("{{number}}") -> title.replace("{{number}}", count.toString())
            else -> "$title ($count)"
        }
    }
}
