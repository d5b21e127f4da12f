/*
 * Sends the app's online check-in and boarding-pass requests to backend endpoints under the path
 * built from OLCI_API_PREFIX, one method per endpoint. Each call builds a new service through
 * ServiceFactory with its interceptors, turns the request model into a JSON body with a fresh
 * Gson, and enqueues the call with NetworkCallback wrapping the caller's listener. No method
 * returns a value, so results reach the caller only through that listener. Public entry points
 * that need the reference token and first name path values first call MmbApiUtils.resolveTokens,
 * then pass that pair to a matching request method, which splits it back into separate path
 * arguments. The object keeps no mutable state, only constant version strings, the path prefix and
 * one timeout.
 */
package app.peltabex.api

import android.content.Context
import api.PassengerServicesApi
import app.api3.NetworkCallback
import app.api3.NetworkCallback.ResultListener
import app.api3.SimpleErrorResponse
import app.boardingpass.BoardingPassResponse
import app.network.LanvoTroInterceptors
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.ApiUrls
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.JsonRequestBodies
import com.jallenex.mobile.olss.bookingService.dataModel.AvailableCabinPreferenceRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.AvailableCabinPreferenceResponseBody
import com.jallenex.mobile.olss.bookingService.dataModel.ClientEventRequest
import com.jallenex.mobile.olss.bookingService.dataModel.ClientEventResponse
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeTransformResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveResponse
import com.jallenex.mobile.olss.bookingService.dataModel.FlightPlanRequest
import com.jallenex.mobile.olss.bookingService.dataModel.FlightPlanResponse
import com.jallenex.mobile.olss.bookingService.dataModel.GooglePayBoardingPassesResponseBody
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse
import com.jallenex.mobile.olss.bookingService.dataModel.StoreSolleBexRequest
import com.jallenex.mobile.olss.bookingService.dataModel.StoreSolleBexResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GooglePayBoardingPassesRequestBodyV3
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeInfoRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeInfoResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpSendViaEmailRequest
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpSendViaSmsRequest
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciPassengerRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeEntrySignalsResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeRequestBody
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeTrackingResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.RegulatoryCheckResponse
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SendMbpViaSMSResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitPaxInfoRequest
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

/**
 * Stateless singleton: nothing is cached between calls, so each request gets a newly built client
 * and a new Gson instance, and calls from different threads share nothing held here.
 */
object OlciBookingApi {

    /**
     * Version segment passed as the first endpoint argument. Most endpoints here use v1.
     * memberProfileRequest, getMbpData and passengerInfoRequest use v2. getFlightPlan,
     * getGooglePayBoardingPasses and regulatoryCheckRequest use v3. submitOlssAcceptance and
     * submitPaxInfo take the version from the caller instead.
     */
    const val OLCI_API_VERSION_V1 = "v1"
    const val OLCI_API_VERSION_V2 = "v2"
    const val OLCI_API_VERSION_V3 = "v3"
    const val OLCI_API_VERSION_V4 = "v4"

    /**
     * Passed to ApiUrls.buildApiUrl by getApiPath, so changing it moves the base of every endpoint
     * in this object at once.
     */
    const val OLCI_API_PREFIX = "olss-mobile/"

    /**
     * Read timeout in seconds, used by olssAcceptanceRequest and fetchOnloadRegradeTracking
     * together with a 15-second connect timeout. Every other call keeps whatever timeouts
     * ServiceFactory applies by default.
     */
    const val ACCEPTANCE_V3_READ_TIME_OUT = 45L // seconds

    /**
     * Recomputed on every call rather than stored, so each request takes whatever base URL
     * ApiUrls.buildApiUrl yields at that moment.
     */
    fun getApiPath(): String {
        return ApiUrls.buildApiUrl(OLCI_API_PREFIX)
    }

    /**
     * Resolves the reference token and first name, then hands off to postWithParams. That method
     * serializes requestParams as a map and posts it through the cancelCheckIn service method with
     * v1 and an empty prefix, returning a CprJourney to the listener.
     */
    @JvmStatic
    fun getCprJourney(
        context: Context,
        bookingToken: String,
        requestParams: Map<String, Any>,
        listener: ResultListener<CprJourney>
    ) {
        // The request is issued only inside this callback, so if resolveTokens never invokes it,
        // no call is made and the listener is never called. The same holds for every entry point
        // that uses resolveTokens.
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            postWithParams(
                context,
                prefix,
                bookingToken,
                requestParams,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * The caller chooses apiVersion here, unlike most endpoints, which fix it. The call goes
     * through olssAcceptanceRequest, which uses longer timeouts and one extra interceptor.
     */
    @JvmStatic
    fun submitOlssAcceptance(
        context: Context,
        bookingToken: String,
        apiVersion: String,
        acceptanceRequestModel: OlssAcceptanceRequestModel,
        listener: ResultListener<OlssAcceptanceResponseModel>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            olssAcceptanceRequest(
                context,
                apiVersion,
                bookingToken,
                acceptanceRequestModel,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Downloads the file at the given url.
     */
    @JvmStatic
    fun downloadFile(context: Context, fileUrl: String, listener: ResultListener<ResponseBody>) {
        // Adds only SessionTypeHeaderInterceptor, with no TokenRefreshInterceptor as the other
        // calls have. fileUrl goes to fetchFromUrl unchanged, and the response body is handed to
        // the listener as raw bytes.
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .fetchFromUrl(fileUrl)
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * Takes no booking token and skips token resolution. It sends only the v1 version, the current
     * locale and an empty third argument to getNationalityCodes.
     */
    @JvmStatic
    fun getCountryCodeTransform(
        context: Context,
        listener: ResultListener<CountryCodeTransformResponseModel>
    ) {
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getNationalityCodes(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                ""
            )
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * Resolves tokens and delegates to memberProfileRequest, which calls getMemberTravelDocuments
     * with v2, the only versioned call in the token-resolving group that is not v1 or
     * caller-chosen.
     */
    @JvmStatic
    fun getMemberProfile(
        context: Context,
        bookingToken: String,
        requestBody: MemberProfileRequestBody,
        listener: ResultListener<MemberProfileResponse>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            memberProfileRequest(
                context,
                prefix,
                bookingToken,
                requestBody,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * apiVersion may be null and is passed through unchanged to updatePassengerDetails in
     * submitPaxInfoRequest. The listener receives the raw ResponseBody rather than a parsed model.
     */
    @JvmStatic
    fun submitPaxInfo(
        context: Context,
        apiVersion: String?,
        bookingToken: String,
        paxInfoRequest: SubmitPaxInfoRequest,
        listener: ResultListener<ResponseBody>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            submitPaxInfoRequest(
                context,
                apiVersion,
                bookingToken,
                paxInfoRequest,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Resolves tokens and delegates to storeSolleBexRequest, which posts the request through the
     * addTravelDocument service method with v1 and an empty prefix.
     */
    @JvmStatic
    fun storeSolleBex(
        context: Context,
        bookingToken: String,
        requestBody: StoreSolleBexRequest,
        listener: ResultListener<StoreSolleBexResponse>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            storeSolleBexRequest(
                context,
                prefix,
                bookingToken,
                requestBody,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Does not resolve tokens or take a booking token. It posts the serialized FlightPlanRequest
     * to getAirportActions with v3 and the current locale.
     */
    @JvmStatic
    fun getFlightPlan(
        context: Context,
        request: FlightPlanRequest,
        listener: ResultListener<FlightPlanResponse>
    ) {
        // Gson with default settings leaves null fields out, so a null property in the request
        // model is absent from the JSON body rather than sent as null. This holds for every
        // Gson().toJson body in this object.
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getAirportActions(
                OLCI_API_VERSION_V3,
                AppLocaleUtils.getLocale(context),
                JsonRequestBodies.createJsonBody(Gson().toJson(request))
            )
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * Resolves tokens and delegates to availableCabinPreferenceRequest, which calls
     * getCabinClassPreference with v1 and an empty prefix.
     */
    @JvmStatic
    fun getAvailableCabinPreference(
        context: Context,
        bookingToken: String,
        requestBody: AvailableCabinPreferenceRequestBody,
        listener: ResultListener<AvailableCabinPreferenceResponseBody>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            availableCabinPreferenceRequest(
                context,
                prefix,
                bookingToken,
                requestBody,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Resolves tokens and delegates to exclusiveRequest, which calls getExclusiveService with v1
     * and an empty prefix.
     */
    @JvmStatic
    fun getExclusive(
        context: Context,
        bookingToken: String,
        requestBody: ExclusiveRequestBody,
        listener: ResultListener<ExclusiveResponse>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            exclusiveRequest(
                context,
                prefix,
                bookingToken,
                requestBody,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * The smallest request shape here. It sends only the v1 version and the JSON body to
     * postClientEvent, with no locale, prefix or booking token.
     */
    @JvmStatic
    fun postClientEvent(
        context: Context,
        requestBody: ClientEventRequest,
        listener: ResultListener<ClientEventResponse>
    ) {
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .postClientEvent(OLCI_API_VERSION_V1, JsonRequestBodies.createJsonBody(Gson().toJson(requestBody)))
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * Fetches the mobile boarding passes through the v1 endpoint.
     */
    @JvmStatic
    fun requestMobileBoardingPass(
        context: Context,
        bookingToken: String,
        mbpRequestModel: MobileBoardingPassRequestModel,
        listener: ResultListener<BoardingPassResponse>
    ) {
        // Calls listMbpByDid directly without resolveTokens, so unlike the token-resolving entry
        // points it sends no reference-token or first-name path values, only version, locale,
        // prefix and bookingToken.
        val apiVersion = OLCI_API_VERSION_V1
        val prefix = ""
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .listMbpByDid(
                apiVersion, AppLocaleUtils.getLocale(context),
                prefix, bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(mbpRequestModel))
            ).enqueue(
                NetworkCallback(context, listener)
            )
    }

    /**
     * Fetches the mobile boarding passes through the v2 endpoint.
     */
    @JvmStatic
    fun getMbpData(
        context: Context,
        bookingToken: String,
        mbpRequestModel: MbpGetDataRequestModelV2,
        listener: ResultListener<BoardingPassResponse>
    ) {
        // Same argument shape as requestMobileBoardingPass but calls listMbp with v2 and a V2
        // request model. Both deliver a BoardingPassResponse, so one listener type serves either
        // path.
        val apiVersion = OLCI_API_VERSION_V2
        val prefix = ""
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .listMbp(
                apiVersion, AppLocaleUtils.getLocale(context),
                prefix, bookingToken, JsonRequestBodies.createJsonBody(Gson().toJson(mbpRequestModel))
            ).enqueue(
                NetworkCallback(context, listener)
            )
    }

    @JvmStatic
    fun getGooglePayBoardingPasses(
        context: Context,
        bookingToken: String,
        googlePayBoardingPassesRequestBodyV3: GooglePayBoardingPassesRequestBodyV3,
        listener: ResultListener<GooglePayBoardingPassesResponseBody>
    ) {
        // Uses v3 and skips token resolution, passing version, locale, an empty prefix and
        // bookingToken ahead of the serialized request body.
        val apiVersion = OLCI_API_VERSION_V3
        val prefix = ""
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getGooglePayBoardingPasses(
                apiVersion, AppLocaleUtils.getLocale(context),
                prefix, bookingToken,
                JsonRequestBodies.createJsonBody(Gson().toJson(googlePayBoardingPassesRequestBodyV3))
            ).enqueue(
                NetworkCallback(context, listener)
            )
    }

    @JvmStatic
    fun checkLoungeEligibility(
        context: Context,
        bookingToken: String,
        requestBody: LoungeEligibilityRequestBody,
        listener: ResultListener<LoungeEligibilityResponse>
    ) {
        // Calls getLoungeEligibility directly with v1, the locale, an empty third argument and
        // bookingToken. No token resolution takes place.
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getLoungeEligibility(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                "",
                bookingToken,
                JsonRequestBodies.createJsonBody(Gson().toJson(requestBody))
            ).enqueue(
                NetworkCallback(context, listener)
            )
    }

    @JvmStatic
    fun getLoungeInfo(
        context: Context,
        bookingToken: String,
        requestBody: LoungeInfoRequestBody,
        listener: ResultListener<LoungeInfoResponse>
    ) {
        // Same shape as checkLoungeEligibility, but calls getLoungeInfo and parses a
        // LoungeInfoResponse.
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getLoungeInfo(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                "",
                bookingToken,
                JsonRequestBodies.createJsonBody(Gson().toJson(requestBody))
            ).enqueue(
                NetworkCallback(context, listener)
            )
    }

    /**
     * Has no prefix argument: submitAcceptance receives version, locale, reference token, first
     * name, booking token and body in that order. It is the only method here that adds
     * LanvoTroInterceptors.getLanvoTroInterceptor().
     */
    fun olssAcceptanceRequest(
        context: Context,
        apiVersion: String,
        token: String,
        olssAcceptanceRequest: OlssAcceptanceRequestModel,
        resultListener: ResultListener<OlssAcceptanceResponseModel>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        // Supplies its own OkHttpClient.Builder. OkHttp's read timeout limits the wait between
        // reads, not the whole call, so a response that starts within 45 s and keeps sending data
        // does not time out. A connection not made within 15 s fails.
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .setOkHttpClientBuilder(
                OkHttpClient.Builder()
                    .readTimeout(ACCEPTANCE_V3_READ_TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
            )
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor())
            .addInterceptor(LanvoTroInterceptors.getLanvoTroInterceptor())
            .build()
            .submitAcceptance(
                apiVersion,
                AppLocaleUtils.getLocale(context),
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(olssAcceptanceRequest))
            )
            .enqueue(NetworkCallback(context, resultListener))
    }

    /**
     * The tokens arrive as a Pair from getAvailableCabinPreference and are split into separate
     * path arguments placed after prefix and before the booking token.
     */
    fun availableCabinPreferenceRequest(
        context: Context,
        prefix: String,
        token: String,
        availableCabinPreferenceRequestBody: AvailableCabinPreferenceRequestBody,
        resultListener: ResultListener<AvailableCabinPreferenceResponseBody>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getCabinClassPreference(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(availableCabinPreferenceRequestBody))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Same structure as availableCabinPreferenceRequest, calling getExclusiveService with v1.
     */
    fun exclusiveRequest(
        context: Context,
        prefix: String,
        token: String,
        exclusiveRequestBody: ExclusiveRequestBody,
        resultListener: ResultListener<ExclusiveResponse>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getExclusiveService(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(exclusiveRequestBody))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Same structure as the other prefix-taking request methods, but calls
     * getMemberTravelDocuments with v2.
     */
    fun memberProfileRequest(
        context: Context,
        prefix: String,
        token: String,
        memberProfileRequestBody: MemberProfileRequestBody,
        resultListener: ResultListener<MemberProfileResponse>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getMemberTravelDocuments(
                OLCI_API_VERSION_V2,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(memberProfileRequestBody))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Posts the travel document request through addTravelDocument with v1. The argument order is
     * version, locale, prefix, reference token, first name, booking token, then body.
     */
    fun storeSolleBexRequest(
        context: Context,
        prefix: String,
        token: String,
        storeSolleBexRequest: StoreSolleBexRequest,
        resultListener: ResultListener<StoreSolleBexResponse>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .addTravelDocument(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(storeSolleBexRequest))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Has no prefix argument. A null apiVersion from submitPaxInfo is forwarded as is to
     * updatePassengerDetails.
     */
    fun submitPaxInfoRequest(
        context: Context,
        apiVersion: String?,
        token: String,
        request: SubmitPaxInfoRequest,
        resultListener: ResultListener<ResponseBody>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .updatePassengerDetails(
                apiVersion,
                AppLocaleUtils.getLocale(context),
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(request))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Resolves tokens and delegates to sendMbpEmailRequest. The listener is typed to
     * SimpleErrorResponse rather than a dedicated response model.
     */
    @JvmStatic
    fun sendMbpViaEmail(
        context: Context,
        bookingToken: String,
        mbpSendViaEmailRequest: MbpSendViaEmailRequest,
        listener: ResultListener<SimpleErrorResponse>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            sendMbpEmailRequest(
                context,
                prefix,
                bookingToken,
                mbpSendViaEmailRequest,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Resolves tokens and delegates to sendMbpSmsRequest, whose listener receives a
     * SendMbpViaSMSResponseModel.
     */
    @JvmStatic
    fun sendMbpViaSms(
        context: Context,
        bookingToken: String,
        mbpSendViaSmsRequest: MbpSendViaSmsRequest,
        listener: ResultListener<SendMbpViaSMSResponseModel>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            val prefix = ""
            sendMbpSmsRequest(
                context,
                prefix,
                bookingToken,
                mbpSendViaSmsRequest,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Calls sendMbpEmail with v1. The prefix, token pair and booking token are placed in the same
     * order as in the other prefix-taking request methods.
     */
    fun sendMbpEmailRequest(
        context: Context,
        prefix: String,
        token: String,
        mbpSendViaEmailRequest: MbpSendViaEmailRequest,
        resultListener: ResultListener<SimpleErrorResponse>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .sendMbpEmail(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(mbpSendViaEmailRequest))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Mirror of sendMbpEmailRequest for SMS, calling sendMbpViaSms with v1.
     */
    fun sendMbpSmsRequest(
        context: Context,
        prefix: String,
        token: String,
        mbpSendViaSmsRequest: MbpSendViaSmsRequest,
        resultListener: ResultListener<SendMbpViaSMSResponseModel>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .sendMbpViaSms(
                OLCI_API_VERSION_V1,
                AppLocaleUtils.getLocale(context),
                prefix,
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(mbpSendViaSmsRequest))
            ).enqueue(
                NetworkCallback(context, resultListener)
            )
    }

    /**
     * Uses v3 and no prefix. The OlciPassengerRequestModel is the same type that
     * passengerInfoRequest sends to a different endpoint.
     */
    fun regulatoryCheckRequest(
        context: Context,
        token: String,
        passengerRequestModel: OlciPassengerRequestModel,
        callback: ResultListener<RegulatoryCheckResponse>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .updatePassengerRegulatoryCheck(
                OLCI_API_VERSION_V3,
                AppLocaleUtils.getLocale(context),
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(passengerRequestModel))
            ).enqueue(
                NetworkCallback(context, callback)
            )
    }

    /**
     * Uses v2 and no prefix, calling getPassengerInfo and parsing an OlssPassengerInfo.
     */
    fun passengerInfoRequest(
        context: Context,
        token: String,
        passengerRequestModel: OlciPassengerRequestModel,
        callback: ResultListener<OlssPassengerInfo>,
        pathParameterExtension: Pair<String, String>
    ) {
        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()
            .getPassengerInfo(
                OLCI_API_VERSION_V2,
                AppLocaleUtils.getLocale(context),
                pathParameterRefToken,
                pathParameterFirstName,
                token,
                JsonRequestBodies.createJsonBody(Gson().toJson(passengerRequestModel))
            ).enqueue(
                NetworkCallback(context, callback)
            )
    }

    /**
     * Resolves tokens, then runs regulatoryCheckRequest with the booking token and passenger model
     * unchanged.
     */
    @JvmStatic
    fun checkRegulatory(
        context: Context,
        bookingToken: String,
        passengerRequestModel: OlciPassengerRequestModel,
        listener: ResultListener<RegulatoryCheckResponse>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            regulatoryCheckRequest(
                context,
                bookingToken,
                passengerRequestModel,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Resolves tokens, then runs passengerInfoRequest with the same arguments checkRegulatory
     * would pass.
     */
    @JvmStatic
    fun getPassengerInfo(
        context: Context,
        bookingToken: String,
        passengerRequestModel: OlciPassengerRequestModel,
        listener: ResultListener<OlssPassengerInfo>
    ) {
        MmbApiUtils.resolveTokens(context) { (pathParameterRefToken, pathParameterFirstName) ->
            passengerInfoRequest(
                context,
                bookingToken,
                passengerRequestModel,
                listener,
                Pair(pathParameterRefToken, pathParameterFirstName)
            )
        }
    }

    /**
     * Builds the JSON with JsonRequestBodies.createJsonBodyFromMap instead of Gson, so the map's
     * keys and values are sent as given. The request goes through the cancelCheckIn service method
     * with v1.
     */
    fun postWithParams(
        context: Context,
        prefix: String,
        token: String,
        params: Map<String, Any>,
        callback: ResultListener<CprJourney>,
        pathParameterExtension: Pair<String, String>
    ) {
        val serviceBuilder =
            ServiceFactory.createService(context, getApiPath(), PassengerServicesApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context))
                .addInterceptor(SessionTypeHeaderInterceptor()).build()

        val (pathParameterRefToken, pathParameterFirstName) = pathParameterExtension
        serviceBuilder.cancelCheckIn(
            OLCI_API_VERSION_V1,
            AppLocaleUtils.getLocale(context),
            prefix,
            pathParameterRefToken,
            pathParameterFirstName,
            token,
            JsonRequestBodies.createJsonBodyFromMap(params)
        ).enqueue(
            NetworkCallback(context, callback)
        )
    }

    /**
     * Does not resolve tokens. It computes locale and JSON up front, then calls
     * getOnloadRegradeEntrySignals with v1, an empty third argument and bookingToken, using the
     * default client timeouts.
     */
    @JvmStatic
    fun fetchOnloadRegradeEntrySignals(
        context: Context,
        bookingToken: String,
        requestBody: OnloadRegradeRequestBody,
        listener: ResultListener<OnloadRegradeEntrySignalsResponse>
    ) {
        val serviceBuilder = ServiceFactory
            .createService(context, getApiPath(), PassengerServicesApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()

        val locale = AppLocaleUtils.getLocale(context)
        val jsonString = Gson().toJson(requestBody)

        serviceBuilder.getOnloadRegradeEntrySignals(
            OLCI_API_VERSION_V1,
            locale,
            "",
            bookingToken,
            JsonRequestBodies.createJsonBody(jsonString)
        ).enqueue(
            NetworkCallback(context, listener)
        )
    }

    /**
     * Same request shape and body type as fetchOnloadRegradeEntrySignals, but calls
     * trackOnloadRegrade. It uses the 45-second read and 15-second connect timeouts, without the
     * extra interceptor that olssAcceptanceRequest adds.
     */
    @JvmStatic
    fun fetchOnloadRegradeTracking(
        context: Context,
        bookingToken: String,
        requestBody: OnloadRegradeRequestBody,
        listener: ResultListener<OnloadRegradeTrackingResponse>
    ) {
        val serviceBuilder = ServiceFactory
            .createService(context, getApiPath(), PassengerServicesApi::class.java)
            .setOkHttpClientBuilder(
                OkHttpClient.Builder()
                    .readTimeout(ACCEPTANCE_V3_READ_TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
            )
            .addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(SessionTypeHeaderInterceptor()).build()

        val locale = AppLocaleUtils.getLocale(context)
        val jsonString = Gson().toJson(requestBody)

        serviceBuilder.trackOnloadRegrade(
            OLCI_API_VERSION_V1,
            locale,
            "",
            bookingToken,
            JsonRequestBodies.createJsonBody(jsonString)
        ).enqueue(
            NetworkCallback(context, listener)
        )
    }
}
