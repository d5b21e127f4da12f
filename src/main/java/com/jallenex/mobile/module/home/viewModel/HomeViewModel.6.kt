package com.jallenex.mobile.module.home.viewModel

import optimizely.flags.AnalyticsEvents
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import app.boardingpass.FlightModel2
import app.booking.BookingState
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.handlers.DateFormatter
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.helper.TrendingDestinationEvent
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.TransportUtils
import inspiration.InspirationService
import kotlinx.coroutines.flow.MutableStateFlow
import app.auth.flow.LoginSessionType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import routing.CommonRoutingDataModel
import app.booking2.FlightStorage

class HomeViewModel : ViewModel() {

    /**
     * Returns the segments of the journey the next unflown segment belongs to,
     * or only that segment when it has no journey id.
     */
    fun getCurrentJourneySegments(booking: MmbBookingModel?): List<BookingSegment>? {
        // Null booking, or no unflown segment left, yields null rather than an empty list.
        booking ?: return null
        val nextSegment = BookingCheckInHelper.findUnflownSegment(booking) ?: return null
        // A segment with no journeyId cannot be matched to others, so it stands alone as its own
        // journey.
        if (nextSegment.journeyId.isNullOrBlank()) {
            return arrayListOf(nextSegment)
        }
        return booking.segments
            ?.filter { !it.journeyId.isNullOrBlank() }
            ?.sortedBy { it.journeyId }
            ?.let {
                // The sorted, filtered list is discarded, so the result is every segment whose
                // journeyId equals the next unflown segment's, in booking order.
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
        val cobrandCardList = CobrandCardDataProvider.getData(CXMobileApplication.getAppContext())
            ?.coBrandCardList
            ?.mapNotNull { it.cardIssuerCode }
            ?.joinToString(",")
        // Missing profile data is reported as false, "" or 0, so that every key is always sent.
        val parameterTypes = mapOf(
            AnalyticsEvents.AnalyticsParam.IS_SCB_HOLDER to !hasNoStccCobrandCard(),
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
        // Only the first item is reported, taken as the most recent search. Empty strings stand in
        // for the fields when there is none.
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
        // Opted in only when the NEWS topic is explicitly true; a missing entry counts as not
        // opted in.
        val isMarketPushOptIn =
            subscriptionStatus[NotificationSubscriptionManager.SubscriptionTopic.NEWS.value] == true
        val isMfa = SessionHandler.getSignInMode().let {
            // Both MFA and passkey sign-in are reported as MFA.
            it == LoginSessionType.MFA || it == LoginSessionType.Passkey
        }
        val hasMobilePushToggleStatus =
            CPCDataProvider.getData(context)?.mobilePushToggleStatus?.rawValue ?: ""
        val parameterTypes = mapOf(
            AnalyticsEvents.AnalyticsParam.SIGNED_IN to AppUtils.isSignedIn(),
            AnalyticsEvents.AnalyticsParam.IS_MKT_PUSH_OPT_IN to isMarketPushOptIn,
            AnalyticsEvents.AnalyticsParam.IS_MFA to isMfa,
            AnalyticsEvents.AnalyticsParam.MOBILE_PUSH_TOGGLE_STATUS to hasMobilePushToggleStatus
        )
        AnalyticsEvents.trackParams(parameterTypes)
    }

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
            // Checked only when there are no stops, so a pass-by segment with stops still shows
            // the stop count.
            segment.transportInfo.isPassByTransportInfo -> {
                MessageHandler.getMessage("label.airportInfo.passBy")?.takeIf { it.isNotBlank() } ?: "Pass By"
            }
            else -> "Direct"
        }

        // The first value is the stops label and the second is the formatted duration.
        return hoursPart to formatDuration(segment.transportInfo.duration)

    }

    private fun formatDuration(durationFillInMinutes: String): String {
        // Throws NumberFormatException when the duration is not a whole number of minutes,
        // including an empty string. Example: "135" gives "2h and 15min".
        val minutes = durationFillInMinutes.toInt()
        val hours = minutes / 60
        val minutesFormat = minutes % 60
        return "${hours}h and ${minutesFormat}min"
    }

    fun getFormattedDuration(bookingSegment: BookingSegment): String {
        val displayDuration = bookingSegment.transportInfo.displayDuration
        // Removes only the first space and then the last remaining one. Example: "2 h 15 m"
        // becomes "2h 15 m" and then "2h 15m"; any middle spaces stay.
        val firstIndex = displayDuration.replaceFirst(" ", "")
        val lastILndex = firstIndex.lastIndexOf(" ")
        // An index of 0 or -1 means no space remains past the start, so the text is returned as
        // is.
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
            // Unknown transport is shown as cancelled, whatever the flight status says.
            return FlightStatus.Cancelled.type
        }
        return bookingSegment.flightStatus
    }

    fun trackCardClick(index: Int, recommended: Boolean) {
        // Sources are cleared first so the flags set below are the only ones active for this
        // click.
        BookingState.resetBookingSources()
        // The first three positions count as top-three clicks whether or not the card is
        // recommended, so a recommended card in those positions records two events.
        if (index in 0..2) {
            AnalyticsTracker
                .getInstance()
                .trackEventWithTags(TrendingDestinationEvent.TOP_THREE_CARD_CLICK.value)
            BookingState.setBookingFromTrendingDestinationTop3(true)
        }

        when {
            recommended -> {
                AnalyticsTracker
                    .getInstance()
                    .trackEventWithTags(TrendingDestinationEvent.RECOMMENDED_CARD_CLICK.value)
                BookingState.setBookingFromTrendingDestinationRecommended(true)

                // Indexes past 2 record only the general recommended event.
                when (index) {
                    0 -> AnalyticsTracker.getInstance()
                        .trackEventWithTags(TrendingDestinationEvent.RECOMMENDED_ONE_DESTINATION.value)

                    1 -> AnalyticsTracker.getInstance()
                        .trackEventWithTags(TrendingDestinationEvent.RECOMMENDED_TWO_DESTINATIONS.value)

                    2 -> AnalyticsTracker.getInstance()
                        .trackEventWithTags(TrendingDestinationEvent.RECOMMENDED_THREE_DESTINATIONS.value)
                }
            }

            else -> {
                AnalyticsTracker.getInstance()
                    .trackEventWithTags(TrendingDestinationEvent.GENERIC_CARD_CLICK.value)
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
        // The start callback runs synchronously before the request is sent. The success callback
        // gets every HTTP response, including error codes; only transport failures go to
        // onServiceCallFail.
        onServiceCallStart.invoke()
        val callback = object : Callback<InspirationModel> {
            override fun onResponse(
                call: Call<InspirationModel>,
                response: Response<InspirationModel>,
            ) {
                onServiceCallSuccess.invoke(response)
            }

            override fun onFailure(call: Call<InspirationModel>, t: Throwable) {
                onServiceCallFail.invoke(ApiServiceFailure.Failure(t))
            }

        }
        InspirationService.getInspirations(
            context,
            AppLocaleUtils.getLocale(context),
            callback
        )
    }

    fun hasDestinations(response: DestinationListingResponse?): Boolean {
        response ?: return false
        // Either list being non-empty is enough. A null response counts as having none.
        return response.destinationCardList.isNotEmpty() || response.originList.isNotEmpty()
    }

    var inspirationListStatus = MutableStateFlow<HomeScreenContainerStatus>(
        HomeScreenContainerStatus.Initial
    )
        private set

    var tripPlanningExplorationContentCardsStatus = MutableStateFlow<HomeScreenContainerStatus>(
        HomeScreenContainerStatus.Initial
    )
        private set

    private var recentSearchLists =
        MutableStateFlow<ArrayList<RecentSearchItem>>(ArrayList())

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var unreadMessageCount: MutableStateFlow<String>
        private set

    /**
     * Signals the screen to scroll back to the top.
     */
    private val _scrollToTopTrigger = MutableStateFlow(false)

    fun triggerScrollToTop() {
        // The flag is set to true here and never reset within this class, so a repeat call does
        // not change the value.
        _scrollToTopTrigger.value = true
    }

    fun isQuickLinksTitleFallbackEnabled(): Boolean {
        val quickLinksModuleTitle =
            MessageHandler.getMessage(HOME_SCREEN_QUICK_LINKS_MODULE_TITLE_KEY)
        // Fallback applies when the title message is missing or blank.
        return quickLinksModuleTitle.isNullOrBlank()
    }

    fun getQuickLinks(): List<Pair<CommonRoutingDataModel, String>> {
        return parseQuickLinks("newHomescreen.QuickLinks")
    }

    fun getBoardingPassCardState(isAlternativeRedirectionToggleOn: Boolean): BoardingPassCardState {
        val storedFlights =
            FlightStorage.getInstance(CXMobileApplication.getAppContext()).getFlights()
        // Evaluated before the when block, so storage is read even when the cancelled state wins.
        val isPrimarySaved = storedFlights.flights.hasPrimaryPassengerBoardingPass()

        return when {
            // Cancelled segments take priority over every check-in and boarding pass state.
            hasCancelledSegments() -> BoardingPassCardState.ViewRearrangement

            // Check-in is offered only when every condition holds. A primary passenger who has
            // already checked in, or a standby booking, falls through to the boarding pass states.
            BookingCheckInHelper.isSameJourneyAsFirstSegment(currentBooking)
                    && BookingCheckInHelper.isOpenToCheckIn(currentBooking)
                    && BookingCheckInHelper.canCheckIn(currentBooking)
                    && !BookingCheckInHelper.isPrimaryCheckedIn(currentBooking)
                    && !BookingCheckInHelper.isStandBy(currentBooking) -> BoardingPassCardState.CheckInNow


            // Reached only when check-in is not offered. This decides between getting and viewing
            // the mobile boarding pass.
            BookingCheckInHelper.isSameJourneyAsFirstSegment(currentBooking)
                    && BookingCheckInHelper.isMbpAllowed(currentBooking) -> resolveRedirectionState(
                isAlternativeRedirectionToggleOn,
                isPrimarySaved
            )

            // A saved primary boarding pass is still shown when the current journey does not allow
            // mobile boarding passes.
            isPrimarySaved -> BoardingPassCardState.ViewMBP

            else -> BoardingPassCardState.Hide
        }
    }

    fun resolveRedirectionState(
        isAlternativeRedirectionToggleOn: Boolean,
        hasBoardingPass: Boolean,
    ): BoardingPassCardState {
        return when {
            // The alternative redirection toggle hides the card even when a boarding pass is
            // saved.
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
        val nextSegmentToFly = BookingCheckInHelper.findUnflownSegment(currentBooking)
        val primaryPax =
            nextSegmentToFly?.segmentPassengers?.find { it.isPrimaryPassenger }

        // The flights must first belong to the current booking by compound key; otherwise passes
        // from another booking could count.
        val isCompoundKeySame = any {
            it.compoundKey == currentBooking?.compoundKey
        }

        if (!isCompoundKeySame) return false

        // There is no pass to match when the next unflown segment has no primary passenger, or
        // when no unflown segment remains.
        return primaryPax != null && isPrimaryPaxSaved(currentBooking, primaryPax, this)
    }
}
