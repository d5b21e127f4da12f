/*
 * Each collection of this Flow sends one mobile OTP request: it emits Loading2, suspends until
 * MobileOtpCallback delivers a Success or Failure, and then emits that value.
 */
package com.jallenex.cxmobile.lrp.repository

import android.content.Context
import api.account.OtpRequests
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMobileOTPRequest
import com.jallenex.cxmobile.lrp.common.Result2
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

fun getMobileOtpFlow(
    context: Context,
    getMobileOTPRequest: GetMobileOTPRequest,
    mockScenarios: String,
    isMockData: Boolean
): Flow<Result2<out Serializable?>> = flow {
    emit(Result2.Loading2)
    // The continuation is handed to MobileOtpCallback, which resumes it. Cancelling the collector
    // cancels this suspension, so the emit below never runs.
    val response = suspendCancellableCoroutine<Result2<out Serializable?>> { continuation ->
        OtpRepository.prepareRequest()
        OtpRepository.beforeRequest()
        OtpRequests.getMobileOtp(
            context,
            getMobileOTPRequest,
            "v1",
            mockScenarios,
            MobileOtpCallback(continuation),
            isMockData
        )
    }
    emit(response)
}
