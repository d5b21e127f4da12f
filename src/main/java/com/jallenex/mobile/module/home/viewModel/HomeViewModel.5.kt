package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.util.PromotionBannerHelper
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesRequestDataModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationListingCache
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.utils.AppUtils
import app.messages.BookingMessageType
import app.messages.StatusMessageDataModel
import optimizely.flags.AnalyticsEvents
import java.time.Duration
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response

@Suppress("MagicNumber")
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private var journeyTimeLineStage: JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus? =
        null

    private var optimizeSignInEventIsFromSignInBar = false
    private var optimizeSignUpEventIsFromSignInBar = false
    private val _savedScrollPosition = MutableStateFlow(0)
    private val _isHomeVisible = MutableStateFlow(false)
    private val _isFirstLoad = MutableStateFlow(true)
    private val _currentBooking = MutableStateFlow<MmbBookingModel?>(null)
    val currentBookingState: StateFlow<MmbBookingModel?> = _currentBooking.asStateFlow()
    private var lastTripPlanningDepartureDate: String? = null
    private val promotionBannerPersonalizationHelper = PromotionBannerHelper()

    // Trending Destinations
    lateinit var trendingDestinationsResponse: MutableStateFlow<TrendingDestinationsResponse>
        private set
    lateinit var trendingDestinationsStatus: MutableStateFlow<HomeScreenContainerStatus>
        private set
    lateinit var trendingDestinationsDisplayType: MutableStateFlow<FlightSegmentItem>
        private set
    lateinit var trendingDestinationTitle: MutableStateFlow<String>
        private set

    lateinit var bookingDetailStatus: MutableStateFlow<HomeScreenContainerStatus>
        private set
    lateinit var bookingModel: MutableStateFlow<BookingSegmentsState>
        private set
    lateinit var ctaAction: MutableStateFlow<CtaAction>
        private set
    lateinit var tripExplorationContentCardList: MutableStateFlow<ArrayList<ExplorationContentCardModel>>
        private set
    lateinit var tripExplorationCardList: MutableStateFlow<Map<Int, List<ExploreCardModel>>>
        private set
    lateinit var tripExplorationTabList: MutableStateFlow<List<Pair<String, Int>>>
        private set
    lateinit var defaultPortCode: MutableStateFlow<String>
        private set

    /**
     * Backed by _currentBooking, so every assignment is also emitted to currentBookingState
     * collectors.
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

        // Hours and minutes are printed as absolute values, so a negative duration still reads
        // like "1h 30m". The minutes are the remainder after whole hours: 95 minutes gives "1h
        // 35m".
        val durationString =
            "${abs(duration.toHours())}h " + "${abs(duration.toMinutes() % 60)}m"
        // With no destination code the "{{city}}" placeholder is replaced by an empty string
        // instead of being left in the text.
        val code = curSegment.odPair?.destination?.code ?: ""

        return solidText.replace("{{duration}}", durationString).replace("{{city}}", code)
    }

    fun saveScrollPosition(position: Int) {
        _savedScrollPosition.value = position
    }

    // Home Journey / booking cards
    fun buildFlightStatusCards(
        displayingJourney: List<BookingSegment>?, booking: MmbBookingModel
    ): List<StatusMessageDataModel> {
        val statusCard = arrayListOf<StatusMessageDataModel>()
        // Segments with pnrStatus UN are grouped by that PNR status and all others by flight
        // status, so each distinct status yields at most one card even when several segments share
        // it.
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
                // For UN the flight numbers are taken by pnrStatus, matching how the status was
                // picked above; filtering on flightStatus here would miss segments whose flight
                // status differs.
                flightNo =
                    displayingJourney?.filter { it.pnrStatus == FlightStatus.UN.type }?.map { "${it.marketCompany}${it.marketSegmentNo}" }
                        ?.joinToString(",") ?: ""
            } else {
                // Flight numbers are marketing carrier plus segment number, comma-joined, e.g. two
                // delayed segments give "CX100,CX101".
                flightNo =
                    displayingJourney?.filter { it.flightStatus == status }?.map { "${it.marketCompany}${it.marketSegmentNo}" }
                        ?.joinToString(",") ?: ""
            }

            // Statuses other than UN, Cancelled, Delayed and Rerouted produce no card. A null
            // displayingJourney returns an empty list.
            if (status == FlightStatus.UN.type) {
                statusCard.add(buildCancelledFlightMessage(flightNo, booking))
            } else if (status == FlightStatus.Cancelled.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        type = LumiMessageViewPreset.error,
                        message = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.body")
                            .replace("{{flight no.}}", flightNo),
                        messageBannerTitle = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.linkText"),
                        messageBannerLink = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.url"),
                        messageBannerAppPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.appPage"),
                        messageBannerDestinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.cancelled.destinationType"),
                        bookingMessageType = BookingMessageType.CancelledBookingWithoutRearrangement
                    )
                )
            } else if (status == FlightStatus.Delayed.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        type = LumiMessageViewPreset.error,
                        isLumi = false,
                        message = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.body")
                            .replace("{{flight no.}}", flightNo),
                        messageBannerTitle = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.linkText"),
                        messageBannerLink = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.url"),
                        messageBannerAppPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.appPage"),
                        messageBannerDestinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.delayed.destinationType"),
                        bookingMessageType = BookingMessageType.FlightDelay
                    )
                )
            } else if (status == FlightStatus.Rerouted.type) {
                statusCard.add(
                    StatusMessageDataModel(
                        type = LumiMessageViewPreset.warning,
                        message = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.body")
                            .replace("{{flight no.}}", flightNo),
                        messageBannerTitle = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.linkText"),
                        messageBannerLink = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.url"),
                        messageBannerAppPage = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.appPage"),
                        messageBannerDestinationType = MessageHandler.getMessage("newHomescreen.flightstatusmessage.rerouted.destinationType"),
                        bookingMessageType = BookingMessageType.FlightReroute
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
        val toggle = MessageHandler.getMessage("newHomescreen.trendingdestinations.toggle")
        // When the remote toggle reads "FALSE" in any case, the section is hidden and marked
        // completed without calling onServiceCallStart, so callers must not wait for a matching
        // success or failure callback.
        if (toggle.equals("FALSE", ignoreCase = true)) {
            trendingDestinationsDisplayType.value = FlightSegmentItem.HIDE
            trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
            return
        }
        // Called only after the toggle check, so the hidden case never enters a loading state.
        onServiceCallStart.invoke()
        val context = getApplication<Application>().applicationContext
        val locale = AppUtils.localeCode
        // The cache key uses both the resolved departure date and tomorrow's date along with the
        // locale, so a change in any of them misses the cache.
        val departureNowDate = resolveDepartureDate()
        val departureTomorrowDate = tomorrowDateString
        // Recorded before the cache check so it is set whether the data comes from the cache or
        // the service.
        lastTripPlanningDepartureDate = departureTomorrowDate

        // A cached listing with destinations is used without calling the service
        val cachedResponse = DestinationListingCache.loadCached(
            context,
            departureNowDate,
            departureTomorrowDate,
            locale
        )
        // A cached response with no destinations is treated as a miss and the service is called
        // again.
        if (cachedResponse != null && hasDestinations(cachedResponse)) {
            val mappedResponse = mapTrendingDestinations(cachedResponse)
            // The cache path reports success through the same update function as the service path,
            // so the UI sees one outcome whichever source is used.
            updateTrendingDestinations(mappedResponse, departureTomorrowDate, onServiceCallSuccess)
            return
        }

        requestTrendingDestinations(
            context = context,
            departureNowDate = departureNowDate,
            departureTomorrowDate = departureTomorrowDate,
            locale = locale,
            onSuccess = { response ->
                onTrendingServiceResult(this, departureTomorrowDate, onServiceCallSuccess, response)
            },
            onFailure = onServiceCallFail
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
        // departureTimeInterval must be epoch milliseconds, the same unit as
        // System.currentTimeMillis(); the integer division drops any fractional second.
        val daysInBetweenInSeconds: Long =
            (departureTimeInterval - System.currentTimeMillis()) / 1000
        // Bands by seconds left: above 172800 (48 h), then 86400 (24 h), 14400 (4 h) and 2400 (40
        // min). A departure 30 hours away is 108000 s and falls in DateLessThan48H. Each upper
        // bound is inclusive, so exactly 86400 s maps to DateLessThan24H.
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

    fun setOptimizeSignUpEventIsFromSignInBar(isFromSignInBar: Boolean) {
        optimizeSignUpEventIsFromSignInBar = isFromSignInBar
    }

    fun getCurrentBookingSegments(): List<BookingSegment> = getSegmentsForJourney(currentBooking)

    fun sendBookingAnalytics() {
        // Origin, destination, segment type and staff flag all come from the first segment of the
        // displayed booking model and fall back to empty or false when there are no segments.
        val origin = bookingModel.value.segments?.firstOrNull()?.departureAbbr ?: ""
        val destination = bookingModel.value.segments?.firstOrNull()?.destinationAbbr ?: ""
        // True only when the segment list exists and is non-empty; a null list counts as no
        // booking.
        val hasBooking = bookingModel.value.segments?.isEmpty() == false
        // Matched case-insensitively by upper-casing first, so "hotel" and "Hotel" both count.
        val hasHotelBooking = (currentBooking?.bookingType?.uppercase() ?: "") == "HOTEL"
        val segmentType = bookingModel.value.segments?.firstOrNull()?.segmentType?.attributeValue
            ?: ""
        // Cabin class is looked up from the current booking's first segment key, not from the
        // displayed booking model, so the two can disagree if they point at different bookings.
        val cabinClass = MmbHubHelper(getApplication()).getSegmentByKey(
            segmentKey = currentBooking?.firstSegmentCompoundKey
        )?.transportInfo?.cabinClass ?: ""
        val singleTokenStatus = SingleTokenHelper.singleTokenStatus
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

}
