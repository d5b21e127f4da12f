package app.payment.api

import com.google.gson.JsonParseException
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A refused card authorisation reaches the payment page as an HTTP failure with the gateway's error code. */
class PaymentAuthoriseResponseParserTest {

    private fun refused(code: Int, body: String) = Response.error<PaymentAuthoriseResponseDataModel>(
        code, body.toResponseBody("application/json".toMediaType())
    )

    @Test
    fun refusalGivesTheFirstGatewayCodeAndKeepsTheErrorBodyReadable() {
        val (failure, cppCode) = PaymentAuthoriseResponseParser.parseResponse(
            refused(500, """{"errors":[{"cppErrorCode":"CPP_4101","code":"PAY1","message":"Card declined"},{"cppErrorCode":"CPP_9"}]}""")
        )
        assertEquals("CPP_4101", cppCode)
        assertEquals(ApiServiceFailure.FailureType.HTTP_REQUEST_FAILURE, failure.errorType)
        assertEquals("PAY1", failure.coreRetrofitErrorModel?.errors?.first()?.code)
    }

    @Test
    fun blankBodyGivesNoCodeAndABrokenBodyIsAParseError() {
        assertEquals("", PaymentAuthoriseResponseParser.parseResponse(refused(400, "")).second)
        assertEquals("", PaymentAuthoriseResponseParser.parseResponse(refused(400, """{"errors":[]}""")).second)
        try {
            PaymentAuthoriseResponseParser.parseResponse(refused(400, "{errors:"))
            throw AssertionError("a broken body must not pass")
        } catch (expected: JsonParseException) {
        }
    }
}
