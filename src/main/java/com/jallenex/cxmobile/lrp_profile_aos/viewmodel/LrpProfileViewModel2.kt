/*
 * Drives the member profile screen. It fetches the member account as a repository flow, derives
 * tier, points, miles and milestone values from it, and loads lounge passes and mid-tier benefits
 * into one Compose state object, profileState. On each successful account response,
 * updateProfileFields runs before updateMilesMilaNex, because the latter reads the currentPoints
 * and tierCode that the former sets; expiry reminders then refresh and the completeness request
 * starts. Rewards load lounge passes first and request benefit summaries only from that callback.
 * One-time banners are remembered per member in encrypted preferences. mContext and
 * activityReference must be set before any fetch.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ApiUrls
import app.api2.UiState
import app.api3.NetworkCallback
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.LoungePassApi
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.ClubPointsMap
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CurrentTierPeriod
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CustomerRecord
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Miles
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.PriorityIndicator
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessType
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.RetriveMemberProfileCompletenessRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.BenefitSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.repository.MemberAccountRepositoryImpl
import com.jallenex.cxmobile.lrp.utils.extension.isMainlandChina
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoginCredentials
import com.jallenex.cxmobile.lrp_profile_aos.model.MilesMilaNexModel
import com.jallenex.cxmobile.lrp_profile_aos.model.MilesStones
import com.jallenex.cxmobile.lrp_profile_aos.model.Rewards
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import com.jallenex.cxmobile.lrp_profile_aos.utils.LoungePassMockData
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.Event
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.google.gson.Gson
import app.storage.config.DefaultEncryptionConfig
import app.compose2.StabilityMarker
import optimizely.flags.OptimizelyClient as FeatureFlagClient
import app.form.RequestIdProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.lrp.profile.BookingCode
import app.lrp.profile.TierType
import profile.ProfileLandingNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rewards.voucher.LinkDestinationType
import rewards.voucher.LoadingState
import rewards.voucher.MemberProfileCompletenessState
import rewards.voucher.PersonalizedPromptsState
import rewards.voucher.ProfileViewState
import rewards.voucher.YearEndState
import retrofit2.Response
import app.login.SessionStore
import app.log2.AppSettings
import app.storage.PersistentStorage
import app.storage.StorageException as PersistentStorageException
import app.storage.StorageType
import app.member.tracking.AnalyticsTracker
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Holds two kinds of output: profileState and completenessState, which Compose observes, and
 * private LiveData holders for loading, error and one-shot navigation signals.
 */
class LrpProfileViewModel2(application: Application) : BaseProfileViewModel(application) {

    /**
     * The repository is referenced as a singleton object, not constructed. Its getProfile returns
     * a flow of UiState values that fetchMemberAccountDetail collects.
     */
    private val profileRepository =
        MemberAccountRepositoryImpl

    // Compose state that the UI can observe
    val profileState = mutableStateOf(ProfileViewState())
    /**
     * Credentials for the account fetch. refreshProfileData and the EventBus refresh pass this on.
     * When it is null, fetchMemberAccountDetail falls back to the stored member id and the session
     * token.
     */
    var profileCredential: LoginCredentials? = null
    /**
     * memberAccount and milesData are kept for updateExpiryReminders, which reads the
     * qualifying-period end date and the miles bucket expiry date from them.
     */
    private var memberAccount: CustomerRecord? = null
    private var milesData: Miles? = null

    // Lists to accumulate reward items per category
    private val listOfMidTierRewards = ArrayList<Rewards>()
    /**
     * handleLoungePassSummary clears and refills these lists and hands the same instances to
     * profileState, so each refill changes the lists the state already holds. handleBenefitSummary
     * also reads them to choose its empty-state message.
     */
    private val listOfLionRockRewards = ArrayList<Rewards>()
    private val listOfBusinessPlusLoungePasses = ArrayList<Rewards>()

    /**
     * Selects which toggle keys are read for the rewards archive and the year-end review. Renewal
     * tips run only on TRAVEL, and LIFESTYLE drops SOLLEBEX from the completeness request.
     */
    var landing: ProfileLandingNavigator = ProfileLandingNavigator.TRAVEL
    private var embossedName: String? = ""
    private var tierName: String? = ""
    private var tierCode: String? = ""
    private var rawTierCode: String? = ""
    private var customerNumber: String? = ""
    private var currentPoints: Int? = 0
    private var currentMiles: Int? = 0
    private var pointToReachNextTier: Int? = 0
    /**
     * Account text with the points placeholder replaced by the bolded points difference. It is
     * empty when the account has no such text.
     */
    private var pointToReachNextTierMessage: String = ""
    /**
     * Built by updateMilesMilaNex from the club points milestones. It holds the current tier, the
     * next tier, the capped balance and the full progress list.
     */
    private var milesStatusPoint: MilesMilaNexModel? = null
    /**
     * Recomputed from AccountDetailsService.isProfileEligible on every call to updateMilesMilaNex,
     * so it follows the latest profile passed in.
     */
    private var editProfileToggle = false
    /**
     * Only ever set to true in this class, by handleLoungePassSummary when a response contains
     * shared passes of that kind.
     */
    private var hasSharedLionRockPasses = MutableLiveData(false)
    private var hasSharedBusinessPlusPasses = MutableLiveData(false)
    private var statusPointExpiryReminder: String? = ""
    private var milesExpiryReminder: String? = ""
    private var userSelectedPageIndex: Int? = null

    /**
     * Lazy because mContext is lateinit and assigned after construction. The first load or save
     * must come after mContext is set, or the lateinit access throws.
     */
    private val persistentManager by lazy {
        PersistentStorage(mContext, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    }

    companion object {
        const val CONSTANT_GPD = "GPD"
        const val DOUBLE_ZERO = 0.0
        const val FLOAT_ZERO = 0.0F
        /**
         * Preference key for the list of member numbers, each followed by a comma, that have
         * already seen the completed-profile banner.
         */
        const val INCOMPLETEBANNERCLICKCLOSE = "INCOMPLETEBANNERCLICKCLOSE"
        const val INDEX_ONE = 1
        const val INDEX_ZERO = 0
        /**
         * Pause in milliseconds before the mock rewards are parsed in loadRewards.
         */
        const val MOCK_DELAY = 2000L
        const val STR_CURRENT_TIER = "Current Tier"
        /**
         * Placeholder in pointsDifferenceContent that updateProfileFields replaces with the bolded
         * points difference.
         */
        const val STR_DIFFERENCE_PTS = "{{Points}}"
        const val STR_NEXT_TIER = "Next Tier"
        const val TRAVEL_SCHEME = "cx://"
        const val TRAVEL_HTTPS_BRANCH_LINK = "https://travel.app.example"
        const val TRAVEL_TEST_HTTPS_BRANCH_LINK = "https://travel.test-app.example"
        const val VIEWED_PASSKEY_UPGRADE_MEMBER_ID = "VIEWED_PASSKEY_UPGRADE_MEMBER_ID"
        /**
         * Preference key for the comma-terminated list of member numbers that have already been
         * shown the year-end review popup.
         */
        const val VIEWED_YEAR_END_REVIEW_MEMBER_ID = "VIEWED_YEAR_END_REVIEW_MEMBER_ID"
        const val VIEWED_YEAR_END_REVIEW_MEMBER_ID_2026 = "VIEWED_YEAR_END_REVIEW_MEMBER_ID_2026"
    }

    // A tier counts as ending soon within 180 days of its end date
    fun isTierEndingSoon(tierEndDate: CurrentTierPeriod?): Boolean {
        // Returns false when the period or its end date is null. The end date must be in ISO
        // format, or LocalDate.parse throws. Days are counted from today: 180 days left gives
        // true, 181 gives false, and an end date already past gives a negative count and so true.
        var isRenewal = false
        tierEndDate?.currentTierEndDate?.let {
            val formatter = DateTimeFormatter.ISO_DATE
            val endTierDate = LocalDate.parse(it, formatter)
            val daysToExpiry: Long = ChronoUnit.DAYS.between(LocalDate.now(), endTierDate)
            val dayCountThreshold: Long = 180
            isRenewal = daysToExpiry <= dayCountThreshold
        }
        return isRenewal
    }

    /**
     * Used when the lounge pass request fails. It empties the shown lion rock passes and marks the
     * rewards section empty and no longer loading; benefit summaries are still requested
     * afterwards.
     */
    private fun clearMidTierRewards() {
        onLoadBeneDetails.value = false
        profileState.value = profileState.value.copy(
            lionRockPasses = ArrayList(),
            isRewardsLoading = false,
            isRewardsEmpty = true,
        )
    }

    /**
     * Used when the benefit summary request fails. It clears both reward lists in the state and
     * shows the localized load-error note.
     */
    private fun showRewardsLoadError() {
        onLoadBeneDetails.value = false
        profileState.value = profileState.value.copy(
            rewards = ArrayList(),
            filteredRewards = ArrayList(),
            errorMessage = LocalizedStrings.getLocalizedString("newProfile.Benefits.MessageNoteRewardLoadError"),
            isLoading = false,
            hasRewardsLoadError = true,
        )
    }

    /**
     * Shows the fields of [profile] as a fetched account does; null (after sign-out) clears them.
     */
    fun setProfileData(profile: Profile?) {
        // updateProfileFields must run first, because updateMilesMilaNex reads the currentPoints
        // and tierCode it sets. Call updateExpiryReminders afterwards to rebuild the reminders
        // from the memberAccount and milesData set here.
        updateProfileFields(profile)
        updateMilesMilaNex(profile)
        memberAccount = profile?.customerRecord
        milesData = profile?.miles
    }

    /**
     * Copies identity, tier and balance values from the profile. With a null profile every field
     * becomes null and the next-tier message becomes empty.
     */
    private fun updateProfileFields(profile: Profile?) {
        embossedName = profile?.customerRecord?.memberName?.embossedName
        tierName = profile?.customerRecord?.tierName
        tierCode = profile?.customerRecord?.tierCode
        rawTierCode = profile?.customerRecord?.rawTierCode
        customerNumber = profile?.customerRecord?.memberNumber
        currentMiles = profile?.customerRecord?.account?.totalMilesAvailable?.toInt()
        currentPoints = profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance
        pointToReachNextTier = profile?.customerRecord?.account?.pointsDifference
        // Example: the content "Earn {{Points}} more" with a difference of 150 becomes "Earn
        // <b>150</b> more". The replacement is case-sensitive.
        pointToReachNextTierMessage = profile?.customerRecord?.account?.pointsDifferenceContent?.replace(
            STR_DIFFERENCE_PTS,
            "<b>$pointToReachNextTier</b>",
            false
        ).orEmpty()
        // Renewal tips are considered only on the TRAVEL landing and only when the tier period
        // ends within 180 days. The tier code then picks which threshold set is read; codes other
        // than SL, GO and DM get no tip.
        if (landing == ProfileLandingNavigator.TRAVEL) {
            profile?.customerRecord?.currentTierPeriod.let { tierEndDate ->
                if (isTierEndingSoon(tierEndDate)) {
                    when (tierCode) {
                        TierType.SL.toString() -> checkSilverRenewal()
                        TierType.GO.toString() -> checkGoldRenewal()
                        TierType.DM.toString() -> checkDiamondRenewal()
                    }
                }
            }
        }
    }

    /**
     * Populates [milesStatusPoint] from the member profile and, when enabled, the year-end review banner.
     */
    private fun updateMilesMilaNex(profile: Profile?) {
        // Starts with empty milestones, so the model still gets non-null current and next tiers
        // when buildMilesStones finds no matching entries.
        var milesStones = MilesStones()
        var nextTierStones = MilesStones()
        val clubPointsArr = ArrayList<MilesStones>()
        // The last club points entry is the top of the progress scale. The value is 0 when there
        // are no entries.
        val pointsTobeEarned =
            profile?.customerRecord?.account?.clubPointsMap?.lastOrNull()?.point ?: 0
        val mpoClubPtsBalance = currentPoints ?: 0
        // Caps the shown balance at the last milestone. With a last point of 1200 and a balance of
        // 1350 the value is 1200; with a balance of 800 it is 800.
        val pointValueIsHigher = mpoClubPtsBalance > pointsTobeEarned
        val mpoClubPoints = MilesStones()
        mpoClubPoints.apply {
            name = profile?.customerRecord?.tierName
            value = if (pointValueIsHigher) pointsTobeEarned.toString() else currentPoints.toString()
        }
        // The callback runs synchronously inside buildMilesStones, so the three locals already
        // hold its results when the model is built below.
        buildMilesStones(profile) { clubPointsMap, currentTierMiles, nextTierMiles ->
            clubPointsArr.clear()
            clubPointsArr.addAll(clubPointsMap)
            milesStones = currentTierMiles
            nextTierStones = nextTierMiles
        }

        milesStatusPoint = MilesMilaNexModel(
            id = profile?.enterpriseAssociationID,
            nextTier = nextTierStones,
            currentTier = milesStones,
            currentPointBalance = mpoClubPoints,
            pointTierProgress = clubPointsArr
        )

        // The year-end banner state is set only while the toggle for the current landing reads
        // TRUE. Otherwise the existing yearEndState is left as it was.
        if (isYearEndReviewEnabled()) {
            profileState.value = profileState.value.copy(
                yearEndState = YearEndState(
                    LocalizedStrings.getLocalizedString("general.yearEndReview.profile.thumbnail"),
                    LocalizedStrings.getLocalizedString("general.yearEndReview.profile.title"),
                    LocalizedStrings.getLocalizedString("general.yearEndReview.profile.subtitle"),
                    "",
                    "",
                    "",
                    LocalizedStrings.getLocalizedString("general.yearEndReview.url"),
                    LocalizedStrings.getLocalizedString("general.yearEndReview.fullPage.destinationType")
                )
            )
        }

        editProfileToggle = AccountDetailsService.isProfileEligible(profile)
    }

    /**
     * Updates the status points and miles expiry reminder texts from the qualifying-period end date
     * and the miles bucket expiry date.
     */
    fun updateExpiryReminders() {
        // Both reminders parse the stored date as yyyy-MM-dd and reformat it with the localized
        // date pattern. A missing date leaves the reminder null.
        val statusDate = memberAccount?.qualifyingPeriodEndDate?.let {
            DateFormatUtils.convertDateFormat(
                date = it,
                inputFormatter = "yyyy-MM-dd",
                outputFormatter = LocalizedStrings.getLocalizedString("general.frmProfile.dateFormat")
            )
        }
        // The formatted date goes into the {{date}} placeholder of the localized reminder text.
        statusPointExpiryReminder =
            statusDate?.let {
                LocalizedStrings.getLocalizedString("newProfile.milaNexDetails.expiryReminder")
                    .replace("{{date}}", it)
            }

        val milesDate = milesData?.activityBucketInfo?.expiryDate?.let {
            DateFormatUtils.convertDateFormat(
                date = it,
                inputFormatter = "yyyy-MM-dd",
                outputFormatter = LocalizedStrings.getLocalizedString("general.frmProfile.dateFormat")
            )
        }
        milesExpiryReminder =
            milesDate?.let {
                LocalizedStrings.getLocalizedString("newProfile.milesDetails.expiryReminder")
                    .replace("{{date}}", it)
            }
    }

    /** Shows the rewards archive when it is enabled, otherwise loads the rewards. */
    private fun updateRewardsArchive() {
        // When the archive is on, only the flag is set and no rewards request is made. Otherwise
        // rewards load for the current landing.
        val newFlag = isRewardsArchiveEnabled()
        if (newFlag) {
            profileState.value = profileState.value.copy(isRewardsArchiveEnabled = newFlag)
        } else {
            loadRewards(landing)
        }
    }

    /**
     * Reloads the account without forcing a remote fetch, then either flags the archive or reloads
     * rewards.
     */
    fun refreshProfileData() {
        fetchMemberAccountDetail(profileCredential)
        updateRewardsArchive()
    }

    /** Observable status for the “complete your profile” banner. */
    var completenessState = mutableStateOf(MemberProfileCompletenessState(LoadingState.LOADING))
        private set

    /**
     * Replaces only bannerStatus and keeps the completeness data already on the state.
     * profileState is not updated here; callers copy completenessState into it themselves.
     */
    fun setCompletenessStatus(status: LoadingState) {
        completenessState.value = completenessState.value.copy(bannerStatus = status)
    }

    /**
     * Loading, error and navigation signals are kept as private LiveData. The Event wrapper
     * carries the one-shot signals such as the no-internet and year-end popup triggers.
     */
    private var isLoading = MutableLiveData<Boolean>()
    private var onLoadBeneDetails = MutableLiveData<Boolean>()
    private var isSuccessProfileApi = MutableLiveData<Boolean>()
    private var onError = MutableLiveData<Boolean>()
    private var alreadyCalledNoInternetPage = false
    private var goToBenefitsDetails = MutableLiveData<Event<Boolean>>()
    private var popupYearEndPage = MutableLiveData<Event<Boolean>>()

    /**
     * Raw customer record and priority indicator from the last successful account response,
     * exposed for callers.
     */
    var customerRecordResponse: CustomerRecord? = null
    var priorityIndicatorResponse: PriorityIndicator? = null

    /**
     * Needed by the sign-out check in the renewal tips and by fetchProfileCompleteness. It is
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var activityReference: Activity

    @SuppressLint("StaticFieldLeak")
    lateinit var mContext: Context

    private var hasNavigatedToMainAppRouter = false
    private var scrollToTopTrigger = MutableStateFlow(false)

    private var noInternetLiveData = MutableLiveData<Event<Boolean>>()
    private var personalizedPrompts = MutableLiveData<PersonalizedPromptsState>()

    private var isMockedDataProfile = false
    private var isMockedBenefitRewards = false


    /**
     * Registers only when not already registered, because EventBus throws on a second registration
     * of the same subscriber.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here keeps the bus from holding, and delivering events to, a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because the response handler writes LiveData values directly. The
     * event content is ignored: any posted StabilityMarker forces a remote account reload with the
     * current credentials.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshProfileEvent(@Suppress("UNUSED_PARAMETER") event: StabilityMarker) {
        fetchMemberAccountDetail(profileDetails = profileCredential, isForceRefresh = true)
    }

    fun fetchMemberAccountDetail(
        profileDetails: LoginCredentials? = null,
        isForceRefresh: Boolean = false,
    ) {
        // The member id comes from the given credentials or, when they are absent, from the
        // session store.
        val model = LrpMemberAccountDetailRequestDataModel(
            applicationName = "CX-Mobile",
            correlationId = ApiUrls.getPushApiUrl(mContext),
            memberIdOrUsername = profileDetails?.memberId ?: SessionStore.getMemberId(mContext)
        )
        // Token fallback order: the credentials, then the current session token, then an empty
        // string.
        val accessToken = profileDetails?.accessToken ?: SessionHandler.getCurrentToken()?.value ?: ""
        // Each call starts a new collection in viewModelScope, which ends when the flow completes
        // or the model is cleared. Within this class, forceRemote is true only on the EventBus
        // refresh path.
        profileRepository.getProfile(
            mContext,
            model,
            accessToken = accessToken,
            mockScenarios = "",
            isMockData = isMockedDataProfile,
            forceRemote = isForceRefresh
        )
            .onEach {
                handleMemberAccountResponse(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps each UiState emitted by the repository onto the LiveData flags and the profile fields.
     */
    private fun handleMemberAccountResponse(response: UiState<LrpMemberAccountDetailResponseDataModel>) {
        when (response) {
            is UiState.IdleState -> {
                // IdleState is treated as a load in progress.
                isLoading.value = true
            }

            is UiState.Success -> {
                onError.value = false
                isSuccessProfileApi.value = true

                customerRecordResponse = response.data.profile?.customerRecord
                priorityIndicatorResponse = response.data.profile?.priorityIndicator

                // Order matters: updateProfileFields sets currentPoints and tierCode, and
                // updateMilesMilaNex and buildMilesStones then read them.
                updateProfileFields(response.data.profile)
                updateMilesMilaNex(response.data.profile)
                memberAccount = response.data.profile?.customerRecord
                milesData = response.data.profile?.miles
                // Runs after memberAccount and milesData are set, because it reads both.
                updateExpiryReminders()
                // Completeness is requested only after a successful account response, so
                // customerNumber is already set for the banner bookkeeping.
                fetchProfileCompleteness()
                isLoading.value = false
            }

            is UiState.Error -> {
                isLoading.value = false
                // On error the profile fields keep their previous values; only the loading and
                // error flags change.
                onError.value = true
            }
        }
    }

    /**
     * Mock mode parses bundled JSON after a delay. Otherwise a connection is required; when
     * offline, the reward load error is shown straight away without a request.
     */
    fun loadRewards(profileLanding: ProfileLandingNavigator) {
        if (isMockedBenefitRewards) {
            onLoadBeneDetails.value = true
            // The mock work runs in a coroutine, so the delay does not block the main thread.
            viewModelScope.launch {
                profileState.value = profileState.value.copy(isLoading = true)
                delay(MOCK_DELAY)
                val benefitSummaryResponseDataModel =
                    Gson().fromJson(
                        LoungePassMockData.getLoungePassJson(),
                        BenefitSummaryResponseDataModel::class.java
                    )
                val loungePassSummaryResponseDataModel =
                    Gson().fromJson(
                        LoungePassMockData.getLionRockLoungePassesJson(),
                        LoungePassSummaryResponseDataModel::class.java
                    )
                // Here benefits are handled before lounge passes, the reverse of the order on the
                // network path.
                handleBenefitSummary(benefitSummaryResponseDataModel)
                handleLoungePassSummary(loungePassSummaryResponseDataModel)
            }
        } else {
            if(LrpNetworkUtils.isNetworkConnected(mContext)){
                profileState.value = profileState.value.copy(isLoading = true)
                fetchLoungePasses(profileLanding)
            }  else {
                profileState.value = profileState.value.copy(
                    rewards = ArrayList(),
                    filteredRewards = ArrayList(),
                    errorMessage = LocalizedStrings.getLocalizedString("newProfile.Benefits.MessageNoteRewardLoadError"),
                    isLoading = false,
                    hasRewardsLoadError = true,
                )
            }
        }
    }

    /**
     * Resets the lounge pass section to loading, then requests the summary. Benefit summaries are
     * requested from both callbacks, so they always follow the lounge pass result.
     */
    private fun fetchLoungePasses(profileLanding: ProfileLandingNavigator) {
        if(LrpNetworkUtils.isNetworkConnected(mContext)){
            // Clears any earlier no-internet event before the request.
            noInternetLiveData.value = Event(false)
            profileState.value = profileState.value.copy(
                lionRockPasses = ArrayList(),
                isRewardsLoading = true,
                isRewardsEmpty = false,
            )

            LoungePassApi.fetchLoungePassSummary(mContext, object : NetworkCallback.ResultListener<LoungePassSummaryResponseDataModel?> {
                override fun onSuccess(response: Response<LoungePassSummaryResponseDataModel?>) {
                    // A null body is handled as zero passes of each kind.
                    handleLoungePassSummary(response.body())
                    fetchBenefitSummary(profileLanding)
                }

                override fun hideLoading() {
                }

                // Server errors are sent to analytics when present. Benefit summaries are still
                // fetched, so the mid-tier rewards can still show.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    serviceFailedModel.coreRetrofitErrorModel?.let {
                        AnalyticsTracker.getInstance().trackErrors(it.errors)
                    }
                    clearMidTierRewards()
                    fetchBenefitSummary(profileLanding)
                }
            })
        }
    }

    /**
     * Builds at most one lion rock reward and one business plus reward, each summarizing its
     * unused passes, and publishes both lists to profileState.
     */
    private fun handleLoungePassSummary(response: LoungePassSummaryResponseDataModel?) {
        //region handle lion rock lounge passes
        listOfLionRockRewards.clear()
        //update list object with new reward item.
        val _unUsedLionRockPasses = response?.lionRockLoungePasses?.loungePasses
        // Sums unused passes over every pass group. Groups with 2 and 3 unused passes give a
        // reward whose title is 5 followed by the localized label. No reward is added when the
        // total is 0.
        var totalUnusedLions = 0
        _unUsedLionRockPasses?.forEach {
            totalUnusedLions += it.unusedPasses.size
        }
        if (totalUnusedLions > 0) {
            val _title =
                "$totalUnusedLions ${LocalizedStrings.getLocalizedString("general.Profile.LoungePasses")}"
            val _desc =
                LocalizedStrings.getLocalizedString("general.Profile.LoungePassesSC")
            listOfLionRockRewards.add(
                Rewards(
                    bookingCode = BookingCode.LR,
                    title = _title,
                    description = _desc,
                    loungePassSummary = response
                )
            )
        }
        //endregion

        //region handle business plus lounge passes
        listOfBusinessPlusLoungePasses.clear()
        val unUsedBusinessPlusPasses= response?.businessPlusLoungePasses?.loungePasses
        var totalUnusedBusinessPlus = 0
        unUsedBusinessPlusPasses?.forEach {
            totalUnusedBusinessPlus += it.unusedPasses.size
        }
        if (totalUnusedBusinessPlus > 0) {
            val loungePass = LocalizedStrings.getLocalizedString("general.Profile.BusinessPlus.LoungePasses")
            // The count is inserted where the localized text contains the placeholder taken from
            // the string resource, rather than prepended as for lion rock passes.
            val replace = mContext.getString(R.string.business_plus_pass_count_replacer_text)
            val businessValue = loungePass.replace(replace, "$totalUnusedBusinessPlus")
            val businessDesc = LocalizedStrings.getLocalizedString("general.Profile.BusinessPlus.Description")
            listOfBusinessPlusLoungePasses.add(
                Rewards(
                    bookingCode = BookingCode.BP,
                    title = businessValue,
                    description = businessDesc,
                    loungePassSummary = response
                )
            )
        }
        //endregion

        //region shared lion rock/ business lounge passes
        val sharedLionRockPasses = response?.lionRockLoungePasses?.sharedPasses?.size ?: 0
        // The shared pass flags are only raised here, never cleared, so they stay true after a
        // later response that has no shared passes.
        if (sharedLionRockPasses > 0) {
            hasSharedLionRockPasses.value = true
        }

        val sharedBusinessPlusPasses = response?.businessPlusLoungePasses?.sharedPasses?.size ?: 0
        if (sharedBusinessPlusPasses > 0) {
            hasSharedBusinessPlusPasses.value = true
        }
        //endregion

        profileState.value = profileState.value.copy(lionRockPasses = listOfLionRockRewards,
            businessPlusPasses = listOfBusinessPlusLoungePasses,
            isRewardsLoading = false,
            isRewardsEmpty = false)
        //Check if Year end review popup has not been displayed for this user
        if(isYearEndReviewEnabled()) {
            // The year-end popup fires once per member. The stored value lists member numbers,
            // each followed by a comma, and the current number is appended when the popup is
            // triggered.
            val viewedYearEndPopup: String =
                persistentManager.load(VIEWED_YEAR_END_REVIEW_MEMBER_ID, String::class.java) as? String ?: ""

            // The member number is read from the account detail provider rather than from
            // customerNumber. If it is null, no popup is shown and nothing is saved.
            val memberNumber = LrpMemberAccountDetailProvider.getMemberAccountProfile(CoreMultiDexApplication.getAppContext())
            memberNumber?.profile?.customerRecord?.memberNumber?.let {
                if (!viewedYearEndPopup.contains(it)) {
                    popupYearEndPage.value = Event(true)
                    persistentManager.save(VIEWED_YEAR_END_REVIEW_MEMBER_ID, "$viewedYearEndPopup$it,")
                }
            }
        }
    }

    /**
     * Manage mid tier lounge, upgrade, companion benefit details
     */
    private fun fetchBenefitSummary(profileLanding: ProfileLandingNavigator) {
        // When offline, only the no-internet event is posted and the rewards state is not changed.
        if(LrpNetworkUtils.isNetworkConnected(mContext)) {
            noInternetLiveData.value = Event(false)
            // Marks benefit details as loading. clearMidTierRewards and showRewardsLoadError set
            // it back to false.
            onLoadBeneDetails.value = true
            LoungePassApi.fetchBenefitSummary(mContext, object : NetworkCallback.ResultListener<BenefitSummaryResponseDataModel?> {
                override fun onSuccess(response: Response<BenefitSummaryResponseDataModel?>) {
                    handleBenefitSummary(response.body())
                }

                override fun hideLoading() {
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    serviceFailedModel.coreRetrofitErrorModel?.let {
                        AnalyticsTracker.getInstance().trackErrors(it.errors)
                    }

                    // A failed benefit request replaces the mid-tier rewards with the load-error
                    // note, even when lounge passes loaded.
                    showRewardsLoadError()
                }
            })
        } else {
                noInternetLiveData.value = Event(true)
            }
    }

    /**
     * Builds up to three mid-tier rewards, one for each non-empty list, each titled with its count
     * and the localized label.
     */
    private fun handleBenefitSummary(response: BenefitSummaryResponseDataModel?) {
        listOfMidTierRewards.clear()
        val loungePassCount = response?.loungPassList?.size ?: 0
        val belneLorCount = response?.belneLorList?.size ?: 0
        val companionCardCount = response?.companionCardList?.size ?: 0

        //Collection of mid tier rewards
        if (loungePassCount > 0) {
            val loungePass = LocalizedStrings.getLocalizedString("general.Profile.LoungePasses")
            val loungePassValue = "$loungePassCount $loungePass"
            val loungePassDes = LocalizedStrings.getLocalizedString("general.Profile.TravelCompanion")
            // hasGiftMembershipEntitlement checks the whole lounge pass list, so for one response
            // all three rewards get the same gift flag.
            val isGiftedLoungePass = (response?.let { hasGiftMembershipEntitlement(it) } ?: false)
            listOfMidTierRewards.add(
                Rewards(
                    bookingCode = BookingCode.LP,
                    title = loungePassValue,
                    description = loungePassDes,
                    benefitSummary = response,
                    hasGiftMembership = isGiftedLoungePass
                )
            )
        }
        if (belneLorCount > 0) {
            val subUpgrade =
                LocalizedStrings.getLocalizedString("general.Profile.BelneLor")
            val bookUpgrade = "$belneLorCount $subUpgrade"
            val bookUpDes = LocalizedStrings.getLocalizedString("general.Profile.UpgradeCabin")
            val isGiftedLoungePass = (response?.let { hasGiftMembershipEntitlement(it) } ?: false)
            listOfMidTierRewards.add(
                Rewards(
                    bookingCode = BookingCode.BU,
                    title = bookUpgrade,
                    description = bookUpDes,
                    benefitSummary = response,
                    hasGiftMembership = isGiftedLoungePass
                )
            )
        }
        if (companionCardCount > 0) {
            val companionLounge =
                LocalizedStrings.getLocalizedString("general.Profile.GoldCompanion")
            val companionLounges = "$companionCardCount $companionLounge"
            val goDes = LocalizedStrings.getLocalizedString("general.Profile.GiftMembership")
            val isGiftedLoungePass = (response?.let { hasGiftMembershipEntitlement(it) } ?: false)
            listOfMidTierRewards.add(
                Rewards(
                    bookingCode = BookingCode.GO,
                    title = companionLounges,
                    description = goDes,
                    benefitSummary = response,
                    hasGiftMembership = isGiftedLoungePass
                )
            )
        }
        /** Passing this message if there are no rewards of any kind available,
         * or for GR tier customers when there are no mid tier rewards**/
        if (listOfMidTierRewards.isEmpty()) {
            // Chooses the empty-state message. With no lion rock or business plus rewards either,
            // the no-rewards note is shown. Otherwise only tier GR gets the note; for example,
            // tier GR with one lion rock reward still shows it.
            val middleTierMessage = if (tierCode == TierType.GR.toString())"newProfile.Benefits.MessageNoteNoRewards" else ""
            val loungePassMessage = if (listOfLionRockRewards.isEmpty() && listOfBusinessPlusLoungePasses.isEmpty()) "newProfile.Benefits.MessageNoteNoRewards" else middleTierMessage
            profileState.value = profileState.value.copy(
                rewards = listOfMidTierRewards,
                filteredRewards = listOfMidTierRewards,
                errorMessage = LocalizedStrings.getLocalizedString(loungePassMessage),
                isLoading = false,
                hasRewardsLoadError = false
            )
        } else {
            /** Passing this message for GR tier customers**/
            val middleTierMessage = if (tierCode == TierType.GR.toString())
                // With rewards present, tier GR still gets the no-rewards note text, and every
                // other tier gets an empty message.
                LocalizedStrings.getLocalizedString("newProfile.Benefits.MessageNoteNoRewards") else ""
            profileState.value = profileState.value.copy(
                rewards = listOfMidTierRewards,
                filteredRewards = listOfMidTierRewards,
                errorMessage = middleTierMessage,
                isLoading = false,
                hasRewardsLoadError = false
            )
        }

    }

    /**
     * Returns true at the first lounge pass that has a non-empty entitlementId and an
     * entitlementType equal to GPD or GPO, ignoring case. Returns false for an empty or null list.
     */
    private fun hasGiftMembershipEntitlement(benefitSummaryResponse: BenefitSummaryResponseDataModel): Boolean {
        benefitSummaryResponse.loungPassList?.forEach { loungePassBenefit ->
            if (!loungePassBenefit.entitlementId.isNullOrEmpty() &&
                (loungePassBenefit.entitlementType.equals(CONSTANT_GPD, true) ||
                loungePassBenefit.entitlementType.equals("GPO", true))
            ) return true
        }
        return false
    }

    /**
     * Toggles are localized strings compared exactly with TRUE, so a lower-case true counts as
     * off. Because the when is an expression over both landings, a new landing value would not
     * compile without a branch here.
     */
    private fun isRewardsArchiveEnabled(): Boolean = when (landing) {
        ProfileLandingNavigator.TRAVEL ->
            TextUtils.equals(
                LocalizedStrings.getLocalizedString("profile.rewardsArchive.toggleTL"),
                "TRUE"
            )

        ProfileLandingNavigator.LIFESTYLE ->
            TextUtils.equals(
                LocalizedStrings.getLocalizedString("profile.rewardsArchive.toggleLS"),
                "TRUE"
            )
    }


    /**
     * Uses the same exact TRUE comparison as the archive toggle, with separate keys for each
     * landing.
     */
    private fun isYearEndReviewEnabled(): Boolean = when (landing) {
        ProfileLandingNavigator.TRAVEL ->
            TextUtils.equals(LocalizedStrings.getLocalizedString("general.yearEndReview.fullPage.toggleTL"), "TRUE")

        ProfileLandingNavigator.LIFESTYLE ->
            TextUtils.equals(LocalizedStrings.getLocalizedString("general.yearEndReview.fullPage.toggleLS"), "TRUE")
    }


    /**
     * Every club points entry becomes a milestone in the progress list, in input order. A
     * tier-icon entry at index 0 becomes the current tier, and a tier-icon entry at the last index
     * becomes the next tier. Example: entries (icon, 0), (no icon, 300) and (icon, 600) with tier
     * SL give current 0, next 600 and all three points.
     */
    fun buildMilesStones(profile: Profile?, block: (ArrayList<MilesStones>, MilesStones, MilesStones) -> Unit) {
        //Variables created to get the milestones for the user
        val pointsArr = ArrayList<MilesStones>()
        var currentTierMilesStones = MilesStones()
        var nextTierMilesStones = MilesStones()

        profile?.customerRecord?.account?.clubPointsMap?.forEachIndexed { index, clubPointsMap ->
            val finalArrayIndex = profile.customerRecord?.account?.clubPointsMap?.lastIndex == index

            val obj = MilesStones()
            obj.apply {
                name = clubPointsMap.message
                value = clubPointsMap.point.toString()
            }

            //Collate list of points
            if (clubPointsMap.tierIcon == true) {
                if (index == 0) {//Always store milestone 1 as current tier
                    currentTierMilesStones = buildCurrentTierStones(clubPointsMap)
                }
                // With one entry that carries an icon, it becomes both the current and the next
                // tier.
                if (finalArrayIndex) {
                    nextTierMilesStones = buildNextTierStones(clubPointsMap)
                }
                pointsArr.add(obj)
            } else {
                //Use 1200 points as the next tier for diamond members
                if (tierCode == TierType.DM.toString() && finalArrayIndex) nextTierMilesStones = buildNextTierStones(clubPointsMap)
                pointsArr.add(obj)
            }
        }
        // The callback is called once, after all entries. With a null or empty map it receives an
        // empty list and two empty milestones.
        block(pointsArr, currentTierMilesStones, nextTierMilesStones)
    }

    private fun buildNextTierStones(clubPointsMap: ClubPointsMap) = MilesStones().apply {
        name = STR_NEXT_TIER
        // For tier DM the next-tier value is the fixed 1200 rather than the entry's point.
        value = if (this@LrpProfileViewModel2.tierCode == TierType.DM.toString()) "1200" else clubPointsMap.point.toString()
        tierCode = clubPointsMap.tierIconCode
    }

    private fun buildCurrentTierStones(clubPointsMap: ClubPointsMap) = MilesStones().apply {
        name = STR_CURRENT_TIER
        val currentTierCode = this@LrpProfileViewModel2.tierCode
        // The current tier value is 0 for DM, IN and DM+; every other tier shows the entry's
        // point.
        value = if (currentTierCode == TierType.DM.toString() || currentTierCode == TierType.IN.toString() || currentTierCode == "DM+") 0.toString() else clubPointsMap.point.toString()
        tierCode = clubPointsMap.tierIconCode
    }

    /**
     * Reads four thresholds through findLabelByValue, each falling back to a default when the
     * label is empty: far 0 to 599 and close 600 to 1199. Nothing happens when currentPoints is
     * null.
     */
    private fun checkDiamondRenewal() {
        val _currentPoints = currentPoints
        if (_currentPoints != null) {
            val FAR_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.diamond.far.min")
            ).let { if (it.isEmpty()) 0 else it.toInt() }

            val FAR_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.diamond.far.max")
            ).let { if (it.isEmpty()) 599 else it.toInt() }

            val CLOSE_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.diamond.close.min")
            ).let { if (it.isEmpty()) 600 else it.toInt() }

            val CLOSE_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.diamond.close.max")
            ).let { if (it.isEmpty()) 1199 else it.toInt() }

            // Show renewal messaging when the points fall within a threshold range.
            showDiamondRenewalTip(
                _currentPoints,
                FAR_MIN,
                FAR_MAX,
                CLOSE_MIN,
                CLOSE_MAX
            )
        }
    }

    /**
     * Defaults are far 0 to 299 and close 300 to 500. With the defaults, 350 points falls in the
     * close range, so the tip shows unless sign-out is blocked; 520 points is in neither range and
     * shows nothing.
     */
    private fun checkGoldRenewal() {
        val _currentPoints = currentPoints
        if (_currentPoints != null) {
            val FAR_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.gold.far.min")
            ).let { if (it.isEmpty()) 0 else it.toInt() }

            val FAR_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.gold.far.max")
            ).let { if (it.isEmpty()) 299 else it.toInt() }

            val CLOSE_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.gold.close.min")
            ).let { if (it.isEmpty()) 300 else it.toInt() }

            val CLOSE_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.gold.close.max")
            ).let { if (it.isEmpty()) 500 else it.toInt() }

            // Show renewal messaging when the points fall within a threshold range.
            showGoldRenewalTip(
                _currentPoints,
                FAR_MIN,
                FAR_MAX,
                CLOSE_MIN,
                CLOSE_MAX
            )
        }
    }

    /**
     * Defaults are far 0 to 149 and close 150 to 299. The bounds are inclusive, so 149 counts as
     * far and 150 as close.
     */
    private fun checkSilverRenewal() {
        val _currentPoints = currentPoints
        if (_currentPoints != null) {
            // Retrieve renewal thresholds for FAR & CLOSE only
            val FAR_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.silver.far.min")
            ).let { if (it.isEmpty()) 0 else it.toInt() }

            val FAR_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.silver.far.max")
            ).let { if (it.isEmpty()) 149 else it.toInt() }

            val CLOSE_MIN = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.silver.close.min")
            ).let { if (it.isEmpty()) 150 else it.toInt() }

            val CLOSE_MAX = LocalizedStrings.findLabelByValue(
                "profile.tipMessages.statusRenewalPoints",
                LocalizedStrings.getLocalizedString("profile.tipMessages.statusRenewal.silver.close.max")
            ).let { if (it.isEmpty()) 299 else it.toInt() }

            // Show renewal messaging when the points fall within a threshold range.
            showSilverRenewalTip(
                _currentPoints,
                FAR_MIN,
                FAR_MAX,
                CLOSE_MIN,
                CLOSE_MAX
            )
        }
    }

    /**
     * The far range is tested first, so overlapping ranges resolve to the far prompt. The close
     * prompt is skipped while the sign-out router reports sign-out blocked for activityReference.
     * This function passes the same flag keys and event names as the other two tip functions.
     */
    fun showDiamondRenewalTip(
        currentPoints: Int,
        farMin: Int,
        farMax: Int,
        closeMin: Int,
        closeMax: Int,
    ) {
        if (farMin <= currentPoints && currentPoints <= farMax) {
            val key = "cm001_status_renewal_far_silver"
            val viewEvent = "status_renewal_message_silver_far_click"
            showPersonalizedPrompt(key, viewEvent)
        } else if (closeMin <= currentPoints && currentPoints <= closeMax) {
            val isOnSignOutFlow =
                Router.get(SignOutCallback::class.java).isSignOutBlocked(activityReference)
            if (isOnSignOutFlow.not()){
                    val key = "cm001_status_renewal_close_silver"
                    val viewEvent = "status_renewal_message_silver_close_click"
                    showPersonalizedPrompt(key,viewEvent)
            }
        }
    }

    /**
     * Same range logic and prompt keys as showDiamondRenewalTip; only the ranges passed in differ.
     */
    fun showGoldRenewalTip(
        currentPoints: Int,
        farMin: Int,
        farMax: Int,
        closeMin: Int,
        closeMax: Int,
    ) {
        if (farMin <= currentPoints && currentPoints <= farMax) {
            var key = "cm001_status_renewal_far_silver"
            var viewEvent = "status_renewal_message_silver_far_click"
            showPersonalizedPrompt(key, viewEvent)
        } else if (closeMin <= currentPoints && currentPoints <= closeMax) {
            val isOnSignOutFlow =
                Router.get(SignOutCallback::class.java).isSignOutBlocked(activityReference)
            if (isOnSignOutFlow.not()){
                var key = "cm001_status_renewal_close_silver"
                var viewEvent = "status_renewal_message_silver_close_click"
                showPersonalizedPrompt(key,viewEvent)
            }
        }
    }

    /**
     * Both bounds are inclusive, and points outside both ranges show no prompt.
     */
    fun showSilverRenewalTip(
        currentPoints: Int,
        farMin: Int,
        farMax: Int,
        closeMin: Int,
        closeMax: Int,
    ) {
        if (farMin <= currentPoints && currentPoints <= farMax) {
            showPersonalizedPrompt(
                "cm001_status_renewal_far_silver",
                "status_renewal_message_silver_far_click"
            )
        } else if (closeMin <= currentPoints && currentPoints <= closeMax) {
            // Avoid displaying personalized prompts on signing out blocking page
             val isOnSignOutFlow =
                Router.get(SignOutCallback::class.java).isSignOutBlocked(activityReference)
            if (isOnSignOutFlow.not()){
                showPersonalizedPrompt(
                    "cm001_status_renewal_close_silver",
                    "status_renewal_message_silver_close_click"
                )
            }
        }
    }

    /**
     * Only an enabled flag posts a prompt; when the flag is disabled, personalizedPrompts keeps
     * its previous value. The flag variables hold localization keys, which are then resolved
     * through LocalizedStrings.
     */
    fun showPersonalizedPrompt(key:String,event:String){
        if (FeatureFlagClient.instance.isFeatureEnabled(key)) {
            val titleKey =
                FeatureFlagClient.instance.getFeatureVariableString(key, "message_title")
            val descriptionKey =
                FeatureFlagClient.instance.getFeatureVariableString(key, "message_description")
            val destinationTypeKey =
                FeatureFlagClient.instance.getFeatureVariableString(key, "message_destinationType")
            val urlKey =
                FeatureFlagClient.instance.getFeatureVariableString(key, "message_url")
            val iconKey =
                FeatureFlagClient.instance.getFeatureVariableString(key, "message_icon")
            // {{currentTier}} in the title and the description is replaced with tierName, or with
            // an empty string when tierName is null.
            val personalizedPromptState = PersonalizedPromptsState(
                LocalizedStrings.getLocalizedString(iconKey),
                LocalizedStrings.getLocalizedString(titleKey)
                    .replace("{{currentTier}}", tierName.orEmpty()),
                LocalizedStrings.getLocalizedString(descriptionKey)
                    .replace("{{currentTier}}", tierName.orEmpty()),
                event,
                LinkDestinationType.fromType(LocalizedStrings.getLocalizedString(destinationTypeKey)),
                LocalizedStrings.getLocalizedString(urlKey),
                ""
            )
            personalizedPrompts.value = personalizedPromptState
        }
    }

    /**
     * Stores the response on the current state object in place rather than by copy, then reads
     * isComplete from that same object.
     */
    private fun handleCompletenessResponse(response: MemberProfileCompletenessResponse) {
        completenessState.value.completenesssData = response
        // When complete, the banner shows once per member and the member is recorded, so later
        // responses hide it. When incomplete, the banner shows and the member is removed from the
        // record, so completing again shows it once more.
        if (completenessState.value.isComplete) {
            // Show the completed banner once per member, hide it afterwards
            val closedCompletenessMember =
                (persistentManager.load(INCOMPLETEBANNERCLICKCLOSE, String::class.java) as? String) ?: ""
            // With a null customerNumber the status stays LOADING, as set by
            // fetchProfileCompleteness.
            customerNumber?.let {
                if (!closedCompletenessMember.contains(it)) {
                    setCompletenessStatus(LoadingState.SHOWPROGRESS)
                    // persistBannerClose records the number from the account detail provider, not
                    // customerNumber.
                    persistBannerClose()
                } else {
                    setCompletenessStatus(LoadingState.HIDDEN)
                }
            }
        } else {
            setCompletenessStatus(LoadingState.SHOWPROGRESS)
            val closedCompletenessMember =
                (persistentManager.load(INCOMPLETEBANNERCLICKCLOSE, String::class.java) as? String) ?: ""
            customerNumber?.let {
                // Example: a stored record of 111,222, with member 222 incomplete becomes 111, in
                // storage.
                if (closedCompletenessMember.contains(it)) {
                    val newString =
                        closedCompletenessMember.replace(it + ",", "")
                    persistentManager.save(INCOMPLETEBANNERCLICKCLOSE, newString)
                }
            }
        }
        profileState.value = profileState.value.copy(completenessState = completenessState.value)
    }

    /**
     * Appends the member number followed by a comma unless it is already present; no member number
     * means no write. Declared to throw the storage exception from load or save.
     */
    @Throws(PersistentStorageException::class)
    fun persistBannerClose() {
        val closedCompletenessMember =
            (persistentManager.load(INCOMPLETEBANNERCLICKCLOSE, String::class.java) as? String) ?: ""
        val memberNumber =
            LrpMemberAccountDetailProvider.getMemberAccountProfile(CoreMultiDexApplication.getAppContext())
                ?.profile?.customerRecord?.memberNumber
        memberNumber?.let {
            if (!closedCompletenessMember.contains(it)) {
                persistentManager.save(
                    INCOMPLETEBANNERCLICKCLOSE,
                    "$closedCompletenessMember$it,"
                )
            }
        }
    }

    /**
     * Resets completeness to LOADING in both states before the request; the coroutine later sets
     * SHOWPROGRESS or HIDDEN.
     */
    fun fetchProfileCompleteness() {
        // Optimistic show progress
        completenessState.value = MemberProfileCompletenessState(LoadingState.LOADING)
        profileState.value = profileState.value.copy(completenessState = completenessState.value)
        viewModelScope.launch {
            // All four types are requested by default. SOLLEBEX is dropped on LIFESTYLE, and
            // PASSKEY is dropped in mainland China.
            val types = arrayListOf(
                MemberProfileCompletenessType.MOBILE,
                MemberProfileCompletenessType.EMAIL,
                MemberProfileCompletenessType.SOLLEBEX,
                MemberProfileCompletenessType.PASSKEY,
            )
            if (landing == ProfileLandingNavigator.LIFESTYLE) {
                types.removeIf { it == MemberProfileCompletenessType.SOLLEBEX }
            }
            if (AppSettings.isMainlandChina(activityReference)) types.removeIf { it == MemberProfileCompletenessType.PASSKEY }

            // applicationName gets a fresh request id. The member id comes from the session store,
            // not from profileCredential.
            val request = RetriveMemberProfileCompletenessRequest(
                applicationName = RequestIdProvider.getRequestId(),
                memberIdOrUsername = SessionStore.getMemberId(getApplication()),
                profileTypes = types,
            )
            val profileServiceApiVersion = LrpDataServiceImpl.getLrpProfileServiceApiVersion()
            val token = SessionHandler.getCurrentToken()?.value.orEmpty()
            // The call suspends inside viewModelScope. On Ok, handleCompletenessResponse updates
            // the status and pushes the state into profileState.
            when (val result =
                LrpDataServiceImpl.getMemberProfileCompleteness(activityReference, profileServiceApiVersion, token, request)) {
                is Ok -> {
                    handleCompletenessResponse(result.value)
                }
                is ErrResult -> {
                    // Any error hides the banner.
                    setCompletenessStatus(LoadingState.HIDDEN)
                    profileState.value =
                        profileState.value.copy(completenessState = completenessState.value)
                }
            }
        }
    }

}
