package flightsummary;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.utils.LocationLookup;

/**
 * Origin and destination of a flight summary or flight status header: the two airport codes and
 * the city names looked up for them in the airport metadata.
 */
public class OdModel {

    public final ObservableField<String> departurePortCode = new ObservableField<>();
    public final ObservableField<String> departurePortName = new ObservableField<>();
    public final ObservableField<String> arrivalPortCode = new ObservableField<>();
    public final ObservableField<String> arrivalPortName = new ObservableField<>();

    public OdModel(String departureAirportCode, String arrivalAirportCode) {
        departurePortCode.set(departureAirportCode);
        departurePortName.set(LocationLookup.INSTANCE.getCityName(departureAirportCode));
        arrivalPortCode.set(arrivalAirportCode);
        arrivalPortName.set(LocationLookup.INSTANCE.getCityName(arrivalAirportCode));
    }
}
