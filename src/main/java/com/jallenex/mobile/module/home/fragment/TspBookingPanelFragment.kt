/*
 * Hosts the Compose booking screen and feeds it prefilled search models from tab-bar bundle
 * arguments, a sticky EventBus event and shared-itinerary data. A prefilled model is stored with a
 * version. Rendering compares that version with prefilledVersion so the model reaches
 * BookTripScreen once, and the same version keys the screen so it restarts. A shared-itinerary
 * launch carries a request id that a SideEffect marks as consumed, so the default search is
 * supplied only on the first render after each request. EventBus registration spans onCreate to
 * onDestroy.
 */
package com.jallenex.mobile.module.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.TspBaseFragment
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.BookTripScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.ShareItineraryLaunchState
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.home.viewModel.PrefillBookTripDataEvent
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.utils.SearchTagging
import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.time.LocalDate
import java.time.format.DateTimeParseException

class TspBookingPanelFragment : TspBaseFragment() {
    /**
     * Last prefilled version the composition has used. It is a plain field changed during
     * rendering, so updating it does not trigger recomposition.
     */
    private var prefilledVersion = 0
    /**
     * Pairs a version with a model, so even an equal model is treated as new once the version
     * increases.
     */
    private val prefilledState = mutableStateOf<Pair<Int, BookTripModel?>>(prefilledVersion to null)
    val autoClickOD = mutableStateOf(AutoClickOD.NO_CLICK)

    /**
     * Request id of the last shared-itinerary launch already handed to the screen.
     */
    private val shareItineraryConsumedId = mutableIntStateOf(0)
    private val shareItineraryLaunchState =
        mutableStateOf(ShareItineraryLaunchState())

    @SuppressLint("UnrememberedMutableState")
    @Composable
    private fun renderBookingPanel() {
        val launchState = shareItineraryLaunchState.value
        val requestId = launchState.requestId
        // Example: if onShareItineraryData raises requestId from n to n+1 while the consumed id is
        // still n, this is true for one composition; the SideEffect then stores n+1.
        val isShareItineraryLaunch = requestId != shareItineraryConsumedId.intValue

        val deeplinkModel =
            when {
                // Example: with prefilledVersion 0, setPrefilledModel stores (1, model), so this
                // branch sets the version to 1 and passes the model once. Later compositions fall
                // through. A prefill takes priority over a pending share launch, but that launch
                // is still marked consumed.
                prefilledVersion != prefilledState.value.first -> {
                    prefilledVersion = prefilledState.value.first
                    prefilledState.value.second
                }

                // The shared itinerary starts from the default search, and its data reaches the
                // screen through launchState.
                isShareItineraryLaunch -> createDefaultSearchState()

                else -> null
            }

        // A SideEffect runs only after the composition is applied, so the consumed id is not
        // written during composition.
        SideEffect { markShareItineraryConsumed(isShareItineraryLaunch, this, requestId) }

        // Restart the booking screen whenever a new prefilled model arrives
        key(prefilledState.value.first) {
            BookTripScreen(
                model = deeplinkModel,
                autoClickOD = autoClickOD.value,
                shareItineraryLaunchState = launchState,
            )
        }
    }

    private fun markShareItineraryConsumed(
        isShareItineraryLaunch: Boolean,
        fragment: TspBookingPanelFragment,
        requestId: Int,
    ) {
        if (isShareItineraryLaunch) {
            fragment.shareItineraryConsumedId.intValue = requestId
        }
    }

    /**
     * Shared-itinerary data takes priority and returns early. Otherwise the launch state is
     * cleared, a recent-search or deep-link prefill is applied, and the auto-click flag is read. A
     * null bundle still clears the launch state but applies nothing else.
     */
    fun onBookingPanelArguments(event: TabBarEvent) {
        val bundle = event.bundle ?: Bundle()
        val shareItineraryData =
            BundleCompat.getParcelable(bundle, "itinerary_share_data", MainBookingData::class.java)
        if (shareItineraryData != null) {
            onShareItineraryData(shareItineraryData)
            return
        }

        shareItineraryConsumedId.intValue = 0
        shareItineraryLaunchState.value =
            ShareItineraryLaunchState()

        if (
            event.bundle?.getBoolean(
            "apply_recent_search",
            false
        ) == true || event.bundle?.getBoolean("is_from_branch_deep_link") == true
        ) {
            // Without a serialized model the method returns here, so the auto-click flag below is
            // not read either.
            val model =
                BundleCompat.getSerializable(
                    event.bundle,
                    "PREFILL_FLIGHT_SEARCH_MODEL",
                    PrefillFlightSearchModel::class.java,
                )
                    ?: return
            val tripType =
                if (model.isRoundTrip) TripType.RETURN else TripType.ONE_WAY
            // Unknown cabin codes fall back to economy.
            val fareClass = FareClass.fromClassType(model.cabin) ?: FareClass.ECONOMY
            val origin = model.originCode
            val destination = model.destinationCode
            // An empty or unparseable date becomes null.
            val departureDate =
                if (model.departureDate.isNotEmpty())
                    parseDate(model.departureDate)
                else null
            val returnDate =
                if (model.returnDate.isNotEmpty()) parseDate(model.returnDate) else null
            // A prefill always seats one adult.
            val passengers = listOf(SelectPassengerState(PaxType.adult, DEFAULT_PASSENGER_COUNT))
            val promoCode = model.promotionCode ?: ""

            setPrefilledModel(
                BookTripModel(
                    tripType = tripType,
                    cabin = fareClass,
                    originAirportCode = origin,
                    destinationAirportCode = destination,
                    departingDate = departureDate,
                    returningDate = returnDate,
                    selectedPassengers = passengers,
                    promotionCode = promoCode,
                )
            )
        }

        // Any value found, including NO_CLICK, replaces autoClickOD; a missing key leaves it
        // unchanged.
        event.bundle?.getParcelable<AutoClickOD>("trigger_booking_panel_auto_click")?.also {
            if (it != AutoClickOD.NO_CLICK) {
                // Tag the action only when an auto-click was actually requested
                SearchTagging.setActionType(
                    SearchTagging.TaggingActionType.MINI_BOOKING_PANEL
                )
            }
            autoClickOD.value = it
        }
    }

    /**
     * Parses ISO yyyy-MM-dd text and returns null instead of throwing on malformed input.
     */
    fun parseDate(dateStr: String): LocalDate? =
        try {
            LocalDate.parse(dateStr)
        } catch (e: DateTimeParseException) {
            null
        }

    /**
     * Builds a return economy search for one adult, with the other passenger types at zero and no
     * airports set. Departure is today plus 1 day and return is today plus 8 days.
     */
    fun createDefaultSearchState(): BookTripModel {
        val tripType = TripType.RETURN
        val fareClass = FareClass.ECONOMY
        val departureDate = LocalDate.now().plusDays(1)
        val returnDate = departureDate.plusDays(7)
        val passengers =
            listOf(
                SelectPassengerState(PaxType.adult, DEFAULT_PASSENGER_COUNT),
                SelectPassengerState(PaxType.youngAdult, 0),
                SelectPassengerState(PaxType.children, 0),
                SelectPassengerState(PaxType.infant, 0),
            )
        return BookTripModel(
            tripType = tripType,
            cabin = fareClass,
            departingDate = departureDate,
            returningDate = returnDate,
            selectedPassengers = passengers,
        )
    }

    /**
     * Two calls between compositions both store version prefilledVersion + 1, so the later model
     * wins.
     */
    fun setPrefilledModel(model: BookTripModel) {
        prefilledState.value = (prefilledVersion + 1) to model
    }

    /**
     * Incrementing the request id makes the next render see an unconsumed launch.
     */
    private fun onShareItineraryData(data: MainBookingData) {
        shareItineraryLaunchState.value =
            ShareItineraryLaunchState(
                requestId = shareItineraryLaunchState.value.requestId + 1,
                bookingData = data,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the subscription is sticky, registering here also delivers the last posted
        // prefill event.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass's view is discarded; the ComposeView below is the fragment's UI.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { renderBookingPanel() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPrefilledBookTripData(event: PrefillBookTripDataEvent) {
        setPrefilledModel(event.bookTripModel)
    }

    companion object {
        const val DEFAULT_PASSENGER_COUNT = 1
    }
}
