/*
 * Declares a suspending Retrofit POST to {apiVersion}/generateSecretKey, which defaults to v1. It
 * sends the request as the body and may return a null response.
 */
package app.mfa

import com.jallenex.centricloginauth.service.dataModel.SecretKeyRequest
import com.jallenex.centricloginauth.service.dataModel.SecretKeyResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SecretKeyClient {

    @POST("{apiVersion}/generateSecretKey")
    suspend fun generateSecretKey(
        @Path("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Body
        request: SecretKeyRequest
    ): SecretKeyResponse?
}
