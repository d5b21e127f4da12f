package com.jallenex.mobile.module.home.viewModel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.messages.StayUpToDateModel
import common.CommonUtils
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataProvider.PasskeyListProvider
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.HomeScreenCardDataModel
import com.jallenex.mobile.module.home.compose.HomeSection
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import com.jallenex.mobile.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

// Holds the home screen's membership, booking and tip-message state, and the helpers that build those values.
class HomeViewModel : ViewModel() {

    private val _scrollToTopTrigger = MutableStateFlow(false)

    private val bookingDetailStatus = MutableStateFlow(HomeScreenContainerStatus.COMPLETED)

    private val membershipSectionServiceCallStatus = MutableStateFlow<ContentState>(ContentState.PENDING)
    val bookingDetailServiceCallStatus = MutableStateFlow<ContentState>(ContentState.PENDING)

    private var lastAsMile = 0
    private var lastPoint = 0

    private val asMile = MutableStateFlow(0)
    private val statusPoint = MutableStateFlow(0)

    fun getAsMile(): MutableStateFlow<Int> = asMile

    fun getStatusPoint(): MutableStateFlow<Int> = statusPoint

    fun markBookingDetailCompleted() {
        bookingDetailStatus.value = HomeScreenContainerStatus.COMPLETED
    }

    private val _tipMessageState = MutableStateFlow<Pair<String, TipMessage.IconType>?>(null)
    val tipMessageState: StateFlow<Pair<String, TipMessage.IconType>?> = _tipMessageState

    fun initMemberDetail() {
        // profile lrp
        val isLogin = AppUtils.isSignedIn() && AppUtils.isSessionActive()

        // On sign-out only the last values are reset; asMile and statusPoint keep what they held.
        if (!isLogin) {
            lastAsMile = 0
            lastPoint = 0
        } else {

            val lrpMemberDetail = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())

            // Member data is read only when signed in with an active session; any missing level of
            // the profile falls back to 0.
            asMile.value = lrpMemberDetail?.profile?.customerRecord?.account?.totalMilesAvailable?.toInt() ?: 0

            // profile point update
            statusPoint.value = lrpMemberDetail?.profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
            // The membership section is marked successful even when the provider gives no data and
            // both values fell back to 0.
            membershipSectionServiceCallStatus.value = ContentState.SUCCESS

        }
    }

    /** Whether any segment cancelled by a rebook mapping is still among the unflown segments. */
    fun hasCancelledSegments(): Boolean {
        val mapping = getCurrentBooking()?.disruptionInfo?.rebookMapping
        // Without any rebook mapping, no segment can count as cancelled.
        if (mapping.isNullOrEmpty()) return false
        val rebookMappings = getCurrentBooking()?.disruptionInfo?.rebookMapping
        if (rebookMappings.isNullOrEmpty()) return false

        for (item in rebookMappings) {
            val cancelledIds = item.cancelledSegmentIds ?: continue
            val segments = getUnflownSegments() ?: continue
            val ids = segments.map { it.segmentId }
            if (cancelledIds.isEmpty()) continue

            for (cancelledId in cancelledIds) {
                // One cancelled id found among the unflown segment ids is enough to answer true.
                if (ids.contains(cancelledId)) return true
            }
        }
        return false
    }

    fun getInformationCards(): List<StayUpToDateModel> {
        val criteriaChecker = MessageHandler.getStringArray("newHomescreen.informationcard")
        val filteredModels = CommonRoutingUtils.filterByCriteria(criteriaChecker, false)

        val list = mutableListOf<StayUpToDateModel>()
        filteredModels.forEach { model ->
            val cardModel =
                CommonRoutingUtils.buildExploreCardModel(model.first, HomeSectionType.InformationCenter.type)
            list.add(
                StayUpToDateModel(
                    homeScreenCardDataModel =
                        HomeScreenCardDataModel(
                            title = cardModel.title ?: "",
                            description = cardModel.description,
                            imageUrlLight = cardModel.ncpImage,
                            imageUrlDark = "",
                            url = cardModel.url,
                            urlDark = "",
                            homeSection = HomeSection.StayUpToDate,
                            criteria = model.second,
                        ),
                    exploreCardModel = cardModel
                )
            )
        }
        return list
    }

    fun resetScrollToTop() {
        _scrollToTopTrigger.value = false
    }

    fun formatFlightDate(dateStr: String): String {
        // An empty input is returned unchanged, and so is any input that does not parse as "dd
        // MMM" or any format failure.
        if (dateStr.isEmpty()) return dateStr
        try {
            // Parsing and output both use the device locale, so month names must match that
            // locale.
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

    fun Long?.getDepartureWindow(booking: MmbBookingModel?): DepartureCountdownWindow {
        // A null departure time is treated as the furthest window, so it never triggers a
        // time-based tip.
        if (this == null) return DepartureCountdownWindow.BeforeD7days
        val timeUntilDeparture =
            this.let {
                java.time.Duration
                    .between(
                        java.time.Instant
                            .ofEpochSecond(booking?.lastUpdateTimestamp ?: 0L),
                        java.time.Instant
                            .ofEpochMilli(it)
                    ).toMillis()
            } ?: return DepartureCountdownWindow.BeforeD7days

        // Thresholds are checked smallest first, so each span lands in the tightest window: 90
        // minutes is D24hrs, 30 hours is D48hrs, 3 days is D7days, 8 days is BeforeD7days.
        return when {
            timeUntilDeparture <= 60 * 60 * 1000 -> DepartureCountdownWindow.D60mins
            timeUntilDeparture <= 24 * 60 * 60 * 1000 -> DepartureCountdownWindow.D24hrs
            timeUntilDeparture <= 48 * 60 * 60 * 1000 -> DepartureCountdownWindow.D48hrs
            // 7 * 24 * 60 * 60 * 1000 is 604,800,000, still within Int range, so this constant
            // does not overflow.
            timeUntilDeparture <= 7 * 24 * 60 * 60 * 1000 -> DepartureCountdownWindow.D7days
            else -> DepartureCountdownWindow.BeforeD7days
        }
    }

    fun resolveOriginCode(
        selectedOriginCode: String,
        defaultOriginCode: String
    ): String {
        // The selected origin wins over the default, and blank or whitespace-only codes count as
        // absent; "HKG" is used when both are blank.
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

    fun getInspirationModel(): InspirationModel {
        // The output pattern comes from message text, so an invalid pattern throws here for the
        // whole list.
        val formatter =
            DateTimeFormatter
                .ofPattern(MessageHandler.getString("common.shareDateFormat"))
                .withZone(ZoneId.systemDefault())
        val inspirationListModel = InspirationModel()
        val list = mutableListOf<InspirationItemModel>()
        val criteriaChecker =
            MessageHandler
                .getCardList("newHomescreen.OfferCard.AEMPath")
        criteriaChecker
            .filter { item -> CommonRoutingUtils.matchesCriteria(item.criteria, true) }
            .forEach { item ->
                val inspirationListItemModel = InspirationItemModel()
                inspirationListItemModel.webUrl = item.url
                // The image URL and ncpImage are built the same way from item.ncpImage at a
                // three-to-two ratio.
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
                inspirationListItemModel.customConfigTime =
                    try {
                        // "time" holds epoch milliseconds; a missing or non-numeric value fails
                        // toLong and yields an empty string.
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

    fun getTipMessage(booking: MmbBookingModel?): Pair<String, TipMessage.IconType>? {
        val segments = getSegmentsForJourney(booking)
        val currentSegment = segments?.firstOrNull()
        val containsCxOrKa = segments?.any { CommonUtils.isCxOrKa(it.operateCompany) } == true
        val currentStatus = currentSegment?.status
        val primaryPassenger =
            currentSegment
                ?.segmentPassengers
                ?.firstOrNull { segPax -> segPax.isPrimaryPassenger }
        val departureWindow = currentSegment?.departureTimeInterval.getDepartureWindow(booking)
        val hasLauFerry =
            (segments?.firstOrNull {
                // The ferry tip needs a segment whose transport code is "LCH" and whose
                // destination is HKG.
                segment -> segment.transportInfo?.transportCode == "LCH" && segment.odPair.destination.code == "HKG"
            }) != null

        // Branches are checked in order and the first match wins, so the ferry tip beats every
        // other tip and the later tips only show when earlier ones do not apply.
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
                // The city comes from the last segment, the journey's final destination; last()
                // throws on an empty list, which this branch only reaches when the first segment's
                // status is "C" or "B".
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
                val message = MessageHandler.getString("newHomescreen.flightmessage.boardingpass")
                Pair(message, TipMessage.IconType.ONLINE_CHECK_IN)
            }

            // Online check-in closed: no check-in journeys and the primary passenger is not checked in
            departureWindow.isSupportedReminderInterval() &&
                    booking?.cprJourneys.isNullOrEmpty() &&
                    primaryPassenger != null && !primaryPassenger.isCheckedIn -> {

                val message = MessageHandler.getString("newHomescreen.flightmessage.olciclosed")
                Pair(message, TipMessage.IconType.ONLINE_CHECK_IN_CLOSED)
            }

            // No tip to display
            else -> null
        }
    }

    /** Refreshes the LRP member account when CLS home is off and the user is logged in. */
    fun refreshMemberAccount(context: androidx.fragment.app.FragmentActivity) {
        // The account is refreshed only when CLS home is off and the user is signed in with an
        // active session.
        if (!QueueConfigStore.isClsHomeEnabled() && AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            PasskeyListProvider(context, isDelay = true).passKeyList()
        }
    }

}
