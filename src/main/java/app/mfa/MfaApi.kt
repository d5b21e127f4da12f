package app.mfa

import com.jallenex.centricloginauth.service.dataModel.DisableMfaRequest
import com.jallenex.centricloginauth.service.dataModel.MfaStatusResponse
import http.Body
import http.GetRequest
import http.Header
import http.POST
import http.Path2
import retrofit2.Call

/**
 * Each method returns a Call that runs only when executed or enqueued.
 */
interface MfaApi {
    /**
     * apiVersion defaults to "v1" and fills the leading path segment. token may be null.
     */
    @GetRequest("{apiVersion}/mfaStatus")
    fun getMfaStatus(
        @Path2("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Header("Authorization")
        token: String?
    ): Call<MfaStatusResponse>

    /**
     * Returns the same response type as getMfaStatus; the request body is required.
     */
    @POST("{apiVersion}/disableMfa")
    fun disableMfa(
        @Path2("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Header("Authorization")
        token: String?,
        @Body
        body: DisableMfaRequest
    ): Call<MfaStatusResponse>
}
