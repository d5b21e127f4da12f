/*
 * Resolves an airport code into the airport code, city code, city name and country code by looking
 * it up in LocationLookup's city map during construction. If the code is not in the map, all four
 * fields stay null, and toString prints them as 'null'.
 */
package app.ancillary.model;

import app.travel.model.MetadataAirportDetailModel;

import com.jallenex.mobile.olss.utils.LocationLookup;

import java.io.Serializable;

public class OriginDestination2 implements Serializable {
    private static final long serialVersionUID = 6848149279608152395L;
    private String airport;
    private String city;
    private String city_name;
    private String country;

    public OriginDestination2(String code) {
        MetadataAirportDetailModel metadata = LocationLookup.getCityMap().get(code);
        if (metadata != null) {
            // The airport is stored only when the lookup succeeds, so a null airport marks an
            // unknown code.
            this.airport = code;
            this.city = metadata.getCity().getCode();
            this.city_name = metadata.getCity().getName();
            this.country = metadata.getCountry().getCode();
        }
    }

    @Override
    public String toString() {
        return "MmbItineraryOriginDestination{" +
                "airport='" + airport + '\'' +
                ", city='" + city + '\'' +
                ", city_name='" + city_name + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
