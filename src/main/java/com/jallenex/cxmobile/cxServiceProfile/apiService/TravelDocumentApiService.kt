/*
 * Sends a member's travel-document and emergency-contact changes to the profile API, and reads
 * them back, through a Retrofit-style TravelDocumentService. Each public method first builds a
 * typed request body, or takes one ready-made. It then creates a fresh service client and makes
 * one suspend call inside SafeApiCall.safeApiCall, so callers get a Result2 holding either the
 * response or an ApiServiceFailure. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import app.api.TravelDocumentService
import app.api2.ApiUrls
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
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
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.SafeApiCall

/**
 * Stateless singleton: it has no fields, so nothing carries over from one request to the next.
 */
object TravelDocumentApiService {

    /**
     * Builds a new client on every call against the profile base URL for this context.
     * TokenRefreshInterceptor is attached so each request passes through it. The result of build()
     * is cast to TravelDocumentService, so a builder that yields another type fails here with
     * ClassCastException.
     */
    private fun createApi(context: Context): TravelDocumentService {
        return ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlInstance(context),
            TravelDocumentService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build() as TravelDocumentService
    }

    suspend fun updateEmergencyContact(
        context: Context,
        locale: String,
        ciamToken: String,
        memberIdOrUsername: String,
        applicationName: String,
        correlationId: String,
        name: String,
        countryCode: String,
        phoneNumber: String
    ): Result2<UpdateEmergencyContactResponse, ApiServiceFailure> {
        // The body carries no locale. Locale goes only in the header, unlike the redress and
        // known-traveler requests.
        val request =
            UpdateEmergencyContactRequest(
                applicationName = applicationName,
                correlationId = correlationId,
                memberIdOrUsername = memberIdOrUsername,
                name = name,
                countryCode = countryCode,
                phoneNumber = phoneNumber
            )
        // correlationId serves twice: as a field in the body and as the traceId header, so both
        // sides can be matched up. The bearer header is made by prefixing the raw ciamToken, so
        // callers must pass the token without its own "Bearer " prefix.
        return SafeApiCall.safeApiCall(context) {
            createApi(context).updateEmergencyContact(
                locale = locale,
                authorization = "Bearer $ciamToken",
                authenticationMethod = "ciam",
                traceId = correlationId,
                request = request
            )
        }
    }

    /**
     * Parameter order differs from updateEmergencyContact, with ciamToken before locale. Callers
     * using positional arguments must follow this signature.
     */
    suspend fun updateRedressNumber(
        context: Context,
        ciamToken: String,
        memberIdOrUsername: String,
        redressNumber: String,
        locale: String,
        applicationName: String,
        correlationId: String
    ): Result2<UpdateRedressNumberResponse, ApiServiceFailure> {
        // Locale is sent twice, inside the body and as the locale header of the call below.
        val request =
            UpdateRedressNumberRequest(
                applicationName = applicationName,
                correlationId = correlationId,
                memberIdOrUsername = memberIdOrUsername,
                redressNumber = redressNumber,
                locale = locale
            )
        return SafeApiCall.safeApiCall(context) {
            createApi(context).updateRedressNumber(
                locale = locale,
                authorization = "Bearer $ciamToken",
                authenticationMethod = "ciam",
                traceId = correlationId,
                request = request
            )
        }
    }

    /**
     * Same shape as updateRedressNumber. The only differences are the request type and the service
     * method.
     */
    suspend fun updateKnownTravelerNumber(
        context: Context,
        locale: String,
        ciamToken: String,
        memberIdOrUsername: String,
        knownTravelerNumber: String,
        applicationName: String,
        correlationId: String
    ): Result2<UpdateKnownTravelerNumberResponse, ApiServiceFailure> {
        val request =
            UpdateKnownTravelerNumberRequest(
                applicationName = applicationName,
                correlationId = correlationId,
                memberIdOrUsername = memberIdOrUsername,
                knownTravelerNumber = knownTravelerNumber,
                locale = locale
            )
        return SafeApiCall.safeApiCall(context) {
            createApi(context).updateKnownTravelerNumber(
                locale = locale,
                authorization = "Bearer $ciamToken",
                authenticationMethod = "ciam",
                traceId = correlationId,
                request = request
            )
        }
    }

    /**
     * The only method here with no locale at all. The service call takes just the auth, method and
     * trace headers plus the body.
     */
    suspend fun retrieveTravelDocument(
        context: Context,
        ciamToken: String,
        memberIdOrUsername: String,
        applicationName: String,
        correlationId: String
    ): Result2<RetrieveTravelDocumentResponse, ApiServiceFailure> {
        val request =
            RetrieveTravelDocumentRequest(
                applicationName = applicationName,
                correlationId = correlationId,
                memberIdOrUsername = memberIdOrUsername
            )
        return SafeApiCall.safeApiCall(context) {
            createApi(context).retrieveTravelDocument(
                authorization = "Bearer $ciamToken",
                authenticationMethod = "ciam",
                traceId = correlationId,
                request = request
            )
        }
    }

    /**
     * Unlike the update methods, the caller supplies the full authorization header value and trace
     * id. Nothing is prefixed here, so a bare token would be sent as-is. The response type is
     * nullable, so success may carry no body.
     */
    suspend fun editTravelDocument(
        context: Context,
        locale: String,
        authorization: String,
        traceId: String,
        request: EditTravelDocumentRequest
    ): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            createApi(context).patchTravelDocument(
                locale = locale,
                authorization = authorization,
                authenticationMethod = "ciam",
                traceId = traceId,
                request = request
            )
        }
    }

    /**
     * Same inputs and result type as editTravelDocument, but the request goes through the
     * service's deleteTravelDocument call.
     */
    suspend fun editTravelDocumentAlternate(
        context: Context,
        locale: String,
        authorization: String,
        traceId: String,
        request: EditTravelDocumentRequest
    ): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            createApi(context).deleteTravelDocument(
                locale = locale,
                authorization = authorization,
                authenticationMethod = "ciam",
                traceId = traceId,
                request = request
            )

        }
    }

    /**
     * Same inputs and result type as editTravelDocument, but it calls updateTravelDocument on the
     * service.
     */
    suspend fun editTravelDocumentLegacy(
        context: Context,
        locale: String,
        authorization: String,
        traceId: String,
        request: EditTravelDocumentRequest
    ): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            createApi(context).updateTravelDocument(
                locale = locale,
                authorization = authorization,
                authenticationMethod = "ciam",
                traceId = traceId,
                request = request,
            )

        }
    }

}
