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
import insurance.InsuranceDetailService
import journeytimeline.JourneyTimelineTipMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import retrofit2.Response
import app.messages.StatusMessageDataModel
import java.util.concurrent.atomic.AtomicLong

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val promotionBannerPersonalizationHelper = PromotionBannerPersonalizationHelper()
    private val trendingDestinationHelper = TrendingDestinationsManager(application.applicationContext)
    private val recentSearchCardsMutex = Mutex()
    private val recentSearchCardsRequestId = AtomicLong()
    private var trendingDestinationsResponse = MutableStateFlow(TrendingDestinationsResponse())
    private var originCityCode = MutableStateFlow("")
    private var originCityDisplayName = MutableStateFlow("")

    private var originCityTaggingCode = MutableLiveData<String>("")
    private var quickLinkStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var inspirationsModel = MutableStateFlow(value = InspirationModel())
    private var isPullToRefresh = MutableStateFlow(value = false)
    private var trendingDestinationsStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var trendingDestinationsDisplayType =
        MutableStateFlow<SearchResultState>(SearchResultState.DEFAULT)
    private var trendingDestinationTitle =
        MutableStateFlow<String>(MessageHandler.getMessage("newHomescreen.trendingdestinations.title"))
    private var inspirationListStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var tripPlanningExplorationContentCardsStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)
    private var bookingDetailStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.COMPLETED)
    private var membershipSectionServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    private var bookingDetailServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    private var journeyTimeServiceCallStatus: MutableStateFlow<ContentState> =
        MutableStateFlow(ContentState.EMPTY)
    private var statusPoint = MutableStateFlow(value = 0)
    private var asMile = MutableStateFlow(value = 0)
    /**
     * The membership flag is sampled once, when the view model is created. It does not change by
     * itself if the session state changes later.
     */
    private var isMember = MutableStateFlow(value = AppUtils.isSessionActive())
    private var lastBookingUpdateTime = MutableStateFlow("")
    private var bookingModel = MutableStateFlow(value = BookingSegmentsState())
    private var recentSearchLists = MutableStateFlow<ArrayList<RecentSearchItem>>(value = arrayListOf())
    private var ctaAction: MutableStateFlow<HomeRefreshAction> =
        MutableStateFlow(HomeRefreshAction.REFRESH_BOOKING)
    private var unreadMessageCount = MutableStateFlow("0")

    private var tripExplorationContentCardList =
        MutableStateFlow<ArrayList<ExplorationContentCardModel>>(value = arrayListOf())
    private var tripExplorationCardList =
        MutableStateFlow<Map<Int, List<ExploreCardModel>>>(value = mapOf())
    private var tripExplorationTabList =
        MutableStateFlow<List<Pair<String, Int>>>(value = listOf())
    private var defaultPortCode = MutableStateFlow("")

    private var lastAsMile = 0

    private var lastPoint = 0

    private var journeyTimeLineStage: JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus? = null

    private var lastTripPlanningDepartureDate: String? = null
    private var summaryProvider: BookingSummaryProvider? = null

    private var singleTokenReminderStatus = MutableStateFlow(SingleTokenHelper.getSingleTokenStatus())

    private var isBottomSheetOpened = false

    private var isRefetchingForPersonalization = false

    private var optimizeSignUpEventIsFromSignInBar: Boolean = false
    private var optimizeSignInEventIsFromSignInBar: Boolean = false

    private var pendingBookingForceRefresh = false

    init {
        // A stored default port overrides the empty initial value.
        val storedPortCode = PreferenceStore.getDefaultPortCode(application)
        // The default port starts empty, so an empty stored value leaves that state unchanged.
        if (storedPortCode.isNotEmpty()) {
            defaultPortCode.value = storedPortCode
        }
    }

    private val _scrollToTopTrigger = MutableStateFlow(false)
    val scrollToTopTrigger = _scrollToTopTrigger.asStateFlow()

    private val _savedScrollPosition = MutableStateFlow(0)
    val savedScrollPosition = _savedScrollPosition.asStateFlow()
    private val _isHomeVisible = MutableStateFlow(true)
    val isHomeVisible = _isHomeVisible.asStateFlow()

    private val _promotionCardRefreshTrigger = MutableStateFlow(0)
    val promotionCardRefreshTrigger = _promotionCardRefreshTrigger.asStateFlow()

    private var refreshStatus =
        MutableStateFlow<HomeScreenContainerStatus>(HomeScreenContainerStatus.LOADING)

    private val _isFirstLoad = MutableStateFlow(true)
    val isFirstLoad = _isFirstLoad.asStateFlow()

    private val _currentBooking = MutableStateFlow<MmbBookingModel?>(null)
    val currentBookingState = _currentBooking.asStateFlow()

    /**
     * A new value is emitted only when the derived tip changes. After the last collector leaves,
     * the upstream stays active for 5000 ms, so a quick re-subscription (such as a configuration
     * change) does not recompute from scratch. The initial value is null, meaning no tip.
     */
    val tipMessageState: StateFlow<Pair<String, TipMessage.IconType>?> = currentBookingState
        .map { booking -> tipMessageFor(booking) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * This follows the same sharing rule as the tip state, but it starts from an empty list rather
     * than null.
     */
    val statusMessageState: StateFlow<List<StatusMessageDataModel>> = currentBookingState
        .map { booking -> statusMessagesFor(booking) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private var jtTipMessageList = MutableStateFlow<List<JourneyTimelineTipMessage>>(emptyList())

    companion object {
        const val SECTION_MEMBERSHIP = 1000
        const val SECTION_BOOKING = 1001
        const val SECTION_TRENDING = 1002
        const val SECTION_INSPIRATION = 1003
        const val TRIP_TYPE_ONEWAY = "oneway"
        const val TRIP_TYPE_RETURN = "return"
        const val DATE_FORMAT_FROM_BOOKING_API = "dd MMM"
        const val CARD_ISSUER_CODE_STCC = "STCC"
        const val ECONOMY_CABIN_CLASS = "5"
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
            lastTripPlanningDepartureDate: String?,
            forceRefresh: Boolean
        ) {
            // The callback carries the same request arguments and the forceRefresh flag, so the
            // response can be handled in the context of the request that produced it.
            InsuranceDetailService.fetchTrendingDestinations(
                context,
                origin,
                destination,
                tripType,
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
    }

    private fun onTrendingDestinationsFailed(error: ApiServiceFailure) {
        // The section status becomes ERROR, and the display switches to a retry state so the user
        // can try again. The error details are not used here.
        trendingDestinationsStatus.value = HomeScreenContainerStatus.ERROR
        trendingDestinationsDisplayType.value = SearchResultState.RETRY
    }

    private fun onDefaultPortSelected(
        context: Context,
        reloadExploreCards: Boolean,
        onDone: () -> Unit,
        port: String
    ) {
        // The port is saved before the in-memory value changes, so a later restart reads the same
        // port through the init block.
        PreferenceStore.saveDefaultPortCode(context, port)
        changeDefaultPort(port)
        if (reloadExploreCards) {
            // The explore cards reload only when asked. The port passed in is used directly,
            // instead of reading it back from state.
            loadExploreCards(port)
        }
        // onDone runs after the port is saved and any reload has been started. The reload itself
        // may still be running.
        onDone()
    }

    // Results of a superseded recent-search request are ignored.
    private fun onRecentSearchCardsChanged(requestId: Long) {
        // Each new recent-search request bumps this counter, so only the latest request id passes
        // this check; earlier callers do nothing.
        if (requestId == recentSearchCardsRequestId.get()) {
            trendingDestinationTitle.value = trendingDestinationHelper.getTrendingTitle()
            refreshTrendingDestinations { response ->
                if (requestId == recentSearchCardsRequestId.get()) {
                    trendingDestinationsResponse.value = response
                    // The title is read again after the response, not reused from before the call,
                    // so it reflects any helper state the refresh changed.
                    trendingDestinationTitle.value = trendingDestinationHelper.getTrendingTitle()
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
        // A null list and an empty list both count as nothing shown, so the failure branch runs
        // for either.
        if (!inspirationList.isNullOrEmpty()) {
            inspirationListStatus.value = HomeScreenContainerStatus.COMPLETED
            refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        } else {
            // Turning the toggle off on a fresh model hides the inspiration section instead of
            // leaving it empty. This happens only when there was no earlier content to keep.
            inspirationsModel.value = InspirationModel().apply {
                toggle = false
            }
            inspirationListStatus.value = HomeScreenContainerStatus.ERROR
            refreshStatus.value = HomeScreenContainerStatus.ERROR
        }
    }

    private fun onInspirationsRefreshed(response: Response<InspirationModel>) {
        // A successful response with a null body is replaced by a default model, so observers
        // never receive null. The status is COMPLETED even then.
        inspirationsModel.value = response.body() ?: InspirationModel()
        inspirationListStatus.value = HomeScreenContainerStatus.COMPLETED
        refreshStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    /**
     * This is true only while no later request has bumped the counter. The comparison covers any
     * number of requests started in between.
     */
    private fun isCurrentRecentSearchRequest(requestId: Long): Boolean =
        requestId == recentSearchCardsRequestId.get()

    private fun onTrendingDestinationsResponse(response: Response<TrendingDestinationsResponse>) {
        onTrendingDestinationsLoaded(response.body())
    }

    private fun onPersonalizedFetchFailed(
        onApplied: (TrendingDestinationsResponse) -> Unit,
        response: TrendingDestinationsResponse,
        error: ApiServiceFailure
    ) {
        // A failed personalized fetch still passes the earlier response to the handler, so the
        // caller gets a result and is not left waiting.
        handlePersonalizedResponse(this, onApplied, response)
    }

    private fun onTrendingRefreshed(response: Response<TrendingDestinationsResponse>) {
        onTrendingDestinationsLoaded(response.body())
        // The overall refresh status becomes COMPLETED even if the response body was null. In that
        // case, the null is passed on to onTrendingDestinationsLoaded.
        refreshStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    private fun applyTrendingDestinations(
        response: TrendingDestinationsResponse,
        listingDepartureDate: String?,
        onResponse: (Response<TrendingDestinationsResponse>) -> Unit
    ) {
        // The title is set before the refresh and is not updated again afterwards in this method.
        trendingDestinationTitle.value = trendingDestinationHelper.getTrendingTitle()
        refreshTrendingDestinations(response, listingDepartureDate) { applied ->
            onResponse(Response.success(applied))
        }
    }

    private fun onTrendingDestinationsLoading() {
        trendingDestinationsStatus.value = HomeScreenContainerStatus.LOADING
    }

    private fun onPersonalizedDestinationsResponse(
        lastTripPlanningDepartureDate: String?,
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

    private fun onTrendingDestinationsFetched(
        listingDepartureDate: String?,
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
}
