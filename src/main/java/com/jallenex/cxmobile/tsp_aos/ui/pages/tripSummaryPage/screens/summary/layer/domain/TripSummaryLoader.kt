/*
 * Calls order verification and copies what it returns into the shared booking context. If the call
 * succeeds and has a body, the order id and payment rules are stored only when the response itself
 * reports success. Seat and baggage verification errors are passed on for removal in either case.
 * A quota error makes the method return null; otherwise the original result is returned unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import android.content.Context
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import tsp.payment.VerificationErrorItem
import tsp.payment.VerifyOrderResponse

internal class TripSummaryLoader {

    suspend fun loadTripSummary(
        context: Context
    ): DataResult<VerifyOrderResponse>? {
        val result: DataResult<VerifyOrderResponse> = ApiCaller.verifyOrder(context)
        val isSuccess = result.isSuccess

        if (isSuccess) {
            val verifyOrderResponse = result.rawValue
            if (verifyOrderResponse != null) {
                val bookingData = ApiCaller.bookingContext
                if (verifyOrderResponse.isSuccess) {
                    bookingData.orderVerify.omsOrderId = verifyOrderResponse.omsOrderId
                    bookingData.orderVerify.paymentRules = verifyOrderResponse.paymentRules
                }

                // Seat errors are added before baggage errors. Removal items are set only when at
                // least one error exists.
                val errors = mutableListOf<VerificationErrorItem>()
                verifyOrderResponse.verificationError?.seat?.let { errors.addAll(it) }
                verifyOrderResponse.verificationError?.baggage?.let { errors.addAll(it) }

                if (errors.isNotEmpty()) {
                    bookingData.orderVerify.setRemovalItemsFromVerification(errors)
                }
            }
        }

        val error = result.error?.coreRetrofitErrorModel
        if (MainViewModel.handleQuotaError(error)) {
            return null
        }

        return result
    }
}
