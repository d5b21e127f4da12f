package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.screens.overview

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import app.fare.model.BookingScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewUiEvent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fare.model.fillPath
import app.raltevex.busreview.BusReviewVariant
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import ui.navigation.GatedNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewPageIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewViewModel
import overview.components.OverviewContent

/**
 * The overview page (route BookingScreen.Overview): the selected extras and the total, drawn by
 * [OverviewContent]. Each card and button action goes to [OverviewViewModel] as its
 * [OverviewPageIntent].
 */
@Composable
fun OverviewScreen(
    navController: GatedNavController = LocalNavController.current,
) {
    val context = LocalContext.current
    val application = context.applicationContext as Application
    val viewModel: OverviewViewModel = viewModel(factory = OverviewViewModelFactory(application))
    val screenState = viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()

    // The page is refreshed each time it comes back to the foreground.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.dispatchIntent(OverviewPageIntent.OnScreenResumed)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The view model's events: the seat map, baggage and bus pages, and the payment hand-off of the host.
    val activity = LocalActivity.current
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                OverviewUiEvent.JumpToSeatMap -> navController.navigate(BookingScreen.SeatSelection.path)
                OverviewUiEvent.JumpToBaggage -> navController.navigate(BookingScreen.DrareRia.path)
                OverviewUiEvent.JumpToLTMSBusSearchPanel -> LtmsBusSearchActions.openBusSearch(navController, BusDirectionFilter.ALL)
                OverviewUiEvent.JumpToLTMSBusReviewPage -> navController.navigate(
                    BookingScreen.LTMSBusReview.fillPath(LTMSBusReviewArgument(BusReviewVariant.AfterOverviewPage, isPrimeFlow = false)))
                OverviewUiEvent.JumpToPayment -> activity?.let { ViewModelProvider(it as ComponentActivity)[MainViewModel::class.java] }
                    ?.sendIntent(LayerEvent.JumpToPayment)
                else -> Unit
            }
        }
    }

    OverviewContent(
        navController = navController,
        screenState = screenState.value,
        scrollState = scrollState,
        context = context,
        onSeatEdit = { viewModel.dispatchIntent(OverviewPageIntent.OnSeatSummaryClicked) },
        onSelection = { origin, isSelected ->
            viewModel.dispatchIntent(OverviewPageIntent.OnCtaButtonClicked(origin, isSelected))
        },
        onSeatCardClick = { viewModel.dispatchIntent(OverviewPageIntent.OnSeatAlertClicked) },
        onBaggageEdit = { viewModel.dispatchIntent(OverviewPageIntent.OnBaggageSummaryClicked) },
        onBaggageCardClick = { viewModel.dispatchIntent(OverviewPageIntent.OnBaggageAlertClicked) },
        onTotalClick = { viewModel.dispatchIntent(OverviewPageIntent.OnBelraVexClicked) },
        onContinue = { viewModel.dispatchIntent(OverviewPageIntent.OnContinueButtonClicked) },
        onInsuranceAction = { viewModel.dispatchIntent(OverviewPageIntent.OnInsuranceCardAction) },
        onLtmsBusAction = { viewModel.dispatchIntent(OverviewPageIntent.OnBusCtaButtonClicked) },
        onLtmsBusSecondary = { viewModel.dispatchIntent(OverviewPageIntent.OnBusSummaryClicked) },
    )
}
