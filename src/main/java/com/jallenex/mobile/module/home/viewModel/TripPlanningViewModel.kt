package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.api3.NetworkCallback
import app.promotion.InsuranceDetailService
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningEventDestinationResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Flight prices for the trip planning event cards: one promotion-service request per origin port
 * and departure date, kept with its display state so the cards show the prices of that query.
 */
class TripPlanningViewModel(application: Application) : AndroidViewModel(application) {

    enum class DisplayState { LOADING, SUCCESS, ERROR }

    private val eventDestinationResponses =
        HashMap<String, MutableStateFlow<TripPlanningEventDestinationResponse>>()
    private val priceDisplayStates = HashMap<String, MutableStateFlow<DisplayState>>()

    private fun queryKey(portCode: String, departureDate: String?) = "$portCode|${departureDate.orEmpty()}"

    private fun responseFlow(portCode: String, departureDate: String?) =
        eventDestinationResponses.getOrPut(queryKey(portCode, departureDate)) {
            MutableStateFlow(TripPlanningEventDestinationResponse())
        }

    private fun displayStateFlow(portCode: String, departureDate: String?) =
        priceDisplayStates.getOrPut(queryKey(portCode, departureDate)) { MutableStateFlow(DisplayState.LOADING) }

    /** Tomorrow in the device's time zone, as yyyyMMdd. */
    fun getDefaultDepartureDate(): String? {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time)
    }

    fun getEventDestinationResponse(
        portCode: String,
        departureDate: String?
    ): StateFlow<TripPlanningEventDestinationResponse> = responseFlow(portCode, departureDate)

    fun getPriceDisplayState(portCode: String, departureDate: String?): StateFlow<DisplayState> =
        displayStateFlow(portCode, departureDate)

    /** Requests the event destination prices from the port on the date; a failure or empty body gives ERROR. */
    fun fetchEventFlightPrice(portCode: String, departureDate: String?) {
        val displayState = displayStateFlow(portCode, departureDate)
        displayState.value = DisplayState.LOADING
        val context = getApplication<Application>()
        InsuranceDetailService.getTripPlanningEventDestinations(
            context,
            AppLocaleUtils.getDensityBucket(context),
            portCode,
            departureDate.orEmpty(),
            object : NetworkCallback.ResultListener<TripPlanningEventDestinationResponse> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    displayState.value = DisplayState.ERROR
                }

                override fun hideLoading() {
                }

                override fun onSuccess(response: Response<TripPlanningEventDestinationResponse>) {
                    val body = response.body()
                    if (body == null) {
                        displayState.value = DisplayState.ERROR
                        return
                    }
                    responseFlow(portCode, departureDate).value = body
                    displayState.value = DisplayState.SUCCESS
                }
            }
        )
    }
}
