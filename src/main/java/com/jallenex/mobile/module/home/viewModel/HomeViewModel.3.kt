package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.b_2
import app.booking2.FlightStorage
import app.messages.BookingMessageType
import app.messages.StatusMessageDataModel
import app.tsp.price.TspPriviVioResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.util.TrendingDestinationsManager
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesRequestDataModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.o0_2
import retrofit2.Response

class HomeViewModel(application: Application) : b_2(application) {

    private val trendingDestinationHelper = TrendingDestinationsManager(application.applicationContext)

    /**
     * The response starts empty and the status starts as LOADING. showTrendingDestinations moves
     * the status to COMPLETED.
     */
    private var trendingDestinationsResponse =
        MutableStateFlow(TrendingDestinationsResponse())
    private var trendingDestinationsStatus =
        MutableStateFlow(HomeScreenContainerStatus.LOADING)

    /**
     * The section starts hidden until a response decides between DEFAULT and NO_RESULT.
     */
    private var trendingDestinationsDisplayType =
        MutableStateFlow(SearchResultState.HIDE)
    private var singleTokenReminderStatus = MutableStateFlow(ZendeBexType.HIDE)
    private val scrollToTopTrigger = o0_2(false)

    private var refreshStatus =
        MutableStateFlow(HomeScreenContainerStatus.LOADING)

    /**
     * The state starts with a single loading-preset message, so the UI has a placeholder to show
     * before any booking tips are built.
     */
    private val statusMessageState =
        o0_2(
            value = listOf(
                StatusMessageDataModel(
                    presetSetting = LumiMessageViewPreset.loading
                )
            )
        )

    companion object {
        private fun showTrendingDestinations(
            viewModel: HomeViewModel,
            failure: ApiServiceFailure
        ) {
            // Status and refresh are both marked COMPLETED whatever the response held, so the
            // loading indicator always clears after this runs.
            viewModel.trendingDestinationsStatus.value = HomeScreenContainerStatus.COMPLETED
            val response = viewModel.trendingDestinationsResponse.value
            // Destination cards take precedence over the origin list. A response with neither
            // hides the section entirely, so an empty or failed load never shows a "no result"
            // state.
            viewModel.trendingDestinationsDisplayType.value =
                if (response.destinationCards.isNullOrEmpty().not()) SearchResultState.DEFAULT else if (response.originList.isNullOrEmpty().not()) SearchResultState.NO_RESULT else SearchResultState.HIDE
            viewModel.refreshStatus.value = HomeScreenContainerStatus.COMPLETED
        }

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
        ): Pair<String, TipMessage.IconType> = viewModel.getTipMessage(model)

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

            // The extra argument distinguishes the dated trip-planning build from the plain
            // rebuild in the undated handler.
            val rebuiltResponse = viewModel.trendingDestinationHelper.buildTrendingResponse(response, true)
            function(rebuiltResponse)
        }
    }
    /**
     * The date uses the device's default time zone. Adding one day rolls over month and year ends,
     * and Locale.US keeps the digits ASCII in the yyyyMMdd output.
     */
    fun getTomorrowDateString(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1) // Add 1 day
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
        return sdf.format(calendar.time)
    }

    fun getScrollToTopTrigger(): o0_2<Boolean> = scrollToTopTrigger

    fun resetSingleTokenReminderStatus() {
        // The status is read again from SingleTokenHelper each time rather than cached, so
        // collectors get the current value after a reset.
        singleTokenReminderStatus.value = SingleTokenHelper.getSingleTokenStatus()
    }

    /**
     * Only the 48-hour, 24-hour and 60-minute windows count as supported. Any other window returns
     * false.
     */
    fun DepartureCountdownWindow.isSupportedReminderInterval(): Boolean =
        this in arrayOf(
            DepartureCountdownWindow.D48hrs,
            DepartureCountdownWindow.D24hrs,
            DepartureCountdownWindow.D60mins
        )

    fun getSingleTokenReminderStatus() = singleTokenReminderStatus

    private var isRefetchingForPersonalization = false
    private var lastTripPlanningDepartureDate: String? = null
    
    fun isJourneyTimelineEnabled(segments: List<BookingSegment>): Boolean {

        // Staff bookings never show the journey timeline
        val isStaffBooking = getCurrentBooking()?.isStaffBooking ?: false
        // The staff check runs before the toggles, so no flag value can enable the timeline for
        // staff bookings.
        if (isStaffBooking) {
            return false
        }

        // Regular flags
        val singleSegmentToggle = MessageHandler.getMessage("journeytimeline.singlesegment.toggle").equals("TRUE")
        val multiSegmentToggle = MessageHandler.getMessage("journeytimeline.multisegment.toggle").equals("TRUE")

        // Any list with more than one segment uses the multi-segment toggle. An empty or
        // single-segment list uses the single-segment toggle.
        return if (segments.size > 1) {
            multiSegmentToggle
        } else {
            singleSegmentToggle
        }
    }

    private fun buildBookingTipMessages(booking: MmbBookingModel?): List<StatusMessageDataModel> {
        val displayingJourney = getSegmentsForJourney(booking)
        // The marketing carrier and number are joined with no separator. This is the marketed
        // flight number, unlike the operating one used for the stored-flight lookup.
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
            ?.oLCIReminder
            ?.content
        // The transfer standby reminder outranks every other tip. Only the first segment is
        // checked, and blank content falls through to the later checks instead of showing an empty
        // card.
        if (!transferReminderContent.isNullOrBlank()) {
            return arrayListOf(
                StatusMessageDataModel(
                    presetSetting = LumiMessageViewPreset.notification,
                    description = transferReminderContent,
                    bookingMessageType = BookingMessageType.TransferStandby
                )
            )
        }

        // Check if booking is on hold after transfer standby to give higher priority for this messageType
        if (booking?.isOnHold == true) {
            return arrayListOf(
                StatusMessageDataModel(
                    presetSetting = LumiMessageViewPreset.warning,
                    description = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.body"),
                    subDescription = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.linkText"),
                    subDecorateLabel = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.url"),
                    subDecorationLink = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.appPage"),
                    subDecorationAppPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.bookingonhold.destinationType"),
                    bookingMessageType = BookingMessageType.BookingOnHold
                )
            )
        }

        // Both flags must be explicitly false. A null booking makes the safe call yield null,
        // which is not false, so no unissued-ticket message is built without a booking.
        if (booking?.isIssueTicketsExisting == false && booking.isStaffBooking == false) {
            return arrayListOf(
                StatusMessageDataModel(
                    presetSetting = LumiMessageViewPreset.warning,
                    description = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.body"),
                    subDescription = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.linkText"),
                    subDecorateLabel = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.url"),
                    subDecorationLink = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.appPage"),
                    subDecorationAppPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.unissuedticket.destinationType"),
                    bookingMessageType = BookingMessageType.UnissuedTicket
                )
            )
        }
        // The waitlisted check runs before the waitlist-confirmed check, so a booking matching
        // both statuses shows only the waitlisted message. The status code comes from
        // MessageHandler, not a constant.
        if (hasPnrStatus(
                booking?.segments,
                MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.pnrstatus")
            )
        ) { 
            return arrayListOf(
                StatusMessageDataModel(
                    presetSetting = LumiMessageViewPreset.warning,
                    description = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.body")
                        .replace("{{flight no.}}", flightNo ?: ""),
                    subDescription = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.linkText"),
                    subDecorateLabel = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.url"),
                    subDecorationLink = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.appPage"),
                    subDecorationAppPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlisted.destinationType"),
                    bookingMessageType = BookingMessageType.Waitlisted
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
                    presetSetting = LumiMessageViewPreset.warning,
                    description = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.body")
                        .replace("{{flight no.}}", flightNo ?: ""),
                    subDescription = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.linkText"),
                    subDecorateLabel = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.url"),
                    subDecorationLink = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.appPage"),
                    subDecorationAppPage = MessageHandler.getMessage("newHomescreen.bookingremindermessage.waitlistconfirmed.destinationType"),
                    bookingMessageType = BookingMessageType.WaitlistConfirmed
                )
            )
        }
        // This is reached only when none of the reminder conditions above matched; the flight
        // status cards are the default content.
        return buildFlightStatusCards(displayingJourney, booking)
    }

    fun refreshTrendingDestinations() {
        fetchTrendingDestinations(
            onLoading = { markTrendingLoading(this) },
            onSuccess = { response -> applyTrendingResponse(this, response) },
            onFail = { failure -> showTrendingError(this, failure) }
        )
    }

    fun callTrendingDestinationsService(
        appContext: Context,
        origin: String,
        departureDate: String,
        locale: String,
        onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit
    ) {
        // This always passes "false" and true for the two trailing flags. Callers needing other
        // values go through the companion wrapper.
        loadTrendingDestinations(appContext, origin, departureDate, locale, this, onServiceCallSuccess, onServiceCallFail, "false", true)
    }

    /**
     * Checks whether the primary passenger on the stored flight that matches the booking and segment has a lounge name.
     * @param booking The booking whose reference identifies the stored flight.
     * @param unFlownSegment The segment whose operating carrier and number identify the stored flight.
     * @return true if the matching passenger has a non-empty lounge name, false otherwise.
     */
    fun hasPassengerNoteOnSegment(booking: MmbBookingModel, unFlownSegment: BookingSegment): Boolean {
        val context = CXMobileApplication.getAppContext()
        val storage = FlightStorage.getInstance(context)
        val flightCache = storage.getFlights()
        // The stored flight is matched on the operating carrier and number, not the marketed ones,
        // and the first match wins when several share the same reference.
        val currentFlightDetail =
            flightCache.getFlights().firstOrNull { flight ->
                flight.getBookingReference() == booking.bookingReference &&
                        flight.getFlightNumber() == unFlownSegment.operateSegmentNo &&
                        flight.getCarrierCode() == unFlownSegment.operateCompany
            }

        // Names and titles are lowercased with Locale.ROOT so the match does not depend on the
        // device language's case rules. If there is no primary passenger, each comparison is
        // against null and fails, so the result is false.
        return currentFlightDetail?.getPassengers()?.firstOrNull {
            it.getTitle().lowercase(Locale.ROOT) == getPrimaryPassenger()?.title?.lowercase(Locale.ROOT)
                    && it.getFormattedFamilyName().lowercase(Locale.ROOT) == getPrimaryPassenger()?.familyName?.lowercase(Locale.ROOT)
                    && it.getFormattedGivenName().lowercase(Locale.ROOT) == getPrimaryPassenger()?.givenName?.lowercase(Locale.ROOT)
        }?.getLoungeName()?.isNotEmpty() == true
    }

    fun getStatusMessageState(): o0_2<List<StatusMessageDataModel>> = statusMessageState

}
