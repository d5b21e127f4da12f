package app.api4;

import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest;
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse;

import ex.Body;
import ex.Header;
import ex.POST;
import ex.Path2;

import retrofit2.Call;

public interface BookingService {
    /**
     * apiVersion and locale fill the path placeholders. No request is sent until the returned Call
     * is executed or enqueued.
     */
    @POST("{apiVersion}/addBooking/{locale}")
    Call<AddBookingResponse> addBooking(@Path2("apiVersion") String str, @Path2("locale") String str2, @Header("x-mock-profile") String str3, @Header("Authorization") String str4, @Header("Id-Token") String str5, @Body AddBookingRequest addBookingRequest);
}
