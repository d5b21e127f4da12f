package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import optimizely.flags.AnalyticsEvents
import api.getPushApiUrl
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.utils.findActivity
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.util.TrendingDestinationsManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.google.gson.Gson
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.NetworkUtils
import org.braledex.android.auth.AccessToken
import retrofit2.Response

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var inspirationsModel: MutableStateFlow<InspirationModel>
    private lateinit var trendingDestinationsStatus: MutableStateFlow<HomeScreenContainerStatus>
    private lateinit var trendingDestinationsDisplayType: MutableStateFlow<SearchResultState>
    private lateinit var bookingDetailStatus: MutableStateFlow<HomeScreenContainerStatus>
    lateinit var membershipSectionServiceCallStatus: MutableStateFlow<ContentState>
        private set
    private lateinit var bookingDetailServiceCallStatus: MutableStateFlow<ContentState>
    private lateinit var recentSearchLists: MutableStateFlow<ArrayList<RecentSearchItem>>
    private lateinit var unreadMessageCount: MutableStateFlow<String>
    lateinit var originCityDisplayName: MutableStateFlow<String>
        private set
    private lateinit var defaultPortCode: MutableStateFlow<String>
    lateinit var originCityCode: MutableStateFlow<String>
        private set
    private lateinit var refreshStatus: MutableStateFlow<HomeScreenContainerStatus>
    private var lastTripPlanningDepartureDate: String? = null
    private var summaryProvider: BookingSummaryProvider? = null
    private lateinit var trendingDestinationHelper: TrendingDestinationsManager
    private lateinit var trendingDestinationsResponse: MutableStateFlow<TrendingDestinationsResponse>
    private lateinit var recentSearchCardsMutex: Mutex
    private lateinit var recentSearchCardsRequestId: AtomicLong

    var optimizeSignInEventIsFromSignInBar: Boolean = false
        private set
    var optimizeSignUpEventIsFromSignInBar: Boolean = false
        private set
    private var pendingBookingForceRefresh: Boolean = false

    companion object {
        private const val RECENT_SEARCH_MAX_ITEMS = 3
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
        // With this flag on, the booking section is marked complete and empty straight away and no
        // booking is requested.
        if (QueueConfigStore.isMmbHomeEnabled()) {
            bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
            bookingDetailServiceCallStatus.value = ContentState.EMPTY
            return
        }
        // A forced refresh is remembered until consumed, so a request made offline or before the
        // lightweight path runs is not lost when a later call passes false.
        pendingBookingForceRefresh = pendingBookingForceRefresh || forceRefresh

        // Offline, no request is made; the pending force-refresh flag stays set for the next
        // online call.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (useCacheWhenOffline) loadCachedBooking(context)
            return
        }
        when {
            AppUtils.isSignedIn() && AppUtils.isSessionActive() -> {
                // Full session: the summary provider is kept in a field and loads with the
                // caller's forceRefresh.
                BookingSummaryProvider(context).also { summaryProvider = it }.load(forceRefresh, true)
            }
            // A signed-out user gets no request at all.
            AppUtils.isSignedIn() -> {
                // signed in without a full session: fall back to the light booking token
                val light = LightweightBookingDataProvider.getInstance(context).getLightBooking()
                LightweightBookingDataProvider.getInstance(context).requestBooking(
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
        // Signed out gives null, which clears the section. With a full session, the first cached
        // booking that still has an unflown segment is used; otherwise the lightweight booking.
        val booking = when {
            !AppUtils.isSignedIn() -> null
            AppUtils.isSessionActive() ->
                BookingSummaryProvider(context)
                    .cachedRecord?.data?.firstOrNull {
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
        AnalyticsEvents.setAttributes(
            mapOf(AnalyticsEvents.ParamKey.LOCALE to AppUtils.getLocaleCode())
        )

        AnalyticsEvents.setAttributes(
            mapOf(AnalyticsEvents.ParamKey.APP_VERSION to "15.2.0")
        )

        // Skip a fetch when its data is already on screen, unless a refresh is forced.
        val hasInspirations = !forceRefresh && !inspirationsModel.value.inspirationList.isNullOrEmpty()
        // Destinations count as present when either cards or an origin list exist, since either
        // one can be shown.
        val hasDestinations = !forceRefresh && !(
            trendingDestinationsResponse.value.destinationCards.isNullOrEmpty() &&
                trendingDestinationsResponse.value.originList.isNullOrEmpty()
            )
        if (!hasInspirations) {
            fetchInspirations(
                context = context,
                onStart = { startInspirationsLoad(this) },
                onSuccess = { response ->
                    applyInspirations(this, response)
                },
                onError = { error ->
                    onInspirationsLoaded(this, error)
                }
            )
        }
        if (!hasDestinations) {
            fetchTrendingDestinations(
                onStart = { startTrendingLoad(this) },
                onSuccess = { response -> finishTrendingRefresh(this, response) },
                onError = { error -> showTrendingDestinations(this, error) }
            )
        }
        // When both fetches are skipped, no callback will end the refresh, so a pending LOADING
        // state is closed here.
        if (hasInspirations && hasDestinations &&
            refreshStatus.value == HomeScreenContainerStatus.LOADING
        ) {
            refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        }

        /* loads number of unread messages */
        unreadMessageCount.value = (findActivity(context) as? MainActivity)?.getHomeTabKey() ?: "0"
    }

    /**
     * Update default port code.
     * @param port airport code
     */
    fun changeDefaultPort(port: String) {
        val previousDefaultPort = defaultPortCode.value
        val currentOriginCityCode = originCityCode.value
        // Resolved before the default changes, so the comparison below uses the origin as it was
        // under the previous port.
        val effectiveOriginCityCode = resolveOriginCode(currentOriginCityCode, previousDefaultPort)
        defaultPortCode.value = port

        // The origin counts as following the default port when none was picked or it equals the
        // old default; a city the user chose differently is left alone.
        val isOriginPunctual = currentOriginCityCode.isBlank() ||
            currentOriginCityCode.equals(previousDefaultPort, ignoreCase = true)

        if (isOriginPunctual) {
            notifyPortChanged(port)
        }
        // Trending destinations are reloaded only when the effective origin actually changes and
        // there is already trending content; an empty section stays as it is.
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
    fun updateTrendingDestinations(
        response: TrendingDestinationsResponse,
        listingDepartureDate: String,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit
    ) {
        // Stored before personalization runs so later refreshes can reuse the listing's departure
        // date.
        lastTripPlanningDepartureDate = listingDepartureDate
        trendingDestinationHelper.runPersonalization(
            recentSearches = recentSearchLists.value,
            originalResponse = response.destinationCards ?: emptyList(),
            onStart = { },
            onSuccess = {
                applyTrendingWithTitle(this, response, listingDepartureDate, onServiceCallSuccess)
            }
        )
    }

    /**
     * Build "Terminal x, Gate yy" label.
     */
    fun buildTerminalAndGate(bookingSegment: BookingSegment): String {
        val termStr = bookingSegment.odPair?.origin?.displayTerminal.orEmpty()
        val gateStr = bookingSegment.gateNumber
        var strGate = ""
        var strTerminalInfo = termStr
        // The gate is added only when both a terminal and a gate exist, e.g. "T1" and "23" give
        // "T1, " followed by the gate message with 23 in place of {{number}}. With no terminal the
        // result is empty even if a gate is known.
        if (!gateStr.isNullOrEmpty() && termStr.isNotEmpty()) strGate =
            ", ".plus(MessageHandler.getMessage("general.frmHome.gateNumber"))
                .replace("{{number}}", gateStr)
        strTerminalInfo = strTerminalInfo.plus(strGate)
        return strTerminalInfo
    }

    suspend fun updateRecentSearchCards() {
        // The id is taken before waiting on the mutex, so a call queued behind another already
        // marks the earlier one as stale.
        val requestId = recentSearchCardsRequestId.incrementAndGet()
        recentSearchCardsMutex.withLock {
            val currentSearchItems = SharedPreferenceHelper.getRecentSearches(CXMobileApplication.getAppContext())
            val locale = CXMobileApplication.getAppLocale(AppUtils.getDeviceId())
            val df = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
            val currentDate = df.format(Date())
            // Keeps only searches departing today or later. Both sides are parsed from the same
            // day-level format, so a search for today is kept regardless of the current time. An
            // unparseable departure date becomes 0 and is dropped.
            val searchItemList: ArrayList<RecentSearchItem> = ArrayList(currentSearchItems.filter {
                val itemTimeStamp = DateFormatUtils
                    .createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
                    .parse(it.departureDate)?.time ?: 0L
                val currentTimeStamp = DateFormatUtils
                    .createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, locale)
                    .parse(currentDate)?.time ?: 0L
                itemTimeStamp >= currentTimeStamp
            })
            // A newer call bumped the id while this one filtered, so this stale result is dropped
            // rather than overwriting newer searches in preferences or on screen.
            if (requestId != recentSearchCardsRequestId.get()) return
            // Writes back the filtered list, so expired searches are removed from storage as well
            // as from the screen.
            SharedPreferenceHelper.setRecentSearches(CXMobileApplication.getAppContext(), Gson().toJson(searchItemList))
            val displayList = ArrayList<RecentSearchItem>().apply {
                // Shows at most RECENT_SEARCH_MAX_ITEMS; with 5 stored searches the first 3 are
                // shown, with 2 both are shown. The full filtered list is still saved above.
                addAll(ArrayList(searchItemList).subList(0, searchItemList.size.coerceAtMost(RECENT_SEARCH_MAX_ITEMS)))
            }
            recentSearchLists.value = displayList
            reportRecentSearchAnalytics()
            // The id check is passed on so the personalization can drop its result if a newer call
            // starts while it runs; the mutex alone only serialises calls, it does not cancel
            // older ones.
            trendingDestinationHelper.refreshTrending(
                recentSearches = recentSearchLists.value,
                originalResponse = trendingDestinationsResponse.value.destinationCards ?: emptyList(),
                onStart = {},
                onSuccess = {},
                isCurrentRequest = { requestId == recentSearchCardsRequestId.get() }
            )
        }
    }

    /**
     * Stores the trending destinations response and picks the display type from its
     * destination cards and origin list.
     */
    fun onTrendingDestinationsLoaded(response: TrendingDestinationsResponse?) {
        // Marked complete even for a null response, so the section stops loading; the previous
        // data and display type are kept.
        trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
        if (response == null) {
            return
        }
        trendingDestinationsResponse.value = response
        updateOriginFromTrending(response)
        // Cards give the normal list; an origin list without cards gives the no-result view;
        // neither hides the section.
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
        // Null when there is no booking, no segment, or no passenger marked primary on the first
        // segment.
        return getCurrentBooking()?.segments?.firstOrNull()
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
        // A null list gives an empty result.
        originListRaw?.forEach { city ->
            results.add(
                CxListViewItemViewModel(
                    text = city.name,
                    clickListener = CityClickListener(onClick, city)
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
        onDataSuccess: (LrpMemberAccountDetailResponseDataModel) -> Unit
    ) {
        // The membership section is hidden: no call is made and the section shows its
        // EMPTY state.
        if (QueueConfigStore.isClsHomeEnabled()) {
            membershipSectionServiceCallStatus.value = ContentState.EMPTY
            return
        }
        // Nothing happens, not even onLoading, without a context or a current token.
        context?.let {
            SessionHandler.getCurrentToken()?.let { accessToken: AccessToken ->
                val requestDataModel = LrpMemberAccountDetailRequestDataModel(
                    "CX-Mobile",
                    getPushApiUrl(it),
                    accessToken.getMemberNumber()
                )

                val lrpMemberDetailProvider = LrpMemberAccountDetailProvider(it)
                onLoading()
                val tokenToUse = accessToken.e()
                lrpMemberDetailProvider.requestData(
                    requestDataModel,
                    tokenToUse,
                    object: LrpMemberAccountDetailProvider.Callback2 {
                        override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel?) {
                            membershipSectionServiceCallStatus.value = ContentState.SUCCESS
                            // A null body still sets SUCCESS, but onDataSuccess is not called.
                            lrpMemberAccountDetailRespondDataModel?.let {
                                onMembershipDetailLoaded(getApplication<Application>())
                                onDataSuccess(lrpMemberAccountDetailRespondDataModel)
                            }
                        }
                        override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                            membershipSectionServiceCallStatus.value = ContentState.ERROR
                        }
                        // An empty response leaves the status unchanged.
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

}
