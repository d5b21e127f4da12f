/*
 * Shows a full-page error for the DrareRia booking step, with a top bar, an optional retry button
 * and a button that leaves for home. DrareRiaViewModel does the retry and sends BaggageNavAction
 * events back through eventFlow. The single LaunchedEffect collector turns those events into
 * screen changes. A loading event sets the local spinner state and blocks pointer input on the
 * activity's MainViewModel layer. A back event pops the navigation stack to the DrareRia route.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia

import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import app.error.FullPageErrorArgument
import error.screen.FullPageErrorScreen
import app.security.ThrowHelper
import localization.LocalizedStrings
import app.fare.model.BookingScreen
import navigation.AppRouter

/**
 * Full page error for select baggage
 * @param argument The argument for the error screen; when it carries a request model, a primary button that refreshes the user journey is shown
 * @param navController The navigation controller for navigating to other screens
 */
@Composable
fun DrareRiaErrorScreen(
    argument: DrareRiaArgument,
    navController: NavHostController = LocalNavController.current,
) {
    // region ViewModel
    val application = LocalContext.current.applicationContext as? Application
        ?: run {
            // If the context is not an Application, the screen stops here and draws nothing.
            ThrowHelper.fail("Unable to cast application")
            return
        }
    // if the argument includes a request model, we can refresh the user journey
    val requestModel = argument.requestModel
    // error throws IllegalStateException when no owner is provided, so the screen needs a
    // ViewModelStoreOwner in scope.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // With a null key, the instance is cached per owner under its class name. The factory's
    // requestModel is only used the first time that owner creates the view model.
    val viewModel = viewModel<DrareRiaViewModel>(
        viewModelStoreOwner,
        null,
        DrareRiaViewModelFactory(application, requestModel),
    )
    // This is null when the host is not a BookingActivity. In that case the layer never blocks
    // input and the secondary button does nothing.
    val baggageActivity = LocalActivity.current as? BookingActivity

    // ViewModelProvider on the activity returns the activity-scoped MainViewModel, the same
    // instance the activity's other screens share.
    val mainViewModel = baggageActivity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    val isLoading = remember { mutableStateOf(false) }

    // The Unit key starts one collector when the screen enters composition and cancels it when the
    // screen leaves. Events come from a channel, so each one reaches only this collector.
    LaunchedEffect(Unit) {
        viewModel.eventFlow
            .collect { refreshUserJourneyEvent ->
                when (refreshUserJourneyEvent) {
                    is BaggageNavAction.ShowLoading -> {
                        // Pointer events are disabled while the retry runs and re-enabled by
                        // ShowLoading(false), so the user cannot tap while the request is in
                        // flight.
                        mainViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(refreshUserJourneyEvent.isShow))
                        isLoading.value = refreshUserJourneyEvent.isShow
                    }

                    BaggageNavAction.BackToDrareRiaPage -> {
                        // With inclusive set to false, destinations above the DrareRia route are
                        // popped and the DrareRia page stays on top.
                        navController.popBackStack(BookingScreen.DrareRia.path, false)
                    }
                }
            }
    }
    // endregion

    // region UI
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top Bar
        CustomTopBar(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.pageTitle"),
            navController = navController,
        )
        // weight(1f) gives the error content all the height left below the top bar, and the
        // content is centred in it.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            FullPageErrorScreen(
                argument = FullPageErrorArgument(
                    title = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorPage.title"),
                    content = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorPage.message"),
                    canBack = argument.canBack,
                    primaryButton =
                    if (argument.requestModel != null) {
                        // isLoading.value is read during composition, so each ShowLoading event
                        // recomposes the button with its spinner state.
                        FullPageErrorArgument.Button(
                            text = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorPage.primaryButton"),
                            isLoading = isLoading.value,
                        ) {
                            viewModel.submitRequest()
                        }
                    } else {
                        // Without a request model there is nothing to retry, so the primary button
                        // is not shown.
                        null
                    },
                    secondaryButton =
                    FullPageErrorArgument.Button(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorPage.secondaryButton"),
                    ) {
                        // leave the booking activity
                        try {
                            baggageActivity?.let {
                                // Home is opened from the booking activity, then the activity is
                                // finished so the user cannot go back to it. Any exception is only
                                // printed.
                                Router.get(AppRouter::class.java).openHome(it)
                                it.finish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                ),
            )
        }
    }

    // endregion
}
