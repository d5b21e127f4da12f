/*
 * Declares Retrofit calls that read or disable MFA status. Each returns a Call that the caller
 * must execute or enqueue, and both parse the reply as the same status type.
 */
package app.mfa

import com.jallenex.centricloginauth.service.dataModel.DisableMfaRequest
import com.jallenex.centricloginauth.service.dataModel.MfaStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.Call

interface MfaApi {
    /**
     * apiVersion fills the path placeholder, so by default this requests v1/mfaStatus, and
     * Retrofit leaves out a null Authorization header.
     */
    @GET("{apiVersion}/mfaStatus")
    fun getMfaStatus(
        @Path("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Header("Authorization")
        token: String?
    ): Call<MfaStatusResponse>

    @POST("{apiVersion}/disableMfa")
    fun disableMfa(
        @Path("apiVersion")
        apiVersion: String = "v1",
        @Header("x-mock-scenarios")
        mock: String = "",
        @Header("Authorization")
        token: String?,
        @Body
        body: DisableMfaRequest
    ): Call<MfaStatusResponse>
}
