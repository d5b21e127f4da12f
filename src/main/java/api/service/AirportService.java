package api.service;

import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel;

import ex.f_2;
import ex.s_2;

/**
 * Airport list keyed by API version and locale, both placed in the path.
 */
public interface AirportService {
    @f_2("{apiVersion}/airports/{locale}")
    retrofit2.b_2<BookingPanelAirportListModel> fetchAirports(@s_2("apiVersion") String apiVersion,
            @s_2("locale") String locale);
}
