/*
 * Runs the booking flow as a Compose screen. It reads a RouteModel from the launching intent,
 * records the route's path as the destination, and sends the route's argument to either the
 * MainViewModel or the shared booking context from ApiCaller. onCreate must create the view model
 * before any routing, and it skips routing when SearchCompletedState asks for a reset. onNewIntent
 * reroutes with the new intent. onSaveInstanceState stores search state for the next onCreate to
 * check, and onDestroy resets the booking context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.fare.model.BookingScreen
import com.jallenex.cxmobile.tsp_aos.models.RouteModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.TspBaseActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data.ConfirmationRouterData
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.data.ATCRefundRouterData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.SearchCompletedState
import com.jallenex.cxmobile.tsp_aos.utils.SessionTokenCache
import java.util.UUID

class BookingActivity : TspBaseActivity() {

    private lateinit var viewModel: MainViewModel
    /**
     * Set once in onCreate and passed to App. When true, the booking context is cleared and the
     * launch route is never handled.
     */
    private var showMemoryLossDialogOnStart: Boolean = false

    override fun getOpenAnimations(): List<Int> = listOf(0, 0) //disable auto animation on activity
    override fun getCloseAnimations(): List<Int> = listOf(0, 0) //disable auto animation on activity

    /**
     * Compose state that App reads inside setContent, so setCurDestination recomposes with the new
     * path. It stays empty until a route is handled.
     */
    private val curDestination = mutableStateOf("")
    fun getCurDestination(): String {
        return curDestination.value
    }

    /**
     * Each branch acts only when the argument has the type it expects; any other argument, or an
     * unlisted screen, is silently ignored. MainBooking needs viewModel to be assigned already.
     * The other screens write into the booking context.
     */
    fun navigateTo(route: BookingScreen, argument: Any?) {
        when (route) {
            BookingScreen.MainBooking -> {
                if (argument is MainBookingData) {
                    viewModel.sendIntent(LayerEvent.SetMainBookingData(argument))
                }
            }
            BookingScreen.Confirmation -> {
                if (argument is ConfirmationRouterData) {
                    ApiCaller.getBookingContext().applyConfirmationRouterData(argument)
                }
            }
            BookingScreen.RefundCancel -> {
                if (argument is ATCRefundRouterData) {
                    ApiCaller.getBookingContext().apply {
                        setAtcRefundRouterData(argument)
                        // A refund trace is applied only for a non-empty traceId.
                        if (argument.traceId.isNotEmpty()) {
                            applyRefundTrace(argument.traceId)
                        }
                    }
                }
            }
            BookingScreen.FullPageError -> {
                if (argument is String) {
                    ApiCaller.getBookingContext().setFullPageErrorCode(argument)
                }
            }
            else -> {/*nothing*/
            }
        }
    }

    /**
     * onCreate passes true, which creates a fresh local booking id and sets the default
     * destination. onNewIntent passes false, which keeps the id and sets the current destination.
     * Without a ROUTE_MODEL extra it returns before touching either destination.
     */
    fun handleRouteIntent(isInit: Boolean = false) {
        if (isInit) {
            // Generate a unique ID for this booking session
            ApiCaller.getBookingContext().setLocalBookingId(UUID.randomUUID().toString())
        }
        // API 33 and above use the typed getParcelableExtra overload; older versions fall back to
        // the deprecated untyped one.
        val route: RouteModel<*> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("ROUTE_MODEL", RouteModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<RouteModel<*>>("ROUTE_MODEL")
        }?:return
        if(isInit) setDefaultDestination(route.route.path) else setCurDestination(route.route.path)
        navigateTo(route.route, route.argument)
    }

    fun setCurDestination(dest: String) {
        curDestination.value = dest
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before handleRouteIntent, because a MainBooking route sends its data to this
        // view model.
        viewModel = ViewModelProvider(this, BookingViewModelFactory(application))[MainViewModel::class.java]

        showMemoryLossDialogOnStart = SearchCompletedState.shouldResetSearch(
            savedInstanceState,
            ApiCaller.getBookingContext()
        )

        // No route is handled on this path, so no local booking id is created.
        if (showMemoryLossDialogOnStart) {
            // Clear all data on memory loss
            ApiCaller.resetBookingContext()
            SessionTimeoutManager.stopAllTimeouts()
            SessionTimeoutManager.clearListeners()
        } else {
            // Normal flow - handle route if not restoring from memory loss
            handleRouteIntent(isInit = true)
        }

        setContent {
            App(
                viewModel,
                getCurDestination(),
                showMemoryLossDialogOnStart
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The context is reset on every destroy, but the cached token and the timeouts are cleared
        // only when the activity is finishing.
        ApiCaller.resetBookingContext()
        if (isFinishing) {
            SessionTokenCache.clearCachedToken()
            SessionTimeoutManager.stopAllTimeouts()
            SessionTimeoutManager.clearListeners()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleRouteIntent reads the activity's intent, so it must be replaced first or the old
        // route would be handled again.
        setIntent(intent)
        handleRouteIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saved state is what shouldResetSearch reads from savedInstanceState when the
        // activity is recreated.
        SearchCompletedState.saveSearchState(outState, ApiCaller.getBookingContext())
    }
}
