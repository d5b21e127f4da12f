/*
 * Builds the booking confirmation screen from the shared booking context and turns user actions
 * into state changes, one-shot events and network loads. The context is read once at construction.
 * `initUiState` fills the main state, starts tagging and then asks for the rating prompt.
 * Afterwards every action goes through `handleIntent`, which updates one of four state flows (main
 * page, BelraVex breakdown, promotion details, bus summary) or emits a `ConfirmationEvent` that
 * the screen collects to open sheets, dialogs or navigate. Repository calls return results with
 * success, value and error, and each handler maps these to loading, content or error flags.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRemoteDataSource
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.TripSummaryMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusResultMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.ExtrasCategoryToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.PaxSegmentToggler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.BelraVexAction
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingConfirmationTracker
import bookingstate.formatPrice
import bookingstate.formatPriceItem
import app.confirmation.banners.ConfirmationBannerMapper
import app.belravex.BelraVexMapper
import app.fare.breakdown.BelraVexCategory
import app.fare.breakdown.SummarySection
import app.promotion.ui.PromotionDetailsContentState
import app.services.AppServiceLocator
import app.survey.SurveySubmitRequestBody
import booking.PaymentDetailsContext
import localization.localizedString
import ratingprompt.RatingPromptGate
import tripsummary.SummaryDataLoader
import tsp.model.TspRetrieveOrderResponseModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel driving the booking success screen, layer modes, and transient UI events.
 */
class ConfirmationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Used only by `loadFareRules`, which fetches the selectable items that the fare rules are
     * built from.
     */
    private val tripSummaryRepository = SummaryDataLoader()
    /**
     * Serves the survey load and submit, the on-hold payment session lookup and the payment info
     * behind the fare conditions.
     */
    private val confirmationRepository = ConfirmationRemoteDataSource()

    private val _uiState = MutableStateFlow(ConfirmationState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts at INIT and is only filled once `updateBelraVex` copies the breakdown stored in the
     * confirmation context. The fold and expand toggles work on whatever value is held here.
     */
    private val _belraVexState = MutableStateFlow(BelraVexContentState.INIT)
    val belraVexState = _belraVexState.asStateFlow()

    private val _promotionDetailsState = MutableStateFlow(PromotionDetailsContentState.empty())
    val promotionDetailsState = _promotionDetailsState.asStateFlow()

    private val _ltmsBusSummaryState = MutableStateFlow(BusSummaryUiState())
    val ltmsBusSummaryState = _ltmsBusSummaryState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped. While a collector is
     * active, `emit` suspends until the event is taken.
     */
    private val _eventFlow = MutableSharedFlow<ConfirmationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    val pageTaggingConfig = BookingConfirmationTracker.createPage()
    /**
     * Read once, so every handler sees the same context object. `handleFlightState` also writes
     * the booking reference and trace id back into it.
     */
    private val bookingContext = ApiCaller.getBookingContext()

    init { initUiState() }

    /**
     * Each fee field prefers freshly formatted payment data and falls back to the strings stored
     * in the confirmation context, then to empty. For example, with no on-hold total price,
     * `bohFee` becomes `confCtx.bohData.bohFee`, or "" if that is missing too.
     */
    private fun initUiState() {
        val confCtx = bookingContext.confirmationContext
        val orderDetail = bookingContext.overviewContext.orderDetail
        val payDetails = bookingContext.paymentDetailsContext
        _uiState.update { prev ->
            prev.copy(
                bookingNo = confCtx.pnr,
                email = confCtx.email,
                type = if (confCtx.isBOH) ConfirmationType.BOOKING_ON_HOLD
                else ConfirmationType.BOOKING_CONFIRMED,
                bohFee = payDetails.bohPriceDetails?.totalPrices?.let { it.formatPriceItem(suffixInFront = false) }
                    ?: confCtx.bohData?.bohFee.orEmpty(),
                totalFee = resolveFareLabel(confCtx.belraVexContentState?.finalTotalPrice, payDetails, confCtx.isBOH),
                asiaMilesAmount = confCtx.belraVexContentState?.asiaMilesAmount,
                bohDeadlineDate = buildBohExpiryText(orderDetail) ?: confCtx.bohData?.bohDeadlineDate.orEmpty(),
                upsellBannerSectionState = ConfirmationBannerMapper.buildUpsellSection(orderDetail),
                crossSellBannerSectionState = ConfirmationBannerMapper.buildCrossSellSection(orderDetail),
                promotionState = ConfirmationBannerMapper.buildPromotionBlock(orderDetail, confCtx.voucher),
            )
        }
        // `update` has already applied the new type and banner sections before this runs, so both
        // tracking checks read the filled state rather than the defaults.
        viewModelScope.launch { trackPromoCodes(); trackJourneyDestinations() }
        // Runs on every construction, so each visit to the page adds one to the stored rating
        // count.
        handleIntent(ConfirmationLayerAction.InitRatingBox)
    }

    /**
     * Each action runs in its own coroutine, so actions do not queue. A second fare-condition
     * request can start while the first is still loading, and the last one to finish sets the
     * final flags.
     */
    fun handleIntent(intent: ConfirmationLayerAction) {
        viewModelScope.launch {
            when (intent) {
                is ConfirmationLayerAction.ShowViewItineraryBottomSheet -> emitEvent(ConfirmationEvent.ShowBottomSheet(1))
                is ConfirmationLayerAction.ShowReturnHomeBottomSheet -> emitEvent(ConfirmationEvent.ShowBottomSheet(2))
                is ConfirmationLayerAction.OnViewItineraryConfirm -> emitEvent(ConfirmationEvent.NavigateToItinerary(intent.fromUpsell))
                is ConfirmationLayerAction.OlciRedirection -> emitEvent(ConfirmationEvent.NavigateToOLCI)
                is ConfirmationLayerAction.OnReturnHomeConfirm -> emitEvent(ConfirmationEvent.NavigateToHome)
                is ConfirmationLayerAction.ShowFareRules -> loadFareRules()
                is ConfirmationLayerAction.ShowTellaTro -> emitEvent(ConfirmationEvent.ShowBottomSheet(3))
                is ConfirmationLayerAction.ShowTorreMex -> {
                    // The route state is stored before the sheet event is sent, so the sheet reads
                    // current data when it opens.
                    val state = TripSummaryMapper.buildFlightRoutes()
                    _uiState.update { it.copy(torreMexState = state) }
                    emitEvent(ConfirmationEvent.ShowBottomSheet(4))
                }
                is ConfirmationLayerAction.SubmitSurvey -> handleSurveySubmit()
                is ConfirmationLayerAction.InitRatingBox -> handleRateIt()
                is ConfirmationLayerAction.DismissRatingDialog -> {
                    // A dismissal counts as a prompt: the count goes up by one and the prompt time
                    // is stamped, so the rating gate sees it later.
                    saveRatingCount(); AppServiceLocator.getSurveyContractService()?.saveLastPromptTime(getApplication(), System.currentTimeMillis())
                }
                is ConfirmationLayerAction.ThankYouDialogIntent -> emitEvent(ConfirmationEvent.ThankYouDialogClicked)
                is ConfirmationLayerAction.OnBohPay -> handleFlightState()
                is ConfirmationLayerAction.LoadFareCondition -> handleRetrieveFareCondition()
                is ConfirmationLayerAction.RetryLoadFareCondition -> handleRetrieveFareCondition()
                is ConfirmationLayerAction.OnBelraVexClicked -> updateBelraVex()
                is ConfirmationLayerAction.BelraVexFold -> updatePaxSegments(intent.type, intent.category)
                is ConfirmationLayerAction.BelraVexExtrasExpand -> updateTravelExtrasState(intent.category)
                is ConfirmationLayerAction.OnVoucherBannerClicked -> trackPaymentStatus()
                is ConfirmationLayerAction.OnVoucherCopyCodeClicked -> emitEvent(ConfirmationEvent.CopyVoucherCode(intent.voucherCode))
                is ConfirmationLayerAction.OnPromotionBannerClick -> loadPromoContent()
                is ConfirmationLayerAction.OnPromotionDetailsTabSelected ->
                    _promotionDetailsState.firstOrNull()?.let {
                        // A StateFlow always holds a value, so `firstOrNull` returns the current
                        // state at once. Only the selected offer index changes.
                        _promotionDetailsState.emit(it.copy(selectedOfferIndex = intent.index))
                    }
                is ConfirmationLayerAction.DismissCombineBohErrorDialog ->
                    _uiState.update { it.copy(showCombineBohErrorDialog = false, combineBohErrorCode = "") }
                is ConfirmationLayerAction.OnLTMSBusBoundSelected ->
                    _ltmsBusSummaryState.update { it.copy(selectedBound = intent.boundType) }
                is ConfirmationLayerAction.OnLTMSBusMoreClicked -> {
                    // The whole bus state is replaced, so the previously selected bound is reset
                    // to whatever `buildResultsState` sets.
                    _ltmsBusSummaryState.update { BusResultMapper.buildResultsState(showError = false) }
                    emitEvent(ConfirmationEvent.ShowBottomSheet(9))
                }
            }
        }
    }

    /**
     * Tags only confirmed bookings whose upsell section has at least one card. The tagged codes
     * come from the order's upsell options, not from the cards, so the two lists can differ in
     * length.
     */
    private fun trackPromoCodes() {
        if (_uiState.value.type == ConfirmationType.BOOKING_CONFIRMED &&
            _uiState.value.upsellBannerSectionState != null) {
            val cards = _uiState.value.upsellBannerSectionState?.cards
            if (!cards.isNullOrEmpty()) {
                val opts = bookingContext.overviewContext.orderDetail?.upsellOptions ?: emptyList()
                if (opts.isNotEmpty()) {
                    BookingConfirmationTracker.trackUpsellTips(opts.map { it.pageCode })
                }
            }
        }
    }

    /**
     * Same gating as `trackPromoCodes`, but for cross-sell. Each option's content path is reduced
     * to a tagging label before the banners are tracked.
     */
    private fun trackJourneyDestinations() {
        if (_uiState.value.type == ConfirmationType.BOOKING_CONFIRMED &&
            _uiState.value.crossSellBannerSectionState != null) {
            val cards = _uiState.value.crossSellBannerSectionState?.cards
            if (!cards.isNullOrEmpty()) {
                val opts = bookingContext.overviewContext.orderDetail?.crossSellOptions
                if (!opts.isNullOrEmpty()) {
                    val labels = opts.map { ConfirmationBannerMapper.extractTaggingLabel(it.contentPath) }
                    BookingConfirmationTracker.trackCrossSellBanners(labels)
                }
            }
        }
    }

    /**
     * Returns null when the order has no on-hold expiry, which lets the caller fall back to the
     * stored deadline string.
     */
    private fun buildBohExpiryText(orderDetail: TspRetrieveOrderResponseModel?): String? {
        val expiry = orderDetail?.bookingOnHold?.bohDisplayExpiryDateTime ?: return null
        val formatted = DateFormatter.reformatDateTime(
            expiry, localizedString("tsp.mobile.common.dateFormatHHMMEEECommaddMMMYYYY")
        )
        // The city is the arrival city of the first flight of the first bound, or empty if any
        // link in that chain is missing.
        val city = orderDetail.bounds.firstOrNull()?.flights?.firstOrNull()?.arrival?.airportCityName.orEmpty()
        // The localized template gets its time and city placeholders replaced with the formatted
        // expiry and that city.
        return localizedString("tsp.mobile.confirmationPage.bohExpiryTimeZone")
            .renderMustache(mapOf("{{time}}" to formatted, "{{cityName}}" to city))
    }

    /**
     * Without a hold, the breakdown price wins and the payment amount is the fallback. For
     * example, if the breakdown price is null and the payment total is present, the payment total
     * is shown. With a hold and no payment total, the result is "" even when a breakdown price
     * exists.
     */
    private fun resolveFareLabel(fromBreakdown: Price?, payDetails: PaymentDetailsContext?, isBoh: Boolean): String {
        val fromBk = fromBreakdown?.let { it.formatPrice() }
        val fromPay = payDetails?.airPriceDetails?.totalAmount?.let { it.formatPriceItem() }
        // Bookings on hold always show the payment amount
        return (if (isBoh) fromPay else fromBk ?: fromPay).orEmpty()
    }

    /**
     * Tracks the order's promotion code, which may be null, then opens the voucher sheet. It is
     * triggered by the voucher banner click.
     */
    private suspend fun trackPaymentStatus() {
        val code = bookingContext.overviewContext.orderDetail?.promotion?.code
        BookingConfirmationTracker.trackPromotionBanner(code)
        emitEvent(ConfirmationEvent.ShowBottomSheet(7))
    }

    private suspend fun emitEvent(event: ConfirmationEvent) { _eventFlow.emit(event) }

    /**
     * The promotion content is emitted before the sheet event, so the sheet opens on the new offer
     * list. Any earlier tab selection is replaced.
     */
    private suspend fun loadPromoContent() {
        val promotion = bookingContext.overviewContext.orderDetail?.promotion
        BookingConfirmationTracker.trackUnlockComplementaryOffer(promotion?.code)
        _promotionDetailsState.emit(PromotionDetailsContentState.fromPromotion(promotion))
        emitEvent(ConfirmationEvent.ShowPromotionDetailsBottomSheet)
    }

    /**
     * Leaves quietly, opening no sheet, when the context holds no breakdown or no air price
     * details.
     */
    private suspend fun updateBelraVex() {
        val confCtx = bookingContext.confirmationContext
        val payDetails = bookingContext.paymentDetailsContext
        val currentState = confCtx.belraVexContentState ?: return
        val payBreakdown = payDetails.airPriceDetails ?: return
        // For example, rows of 2 adults and 1 child give `totalPax` 3 and two pax types, so the
        // segments are shown and the per-pax display is off. A single row of 2 adults with no
        // extras gives `totalPax` 2 and one type, so the segments are hidden and the per-pax
        // display is on.
        val totalPax = payBreakdown.paymentBreakdown.sumOf { it.paxQuantity }
        val paxTypes = payBreakdown.paymentBreakdown.map { it.paxType }.filter { it.isNotEmpty() }.distinct()

        if (confCtx.isBOH) {
            val extrasMapper = BelraVexMapper()
            val bohPrices = payDetails.bohPriceDetails
            val payTotal = payDetails.totalPrice
            val extras = payDetails.travelExtrasDetails
                ?.let { extrasMapper.buildTravelExtras(it) }
                .orEmpty()
            val showSeg = paxTypes.size > 1 || extras.isNotEmpty()
            val belraVexPrice = bohPrices?.let { extrasMapper.buildBohExtras(it, payBreakdown) }
            // The total is resolved from the on-hold prices and the overall payment total
            // together, replacing the stored final total only for bookings on hold.
            val totalPrice = extrasMapper.resolveTotalPrice(bohPrices, payTotal)

            _belraVexState.emit(
                currentState.copy(
                    bohExtras = belraVexPrice,
                    paxSegments = extrasMapper.buildPaxSegments(payBreakdown, showSeg),
                    finalTotalPrice = totalPrice,
                    fareOpenFrom = SummarySection.BOOKING_CONFIRMATION,
                    showPerPax = totalPax > 1 && paxTypes.size <= 1 && extras.isEmpty(),
                )
            )
        } else {
            // For confirmed bookings the stored breakdown is shown as is, only marked as opened
            // from the confirmation page.
            _belraVexState.emit(
                currentState.copy(
                    fareOpenFrom = SummarySection.BOOKING_CONFIRMATION,
                )
            )
        }
        emitEvent(ConfirmationEvent.ShowBottomSheet(6))
    }

    /**
     * Applies the action's reducer to the current breakdown and publishes the result. Both toggle
     * handlers route their changes through here.
     */
    private suspend fun handleBelraVexAction(action: BelraVexAction) {
        val currentState = _belraVexState.firstOrNull()
        if (currentState != null) {
            _belraVexState.emit(action.reduce(currentState))
        }
    }

    /**
     * Hands the toggler a copy of the current segment list, together with the passenger type and
     * category that were tapped.
     */
    private suspend fun updatePaxSegments(type: PassengerType, category: BelraVexCategory) {
        val currentState = _belraVexState.firstOrNull() ?: return
        val currentList = currentState.paxSegments.toList()
        handleBelraVexAction(
            BelraVexAction.PaxSegmentsChanged(PaxSegmentToggler().updatePaxSegments(currentList, type, category))
        )
    }

    /**
     * Toggles one extras category open or closed in the current list, then publishes it through
     * the same reducer path.
     */
    private suspend fun updateTravelExtrasState(category: BelraVexCategory) {
        val currentState = _belraVexState.firstOrNull() ?: return
        val currentList = currentState.travelExtras
        handleBelraVexAction(
            BelraVexAction.TravelExtrasChanged(ExtrasCategoryToggler().toggleBreakdownCategory(currentList, category))
        )
    }

    /**
     * The count is raised before the gate is asked, so it grows even when no prompt follows.
     */
    private suspend fun handleRateIt() {
        AppServiceLocator.getSurveyContractService()?.apply {
            saveRatingCount(getApplication(), getRatingCount(getApplication()) + 1)
        }
        if (!RatingPromptGate(getApplication()).shouldShowRating()) return
        // The survey is fetched only when the gate allows it. The dialog appears only when the
        // load succeeds with a body, after the stored rating state is cleared.
        val result = confirmationRepository.loadSurvey(getApplication(), localizedString("rating.label.mmbFlowSurveyName"))
        if (result.isSuccess && result.valueOrNull != null) {
            AppServiceLocator.getSurveyContractService()?.clearRatingState()
            emitEvent(ConfirmationEvent.ShowRatingDialog)
        }
    }

    /**
     * The pay button shows loading for the length of the session request. The success branch and
     * the error branch each put it back to normal.
     */
    private suspend fun handleFlightState() {
        _uiState.update { it.copy(bohPayBtnState = ConfirmationLayerMode.LOADING) }
        val result = confirmationRepository.loadConfirmationInfo(getApplication())
        if (result.isSuccess) {
            val response = result.valueOrNull
            if (response != null) {
                val verifyOrder = response.getVerifyOrderResponse()
                if (verifyOrder != null) {
                    // The booking reference and trace id are saved into the shared context before
                    // the jump event, so the payment flow finds them there.
                    verifyOrder.omsOrderId.let { bookingContext.orderVerify.setBookingRef(it) }
                    response.getCreateBohSessionResponse().getTraceId()?.let { bookingContext.setTraceId(it) }
                    emitEvent(
                        ConfirmationEvent.JumpToPayment(
                            tspId = response.getCreateBohSessionResponse().getTspId().orEmpty(),
                            traceId = response.getCreateBohSessionResponse().getTraceId().orEmpty(),
                            omsOrderId = verifyOrder.omsOrderId,
                        )
                    )
                }
                // This also resets the button when the response has no verify order, in which case
                // no navigation happens.
                _uiState.update { it.copy(bohPayBtnState = ConfirmationLayerMode.NORMAL) }
            }
        }
        val error = result.error
        if (error != null) {
            _uiState.update { it.copy(bohPayBtnState = ConfirmationLayerMode.NORMAL) }
            // Only the first error's title is shown; it is empty when the error model carries no
            // errors.
            val message = error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.title.orEmpty()
            _uiState.update { it.copy(showCombineBohErrorDialog = true, combineBohErrorCode = message) }
        }
    }

    private suspend fun handleRetrieveFareCondition() {
        // The failure flag is cleared as loading starts, so a retry hides the old error state
        // while it runs.
        _uiState.update { it.copy(isFareConditionLoading = true, isRetrieveFareConditionFailed = false) }
        val result = confirmationRepository.loadPaymentInfo(getApplication())
        if (result.isSuccess && result.valueOrNull != null) {
            val tellaTro = TripSummaryMapper.buildTellaTro(result.valueOrNull!!)
            _uiState.update {
                it.copy(fareConditionState = tellaTro, isFareConditionLoading = false, isRetrieveFareConditionFailed = false)
            }
        }
        // On failure, loading stops and the failure flag lets the screen offer a retry, which
        // comes back through `RetryLoadFareCondition`.
        if (result.error != null) {
            _uiState.update { it.copy(isRetrieveFareConditionFailed = true, isFareConditionLoading = false) }
        }
    }

    private suspend fun handleSurveySubmit() {
        val storage = AppServiceLocator.getSurveyContractService()
        // Submitting resets the count to zero and stamps the prompt time before the request is
        // sent, so the gate restarts its count from this submission.
        storage?.saveRatingCount(getApplication(), 0)
        storage?.saveLastPromptTime(getApplication(), System.currentTimeMillis())

        val surveyRequestBody = SurveySubmitRequestBody(
            surveyName = localizedString("rating.label.mmbFlowSurveyName"),
            sessionToken = bookingContext.orderCreate.surveyToken.orEmpty(),
        )
        // The submit result is not inspected. The rating dialog is hidden and the thank-you dialog
        // shown, in that order, whatever the outcome.
        confirmationRepository.submitRequest(getApplication(), surveyRequestBody)
        emitEvent(ConfirmationEvent.HideRatingDialog)
        emitEvent(ConfirmationEvent.ShowThankYouDialog)
    }

    private suspend fun loadFareRules() {
        // A loading indicator is shown first. On success it is dismissed only after the rules are
        // stored, so the rules sheet opens with data; on error it is dismissed with no sheet.
        emitEvent(ConfirmationEvent.ShowLoading)
        val result = tripSummaryRepository.fetchSelectableItems(getApplication(), isDuringBookingSession = false)
        if (result.isSuccess && result.valueOrNull != null) {
            val rules = TripSummaryMapper.buildFareRules(result.valueOrNull!!)
            _uiState.update { it.copy(fareRulesState = rules) }
            emitEvent(ConfirmationEvent.DismissLoading)
            emitEvent(ConfirmationEvent.ShowBottomSheet(5))
        }
        if (result.error != null) { emitEvent(ConfirmationEvent.DismissLoading) }
    }

    /**
     * Same increment as the first step of `handleRateIt`, used here when the rating dialog is
     * dismissed.
     */
    private fun saveRatingCount() {
        AppServiceLocator.getSurveyContractService()?.apply {
            saveRatingCount(getApplication(), getRatingCount(getApplication()) + 1)
        }
    }
}
