/*
 * Declares a second Retrofit service for managing an existing booking. It covers passenger
 * details, booking detail, boarding guide, seat map and seat change, rebooking, promotion banners,
 * meals, digital voucher upgrades, extra baggage, consents, refund eligibility and BSCT updates.
 * Every path starts with the API version and ends with a locale, and every method sends a
 * booking-token header. Only some methods also send authorization, id-token or the mock-profile
 * header. Several paths match BookingDetailsApi. Here, though, getBookingDetail, updateMeal,
 * acceptReBooking and recordConsent carry the booking token as their only token header.
 */
package api;

import com.jallenex.mobile.olss.bookingService.dataModel.ATCEligibilityResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.BoardingGuideResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.CancelBelneLorResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.CancelDigitalVoucherUpgradeResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.DigitalVoucherUpgradeOptionsResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptModel;
import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptReBookRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RecordConsentResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrievePromotionBannerResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateBSCTRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitCnConsentRequestDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SubmitCnConsentResponseDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatMapRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ExtraBaggage;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Retrofit maps each argument by its annotation, not by its position, so the order of headers in a
 * signature does not change the request. Call sites must still pass their arguments in the
 * declared order.
 */
public interface MmbApi {
  /**
   * Same endpoint and header set as the BookingDetailsApi version, including both user tokens
   * alongside the booking token.
   */
  @PUT("{apiVersion}/mmbPassengerDetails/{locale}")
  Call<MmbBookingModel> updateMmbPassengerDetails(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("x-mock-profile") String mockScenario,
      @Header("authorization") String accessToken,
      @Header("id-token") String idToken,
      @Header("booking-token") String bookingToken,
      @Body MmbPaxInfoRequestModel body);

  /**
   * Sends no Authorization or Id-Token header. Each refreshTokenParam entry still becomes a query
   * parameter, and a null key or value makes Retrofit throw.
   */
  @POST("{apiVersion}/bookingDetail/{appLocale}")
  Call<MmbBookingModel> getBookingDetail(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Body okhttp3.RequestBody requestBody,
      @Header("x-mock-profile") String mockProfile,
      @Header("booking-token") String bookingToken,
      @QueryMap Map<String, String> refreshTokenParam);

  /**
   * The caller builds the raw OkHttp body, so JSON encoding and the media type are the caller's
   * job.
   */
  @POST("{apiVersion}/boarding-guide/{appLocale}")
  Call<BoardingGuideResponseModel> getBoardingGuide(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body okhttp3.RequestBody requestBody);

  /**
   * Returns an unconverted ResponseBody, so the caller reads and parses the seat-map bytes itself.
   * The caller must also close the body to release the connection.
   */
  @POST("{apiVersion}/seat-map/{locale}")
  Call<okhttp3.ResponseBody> getSeatMap(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("booking-token") String bookingToken,
      @Body SeatMapRequestBody requestBody);

  /**
   * Takes the same typed rebooking body as the BookingDetailsApi version, but sends only the mock
   * profile and the booking token as headers.
   */
  @POST("{apiVersion}/acceptReBooking/{locale}")
  Call<DisruptionAcceptModel> acceptReBooking(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("x-mock-profile") String mockProfile,
      @Header("booking-token") String bookingToken,
      @Body DisruptionAcceptReBookRequestBody body);

  /**
   * The reply is converted into a list of banner models rather than a single object.
   */
  @POST("{apiVersion}/retrieve-promotion-banner/{appLocale}")
  Call<List<RetrievePromotionBannerResponseModel>> retrievePromotionBanners(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body okhttp3.RequestBody requestBody);

  /**
   * The booking token comes before the mock profile in this signature, the reverse of
   * getBookingDetail. Arguments passed in the wrong order would send each value under the other
   * header.
   */
  @PUT("{apiVersion}/meal/{appLocale}")
  Call<MmbBookingModel> updateMeal(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Header("x-mock-profile") String mockProfile,
      @Body okhttp3.RequestBody requestBody);

  /**
   * A POST to a cancel sub-path with a caller-built body. No mock-profile parameter is declared
   * here.
   */
  @POST("{apiVersion}/digital-voucher-upgrade/cancel/{appLocale}")
  Call<CancelDigitalVoucherUpgradeResponseModel> cancelDigitalVoucherUpgrade(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body okhttp3.RequestBody requestBody);

  @POST("{apiVersion}/extraBaggage/{appLocale}")
  Call<ExtraBaggage> getExtraBaggage(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("authorization") String accessToken,
      @Header("id-token") String idToken,
      @Header("booking-token") String bookingToken);

  /**
   * Posts a typed consent model from the olci package; the booking token is the only header sent.
   */
  @POST("{apiVersion}/pipl-consent/{appLocale}")
  Call<SubmitCnConsentResponseDataModel> submitCnConsent(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body SubmitCnConsentRequestDataModel body);

  /**
   * The caller builds the raw request body, and the reply is converted into the eligibility model.
   */
  @POST("{apiVersion}/atc-refund-eligibility/{appLocale}")
  Call<ATCEligibilityResponseModel> getAtcRefundEligibility(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body okhttp3.RequestBody requestBody);

  /**
   * The primitive boolean is always sent in the query string, as consentBoxCheck=true or
   * consentBoxCheck=false.
   */
  @GET("{apiVersion}/record-consent/{locale}")
  Call<RecordConsentResponseModel> recordConsent(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("x-mock-profile") String mockProfile,
      @Header("booking-token") String bookingToken,
      @Query("consentBoxCheck") boolean consentBoxCheck);

  /**
   * Sends authorization, id-token, the mock profile and the booking token, and returns the updated
   * booking model.
   */
  @POST("{apiVersion}/updateBSCT/{locale}")
  Call<MmbBookingModel> updateBsct(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("authorization") String accessToken,
      @Header("id-token") String idToken,
      @Header("x-mock-profile") String mockProfile,
      @Header("booking-token") String bookingToken,
      @Body UpdateBSCTRequestBody body);

  /**
   * Sends the authorization header but no id-token header, unlike updateBsct.
   */
  @POST("{apiVersion}/get-digital-voucher-upgrade-options/{appLocale}")
  Call<DigitalVoucherUpgradeOptionsResponseModel> getDigitalVoucherUpgradeOptions(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Header("authorization") String accessToken,
      @Body okhttp3.RequestBody requestBody);

  /**
   * A POST to a cancel sub-path under belneLor, with a body the caller builds.
   */
  @POST("{apiVersion}/belneLor/cancel/{appLocale}")
  Call<CancelBelneLorResponseModel> cancelBelneLor(
      @Path("apiVersion") String apiVersion,
      @Path("appLocale") String appLocale,
      @Header("booking-token") String bookingToken,
      @Body okhttp3.RequestBody requestBody);

  /**
   * A PUT carrying a typed seat-change model; the reply is converted into the whole booking model.
   */
  @PUT("{apiVersion}/seat/{locale}")
  Call<MmbBookingModel> updateSeat(
      @Path("apiVersion") String apiVersion,
      @Path("locale") String locale,
      @Header("booking-token") String bookingToken,
      @Body OlssSeatChangeRequestModel body);
}
