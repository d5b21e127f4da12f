/*
 * Fetches the baggage notice file for a notice type and hands the result back through a
 * CxMobileCallback. The type selects a localized string that is passed to
 * OlciBookingApi.downloadFile. A successful body goes to PdfRenderUtils with the same callback,
 * and any failure reports action 43. For type 0 the string depends on whether the first booking
 * segment touches a US airport.
 */
package com.jallenex.mobile.olss.olci.baggageNotice.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.api3.NetworkCallback
import app.session.PassengerBookingManager
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.utils.LocationLookup
import com.jallenex.mobile.olss.utils.PdfRenderUtils
import localization.LocalizedStrings
import okhttp3.ResponseBody
import retrofit2.Response
import callback.CxMobileCallback
import app.peltabex.api.OlciBookingApi

class BaggageNoticeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns the localized string itself, not its key, and requestNotice uses that value as the
     * download argument; types outside 0 to 2 give null.
     */
    fun getNoticeHeaderKey(type: Int) = when (type) {
        0 -> {
            if (hasUsAirport()) {
                LocalizedStrings.getLocalizedString("olci.frmOlciBaggageNotice.dangeroursGoods.US")
            } else {
                LocalizedStrings.getLocalizedString("olci.frmOlciBaggageNotice.dangeroursGoods")
            }
        }
        1 -> LocalizedStrings.getLocalizedString("olci.frmOlciBaggageNotice.batteries")
        2 -> LocalizedStrings.getLocalizedString("olci.frmOlciBaggageNotice.securityNotice")
        else -> null
    }

    fun requestNotice(context: Context, type: Int, callBack: CxMobileCallback) {
        // A null result skips the download, so callBack is never invoked for an unknown type.
        getNoticeHeaderKey(type)?.let {
            OlciBookingApi.downloadFile(
                context,
                it,
                object : NetworkCallback.ResultListener<ResponseBody> {

                    override fun onSuccess(response: Response<ResponseBody>) {
                        // onSuccess can still carry a non-2xx status, so isSuccessful decides
                        // between rendering the body and reporting 43.
                        if (response.isSuccessful) {
                            val pdfBin = response.body()
                            PdfRenderUtils.downloadAndRenderPdf(context, pdfBin, callBack)
                        } else {
                            // 43 reports a failed load
                            callBack.onAction(43, null, null, -1, false)
                        }
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        callBack.onAction(43, null, null, -1, false)
                    }

                    override fun hideLoading() {
                    }
                }
            )
        }
    }

    fun hasUsAirport(): Boolean {
        // Only the first segment of the booking is checked
        PassengerBookingManager.getInstance().getDisplayBookingModel()?.segments?.firstOrNull()?.apply {
            return (isUsAirport(odPair?.origin?.code)) || (isUsAirport(odPair?.destination?.code))
        }
        return false
    }

    fun isUsAirport(airportCode: String?): Boolean {
        // A null code, a code missing from the city map, or a city without a country code all give
        // false.
        LocationLookup.getCityMap()[airportCode]?.country?.code?.let {
            return (it == "US")
        }
        return false
    }
}
