/*
 * Declares a single coroutine Retrofit endpoint that POSTs to the trafficAnalyze path and returns
 * the parsed body directly rather than a Call.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.trafficAnalyze.response.TrafficAnalyzeResponseBody

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApi {
    @POST("{apiVersion}/trafficAnalyze")
    suspend fun trafficAnalyze(
        @Path("apiVersion") apiVersion: String = "v1",
        @Header("x-mock-scenarios") mockScenarios: String = ""
    ): TrafficAnalyzeResponseBody
}
