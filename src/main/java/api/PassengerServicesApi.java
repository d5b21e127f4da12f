/*
 * Declares the Retrofit service for check-in and day-of-travel tasks. These include cancelling
 * check-in, acceptance, regulatory and passenger updates, and mobile boarding passes sent by list,
 * email or SMS. It also covers Google Pay boarding passes, lounges, onload regrade, travel
 * documents, cabin preferences and airport actions. Most methods put the API version and locale
 * into the path and take an OkHttp RequestBody built by the caller, so JSON encoding falls to the
 * caller while replies go through Retrofit's converter. postClientEvent, getAirportActions,
 * getNationalityCodes and getOccDeepLinkInfo send no token header. fetchFromUrl skips the path
 * scheme entirely.
 */
package api;

import com.jallenex.mobile.olss.bookingService.dataModel.AvailableCabinPreferenceResponseBody;
import com.jallenex.mobile.olss.bookingService.dataModel.ClientEventResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.CountryCodeTransformResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.ExclusiveResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.FlightPlanResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.GooglePayBoardingPassesResponseBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MemberProfileResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.StoreSolleBexResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeEligibilityResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.LoungeInfoResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeEntrySignalsResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OnloadRegradeTrackingResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.RegulatoryCheckResponse;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SendMbpViaSMSResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

import app.boardingpass.BoardingPassResponse;
import app.api3.SimpleErrorResponse;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Retrofit.create builds the implementation. The lowercase "authorization" and "id-token" names
 * used here act the same as capitalised forms, because HTTP matches header names
 * case-insensitively.
 */
public interface PassengerServicesApi {

    /**
     * Needs all three tokens, and the reply is converted into the journey model. A null mock
     * profile leaves that header out rather than sending an empty value.
     */
    @POST("{apiVersion}/cancelCheckIn/{locale}")
    Call<CprJourney> cancelCheckIn(@Path("apiVersion") String apiVersion,
                                             @Path("locale") String locale,
                                             @Header("x-mock-profile") String mockProfile,
                                             @Header("authorization") String accessToken,
                                             @Header("id-token") String idToken,
                                             @Header("booking-token") String bookingToken,
                                             @Body RequestBody requestBody);

    /**
     * Sends only the mock profile and booking token headers, with no user tokens, and a body the
     * caller builds.
     */
    @POST("{apiVersion}/onload-regrade/tracking/{locale}")
    Call<OnloadRegradeTrackingResponse> trackOnloadRegrade(@Path("apiVersion") String apiVersion,
                                                           @Path("locale") String locale,
                                                           @Header("x-mock-profile") String mockProfile,
                                                           @Header("booking-token") String bookingToken,
                                                           @Body RequestBody requestBody);

    /**
     * Lounge information is requested with the booking token alone; the caller's body selects what
     * is looked up.
     */
    @POST("{apiVersion}/lounge-info/{locale}")
    Call<LoungeInfoResponse> getLoungeInfo(@Path("apiVersion") String apiVersion,
                                           @Path("locale") String locale,
                                           @Header("x-mock-profile") String mockProfile,
                                           @Header("booking-token") String bookingToken,
                                           @Body RequestBody requestBody);

    /**
     * Shares its headers and BoardingPassResponse type with listMbp and differs only in the
     * listByDID path and in what the caller puts in the body.
     */
    @POST("{apiVersion}/mbp/listByDID/{locale}")
    Call<BoardingPassResponse> listMbpByDid(@Path("apiVersion") String apiVersion,
                                             @Path("locale") String locale,
                                             @Header("x-mock-profile") String mockProfile,
                                             @Header("booking-token") String bookingToken,
                                             @Body RequestBody requestBody);

    /**
     * Sends all three tokens, and the reply is converted into a member profile model rather than a
     * document list type.
     */
    @POST("{apiVersion}/member-travel-documents/{locale}")
    Call<MemberProfileResponse> getMemberTravelDocuments(@Path("apiVersion") String apiVersion,
                                            @Path("locale") String locale,
                                            @Header("x-mock-profile") String mockProfile,
                                            @Header("authorization") String accessToken,
                                            @Header("id-token") String idToken,
                                            @Header("booking-token") String bookingToken,
                                            @Body RequestBody requestBody);

    /**
     * Declares no mock-profile parameter, so this request cannot carry that header. It sends all
     * three tokens with the caller's body.
     */
    @POST("{apiVersion}/acceptance/{locale}")
    Call<OlssAcceptanceResponseModel> submitAcceptance(@Path("apiVersion") String apiVersion,
                                                       @Path("locale") String locale,
                                                       @Header("authorization") String accessToken,
                                                       @Header("id-token") String idToken,
                                                       @Header("booking-token") String bookingToken,
                                                       @Body RequestBody requestBody);

    /**
     * Uses the same PUT method and path as getPassengerInfo. The two differ only in the model the
     * reply is converted into: a regulatory check result here, passenger info there.
     */
    @PUT("{apiVersion}/passenger/{locale}")
    Call<RegulatoryCheckResponse> updatePassengerRegulatoryCheck(@Path("apiVersion") String apiVersion,
                                                                 @Path("locale") String locale,
                                                                 @Header("authorization") String accessToken,
                                                                 @Header("id-token") String idToken,
                                                                 @Header("booking-token") String bookingToken,
                                                                 @Body RequestBody requestBody);

    /**
     * The reply is converted into SimpleErrorResponse from app.api3, and the caller builds the
     * email request body.
     */
    @POST("{apiVersion}/mbp/email/{locale}")
    Call<SimpleErrorResponse> sendMbpEmail(@Path("apiVersion") String apiVersion, @Path("locale") String locale,
                                           @Header("x-mock-profile") String mockProfile,
                                           @Header("authorization") String accessToken,
                                           @Header("id-token") String idToken,
                                           @Header("booking-token") String bookingToken,
                                           @Body RequestBody requestBody);

    /**
     * The booking token and mock profile are the only headers sent; the reply uses the same type
     * as listMbpByDid.
     */
    @POST("{apiVersion}/mbp/list/{locale}")
    Call<BoardingPassResponse> listMbp(@Path("apiVersion") String apiVersion,
                                       @Path("locale") String locale,
                                       @Header("x-mock-profile") String mockProfile,
                                       @Header("booking-token") String bookingToken,
                                       @Body RequestBody requestBody);

    /**
     * Sends all three tokens plus the mock profile; the reply lists the cabin preferences that can
     * be chosen.
     */
    @POST("{apiVersion}/retrieveCabinClassPreference/{locale}")
    Call<AvailableCabinPreferenceResponseBody> getCabinClassPreference(@Path("apiVersion") String apiVersion,
                                                                       @Path("locale") String locale,
                                                                       @Header("x-mock-profile") String mockProfile,
                                                                       @Header("authorization") String accessToken,
                                                                       @Header("id-token") String idToken,
                                                                       @Header("booking-token") String bookingToken,
                                                                       @Body RequestBody requestBody);

    /**
     * The only path here with no locale segment, and it declares no header parameter. Only the
     * version is substituted into the path.
     */
    @POST("{apiVersion}/client-event")
    Call<ClientEventResponse> postClientEvent(@Path("apiVersion") String apiVersion, @Body RequestBody requestBody);

    /**
     * A GET with no body. Apart from the version and locale, only the optional mock profile header
     * can change the request.
     */
    @GET("{apiVersion}/nationalityCodes/{locale}")
    Call<CountryCodeTransformResponseModel> getNationalityCodes(@Path("apiVersion") String apiVersion,
                                                                @Path("locale") String locale,
                                                                @Header("x-mock-profile") String mockProfile);

    /**
     * Declares no headers, so the version, the locale and the caller's body make up the whole
     * request.
     */
    @POST("{apiVersion}/airport-actions/{locale}")
    Call<FlightPlanResponse> getAirportActions(@Path("apiVersion") String apiVersion,
                                               @Path("locale") String locale,
                                               @Body RequestBody requestBody);

    /**
     * Returns a raw ResponseBody, so the caller parses the reply itself and must close it to
     * release the connection.
     */
    @PUT("{apiVersion}/passengerDetails/{locale}")
    Call<okhttp3.ResponseBody> updatePassengerDetails(@Path("apiVersion") String apiVersion,
                                           @Path("locale") String locale,
                                           @Header("authorization") String accessToken,
                                           @Header("id-token") String idToken,
                                           @Header("booking-token") String bookingToken,
                                           @Body RequestBody body);

    /**
     * Fetches boarding-pass data in the shape of the GooglePayBoardingPassesResponseBody model,
     * using the booking token and the caller's body.
     */
    @POST("{apiVersion}/android-boarding-passes/{locale}")
    Call<GooglePayBoardingPassesResponseBody> getGooglePayBoardingPasses(@Path("apiVersion") String apiVersion,
                                                                         @Path("locale") String locale,
                                                                         @Header("x-mock-profile") String mockProfile,
                                                                         @Header("booking-token") String bookingToken,
                                                                         @Body RequestBody body);

    @GET
    Call<okhttp3.ResponseBody> fetchFromUrl(@Url String url);

    /**
     * Same header set as trackOnloadRegrade; the reply is converted into the entry-signals model
     * instead.
     */
    @POST("{apiVersion}/onload-regrade/entry-signals/{locale}")
    Call<OnloadRegradeEntrySignalsResponse> getOnloadRegradeEntrySignals(@Path("apiVersion") String apiVersion,
                                                                         @Path("locale") String locale,
                                                                         @Header("x-mock-profile") String mockProfile,
                                                                         @Header("booking-token") String bookingToken,
                                                                         @Body RequestBody requestBody);

    /**
     * Although the name says get, this issues a PUT to the same passenger path as
     * updatePassengerRegulatoryCheck. The reply is converted into OlssPassengerInfo.
     */
    @PUT("{apiVersion}/passenger/{locale}")
    Call<OlssPassengerInfo> getPassengerInfo(@Path("apiVersion") String apiVersion,
                                             @Path("locale") String locale,
                                             @Header("authorization") String accessToken,
                                             @Header("id-token") String idToken,
                                             @Header("booking-token") String bookingToken,
                                             @Body RequestBody body);

    /**
     * Sends the mock profile and all three tokens, and the reply is converted into the SMS result
     * model.
     */
    @POST("{apiVersion}/mbp/sms/{locale}")
    Call<SendMbpViaSMSResponseModel> sendMbpViaSms(@Path("apiVersion") String apiVersion, @Path("locale") String locale,
                                                    @Header("x-mock-profile") String mockProfile,
                                                   @Header("authorization") String accessToken,
                                                   @Header("id-token") String idToken,
                                                   @Header("booking-token") String bookingToken,
                                                   @Body RequestBody requestBody);

    /**
     * Posts a travel document that the caller encodes into the body, with all three tokens; the
     * reply is converted into StoreSolleBexResponse.
     */
    @POST("{apiVersion}/add-travel-document/{locale}")
    Call<StoreSolleBexResponse> addTravelDocument(@Path("apiVersion") String apiVersion,
                                                   @Path("locale") String locale,
                                                   @Header("x-mock-profile") String mockProfile,
                                                   @Header("authorization") String accessToken,
                                                   @Header("id-token") String idToken,
                                                   @Header("booking-token") String bookingToken,
                                                   @Body RequestBody requestBody);

    /**
     * The mock profile comes before locale in this signature, but Retrofit maps by annotation, so
     * the URL is unaffected. No token header is sent, only the mock profile.
     */
    @POST("{apiVersion}/one-click-check-in/deeplink-info/{locale}")
    Call<OCCIDeepLinkInfo> getOccDeepLinkInfo(@Path("apiVersion") String apiVersion,
                                       @Header("x-mock-profile") String mockProfile,
                                       @Path("locale") String locale,
                                       @Body RequestBody body);

    /**
     * Sends all three tokens plus the mock profile with a body the caller builds.
     */
    @POST("{apiVersion}/exclusive-service/{locale}")
    Call<ExclusiveResponse> getExclusiveService(@Path("apiVersion") String apiVersion,
                                                @Path("locale") String locale,
                                                @Header("x-mock-profile") String mockProfile,
                                                @Header("authorization") String accessToken,
                                                @Header("id-token") String idToken,
                                                @Header("booking-token") String bookingToken,
                                                @Body RequestBody body);

    /**
     * Like getLoungeInfo, this sends only the mock profile and booking token headers, with a body
     * the caller builds.
     */
    @POST("{apiVersion}/lounge-eligibility/{locale}")
    Call<LoungeEligibilityResponse> getLoungeEligibility(@Path("apiVersion") String apiVersion,
                                                         @Path("locale") String locale,
                                                         @Header("x-mock-profile") String mockProfile,
                                                         @Header("booking-token") String bookingToken,
                                                         @Body RequestBody body);
}
