/*
 * Shows the consent step for an argument and turns the consent view model's events into navigation
 * and into requests to the activity's MainViewModel. The screen gets a ConsentLayerViewModel
 * through ConsentViewModelFactory and collects its event flow for as long as it stays composed. It
 * then shows one of three consent views chosen by argument.type, and their callbacks either send
 * intents back to the view model or leave the screen. Leaving first tries to pop back to the
 * TripSummary route, then falls back to the shared view model or navigateUp. Before leaving, the
 * booking context's pending flag is cleared.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController as bookingNavigator
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.ConsentEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.ConsentLayerViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.OnAccepted
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.OnAcceptedWithType
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.layer.ui.OnBuyerSelected
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.MalaysiaEInvoiceView
import com.google.gson.Gson
import app.fare.model.BookingScreen
import app.consent.CNConsentView
import app.consent2.ConsentArgument
import app.navigation.MessageDisplay
import consent.KRConsentView

@Composable
fun ConsentScreen(argument: ConsentArgument) {
    val context = LocalContext.current
    // A new factory is built on every recomposition, but viewModel() only uses it when the store
    // has no ConsentLayerViewModel yet, so an existing instance keeps the argument it was created
    // with.
    val factory = ConsentViewModelFactory(context.applicationContext, argument)
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // These are the same extras viewModel() would use by default, so supplying a custom factory
    // does not drop what the owner provides.
    val defaultViewModelCreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    val viewModel: ConsentLayerViewModel =
        viewModel(
            viewModelStoreOwner,
            key = null,
            factory,
            defaultViewModelCreationExtras,
        )
    val nav = bookingNavigator.current
    // When the context is not an AppCompatActivity, sharedViewModel is null and every intent meant
    // for MainViewModel is skipped.
    val activity = LocalContext.current as? AppCompatActivity
    // The instance is scoped to the activity, so it is shared with the other screens of that
    // activity.
    val sharedViewModel = activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    val handleBack = remember(nav, sharedViewModel) {
        {
            // popBackStack returns false when TripSummary is not on the back stack, and only then
            // is the fallback used.
            if (!nav.popBackStack(BookingScreen.TripSummary.path, inclusive = false)) {
                sharedViewModel?.sendIntent(LayerEvent.PopBackStack) ?: nav.navigateUp()
            }
            Unit
        }
    }
    // Used for user-initiated exits, which always clear the pending flag before going back.
    val backAndClearPendingFlag = remember(handleBack) {
        {
            ApiCaller.getBookingContext().clearPendingFlag()
            handleBack()
        }
    }
    val resumeBack = remember(nav, sharedViewModel) {
        {
            // Unlike handleBack, this clears the pending flag only when TripSummary cannot be
            // popped. A successful pop keeps the flag.
            if (!nav.popBackStack(BookingScreen.TripSummary.path, inclusive = false)) {
                ApiCaller.getBookingContext().clearPendingFlag()

                sharedViewModel?.sendIntent(LayerEvent.PopBackStack) ?: nav.navigateUp()
            }
            Unit
        }
    }
    // The Unit key starts collection once when the screen enters composition and cancels it when
    // it leaves.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ConsentEvent.ShowEInvoice -> nav.navigateToConsentScreen(argument)
                is ConsentEvent.Completed -> nav.navigateToOverviewScreen()
                is ConsentEvent.PopToStart -> LtmsBusSearchActions.resetBooking(nav)
                is ConsentEvent.ShowExpressCheckout -> resumeBack()
                is ConsentEvent.Closed -> sharedViewModel?.sendIntent(LayerEvent.JumpToPayment)
                is ConsentEvent.ShowError -> {
                    sharedViewModel?.sendIntent(LayerEvent.RequestCreateOrderMessage(event.message))
                    // An empty message is only forwarded. A non-empty one also clears the pending
                    // flag and leaves the screen.
                    if (event.message.isNotEmpty()) backAndClearPendingFlag()
                }

                is ConsentEvent.Navigate -> sharedViewModel?.sendIntent(
                    LayerEvent.ShowErrorDialog(
                        event.type
                    )
                )

                ConsentEvent.Loading -> (activity as? MessageDisplay)?.showMessage("", "")
                ConsentEvent.Dismiss -> (activity as? MessageDisplay)?.dismiss()
            }
        }
    }
    // A system back press takes the same path as the views' cancel callbacks.
    BackHandler {
        backAndClearPendingFlag()
    }

    // The argument's type decides which consent view is shown
    when (argument.type) {
        3 -> MalaysiaEInvoiceView(backAndClearPendingFlag) {
            viewModel.dispatchIntent(OnBuyerSelected(it))
        }

        2 -> KRConsentView(
            secondCallback = {
                viewModel.dispatchIntent(OnAccepted)
            },
            firstCallback = {
                backAndClearPendingFlag()
            }
        )

        1 -> CNConsentView(
            type = argument.cnConsentType,
            onConsentTypeChanged = {
                viewModel.dispatchIntent(OnAcceptedWithType(it))
            },
            onContinue = {
                backAndClearPendingFlag()
            }
        )
    }
}

private fun NavHostController.navigateToConsentScreen(argument: ConsentArgument) {
    // Only isFrom and isExpressCheckoutMode are copied into the new argument, which is serialized
    // as JSON into the route's data placeholder.
    val overviewPath = BookingScreen.Consent.path.replace(
        "{data}",
        Gson().toJson(
            ConsentArgument(
                3,
                isFrom = argument.isFrom,
                isExpressCheckoutMode = argument.isExpressCheckoutMode
            )
        )
    )
    // Pops every entry above TripSummary while keeping TripSummary, so the current consent entry
    // is replaced rather than stacked.
    this.navigate(overviewPath) { popUpTo(BookingScreen.TripSummary.path) { inclusive = false } }
}

private fun NavHostController.navigateToOverviewScreen() {
    // With the same pop-up rule, going back from Overview lands on TripSummary.
    this.navigate(BookingScreen.Overview.path) {
        popUpTo(BookingScreen.TripSummary.path) {
            inclusive = false
        }
    }
}
