/*
 * Turns one callback-driven upgrade options request into a cold Flow of UiState. Each collection
 * emits a loading state, then suspends in requestUpgradeOptions until the callback chain resumes
 * it, then emits a success state with the response. The chain runs in this order:
 * ServiceCallHelper receives a DigitalVoucherRequestCallback, whose onServiceFinished calls
 * BookingApi with a listener from createCallback, and that DigitalVoucherCallback resumes the
 * continuation.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

import android.content.Context
import app.api3.NetworkCallback
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class DigitalVoucherRepository  {

    /**
     * Since the flow is cold, every collector starts its own request, and nothing is cached
     * between collections.
     */
    fun observeUpgradeOptions(
        context: Context,
        bookingToken: String,
        rloc: String,
        memberId: String,
        isStaffBooking: Boolean,
    ): Flow<UiState<DigitalVoucherUpgradeOptionsResponseModel>> {

        return flow {
            emit(UiState.Loading())

            // When DigitalVoucherCallback resumes with an exception, that exception is rethrown at
            // the suspension point and lands in this try.
            try {
                val response = requestUpgradeOptions(
                    context = context,
                    bookingToken = bookingToken,
                    rloc = rloc,
                    memberId = memberId,
                    isStaffBooking = isStaffBooking,
                )


                emit(UiState.Success(response))
            } catch (e: Exception) {
                emit(UiState.Loading(e.message ?: "Unknown error"))
            }
        }
    }

    private suspend fun requestUpgradeOptions(
        context: Context,
        bookingToken: String,
        rloc: String,
        memberId: String,
        isStaffBooking: Boolean,
    ): DigitalVoucherUpgradeOptionsResponseModel {


        // The continuation is not resumed in this block. It is passed down the chain and is
        // resumed only by the DigitalVoucherCallback built from it.
        return suspendCancellableCoroutine { continuation ->
            val requestCallback = DigitalVoucherRequestCallback(
                context = context,
                bookingToken = bookingToken,
                rloc = rloc,
                memberId = memberId,
                isStaffBooking = isStaffBooking,
                repository = this,
                continuation = continuation,
            )

            ServiceCallHelper.callService(context, requestCallback)
        }
    }

    /**
     * Called back by DigitalVoucherRequestCallback so the API listener resumes the same
     * continuation that requestUpgradeOptions is waiting on.
     */
    fun createCallback(
        continuation: CancellableContinuation<DigitalVoucherUpgradeOptionsResponseModel>,
    ): NetworkCallback.ResultListener<DigitalVoucherUpgradeOptionsResponseModel> {
        return DigitalVoucherCallback(continuation)
    }
}
