package com.jallenex.mobile.payment.service.helper

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** A failed payment is sorted into the error the payment page shows: full-screen, order change or extras checkout. */
class PaymentHelperBaseTest {

    private fun serverCode(code: String) = ApiServiceFailure.createHttpFailure(
        Response.error<Any>(500, """{"errors":[{"code":"$code"}]}""".toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun failuresAreSortedByTheirCodeAndLostConnectionsGoFullScreen() {
        val helper = PaymentHelperBase()
        assertEquals("VALIDATION_ERROR", helper.resolveErrorCode(ApiServiceFailure.createFromThrowable(IOException())))
        assertEquals("VALIDATION_ERROR", helper.resolveErrorCode(ApiServiceFailure.createNetworkDisconnected()))
        assertEquals("ORDERCHANGE_FAILED_ERROR", helper.resolveErrorCode(serverCode("TSP_BUSINESS_ERROR-TSP_ODR_4001")))
        assertEquals("ORDERCHANGE_TECHNICAL_ERROR", helper.resolveErrorCode(serverCode("TSP_TECHNICAL_ERROR-500")))
        assertEquals("ANCILLARY_ORDER_CHANGE_ERROR", helper.resolveErrorCode(serverCode("ANCILLARY_BUSINESS_ERROR-12")))
        assertEquals("ANCILLARY_CHECKOUT_VALIDATION_ERROR", helper.resolveErrorCode(serverCode("ANCILLARY_SEAT_TAKEN")))
        assertEquals("CPP_4101", helper.resolveErrorCode(serverCode("CPP_4101")))
        assertEquals("", helper.resolveErrorCode(null))
    }
}
