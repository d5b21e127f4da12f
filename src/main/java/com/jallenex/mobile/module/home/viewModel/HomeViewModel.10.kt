package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import optimizely.flags.AnalyticsEvents
import api2.ApiClient
import api2.IApiClientListener
import app.booking2.FlightStorage
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.compose.FlightStatus
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.util.TrendingDestinationsManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationListingCache
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.utils.AppUtils
import app.privivio.PriviVioRequest
import navigation.BoardingPassNavigator
import price.InstantPriceResponse
import app.tsp.price.TspPriviVioResponse
import routing.CommonRoutingDataModel
import app.session.PassengerBookingManager

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel(
    application: Application
) : AndroidViewModel(application) {

    private var trendingDestinationsResponse = MutableStateFlow(TrendingDestinationsResponse())
    private var quickLinkStatus =
        MutableStateFlow(HomeScreenContainerStatus.LOADING)
    private var bookingDetailServiceCallStatus: MutableStateFlow<ContentState?> = MutableStateFlow(null)
    private var bookingModel = MutableStateFlow(BookingSegmentsState())
    private var recentSearchLists = MutableStateFlow<ArrayList<RecentSearchItem>>(arrayListOf())
    private var refreshStatus =
        MutableStateFlow(HomeScreenContainerStatus.LOADING)
    private val trendingDestinationHelper = TrendingDestinationsManager

    private var isRefetchingForPersonalization = false
    private val _savedScrollPosition = MutableStateFlow(0)
    val savedScrollPosition: StateFlow<Int> = _savedScrollPosition.asStateFlow()
    private val _promotionCardRefreshTrigger = MutableStateFlow(0)
    private val promotionCardRefreshTrigger: StateFlow<Int> = _promotionCardRefreshTrigger.asStateFlow()
    private var pendingBookingForceRefresh: Boolean = false
    /**
     * Returns the pending flag once and clears it, so a force refresh is applied at most once per
     * request.
     */
    fun consumePendingBookingForceRefresh(): Boolean {
        val v = pendingBookingForceRefresh
        pendingBookingForceRefresh = false
        return v
    }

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
     * Returns one transit text per connection, so a list of n segments yields n-1 entries; null or
     * single-segment input yields an empty list. A missing or unparsable arrival or departure
     * string makes LocalDateTime.parse throw, which this method does not catch.
     */
    fun getSegmentDelays(segments: List<BookingSegment>?): List<String> {
        val delays = mutableListOf<String>()
        segments?.forEachIndexed { index, segment ->
            if (index != segments.lastIndex) {
                val nextSegment = segments.getOrNull(index + 1) ?: return delays
                // The pattern's offset is parsed but dropped by LocalDateTime, and the local
                // wall-clock value is then read in the device zone, so both ends of a connection
                // are converted the same way even if their airports differ.
                var arrivalTime = LocalDateTime.parse(
                    segment.transportInfo?.flightArrivalDateTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                ).atZone(ZoneId.systemDefault()).toInstant()
                var departureTime = LocalDateTime.parse(
                    nextSegment.transportInfo?.flightDateTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                ).atZone(ZoneId.systemDefault()).toInstant()
                // A delay on either the inbound or the outbound flight switches both ends of the
                // connection to estimated times and marks the text as affected.
                val hasDelay = (segment.flightStatus?.convertToFlightStatus() == FlightStatus.Delayed ||
                        nextSegment.flightStatus?.convertToFlightStatus() == FlightStatus.Delayed)
                val upgradedFlight = hasDelay
                if (hasDelay) {
                    // A delayed connection uses the estimated times instead of the scheduled ones.
                    segment.transportInfo.run {
                        val arrival = combineDateTime(
                            flightDateTime,
                            displayArrivalTimeEstimated,
                            displayArrivalTimeEstimatedDate
                        )
                        // When the estimated values are blank or unparsable, combineDateTime
                        // returns null and the scheduled time computed above is kept.
                        if (arrival != null) {
                            arrivalTime = LocalDateTime.parse(
                                arrival,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                            ).atZone(ZoneId.systemDefault()).toInstant()
                        }
                    }

                    // Departure estimates are combined onto the next segment's scheduled
                    // departure, not onto this segment's arrival.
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
                // Duration.between(departure, arrival) is negative when the next flight leaves
                // after this one lands; for example, landing 10:00 and leaving 11:30 gives minus
                // 90 minutes. getTransitText receives that sign as is.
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
     * A one-way search only matches items with no return date, so a round-trip price is never
     * shown for a one-way search.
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
     * The result is in whole minutes, truncated toward zero, and negative once departure has
     * passed; with no booking segments it is 0.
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

    fun navigateToCheckIn(context: Context) {
        val flights =
            FlightStorage.getInstance(CXMobileApplication.getAppContext()).flights.flights
        val savedMbp = BookingCheckInHelper.findSavedMbp(getCurrentBooking(), flights)

        // The saved boarding pass opens only when the primary passenger holds one and a matching
        // one is stored; otherwise check-in opens.
        if (flights.hasPrimaryPassengerBoardingPass() && savedMbp != null) {
            Router.get(BoardingPassNavigator::class.java).openBoardingPass(context, savedMbp)
        } else {
            Router.get(BoardingPassNavigator::class.java).openCheckIn(context)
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

            // Parsing and formatting share this one format, so the result keeps the same pattern
            // that getSegmentDelays parses back.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
            val date = dateFormat.parse(dateTime) ?: return null

            // A non-numeric hour or minute throws NumberFormatException, which the catch below
            // turns into null.
            val timeParts = displayTimeEstimated.split(":").map { it.toInt() }

            val displayDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // "dd MMM" carries no year, so only its month and day are copied below; the year
            // always comes from the scheduled dateTime. For example, scheduled 2024-12-31T23:50
            // with estimate "01 Jan" and "00:20" becomes 2024-01-01T00:20, not the next year.
            displayDateFormat.timeZone = dateFormat.timeZone
            val displayDate = displayDateFormat.parse(displayTimeEstimatedDate) ?: return null

            val calendar = Calendar.getInstance()
            calendar.timeZone = dateFormat.timeZone
            calendar.time = date

            val displayCalendar = Calendar.getInstance()
            displayCalendar.time = displayDate
            // Month is set before day so the day is checked against the estimated month, not the
            // scheduled one.
            calendar.set(Calendar.MONTH, displayCalendar.get(Calendar.MONTH))
            calendar.set(Calendar.DAY_OF_MONTH, displayCalendar.get(Calendar.DAY_OF_MONTH))

            // A single time part such as "14" only sets the hour and keeps the scheduled minutes.
            timeParts.getOrNull(0)?.let { calendar.set(Calendar.HOUR_OF_DAY, it) }
            timeParts.getOrNull(1)?.let { calendar.set(Calendar.MINUTE, it) }

            dateFormat.format(calendar.time)
        } catch (e: Exception) {
            null
        }
    }

    fun getQuickLinksTitle(): String {
        val template = MessageHandler.getString("newHomescreen.QuickLinks.title")
        return template ?: ""
    }

    fun fetchLastSearchPrice(
        lastSearch: RecentSearchItem,
        onPriceFound: (String?) -> Unit
    ) {
        // Return trips send the stored return date and one-way trips send an empty string; the
        // flightType value tells the service which one applies.
        val requestBody = PriviVioRequest(
            "5",
            originAirport = lastSearch.originCode,
            dateDeparture = lastSearch.departureDate,
            dateReturn = lastSearch.returnDate ?: "",
            destinationAirport = lastSearch.destinationCode,
            flightType = if (lastSearch.isRoundTrip) "return" else "oneway"
        )

        ApiClient.fetchPriviVio(
            getApplication<Application>().applicationContext, requestBody,
            LastSearchPriceCallback(onPriceFound, this, lastSearch)
        )
    }

    fun getRecentSearchLists(): MutableStateFlow<ArrayList<RecentSearchItem>> =
        recentSearchLists

    fun refreshTrendingDestinations(
        currentResponse: TrendingDestinationsResponse? = null,
        listingDepartureDate: String? = null,
        onApplied: (TrendingDestinationsResponse) -> Unit
    ) {
        val baseResponse = currentResponse ?: trendingDestinationsResponse.value
        val tomorrowDate = getTomorrowDateString()
        val matchedDepartureDate = trendingDestinationHelper.getMatchedDepartureDate()
            ?.takeIf { it.isNotBlank() }

        // A personalized parent with a matched date refetches for that date; otherwise a listing date
        // other than tomorrow refetches for tomorrow.
        val futureDateToFetch = when {
            // A personalized parent with a matched date takes priority over the tomorrow rule.
            trendingDestinationHelper.hasPersonalizedParent() && matchedDepartureDate != null -> matchedDepartureDate
            listingDepartureDate != null && listingDepartureDate != tomorrowDate -> tomorrowDate
            else -> null
        }
        // When the listing already shows the target date, no refetch is needed and the current
        // response is applied.
        val shouldRefetchForFutureMode = futureDateToFetch != null && futureDateToFetch != listingDepartureDate

        // The flag stops a second refetch from starting while one is in progress.
        if (shouldRefetchForFutureMode && !isRefetchingForPersonalization && futureDateToFetch != null) {
            isRefetchingForPersonalization = true
            val targetDate = futureDateToFetch
            val applicationContext = getApplication<Application>().applicationContext

            val localCode = AppUtils.getLocaleCode()
            val appCode = getAppCode()
            val cached = DestinationListingCache.loadCached(
                applicationContext, appCode, targetDate, localCode
            )
            // A cached listing is used only when it holds destinations; an empty cache falls
            // through to the network.
            if (cached != null && hasDestinations(cached)) {
                handlePersonalizedResponseWithDate(
                    onApplied,
                    mapTrendingDestinations(cached),
                    targetDate
                )
            } else {
                fetchTrendingDestinations(
                    applicationContext, appCode, targetDate, localCode,
                    onLoaded = { onTrendingDestinationsLoaded(targetDate, onApplied, it) },
                    onFallback = { onTrendingDestinationsFailed(onApplied, baseResponse, it) }
                )
            }
        } else {
            // A caller-supplied response counts as freshly fetched; falling back to the stored
            // value does not.
            val wasFreshFetched = currentResponse != null
            onApplied(trendingDestinationHelper.buildTrendingResponse(baseResponse, wasFreshFetched))
        }
    }

    fun loadCpcData(context: Context) {
        // CPC data is loaded only for a signed-in user with an active session. When ClsHome is
        // enabled, cached data is read instead of a fetch.
        if ((AppUtils.isSignedIn()&&(AppUtils.isSessionActive()))) {
            if (QueueConfigStore.isClsHomeEnabled()) {
                trackPushToggleStatus(CPCDataProvider.getCachedData(context))
            } else {
                val cpcDataProvider = CPCDataProvider(context)
                cpcDataProvider.fetchData(object : CPCDataProvider.CPCDataCallback {
                    override fun onSuccess(cpcDataMapper: CPCDataMapper) {
                        applyCpcData(cpcDataMapper)
                    }

                    // A failed or finished fetch leaves the current state unchanged.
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

    fun clearBookingData() {
        val appCtx = CXMobileApplication.getAppContext()
        MmbHubHelper(appCtx).clearBookingData()
        PassengerBookingManager.getInstance().clearSkipMandatoryContact()
        // The booking state is reset before the current booking is cleared, so observers see an
        // empty state first.
        bookingModel.value = BookingSegmentsState()
        setCurrentBooking(null)
        AnalyticsEvents.reset(AnalyticsEvents.Type.BOOKING)
        resetSingleTokenReminderStatus()
    }

    fun refreshHomeData(context: Context) {
        reportPushPreferenceAnalytics(context)
        if (AppUtils.isSignedIn()) {
            reportUserProfileAnalytics()
        }
        // Booking analytics are sent only after a successful booking call that left a current
        // booking.
        if (bookingDetailServiceCallStatus.value == ContentState.SUCCESS && getCurrentBooking() != null) {
            sendBookingAnalytics()
        }
        reportRecentSearchAnalytics()
        // Incrementing the counter always emits a new value, so promotion cards reload on every
        // refresh.
        _promotionCardRefreshTrigger.value += 1
    }

    fun getPromotionCardRefreshTrigger(): StateFlow<Int> = promotionCardRefreshTrigger

    companion object
}

private class LastSearchPriceCallback(
    private val onPriceFound: (String?) -> Unit,
    private val viewModel: HomeViewModel,
    private val lastSearch: RecentSearchItem
) : IApiClientListener<InstantPriceResponse> {
    override fun onSuccess(item: InstantPriceResponse) {
        // The first item whose dates match the search wins; when nothing matches, or the service
        // fails, the callback receives null.
        val matchingPrice = item.data.firstOrNull { priceItem ->
            viewModel.isSameSearch(priceItem, lastSearch)
        }
        onPriceFound(matchingPrice?.bestSellingPrice?.toString())
    }

    override fun onFailure(serviceFailedModel: ApiServiceFailure) {
        onPriceFound(null)
    }
}
