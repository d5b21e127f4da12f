/*
 * Declares a Retrofit service for reading and changing one booking: passenger details, booking
 * detail, meals, the booking summary, rebooking after a disruption, and consent. Each method
 * returns a Call that has not run yet, and the caller runs it with execute() or enqueue().
 * Retrofit builds each URL by putting apiVersion and the locale into the path. Every method sends
 * the same four headers: a mock-profile name plus the authorization, id-token and booking-token
 * values. Callers therefore need all three tokens before they build a request.
 */
package api;

import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptModel;
import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptReBookRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RecordConsentResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Retrofit.create builds the implementation of this interface at runtime, so the methods need no
 * bodies. A null header argument makes Retrofit leave that header out, while a null path or body
 * argument makes it throw.
 */
public interface BookingDetailsApi {

    /**
     * Header names here are lowercase, while other methods use "Authorization" and "Id-Token".
     * HTTP header names are case-insensitive, so both forms reach the server the same way. The
     * reply is converted into the whole booking model.
     */
    @PUT("{apiVersion}/mmbPassengerDetails/{locale}")
    Call<MmbBookingModel> updateMmbPassengerDetails(@Path("apiVersion") String apiVersion,
                                                    @Path("locale") String locale,
                                                    @Header("x-mock-profile") String mockScenario,
                                                    @Header("authorization") String accessToken,
                                                    @Header("id-token") String idToken,
                                                    @Header("booking-token") String bookingToken,
                                                    @Body MmbPaxInfoRequestModel body);

    /**
     * The body is an OkHttp RequestBody built by the caller, so the caller picks its content and
     * media type. Each entry of refreshTokenParam becomes a query parameter, and Retrofit rejects
     * a null key or value in that map.
     */
    @POST("{apiVersion}/bookingDetail/{appLocale}")
    Call<MmbBookingModel> getBookingDetail(@Path("apiVersion") String apiVersion, @Path("appLocale") String appLocale,
                                             @Body RequestBody requestBody,
                                           @Header("x-mock-profile") String mockProfile,
                                           @Header("Authorization") String accessToken,
                                           @Header("Id-Token") String idToken,
                                           @Header("booking-token") String bookingToken,
                                           @QueryMap Map<String, String> refreshTokenParam);

    /**
     * Takes the same kind of caller-built raw body as getBookingDetail, and the reply is again
     * converted into the full booking model.
     */
    @PUT("{apiVersion}/meal/{appLocale}")
    Call<MmbBookingModel> updateMeal(@Path("apiVersion") String apiVersion, @Path("appLocale") String appLocale,
                                @Header("x-mock-profile") String mockProfile,
                                     @Header("Authorization") String accessToken,
                                     @Header("Id-Token") String idToken,
                                     @Header("booking-token") String bookingToken,
                                @Body RequestBody requestBody);

    /**
     * A GET with no body, so the summary is chosen only by the path values and the headers sent.
     */
    @GET("{apiVersion}/bookingSummary/{appLocale}")
    Call<BookingSummary> getBookingSummary(@Path("apiVersion") String apiVersion, @Path("appLocale") String appLocale,
                                             @Header("x-mock-profile") String mockProfile,
                                             @Header("Authorization") String accessToken,
                                             @Header("Id-Token") String idToken,
                                             @Header("booking-token") String bookingToken);

    /**
     * The typed body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("{apiVersion}/acceptReBooking/{locale}")
    Call<DisruptionAcceptModel> acceptReBooking(@Path("apiVersion") String apiVersion,
                                                @Path("locale") String locale,
                                                @Header("x-mock-profile") String mockScenario,
                                                @Header("authorization") String accessToken,
                                                @Header("id-token") String idToken,
                                                @Header("booking-token") String bookingToken,
                                                @Body DisruptionAcceptReBookRequestBody body);

    /**
     * consentBoxCheck is a primitive boolean, so it is always added to the query string, as
     * consentBoxCheck=true or consentBoxCheck=false.
     */
    @GET("{apiVersion}/record-consent/{locale}")
    Call<RecordConsentResponseModel> recordConsent(@Path("apiVersion") String apiVersion,
                                                   @Path("locale") String locale,
                                                   @Header("x-mock-profile") String mockProfile,
                                                   @Header("Authorization") String accessToken,
                                                   @Header("Id-Token") String idToken,
                                                   @Header("booking-token") String bookingToken,
                                                   @Query("consentBoxCheck") boolean consentBoxCheck);

}
