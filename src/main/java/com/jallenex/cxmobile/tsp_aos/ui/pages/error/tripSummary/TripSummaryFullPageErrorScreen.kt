/*
 * Shows a full-page error for the trip summary. It offers a retry button only when the argument is
 * retriable, and always offers a secondary button that leads to the book-trip page. Events from
 * the view model are collected by an ErrorEventCollector, which drives navigation and the retry
 * button's loading state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary

import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import error.screen.FullPageErrorScreen
import app.error.FullPageErrorArgument
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import localization.getLocalizedString

/**
 * The retry result arrives as events on the view model's event flow, not as a return value.
 */
private fun retryCartOrder(viewModel: TripSummaryViewModel) = viewModel.loadTripSummary()

/**
 * Does nothing when there is no shared view model.
 */
private fun dismissError(sharedViewModel: MainViewModel?) {
    sharedViewModel?.sendIntent(LayerEvent.JumpToBookTripPage)
}

@Composable
fun RetrieveCartOrderErrorScreen(
    argument: TripSummaryFullPageErrorArgument,
    navController: NavHostController = LocalNavController.current
) {
    // Throws if the application context is not an Application, because the factory requires one.
    val factory = TripSummaryViewModelFactory(LocalContext.current.applicationContext as? Application ?: error("Unable to cast application"))
    val viewModel = viewModel<TripSummaryViewModel>(factory = factory)
    // Scoped to the hosting BookingActivity, so screens in that activity share this instance. It
    // is null under any other activity.
    val sharedViewModel = (LocalActivity.current as? BookingActivity)?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    // Remembered across recompositions, so the collector's writes drive the primary button's
    // loading indicator.
    val rmbIsLoading = remember { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once on entering composition and is cancelled on
    // leaving. The navController and sharedViewModel captured here are kept for that whole span.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(
            ErrorEventCollector(
                navController = navController,
                sharedViewModel = sharedViewModel,
                rmbIsLoading = rmbIsLoading,
            )
        )
    }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomTopBar(
            title = getLocalizedString("tsp.mobile.tripSummaryPage.title"),
            showBackButton = false,
            navController = navController,
        )
        // Weight 1 gives the error content all the height left under the top bar.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            FullPageErrorScreen(
                argument = FullPageErrorArgument(
                    title = getLocalizedString("tsp.mobile.tripSummaryPage.errorPage.title"),
                    content = getLocalizedString("tsp.mobile.tripSummaryPage.errorPage.message"),
                    canBack = false,
                    primaryButton = if (argument.retriable) FullPageErrorArgument.Button(
                        text = getLocalizedString("tsp.mobile.tripSummaryPage.errorPage.primaryButton"),
                        isLoading = rmbIsLoading.value,
                        action = { retryCartOrder(viewModel) }
                    ) else null,
                    secondaryButton = FullPageErrorArgument.Button(
                        text = getLocalizedString("tsp.mobile.tripSummaryPage.errorPage.secondaryButton"),
                        action = { dismissError(sharedViewModel = sharedViewModel) }
                    ),
                ),
            )
        }
    }
}
