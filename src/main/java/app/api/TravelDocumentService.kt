/*
 * Declares the Retrofit calls that read and change a member's travel documents and related
 * identifiers. Each call is a suspend function that returns a Response, so non-2xx replies are
 * inspected on the Response instead of being thrown. Each call takes nullable Authorization,
 * x-authentication-method and trace-id headers, and Retrofit leaves out any header whose value is
 * null. The update and delete calls put a locale in the path under v3. Retrieval instead posts to
 * a fixed path and carries its input only in the body.
 */
package app.api

import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.RetrieveTravelDocumentRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.RetrieveTravelDocumentResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateEmergencyContactRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateEmergencyContactResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateKnownTravelerNumberRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateKnownTravelerNumberResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateRedressNumberRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateRedressNumberResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TravelDocumentService {
    /**
     * PUT to the same updateTravelDocument path, with the same request and response types as
     * updateTravelDocument and deleteTravelDocument. Only the HTTP method sets these three calls
     * apart, so keep their paths in step if one changes.
     */
    @PUT("v3/updateTravelDocument/{locale}")
    suspend fun patchTravelDocument(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: EditTravelDocumentRequest,
    ): Response<EditTravelDocumentResponse>

    /**
     * POST variant on the shared updateTravelDocument path, sending the full
     * EditTravelDocumentRequest as JSON body.
     */
    @POST("v3/updateTravelDocument/{locale}")
    suspend fun updateTravelDocument(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: EditTravelDocumentRequest,
    ): Response<EditTravelDocumentResponse>

    /**
     * Each identifier has its own endpoint with its own request and response pair. The locale is
     * the only path parameter, and it is substituted into the URL as given.
     */
    @POST("v3/updateKnownTravelerNumber/{locale}")
    suspend fun updateKnownTravelerNumber(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: UpdateKnownTravelerNumberRequest,
    ): Response<UpdateKnownTravelerNumberResponse>

    /**
     * Follows the same header and locale pattern as the other update calls, with an
     * emergency-contact body.
     */
    @POST("v3/updateEmergencyContact/{locale}")
    suspend fun updateEmergencyContact(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: UpdateEmergencyContactRequest,
    ): Response<UpdateEmergencyContactResponse>

    /**
     * Follows the same header and locale pattern, with a redress-number body and response type.
     */
    @POST("v3/updateRedressNumber/{locale}")
    suspend fun updateRedressNumber(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: UpdateRedressNumberRequest,
    ): Response<UpdateRedressNumberResponse>

    @HTTP(method = "DELETE", path = "v3/updateTravelDocument/{locale}", hasBody = true)
    suspend fun deleteTravelDocument(
        @Path("locale") locale: String,
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: EditTravelDocumentRequest,
    ): Response<EditTravelDocumentResponse>

    /**
     * This is the only call with no locale in its path. Any lookup input goes in the
     * RetrieveTravelDocumentRequest body.
     */
    @POST("v3/retrieveTravelDocument/")
    suspend fun retrieveTravelDocument(
        @Header("Authorization") authorization: String?,
        @Header("x-authentication-method") authenticationMethod: String?,
        @Header("trace-id") traceId: String?,
        @Body request: RetrieveTravelDocumentRequest,
    ): Response<RetrieveTravelDocumentResponse>
}
