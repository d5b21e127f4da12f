package com.jallenex.mobile.olss.olci.mbp

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.api3.NetworkCallback
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.OlssErrorHandler
import com.jallenex.mobile.olss.bookingService.dataModel.GooglePayBoardingPassesResponseBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GooglePayBoardingPassesRequestBodyV3
import retrofit2.Response

/** One boarding pass to save: the passenger, the flight (segment) and its departure time. */
data class GoogleWalletBarCodeItemInfo(
    val passenger: MbpPassengerModel?,
    val segment: FlightModel2,
    val schedule: String?,
)

/**
 * Asks the back end for the Google Wallet save link of the given boarding passes and opens it, as the
 * boarding pass hub does. The host's loading state is on while the request runs.
 */
class GoogleWalletHelper(
    private val host: BoardingPassViewModel,
    private val boardingPassInfoList: List<GoogleWalletBarCodeItemInfo>,
    private val context: Context,
    private val bookingToken: String?,
) {

    fun addToGoogleWalletService() {
        val first = boardingPassInfoList.firstOrNull() ?: return
        val segment = first.segment
        val request = GooglePayBoardingPassesRequestBodyV3().apply {
            journeyId = segment.journeyId.orEmpty()
            operateFlightNumbers = ArrayList(boardingPassInfoList.mapNotNull { it.segment.operateFlightNumber?.replace(NON_DIGIT_REGEX.toRegex(), "") }.distinct())
            val passengers = boardingPassInfoList.mapNotNull { it.passenger }.filter { !it.boardingPassCode.isNullOrEmpty() }
            // Without a boarding pass code the passenger is one of another carrier (carrier connect).
            isCarrierConnect = passengers.isEmpty()
            boardingPassRequests = passengers.map {
                PassengerBookingManager.getInstance().createMbpRequest(it.boardingPassCode, segment.journeyId, segment.rloc, it.uniqueCustomerId)
            }
            cprUniqueCustomerId = passengers.firstOrNull()?.uniqueCustomerId.orEmpty()
        }
        val token = bookingToken?.takeIf { it.isNotEmpty() } ?: segment.bookingToken
            ?: PassengerBookingManager.getInstance().bookingToken.orEmpty()
        host.loadingLiveData().value = true
        OlciBookingApi.getGooglePayBoardingPasses(context, token, request,
            object : NetworkCallback.ResultListener<GooglePayBoardingPassesResponseBody> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    host.loadingLiveData().value = false
                    OlssErrorHandler.instance.handleApiFailure(context, serviceFailedModel, null)
                }

                override fun hideLoading() {}

                override fun onSuccess(response: Response<GooglePayBoardingPassesResponseBody>) {
                    host.loadingLiveData().value = false
                    val uri = response.body()?.androidPayUri
                    if (!uri.isNullOrEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            })
    }

    private companion object {
        const val NON_DIGIT_REGEX = "[^0-9]"
    }
}
