/*
 * Runs the main screen's layer state as an intent-driven view model. Callers pass a LayerEvent to
 * sendIntent, and handleIntent either writes one of the StateFlows (booking data, search data,
 * timeout popup, system-bar and pointer flags, per-segment date versions) or emits a one-shot
 * LayerEffect on eventFlow. The companion object holds process-wide state: a buffered global flow
 * that any code can feed through postEvent, and which every live instance collects in init and
 * re-emits, after an optional delay, as its own effect. Session timeouts from
 * SessionTimeoutManager come back in as intents and become timeout popups, and dialog button type
 * codes pick which session to stop and where to navigate. The companion also turns quota errors
 * and short voucher stock into error dialogs, and the voucher path suspends its caller until the
 * user presses a button.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.SessionTimeoutHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.TimeoutDialogFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.TripSummaryDialogFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs.DialogState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.VibrationManager
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider

import core.error.ErrorResponse

import app.flight.segment.TimeoutPopupState
import app.pricing.Promotion

import localization.getLocalizedString

import kotlin.coroutines.resume

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counter per segment index, bumped by NotifySegmentDateVersion, so collectors can see that
     * one segment's dates changed. Example: starting from an empty map, two notifies for index 2
     * give {2: 2}.
     */
    private val _segmentDateVersions = MutableStateFlow<Map<Int, Long>>(emptyMap())
    val segmentDateVersions = _segmentDateVersions.asStateFlow()

    /**
     * Stays INIT until TimeoutDialogFactory returns a non-null state for a timeout type.
     */
    private val _timeoutPopupState = MutableStateFlow(TimeoutPopupState.INIT)
    val timeoutPopupState: StateFlow<TimeoutPopupState> = _timeoutPopupState.asStateFlow()

    private val _searchFlightData = MutableStateFlow<SearchFlightData?>(null)
    val searchFlightData: StateFlow<SearchFlightData?> = _searchFlightData.asStateFlow()

    private val _bookingData = MutableStateFlow<MainBookingData?>(null)
    val bookingData: StateFlow<MainBookingData?> = _bookingData.asStateFlow()

    private val _isDarkIcons = MutableStateFlow(false)
    val isDarkIcons: StateFlow<Boolean> = _isDarkIcons.asStateFlow()

    private val _isDecorFitsSystemWindows = MutableStateFlow(false)
    val isDecorFitsSystemWindows: StateFlow<Boolean> = _isDecorFitsSystemWindows.asStateFlow()

    private val _isNonePointerEvents = MutableStateFlow(false)
    val isNonePointerEvents: StateFlow<Boolean> = _isNonePointerEvents.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current subscriber
     * has received the effect, and an effect emitted while nobody collects is lost.
     */
    private val _eventChannel = MutableSharedFlow<LayerEffect>()
    val eventFlow: SharedFlow<LayerEffect> = _eventChannel.asSharedFlow()

    init {
        // The flag is static, so creating any new instance re-arms the insufficient-voucher dialog
        // for all callers.
        insufficientVoucherHandled = false

        viewModelScope.launch {
            // The listener is not suspending, so it goes through sendIntent, and timeouts are
            // handled by the same path as UI intents.
            SessionTimeoutManager.addListener(object : SessionTimeoutManager.SessionTimeoutListener {
                override fun onTimeout(type: Int) {
                    sendIntent(LayerEvent.ReadyToShowTimeoutPopup(type))
                }
            })
        }


        viewModelScope.launch {
            // The delay suspends this collector, so events posted after a delayed one wait behind
            // it in the global buffer. Only positive delays are applied.
            globalEvent.collect { pair ->
                if (pair.second > 0) {
                    delay(pair.second)
                }
                emitEvent(pair.first)
            }
        }
    }

    private fun updateBookingData(data: MainBookingData) {
        _bookingData.value = data
    }

    /**
     * When syncBookingDraft is true, the booking draft in ApiCaller.bookingContext is set before
     * the flow changes. The companion copy lets the static restart path clear the promotion code.
     */
    private fun updateSearchFlightData(data: SearchFlightData, syncBookingDraft: Boolean) {
        if (syncBookingDraft) {
            ApiCaller.bookingContext.setBookingDraft(data)
        }
        _searchFlightData.value = data
        latestSearchFlightData = data
    }

    private fun updateTimeoutPopupState(state: TimeoutPopupState) {
        _timeoutPopupState.value = state
    }

    private fun updateDarkIcons(isDark: Boolean) {
        _isDarkIcons.value = isDark
    }

    private fun updateDecorFitsSystemWindows(isDecorFitsSystemWindows: Boolean) {
        _isDecorFitsSystemWindows.value = isDecorFitsSystemWindows
    }

    private fun updateNonePointerEvents(isNone: Boolean) {
        _isNonePointerEvents.value = isNone
    }

    private suspend fun emitEvent(event: LayerEffect) {
        _eventChannel.emit(event)
    }

    /**
     * Each call launches its own coroutine, so it can be called from code that does not suspend,
     * such as the timeout listener and the handlers below.
     */
    fun sendIntent(intent: LayerEvent) {
        viewModelScope.launch {
            handleIntent(intent)
        }
    }

    private suspend fun handleIntent(intent: LayerEvent) {
        when (intent) {
            is LayerEvent.SetMainBookingData -> updateBookingData(intent.data)

            is LayerEvent.SubmitSearchFlight ->
                updateSearchFlightData(intent.data, intent.syncBookingDraft)

            is LayerEvent.SetDarkMode -> updateDarkIcons(intent.isDark)

            is LayerEvent.SetDecorFitsSystemWindows -> {
                updateDecorFitsSystemWindows(intent.isDecorFitsSystemWindows)
            }

            LayerEvent.PopBackStack -> {
                emitEvent(LayerEffect.PopBackStack)
            }

            is LayerEvent.RequestCreateOrderMessage -> {
                emitEvent(LayerEffect.RequestCreateOrderMessage(intent.message))
            }

            LayerEvent.JumpToBookTripPage -> {
                emitEvent(LayerEffect.BackToBookTripPage)
            }

            is LayerEvent.ShowLoadingDialog -> {
                emitEvent(LayerEffect.ShowLoadingDialog(intent.title, intent.content))
            }

            LayerEvent.DismissLoadingDialog -> {
                emitEvent(LayerEffect.DismissLoadingDialog)
            }

            is LayerEvent.SetNonePointerEvents -> {
                updateNonePointerEvents(intent.isNonePointerEvents)
            }

            is LayerEvent.ShowErrorDialog -> {
                // When the factory returns null for this type, nothing is shown.
                TripSummaryDialogFactory().createTripSummaryDialog(intent.type)?.let { state ->
                    emitEvent(LayerEffect.ShowErrorDialog(state))
                }
            }

            is LayerEvent.ReadyToShowTimeoutPopup -> {
                // The popup state is stored before the effect goes out, so whoever reacts to
                // ShowTimeoutPopup already sees the matching state.
                TimeoutDialogFactory().createTimeoutDialog(intent.type)?.let { state ->
                    updateTimeoutPopupState(state)
                    emitEvent(LayerEffect.ShowTimeoutPopup(intent.type))
                }
            }

            is LayerEvent.OnDialogPrimaryButtonClick -> {
                // The dialog type code decides which session is handled
                when (intent.type) {
                    // Type 1 ends the booking session before leaving for the book-trip page, so it
                    // cannot time out again on the way.
                    1 -> {
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.BOOKING_SESSION)
                        emitEvent(LayerEffect.DismissDialog)
                        sendIntent(LayerEvent.JumpToBookTripPage)
                    }

                    2 -> {
                        // The loading dialog covers the session check. The timeout dialog is
                        // closed only when the handler returns DismissDialog, but the loading
                        // dialog is dismissed either way once the check returns.
                        emitEvent(LayerEffect.ShowLoadingDialog("", ""))
                        when (SessionTimeoutHandler().startSessionCheck(getApplication<Application>())) {
                            SessionTimeoutHandler.SessionAction.DismissDialog -> {
                                emitEvent(LayerEffect.DismissDialog)
                            }

                            SessionTimeoutHandler.SessionAction.None -> {
                            }
                        }
                        emitEvent(LayerEffect.DismissLoadingDialog)
                    }
                    // Type 3 works like type 1 but stops the ancillary session.
                    3 -> {
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.ANCILLARY_SESSION)
                        emitEvent(LayerEffect.DismissDialog)
                        sendIntent(LayerEvent.JumpToBookTripPage)
                    }
                    6 -> {
                        emitEvent(LayerEffect.DismissLoadingDialog)
                        emitEvent(LayerEffect.DismissDialog)
                        // Unlike the other cases, this one dismisses the loading dialog as well as
                        // the timeout dialog.
                        sendIntent(LayerEvent.PopBackStack)
                        // Here the refund session is stopped only after the pop is requested.
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.REFUND_SESSION)
                    }
                    else -> emitEvent(LayerEffect.DismissDialog)
                }
            }

            is LayerEvent.OnDialogSecondaryButtonClick -> {
                // The secondary button has its own type codes: 0 is booking, 2 is ancillary after
                // a session extension attempt, and 5 is refund. Any other code only closes the
                // dialog.
                when (intent.type) {
                    0 -> {
                        emitEvent(LayerEffect.DismissDialog)
                        sendIntent(LayerEvent.JumpToBookTripPage)
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.BOOKING_SESSION)
                    }
                    2 -> {
                        // This suspends inside handleIntent until the booking context returns its
                        // extension response.
                        val response = ApiCaller.bookingContext.extendSession()

                        // A state of 1 returns early and leaves the dialog open and the session
                        // running. Any other state closes the dialog, navigates back and stops the
                        // ancillary session.
                        if (response.extendSessionState == 1) {
                            return
                        }

                        emitEvent(LayerEffect.DismissDialog)
                        sendIntent(LayerEvent.JumpToBookTripPage)
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.ANCILLARY_SESSION)
                    }
                    5 -> {
                        emitEvent(LayerEffect.DismissDialog)
                        sendIntent(LayerEvent.PopBackStack)
                        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.REFUND_SESSION)
                    }
                    else -> emitEvent(LayerEffect.DismissDialog)
                }
            }

            LayerEvent.TriggerNotificationHaptic -> {
                VibrationManager.vibrate(getApplication<Application>())
            }

            // The ancillary timeout is stopped before the payment jump, so it cannot fire while
            // payment is open.
            LayerEvent.JumpToPayment -> {
                SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.ANCILLARY_SESSION)
                emitEvent(LayerEffect.JumpToPayment())
            }

            is LayerEvent.NotifySegmentDateVersion -> {
                // Example: with map {0: 3}, index 0 gives {0: 4} and index 1 gives {0: 3, 1: 1}.
                // The update call retries on contention, so concurrent bumps are not lost.
                val index = intent.segmentIndex
                _segmentDateVersions.update { map ->
                    val currentVersion = map[index] ?: 0L
                    map + (index to currentVersion + 1L)
                }
            }
        }
    }

    companion object {
        /**
         * Guards handleInsufficientVoucher, which shows its dialog at most once between
         * constructions of this view model.
         */
        private var insufficientVoucherHandled: Boolean = false

        /**
         * A static snapshot of the last submitted search, kept so that restart can clear its
         * promotion code without an instance.
         */
        private var latestSearchFlightData: SearchFlightData? = null

        /**
         * tryEmit never suspends. With collectors, events beyond 8 pending ones are dropped, and
         * with no instance collecting, posted events are lost.
         */
        private val globalEvent = MutableSharedFlow<Pair<LayerEffect, Long>>(extraBufferCapacity = 8)


        /**
         * The result of tryEmit is ignored, so the caller is not told when an event is dropped.
         */
        fun postEvent(intent: LayerEffect, delayTimeMillis: Long = 0L) {
            globalEvent.tryEmit(intent to delayTimeMillis)
        }

        private const val ERROR_QUOTA_CODE = "TSP_ODR_PRO_4012"
        /**
         * Matches the code either bare or wrapped, for example
         * "TSP_BUSINESS_ERROR-TSP_ODR_PRO_4012".
         */
        private const val ERROR_QUOTA_PREFIX_CODE = "TSP_BUSINESS_ERROR-$ERROR_QUOTA_CODE"

        fun handleQuotaError(errorModel: ErrorResponse?): Boolean {
            // Only the first error is checked. A null model, null list or empty list gives null,
            // and the method returns false.
            val errorCode = errorModel?.errors?.firstOrNull()?.code

            if (errorCode == ERROR_QUOTA_CODE || errorCode == ERROR_QUOTA_PREFIX_CODE) {
                // Both events go through the same buffered flow, so the loading dialog is
                // dismissed before the error dialog appears. The dialog's only button calls
                // restart.
                postEvent(LayerEffect.DismissLoadingDialog)
                postEvent(
                    LayerEffect.ShowErrorDialog(
                        DialogState(
                            type = -1,
                            title = getLocalizedString(
                                "tsp.mobile.searchResultPage.promotion.quota.title",
                            ),
                            description = getLocalizedString(
                                "tsp.mobile.searchResultPage.promotion.quota.content",
                            ),
                            primaryButton = getLocalizedString(
                                "tsp.mobile.searchResultPage.promotion.start.newSearch",
                            ),
                            primaryButtonAction = ::restart,
                        )
                    )
                )
                return true
            }

            return false
        }


        /**
         * Stops the ancillary timeout only when the session is still active, clears the promotion
         * codes, then posts the book-trip navigation 200 ms later through the global flow.
         */
        fun restart() {
            val sessionActive = ApiCaller.bookingContext.session().isSessionActive()
            if (sessionActive) SessionTimeoutManager.stopTimeout(
                SessionTimeoutManager.SessionType.ANCILLARY_SESSION
            )
            resetSearchFlightData()
            postEvent(LayerEffect.BackToBookTripPage, 200)
        }

        /**
         * Each step is skipped when its value is null. The instance's searchFlightData flow is not
         * changed here, only the booking draft and the static snapshot.
         */
        private fun resetSearchFlightData() {
            ApiCaller.bookingContext.bookingDraft?.let { current ->
                ApiCaller.bookingContext.setBookingDraft(
                    current.withPromotionCode(null)
                )
            }
            latestSearchFlightData = latestSearchFlightData?.withPromotionCode(null)
        }

        /**
         * Returns false at once if the dialog was already shown or no voucher is partial or sold
         * out. Otherwise it suspends the caller until a button is pressed: the primary button
         * resumes with false, and the secondary button requests the book-trip page and resumes
         * with true.
         */
        suspend fun handleInsufficientVoucher(promotion: Promotion?): Boolean {
            if (insufficientVoucherHandled) {
                return false
            }
            // A null promotion, details or voucher list becomes an empty list, so the any check is
            // false and the method returns false.
            val vouchers = promotion?.details?.voucher.orEmpty()
            val hasInsufficientVoucher = vouchers.any { voucher ->
                PromotionKeyProvider.isStatusPartial(voucher.status) ||
                        PromotionKeyProvider.isStatusSoldOut(voucher.status)
            }
            if (!hasInsufficientVoucher) {
                return false
            }
            // The flag is set before the dialog is posted, so later calls return false without
            // waiting.
            insufficientVoucherHandled = true
            postEvent(LayerEffect.DismissLoadingDialog)
            return suspendCancellableCoroutine { continuation ->
                postEvent(
                    LayerEffect.ShowErrorDialog(
                        DialogState(
                            type = -1,
                            title = getLocalizedString("tsp.mobile.tripSummaryPage.dialog.insufficientInventoryTitle")
                                ,
                            description = getLocalizedString(
                                "tsp.mobile.tripSummaryPage.dialog.insufficientInventoryDescription"
                            ),
                            primaryButton =  getLocalizedString(
                                "tsp.mobile.tripSummaryPage.dialog.insufficientInventoryPrimaryButton"
                            ),
                            primaryButtonAction = {
                                if (continuation.isActive) {
                                    // The isActive check keeps a second click, or a click after
                                    // the caller was cancelled, from resuming the continuation
                                    // again.
                                    continuation.resume(false)
                                }
                            },
                            secondaryButton = getLocalizedString("tsp.mobile.tripSummaryPage.dialog.insufficientInventorySecondaryButton"),
                            secondaryButtonAction = {
                                postEvent(LayerEffect.BackToBookTripPage, 200)
                                if (continuation.isActive) {
                                    // Navigation is posted even if the continuation is no longer
                                    // active, so the button still leaves the page.
                                    continuation.resume(true)
                                }
                            }
                        )
                    )
                )
            }
        }
    }
}
