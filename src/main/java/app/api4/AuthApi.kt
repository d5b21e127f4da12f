/*
 * Declares a coroutine Retrofit endpoint that lists passkeys. apiVersion defaults to v2 here,
 * unlike the v1 default in AccountApi, and the Authorization token has no default.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {
    /**
     * Query the member's passkey list.
     */
    @POST("{apiVersion}/queryPasskeyList")
    suspend fun queryPasskeyList(
        @Path("apiVersion") apiVersion: String = "v2",
        @Header("x-mock-scenarios") mockScenarios: String = "",
        @Header("Authorization") authToken: String
    ): PasskeyListResponseBody
}
