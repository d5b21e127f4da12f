package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui.DrareRiaEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui.DrareRiaIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui.DrareRiaViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components.DrareRiaButtonBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components.DrareRiaD24
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components.DrareRiaErrorMessage
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components.DrareRiaPanel
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components.DrareRiaTabs
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia.DrareRiaArgument
import loading.LoadingHost
import localization.LocalizedStrings

/**
 * The select baggage page (route BookingScreen.DrareRia): tabs per bound, the selected bound's
 * baggage panel and the price bar. Every user action goes to [DrareRiaViewModel] as an intent;
 * its events drive navigation, scrolling and the loading overlay.
 */
@Composable
fun DrareRiaScreen(
    navController: NavHostController = LocalNavController.current,
) {
    val application = LocalContext.current.applicationContext as Application
    val viewModel: DrareRiaViewModel = viewModel(factory = DrareRiaViewModelFactory(application))
    val activity = LocalActivity.current
    val state = viewModel.drareRiaState.collectAsState()
    val listState = rememberLazyListState()

    // One collector for the life of the screen, so no event of the channel is read twice.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                DrareRiaEvent.OnUserBackEvent -> navController.popBackStack()
                DrareRiaEvent.ScrollToTop -> listState.animateScrollToItem(0)
                DrareRiaEvent.OpenLoadingOverlay -> (activity as? LoadingHost)?.showLoading("", "")
                DrareRiaEvent.CloseLoadingOverlay -> (activity as? LoadingHost)?.hideLoading()
                is DrareRiaEvent.ShowDrareRiaFullErrorPage ->
                    navController.navigate(
                        BookingScreen.DrareRiaFullPageError.fillPath(DrareRiaArgument(event.model, canBack = true))
                    )
                is DrareRiaEvent.ShowBottomSheet -> Unit
            }
        }
    }

    // System back goes through the view model like the top bar's back button.
    BackHandler { viewModel.dispatchIntent(DrareRiaIntent.OnNavigateBack) }

    Column(modifier = Modifier.fillMaxSize()) {
        CustomTopBar(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.pageTitle"),
            onBackButton = { viewModel.dispatchIntent(DrareRiaIntent.OnNavigateBack) },
            navController = navController,
        )
        DrareRiaTabs(state) { tabIndex -> viewModel.dispatchIntent(DrareRiaIntent.OnTabSelected(tabIndex)) }
        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
            item { DrareRiaErrorMessage(state) }
            item(content = DrareRiaComposables.reminderLabel)
            item {
                DrareRiaPanel(
                    state = state,
                    onTwoIndexClick = { passengerIndex, baggageCount ->
                        viewModel.dispatchIntent(DrareRiaIntent.BaggageSelected(passengerIndex, baggageCount))
                    },
                )
            }
            item { DrareRiaD24(state) }
        }
        DrareRiaButtonBar(
            state = state,
            onClick = { viewModel.dispatchIntent(DrareRiaIntent.OnCtaButtonClicked) },
        )
    }
}
