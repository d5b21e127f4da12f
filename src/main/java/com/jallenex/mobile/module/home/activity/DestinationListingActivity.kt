/*
 * Shows destination cards for trips from an origin airport on a departure date. The origin and
 * date come from the launch intent, and listings load cache-first, then from the network. Compose
 * state fields hold the listing, the loading flag, the origin and the date. The screen reads these
 * fields, and its callbacks write them back and call loadDestinations again. Airport search and
 * selection go as intents to a BookSearchPanelViewModel, whose selection state and event flow are
 * passed back into the screen.
 */
package com.jallenex.mobile.module.home.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BookSearchPanelViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.module.home.compose.destinationListingScreen
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationListingCache
import com.jallenex.mobile.utils.AppUtils
import app.api3.NetworkCallback
import retrofit2.Response
import app.promotion.InsuranceDetailService
import com.jallenex.mobile.core.utils.AppLocaleUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DestinationListingActivity : ComponentActivity() {

    /**
     * Intent extra keys. The departure date is only accepted as an eight-digit yyyyMMdd string.
     */
    companion object {
        const val EXTRA_ORIGIN_CODE = "extra_origin_code"
        const val EXTRA_ORIGIN_NAME = "extra_origin_name"
        const val EXTRA_DEPARTURE_DATE = "extra_departure_date"
    }

    /**
     * These are mutableStateOf delegates, so writes from the network callback or screen callbacks
     * recompose the screen. The listing starts as an empty response.
     */
    private var destinationListingState by mutableStateOf(DestinationListingResponse())
    private var isLoadingState by mutableStateOf(false)
    private var originCodeState by mutableStateOf("")
    private var originNameState by mutableStateOf("")
    /**
     * Defaults to today and is replaced in onCreate only when a valid date extra is supplied.
     */
    private var departureDateState by mutableStateOf(LocalDate.now())

    private var isErrorState by mutableStateOf(false)

    @Composable
    private fun ScreenContent(activity: DestinationListingActivity) {

        // Obtain ViewModelStoreOwner from composition local
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }

        // Uses the owner's default creation extras when it offers them, otherwise empty extras.
        val extras = when (viewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }

        // With a null key and null factory, the view model is resolved from the owner's store
        // under its default key, so recompositions get the same instance.
        val bookTripViewModel: BookSearchPanelViewModel = viewModel(
            modelClass = BookSearchPanelViewModel::class,
            viewModelStoreOwner = viewModelStoreOwner,
            key = null,
            factory = null,
            extras = extras
        )

        // Collected as State so the screen re-reads the airport selection whenever the view model
        // emits.
        val odSelectionState = bookTripViewModel.odSelectionState.collectAsState()
        // The Unit key makes this run once when the composable enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            bookTripViewModel.dispatchIntent(SearchPanelIntent.ModelUpdate(null))
        }

        // onSearchApply and onAirportSelected change the origin before reloading. onSwapOD reloads
        // with the current values unchanged. Airport selections are always dispatched as the
        // origin.
        destinationListingScreen(
            onBackClick = { finish() },
            originCode = originCodeState,
            originName = originNameState,
            departureDate = departureDateState,
            destinationListingState = destinationListingState,
            isLoading = isLoadingState,
            onSearchApply = { newOriginCode, newOriginName, newDepartureDate ->
                originCodeState = newOriginCode
                originNameState = newOriginName
                departureDateState = newDepartureDate

                loadDestinations(originCodeState, departureDateState)
            },
            onSwapOD = {
                loadDestinations(originCodeState, departureDateState)
            },
            onClearFilters = {
                bookTripViewModel.dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet)
            },
            modelUpdateEvent = bookTripViewModel.eventFlow,
            odSelectionState = odSelectionState,
            onAirportSelected = { item ->
                bookTripViewModel.dispatchIntent(
                    AirportSelected(
                        airport = item,
                        isOrigin = true
                    )
                )

                val newOrigin = item.portCode
                val newOriginName = item.cityName

                originCodeState = newOrigin
                originNameState = newOriginName

                loadDestinations(originCodeState, departureDateState)
            },
            onSearchQueryChanged = { query ->
                bookTripViewModel.dispatchIntent(
                    AirportSearchQuery(query, true)
                )
            },
            onDepartureDateSelected = { },
        )
    }

    /**
     * Example: a blank origin becomes "HKG", and a LocalDate formats as eight digits (year, month,
     * day), which serve as both the request date and part of the cache key.
     */
    fun loadDestinations(origin: String, departureDate: LocalDate) {
        // Fall back to HKG when no origin code is given
        val effectiveOrigin = if (origin.isBlank()) "HKG" else origin

        val formattedDate = departureDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        val localeCode = AppUtils.getLocaleCode()

        // The spinner is raised before the cache check. A cache hit clears it and returns early,
        // so no network call is made.
        isLoadingState = true

        // Load cached data first if available
        val cachedData = DestinationListingCache.loadCached(
            this,
            effectiveOrigin,
            formattedDate,
            localeCode
        )
        // The cache is keyed by origin, formatted date and locale code. Changing any one of them
        // misses the cache and goes to the network.
        if (cachedData != null) {
            destinationListingState = filterCards(cachedData, formattedDate)
            isLoadingState = false
            return
        }

        // hideLoading does nothing here. The loading flag is cleared in onError and onSuccess
        // instead.
        InsuranceDetailService.getDestinations(
            this,
            cityCode = effectiveOrigin,
            departureDate = formattedDate,
            screenSize = AppLocaleUtils.getDensityBucket(this),
            object : NetworkCallback.ResultListener<DestinationListingResponse> {
                override fun hideLoading() {
                }

                // A failure replaces the listing with an empty response, so cards from a previous
                // origin or date are not left on screen.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    destinationListingState = DestinationListingResponse()
                    isLoadingState = false
                }

                override fun onSuccess(destinationListingResponse: Response<DestinationListingResponse>) {
                    // A missing body is treated as an empty response, and that empty response is
                    // still written to the cache.
                    val response = destinationListingResponse.body()
                        ?: DestinationListingResponse()
                    // Save to cache
                    DestinationListingCache.saveCached(
                        this@DestinationListingActivity,
                        response,
                        effectiveOrigin,
                        formattedDate,
                        localeCode
                    )
                    // Filter trending cards
                    destinationListingState = filterCards(response, formattedDate)
                    // hide loading spinner
                    isLoadingState = false
                }

            })
    }

    // Keeps non-trending cards and trending cards for the selected departure date
    private fun filterCards(
        response: DestinationListingResponse,
        selectedDepartureDate: String
    ): DestinationListingResponse {
        // A non-trending card is kept whatever its date. A trending card is kept only when its
        // departureDate string equals the selected yyyyMMdd string exactly. For example, a
        // trending card dated one day later is dropped.
        val filteredCards = response.destinationCardList.filter {
            !it.trending || it.departureDate == selectedDepartureDate
        }
        // copy keeps every other field of the response and replaces only the card list.
        return response.copy(destinationCardList = filteredCards)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read extras passed from caller
        originCodeState = intent.getStringExtra(EXTRA_ORIGIN_CODE).orEmpty()
        // Missing extras become empty strings. loadDestinations then falls back to the HKG origin.
        originNameState = intent.getStringExtra(EXTRA_ORIGIN_NAME).orEmpty()

        // Parse departure date string from intent
        intent.getStringExtra(EXTRA_DEPARTURE_DATE)
            ?.takeIf { it.matches(Regex("\\d{8}")) }
            ?.let { dateStr ->
                runCatching {
                    // Only eight-digit strings reach the parser. runCatching swallows failures
                    // such as an impossible month, leaving the default date of today.
                    val parsed = LocalDate.parse(
                        dateStr,
                        DateTimeFormatter.ofPattern("yyyyMMdd")
                    )
                    // The stored date is one day after the passed date, so a caller passing date D
                    // sees listings for D plus one.
                    departureDateState = parsed.plusDays(1)
                }
            }

        // Content is set before the first load. Because the fields are Compose state, results that
        // arrive afterwards, or a cache hit during the same call, still recompose the screen.
        setContent {
            ScreenContent(activity = this)
        }

        // Initial data load using the current form state
        loadDestinations(originCodeState, departureDateState)
    }
}
