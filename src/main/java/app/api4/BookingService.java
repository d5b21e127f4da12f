/*
 * Retrofit interface declaring one POST call: apiVersion and locale fill the path, three headers
 * carry the mock profile, authorization and id token, and the request is the body. The returned
 * Call sends nothing until it is executed or enqueued.
 */
package app.api4;

import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;

public interface BookingService {
    @POST("{apiVersion}/addBooking/{locale}")
    Call<AddBookingResponse> addBooking(@Path("apiVersion") String apiVersion, @Path("locale") String locale, @Header("x-mock-profile") String mockProfile, @Header("Authorization") String authorization, @Header("Id-Token") String idToken, @Body AddBookingRequest addBookingRequest);
}
