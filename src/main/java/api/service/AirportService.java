/*
 * Retrofit endpoint that fetches the booking panel's airport list, with API version and locale
 * filled into the path.
 */
package api.service;

import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AirportService {
    @GET("{apiVersion}/airports/{locale}")
    retrofit2.Call<BookingPanelAirportListModel> fetchAirports(@Path("apiVersion") String apiVersion,
            @Path("locale") String locale);
}
