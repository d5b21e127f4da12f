/*
 * Shows the promotion loading overlay while a booking request runs, then navigates or finishes
 * when the view model emits an outcome. Booking data, when present, is dispatched to the
 * LoadingViewModel as a RequestMainBooking intent. The resulting effects are routed through
 * LoadingEventCollector. A lifecycle observer records when the screen first resumed. Outcome
 * callbacks are posted on a main-thread Handler so they run no earlier than MIN_DISMISS_DELAY_MS
 * after that moment. The handle returned by the disposable effect cancels any pending callback and
 * removes the observer.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController as LocalGatedNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents.PromotionLoading
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.LoadingViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.ui.RequestMainBooking
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import kotlin.jvm.internal.Ref
import ui.navigation.GatedNavController

// Minimum time the loading screen stays visible before a loading event is acted upon
private const val MIN_DISMISS_DELAY_MS = 1000L

@Composable
fun PromotionLoadingScreen(
    bookingData: State<MainBookingData?>,
    viewModel: LoadingViewModel = viewModel(
        factory = LoadingViewModelFactory(
            LocalContext.current.applicationContext as? Application
                ?: error("Unable to cast application"),
            LocalDensity.current.density.toInt()
        )
    )
) {
    // This is null when the context is not a ComponentActivity. In that case the main view model
    // is null too, and on failure no result is set and nothing finishes.
    val context = LocalContext.current as? ComponentActivity
    val navController = LocalGatedNavController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val mainViewModel = context?.let { ViewModelProvider(it)[MainViewModel::class.java] }
    val state = viewModel.state.collectAsState()
    val nav = LoadingNavigator(navController)

    PageTaggingEffect(config = viewModel.pageTaggingConfig)

    // Runs again each time the booking data value changes, and dispatches nothing while the value
    // is null.
    LaunchedEffect(bookingData.value) {
        bookingData.value?.let {
            viewModel.dispatchIntent(RequestMainBooking(it))
        }
    }

    // These holders are plain objects and are not remembered. Each effect below keeps the
    // instances from the composition in which it started, and that is how the observer's timestamp
    // reaches the delay calculation.
    val firstShowTime = Ref.LongRef()
    val curCallback = Ref.ObjectRef<Runnable?>()
    // Posting to the main looper makes navigation and finish run on the main thread.
    val handler = Handler(Looper.getMainLooper())

    CollectPromotionLoadingEvents(
        viewModel = viewModel,
        activity = context,
        nav = navController,
        stackManager = nav,
        getFirstShowTime = { firstShowTime.element },
        handler = handler,
        setCurCallback = { curCallback.element = it }
    )

    // Keyed on the lifecycle owner, so a new owner first disposes the old handle, which cancels
    // the pending callback and removes the observer, before registering again.
    DisposableEffect(lifecycleOwner) {
        registerLifecycleObserver(
            lifecycleOwner = lifecycleOwner,
            mainViewModel = mainViewModel,
            firstShowTime = firstShowTime,
            curCallback = curCallback,
            handler = handler
        )
    }

    LumiOverlayLayout {
        PromotionLoading(state = state)
    }
}

@Composable
fun CollectPromotionLoadingEvents(
    viewModel: LoadingViewModel,
    activity: ComponentActivity?,
    nav: GatedNavController,
    stackManager: LoadingNavigator,
    getFirstShowTime: () -> Long,
    handler: Handler,
    setCurCallback: (Runnable) -> Unit
) {
    // Keyed on Unit, so collection starts once and keeps the arguments passed in at that time.
    LaunchedEffect(Unit) {
        // The callback is stored first so that dispose can cancel it. For example, with the first
        // show at t=0 and an event at t=300 ms, the remaining wait is 700 ms. At t=1500 ms the
        // remaining value is -500, which is coerced to 0, so the callback posts at once. While
        // firstShowTime is still 0, the elapsed time is the whole clock value, so the remaining
        // wait is also 0.
        val postAfterMinimumDelay: (Runnable) -> Unit = { callback ->
            setCurCallback(callback)
            val elapsed = System.currentTimeMillis() - getFirstShowTime()
            val remaining = (MIN_DISMISS_DELAY_MS - elapsed).coerceAtLeast(0)
            handler.postDelayed(callback, remaining)
        }

        // collect suspends for as long as the effect lives, handing each effect to the collector
        // in the order it was emitted.
        viewModel.eventFlow.collect(
            LoadingEventCollector(
                activity = activity,
                finishScreen = postAfterMinimumDelay,
                nav = nav,
                stackManager = stackManager
            )
        )
    }
}

private fun DisposableEffectScope.registerLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    mainViewModel: MainViewModel?,
    firstShowTime: Ref.LongRef,
    curCallback: Ref.ObjectRef<Runnable?>,
    handler: Handler
): DisposableEffectResult {
    // addObserver replays events up to the owner's current state, so ON_CREATE and ON_RESUME still
    // arrive when the screen joins a lifecycle that is already resumed.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                mainViewModel?.sendIntent(LayerEvent.SetDarkMode(true))
            }

            Lifecycle.Event.ON_RESUME -> {
                // Only the first resume is recorded. Later resumes after a pause keep the original
                // time, so the minimum delay counts from first display.
                if (firstShowTime.element == 0L) {
                    firstShowTime.element = System.currentTimeMillis()
                }
            }

            else -> {
                Unit
            }
        }
    }
    // The returned handle is the only place this observer is removed.
    lifecycleOwner.lifecycle.addObserver(observer)
    return LifecycleObserverHandle(
        lifecycleOwner = lifecycleOwner,
        observer = observer,
        curCallback = curCallback,
        handler = handler
    )
}
