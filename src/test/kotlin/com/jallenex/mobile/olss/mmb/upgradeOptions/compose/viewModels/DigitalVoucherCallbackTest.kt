package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** Manage booking: a failed upgrade-options request reaches the screen with the server's own message. */
class DigitalVoucherCallbackTest {

    private fun failureMessage(report: (DigitalVoucherCallback) -> Unit): String? = runCatching {
        runBlocking { suspendCancellableCoroutine<DigitalVoucherUpgradeOptionsResponseModel> { report(DigitalVoucherCallback(it)) } }
    }.exceptionOrNull()?.message

    private fun httpError(code: Int, body: String) =
        ApiServiceFailure.createHttpFailure(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorMessageIsPassedOnInNewAndOldErrorFormats() {
        assertEquals("Voucher expired", failureMessage { it.onError(httpError(500, """{"errors":[{"code":"E1","message":"Voucher expired"}]}""")) })
        assertEquals("Old text", failureMessage { it.onError(httpError(500, """{"errors":[{"code":"E1","message":{"value":"Old text","title":"T"}}]}""")) })
    }

    @Test
    fun errorsWithoutAServerMessageAndEmptyBodiesFailWithTheGenericText() {
        // bodies are read only for status 500; the generic text is "" while no translations are loaded
        assertEquals("", failureMessage { it.onError(httpError(503, """{"errors":[{"message":"Busy"}]}""")) })
        assertEquals("", failureMessage { it.onError(ApiServiceFailure.noNetworkFailure()) })
        assertEquals("", failureMessage { it.onSuccess(Response.success<DigitalVoucherUpgradeOptionsResponseModel>(null)) })
    }
}
