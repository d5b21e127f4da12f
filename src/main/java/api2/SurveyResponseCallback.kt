/*
 * ApiCallback that can turn a failed HTTP response into a success when its error body parses as a
 * TspCalneDorResponse carrying a date-shift error.
 */
package api2

import android.content.Context
import calnedor.TspCalneDorResponse
import core.error.ApiCallback
import retrofit2.Call
import retrofit2.Response

internal class SurveyResponseCallback(
    context: Context,
    private val listener: ApiCallback.ResultListener<TspCalneDorResponse>,
    private val requiresInboundDateShift: Boolean
) : ApiCallback<TspCalneDorResponse>(context, listener) {

    override fun onResponse(call: Call<TspCalneDorResponse>, response: Response<TspCalneDorResponse>) {
        // Only failed responses are inspected for a usable error body
        val body = if (response.isSuccessful) {
            null
        } else {
            SurveyResponseParser.parseSurveyResponse(response, requiresInboundDateShift)
        }
        // Clears the loading state here, because the early return skips the base class's handling.
        if (body != null) {
            listener.hideLoading()
            listener.onSuccess(Response.success(body))
            return
        }
        super.onResponse(call, response)
    }
}
