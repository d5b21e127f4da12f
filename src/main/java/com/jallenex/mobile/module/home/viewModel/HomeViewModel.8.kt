package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.home.compose.BookingFlightSegmentModel
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.util.PromotionBannerHelper
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.utils.SingleTokenData
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import app.boardingpass.FlightModel2
import app.messages.BookingMessageType
import app.messages.PromotionBannerModel
import app.messages.StatusMessageDataModel
import optimizely.flags.AnalyticsEvents
import routing.CommonRoutingDataModel
import kotlinx.coroutines.flow.o0_2
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val promotionBannerPersonalizationHelper = PromotionBannerHelper()
    private var lastPoint: Int = 0
    private var lastAsMile: Int = 0
    private lateinit var jtTipMessageList: MutableStateFlow<List<CommonRoutingDataModel>>

    private lateinit var originCityCode: MutableStateFlow<String>
    private lateinit var originCityDisplayName: MutableStateFlow<String>
    private lateinit var originCityTaggingCode: MutableLiveData<String>

    private lateinit var isPullToRefresh: MutableStateFlow<Boolean>
    private lateinit var bookingDetailStatus: MutableStateFlow<HomeScreenContainerStatus>
    private lateinit var membershipSectionServiceCallStatus: MutableStateFlow<ContentState>
    private lateinit var bookingDetailServiceCallStatus: MutableStateFlow<ContentState>

    private lateinit var journeyTimeServiceCallStatus: MutableStateFlow<ContentState>
    private lateinit var isMember: MutableStateFlow<Boolean>

    private lateinit var lastBookingUpdateTime: MutableStateFlow<String>
    private lateinit var bookingModel: MutableStateFlow<BookingSegmentsState>

    private lateinit var recentSearchLists: MutableStateFlow<ArrayList<RecentSearchItem>>
    private lateinit var isHomeVisible: o0_2<Boolean>

    private lateinit var isFirstLoad: o0_2<Boolean>

    fun trackPushToggleStatus(cpcDataMapper: CPCDataMapper?) {
        AnalyticsEvents.track(
            mapOf(
                AnalyticsEvents.Key.MOBILE_PUSH_TOGGLE_STATUS to (cpcDataMapper?.mobilePushToggleStatus?.rawValue ?: "")
            )
        )
    }

    fun getIsFirstLoad(): o0_2<Boolean> = isFirstLoad

    fun setOriginCity(cityCode: String?, cityName: String?) {
        // Surrounding whitespace is trimmed so " HKG " and "HKG" set the same code.
        val trimmedCode = cityCode?.trim() ?: ""
        // A blank or null code leaves the current code untouched, so a later trending response
        // still matches against the code held before.
        if (trimmedCode.isNotEmpty()) {
            originCityCode.value = trimmedCode
            originCityTaggingCode.value = trimmedCode
        }
        // An empty name is still written; only null keeps the current display name.
        if (cityName != null) {
            originCityDisplayName.value = cityName
        }
    }

    fun getJourneyTimeServiceCallStatus(): MutableStateFlow<ContentState> = journeyTimeServiceCallStatus

    fun getIsHomeVisible(): o0_2<Boolean> = isHomeVisible

    fun getJtTipMessageList(): MutableStateFlow<List<CommonRoutingDataModel>> = jtTipMessageList

    fun isPrimaryPaxSaved(
        booking: MmbBookingModel,
        primaryPax: BookingSegmentPassenger,
        savedMBPs: List<FlightModel2>
    ): Boolean {
        val mbp = BookingCheckInHelper.findSavedMbp(booking, savedMBPs) ?: return false
        // A saved pass matches when title, family name and given name all match, ignoring case;
        // when no pass was found or its passenger list is null, the result is false.
        return mbp.getPassengers()?.any { pax ->
            pax.getTitle().equals(primaryPax.title, ignoreCase = true) &&
                    pax.getFormattedFamilyName().equals(primaryPax.familyName, ignoreCase = true) &&
                    pax.getFormattedGivenName().equals(primaryPax.givenName, ignoreCase = true)
        } ?: false
    }

    fun setLastPoint(point: Int) {
        lastPoint = point
    }

    fun getLastAsMile(): Int = lastAsMile

    fun getIsMember(): MutableStateFlow<Boolean> = isMember

    fun updateOriginFromTrending(response: TrendingDestinationsResponse) {
        val originList = response.originList.orEmpty()
        val currentCode = originCityCode.value.trim()

        // When a code is already set, only a case-insensitive match on that code is taken, so an
        // unknown code never falls back to the first origin in the list.
        val selected = if (currentCode.isNotEmpty()) {
            originList.firstOrNull { it.code.equals(currentCode, ignoreCase = true) }
        } else {
            originList.firstOrNull()
        }

        if (selected != null) {
            val code = selected.code
            val name = selected.name

            // The code shown and the tagging code are replaced with the list's spelling, so "hkg"
            // typed earlier becomes the listed "HKG".
            originCityCode.value = code
            originCityDisplayName.value = name
            originCityTaggingCode.value = code
        } else if (currentCode.isEmpty()) {
            originCityDisplayName.value = ""
            originCityTaggingCode.value = ""
        }
    }

    fun getLastBookingUpdateTime(): MutableStateFlow<String> = lastBookingUpdateTime

    fun hasPnrStatus(segments: List<BookingSegment>?, pnrStatusCodeList: String): Boolean {
        // pnrStatusCodeList is split on "-", so "HK-TK" tests "HK" and then "TK", returning true
        // on the first exact, case-sensitive match.
        pnrStatusCodeList.split("-").forEach { statusPnr ->
            val pnrStatus = segments?.firstOrNull()?.pnrStatus ?: ""
            // Only the first segment's pnrStatus is checked, against each dash-separated code; a
            // null or empty segment list compares as "", so a code list with an empty entry (for
            // example "HK--TK") would match it.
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
        // Empty journey ids are dropped before sorting, and the sort is a string sort, so "10"
        // comes before "9"; a segment with an empty id is never the last journey.
        val sortedJourneyIds = journeys.keys.filter { it.isNotEmpty() }.sorted()
        val lastJourneyId = sortedJourneyIds.lastOrNull()
        // When every journey id is empty, lastJourneyId is null, and a non-null journeyId on the
        // segment then never matches.
        return unFlownSegment.journeyId == lastJourneyId
    }

    fun buildCancelledFlightMessage(
        flightCode: String,
        booking: MmbBookingModel?
    ): StatusMessageDataModel {
        // A null booking, null disruption info or a null or empty rebook mapping all count as no
        // rearrangement.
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
            viewPreset = LumiMessageViewPreset.error,
            titleHtmlString = MessageHandler.getMessage(body).replace("{{flight no.}}", flightCode),
            buttonLabel = MessageHandler.getMessage(btnLabel),
            url = MessageHandler.getMessage(url),
            appPage = MessageHandler.getMessage(appPage),
            destinationType = MessageHandler.getMessage(destType),
            bookingMessageType = messageType
        )

    }

    fun applyBookingDetail(model: MmbBookingModel?) {
        if (model != null) {
            // setCurrentBooking must run first, since the segment list and the staff fields below
            // are all read back through getCurrentBooking.
            setCurrentBooking(model)

            val bookingState = BookingSegmentsState()
            val currentSegments = getCurrentBookingSegments()

            val segments = currentSegments?.map { bookingSegment ->
                BookingFlightSegmentModel(
                    flightCode = bookingSegment.marketCompany + bookingSegment.marketSegmentNo,
                    date = bookingSegment.transportInfo.displayFlightDate,
                    from = bookingSegment.odPair?.originCity ?: "",
                    to = bookingSegment.odPair?.destinationCity ?: "",
                    fromCode = bookingSegment.odPair?.origin?.code ?: "",
                    toCode = bookingSegment.odPair?.destination?.code ?: "",
                    duration = getFormattedDuration(bookingSegment),
                    transportType = bookingSegment.transportInfo.transportCode.toTransportType(),
                    terminalAndGate = buildTerminalAndGate(bookingSegment) ?: "",
                    baggageAllowance = bookingSegment.odPair.destination.displayTerminal,
                    stopOverLabelString = MessageHandler.getMessage("newHomescreen.flightcard.stopover"),
                    stopOverPort = bookingSegment.odPair.stopOverPort,
                    departTimeFixed = bookingSegment.transportInfo?.displayDepartureTime ?: "",
                    arrivalTimeFixed = bookingSegment.transportInfo?.displayArrivalTime ?: "",
                    departTime = bookingSegment.transportInfo?.displayDepartTimeEstimated ?: "",
                    arrivalTime = bookingSegment.transportInfo?.displayArrivalTimeEstimated ?: "",
                    bookingStatus = getFlightStatusText(bookingSegment).toFlightStatus(),
                    fromLabelCity = MessageHandler.getMessage("newHomescreen.flightcard.to"),
                    toLabelCity = bookingSegment.transportInfo?.displayArrivalTimeDayDiff ?: "",
                    departTimeDate = if (!bookingSegment.transportInfo?.displayDepartTimeEstimatedDayDiff.isNullOrEmpty() ||
                        !bookingSegment.transportInfo?.displayArrivalTimeEstimatedDayDiff.isNullOrEmpty()
                    ) {
                        formatFlightDate(bookingSegment.transportInfo?.displayDepartTimeEstimatedDate ?: "")
                    } else {
                        ""
                    },
                    arrivalTimeDate = if (!bookingSegment.transportInfo?.displayDepartTimeEstimatedDayDiff.isNullOrEmpty() ||
                        !bookingSegment.transportInfo?.displayArrivalTimeEstimatedDayDiff.isNullOrEmpty()
                    ) {
                        formatFlightDate(bookingSegment.transportInfo?.displayArrivalTimeEstimatedDate ?: "")
                    } else {
                        ""
                    },
                    isStaffBooking = getCurrentBooking()?.isStaffBooking ?: false
                )
            }

            val delaySegments = getSegmentDelays(getCurrentBookingSegments())
            val getTime = DateFormatHandler.formatWithKey(
                model.lastUpdateTimestamp.toString(),
                "newHomescreen.upcomingjourney.lastupdate"
            )
            lastBookingUpdateTime.value = getTime

            bookingState.setSegments(segments)
            bookingState.setTransitTime(delaySegments)
            bookingState.setStaffPriorityLabel(getCurrentBooking()?.staffPriorityLabel)
            bookingModel.value = bookingState
        }

        // The status is set to completed and success even for a null model, so a missing booking
        // ends loading rather than leaving the section waiting.
        bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
        bookingDetailServiceCallStatus.value = ContentState.SUCCESS

        // The single-token data is stored even when the model is null, with empty journey and
        // segment ids then, and the reminder status is reset after each apply.
        SingleTokenHelper.setStoredData(SingleTokenData(model,
            getCurrentBookingSegments()?.firstOrNull()?.journeyId ?: "",
            getCurrentBooking()?.segments?.firstOrNull()?.segmentId ?: ""))
        resetSingleTokenReminderStatus()
    }

    fun getPromotionBanners(): Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>> {
        return promotionBannerPersonalizationHelper.buildPromotionBanners(
            application = getApplication(),
            recentSearchLists = recentSearchLists.value,
            isArtemisBundleReady = !QueueConfigStore.isMmbHomeEnabled()
        )
    }

}
