package app.mfa

import com.jallenex.centricloginauth.service.dataModel.SecretKeyRequest
import com.jallenex.centricloginauth.service.dataModel.SecretKeyResponse
import http.Body
import http.Header
import http.POST
import http.Path2

interface SecretKeyClient {

    /**
     * Suspends until the response arrives. A null result must be handled. apiVersion defaults to
     * "v1".
     */
    @POST("{apiVersion}/generateSecretKey")
    suspend fun generateSecretKey(
        @Path2("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Body
        request: SecretKeyRequest
    ): SecretKeyResponse?
}
