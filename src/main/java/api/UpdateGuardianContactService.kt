package api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/** Updates the guardian contact of a junior member's profile (UpdateGuardianContactApi builds it). */
interface UpdateGuardianContactService {

    @PUT("{apiVersion}/profile/guardianContact/{locale}")
    fun updateGuardianContact(
        @Header("Authorization") authorization: String,
        @Header("token-type") tokenType: String,
        @Header("x-correlation-id") correlationId: String,
        @Path("locale") locale: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: UpdateGuardianContactRequest
    ): Call<UpdateGuardianContactResponse>
}
