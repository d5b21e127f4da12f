package com.jallenex.mobile.olss.olci.lounge

import android.content.Context
import androidx.lifecycle.ViewModel
import app.api3.NetworkCallback.ResultListener
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.olci.Lounge
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeInfoRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeInfoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response

/**
 * The lounge directory of one departure airport: the lounges there (lounge info) and, for the
 * checked-in passengers of the segment, the lounge access their boarding pass gives (lounge
 * eligibility). Both calls use the booking token of the booking on display.
 */
class LoungeViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _lounges = MutableStateFlow<List<Lounge>>(emptyList())
    val lounges: StateFlow<List<Lounge>> = _lounges.asStateFlow()

    /** The segment's passengers, each with only the segments of this trip that carry lounge access. */
    private val _eligiblePassengers = MutableStateFlow<List<LoungeEligibilityPassenger>>(emptyList())
    val eligiblePassengers: StateFlow<List<LoungeEligibilityPassenger>> = _eligiblePassengers.asStateFlow()

    private val _hasError = MutableStateFlow(false)
    val hasError: StateFlow<Boolean> = _hasError.asStateFlow()

    var airportCode: String = ""
        private set

    fun initLoungeHub(
        context: Context,
        airportCode: String?,
        passengerInfoList: ArrayList<LoungePassengerSegmentInfo>
    ) {
        this.airportCode = airportCode ?: ""
        _isLoading.value = true
        _hasError.value = false
        val bookingToken = PassengerBookingManager.getInstance().bookingToken ?: ""

        OlciBookingApi.getLoungeInfo(
            context,
            bookingToken,
            LoungeInfoRequestBody(this.airportCode),
            object : ResultListener<LoungeInfoResponse> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    _hasError.value = true
                }

                override fun hideLoading() {
                    _isLoading.value = false
                }

                override fun onSuccess(response: Response<LoungeInfoResponse>) {
                    val body = response.body()
                    keepBookingToken(body?.bookingToken)
                    _lounges.value = body?.lounges.orEmpty()
                }
            }
        )
        requestEligibility(context, bookingToken, passengerInfoList)
    }

    /**
     * Eligibility is asked with the booking reference and the name of one of the segment's
     * passengers; the answer lists every passenger of the booking, so it is cut down to the
     * passengers and boarding passes the screen was opened for.
     */
    private fun requestEligibility(
        context: Context,
        bookingToken: String,
        passengerInfoList: ArrayList<LoungePassengerSegmentInfo>
    ) {
        val booking = PassengerBookingManager.getInstance().displayBookingModel ?: return
        val segmentIds = passengerInfoList.map { it.segmentId }.toSet()
        val passenger = booking.segments.orEmpty()
            .filter { it.segmentId in segmentIds }
            .flatMap { it.segmentPassengers.orEmpty() }
            .firstOrNull { !it.familyName.isNullOrBlank() } ?: return
        val requestBody = LoungeEligibilityRequestBody(
            booking.bookingReference ?: "",
            passenger.familyName ?: "",
            passenger.givenName ?: ""
        )
        val customerIds = passengerInfoList.map { it.ucid }.toSet()
        val productIds = passengerInfoList.map { it.did }.toSet()
        OlciBookingApi.checkLoungeEligibility(
            context,
            bookingToken,
            requestBody,
            object : ResultListener<LoungeEligibilityResponse> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    _eligiblePassengers.value = emptyList()
                }

                override fun hideLoading() = Unit

                override fun onSuccess(response: Response<LoungeEligibilityResponse>) {
                    val body = response.body()
                    keepBookingToken(body?.bookingToken)
                    _eligiblePassengers.value = body?.passengers.orEmpty()
                        .filter { it.uniqueCustomerId in customerIds }
                        .map { pax ->
                            pax.copy(segments = ArrayList(pax.segments.filter {
                                it.productIdentifierDID in productIds && it.loungeEligibility
                            }))
                        }
                        .filter { it.segments.isNotEmpty() }
                }
            }
        )
    }

    private fun keepBookingToken(bookingToken: String?) {
        if (!bookingToken.isNullOrBlank()) {
            PassengerBookingManager.getInstance().bookingToken = bookingToken
        }
    }
}
