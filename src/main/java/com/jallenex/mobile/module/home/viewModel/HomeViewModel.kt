/*
 * Holds the home screen's state as StateFlows and fills it from booking storage, configuration
 * messages and several network services. Booking data enters through applyBookingDetail, which
 * sets currentBooking; the tip and status message flows are derived from that one booking, and the
 * journey timeline, boarding pass card and CTA logic all read it. Trending destinations go through
 * fetchTrendingDestinations, a listing cache keyed by origin, date and locale,
 * DestinationListingCallback and TrendingDestinationsManager, with a guard flag and a request id
 * stopping overlapping refetches and stale recent-search results. initialize sets up the default
 * port before the first home data fetch, and the status flows tell the UI which sections are
 * loading, complete or failed.
 */
package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.viewModel.PromotionBannerPersonalizationHelper
import com.jallenex.mobile.module.home.util.TrendingDestinationsManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesRequestDataModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.PreferenceStore
import app.promotion.InsuranceDetailService
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import retrofit2.Response
import app.messages.StatusMessageDataModel
import java.util.concurrent.atomic.AtomicLong
import android.view.View
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationListingCache
import com.jallenex.mobile.uicomponent.cxListView.CxListView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.error.APIServiceFailedModel
import core.error.ApiCallback
import app.tsp.price.TspPriviVioResponse
import java.util.Comparator
import app.booking2.FlightStorage
import app.messages.BookingMessageType
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.messages.StayUpToDateModel
import app.booking3.AppUtils as CommonUtils
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataProvider.PasskeyListProvider
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.HomeScreenCardDataModel
import com.jallenex.mobile.module.home.compose.HomeSection
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import com.jallenex.mobile.olss.helper.MmbHubHelper
import optimizely.flags.AnalyticsEvents
import java.time.Duration
import java.util.ArrayList
import kotlin.math.abs
import analytics.AnalyticsTracker
import app.boardingpass.FlightModel2
import app.booking.BookingState
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.handlers.DateFormatter
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.services.promotionService.helper.TrendingDestinationEvent
import com.jallenex.mobile.utils.TransportUtils
import app.auth.flow.LoginSessionType
import retrofit2.Call
import retrofit2.Callback
import routing.CommonRoutingDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.module.home.util.BookingNavigator
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesResponse
import com.jallenex.mobile.utils.EventExplorationRepository
import com.google.gson.Gson
import navigation.BoardingPassNavigator
import app.api3.NetworkCallback
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.module.home.compose.BookingFlightSegmentModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.utils.SingleTokenData
import app.messages.PromotionBannerModel
import app.api2.ApiUrls
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.lrp_profile_aos.utils.findActivity
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import com.jallenex.mobile.utils.SharedPreferenceHelper
import java.util.Date
import kotlinx.coroutines.sync.withLock
import network.NetworkUtils
import org.braledex.android.auth.AccessToken
import api2.ApiClient
import com.jallenex.mobile.module.home.compose.FlightStatus
import com.jallenex.mobile.module.home.compose.DisplayFlightStatus
import app.privivio.PriviVioRequest
import app.session.PassengerBookingManager
import java.time.LocalDateTime

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val promotionBannerPersonalizationHelper = PromotionBannerPersonalizationHelper()
    private val trendingDestinationHelper = TrendingDestinationsManager(application.applicationContext)
    /**
     * Serialises updateRecentSearchCards, so two calls never filter and rewrite the stored recent
     * searches at the same time.
     */
    private val recentSearchCardsMutex = Mutex()
    /**
     * Incremented by every updateRecentSearchCards call and by bumpRecentSearchCardsRequestId;
     * work started under an older id drops its result once it sees that the value has moved on.
     */
    private val recentSearchCardsRequestId = AtomicLong()
    /**
     * The trending response last applied to the screen. refreshHomeData and changeDefaultPort
     * treat the section as loaded when this has destination cards or an origin list.
     */
    private var trendingDestinationsResponse = MutableStateFlow(TrendingDestinationsResponse())
    /**
     * Origin chosen by the user or taken from the trending response; a blank value makes
     * resolveOriginCode fall back to defaultPortCode.
     */
    var originCityCode = MutableStateFlow("")
    private var originCityDisplayName = MutableStateFlow("")
    val originCityName: StateFlow<String> get() = originCityDisplayName
    val inspirationContainerStatus: StateFlow<HomeScreenContainerStatus> get() = inspirationListStatus
    val trendingDestinationsData: StateFlow<TrendingDestinationsResponse> get() = trendingDestinationsResponse
    val searchResultState: StateFlow<SearchResultState> get() = trendingDestinationsDisplayType
    val trendingDestinationText: StateFlow<String> get() = trendingDestinationTitle
    val trendingDestinationContentState: StateFlow<HomeScreenContainerStatus> get() = trendingDestinationsStatus
    val inspirationToggleState: StateFlow<InspirationModel> get() = inspirationsModel

    /**
     * Kept in step with the origin code by setOriginCity and updateOriginFromTrending.
     */
    private var originCityTaggingCode = MutableLiveData<String>("")
    private var quickLinkStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var inspirationsModel = MutableStateFlow(value = InspirationModel())
    private var isPullToRefresh = MutableStateFlow(value = false)
    private var trendingDestinationsStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var trendingDestinationsDisplayType =
        MutableStateFlow<SearchResultState>(SearchResultState.DEFAULT)
    /**
     * Starts as the configured title; after each recent-search or personalization pass it is
     * replaced by TrendingDestinationsManager's trendingTitle.
     */
    private var trendingDestinationTitle =
        MutableStateFlow<String>(MessageHandler.getMessage("newHomescreen.trendingdestinations.title"))
    private var inspirationListStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    var tripPlanningExplorationContentCardsStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    /**
     * Starts as COMPLETED, so the booking section does not show a loading state before any booking
     * is applied.
     */
    var bookingDetailStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.COMPLETED)
    private var membershipSectionServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    var bookingDetailServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    private var journeyTimeServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    private var statusPoint = MutableStateFlow(value = 0)
    private var asMile = MutableStateFlow(value = 0)
    /**
     * Read once when the view model is built; nothing in this class writes it again.
     */
    var isMember = MutableStateFlow(value = AppUtils.isSessionActive())
    private var lastBookingUpdateTime = MutableStateFlow("")
    var bookingModel = MutableStateFlow(value = BookingSegmentsState())
    var recentSearchLists = MutableStateFlow<ArrayList<RecentSearchItem>>(value = arrayListOf())
    /**
     * handleBookingCta resets this to REFRESH_BOOKING on every call.
     */
    var ctaAction: MutableStateFlow<HomeRefreshAction> =
        MutableStateFlow(HomeRefreshAction.REFRESH_BOOKING)
    private var unreadMessageCount = MutableStateFlow("0")
    /** The unread message count behind the header bar's notification dot; "0" when there is none. */
    val homeRefreshAction: StateFlow<String> get() = unreadMessageCount

    /**
     * The exploration flows below are filled by loadExploreContentCards and loadExploreCards from
     * EventExplorationRepository.
     */
    var tripExplorationContentCardList =
        MutableStateFlow<ArrayList<ExplorationContentCardModel>>(value = arrayListOf())
    var tripExplorationCardList =
        MutableStateFlow<Map<Int, List<ExploreCardModel>>>(value = mapOf())
    var tripExplorationTabList =
        MutableStateFlow<List<Pair<String, Int>>>(value = listOf())
    /**
     * Filled from PreferenceStore in the init block and replaced by changeDefaultPort;
     * resolveOriginCode uses it whenever no origin city is selected.
     */
    var defaultPortCode = MutableStateFlow("")

    /**
     * lastAsMile and lastPoint only change through their setters and initMemberDetail, which
     * resets both to 0 when the user is not logged in.
     */
    private var lastAsMile = 0

    private var lastPoint = 0

    /**
     * Stage of the last successful journey timeline request. loadJourneyTimeline compares it with
     * the current stage to decide whether it may skip a call; while it is null a call is always
     * made.
     */
    private var journeyTimeLineStage: JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus? = null

    /**
     * Departure date of the trending listing most recently requested or applied.
     */
    private var lastTripPlanningDepartureDate: String? = null
    /**
     * Holds the BookingSummaryProvider last created by loadBookingDetail.
     */
    private var summaryProvider: BookingSummaryProvider? = null

    private var singleTokenReminderStatus = MutableStateFlow(SingleTokenHelper.getSingleTokenStatus())

    private var isBottomSheetOpened = false

    /**
     * True while refreshTrendingDestinations has a personalized refetch in flight; a second call
     * will not start another one, and handlePersonalizedResponse or
     * handlePersonalizedResponseWithDate clears it.
     */
    private var isRefetchingForPersonalization = false

    private var optimizeSignUpEventIsFromSignInBar: Boolean = false
    private var optimizeSignInEventIsFromSignInBar: Boolean = false

    /**
     * Sticky force-refresh request. loadBookingDetail ORs its own flag into it and only the next
     * actual booking load consumes it, so a request made while offline or while signed out is
     * still honoured by a later load.
     */
    private var pendingBookingForceRefresh = false

    /**
     * The init block runs in declaration order with the property initializers, so it may use
     * defaultPortCode, declared above it, but none of the flows declared below it.
     */
    init {
        // A stored default port overrides the empty initial value.
        val storedPortCode = PreferenceStore.getDefaultPortCode(application)
        if (storedPortCode.isNotEmpty()) {
            defaultPortCode.value = storedPortCode
        }
    }

    /**
     * triggerScrollToTop sets this to true and resetScrollToTop sets it back; as a StateFlow it
     * does not emit a second true while the value is still true, so a reset is needed before the
     * next trigger is seen.
     */
    private val _scrollToTopTrigger = MutableStateFlow(false)
    val scrollToTopTrigger = _scrollToTopTrigger.asStateFlow()

    private val _savedScrollPosition = MutableStateFlow(0)
    val savedScrollPosition = _savedScrollPosition.asStateFlow()
    private val _isHomeVisible = MutableStateFlow(true)
    val isHomeVisible = _isHomeVisible.asStateFlow()

    /**
     * Bumped by one on each analytics-only refreshHomeData(context) call; only the change matters,
     * not the number.
     */
    private val _promotionCardRefreshTrigger = MutableStateFlow(0)
    val promotionCardRefreshTrigger = _promotionCardRefreshTrigger.asStateFlow()

    /**
     * Shared status of the inspiration and trending fetches started by refreshHomeData; whichever
     * callback runs last leaves its value.
     */
    private var refreshStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)

    /** Loading, error or completed state of the home screen as a whole. */
    val homeScreenContainerStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    /** What the refresh control offers after the last refresh; null once cleared. */
    val refreshState = MutableStateFlow<RefreshState?>(null)
    /** True while a pull-to-refresh runs. */
    val isRefreshing: MutableStateFlow<Boolean>
        get() = isPullToRefresh

    fun getContainerStatus(): MutableStateFlow<HomeScreenContainerStatus> = homeScreenContainerStatus

    /** The result count the home screen last reported (see HomeScreenRevampFragment.setResultCount). */
    val resultCount = MutableStateFlow("")

    /**
     * First load when the home view is created: the default port (and with it the trip planning
     * cards) is set up, then the home sections that are not on screen yet are fetched.
     */
    fun initialize(context: Context) {
        // initTripPlanning calls the lambda only once the default port is known, which can be
        // later when the port must be loaded. Passing false explicitly selects the two-parameter
        // refreshHomeData; a call with only the context would resolve to the analytics-only
        // overload, which Kotlin prefers over one that needs a default value.
        initTripPlanning(context) { refreshHomeData(context, false) }
    }

    fun clearRefreshState() {
        refreshState.value = null
    }

    private val _isFirstLoad = MutableStateFlow(true)
    val isFirstLoad = _isFirstLoad.asStateFlow()

    private val _currentBooking = MutableStateFlow<MmbBookingModel?>(null)
    val currentBookingState = _currentBooking.asStateFlow()

    /**
     * Recomputed from the booking each time currentBooking is assigned, and repeated values are
     * dropped. WhileSubscribed(5000L) keeps the upstream active for five seconds after the last
     * collector leaves; the value is null until a booking has been mapped.
     */
    val tipMessageState: StateFlow<Pair<String, TipMessage.IconType>?> = currentBookingState
        .map { booking -> getTipMessage(booking) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Same derivation for the booking status messages, starting from an empty list.
     */
    val statusMessageState: StateFlow<List<StatusMessageDataModel>> = currentBookingState
        .map { booking -> buildBookingTipMessages(booking) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Replaced by the tip message data of each successful journey timeline response.
     */
    var jtTipMessageList = MutableStateFlow<List<CommonRoutingDataModel>>(emptyList())

    companion object {
        const val SECTION_MEMBERSHIP = 1000
        const val SECTION_BOOKING = 1001
        const val SECTION_TRENDING = 1002
        const val SECTION_INSPIRATION = 1003
        const val TRIP_TYPE_ONEWAY = "oneway"
        const val TRIP_TYPE_RETURN = "return"
        // The same "dd MMM" pattern that formatFlightDate parses.
        const val DATE_FORMAT_FROM_BOOKING_API = "dd MMM"
        const val CARD_ISSUER_CODE_STCC = "STCC"
        const val ECONOMY_CABIN_CLASS = "5"
        // Card type codes that, together with the STCC issuer code, make hasNoStccCobrandCard
        // return false.
        private val SCB_CARD_TYPE_CODES = listOf("T0CX", "T1CX", "T2CX")

        /**
         * Requests the trending destinations for the given trip and reports through [onResponse] or [onError].
         */
        fun loadTrendingDestinations(
            context: Context,
            origin: String,
            destination: String,
            tripType: String,
            viewModel: HomeViewModel,
            onResponse: (Response<TrendingDestinationsResponse>) -> Unit,
            onError: (ApiServiceFailure) -> Unit,
            lastTripPlanningDepartureDate: String,
            forceRefresh: Boolean
        ) {
            // Callers in this class pass the departure date in the destination slot, the locale in
            // tripType and an all-cabins flag string ("false" or "true") in
            // lastTripPlanningDepartureDate; that string is what the service receives after the
            // density bucket. forceRefresh becomes the callback's permission to retry once.
            InsuranceDetailService.getDestinationsWithCabins(
                context,
                origin,
                destination,
                AppLocaleUtils.getDensityBucket(context),
                lastTripPlanningDepartureDate,
                DestinationListingCallback(
                    forceRefresh,
                    lastTripPlanningDepartureDate,
                    viewModel,
                    context,
                    origin,
                    destination,
                    tripType,
                    onResponse,
                    onError
                )
            )
        }
        // Failure path of the trending fetch started by refreshHomeData. Unlike
        // onTrendingDestinationsFailed it shows no retry state: the failure is ignored and the
        // display type is picked from the response already stored.
        private fun showTrendingDestinations(
            viewModel: HomeViewModel,
            failure: ApiServiceFailure
        ) {
            viewModel.trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
            val response = viewModel.trendingDestinationsResponse.value
            // With destination cards the section shows DEFAULT; with only an origin list it shows
            // NO_RESULT; with neither it is hidden.
            viewModel.trendingDestinationsDisplayType.value =
                if (response.destinationCards.isNullOrEmpty().not()) SearchResultState.DEFAULT else if (response.originList.isNullOrEmpty().not()) SearchResultState.NO_RESULT else SearchResultState.HIDE
            viewModel.refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        }

        // The private companion helpers here only forward to instance methods of the given view
        // model.
        private fun getJourneyTimelineStatus(
            viewModel: HomeViewModel,
            departureTimeInterval: Long
        ): JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus = viewModel.getJourneyTimelineStatus(departureTimeInterval)

        private fun getBookingTipMessages(
            viewModel: HomeViewModel,
            model: MmbBookingModel
        ): List<StatusMessageDataModel> = viewModel.buildBookingTipMessages(model)

        private fun getBookingTipIcon(
            viewModel: HomeViewModel,
            model: MmbBookingModel
        ): Pair<String, TipMessage.IconType>? = viewModel.getTipMessage(model)

        private fun isDestinationResponseValid(
            viewModel: HomeViewModel,
            response: DestinationListingResponse
        ): Boolean = viewModel.hasDestinations(response)

        private fun mapTrendingDestinations(
            viewModel: HomeViewModel,
            response: DestinationListingResponse
        ): TrendingDestinationsResponse = viewModel.mapTrendingDestinations(response)

        private fun isPriceInLastSearch(
            viewModel: HomeViewModel,
            priceItem: TspPriviVioResponse,
            lastSearch: RecentSearchItem
        ): Boolean = viewModel.isSameSearch(priceItem, lastSearch)

        // Used by DestinationListingCallback for its single all-cabins retry; the argument order
        // matches loadTrendingDestinations.
        private fun requestDestinations(
            context: Context,
            origin: String,
            departureDate: String,
            locale: String,
            viewModel: HomeViewModel,
            onSuccess: (
                    Response<TrendingDestinationsResponse>
            ) -> Unit,
            onFail: (ApiServiceFailure) -> Unit,
            stringFlag: String,
            booleanFlag: Boolean
        ) = loadTrendingDestinations(context, origin, departureDate, locale, viewModel, onSuccess, onFail, stringFlag, booleanFlag)

        private fun applyCpcData(
            viewModel: HomeViewModel,
            cpcDataMapper: CPCDataMapper
        ) = viewModel.trackPushToggleStatus(cpcDataMapper)

        // Used when a personalized refetch fails: it clears the in-flight flag so a later refresh
        // may refetch again, and rebuilds from the response already shown without the fresh-fetch
        // flag.
        private fun handlePersonalizedResponse(
            viewModel: HomeViewModel,
            function: (TrendingDestinationsResponse) -> Unit,
            response: TrendingDestinationsResponse
        ) {
            // Personalized refetch has finished
            viewModel.isRefetchingForPersonalization = false

            val rebuiltResponse = viewModel.trendingDestinationHelper.buildTrendingResponse(response)
            function(rebuiltResponse)
        }
        // Success path of a personalized refetch. Besides clearing the flag it records the date
        // that was actually fetched, and it rebuilds with the fresh-fetch flag set.
        private fun handlePersonalizedResponseWithDate(
            viewModel: HomeViewModel,
            function: (TrendingDestinationsResponse) -> Unit,
            response: TrendingDestinationsResponse,
            departureDate: String
        ) {
            // Personalized refetch has finished
            viewModel.isRefetchingForPersonalization = false

            // Remember the departure date used for trip planning
            viewModel.lastTripPlanningDepartureDate = departureDate

            val rebuiltResponse = viewModel.trendingDestinationHelper.buildTrendingResponse(response, true)
            function(rebuiltResponse)
        }
        // Recent searches are cut to this many after past dates are removed.
        private const val RECENT_SEARCH_MAX_ITEMS = 3
        private const val HOME_SCREEN_QUICK_LINKS_MODULE_TITLE_KEY = "newHomescreen.QuickLinks.title"
    }

    /**
     * Failure path of the no-argument refreshTrendingDestinations: the section switches to ERROR
     * with a retry prompt, whatever data it showed before.
     */
    private fun onTrendingDestinationsFailed(error: ApiServiceFailure) {
        trendingDestinationsStatus.value = HomeScreenContainerStatus.ERROR
        trendingDestinationsDisplayType.value = SearchResultState.RETRY
    }

    /**
     * The order matters: the port is stored and applied through changeDefaultPort before onDone
     * runs, so the home data fetch that onDone starts resolves its origin from the new
     * defaultPortCode.
     */
    private fun onDefaultPortSelected(
        context: Context,
        reloadExploreCards: Boolean,
        onDone: () -> Unit,
        port: String
    ) {
        PreferenceStore.saveDefaultPortCode(context, port)
        changeDefaultPort(port)
        if (reloadExploreCards) {
            loadExploreCards(port)
        }
        onDone()
    }

    // Results of a superseded recent-search request are ignored.
    private fun onRecentSearchCardsChanged(requestId: Long) {
        if (requestId == recentSearchCardsRequestId.get()) {
            trendingDestinationTitle.value = trendingDestinationHelper.trendingTitle
            refreshTrendingDestinations { response ->
                if (requestId == recentSearchCardsRequestId.get()) {
                    trendingDestinationsResponse.value = response
                    trendingDestinationTitle.value = trendingDestinationHelper.trendingTitle
                }
            }
        }
    }

    // Completion callback whose result is not needed.
    private fun ignoreRefreshResult(done: Boolean) = Unit

    private fun onInspirationsRefreshStarted() {
        refreshStatus.value = HomeScreenContainerStatus.LOADING
    }

    // Keeps inspirations already shown; otherwise hides the section.
    private fun onInspirationsRefreshFailed(error: ApiServiceFailure) {
        val inspirationList = inspirationsModel.value.inspirationList
        if (!inspirationList.isNullOrEmpty()) {
            inspirationListStatus.value = HomeScreenContainerStatus.COMPLETED
            refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        } else {
            inspirationsModel.value = InspirationModel().apply {
                toggle = false
            }
            inspirationListStatus.value = HomeScreenContainerStatus.ERROR
            refreshStatus.value = HomeScreenContainerStatus.ERROR
        }
    }

    private fun onInspirationsRefreshed(response: Response<InspirationModel>) {
        // A response without a body becomes a fresh InspirationModel, and the section is still
        // marked COMPLETED.
        inspirationsModel.value = response.body() ?: InspirationModel()
        inspirationListStatus.value = HomeScreenContainerStatus.COMPLETED
        refreshStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    private fun isCurrentRecentSearchRequest(requestId: Long): Boolean =
        requestId == recentSearchCardsRequestId.get()

    private fun onTrendingDestinationsResponse(response: Response<TrendingDestinationsResponse>) {
        onTrendingDestinationsLoaded(response.body())
    }

    /**
     * The failure itself is dropped; the refetch falls back to the response that was already on
     * screen.
     */
    private fun onPersonalizedFetchFailed(
        onApplied: (TrendingDestinationsResponse) -> Unit,
        response: TrendingDestinationsResponse,
        error: ApiServiceFailure
    ) {
        handlePersonalizedResponse(this, onApplied, response)
    }

    private fun onTrendingRefreshed(response: Response<TrendingDestinationsResponse>) {
        onTrendingDestinationsLoaded(response.body())
        refreshStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    /**
     * Wraps the personalized result in Response.success so it reaches the same callback a network
     * response would.
     */
    private fun applyTrendingDestinations(
        response: TrendingDestinationsResponse,
        listingDepartureDate: String?,
        onResponse: (Response<TrendingDestinationsResponse>) -> Unit
    ) {
        trendingDestinationTitle.value = trendingDestinationHelper.trendingTitle
        refreshTrendingDestinations(response, listingDepartureDate) { applied ->
            onResponse(Response.success(applied))
        }
    }

    private fun onTrendingDestinationsLoading() {
        trendingDestinationsStatus.value = HomeScreenContainerStatus.LOADING
    }

    /**
     * A missing body becomes an empty response, which still clears the in-flight flag and records
     * the fetched date.
     */
    private fun onPersonalizedDestinationsResponse(
        lastTripPlanningDepartureDate: String,
        onApplied: (TrendingDestinationsResponse) -> Unit,
        response: Response<TrendingDestinationsResponse>
    ) {
        handlePersonalizedResponseWithDate(
            this,
            onApplied,
            response.body() ?: TrendingDestinationsResponse(),
            lastTripPlanningDepartureDate
        )
    }

    // Completion callback whose result is not needed.
    private fun ignoreCompletion(done: Boolean) = Unit

    /**
     * A missing body is treated as an empty listing and still goes through the personalization
     * pass.
     */
    private fun onTrendingDestinationsFetched(
        listingDepartureDate: String,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        response: Response<TrendingDestinationsResponse>
    ) {
        updateTrendingDestinations(
            response.body() ?: TrendingDestinationsResponse(),
            listingDepartureDate,
            onServiceCallSuccess
        )
    }

    private fun onTrendingRefreshStarted() {
        refreshStatus.value = HomeScreenContainerStatus.LOADING
    }
    /**
     * Maps each value of the wrapped flow to the status messages for that booking. Values must be
     * MmbBookingModel or null; anything else fails the cast with ClassCastException.
     */
    internal class BookingSegmentsFlow(private val sharedFlow: Flow<Any?>, private val homeViewModel: HomeViewModel) :
        Flow<List<StatusMessageDataModel?>?> {
        class BookingSegmentsFlowCollector(
            private val bookingSegmentsFlowCollector: FlowCollector<List<StatusMessageDataModel?>?>,
            private val homeViewModel: HomeViewModel
        ) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val tipMessages = homeViewModel.buildBookingTipMessages(value as MmbBookingModel?)
                bookingSegmentsFlowCollector.emit(tipMessages)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<StatusMessageDataModel?>?>) {
            sharedFlow.collect(BookingSegmentsFlowCollector(collector, homeViewModel))
        }
    }

    /**
     * Same adapter as BookingSegmentsFlow, producing the tip text and icon instead of status
     * messages.
     */
    internal class TipMessageFlow(private val sharedFlow: Flow<Any?>, private val homeViewModel: HomeViewModel) :
        Flow<Pair<String?, TipMessage.IconType?>?> {
        class TipMessageFlowCollector(
            private val tipMessageFlowCollector: FlowCollector<Pair<String?, TipMessage.IconType?>?>,
            private val homeViewModel: HomeViewModel
        ) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val bookingTipIcon = homeViewModel.getTipMessage(value as MmbBookingModel?)
                tipMessageFlowCollector.emit(bookingTipIcon)
            }
        }

        override suspend fun collect(collector: FlowCollector<Pair<String?, TipMessage.IconType?>?>) {
            sharedFlow.collect(TipMessageFlowCollector(collector, homeViewModel))
        }
    }

    /**
     * Binds one city to the shared handler so each list row reports its own city; the view and
     * position are ignored.
     */
    internal class CityClickListener(private val onCityClick: (CityDetail) -> Unit, private val city: CityDetail) :
        CxListView.ItemClickListener {
        override fun onClick(v: View?, position: Int) {
            onCityClick(city)
        }
    }

    /**
     * loadTrendingDestinations fills these positionally: allowFallback receives forceRefresh,
     * needAllCabins the all-cabins flag string, departureDate the listing date and locale the
     * locale string.
     */
    internal class DestinationListingCallback(
        private val allowFallback: Boolean,
        private val needAllCabins: String,
        private val homeViewModel: HomeViewModel,
        private val appContext: Context,
        private val origin: String,
        private val departureDate: String,
        private val locale: String,
        private val onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        private val onServiceCallFail: (ApiServiceFailure) -> Unit
    ) : NetworkCallback.ResultListener<DestinationListingResponse> {
        override fun onError(e: ApiServiceFailure) {
            onServiceCallFail(e)
        }

        override fun onSuccess(t: Response<DestinationListingResponse>) {
            val temp: DestinationListingResponse? = t.body()
            // Retry once with all cabins when the filtered result is not usable
            if (allowFallback && needAllCabins.equals("false", ignoreCase = true) && !homeViewModel.hasDestinations(temp)) {
                // For example, a "false" request with fallback allowed that returns an empty
                // listing is sent again with "true" and fallback off, so at most one retry happens
                // and its result is delivered whatever it holds.
                requestDestinations(
                    appContext, origin, departureDate, locale, homeViewModel,
                    onServiceCallSuccess, onServiceCallFail, "true", false
                )
                return
            }
            // Only a non-null listing is cached, under the same origin, date and locale key that
            // fetchTrendingDestinations and refreshTrendingDestinations read back.
            if (temp != null) {
                DestinationListingCache.saveCached(appContext, temp, origin, departureDate, locale)
            }
            // A missing body is delivered as an empty success rather than as an error.
            val response = (if (temp != null) homeViewModel.mapTrendingDestinations(temp) else null) ?: TrendingDestinationsResponse()
            onServiceCallSuccess
                .invoke(
                    Response.success(
                        response
                    )
                )
        }

        override fun hideLoading() {
        }
    }

    internal class InspirationCallback(
        private val onServiceCallFail: (ApiServiceFailure) -> Unit,
        private val onServiceCallSuccess: (Response<InspirationModel>) -> Unit
    ) : NetworkCallback.ResultListener<InspirationModel> {
        override fun onSuccess(t: Response<InspirationModel>) {
            onServiceCallSuccess
                .invoke(t)
        }

        override fun hideLoading() {
        }

        override fun onError(e: ApiServiceFailure) {
            onServiceCallFail
                .invoke(e)
        }
    }

    /**
     * Orders by journey id; a null argument throws because of the !! assertions.
     */
    internal class BookingSegmentComparator : Comparator<BookingSegment?> {
        override fun compare(o1: BookingSegment?, o2: BookingSegment?): Int {
            return compareValues(o1!!.getJourneyId(), o2!!.getJourneyId())
        }
    }

    /**
     * Reports the first returned offer that matches the last search as price and currency joined
     * by a space; a failed call or no match reports null.
     */
    internal class LastSearchPriceCallback(private val onPriceFound: (String?) -> Unit, private val homeViewModel: HomeViewModel,
                                           private val lastSearch: RecentSearchItem) :
        ApiCallback.ResultListener<List<TspPriviVioResponse>> {
        override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) {
            onPriceFound.invoke(null)
        }

        override fun onSuccess(data: Response<List<TspPriviVioResponse>>) {
            var price: String? = null
            val list = data.body() as List<*>?
            if (list != null) {
                val m = list.firstOrNull { targetModel ->
                    homeViewModel.isSameSearch(targetModel as TspPriviVioResponse, lastSearch)
                } as TspPriviVioResponse?
                if (m != null) {
                    price = m.displayFullPrice + " " + m.currency
                }
            }
            onPriceFound.invoke(price)
        }

        override fun hideLoading() {
        }
    }
    /**
     * Tomorrow in the device's calendar and time zone, as yyyyMMdd with US-locale digits;
     * fetchTrendingDestinations requests the listing for this date.
     */
    fun getTomorrowDateString(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1) // Add 1 day
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
        return sdf.format(calendar.time)
    }


    fun resetSingleTokenReminderStatus() {
        singleTokenReminderStatus.value = SingleTokenHelper.getSingleTokenStatus()
    }

    /**
     * D7days and BeforeD7days are left out, so the check-in closed tip only applies within 48
     * hours of departure, including after the departure time has passed.
     */
    fun DepartureCountdownWindow.isSupportedReminderInterval(): Boolean =
        this in arrayOf(
            DepartureCountdownWindow.D48hrs,
            DepartureCountdownWindow.D24hrs,
            DepartureCountdownWindow.D60mins
        )

    fun getSingleTokenReminderStatus() = singleTokenReminderStatus

    fun isJourneyTimelineEnabled(segments: List<BookingSegment>): Boolean {

        // Staff bookings never show the journey timeline
        val isStaffBooking = currentBooking?.isStaffBooking ?: false
        // The staff flag comes from currentBooking, not from the segments passed in.
        if (isStaffBooking) {
            return false
        }

        // Regular flags
        val singleSegmentToggle = MessageHandler.getMessage("journeytimeline.singlesegment.toggle").equals("TRUE")
        // Both toggles must read exactly "TRUE"; any other value or casing counts as off.
        val multiSegmentToggle = MessageHandler.getMessage("journeytimeline.multisegment.toggle").equals("TRUE")

        // A journey of two or more segments uses the multi-segment toggle; one or zero segments
        // use the single-segment toggle.
        return if (segments.size > 1) {
            multiSegmentToggle
        } else {
            singleSegmentToggle
        }
    }

    /**
     * Returns at most one reminder, chosen in fixed priority: transfer standby, on hold, unissued
     * ticket, waitlisted, then waitlist confirmed. Only when none applies are the per-status
     * flight cards built, which may give several cards or none.
     */
    fun buildBookingTipMessages(booking: MmbBookingModel?): List<StatusMessageDataModel> {
        val displayingJourney = getCurrentJourneySegments(booking)
        // Flight number of the first segment of the current journey, market company followed by
        // segment number; it is null when there is no current journey, and the placeholders then
        // get an empty string.
        val flightNo = displayingJourney?.firstOrNull()?.let {
            it.marketCompany + it.marketSegmentNo
        }

        // Transfer standby reminder of the first segment, when it is flagged for Home
        val transferReminderContent = booking
            ?.segments
            ?.firstOrNull()
            ?.takeIf {
                it.isShowTransferStandbyMsgOnHome
            }
            ?.olciReminder
            ?.content
        if (!transferReminderContent.isNullOrBlank()) {
            return arrayListOf(
                StatusMessageDataModel(
                    preset = LumiMessageViewPreset.notification,
                    body = transferReminderContent,
                    bookingStatusMessageType = BookingMessageType.TransferStandby
                )
            )
        }

        // Check if booking is on hold after transfer standby to give higher priority for this messageType
        if (booking?.isOnHold == true) {
            return arrayListOf(
                StatusMessageDataModel(
                    preset = LumiMessageViewPreset.warning,
                    body = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.body"),
                    linkText = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.linkText"),
                    url = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.url"),
                    appPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.appPage"),
                    destinationType = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.destinationType"),
                    bookingStatusMessageType = BookingMessageType.BookingOnHold
                )
            )
        }

        // Both checks compare with false, so a null isIssueTicketsExisting or a staff booking
        // skips the unissued ticket reminder.
        if (booking?.isIssueTicketsExisting == false && booking.isStaffBooking == false) {
            return arrayListOf(
                StatusMessageDataModel(
                    preset = LumiMessageViewPreset.warning,
                    body = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.body"),
                    linkText = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.linkText"),
                    url = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.url"),
                    appPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.appPage"),
                    destinationType = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.destinationType"),
                    bookingStatusMessageType = BookingMessageType.UnissuedTicket
                )
            )
        }
        // The configured pnrstatus message may hold several codes separated by "-"; hasPnrStatus
        // compares them with the first segment of the whole booking, not of the current journey.
        if (hasPnrStatus(
                booking?.segments,
                MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.pnrstatus")
            )
        ) { 
            return arrayListOf(
                StatusMessageDataModel(
                    preset = LumiMessageViewPreset.warning,
                    body = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.body")
                        .replace("{{flight no.}}", flightNo ?: ""),
                    linkText = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.linkText"),
                    url = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.url"),
                    appPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.appPage"),
                    destinationType = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.destinationType"),
                    bookingStatusMessageType = BookingMessageType.Waitlisted
                )
            )
        }

        if (hasPnrStatus(
                booking?.segments,
                MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.pnrstatus")
            )
        ) {
            return arrayListOf(
                StatusMessageDataModel(
                    preset = LumiMessageViewPreset.warning,
                    body = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.body")
                        .replace("{{flight no.}}", flightNo ?: ""),
                    linkText = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.linkText"),
                    url = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.url"),
                    appPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.appPage"),
                    destinationType = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.destinationType"),
                    bookingStatusMessageType = BookingMessageType.WaitlistConfirmed
                )
            )
        }
        return buildFlightStatusCards(displayingJourney, booking)
    }

    /**
     * Standalone refresh of the trending section: it shows loading, and on failure switches to
     * ERROR with retry, unlike the refreshHomeData path.
     */
    fun refreshTrendingDestinations() {
        fetchTrendingDestinations(
            onServiceCallStart = { onTrendingDestinationsLoading() },
            onServiceCallSuccess = { response -> onTrendingDestinationsResponse(response) },
            onServiceCallFail = { failure -> onTrendingDestinationsFailed(failure) }
        )
    }

    /**
     * Requests with the all-cabins flag "false" and fallback allowed, so an empty filtered listing
     * triggers one all-cabins retry.
     */
    fun callTrendingDestinationsService(
        appContext: Context,
        origin: String,
        departureDate: String,
        locale: String,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit
    ) {
        loadTrendingDestinations(appContext, origin, departureDate, locale, this, onServiceCallSuccess, onServiceCallFail, "false", true)
    }

    /**
     * Checks whether the primary passenger on the stored flight that matches the booking and segment has a lounge name.
     * @param booking The booking whose reference identifies the stored flight.
     * @param unFlownSegment The segment whose operating carrier and number identify the stored flight.
     * @return true if the matching passenger has a non-empty lounge name, false otherwise.
     */
    fun hasPassengerNoteOnSegment(booking: MmbBookingModel, unFlownSegment: BookingSegment): Boolean {
        // A stored flight matches on booking reference, operating flight number and operating
        // company together.
        val context = CXMobileApplication.getAppContext()
        val storage = FlightStorage.getInstance(context)
        val flightCache = storage.getFlights()
        val currentFlightDetail =
            flightCache.getFlights().firstOrNull { flight ->
                flight.getRloc() == booking.bookingReference &&
                        flight.getOperateFlightNumber() == unFlownSegment.operateSegmentNo &&
                        flight.getOperateCompany() == unFlownSegment.operateCompany
            }

        // The passenger is compared with the primary passenger of currentBooking, not of the
        // booking argument, ignoring case on title, family name and given name; no stored flight,
        // no match or an empty lounge name all give false.
        return currentFlightDetail?.getPassengers()?.firstOrNull {
            it.getFormattedTitle().lowercase(Locale.ROOT) == getPrimaryPassenger()?.title?.lowercase(Locale.ROOT)
                    && it.getFormattedFamilyName().lowercase(Locale.ROOT) == getPrimaryPassenger()?.familyName?.lowercase(Locale.ROOT)
                    && it.getFormattedGivenName().lowercase(Locale.ROOT) == getPrimaryPassenger()?.givenName?.lowercase(Locale.ROOT)
        }?.getLoungeName()?.isNotEmpty() == true
    }


    fun getAsMile(): MutableStateFlow<Int> = asMile

    fun getStatusPoint(): MutableStateFlow<Int> = statusPoint

    fun markBookingDetailCompleted() {
        bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    private val _tipMessageState = MutableStateFlow<Pair<String, TipMessage.IconType>?>(null)
    /**
     * Uses LrpMemberAccountDetailProvider.getData synchronously instead of calling the service; a
     * missing profile or account gives 0 miles and 0 points, and the membership section is then
     * marked SUCCESS.
     */
    fun initMemberDetail() {
        // profile lrp
        val isLogin = AppUtils.isSignedIn() && AppUtils.isSessionActive()

        if (!isLogin) {
            // Signed out: only the last-seen values are reset; the miles and points flows keep
            // their current values.
            lastAsMile = 0
            lastPoint = 0
        } else {

            val lrpMemberDetail = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())

            asMile.value = lrpMemberDetail?.profile?.customerRecord?.account?.totalMilesAvailable?.toInt() ?: 0

            // profile point update
            statusPoint.value = lrpMemberDetail?.profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
            membershipSectionServiceCallStatus.value = ContentState.SUCCESS

        }
    }

    /** Whether any segment cancelled by a rebook mapping is still among the unflown segments. */
    fun hasCancelledSegments(): Boolean {
        val mapping = currentBooking?.disruptionInfo?.rebookMapping
        if (mapping.isNullOrEmpty()) return false
        val rebookMappings = currentBooking?.disruptionInfo?.rebookMapping
        if (rebookMappings.isNullOrEmpty()) return false

        // Returns true as soon as any cancelled segment id from any rebook mapping is still among
        // the unflown segments of the current journey; mappings without ids, or with an empty id
        // list, are skipped.
        for (item in rebookMappings) {
            val cancelledIds = item.cancelledSegmentIds ?: continue
            val segments = getUnflownSegments() ?: continue
            val ids = segments.map { it.segmentId }
            if (cancelledIds.isEmpty()) continue

            for (cancelledId in cancelledIds) {
                if (ids.contains(cancelledId)) return true
            }
        }
        return false
    }

    /**
     * Each configured entry that passes its criteria becomes one card that pairs the display model
     * with its routing model; the second value of the filtered pair becomes spCode.
     */
    fun getInformationCards(): List<StayUpToDateModel> {
        val criteriaChecker = MessageHandler.getStringArray("newHomescreen.informationcard")
        val filteredModels = CommonRoutingUtils.filterByCriteria(criteriaChecker, false)

        val list = mutableListOf<StayUpToDateModel>()
        filteredModels.forEach { model ->
            val cardModel =
                CommonRoutingUtils.buildExploreCardModel(model.first, HomeSectionType.InformationCenter.type)
            list.add(
                StayUpToDateModel(
                    displayModel =
                        ExplorationContentCardModel(
                            title = cardModel.title ?: "",
                            description = cardModel.description,
                            imageURL = cardModel.ncpImage,
                            spCode = model.second,
                        ),
                    routingModel = cardModel
                )
            )
        }
        return list
    }

    fun resetScrollToTop() {
        _scrollToTopTrigger.value = false
    }

    /**
     * Re-renders a "dd MMM" date with the configured pattern; the month name is parsed in the
     * device's default locale, and an empty, unparsable or badly patterned value returns the input
     * unchanged.
     */
    fun formatFlightDate(dateStr: String): String {
        if (dateStr.isEmpty()) return dateStr
        try {
            val inputFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val date = inputFormat.parse(dateStr)
            if (date != null) {
                val outputPattern = MessageHandler.getString("newHomescreen.flightcard.dateformat")
                val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
                return outputFormat.format(date)
            }
        } catch (_: Exception) {
        }
        return dateStr
    }

    /**
     * Time left is measured from now in milliseconds. A departure already passed is negative and
     * lands in D60mins, and a null time counts as more than seven days away; for example, 30 hours
     * left gives D48hrs.
     */
    fun Long?.getDepartureWindow(): DepartureCountdownWindow {
        if (this == null) return DepartureCountdownWindow.BeforeD7days
        val timeUntilDeparture =
            java.time.Duration
                .between(
                    java.time.Instant
                        .now(),
                    java.time.Instant
                        .ofEpochMilli(this)
                ).toMillis()

        return when {
            timeUntilDeparture <= 60 * 60 * 1000 -> DepartureCountdownWindow.D60mins
            timeUntilDeparture <= 24 * 60 * 60 * 1000 -> DepartureCountdownWindow.D24hrs
            timeUntilDeparture <= 48 * 60 * 60 * 1000 -> DepartureCountdownWindow.D48hrs
            timeUntilDeparture <= 7 * 24 * 60 * 60 * 1000 -> DepartureCountdownWindow.D7days
            else -> DepartureCountdownWindow.BeforeD7days
        }
    }

    /**
     * Example: a blank selection with default " AAA " gives "AAA"; if both are blank, the
     * hard-coded fallback code is returned.
     */
    fun resolveOriginCode(
        selectedOriginCode: String,
        defaultOriginCode: String
    ): String {
        val selectedOrigin = selectedOriginCode.trim()

        if (selectedOrigin.isNotEmpty()) {
            return selectedOrigin
        }

        val cloudOrigin = defaultOriginCode.trim()

        if (cloudOrigin.isNotEmpty()) {
            return cloudOrigin
        }

        return "HKG"
    }

    /**
     * Builds one offer card per configured routing entry that passes its criteria; both imageUrl
     * and ncpImage are built from ncpImage at a 3:2 ratio.
     */
    fun getInspirationModel(): InspirationModel {
        val formatter =
            DateTimeFormatter
                .ofPattern(MessageHandler.getString("common.shareDateFormat"))
                .withZone(ZoneId.systemDefault())
        val inspirationListModel = InspirationModel()
        val list = mutableListOf<InspirationItemModel>()
        val criteriaChecker =
            MessageHandler
                .getStringArray("newHomescreen.OfferCard.AEMPath").map { CommonRoutingUtils.buildRoutingModel(it) }
        criteriaChecker
            .filter { item -> CommonRoutingUtils.matchesCriteria(item.criteria, true) }
            .forEach { item ->
                val inspirationListItemModel = InspirationItemModel()
                inspirationListItemModel.webUrl = item.url
                inspirationListItemModel.imageUrl =
                    CommonRoutingUtils.buildImageUrl(
                        HomeSectionType.AemOfferCard.type,
                        item.ncpImage,
                        CommonUtils.ImageRatio.THREE_TO_TWO
                    )
                inspirationListItemModel.content = item.description
                inspirationListItemModel.ncpDesc = item.ncpDescription
                inspirationListItemModel.ncpToggle = item.ncpToggle.toString()
                inspirationListItemModel.ncpCta = item.ncpCta
                inspirationListItemModel.ncpImage =
                    CommonRoutingUtils.buildImageUrl(
                        HomeSectionType.AemOfferCard.type,
                        item.ncpImage,
                        CommonUtils.ImageRatio.THREE_TO_TWO
                    )
                inspirationListItemModel.title = item.title
                inspirationListItemModel.destType = item.destinationType
                inspirationListItemModel.spCode = item.spCode
                inspirationListItemModel.appPage = item.appPage
                inspirationListItemModel.customConfigTag = item.customConfig?.get("tag") ?: ""
                // The "time" entry holds epoch milliseconds, formatted with the shared date
                // pattern in the device zone; a missing or non-numeric value fails toLong and
                // gives an empty string.
                inspirationListItemModel.customConfigTime =
                    try {
                        formatter.format(Instant.ofEpochMilli((item.customConfig?.get("time") ?: "")
                            .toLong()))
                    } catch (e: Exception) {
                        ""
                    }
                inspirationListItemModel.customConfigPrice = item.customConfig?.get("price") ?: ""
                inspirationListItemModel.customConfigContentFragment =
                    item.customConfig?.get("contentFragment") ?: ""
                list.add(inspirationListItemModel)
            }

        inspirationListModel.inspirationList = list
        return inspirationListModel
    }

    /**
     * The tip is based on the current journey: its first segment drives status, window and primary
     * passenger, and the destination city comes from its last segment.
     */
    fun getTipMessage(booking: MmbBookingModel?): Pair<String, TipMessage.IconType>? {
        val segments = getCurrentJourneySegments(booking)
        val currentSegment = segments?.firstOrNull()
        val containsCxOrKa = segments?.any { CommonUtils.isCxOrKa(it.operateCompany) } == true
        val currentStatus = currentSegment?.status
        val primaryPassenger =
            currentSegment
                ?.segmentPassengers
                ?.firstOrNull { segPax -> segPax.isPrimaryPassenger }
        val departureWindow = currentSegment?.departureTimeInterval.getDepartureWindow()
        // Any segment of the current journey with transport code LCH arriving at HKG triggers the
        // ferry tip, whatever the departure window.
        val hasLauFerry =
            (segments?.firstOrNull {
                segment -> segment.transportInfo?.transportCode == "LCH" && segment.odPair.destination.code == "HKG"
            }) != null

        // Conditions are checked top to bottom and the first true one wins. For example, a segment
        // with status "C" on a carrier that passes isCxOrKa, ten days out, gets the entry
        // requirements tip; the same booking five days out gets the travel document tip when
        // cprJourneys is non-null and either empty or still before check-in.
        return when {
            // Ferry condition - overrides everything
            hasLauFerry -> {
                val message = MessageHandler.getString("newHomescreen.flightmessage.ferry")
                Pair(message, TipMessage.IconType.FERRY_TICKET)
            }

            // Entry requirements - Priority 2
            (currentStatus == "C" || currentStatus == "B") &&
                    containsCxOrKa && departureWindow == DepartureCountdownWindow.BeforeD7days -> {
                val message = MessageHandler.getString("newHomescreen.flightmessage.entryrequirements")
                val destinationCity = segments?.last()?.odPair?.destinationCity ?: ""
                val personalizedMessage = message.replace("{{city}}", destinationCity)
                Pair(personalizedMessage, TipMessage.IconType.REQUIREMENTS)
            }

            // Travel document - Priority 3
            booking != null && booking.cprJourneys != null &&
                    (booking.cprJourneys.isNullOrEmpty() || booking.cprJourneys?.firstOrNull()?.beforeCheckIn == true) &&
                    containsCxOrKa == true &&
                    (departureWindow == DepartureCountdownWindow.D7days || departureWindow == DepartureCountdownWindow.D48hrs) -> {
                val message = MessageHandler.getString("newHomescreen.flightmessage.sollebex")
                val destinationCity = segments?.last()?.odPair?.destinationCity ?: ""
                val personalizedMessage = message.replace("{{city}}", destinationCity)
                Pair(personalizedMessage, TipMessage.IconType.TRAVEL_DOCUMENT)
            }

            // Boarding pass - Priority 4: the journey or the checked-in primary passenger does not allow a mobile boarding pass
            booking?.cprJourneys?.firstOrNull()?.allowMBP == false ||
            (
                primaryPassenger?.isCheckedIn == true &&
                (booking?.cprJourneys?.firstOrNull()?.passengers?.firstOrNull { pax -> pax.passengerId == primaryPassenger.passengerId }?.allowMBP == false)
            ) -> {
                // Reached when the first check-in journey disallows a mobile boarding pass, or the
                // checked-in primary passenger's entry in it does; a null allowMBP on either does
                // not count.
                val message = MessageHandler.getString("newHomescreen.flightmessage.boardingpass")
                Pair(message, TipMessage.IconType.ONLINE_CHECK_IN)
            }

            // Online check-in closed: no check-in journeys and the primary passenger is not checked in
            departureWindow.isSupportedReminderInterval() &&
                    booking?.cprJourneys.isNullOrEmpty() &&
                    primaryPassenger != null && !primaryPassenger.isCheckedIn -> {

                // Only inside the supported windows, with no check-in journeys and a primary
                // passenger who is not checked in.
                val message = MessageHandler.getString("newHomescreen.flightmessage.olciclosed")
                Pair(message, TipMessage.IconType.ONLINE_CHECK_IN_CLOSED)
            }

            // No tip to display
            else -> null
        }
    }

    /** Refreshes the LRP member account when CLS home is off and the user is logged in. */
    fun refreshMemberAccount(context: androidx.fragment.app.FragmentActivity) {
        // With CLS home off and a full session, the passkey list load runs in viewModelScope, so
        // it is cancelled when the view model is cleared.
        if (!QueueConfigStore.isClsHomeEnabled() && AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            viewModelScope.launch { PasskeyListProvider(context, hasEventBus = true).loadPasskeyList() }
        }
    }

    /**
     * Backed by _currentBooking, so every assignment also drives tipMessageState and
     * statusMessageState.
     */
    var currentBooking: MmbBookingModel?
        get() = _currentBooking.value
        set(value) {
            _currentBooking.value = value
        }

    fun getTransitText(
        requireDelayedTransitTime: Boolean, duration: Duration, curSegment: BookingSegment
    ): String {
        val solidText = if (requireDelayedTransitTime) {
            MessageHandler.getMessage("newHomescreen.flightcard.transit.delayed")
        } else {
            MessageHandler.getMessage("newHomescreen.flightcard.transit")
        }

        // abs makes the sign irrelevant: for -150 minutes toHours is -2 and -150 % 60 is -30,
        // giving "2h 30m". The city placeholder gets the segment's destination code.
        val durationString =
            "${abs(duration.toHours())}h " + "${abs(duration.toMinutes() % 60)}m"
        val code = curSegment.odPair?.destination?.code ?: ""

        return solidText.replace("{{duration}}", durationString).replace("{{city}}", code)
    }

    fun saveScrollPosition(position: Int) {
        _savedScrollPosition.value = position
    }

    // Home Journey / booking cards
    fun buildFlightStatusCards(
        displayingJourney: List<BookingSegment>?, booking: MmbBookingModel?
    ): List<StatusMessageDataModel> {
        // A status is taken per segment, in first-appearance order, and a segment whose pnrStatus
        // is UN counts as UN whatever its flight status. For example, XX1 and XX2 delayed plus XX3
        // with pnrStatus UN give one delayed card for "XX1,XX2" and one cancelled card for XX3.
        // Statuses other than UN, Cancelled, Delayed and Rerouted add no card.
        val statusCard = arrayListOf<StatusMessageDataModel>()
        val distinctStatusList = displayingJourney?.map {
            if (it.pnrStatus == FlightStatus.UN.type) {
                it.pnrStatus
            } else {
                it.flightStatus
            }
        }?.distinct()?.toList()
        distinctStatusList?.forEach { status ->
            var flightNo = ""
            if (status == FlightStatus.UN.type) {
                flightNo =
                    displayingJourney?.filter { it.pnrStatus == FlightStatus.UN.type }?.map { "${it.marketCompany}${it.marketSegmentNo}" }
                        ?.joinToString(",") ?: ""
            } else {
                flightNo =
                    displayingJourney?.filter { it.flightStatus == status }?.map { "${it.marketCompany}${it.marketSegmentNo}" }
                        ?.joinToString(",") ?: ""
            }

            if (status == FlightStatus.UN.type) {
                // UN uses buildCancelledFlightMessage, whose wording depends on whether the
                // booking has rebook mappings.
                statusCard.add(buildCancelledFlightMessage(flightNo, booking))
            } else if (status == FlightStatus.Cancelled.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        preset = LumiMessageViewPreset.error,
                        body = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.body")
                            .replace("{{flight no.}}", flightNo),
                        linkText = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.linkText"),
                        url = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.url"),
                        appPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.appPage"),
                        destinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.destinationType"),
                        bookingStatusMessageType = BookingMessageType.CancelledBookingWithoutRearrangement
                    )
                )
            } else if (status == FlightStatus.Delayed.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        preset = LumiMessageViewPreset.error,
                        containIcon = false,
                        body = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.body")
                            .replace("{{flight no.}}", flightNo),
                        linkText = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.linkText"),
                        url = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.url"),
                        appPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.appPage"),
                        destinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.destinationType"),
                        bookingStatusMessageType = BookingMessageType.FlightDelay
                    )
                )
            } else if (status == FlightStatus.Rerouted.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        preset = LumiMessageViewPreset.warning,
                        body = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.body")
                            .replace("{{flight no.}}", flightNo),
                        linkText = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.linkText"),
                        url = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.url"),
                        appPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.appPage"),
                        destinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.destinationType"),
                        bookingStatusMessageType = BookingMessageType.FlightReroute
                    )
                )
            }

        }
        return statusCard
    }

    fun fetchTrendingDestinations(
        onServiceCallStart: () -> Unit,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit
    ) {
        // With the toggle off (any casing of FALSE) the section is hidden and marked complete
        // without calling onServiceCallStart.
        val toggle = MessageHandler.getMessage("newHomescreen.trendingdestinations.toggle")
        if (toggle.equals("FALSE", ignoreCase = true)) {
            trendingDestinationsDisplayType.value = SearchResultState.HIDE
            trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
            return
        }
        onServiceCallStart.invoke()
        val context = getApplication<Application>().applicationContext
        val locale = AppUtils.getLocaleCode()
        // Holds the origin code: the selected city, else the default port, else the fallback code.
        val departureNowDate = resolveOriginCode(originCityCode.value, defaultPortCode.value)
        val departureTomorrowDate = getTomorrowDateString()
        lastTripPlanningDepartureDate = departureTomorrowDate

        // A cached listing with destinations is used without calling the service
        val cachedResponse = DestinationListingCache.loadCached(
            context,
            departureNowDate,
            departureTomorrowDate,
            locale
        )
        // A cached listing counts only when it has cards or origins; an empty one falls through to
        // the network.
        if (cachedResponse != null && hasDestinations(cachedResponse)) {
            val mappedResponse = mapTrendingDestinations(cachedResponse)
            updateTrendingDestinations(mappedResponse, departureTomorrowDate, onServiceCallSuccess)
            return
        }

        // Same slot usage as the other callers: the date goes in destination, the locale in
        // tripType, and the flag "false" with fallback allowed.
        loadTrendingDestinations(
            context = context,
            origin = departureNowDate,
            destination = departureTomorrowDate,
            tripType = locale,
            viewModel = this,
            onResponse = { response ->
                onTrendingDestinationsFetched(departureTomorrowDate, onServiceCallSuccess, response)
            },
            onError = onServiceCallFail,
            lastTripPlanningDepartureDate = "false",
            forceRefresh = true
        )
    }

    fun getOfferCardTitle(): String = MessageHandler.getMessage("newHomescreen.OfferCard.title")

    fun setFirstLoad(value: Boolean) {
        _isFirstLoad.value = value
    }

    fun setHomeVisible(isVisible: Boolean) {
        _isHomeVisible.value = isVisible
    }

    fun updatePromotionBanner(
        currency: String, bestFare: String
    ) {
        promotionBannerPersonalizationHelper.setPriceInfo(currency, bestFare)
    }

    fun setJourneyTimelineStage(
        journeyTimeLineStage: JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus?
    ) {
        this.journeyTimeLineStage = journeyTimeLineStage
    }

    // Picks the timeline stage from the seconds left until departure
    fun getJourneyTimelineStatus(departureTimeInterval: Long): JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus {
        // departureTimeInterval is in epoch milliseconds. The seconds left pick the stage: over
        // 172800 (48 h), over 86400 (24 h), over 14400 (4 h), over 2400 (40 min), otherwise the
        // last stage. For example, 30 hours left is 108000 seconds and gives DateLessThan48H, and
        // a passed departure is negative and gives DateLessThan40Mins.
        val daysInBetweenInSeconds: Long =
            (departureTimeInterval - System.currentTimeMillis()) / 1000
        return if (daysInBetweenInSeconds > 172800) {
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateGreaterThan48H
        } else if (daysInBetweenInSeconds <= 172800 && daysInBetweenInSeconds > 86400) {
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateLessThan48H
        } else if (daysInBetweenInSeconds <= 86400 && daysInBetweenInSeconds > 14400) {
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateLessThan24H
        } else if (daysInBetweenInSeconds <= 14400 && daysInBetweenInSeconds > 2400) {
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateLessThan4H
        } else if (daysInBetweenInSeconds <= 2400) {
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateLessThan40Mins
        } else
            JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus.DateGreaterThan48H
    }

    fun setOptimizeSignInEventIsFromSignInBar(isFromSignInBar: Boolean) {
        optimizeSignInEventIsFromSignInBar = isFromSignInBar
    }

    fun isSignInTracked(): Boolean = optimizeSignInEventIsFromSignInBar

    fun isSignUpTracked(): Boolean = optimizeSignUpEventIsFromSignInBar

    fun setHomeRefreshRequired(required: Boolean) {
        // Consumed by the next booking load through consumePendingBookingForceRefresh.
        pendingBookingForceRefresh = required
    }

    fun setOptimizeSignUpEventIsFromSignInBar(isFromSignInBar: Boolean) {
        optimizeSignUpEventIsFromSignInBar = isFromSignInBar
    }

    fun getCurrentBookingSegments(): List<BookingSegment> = getCurrentJourneySegments(currentBooking) ?: emptyList()

    /**
     * Origin, destination, segment type and staff flag come from the displayed booking model,
     * while the cabin class is looked up through MmbHubHelper by the booking's first segment
     * compound key. The registered token flag is true for either self bag drop status.
     */
    fun sendBookingAnalytics() {
        val origin = bookingModel.value.segments?.firstOrNull()?.fromWithACMC ?: ""
        val destination = bookingModel.value.segments?.firstOrNull()?.toWithACMC ?: ""
        val hasBooking = bookingModel.value.segments?.isEmpty() == false
        val hasHotelBooking = (currentBooking?.bookingType?.uppercase() ?: "") == "HOTEL"
        val segmentType = bookingModel.value.segments?.firstOrNull()?.transportType?.attributeValue
            ?: ""
        val cabinClass = MmbHubHelper(getApplication()).getSegmentByKey(
            currentBooking?.firstSegmentCompoundKey
        )?.transportInfo?.cabinClass ?: ""
        val singleTokenStatus = SingleTokenHelper.getSingleTokenStatus()
        AnalyticsEvents.track(
            mapOf(
                AnalyticsEvents.EventParameter.ORIGIN to origin,
                AnalyticsEvents.EventParameter.DESTINATION to destination,
                AnalyticsEvents.EventParameter.HAS_BOOKING to hasBooking,
                AnalyticsEvents.EventParameter.HAS_HOTEL_BOOKING to hasHotelBooking,
                AnalyticsEvents.EventParameter.SEGMENT_TYPE to segmentType,
                AnalyticsEvents.EventParameter.CABIN_CLASS to cabinClass,
                AnalyticsEvents.EventParameter.HAS_REGISTERED_FLIGHT_TOKEN to (
                        singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE || singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE
                        ),
                AnalyticsEvents.EventParameter.STAFF_BOOKING to (bookingModel.value.segments?.firstOrNull()?.isStaff
                    ?: false)
            )
        )
    }


    /**
     * Returns the segments of the journey the next unflown segment belongs to,
     * or only that segment when it has no journey id.
     */
    fun getCurrentJourneySegments(booking: MmbBookingModel?): List<BookingSegment>? {
        // No booking or no unflown segment gives null, and an unflown segment without a journey id
        // is returned alone. Otherwise the result is every segment of the booking that shares that
        // journey id, in the booking's own order, or null when the booking has no segment list.
        booking ?: return null
        val nextSegment = BookingCheckInHelper.findUnflownSegment(booking) ?: return null
        if (nextSegment.journeyId.isNullOrBlank()) {
            return arrayListOf(nextSegment)
        }
        return booking.segments
            ?.filter { !it.journeyId.isNullOrBlank() }
            ?.sortedBy { it.journeyId }
            ?.let {
                BookingCheckInHelper.findUnflownSegment(booking)?.let { segment ->
                    booking.segments?.filter { it.journeyId == segment.journeyId }
                }
            }
    }

    /**
     * Reports the member's profile attributes to analytics.
     */
    fun reportUserProfileAnalytics() {
        val data = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())
        // Issuer codes of the cached co-brand cards joined with commas; null when there is no card
        // data.
        val cobrandCardList = CobrandCardDataProvider.getCobrandCardData(CXMobileApplication.getAppContext())
            ?.coBrandCardList
            ?.mapNotNull { it.cardIssuerCode }
            ?.joinToString(",")
        val parameterTypes = mapOf(
            AnalyticsEvents.AnalyticsParam.IS_SCB_HOLDER to (AppUtils.isSignedIn() && AppUtils.isSessionActive() &&
                cobrandCardList != null && !hasNoStccCobrandCard()),
            AnalyticsEvents.AnalyticsParam.SIGNED_IN to AppUtils.isSignedIn(),
            AnalyticsEvents.AnalyticsParam.HAS_COBRANDED_CARD to (data?.profile?.customerRecord?.cobrandCardHoldIef
                ?: false),
            AnalyticsEvents.AnalyticsParam.COBRANDED_CARD to (cobrandCardList ?: ""),
            AnalyticsEvents.AnalyticsParam.CURRENT_TIER_CODE to (data?.profile?.customerRecord?.tierCode
                ?: ""),
            AnalyticsEvents.AnalyticsParam.CURRENT_MILES to (data?.profile?.miles?.milesTotalBalance?.toInt()
                ?: 0),
            AnalyticsEvents.AnalyticsParam.STATUS_POINTS to (data?.profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance
                ?: 0),
            AnalyticsEvents.AnalyticsParam.MEMBER_DOB to DateFormatter.extractMonth(
                data?.profile?.customerRecord?.birthDate ?: ""
            ),
            AnalyticsEvents.AnalyticsParam.IS_ADULT to (data?.profile?.customerRecord?.isAdult
                ?: false)
        )
        AnalyticsEvents.trackParams(parameterTypes)
    }

    fun getUnflownSegments(): List<BookingSegment>? {
        // Only the current journey's segments are checked, not the whole booking.
        return getCurrentBookingSegments()?.filter { !it.isFlown }
    }

    /**
     * Reports the most recent search to analytics:
     * - HAS_RECENT_SEARCH
     * - LAST_SEARCH_DEPT_DATE
     * - LAST_SEARCH_DESTINATION
     * - LAST_SEARCH_ORIGIN
     */
    fun reportRecentSearchAnalytics() {
        // Uses the first stored recent search; with none, HAS_RECENT_SEARCH is false and the other
        // values are empty strings.
        val searchItem = recentSearchLists.value.firstOrNull()
        val parameterTypes = mapOf(
            AnalyticsEvents.AnalyticsParam.HAS_RECENT_SEARCH to recentSearchLists.value.isNotEmpty(),
            AnalyticsEvents.AnalyticsParam.LAST_SEARCH_DEPT_DATE to (searchItem?.departureDate
                ?: ""),
            AnalyticsEvents.AnalyticsParam.LAST_SEARCH_DESTINATION to (searchItem?.destinationCode
                ?: ""),
            AnalyticsEvents.AnalyticsParam.LAST_SEARCH_ORIGIN to (searchItem?.originCode ?: "")
        )
        AnalyticsEvents.trackParams(parameterTypes)

    }

    fun reportPushPreferenceAnalytics(context: Context) {
        val subscriptionStatus =
            NotificationSubscriptionManager(context).getNotificationSubscriptionStatus()
        val isMarketPushOptIn =
            subscriptionStatus[NotificationSubscriptionManager.SubscriptionTopic.NEWS.value] == true
        // Passkey sign-in also counts as MFA.
        val isMfa = SessionHandler.getSignInMode().let {
            it == LoginSessionType.MFA || it == LoginSessionType.Passkey
        }
        val hasMobilePushToggleStatus =
            CPCDataProvider.getCachedData(context)?.getMobilePushToggleStatus()?.rawValue ?: ""
        val parameterTypes = mapOf(
            AnalyticsEvents.AnalyticsParam.SIGNED_IN to AppUtils.isSignedIn(),
            AnalyticsEvents.AnalyticsParam.IS_MKT_PUSH_OPT_IN to isMarketPushOptIn,
            AnalyticsEvents.AnalyticsParam.IS_MFA to isMfa,
            AnalyticsEvents.AnalyticsParam.MOBILE_PUSH_TOGGLE_STATUS to hasMobilePushToggleStatus
        )
        AnalyticsEvents.trackParams(parameterTypes)
    }

    /**
     * For example, 2 stops with the template "{no.of.stops} stops" give "2 stops"; a template
     * without that placeholder is used unchanged, and a missing message gives "2 stops" or "1
     * stop". The second value is the segment duration formatted in hours and minutes.
     */
    fun separateDurationTexts(segment: BookingSegment, stopCount: Int): Pair<String, String> {
        val hoursPart: String = when {
            stopCount > 0 -> {
                val count = stopCount.toString()
                MessageHandler.getMessage("label.flightDetails.totalFlightDuration.anyStop")
                    ?.let { template ->
                        if (template.topLevelPlaceholders().contains("{no.of.stops}")) {
                            template.replace("{no.of.stops}", count)
                        } else template
                    }
                    ?: "$count ${if (stopCount == 1) "stop" else "stops"}"
            }
            segment.transportInfo.isPassByTransportInfo -> {
                MessageHandler.getMessage("label.airportInfo.passBy")?.takeIf { it.isNotBlank() } ?: "Pass By"
            }
            else -> "Direct"
        }

        return hoursPart to formatDuration(segment.transportInfo.duration.toString())

    }

    /**
     * Example: "125" gives "2h and 5min".
     */
    private fun formatDuration(durationFillInMinutes: String): String {
        val minutes = durationFillInMinutes.toInt()
        val hours = minutes / 60
        val minutesFormat = minutes % 60
        return "${hours}h and ${minutesFormat}min"
    }

    /**
     * Removes the first space and then the last remaining one; for example "12 h 30 m" becomes
     * "12h 30 m" and then "12h 30m".
     */
    fun getFormattedDuration(bookingSegment: BookingSegment): String {
        val displayDuration = bookingSegment.transportInfo.displayDuration
        val firstIndex = displayDuration.replaceFirst(" ", "")
        val lastILndex = firstIndex.lastIndexOf(" ")
        if (lastILndex > 0) {
            return firstIndex.replaceRange(lastILndex, lastILndex + 1, "")
        }
        return firstIndex
    }

    fun getFlightStatusText(bookingSegment: BookingSegment): String {
        if (TransportUtils.isUnknownTransport(
                bookingSegment.status,
                bookingSegment.pnrStatus
            )
        ) {
            // An unknown transport is shown as cancelled, whatever flightStatus says.
            return FlightStatus.Cancelled.type
        }
        return bookingSegment.flightStatus
    }

    fun trackCardClick(index: Int, recommended: Boolean) {
        // Booking sources are reset first, so only the flags set by this click remain.
        BookingState.resetBookingSources()
        // Indexes 0 to 2 are the top three cards; recommended clicks also log a per-index event
        // for those three positions only.
        if (index in 0..2) {
            AnalyticsTracker
                .getInstance()
                .trackEvent(TrendingDestinationEvent.TOP_THREE_CARD_CLICK.value)
            BookingState.setBookingFromTrendingDestinationTop3(true)
        }

        when {
            recommended -> {
                AnalyticsTracker
                    .getInstance()
                    .trackEvent(TrendingDestinationEvent.RECOMMENDED_CARD_CLICK.value)
                BookingState.setBookingFromTrendingDestinationRecommended(true)

                when (index) {
                    0 -> AnalyticsTracker.getInstance()
                        .trackEvent(TrendingDestinationEvent.RECOMMENDED_ONE_DESTINATION.value)

                    1 -> AnalyticsTracker.getInstance()
                        .trackEvent(TrendingDestinationEvent.RECOMMENDED_TWO_DESTINATIONS.value)

                    2 -> AnalyticsTracker.getInstance()
                        .trackEvent(TrendingDestinationEvent.RECOMMENDED_THREE_DESTINATIONS.value)
                }
            }

            else -> {
                AnalyticsTracker.getInstance()
                    .trackEvent(TrendingDestinationEvent.GENERIC_CARD_CLICK.value)
                BookingState.setBookingFromTrendingDestinationGeneric(true)
            }
        }
    }

    fun fetchInspirations(
        context: Context,
        onServiceCallStart: () -> Unit,
        onServiceCallSuccess: (Response<InspirationModel>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit
    ) {
        // The start callback runs synchronously before the request is sent; the outcome comes
        // back through InspirationCallback.
        onServiceCallStart.invoke()
        InsuranceDetailService.getInspiration(
            context,
            AppLocaleUtils.getDensityBucket(context),
            InspirationCallback(onServiceCallFail, onServiceCallSuccess)
        )
    }

    /**
     * Cards or origins are enough; null counts as no destinations. The same test decides the
     * all-cabins retry and whether a cached listing is used.
     */
    fun hasDestinations(response: DestinationListingResponse?): Boolean {
        response ?: return false
        return response.destinationCardList.isNotEmpty() || response.originList.isNotEmpty()
    }

    fun triggerScrollToTop() {
        _scrollToTopTrigger.value = true
    }

    /**
     * True when the title message is null or blank.
     */
    fun isQuickLinksTitleFallbackEnabled(): Boolean {
        val quickLinksModuleTitle =
            MessageHandler.getMessage(HOME_SCREEN_QUICK_LINKS_MODULE_TITLE_KEY)
        return quickLinksModuleTitle.isNullOrBlank()
    }

    fun getQuickLinks(): List<Pair<CommonRoutingDataModel, String>> {
        // Reads a different configured key from loadQuickLinks and leaves quickLinkStatus
        // untouched.
        return parseQuickLinks("newHomescreen.QuickLinks")
    }

    /**
     * Checked in order: a still-pending cancelled segment, check-in open and not yet done for a
     * non-standby primary passenger, a mobile boarding pass allowed on the first-segment journey,
     * then an already saved boarding pass; otherwise hidden.
     */
    fun getBoardingPassCardState(isAlternativeRedirectionToggleOn: Boolean): BoardingPassCardState {
        val storedFlights =
            FlightStorage.getInstance(CXMobileApplication.getAppContext()).getFlights()
        val isPrimarySaved = storedFlights.flights.hasPrimaryPassengerBoardingPass()

        return when {
            hasCancelledSegments() -> BoardingPassCardState.ViewRearrangement

            BookingCheckInHelper.isSameJourneyAsFirstSegment(currentBooking)
                    && BookingCheckInHelper.isOpenToCheckIn(currentBooking)
                    && BookingCheckInHelper.canCheckIn(currentBooking)
                    && !BookingCheckInHelper.isPrimaryCheckedIn(currentBooking)
                    && !BookingCheckInHelper.isStandBy(currentBooking) -> BoardingPassCardState.CheckInNow


            BookingCheckInHelper.isSameJourneyAsFirstSegment(currentBooking)
                    && BookingCheckInHelper.isMbpAllowed(currentBooking) -> resolveRedirectionState(
                isAlternativeRedirectionToggleOn,
                isPrimarySaved
            )

            isPrimarySaved -> BoardingPassCardState.ViewMBP

            else -> BoardingPassCardState.Hide
        }
    }

    /**
     * With the alternative redirection toggle on, the card is hidden even when a boarding pass is
     * saved.
     */
    fun resolveRedirectionState(
        isAlternativeRedirectionToggleOn: Boolean,
        hasBoardingPass: Boolean,
    ): BoardingPassCardState {
        return when {
            isAlternativeRedirectionToggleOn -> BoardingPassCardState.Hide

            hasBoardingPass -> BoardingPassCardState.ViewMBP

            else -> BoardingPassCardState.GetMBP

        }
    }

    fun getHighTrafficQuickLinksTitle(): String {
        return MessageHandler.getMessage("newHomescreen.HighTrafficQuickLinks.title").orEmpty()
    }

    /**
     * Checks whether a saved flight has the current booking's compound key
     * and the primary passenger of the next unflown segment is saved among them.
     */
    fun List<FlightModel2>.hasPrimaryPassengerBoardingPass(): Boolean {
        // A saved flight must first carry the current booking reference; then the primary
        // passenger of the next unflown segment must be found by name in the saved boarding pass
        // that findSavedMbp picks.
        val nextSegmentToFly = BookingCheckInHelper.findUnflownSegment(currentBooking)
        val primaryPax =
            nextSegmentToFly?.segmentPassengers?.find { it.isPrimaryPassenger }

        val isCompoundKeySame = any {
            it.rloc == currentBooking?.bookingReference
        }

        if (!isCompoundKeySame) return false

        return primaryPax != null && isPrimaryPaxSaved(currentBooking, primaryPax, this)
    }
    /**
     * Initialises the trip planning state and loads the default port.
     */
    fun initTripPlanning(context: Context, onComplete: () -> Unit) {
        // The event home toggle is read ignoring case; when it is off neither content cards nor
        // event cards are loaded.
        val isEventHomeEnabled = MessageHandler.getMessage("tripplanning.eventHome.toggle")
            .equals("TRUE", ignoreCase = true)

        if (isEventHomeEnabled) loadExploreContentCards()

        val cachedCode = PreferenceStore.getDefaultPortCode(context)
        val cachedLocale = PreferenceStore.getDefaultPortLocale(context)

        // The default port is fetched again when the cached locale differs from the current one or
        // no code is cached; that answer can arrive later, and onComplete runs only then.
        if (!cachedLocale.equals(AppUtils.getLocaleCode(), ignoreCase = true) || cachedCode.isBlank()) {
            EventExplorationRepository.loadDefaultPort(context) { portCode ->
                onDefaultPortSelected(context, isEventHomeEnabled, onComplete, portCode)
            }
        } else {
            changeDefaultPort(cachedCode)
            if (isEventHomeEnabled) loadExploreCards(cachedCode)
            onComplete()
        }
    }

    /**
     * CTA action for booking card
     */
    fun handleBookingCta(context: Context, model: MmbBookingModel) {
        // Resets the refresh action before the new booking is applied.
        ctaAction.value = HomeRefreshAction.REFRESH_BOOKING

        // Assigned only on the path that gets past the journey check, so every later read sees it
        // set.
        lateinit var currentBoardingPassCardState: BoardingPassCardState

        // Determine the currentBoardingPassCardState by comparing the current model and previous one.
        val currentJourneyId = getCurrentBookingSegments()?.firstOrNull()?.journeyId ?: ""
        // Card state before the new booking is applied, computed from the incoming model's first
        // segment boarding guide flag against the booking that is still current.
        val previousJourneyId = model.segments.firstOrNull().let { segment ->
            // Determine the state of the current segment
            val isAlternativeRedirectionToggleOn: Boolean =
                segment?.isBoardingGuideAvailable ?: false
            getBoardingPassCardState(isAlternativeRedirectionToggleOn)
        }

        // applyBookingDetail replaces currentBooking, so the journey id and card state read after
        // it describe the new booking.
        applyBookingDetail(model)

        // If the refreshed booking's current journey differs, the call stops without navigating.
        if(currentJourneyId == getCurrentBookingSegments()?.firstOrNull()?.journeyId) {
            currentBoardingPassCardState = model.segments.firstOrNull()
                .let { segment ->
                    // Determine the state of the current segment
                    val isAlternativeRedirectionToggleOn: Boolean = segment?.isBoardingGuideAvailable ?: false
                    getBoardingPassCardState(isAlternativeRedirectionToggleOn)
                }
        } else {
            return
        }

        // Navigation happens only when the card state is the same before and after the update; for
        // example, CheckInNow before and ViewMBP after returns without any action.
        if (previousJourneyId != currentBoardingPassCardState) {
            return
        }

        when (currentBoardingPassCardState) {
            BoardingPassCardState.GetMBP -> {
                // The boarding pass selection screen receives the whole current booking as JSON
                // plus the current journey id.
                val json = Gson().toJson(currentBooking)
                val journeyId = getCurrentBookingSegments()?.firstOrNull()?.journeyId ?: ""
                Router.get(BoardingPassNavigator::class.java).openBoardingPassPassengerSelection(context, json, journeyId)
            }

            BoardingPassCardState.ViewMBP -> {
                navigateToCheckIn(context)
            }

            BoardingPassCardState.ViewRearrangement -> {
                currentBooking?.let { booking ->
                    val compoundKey = booking.compoundKey
                    val bookingReference = booking.bookingReference
                    // Rearrangement opens only when both the compound key and the booking
                    // reference are present.
                    if (compoundKey != null && bookingReference != null) {
                        Router.get(BoardingPassNavigator::class.java).openFlightRearrangement(context, compoundKey, 1, bookingReference)
                    }
                }
            }

            BoardingPassCardState.CheckInNow -> {
                currentBooking?.let {
                    BookingNavigator.openJourneyDetail(context,
                        it, BookingCheckInHelper.isStaffBooking(currentBooking))
                }
            }
            else -> {}
        }
    }

    fun loadExploreContentCards() {
        val (cards, status) = EventExplorationRepository.buildCategoryData()
        tripExplorationContentCardList.value = cards
        tripPlanningExplorationContentCardsStatus.value = status
    }

    fun loadExploreCards(portCode: String) {
        val (cardMap, tabs) = EventExplorationRepository.loadEventCards(portCode)
        tripExplorationCardList.value = cardMap
        tripExplorationTabList.value = tabs
    }

    /**
     * Makes any recent-search work in flight drop its result without starting a new update.
     */
    fun bumpRecentSearchCardsRequestId() {
        recentSearchCardsRequestId.incrementAndGet()
    }

    fun setLastAsMile(asMile: Int) {
        lastAsMile = asMile
    }

    fun loadJourneyTimeline(context: Context, locale: String, booking: MmbBookingModel, isForceReload: Boolean) {

        // Skip the refresh while the timeline stage is unchanged and the departure is still beyond the configured interval
        fun shouldSkipRefresh(): Boolean {
            // With no recorded stage the call is always made.
            val currentJourneyTimeLineStage = this.journeyTimeLineStage ?: return false

            val refreshIntervalStr = MessageHandler.getMessage("journeytimeline.refresh.timerconfig")
            // The configured interval is in minutes and is compared with getMinutesUntilDeparture.
            // For example, with an interval of 30 and an unchanged stage, a departure 120 minutes
            // away is skipped and one 20 minutes away is fetched.
            val refreshTimerInterval = refreshIntervalStr.toInt()

            if (isForceReload) return false

            val currentSegment = BookingCheckInHelper.findUnflownSegment(booking)
            val departureTimeInterval = currentSegment?.departureTimeInterval ?: 0L
            val isSameJourneyTimelineStage = currentJourneyTimeLineStage == getJourneyTimelineStatus(departureTimeInterval)

            if (isSameJourneyTimelineStage) {
                // getMinutesUntilDeparture reads currentBooking, while the stage comparison above
                // uses the booking argument.
                return getMinutesUntilDeparture() > refreshTimerInterval
            }

            return false
        }

        if (shouldSkipRefresh()) return
        // Without an unflown segment no request is made and the status flow is left unchanged.
        val currentSegment =
            BookingCheckInHelper.findUnflownSegment(booking) ?: return

        // mark isWithinZendeBexTime flag -> call from SingleTokenHelper
        val singleTokenStatus = SingleTokenHelper.getSingleTokenStatus()
        // Seat data comes from the first passenger of the current segment; any non-empty
        // displayStatus counts as a seat placed.
        val passenger = currentSegment.segmentPassengers.firstOrNull()
        val seatModel = passenger?.seat
        val seatNumber = seatModel?.displayStatus ?: ""
        val seatPlaced = seatNumber.isNotEmpty()

        val isWithinBagAndNotRange =
            (singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE || singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE)
        // isEnrolled flag - Bag Drop Eligibility flag
        val isEnrolled = singleTokenStatus == ZendeBexType.ENROLMENT
        val isAllPaxCheckedInSegment = currentSegment.isAllPaxCheckedIn

        // The destination city and passenger names come from the booking's first segment, not from
        // the current segment.
        val destinationCity =
            booking.segments.firstOrNull()?.odPair?.destinationCity ?: ""

        val pnr = booking.bookingReference

        val lastName =
            booking.segments.firstOrNull()?.segmentPassengers?.firstOrNull()?.familyName
                ?: ""

        val firstName =
            booking.segments.firstOrNull()?.segmentPassengers?.firstOrNull()?.givenName
                ?: ""

        val bookingToken = booking.bookingToken

        // Read from currentBooking's first check-in journey, not from the booking argument.
        val isOpenToCheckIn =
            currentBooking?.cprJourneys?.firstOrNull()?.openToCheckIn ?: false

        val journeyTimelineStatus =
            getJourneyTimelineStatus(currentSegment.departureTimeInterval!!)

        // True only when a stored travel profile has an empty document list; no stored profile
        // gives false.
        val hasNoTravelDocument =
            TravelProfileDataProvider(context).getStorage()?.data?.travelDocuments?.isEmpty() ?: false

        val isLastJourney = isLastJourney(booking, currentSegment)

        val hasPassengerNoteInCurrentJourney = hasPassengerNoteOnSegment(booking, currentSegment)

        val requestDataModel = JourneyTimelineTipMessagesRequestDataModel(
            seatPlaced,
            isAllPaxCheckedInSegment,
            isEnrolled,
            isWithinBagAndNotRange,
            destinationCity,
            pnr,
            lastName,
            firstName,
            bookingToken,
            isOpenToCheckIn,
            journeyTimelineStatus,
            hasNoTravelDocument,
            isLastJourney,
            hasPassengerNoteInCurrentJourney
        )

        // LOADING is set only once a request is actually sent.
        journeyTimeServiceCallStatus.value = ContentState.LOADING

        InsuranceDetailService.getJourneyTimelineTips(context, AppLocaleUtils.getDensityBucket(context), requestDataModel,
            object : NetworkCallback.ResultListener<JourneyTimelineTipMessagesResponse> {

                fun String.toUpperCaseWithoutUnderscore(): String {
                    return this
                        .replace("_", "")
                        .uppercase()
                }

                override fun onSuccess(response: Response<JourneyTimelineTipMessagesResponse>) {

                    journeyTimeServiceCallStatus.value = ContentState.SUCCESS
                    val data = response.body()?.journeyTimelineTipMessageList ?: listOf()

                    // Array containing the create impressionHandler data
                    val impressionData: ArrayList<String> = ArrayList()

                    // Each impression id joins the last dot part of the card id with the
                    // destination type and app page, underscores removed and upper-cased. For
                    // example, card id "a.b.tipCard" with "app_page" and "check_in" at index 0
                    // gives "TIPCARD_APPPAGE_CHECKIN|JOURNEY_TIMELINE_TIP_MESSAGE::0"; empty parts
                    // are skipped.
                    data.forEachIndexed { index, journeyTimelineTipMessage ->
                        val id =
                            listOf(journeyTimelineTipMessage.data.destinationType, journeyTimelineTipMessage.data.appPage)
                                .filter { it.isNotEmpty() }
                                .joinToString(" ") { it.toUpperCaseWithoutUnderscore() }
                                .replace(" ","_")
                        impressionData.add("${journeyTimelineTipMessage.cardID.substringAfterLast('.').uppercase()}_$id${'|'}JOURNEY_TIMELINE_TIP_MESSAGE::$index")
                    }
                    jtTipMessageList.value = data.map { it.data }

                    HomeScreenTagging.updateJourneyTimeline(impressionData, this@HomeViewModel)

                    HomeScreenTagging.trackJourneyTimelineView()

                    // The stage is stored only on success, so after a failure the next non-forced
                    // call compares with the older stage, or always calls if none was stored.
                    journeyTimeLineStage =
                        getJourneyTimelineStatus(BookingCheckInHelper.findUnflownSegment(booking)?.departureTimeInterval ?: 0L)
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {

                    journeyTimeServiceCallStatus.value = ContentState.ERROR
                }

                override fun hideLoading() {
                    // Do nothing
                }
            })

    }

    /**
     * Not logged in gives false. A member without the co-brand flag gives true; missing card data
     * or a missing list gives false; and holding an STCC card with a type in SCB_CARD_TYPE_CODES
     * gives false, with every other case true.
     */
    fun hasNoStccCobrandCard(): Boolean {
        if (!AppUtils.isSignedIn() || !AppUtils.isSessionActive()) {
            return false
        }
        val cobrand = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())
        val hasCobrandCard = cobrand?.profile?.customerRecord?.cobrandCardHoldIef == true
        if (!hasCobrandCard) {
            return true
        }
        val cardListResponse = CobrandCardDataProvider.getCobrandCardData(CXMobileApplication.getAppContext()) ?: return false
        (cardListResponse.coBrandCardList ?: return false).forEach {
            if (it.cardIssuerCode == "STCC" && it.cardTypeCode in SCB_CARD_TYPE_CODES){
                return false
            }
        }
        return true
    }
    fun trackPushToggleStatus(cpcDataMapper: CPCDataMapper?) {
        AnalyticsEvents.track(
            mapOf(
                AnalyticsEvents.Key.MOBILE_PUSH_TOGGLE_STATUS to (cpcDataMapper?.getMobilePushToggleStatus()?.rawValue ?: "")
            )
        )
    }

    fun getIsFirstLoad(): StateFlow<Boolean> = isFirstLoad

    /**
     * A blank code leaves the origin unchanged and a null name keeps the current display name, so
     * a port change can move the code alone.
     */
    fun setOriginCity(cityCode: String?, cityName: String?) {
        val trimmedCode = cityCode?.trim() ?: ""
        if (trimmedCode.isNotEmpty()) {
            originCityCode.value = trimmedCode
            originCityTaggingCode.value = trimmedCode
        }
        if (cityName != null) {
            originCityDisplayName.value = cityName
        }
    }

    fun getJourneyTimeServiceCallStatus(): MutableStateFlow<ContentState> = journeyTimeServiceCallStatus

    fun getIsHomeVisible(): StateFlow<Boolean> = isHomeVisible

    /**
     * findSavedMbp picks the saved boarding pass for the booking; the primary passenger must match
     * one of its passengers on title, family name and given name, ignoring case.
     */
    fun isPrimaryPaxSaved(
        booking: MmbBookingModel?,
        primaryPax: BookingSegmentPassenger,
        savedMBPs: List<FlightModel2>
    ): Boolean {
        val mbp = BookingCheckInHelper.findSavedMbp(booking, savedMBPs) ?: return false
        return mbp.getPassengers()?.any { pax ->
            pax.getFormattedTitle().equals(primaryPax.title, ignoreCase = true) &&
                    pax.getFormattedFamilyName().equals(primaryPax.familyName, ignoreCase = true) &&
                    pax.getFormattedGivenName().equals(primaryPax.givenName, ignoreCase = true)
        } ?: false
    }

    fun setLastPoint(point: Int) {
        lastPoint = point
    }

    fun getLastAsMile(): Int = lastAsMile

    fun getIsMember(): MutableStateFlow<Boolean> = isMember

    /**
     * Keeps the current code when the origin list contains it, ignoring case; otherwise, with no
     * current code, the first origin is taken. A current code missing from the list leaves all
     * values as they are, and with no code and no origins the name and tagging code are cleared.
     */
    fun updateOriginFromTrending(response: TrendingDestinationsResponse) {
        val originList = response.originList.orEmpty()
        val currentCode = originCityCode.value.trim()

        val selected = if (currentCode.isNotEmpty()) {
            originList.firstOrNull { it.code.equals(currentCode, ignoreCase = true) }
        } else {
            originList.firstOrNull()
        }

        if (selected != null) {
            val code = selected.code
            val name = selected.name

            originCityCode.value = code
            originCityDisplayName.value = name
            originCityTaggingCode.value = code
        } else if (currentCode.isEmpty()) {
            originCityDisplayName.value = ""
            originCityTaggingCode.value = ""
        }
    }

    fun getLastBookingUpdateTime(): MutableStateFlow<String> = lastBookingUpdateTime

    /**
     * Example: a configured value "A-B" matches when the first segment's pnrStatus is "B"; a
     * missing segment list compares against an empty string.
     */
    fun hasPnrStatus(segments: List<BookingSegment>?, pnrStatusCodeList: String): Boolean {
        pnrStatusCodeList.split("-").forEach { statusPnr ->
            val pnrStatus = segments?.firstOrNull()?.pnrStatus ?: ""
            if (statusPnr ==  pnrStatus) return true
        }
        return false
    }

    fun getLastPoint(): Int = lastPoint

    fun getIsPullToRefresh(): MutableStateFlow<Boolean> = isPullToRefresh

    fun getMembershipSectionServiceCallStatus(): MutableStateFlow<ContentState> =
        membershipSectionServiceCallStatus

    // True when the segment belongs to the last non-empty journey id in sorted order.
    fun isLastJourney(mmbBooking: MmbBookingModel, unFlownSegment: BookingSegment): Boolean {
        val journeys = mmbBooking.segments.groupBy { it.journeyId }
        // Ids are sorted as strings, so for example "10" sorts before "9".
        val sortedJourneyIds = journeys.keys.filter { it.isNotEmpty() }.sorted()
        val lastJourneyId = sortedJourneyIds.lastOrNull()
        return unFlownSegment.journeyId == lastJourneyId
    }

    fun buildCancelledFlightMessage(
        flightCode: String,
        booking: MmbBookingModel?
    ): StatusMessageDataModel {
        // Any rebook mapping selects the rearrangement wording; otherwise the plain cancelled
        // wording is used. Only the message keys differ between the two branches.
        val hasRearrangement = (booking?.disruptionInfo?.rebookMapping?.size ?: 0) > 0

        val body: String
        val btnLabel: String
        val url: String
        val appPage: String
        val destType: String
        val messageType: BookingMessageType

        if (hasRearrangement) {
            messageType = BookingMessageType.FlightCancelledWithRearrangement
            body = "newHomescreen.flightstatusmessage.cancelledwithrearrangement.body"
            btnLabel = "newHomescreen.flightstatusmessage.cancelledwithrearrangement.linkText"
            url = "newHomescreen.flightstatusmessage.cancelledwithrearrangement.url"
            appPage = "newHomescreen.flightstatusmessage.cancelledwithrearrangement.appPage"
            destType = "newHomescreen.flightstatusmessage.cancelledwithrearrangement.destinationType"
        } else {
            messageType = BookingMessageType.FlightCancelledWithoutRearrangement
            body = "newHomescreen.flightstatusmessage.cancelledflightstatus.body"
            btnLabel = "newHomescreen.flightstatusmessage.cancelledflightstatus.linkText"
            url = "newHomescreen.flightstatusmessage.cancelledflightstatus.url"
            appPage = "newHomescreen.flightstatusmessage.cancelledflightstatus.appPage"
            destType = "newHomescreen.flightstatusmessage.cancelledflightstatus.destinationType"
        }

        return StatusMessageDataModel(
            preset = LumiMessageViewPreset.error,
            body = MessageHandler.getMessage(body).replace("{{flight no.}}", flightCode),
            linkText = MessageHandler.getMessage(btnLabel),
            url = MessageHandler.getMessage(url),
            appPage = MessageHandler.getMessage(appPage),
            destinationType = MessageHandler.getMessage(destType),
            bookingStatusMessageType = messageType
        )

    }

    fun applyBookingDetail(model: MmbBookingModel?) {
        if (model != null) {
            // Assigned first because getCurrentBookingSegments, used just below, reads
            // currentBooking.
            currentBooking = model

            val bookingState = BookingSegmentsState()
            val currentSegments = getCurrentBookingSegments()

            // One card per segment of the current journey. The flight status string goes through
            // toFlightStatus and is then looked up by name in FlightStatus, so every
            // DisplayFlightStatus name must exist there or valueOf throws. The estimated dates are
            // filled only when either estimated day difference is present.
            val segments = currentSegments?.map { bookingSegment ->
                BookingFlightSegmentModel(
                    flightNumber = bookingSegment.marketCompany + bookingSegment.marketSegmentNo,
                    departureDate = bookingSegment.transportInfo.displayFlightDate,
                    fromCity = bookingSegment.odPair?.originCity ?: "",
                    toCity = bookingSegment.odPair?.destinationCity ?: "",
                    fromWithACMC = bookingSegment.odPair?.origin?.code ?: "",
                    toWithACMC = bookingSegment.odPair?.destination?.code ?: "",
                    duration = getFormattedDuration(bookingSegment),
                    transportType = bookingSegment.transportInfo.transportCode.toTransportType(),
                    departureTerminal = buildTerminalAndGate(bookingSegment) ?: "",
                    arrivalTerminal = bookingSegment.odPair.destination.displayTerminal,
                    stopOverLabelString = MessageHandler.getMessage("newHomescreen.flightcard.stopover"),
                    stopOver = bookingSegment.odPair.stopOverPort,
                    departureTime = bookingSegment.transportInfo?.displayDepartureTime ?: "",
                    arrivalTime = bookingSegment.transportInfo?.displayArrivalTime ?: "",
                    delayedDepartureTime = bookingSegment.transportInfo?.displayDepartTimeEstimated ?: "",
                    delayedArrivalTime = bookingSegment.transportInfo?.displayArrivalTimeEstimated ?: "",
                    flightStatus = FlightStatus.valueOf(getFlightStatusText(bookingSegment).toFlightStatus().name),
                    fromLabelCity = MessageHandler.getMessage("newHomescreen.flightcard.to"),
                    arrivalDayOffset = bookingSegment.transportInfo?.displayArrivalTimeDayDiff ?: "",
                    delayedDepartureDate = if (!bookingSegment.transportInfo?.displayDepartTimeEstimatedDayDiff.isNullOrEmpty() ||
                        !bookingSegment.transportInfo?.displayArrivalTimeEstimatedDayDiff.isNullOrEmpty()
                    ) {
                        formatFlightDate(bookingSegment.transportInfo?.displayDepartTimeEstimatedDate ?: "")
                    } else {
                        ""
                    },
                    delayedArrivalDate = if (!bookingSegment.transportInfo?.displayDepartTimeEstimatedDayDiff.isNullOrEmpty() ||
                        !bookingSegment.transportInfo?.displayArrivalTimeEstimatedDayDiff.isNullOrEmpty()
                    ) {
                        formatFlightDate(bookingSegment.transportInfo?.displayArrivalTimeEstimatedDate ?: "")
                    } else {
                        ""
                    },
                    isStaff = currentBooking?.isStaffBooking ?: false
                )
            }

            // One transit text per pair of consecutive segments in the current journey.
            val delaySegments = getSegmentDelays(getCurrentBookingSegments())
            val getTime = DateFormatHandler.formatTimestamp(
                model.lastUpdateTimestamp.toString(),
                "newHomescreen.upcomingjourney.lastupdate"
            )
            lastBookingUpdateTime.value = getTime

            bookingState.segments = segments
            bookingState.transitTime = delaySegments
            bookingState.staffPriorityLabel = currentBooking?.staffPriorityLabel
            bookingModel.value = bookingState
        }

        // The statuses are set even for a null model, which leaves the previous booking and its
        // flows in place.
        bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
        bookingDetailServiceCallStatus.value = ContentState.SUCCESS

        // The stored data holds the model even when it is null, the first journey id of the
        // current journey and the first segment id of the whole booking; the reminder status is
        // then re-read from it.
        SingleTokenHelper.storedData = SingleTokenData(model,
            getCurrentBookingSegments()?.firstOrNull()?.journeyId ?: "",
            currentBooking?.segments?.firstOrNull()?.segmentId ?: "")
        resetSingleTokenReminderStatus()
    }

    fun getPromotionBanners(): Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>> {
        // isArtemisBundleReady is simply the inverse of the MMB home flag.
        return promotionBannerPersonalizationHelper.buildPromotionBanners(
            application = getApplication(),
            recentSearchLists = recentSearchLists.value,
            isArtemisBundleReady = !QueueConfigStore.isMmbHomeEnabled()
        )
    }

    /**
     * Loads the booking detail for the home page.
     *
     * @param context context used by the booking providers
     * @param forceRefresh forces a refresh of the booking data
     * @param useCacheWhenOffline shows the cached booking when there is no network
     */
    fun loadBookingDetail(
        context: Context,
        forceRefresh: Boolean,
        useCacheWhenOffline: Boolean
    ) {
        // With MMB home on, the booking section stays empty and no load is made.
        if (QueueConfigStore.isMmbHomeEnabled()) {
            bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
            bookingDetailServiceCallStatus.value = ContentState.EMPTY
            return
        }
        // For example, a load with forceRefresh true while offline leaves the flag set, and the
        // next online load uses it even if that load passes false.
        pendingBookingForceRefresh = pendingBookingForceRefresh || forceRefresh

        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (useCacheWhenOffline) loadCachedBooking(context)
            return
        }
        when {
            // A full session loads the booking summary; sign-in without an active session uses the
            // lightweight booking token and compound key; signed-out users load nothing.
            AppUtils.isSignedIn() && AppUtils.isSessionActive() -> {
                // Full session: the summary provider is kept in a field and loads with the
                // pending force-refresh flag, which it consumes.
                BookingSummaryProvider(context).also { summaryProvider = it }.load(consumePendingBookingForceRefresh())
            }
            AppUtils.isSignedIn() -> {
                // signed in without a full session: fall back to the light booking token
                val light = LightweightBookingDataProvider.getInstance(context).getLightBooking()
                LightweightBookingDataProvider.getInstance(context).loadBooking(
                    consumePendingBookingForceRefresh(),
                    light?.bookingToken,
                    light?.compoundKey
                )
            }
        }
    }

    /**
     * Loads the cached booking and binds it to the upcoming-flight section.
     */
    fun loadCachedBooking(context: Context) {
        // Signed out gives no booking; an active session takes the first stored summary booking
        // that still has an unflown segment; otherwise the lightweight booking is used. A null
        // result still goes through applyBookingDetail, which then only updates the statuses.
        val booking = when {
            !AppUtils.isSignedIn() -> null
            AppUtils.isSessionActive() ->
                BookingSummaryProvider(context)
                    .getStorage()?.data?.firstOrNull {
                        BookingCheckInHelper.findUnflownSegment(it) != null
                    }
            else ->
                LightweightBookingDataProvider.getInstance(context).getLightBooking()
        }
        applyBookingDetail(booking)
    }

    /**
     * Refresh inspirations, recommended destinations and the unread message count.
     */
    fun refreshHomeData(context: Context, forceRefresh: Boolean = false) {
        // Sets the locale and app version analytics attributes, then fetches only the sections
        // that are empty or forced; the unread count is read from the hosting MainActivity, and
        // any other host gives "0".
        AnalyticsEvents.setAttributes(
            mapOf(AnalyticsEvents.ParamKey.LOCALE to AppUtils.getLocaleCode())
        )

        AnalyticsEvents.setAttributes(
            mapOf(AnalyticsEvents.ParamKey.APP_VERSION to "15.2.0")
        )

        // Skip a fetch when its data is already on screen, unless a refresh is forced.
        val hasInspirations = !forceRefresh && !inspirationsModel.value.inspirationList.isNullOrEmpty()
        val hasDestinations = !forceRefresh && !(
            trendingDestinationsResponse.value.destinationCards.isNullOrEmpty() &&
                trendingDestinationsResponse.value.originList.isNullOrEmpty()
            )
        // For example, with inspirations already shown and no trending data, only the trending
        // fetch runs.
        if (!hasInspirations) {
            fetchInspirations(
                context = context,
                onServiceCallStart = { onInspirationsRefreshStarted() },
                onServiceCallSuccess = { response ->
                    onInspirationsRefreshed(response)
                },
                onServiceCallFail = { error ->
                    onInspirationsRefreshFailed(error)
                }
            )
        }
        if (!hasDestinations) {
            fetchTrendingDestinations(
                onServiceCallStart = { onTrendingRefreshStarted() },
                onServiceCallSuccess = { response -> onTrendingRefreshed(response) },
                onServiceCallFail = { error -> showTrendingDestinations(this, error) }
            )
        }
        // When both sections are skipped no callback would end the loading state, so it is
        // completed here.
        if (hasInspirations && hasDestinations &&
            refreshStatus.value == HomeScreenContainerStatus.LOADING
        ) {
            refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        }

        /* loads number of unread messages */
        unreadMessageCount.value = (context.findActivity() as? MainActivity)?.getHomeTabKey() ?: "0"
    }

    /**
     * Update default port code.
     * @param port airport code
     */
    fun changeDefaultPort(port: String) {
        // The effective origin is resolved from the old port before the new one is stored.
        val previousDefaultPort = defaultPortCode.value
        val currentOriginCityCode = originCityCode.value
        val effectiveOriginCityCode = resolveOriginCode(currentOriginCityCode, previousDefaultPort)
        defaultPortCode.value = port

        // The origin follows the default port only when it is blank or still equal to the previous
        // default port. For example, an empty origin with default "AAA" changing to "BBB" moves
        // the origin to "BBB".
        val isOriginPunctual = currentOriginCityCode.isBlank() ||
            currentOriginCityCode.equals(previousDefaultPort, ignoreCase = true)

        if (isOriginPunctual) {
            notifyPortChanged(port)
        }
        // Trending is refetched only when the origin followed the port, the port differs from the
        // old effective origin, and trending data is already loaded; otherwise the first load
        // fetches it.
        if (isOriginPunctual &&
            !port.equals(effectiveOriginCityCode, ignoreCase = true) &&
            !(
                trendingDestinationsResponse.value.destinationCards.isNullOrEmpty() &&
                    trendingDestinationsResponse.value.originList.isNullOrEmpty()
                )
        ) {
            refreshTrendingDestinations()
        }
    }

    /**
     * Receive the trending destinations list and apply client-side personalization.
     */
    // The origin follows the default port, so it moves to the new port; its display name comes
    // with the next trending response.
    private fun notifyPortChanged(port: String) {
        setOriginCity(port, null)
    }

    /**
     * Path of every trending result: the helper refreshes its personalization from recent
     * searches, then applyTrendingDestinations runs refreshTrendingDestinations, which may refetch
     * for another date, and the result reaches onServiceCallSuccess as a successful Response.
     */
    fun updateTrendingDestinations(
        response: TrendingDestinationsResponse,
        listingDepartureDate: String,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit
    ) {
        lastTripPlanningDepartureDate = listingDepartureDate
        trendingDestinationHelper.refreshTrending(
            recentSearchRecords = recentSearchLists.value,
            availableDestinationCards = response.destinationCards ?: emptyList(),
            onStateChanged = { },
            onComplete = {
                applyTrendingDestinations(response, listingDepartureDate, onServiceCallSuccess)
            }
        )
    }

    /**
     * Build "Terminal x, Gate yy" label.
     */
    fun buildTerminalAndGate(bookingSegment: BookingSegment): String {
        // The gate is added only when both gate and terminal are present. For example, terminal
        // "1" with gate "23" gives "1, " followed by the gate message with 23 filled in; terminal
        // alone gives just the terminal, and a gate without a terminal gives an empty string.
        val termStr = bookingSegment.odPair?.origin?.displayTerminal.orEmpty()
        val gateStr = bookingSegment.gateNumber
        var strGate = ""
        var strTerminalInfo = termStr
        if (!gateStr.isNullOrEmpty() && termStr.isNotEmpty()) strGate =
            ", ".plus(MessageHandler.getMessage("general.frmHome.gateNumber"))
                .replace("{{number}}", gateStr)
        strTerminalInfo = strTerminalInfo.plus(strGate)
        return strTerminalInfo
    }

    /**
     * The request id is taken before waiting for the lock, so a later call supersedes this one
     * even while this one is queued.
     */
    suspend fun updateRecentSearchCards() {
        val requestId = recentSearchCardsRequestId.incrementAndGet()
        recentSearchCardsMutex.withLock {
            val currentSearchItems = SharedPreferenceHelper.getRecentSearches(CXMobileApplication.getAppContext())
            val locale = CXMobileApplication.getAppLocale(AppUtils.getLocaleCode())
            val df = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
            val currentDate = df.format(Date())
            // Only searches departing today or later are kept; today is formatted and parsed back
            // so both sides are compared as dates, and an unparsable departure date counts as 0
            // and is removed.
            val searchItemList: ArrayList<RecentSearchItem> = ArrayList(currentSearchItems.filter {
                val itemTimeStamp = DateFormatUtils
                    .createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
                    .parse(it.departureDate)?.time ?: 0L
                val currentTimeStamp = DateFormatUtils
                    .createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
                    .parse(currentDate)?.time ?: 0L
                itemTimeStamp >= currentTimeStamp
            })
            // A newer call has started, so this one neither writes the stored list nor touches the
            // flows.
            if (requestId != recentSearchCardsRequestId.get()) return
            SharedPreferenceHelper.setRecentSearches(CXMobileApplication.getAppContext(), Gson().toJson(searchItemList))
            val displayList = ArrayList<RecentSearchItem>().apply {
                addAll(ArrayList(searchItemList).subList(0, searchItemList.size.coerceAtMost(RECENT_SEARCH_MAX_ITEMS)))
            }
            recentSearchLists.value = displayList
            reportRecentSearchAnalytics()
            // The trending personalization is refreshed from the new recent searches and the
            // current cards; isRequestActive lets the helper drop its work once a newer update
            // starts.
            trendingDestinationHelper.refreshTrending(
                recentSearchRecords = recentSearchLists.value,
                availableDestinationCards = trendingDestinationsResponse.value.destinationCards ?: emptyList(),
                onStateChanged = {},
                onComplete = {},
                isRequestActive = { requestId == recentSearchCardsRequestId.get() }
            )
        }
    }

    /**
     * Stores the trending destinations response and picks the display type from its
     * destination cards and origin list.
     */
    fun onTrendingDestinationsLoaded(response: TrendingDestinationsResponse?) {
        // The section is marked COMPLETED even for a null body, in which case the stored response
        // and display type stay as they were.
        trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
        if (response == null) {
            return
        }
        trendingDestinationsResponse.value = response
        updateOriginFromTrending(response)
        trendingDestinationsDisplayType.value = when {
            !response.destinationCards.isNullOrEmpty() -> SearchResultState.DEFAULT
            !response.originList.isNullOrEmpty() -> SearchResultState.NO_RESULT
            else -> SearchResultState.HIDE
        }
    }

    /**
     * Returns the primary passenger of the current booking's first segment.
     */
    fun getPrimaryPassenger(): BookingSegmentPassenger? {
        return currentBooking?.segments?.firstOrNull()
            ?.segmentPassengers?.firstOrNull {
                it.isPrimaryPassenger
            }
    }

    /** Maps the raw destination listing response to the trending destinations model. */
    fun mapTrendingDestinations(body: DestinationListingResponse): TrendingDestinationsResponse =
        trendingDestinationHelper.mapListingResponse(body)

    /** Build city list items for the origin-city-selection screen. */
    fun buildOriginListItems(
        originListRaw: List<CityDetail>?,
        onClick: (CityDetail) -> Unit
    ): ArrayList<CxListViewItemViewModel> {
        val results: ArrayList<CxListViewItemViewModel> = arrayListOf()
        originListRaw?.forEach { city ->
            results.add(
                CxListViewItemViewModel(
                    content = city.name,
                    listViewItemOnClickListener = CityClickListener(onClick, city)
                )
            )
        }

        return results
    }

    /**
     * Loads the membership detail from the service.
     *
     * @param onLoading called to announce that the call is starting
     * @param onDataSuccess delivers the service response to the membership section
     */
    fun loadMembershipDetail(
        context: Context?,
        onLoading: () -> Unit,
        onDataSuccess: (LrpMemberAccountDetailResponseDataModel) -> Unit = {}
    ) {
        // The membership section is hidden: no call is made and the section shows its
        // EMPTY state.
        if (QueueConfigStore.isClsHomeEnabled()) {
            membershipSectionServiceCallStatus.value = ContentState.EMPTY
            return
        }
        // Without a context or a current token nothing happens and onLoading is not called.
        context?.let {
            SessionHandler.getCurrentToken()?.let { accessToken: AccessToken ->
                val requestDataModel = LrpMemberAccountDetailRequestDataModel(
                    "CX-Mobile",
                    ApiUrls.getPushApiUrl(it),
                    accessToken.getMemberNumber()
                )

                val lrpMemberDetailProvider = LrpMemberAccountDetailProvider(it)
                onLoading()
                val tokenToUse = accessToken.value
                lrpMemberDetailProvider.requestData(
                    requestDataModel,
                    tokenToUse,
                    object: LrpMemberAccountDetailProvider.Callback2 {
                        override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel?) {
                            membershipSectionServiceCallStatus.value = ContentState.SUCCESS
                            // A null response still marks SUCCESS, but neither analytics nor
                            // onDataSuccess runs.
                            lrpMemberAccountDetailRespondDataModel?.let {
                                reportUserProfileAnalytics()
                                onDataSuccess(lrpMemberAccountDetailRespondDataModel)
                            }
                        }
                        override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                            membershipSectionServiceCallStatus.value = ContentState.ERROR
                        }
                        override fun onEmpty() {
                            /* do nothing */
                        }

                    },
                    AppUtils.getLocaleCode(),
                    false,
                    true
                )
            }
        }
    }

    /**
     * Read and clear, so each pending force refresh is used by exactly one booking load.
     */
    fun consumePendingBookingForceRefresh(): Boolean {
        val v = pendingBookingForceRefresh
        pendingBookingForceRefresh = false
        return v
    }

    /**
     * Each configured entry that passes its criteria becomes a quick link model paired with its
     * selector key.
     */
    fun parseQuickLinks(selectorListKey: String): List<Pair<CommonRoutingDataModel, String>> {
        val quickLinkContainerModelList = MessageHandler.getStringArray(
            selectorListKey
        )
        val criteriaData = CommonRoutingUtils.filterByCriteria(quickLinkContainerModelList, true)
        return criteriaData.map { (selectorModelList, selectorKey) ->
            val item = CommonRoutingUtils.buildExploreCardModel(selectorModelList, HomeSectionType.QuickLinksHomeScreen.type)
            Pair(item, selectorKey)
        }
    }

    /**
     * Returns one text per pair of consecutive segments, so n segments give n - 1 texts. The gap
     * runs from one segment's arrival to the next one's departure, and a delay on either side
     * switches both ends to their estimated times where they can be built.
     */
    fun getSegmentDelays(segments: List<BookingSegment>?): List<String> {
        val delays = mutableListOf<String>()
        segments?.forEachIndexed { index, segment ->
            if (index != segments.lastIndex) {
                val nextSegment = segments.getOrNull(index + 1) ?: return delays
                var arrivalTime = LocalDateTime.parse(
                    segment.transportInfo?.flightArrivalDateTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                ).atZone(ZoneId.systemDefault()).toInstant()
                var departureTime = LocalDateTime.parse(
                    nextSegment.transportInfo?.flightDateTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                ).atZone(ZoneId.systemDefault()).toInstant()
                val hasDelay = (segment.flightStatus?.toFlightStatus() == DisplayFlightStatus.Delayed ||
                        nextSegment.flightStatus?.toFlightStatus() == DisplayFlightStatus.Delayed)
                val upgradedFlight = hasDelay
                if (hasDelay) {
                    // A delayed connection uses the estimated times instead of the scheduled ones.
                    segment.transportInfo.run {
                        val arrival = combineDateTime(
                            flightDateTime,
                            displayArrivalTimeEstimated,
                            displayArrivalTimeEstimatedDate
                        )
                        if (arrival != null) {
                            arrivalTime = LocalDateTime.parse(
                                arrival,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                            ).atZone(ZoneId.systemDefault()).toInstant()
                        }
                    }

                    nextSegment.transportInfo.run {
                        val departure = combineDateTime(
                            flightDateTime,
                            displayDepartTimeEstimated,
                            displayDepartTimeEstimatedDate
                        )
                        if (departure != null) {
                            departureTime = LocalDateTime.parse(
                                departure,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                            ).atZone(ZoneId.systemDefault()).toInstant()
                        }
                    }
                }
                // Duration.between(departure, arrival) is negative for a normal connection;
                // getTransitText takes absolute values, so a 10:00 arrival and a 12:30 departure
                // give "2h 30m".
                delays.add(
                    getTransitText(
                        upgradedFlight,
                        Duration.between(departureTime, arrivalTime),
                        segment
                    )
                )
            }
        }
        return delays
    }

    /**
     * The departure dates must match; a round trip also needs the same return date, and a one-way
     * search needs an offer without one.
     */
    fun isSameSearch(priceItem: TspPriviVioResponse, lastSearch: RecentSearchItem): Boolean {
        val datesMatch = priceItem.dateDeparture == lastSearch.departureDate
        val expectReturnDate = lastSearch.isRoundTrip

        val returnDatesMatch = if (expectReturnDate) {
            priceItem.dateReturn == lastSearch.returnDate
        } else {
            priceItem.dateReturn.isNullOrEmpty()
        }

        return datesMatch && returnDatesMatch
    }

    /**
     * Integer division by 60000: 90 seconds left gives 1, a passed departure gives a negative
     * number, and no current segment gives 0.
     */
    fun getMinutesUntilDeparture(): Long {
        val firstSegment = getCurrentBookingSegments()?.firstOrNull()
        return firstSegment?.let {
            val nowMs = System.currentTimeMillis()
            val departureTime = it.departureTimeInterval
            (departureTime - nowMs) / (1000 * 60)
        } ?: 0
    }

    fun loadQuickLinks(): List<Pair<CommonRoutingDataModel, String>> {
        quickLinkStatus.value = HomeScreenContainerStatus.COMPLETED
        return parseQuickLinks(
            "cxmobileNewHomescreen.quicklink"
        )
    }

    /**
     * Opens the saved boarding pass directly when the primary passenger's pass is saved; otherwise
     * opens the list of mobile boarding passes.
     */
    fun navigateToCheckIn(context: Context) {
        val flights =
            FlightStorage.getInstance(CXMobileApplication.getAppContext()).getFlights().flights
        val savedMbp = BookingCheckInHelper.findSavedMbp(currentBooking, flights)

        if (flights.hasPrimaryPassengerBoardingPass() && savedMbp != null) {
            Router.get(BoardingPassNavigator::class.java).openBoardingPassesDetails(context, savedMbp)
        } else {
            Router.get(BoardingPassNavigator::class.java).openMobileBoardingPasses(context)
        }
    }

    // Applies the estimated day/month and HH:mm onto the scheduled date-time; null when anything is missing or unparsable.
    fun combineDateTime(
        dateTime: String,
        displayTimeEstimated: String,
        displayTimeEstimatedDate: String
    ): String? {
        return try {
            if (dateTime.isEmpty() || displayTimeEstimated.isEmpty() || displayTimeEstimatedDate.isEmpty()) {
                return null
            }

            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
            val date = dateFormat.parse(dateTime) ?: return null

            // displayTimeEstimated is split as HH:mm; a non-numeric part throws and the catch
            // returns null.
            val timeParts = displayTimeEstimated.split(":").map { it.toInt() }

            val displayDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // "dd MMM" carries no year, so only its month and day are copied below; the year
            // comes from the scheduled dateTime, moved by one when the estimate crosses the
            // December/January boundary. For example, scheduled 2024-12-31T23:50 with estimate
            // "01 Jan" and "00:20" becomes 2025-01-01T00:20.
            displayDateFormat.timeZone = dateFormat.timeZone
            val displayDate = displayDateFormat.parse(displayTimeEstimatedDate) ?: return null

            val calendar = Calendar.getInstance()
            calendar.timeZone = dateFormat.timeZone
            calendar.time = date

            val displayCalendar = Calendar.getInstance()
            displayCalendar.time = displayDate
            val scheduledMonth = calendar.get(Calendar.MONTH)
            val estimatedMonth = displayCalendar.get(Calendar.MONTH)
            if (scheduledMonth == Calendar.DECEMBER && estimatedMonth == Calendar.JANUARY) {
                calendar.add(Calendar.YEAR, 1)
            } else if (scheduledMonth == Calendar.JANUARY && estimatedMonth == Calendar.DECEMBER) {
                calendar.add(Calendar.YEAR, -1)
            }
            calendar.set(Calendar.MONTH, displayCalendar.get(Calendar.MONTH))
            calendar.set(Calendar.DAY_OF_MONTH, displayCalendar.get(Calendar.DAY_OF_MONTH))

            // Only hour and minute are replaced; seconds keep the scheduled value.
            timeParts.getOrNull(0)?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
            timeParts.getOrNull(1)?.let { calendar.set(Calendar.MINUTE, it) }

            dateFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    fun getQuickLinksTitle(): String {
        return MessageHandler.getString("newHomescreen.QuickLinks.title") ?: ""
    }

    fun fetchLastSearchPrice(
        lastSearch: RecentSearchItem,
        onPriceFound: (String?) -> Unit
    ) {
        // The first argument equals ECONOMY_CABIN_CLASS, and the trip type strings match
        // TRIP_TYPE_RETURN and TRIP_TYPE_ONEWAY.
        val requestBody = PriviVioRequest(
            "5",
            origin = lastSearch.originCode,
            deptDate = lastSearch.departureDate,
            returnDate = lastSearch.returnDate ?: "",
            destination = lastSearch.destinationCode,
            tripType = if (lastSearch.isRoundTrip) "return" else "oneway"
        )

        ApiClient.fetchOffers(
            getApplication<Application>().applicationContext, requestBody,
            LastSearchPriceCallback(onPriceFound, this, lastSearch)
        )
    }

    fun refreshTrendingDestinations(
        currentResponse: TrendingDestinationsResponse? = null,
        listingDepartureDate: String? = null,
        onApplied: (TrendingDestinationsResponse) -> Unit
    ) {
        val baseResponse = currentResponse ?: trendingDestinationsResponse.value
        val tomorrowDate = getTomorrowDateString()
        val matchedDepartureDate = trendingDestinationHelper.matchedDepartureDate
            ?.takeIf { it.isNotBlank() }

        // A personalized parent with a matched date refetches for that date; otherwise a listing date
        // other than tomorrow refetches for tomorrow.
        val futureDateToFetch = when {
            // A personalized parent with a matched date wins; otherwise a listing date other than
            // tomorrow's refetches for tomorrow, and no listing date with no match gives no
            // refetch.
            trendingDestinationHelper.hasPersonalizedParent && matchedDepartureDate != null -> matchedDepartureDate
            listingDepartureDate != null && listingDepartureDate != tomorrowDate -> tomorrowDate
            else -> null
        }
        // For example, a matched date equal to the listing date already shown needs no refetch,
        // and neither does a listing for tomorrow when no personalized parent exists.
        val shouldRefetchForFutureMode = futureDateToFetch != null && futureDateToFetch != listingDepartureDate

        if (shouldRefetchForFutureMode && !isRefetchingForPersonalization && futureDateToFetch != null) {
            isRefetchingForPersonalization = true
            val targetDate = futureDateToFetch
            val applicationContext = getApplication<Application>().applicationContext

            val localCode = AppUtils.getLocaleCode()
            val appCode = resolveOriginCode(originCityCode.value, defaultPortCode.value)
            val cached = DestinationListingCache.loadCached(
                applicationContext, appCode, targetDate, localCode
            )
            // A cached listing for the target date is applied at once, which also clears the
            // in-flight flag and records that date.
            if (cached != null && hasDestinations(cached)) {
                handlePersonalizedResponseWithDate(
                    this,
                    onApplied,
                    mapTrendingDestinations(cached),
                    targetDate
                )
            } else {
                loadTrendingDestinations(
                    applicationContext, appCode, targetDate, localCode, this,
                    onResponse = { onPersonalizedDestinationsResponse(targetDate, onApplied, it) },
                    onError = { onPersonalizedFetchFailed(onApplied, baseResponse, it) },
                    "false", true
                )
            }
        } else {
            // No refetch needed: the result is rebuilt from the given response, and passing
            // currentResponse marks it as freshly fetched.
            val wasFreshFetched = currentResponse != null
            onApplied(trendingDestinationHelper.buildTrendingResponse(baseResponse, wasFreshFetched))
        }
    }

    fun loadCpcData(context: Context) {
        // Only with a full session: CLS home reports the cached push toggle, otherwise a fresh
        // fetch reports it on success, and a failure reports nothing.
        if ((AppUtils.isSignedIn()&&(AppUtils.isSessionActive()))) {
            if (QueueConfigStore.isClsHomeEnabled()) {
                trackPushToggleStatus(CPCDataProvider.getCachedData(context))
            } else {
                val cpcDataProvider = CPCDataProvider(context)
                cpcDataProvider.fetchData(object : CPCDataProvider.CPCDataCallback {
                    override fun onSuccess(cpcDataMapper: CPCDataMapper?) {
                        trackPushToggleStatus(cpcDataMapper)
                    }

                    override fun onFailure(serviceFailedModel: ApiServiceFailure) {

                    }

                    override fun onFinished() {

                    }

                })

            }
        }
    }

    fun getQuickLinkStatus(): MutableStateFlow<HomeScreenContainerStatus> =
        quickLinkStatus


    fun getRefreshStatus(): MutableStateFlow<HomeScreenContainerStatus> =
        refreshStatus

    /**
     * Clears stored booking data and the mandatory-contact skip, empties the booking flows and
     * resets booking analytics; setting currentBooking to null also resets the tip and status
     * message flows.
     */
    fun clearBookingData() {
        val appCtx = CXMobileApplication.getAppContext()
        MmbHubHelper(appCtx).clearBookingData()
        PassengerBookingManager.getInstance().clearSkipMandatoryContact()
        bookingModel.value = BookingSegmentsState()
        currentBooking = null
        AnalyticsEvents.reset(AnalyticsEvents.Type.BOOKING)
        resetSingleTokenReminderStatus()
    }

    /**
     * Analytics-only refresh: it reports push, profile, booking and recent-search attributes and
     * signals the promotion card refresh, without fetching any home section.
     */
    fun refreshHomeData(context: Context) {
        reportPushPreferenceAnalytics(context)
        if (AppUtils.isSignedIn()) {
            reportUserProfileAnalytics()
        }
        if (bookingDetailServiceCallStatus.value == ContentState.SUCCESS && currentBooking != null) {
            sendBookingAnalytics()
        }
        reportRecentSearchAnalytics()
        _promotionCardRefreshTrigger.value += 1
    }


}

/** The brace placeholders of a message template, such as `{no.of.stops}`; braces do not nest. */
private fun String.topLevelPlaceholders(): Set<String> =
    Regex("\\{[^{}]*\\}").findAll(this).map { it.value }.toSet()
