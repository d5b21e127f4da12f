/*
 * Declares two Retrofit POST endpoints used around enrolment. Both take a mock-scenarios header,
 * apiVersion and locale path segments and a body, and neither sends an Authorization header.
 */
package app.api4

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.EnrolmentResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import unnamed.EnrolmentRequestBody

/**
 * Both methods return a Call, so a non-2xx status does not throw. The caller must check
 * Response.isSuccessful before reading the body, which is null for an unsuccessful response.
 */
interface EnrolmentService {
    /**
     * Enrol a membership account for non-membership.
     */
    @POST("{apiVersion}/ccsiNonMemberEnrolmentCall/{locale}")
    fun enrolNonMember(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: EnrolmentRequestBody,
        @Path("locale") locale: String
    ): Call<EnrolmentResponseBody>

    /**
     * Mobile/ Email Duplicate check.
     */
    @POST("{apiVersion}/checkMobileOrEmailDuplicate/{locale}")
    fun checkMobileOrEmailDuplicate(
        @Header("x-mock-scenarios") mockScenarios: String,
        @Path("apiVersion") apiVersion: String,
        @Body body: DuplicateCheckRequest,
        @Path("locale") locale: String
    ): Call<DuplicateCheckResponse>
}
