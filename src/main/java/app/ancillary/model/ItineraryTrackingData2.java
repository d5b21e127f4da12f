/*
 * Collects the tracking fields for one itinerary: route, cabin, travel dates, origin and
 * destination, segments with flattened per-segment strings, passenger counts, and trip duration
 * and type. Callers fill it through setters, and most of it is read back only through toString.
 * setCabin normalizes the cabin with AncillaryFormat and derives an uppercase full name from the
 * shared static CABIN_FULL_NAME map, so the map must be filled before setCabin runs. setSegments
 * stores the list and derives segment_count from its size.
 */
package app.ancillary.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ItineraryTrackingData2 implements Serializable {
    private static final long serialVersionUID = 3126905105026447005L;
    /**
     * Shared by every instance and empty unless filled elsewhere. Values may be of any type,
     * because setCabin turns them into text with Objects.toString. Entries added after setCabin do
     * not update names that are already stored.
     */
    public static final HashMap<String, Object> CABIN_FULL_NAME = new HashMap<>();

    private String route;
    private String cabin;
    private String cabin_fullname;
    private int days_advance;
    private int days_after_booking;
    private ItineraryDateInfo outbound;
    private ItineraryDateInfo inbound;
    private OriginDestination2 origin;
    private OriginDestination2 destination;
    private int flight_duration;
    private List<Segment2> segments;
    private String flights;
    private String session;
    private boolean is_next_flight;

    /**
     * Set exactly as given; nothing in this class builds, splits or checks these against segments.
     */
    private String segmented_flights;
    private String segmented_carriers;
    private String segmented_cabins;
    private String segmented_airports;
    private String segmented_durations;
    private String segmented_rbds;
    /**
     * Written only by setSegments, so it stays 0 until that runs.
     */
    private int segment_count;

    private Pax2 pax;

    private int trip_duration;
    private String trip_type;

    public ItineraryDateInfo getInbound() {
        return inbound;
    }

    public ItineraryDateInfo getOutbound() {
        return outbound;
    }

    /**
     * With a map entry that pairs the normalized cabin with "Business", cabin_fullname becomes
     * "BUSINESS".
     */
    public void setCabin(String cabin) {
        this.cabin = AncillaryFormat.format(cabin);
        // Lookup uses the normalized cabin, so keys must match AncillaryFormat output. A missing
        // key gives a null full name.
        setCabinFullname(Objects.toString(CABIN_FULL_NAME.get(this.cabin), null));
    }

    /**
     * Locale.ROOT keeps the uppercase result the same whatever the device locale is. Calling this
     * directly overrides the looked-up name until setCabin runs again.
     */
    public void setCabinFullname(String cabinFullname) {
        this.cabin_fullname = cabinFullname != null ? cabinFullname.toUpperCase(Locale.ROOT) : null;
    }

    public void setDaysAdvance(int days_advance) {
        this.days_advance = days_advance;
    }

    public void setDaysAfterBooking(int days_after_booking) {
        this.days_after_booking = days_after_booking;
    }

    public void setDestination(OriginDestination2 destination) {
        this.destination = destination;
    }

    public void setFlightDuration(int flight_duration) {
        this.flight_duration = flight_duration;
    }

    public void setFlights(String flights) {
        this.flights = flights;
    }

    public void setInbound(ItineraryDateInfo inbound) {
        this.inbound = inbound;
    }

    public void setNextFlight(boolean next) {
        this.is_next_flight = next;
    }

    public void setOrigin(OriginDestination2 origin) {
        this.origin = origin;
    }

    public void setOutbound(ItineraryDateInfo outbound) {
        this.outbound = outbound;
    }

    public void setPax(Pax2 pax) {
        this.pax = pax;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSegmentedAirports(String segmented_airports) {
        this.segmented_airports = segmented_airports;
    }

    public void setSegmentedCabins(String segmented_cabins) {
        this.segmented_cabins = segmented_cabins;
    }

    public void setSegmentedCarriers(String segmented_carriers) {
        this.segmented_carriers = segmented_carriers;
    }

    public void setSegmentedDurations(String segmented_durations) {
        this.segmented_durations = segmented_durations;
    }

    public void setSegmentedFlights(String segmented_flights) {
        this.segmented_flights = segmented_flights;
    }

    /**
     * The days counts, the next-flight flag, trip duration and trip type are not included in this
     * text.
     */
    @Override
    public String toString() {
        return "ItineraryTrackingData{" +
                "route='" + route + '\'' +
                ", cabin='" + cabin + '\'' +
                ", cabin_fullname='" + cabin_fullname + '\'' +
                ", outbound=" + outbound +
                ", inbound=" + inbound +
                ", origin=" + origin +
                ", destination=" + destination +
                ", flight_duration='" + flight_duration + '\'' +
                ", segments=" + segments +
                ", flights='" + flights + '\'' +
                ", session='" + session + '\'' +
                ", segmented_flights='" + segmented_flights + '\'' +
                ", segmented_carriers='" + segmented_carriers + '\'' +
                ", segmented_cabins='" + segmented_cabins + '\'' +
                ", segmented_airports='" + segmented_airports + '\'' +
                ", segmented_durations='" + segmented_durations + '\'' +
                ", segmented_rbds='" + segmented_rbds + '\'' +
                ", segment_count=" + segment_count +
                ", pax=" + pax +
                '}';
    }

    public void setSegmentedRbds(String segmented_rbds) {
        this.segmented_rbds = segmented_rbds;
    }

    /**
     * A null list is assigned first and then size() throws NullPointerException, leaving
     * segment_count unchanged. The count is a snapshot: a two-item list gives 2, and later
     * additions to that list are not reflected.
     */
    public void setSegments(List<Segment2> segments) {
        this.segments = segments;
        this.segment_count = segments.size();
    }

    public void setTripDuration(int trip_duration) {
        this.trip_duration = trip_duration;
    }

    public void setTripType(String trip_type) {
        this.trip_type = trip_type;
    }
}
