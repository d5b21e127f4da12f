package com.jallenex.mobile.module.home.viewModel

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.util.BookingNavigator
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesRequestDataModel
import com.jallenex.mobile.services.promotionService.dataModel.JourneyTimelineTipMessagesResponse
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.EventExplorationRepository
import com.jallenex.mobile.utils.PreferenceStore
import com.jallenex.mobile.handlers.MessageHandler
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.BoardingPassNavigator
import service.InsuranceDetailService
import retrofit2.Response
import app.api3.NetworkCallback

class HomeViewModel : androidx.lifecycle.b_2() {

    companion object {
        /**
         * Being lateinit in the companion object, it must be assigned before hasNoStccCobrandCard
         * iterates any cards.
         */
        private lateinit var SCB_CARD_TYPE_CODES: List<String>
    }

    var inspirationsModel = MutableStateFlow<InspirationModel?>(null)
        private set
    /**
     * incrementAndGet keeps bumps atomic when callers run on different threads.
     */
    private val recentSearchCardsRequestId = AtomicLong()

    private lateinit var tripPlanningExplorationContentCardsStatus: MutableStateFlow<HomeScreenContainerStatus>
    private lateinit var journeyTimeServiceCallStatus: MutableStateFlow<ContentState>
    private lateinit var ctaAction: MutableStateFlow<DialogResult?>
    private lateinit var tripExplorationContentCardList: MutableStateFlow<ArrayList<ExplorationContentCardModel>>
    private lateinit var tripExplorationCardList: MutableStateFlow<Map<Int, List<ExploreCardModel>>>
    private lateinit var tripExplorationTabList: MutableStateFlow<List<Pair<String, Int>>>
    private var lastAsMile: Int = 0

    /**
     * Initialises the trip planning state and loads the default port.
     */
    fun initTripPlanning(context: Context, onComplete: () -> Unit) {
        // The toggle counts as on only for the message text "TRUE", compared case-insensitively;
        // any other value disables the event home content.
        val isEventHomeEnabled = MessageHandler.getMessage("tripplanning.eventHome.toggle")
            .equals("TRUE", ignoreCase = true)

        if (isEventHomeEnabled) loadExploreContentCards()

        val cachedCode = PreferenceStore.getDefaultPortCode(context)
        val cachedLocale = PreferenceStore.getDefaultPortLocale(context)

        // A cached port is reused only when it was stored for the current locale and is not blank;
        // otherwise the default port is loaded asynchronously and onComplete runs from the port
        // callback.
        if (!cachedLocale.equals(AppUtils.getLocaleCode(), ignoreCase = true) || cachedCode.isBlank()) {
            EventExplorationRepository.loadDefaultPort(context) { portCode ->
                onPortSelected(context, this, isEventHomeEnabled, onComplete, portCode)
            }
        } else {
            // On the cached path, onComplete runs synchronously after the port and, if enabled,
            // the explore cards are set.
            changeDefaultPort(cachedCode)
            if (isEventHomeEnabled) loadExploreCards(cachedCode)
            onComplete()
        }
    }

    /**
     * CTA action for booking card
     */
    fun handleBookingCta(context: Context, model: MmbBookingModel) {
        // REFRESH_BOOKING is emitted on every call, including calls that later return without
        // navigating.
        ctaAction.value = DialogResult.REFRESH_BOOKING

        // Assigned only on the path where the journey id is unchanged; every other path returns
        // before reading it.
        lateinit var currentBoardingPassCardState: BoardingPassCardState

        // Determine the currentBoardingPassCardState by comparing the current model and previous one.
        val currentJourneyId = currentBookingSegments?.firstOrNull()?.journeyId ?: ""
        // Captures the boarding-pass card state from the incoming model before applyBookingDetail
        // replaces the current booking, so it can be compared with the state computed afterwards.
        // Despite its name, this value is a BoardingPassCardState, not a journey id.
        val previousJourneyId = model.segments.firstOrNull().let { segment ->
            // Determine the state of the current segment
            val isAlternativeRedirectionToggleOn: Boolean =
                segment?.isBoardingGuideAvailable ?: false
            getBoardingPassCardState(isAlternativeRedirectionToggleOn)
        }

        applyBookingDetail(model)

        // If applying the model switched the first segment to a different journey id, the CTA is
        // dropped and nothing is navigated.
        if(currentJourneyId == currentBookingSegments?.firstOrNull()?.journeyId) {
            currentBoardingPassCardState = model.segments.firstOrNull()
                .let { segment ->
                    // Determine the state of the current segment
                    val isAlternativeRedirectionToggleOn: Boolean = segment?.isBoardingGuideAvailable ?: false
                    getBoardingPassCardState(isAlternativeRedirectionToggleOn)
                }
        } else {
            return
        }

        // Navigation happens only when the state computed before applyBookingDetail equals the
        // state computed after it, so a refresh that changes the card state does not trigger an
        // action.
        if (previousJourneyId != currentBoardingPassCardState) {
            return
        }

        when (currentBoardingPassCardState) {
            BoardingPassCardState.GetMBP -> {
                val json = Gson().toJson(currentBooking)
                val journeyId = currentBookingSegments?.firstOrNull()?.journeyId ?: ""
                Router.get(BoardingPassNavigator::class.java).navigateToGetBoardingPass(context, json, journeyId)
            }

            BoardingPassCardState.ViewMBP -> {
                navigateToCheckIn(context)
            }

            BoardingPassCardState.ViewRearrangement -> {
                currentBooking?.let { booking ->
                    val compoundKey = booking.compoundKey
                    val bookingReference = booking.bookingReference
                    if (compoundKey != null && bookingReference != null) {
                        Router.get(BoardingPassNavigator::class.java).navigateToRearrangement(context, compoundKey, 1, bookingReference)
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

    fun bumpRecentSearchCardsRequestId() {
        recentSearchCardsRequestId.incrementAndGet()
    }

    fun setLastAsMile(asMile: Int) {
        lastAsMile = asMile
    }

    private var journeyTimeLineStage: JourneyTimelineTipMessagesRequestDataModel.JourneyTimelineTipMessagesStatus? =
        null

    fun loadJourneyTimeline(context: Context, locale: String, booking: MmbBookingModel, isForceReload: Boolean) {

        // Skip the refresh while the timeline stage is unchanged and the departure is still beyond the configured interval
        fun shouldSkipRefresh(): Boolean {
            // With no stage recorded yet, meaning no successful load so far, a refresh is always
            // made.
            val currentJourneyTimeLineStage = this.journeyTimeLineStage ?: return false

            val refreshIntervalStr = MessageHandler.getMessage("journeytimeline.refresh.timerconfig")
            // toInt throws NumberFormatException if the configured interval is not an integer
            // string. This is read before the isForceReload check, so a forced reload still needs
            // a parseable value.
            val refreshTimerInterval = refreshIntervalStr.toInt()

            if (isForceReload) return false

            val currentSegment = BookingCheckInHelper.findUnflownSegment(booking)
            val departureTimeInterval = currentSegment?.departureTimeInterval ?: 0L
            val isSameJourneyTimelineStage = currentJourneyTimeLineStage == getJourneyTimelineStatus(departureTimeInterval)

            if (isSameJourneyTimelineStage) {
                // For the same stage, the refresh is skipped only while the minutes left before
                // departure exceed the configured interval, e.g. 300 > 120 skips and 90 > 120 does
                // not.
                return getMinutesUntilDeparture() > refreshTimerInterval
            }

            return false
        }

        if (shouldSkipRefresh()) return
        // No request is made when the booking has no unflown segment.
        val currentSegment =
            BookingCheckInHelper.findUnflownSegment(booking) ?: return

        // mark isWithinZendeBexTime flag -> call from SingleTokenHelper
        val singleTokenStatus = SingleTokenHelper.getSingleTokenStatus()
        val passenger = currentSegment.segmentPassengers.firstOrNull()
        val seatModel = passenger?.seat
        val seatNumber = seatModel?.displayStatus ?: ""
        val seatPlaced = seatNumber.isNotEmpty()

        // True for both self bag drop variants, within or without range; enrolment is tracked
        // separately in isEnrolled.
        val isWithinBagAndNotRange =
            (singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE || singleTokenStatus == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE)
        // isEnrolled flag - Bag Drop Eligibility flag
        val isEnrolled = singleTokenStatus == ZendeBexType.ENROLMENT
        val isAllPaxCheckedInSegment = currentSegment.isAllPaxCheckedIn

        // The name and destination fields come from the first segment of the booking, not from the
        // unflown segment used for the stage.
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

        val isOpenToCheckIn =
            currentBooking?.cprJourneys?.firstOrNull()?.openToCheckIn ?: false

        val journeyTimelineStatus =
            getJourneyTimelineStatus(currentSegment.departureTimeInterval!!)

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

        // LOADING stays set if the callback never reaches onSuccess or onError, because
        // hideLoading does not change the status.
        journeyTimeServiceCallStatus.value = ContentState.LOADING

        InsuranceDetailService.getJourneyTimelineTipMessages(context, locale, requestDataModel,
            object : NetworkCallback.ResultListener<JourneyTimelineTipMessagesResponse> {

                fun String.toUpperCaseWithoutUnderscore(): String {
                    return this
                        .replace("_", "")
                        .uppercase()
                }

                override fun onSuccess(response: Response<JourneyTimelineTipMessagesResponse>) {

                    journeyTimeServiceCallStatus.value = ContentState.SUCCESS
                    // A missing body is treated as an empty list, so the displayed tips are
                    // cleared and SUCCESS is still reported.
                    val data = response.body()?.journeyTimelineTipMessageList ?: listOf()

                    // Array containing the create impressionHandler data
                    val impressionData: ArrayList<String> = ArrayList()

                    data.forEachIndexed { index, journeyTimelineTipMessage ->
                        val id =
                            listOf(journeyTimelineTipMessage.data.destinationType, journeyTimelineTipMessage.data.appPage)
                                .filter { it.isNotEmpty() }
                                .joinToString(" ") { it.toUpperCaseWithoutUnderscore() }
                                .replace(" ","_")
                        // Each impression entry has the form
                        // "<CARDID>_<id>|JOURNEY_TIMELINE_TIP_MESSAGE::<index>". CARDID is the
                        // uppercased text after the last '.', e.g. "a.b.tip" at index 0 gives
                        // "TIP_CITYGUIDE_HOME|JOURNEY_TIMELINE_TIP_MESSAGE::0".
                        impressionData.add("${journeyTimelineTipMessage.cardID.substringAfterLast('.').uppercase()}_$id${'|'}JOURNEY_TIMELINE_TIP_MESSAGE::$index")
                    }
                    jtTipMessageList.value = data.map { it.data }

                    HomeScreenTagging.updateJourneyTimeline(impressionData, this@HomeViewModel)

                    HomeScreenTagging.trackJourneyTimelineView()

                    // The stage is recorded only on success, so after an error the next call is
                    // not skipped by shouldSkipRefresh. The stage is recomputed from the booking,
                    // with 0 when no unflown segment is found.
                    journeyTimelineStage =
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

    fun hasNoStccCobrandCard(): Boolean {
        // Signed-out users and users with an inactive session are reported as not lacking the card
        // (false).
        if (!AppUtils.isSignedIn() || !AppUtils.isSessionActive()) {
            return false
        }
        val cobrand = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())
        val hasCobrandCard = cobrand?.profile?.customerRecord?.cobrandCardHoldIef == true
        // A member without the cobrand flag lacks the card (true) without the card list being
        // consulted.
        if (!hasCobrandCard) {
            return true
        }
        // A missing card list or a null coBrandCardList gives false, not true.
        val cardListResponse = CobrandCardDataProvider.getData(CXMobileApplication.getAppContext()) ?: return false
        (cardListResponse.coBrandCardList ?: return false).forEach {
            // Returns false on the first card with issuer "STCC" whose type code is in
            // SCB_CARD_TYPE_CODES. That lateinit list throws UninitializedPropertyAccessException
            // here if it has not been assigned before the loop reaches a card.
            if (it.cardIssuerCode == "STCC" && it.cardTypeCode in SCB_CARD_TYPE_CODES){
                return false
            }
        }
        return true
    }
}
