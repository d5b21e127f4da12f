/*
 * Runs the consent layer's flow. The UI passes ConsentIntent values to dispatchIntent, and each
 * one is handled in its own coroutine. Results go back as ConsentEvent values through a rendezvous
 * channel, which is exposed as eventFlow. Acceptance intents first update the shared
 * ApiCaller.bookingContext or the stored preferences. Then proceedAfterChecks applies the Malaysia
 * e-invoice check and the express-checkout mode before it dispatches RequestOrderCreate. That
 * intent checks connectivity, emits Loading and calls SummaryClickHandler, then maps the
 * TripSummaryEvent it returns onto error, dismiss, navigate, completed or closed events.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.state.getErrorMessage
import app.consent2.ConsentArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.MalaysiaEInvoiceChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.SummaryClickHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain.TripSummaryEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayer
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.TspPreferences
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import core.error.APIServiceFailedModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings

class ConsentLayerViewModel(
    private val applicationContext: Context,
    private val isFrom: SummaryLayer,
    private val argument: ConsentArgument,
) : ViewModel() {
    /**
     * With rendezvous capacity, each send suspends until a collector takes the event. Nothing is
     * buffered, so the sending coroutine waits while no one is collecting.
     */
    private val _eventChannel = Channel<ConsentEvent>(Channel.RENDEZVOUS)
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * A null model gives an empty message through orEmpty. Every call emits ShowError and then
     * Dismiss, in that order.
     */
    private suspend fun handleModel(model: APIServiceFailedModel?) {
        sendEvent(ConsentEvent.ShowError(model?.getErrorMessage(applicationContext).orEmpty()))
        sendEvent(ConsentEvent.Dismiss)
    }

    /**
     * For example, InvalidBound emits ShowError with an empty message, then Dismiss, then
     * Navigate(0). JumpToPayment sends no Dismiss and ends with Closed instead.
     */
    private suspend fun handleState(state: TripSummaryEvent) {
        when (state) {
            is TripSummaryEvent.ModelUpdated -> {
                handleModel(state.model)
                sendEvent(ConsentEvent.Navigate(1))
            }

            is TripSummaryEvent.ModelRefreshed -> {
                handleModel(state.model)
            }

            is TripSummaryEvent.ModelSynced -> {
                handleModel(state.model)
            }

            is TripSummaryEvent.InvalidBound -> {
                handleModel(null)
                sendEvent(ConsentEvent.Navigate(0))
            }

            is TripSummaryEvent.PreviewAncillarySuccessfully -> {
                handleModel(null)
                sendEvent(ConsentEvent.Completed)
            }

            is TripSummaryEvent.JumpToPayment -> {
                sendEvent(ConsentEvent.ShowError(""))
                sendEvent(ConsentEvent.Closed)
            }

            else -> {
                // Any other event, like a null result from the click handler, ends with an empty
                // error and Dismiss.
                handleModel(null)
            }
        }
    }

    private suspend fun checkConnectivityAndLoad() {
        // When offline, the method returns before Loading, so only the connectivity error is sent
        // and no Dismiss follows.
        if (!LrpNetworkUtils.isNetworkConnected(applicationContext)) {
            sendEvent(ConsentEvent.ShowError(LocalizedStrings.getLocalizedString("common.error.connectivity.msg")))
            return
        }
        sendEvent(ConsentEvent.Loading)
        val state = SummaryClickHandler().handleClickWithSession(applicationContext, isFrom)
        if (state != null) {
            handleState(state)
        } else {
            handleModel(null)
        }
    }

    /**
     * Defaults to false; only the RemoveItem branch passes true, which bypasses the e-invoice
     * check.
     */
    private suspend fun proceedAfterChecks(skipMalaysiaCheck: Boolean = false) {
        if (!skipMalaysiaCheck && MalaysiaEInvoiceChecker().isMalaysiaEInvoiceRequired()) {
            sendEvent(ConsentEvent.ShowEInvoice)
            return
        }
        if (argument.isExpressCheckoutMode) {
            sendEvent(ConsentEvent.ShowExpressCheckout)
        } else {
            // Re-dispatching launches a separate coroutine, so this call returns before order
            // creation runs.
            dispatchIntent(ConsentIntent.RequestOrderCreate)
        }
    }

    private suspend fun handleIntent(intent: ConsentIntent) {
        when (intent) {
            is ConsentIntent.RequestOrderCreate -> {
                checkConnectivityAndLoad()
            }

            is OnAcceptedWithType -> {
                // The context is reset before the new consent type is added, so the type goes into
                // freshly reset state.
                ApiCaller.bookingContext.reset()
                ApiCaller.bookingContext.items.add(intent.consentType)
                proceedAfterChecks()
            }

            is RemoveItem -> {
                ApiCaller.bookingContext.items.remove(intent.item)
                proceedAfterChecks(skipMalaysiaCheck = true)
            }

            is OnAccepted -> {
                // The flag is stored before the checks, so it stays set even if the later flow
                // stops at an error.
                TspPreferences.setKrConsentShown(applicationContext, true)
                proceedAfterChecks()
            }

            is OnBuyerSelected -> {
                // With the buyer stored the e-invoice check passes, so the flow carries on to
                // checkout or order creation.
                ApiCaller.bookingContext.tripBooking.malaysiaEInvoice = intent.buyer
                proceedAfterChecks()
            }
        }
    }

    private suspend fun sendEvent(event: ConsentEvent) {
        _eventChannel.send(event)
    }

    fun dispatchIntent(intent: ConsentIntent) {
        // Each intent gets its own viewModelScope coroutine, so events from intents dispatched
        // close together may interleave.
        viewModelScope.launch { handleIntent(intent) }
    }
}
