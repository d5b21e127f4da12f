/*
 * Holds one itinerary's tracking attributes as a serializable value with snake_case field names,
 * and keeps passenger counts in a nested Pax. The class has only a no-argument constructor and
 * toString. Nothing here assigns the fields, so a fresh instance prints null for every object
 * field and 0 for every int.
 */
package app.itinerary2;

import java.io.Serializable;
import java.util.List;

import travel.model.DateTimeInfo;
import travel.model.LocationInfo2;

public class ItineraryTrackingData2 implements Serializable {

    private String route;
    private String cabin;
    private String cabin_fullname;
    private LocationInfo2 outbound;
    private LocationInfo2 inbound;
    private String carriers_category;
    private DateTimeInfo origin;
    private DateTimeInfo destination;
    private String trip_type;
    private int trip_duration;
    /**
     * The element type is Object, so toString shows whatever each element's own toString returns.
     */
    private List<Object> segments;
    private int days_advance;
    private int flight_duration;
    private String flights;
    private String session;
    private String segmented_carriers;
    private String segmented_cabins;
    private String segmented_airports;
    private String segmented_rbds;
    private String segmented_duration;
    private String segmented_marketing_carriers;
    private String segmented_operating_carriers;
    private Pax pax;

    public ItineraryTrackingData2() {
    }

    @Override
    public String toString() {
        // The text is labelled ItineraryTrackingData, and it leaves out carriers_category,
        // flight_duration, segmented_duration, segmented_marketing_carriers and
        // segmented_operating_carriers. Add a field here if it is needed in logs.
        return "ItineraryTrackingData{" +
                "route='" + route + '\'' +
                ", cabin='" + cabin + '\'' +
                ", cabin_fullname='" + cabin_fullname + '\'' +
                ", outbound=" + outbound +
                ", inbound=" + inbound +
                ", origin=" + origin +
                ", destination=" + destination +
                ", trip_type='" + trip_type + '\'' +
                ", trip_duration=" + trip_duration +
                ", segments=" + segments +
                ", days_advance=" + days_advance +
                ", flights='" + flights + '\'' +
                ", session='" + session + '\'' +
                ", segmented_carriers='" + segmented_carriers + '\'' +
                ", segmented_cabins='" + segmented_cabins + '\'' +
                ", segmented_airports='" + segmented_airports + '\'' +
                ", segmented_rbds='" + segmented_rbds + '\'' +
                ", pax=" + pax +
                '}';
    }
}
