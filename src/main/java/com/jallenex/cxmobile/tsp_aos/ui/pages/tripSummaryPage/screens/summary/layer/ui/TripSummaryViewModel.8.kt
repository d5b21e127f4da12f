package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import android.content.Context
import androidx.compose.runtime.e2_2
import androidx.lifecycle.ViewModel
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.FareRulesChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.FareRulesLoader
import core.error.APIServiceFailedModel
import app.promotion.ui.PromotionDetailsContentState
import app.booking.state.BookingState
import app.pricing.BasicPrice
import app.tsp.overview.OverviewFacade
import promotion.otp2.PromotionOtpChangeNumberState
import promotion.otp2.PromotionOtpSendCodeState
import torremex.TorreMexState
import tripsummary.SummaryDataLoader
import kotlinx.coroutines.flow.o0_2

class TripSummaryViewModel(
    private val applicationContext: Context,
    private val repository: SummaryDataLoader,
    val torreMexState: o0_2<TorreMexState>,
    val inContentState: o0_2<InContentState>,
    val removalState: o0_2<RemovalContentState>,
    val promotionDetailsState: o0_2<PromotionDetailsContentState>,
    private val bookingContext: BookingState,
    val sheetOtpSendCodeState: o0_2<PromotionOtpSendCodeState>,
    val sheetOtpChangeNumberState: o0_2<PromotionOtpChangeNumberState>,
    val isShowFullPageError: e2_2<Boolean>,
    val otpRegionRefreshKey: o0_2<Int>
) : ViewModel() {

    enum class CheckoutMode {
        EXPRESS_CHECKOUT,
        EVLAREX_CONTINUE
    }

    suspend fun openRemovalSheet(dismiss: (APIServiceFailedModel?) -> Unit) {
        // Any earlier sheet is dismissed with no error before the removal state is rebuilt.
        dismiss(null)
        updateRemovalState(
            OverviewFacade.buildRemovalState(
                removalItems = bookingContext.orderVerify.removalItems,
                errorState = bookingContext.overviewContext.errorState,
                invalidBaggage = bookingContext.overviewContext.invalidBaggage,
                amounts = bookingContext.overviewContext.amounts
            )
        )
        sendEvent(TripSummaryAction.ShowRemovalBottomSheet)
    }

    suspend fun setLoading(isLoading: Boolean) {
        sendEvent(TripSummaryAction.SetNonePointerEvents(isLoading))
        dispatchSummaryAction(SummaryStateAction.LoadingChanged(isLoading))
    }

    suspend fun showFareRules() {
        val cachedOutcome = FareRulesChecker().checkFareRules()
        // A cached result is used only when the flag is true and a value is present. In that case
        // the sheet opens at once, with no loading dialog and no repository call.
        if (cachedOutcome.first && cachedOutcome.second != null) {
            setFareRulesState(cachedOutcome.second!!)
            sendEvent(TripSummaryAction.ShowFareRulesBottomSheet)
            return
        }

        sendEvent(TripSummaryAction.ShowLoadingDialog)

        val fareRulesResponse = FareRulesLoader(repository).loadFareRules(applicationContext)
        if (fareRulesResponse != null) {
            if (fareRulesResponse.isSuccess && fareRulesResponse.rawValue != null) {
                // An empty message is passed on success so that an error from an earlier attempt
                // is cleared.
                handleIntent(ErrorState(""))
                setFareRulesState(fareRulesResponse.rawValue!!)
                sendEvent(TripSummaryAction.ShowFareRulesBottomSheet)
            }
            // This runs even after a successful load, so a response that carries both a value and
            // an error still reports the error.
            fareRulesResponse.error?.let { error ->
                resolveErrorMessage(error)?.let {
                    handleIntent(ErrorState(it))
                }
            }
        }

        // This is reached on every path except the cached one, including a null response. The
        // dialog is therefore always closed once it has been shown.
        sendEvent(TripSummaryAction.DismissLoadingDialog)
    }

    /**
     * A null price counts as zero. Only an exact 0.0 is treated as zero.
     */
    fun isNonZero(price: BasicPrice?): Boolean = price != null && price.rawValue != 0.0

    fun tripIsEmpty(): Boolean =
        bookingContext.isSearchTextNullOrEmpty() && bookingContext.itinerary.ticketNumber == null

    suspend fun handleEvent(
        event: TripSummaryAction,
        resumeTarget: CheckoutMode
    ): Boolean = try {
        // Clears any previous message before the event is sent, so a message left over from an
        // earlier action is not shown with this one.
        resetMessage()
        sendEvent(event)

        // Set appropriate pending flag
        when (resumeTarget) {
            // The pending flag is set only after the event is sent. If sending throws, the catch
            // clears all pending flags and the call returns false.
            CheckoutMode.EXPRESS_CHECKOUT -> bookingContext.setPendingExpressCheckout(true)
            CheckoutMode.EVLAREX_CONTINUE -> bookingContext.setPendingEvlarexContinue(true)
        }
        true
    } catch (e: Throwable) {
        // Reset pending flags on failure
        bookingContext.resetPendingFlags()
        false
    }
}
