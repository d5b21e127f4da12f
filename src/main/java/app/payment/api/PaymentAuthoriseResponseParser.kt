/*
 * Turns an unsuccessful authorise response into an ApiServiceFailure plus the first entry's
 * cppErrorCode, parsed from the JSON error body.
 */
package app.payment.api

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.payment.service.dataModel.PaymentAuthoriseResponseDataModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

object PaymentAuthoriseResponseParser {

    private val gson: Gson = Gson()

    @Throws(IOException::class, JsonParseException::class)
    fun parseResponse(response: Response<PaymentAuthoriseResponseDataModel>): Pair<ApiServiceFailure, String> {
        val mediaType = response.errorBody()?.contentType()
        // The error body can be read only once, so its text is kept here and rebuilt into a new
        // body below, which ApiServiceFailure can read again.
        val bodyString = response.errorBody()?.string().orEmpty()
        val errorBody = bodyString.takeIf { it.isNotBlank() }
        val paymentAuthoriseErrorResponse = errorBody?.let {
            gson.fromJson(it, PaymentAuthoriseErrorResponse::class.java)
        }

        // Only the first entry is read; a blank body, no entries or a first entry without a code
        // gives "", e.g. two entries with codes A1 and B2 give A1.
        val cppErrorCode: String = paymentAuthoriseErrorResponse?.errors?.firstOrNull()?.cppErrorCode.orEmpty()

        val responseBody = bodyString.toResponseBody(mediaType)
        // Retrofit's Response.error rejects a successful raw response, which holds here because
        // this runs only for unsuccessful responses.
        val newResponse = Response.error<PaymentAuthoriseResponseDataModel>(responseBody, response.raw())
        return Pair(ApiServiceFailure.createHttpFailure(newResponse), cppErrorCode)

    }
}
