package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.app.Application
import android.content.Context
import androidx.compose.runtime.e2_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belravex.BelraVexMapper
import app.flight.segment.DeepLinkType
import app.flight.segment.LastSegmentRoute
import app.promotion.ui.PromotionDetailsContentState
import bookmark.BookmarkFlightResultModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalErrorFormatter
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data.PhoneOtpRepository
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TravelerPrefill
import com.jallenex.cxmobile.tsp_aos.utils.BookingContextHolder
import com.jallenex.cxmobile.tsp_aos.utils.tealium.SummaryPageTracker
import lanneTor.BookmarkCalsaToState
import torremex.TorreMexState
import localization.LocalizedStrings
import app.booking.state.BookingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tripsummary.SummaryDataLoader
import tripsummary.TripSummaryBuilder

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val density: Int,
    private val argument: LastSegmentRoute?
) : ViewModel() {
    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    private val repository = SummaryDataLoader()
    private val _tripSummaryState =
        MutableStateFlow(TripSummaryState.getInit())
    private val _belraVexState =
        MutableStateFlow<BelraVexContentState>(BelraVexContentState.getInit())
    private val _torreMexState =
        MutableStateFlow<TorreMexState>(TorreMexState.getInit())
    private val _fareConditionState =
        MutableStateFlow<TellaTroContentState>(TellaTroContentState.getInit())

    private val _fareRulesState =
        MutableStateFlow<FareRulesContentState>(FareRulesContentState.getInit())
    private val _inContentState = MutableStateFlow(InContentState())
    private val _removalState =
        MutableStateFlow(RemovalContentState.getEmpty())

    private val _earliestBookmarkCalsaToState =
        MutableStateFlow<BookmarkCalsaToState>(BookmarkCalsaToState.getInit())

    private var bookmarkFlightListResponse: BookmarkFlightResultModel? = null

    private val _promotionDetailsState =
        MutableStateFlow<PromotionDetailsContentState>(PromotionDetailsContentState.getMultipleOffer())

    /**
     * This starts as an empty string and is kept between bookmark clicks.
     */
    private var preLocalBookingIdFromClickBookmark = ""

    private var isOtpVerified = false
    val tripSummaryState = _tripSummaryState.asStateFlow()
    val fareConditionState: StateFlow<TellaTroContentState> =
        _fareConditionState.asStateFlow()
    val fareRulesState: StateFlow<FareRulesContentState> = _fareRulesState.asStateFlow()

    val torreMexState: StateFlow<TorreMexState> =
        _torreMexState.asStateFlow()
    val belraVexState: StateFlow<BelraVexContentState> =
        _belraVexState.asStateFlow()
    val inContentState: StateFlow<InContentState> = _inContentState.asStateFlow()
    val removalState: StateFlow<RemovalContentState> = _removalState.asStateFlow()
    val earliestBookmarkCalsaToState: StateFlow<BookmarkCalsaToState> =
        _earliestBookmarkCalsaToState.asStateFlow()

    val promotionDetailsState: StateFlow<PromotionDetailsContentState> =
        _promotionDetailsState.asStateFlow()

    /**
     * The channel is unbuffered, so each event is delivered to one collector and sending suspends
     * until that collector receives it.
     */
    private val _eventChannel = Channel<TripSummaryAction>()
    val eventFlow = _eventChannel.receiveAsFlow()
    private var hasClickPaxInfo = false
    private var hasClickPaxInfoEdit = false
    private var hasClickContactInfo = false
    private var hasClickContactInfoEdit = false
    private var preBohInsuranceSelectionStatus: InsuranceSelectionStatus? = null
    private val bookingContext: BookingState = BookingContextHolder.getBookingContext()

    var tripHashValue = ""

    /**
     * Building this coordinator casts the constructor context to Application; any other Context
     * makes construction throw IllegalStateException, so callers must pass the application
     * context.
     */
    private val otpCoordinator = PromotionOtpViewModel(
        application = applicationContext as? Application
            ?: throw IllegalStateException("Application context is required"),
        coroutineScope = viewModelScope,
        listener = PromotionOtpListener(viewModel = this),
        phoneRepository = PhoneOtpRepository(
            application = applicationContext as Application
        )
    )

    /**
     * These fields alias the coordinator's own states rather than copying them, so reads here
     * follow changes made by the coordinator.
     */
    private val sheetOtpSendCodeState = otpCoordinator.sendCodeState

    private val sheetOtpVerificationState = otpCoordinator.verificationState

    private val sheetOtpChangeNumberState = otpCoordinator.changeNumberState

    private val isShowFullPageError: e2_2<Boolean> =
        otpCoordinator.fullPageErrorIndicator

    private val otpRegionRefreshKey = otpCoordinator.regionRefreshKey

    /**
     * Order matters in this coroutine: traveler prefill runs before the summary, fare conditions
     * and flight list are built, so those builders see prefilled data.
     */
    init {
        viewModelScope.launch {
            TravelerPrefill().execute()
            val summaryState = TripSummaryBuilder.buildSummaryState(density)
            setTripSummaryState(summaryState)

            val tellaTroState = TripSummaryBuilder.buildTellaTroContent()
            setFareConditionState(tellaTroState)

            val torreMexState = TripSummaryBuilder.buildFlightList()
            setTorreMexState(torreMexState)

            // The fare breakdown is applied only when the mapper returns non-null; otherwise the
            // initial breakdown state stays in place.
            BelraVexMapper().buildBelraVexContent(bookingContext.getPaymentDetailsContext())
                ?.let {
                    applyBelraVexState(it)
                }
            // The FFP name-mismatch IDs and the long fare rules are reset every time this screen's
            // ViewModel is created, so leftovers from an earlier pass through the flow do not
            // carry over.
            bookingContext.setFfpNameMismatchPassengerIds(listOf())
            bookingContext.getLongFareRules().reset()

            // The bookmark list is requested only after the summary state is set, so handlers of
            // this intent can read the built summary.
            dispatchLayerIntent(GetBookmarkFlightList)

            // The toast is shown only for the DESTINATION deep-link type; a null argument or any
            // other type skips it.
            if (argument?.getUseDeepLinkType() == DeepLinkType.DESTINATION) {
                val toast = TripSummaryAction.ShowEnterBookingSuccessfullyToast(
                    message = LocalizedStrings.getString(
                        "tsp.mobile.tripSummaryPage.BookmarkFlightToast.message"
                    ),
                    onDismissed = true
                )

                invokeDispatchEvent(toast)
            }
        }
    }

    /**
     * The promotion is read from the current summary state, and the tracker call runs even when
     * that promotion is null. The bottom-sheet event is sent only after the new details state is
     * emitted, so the sheet opens on the updated offers.
     */
    private suspend fun loadPromotionDetails() {
        val promotion = _tripSummaryState.first()?.getPromotion()
        SummaryPageTracker.trackPromotionBanner(promotion?.getCode())
        val newState = PromotionDetailsContentState.getOffers(promotion = promotion)
        _promotionDetailsState.emit(newState)
        sendEvent(TripSummaryAction.ShowPromotionDetailsBottomSheet)
    }

    /**
     * The error message is turned into a removal state by RemovalErrorFormatter and published
     * through the removal flow.
     */
    private suspend fun showRemovalError(errorMessage: String) {
        updateRemovalState(
            state = RemovalErrorFormatter.createState(message = errorMessage)
        )
    }

}
