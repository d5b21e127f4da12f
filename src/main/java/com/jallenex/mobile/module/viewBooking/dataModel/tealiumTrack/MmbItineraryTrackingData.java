/*
 * Collects itinerary-level tracking data for a booking: route, cabin, outbound and inbound times,
 * origin and destination places, durations, string fields for per-segment values, the list of
 * segment objects and pax. It is a bean filled through setters, and two of those setters derive
 * extra state. setCabin normalizes the code and looks up its full name, and setSegments also
 * records the list size. The segmented_* strings are stored exactly as passed in and are never
 * rebuilt from the segment list, so nothing here keeps the two consistent.
 */
package com.jallenex.mobile.module.viewBooking.dataModel.tealiumTrack;

import com.jallenex.mobile.dataModel.tealiumTrack.Pax;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.TrackingDataHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MmbItineraryTrackingData implements Serializable {

    private String route;
    private String cabin;
    private String cabin_fullname;
    private MmbItineraryInBoundOutBound outbound;
    private MmbItineraryInBoundOutBound inbound;
    private MmbItineraryOriginDestination origin;
    private MmbItineraryOriginDestination destination;
    private int flight_duration;
    /**
     * Its accessors are named getTripDuration and setTripDuration, unlike the underscored names of
     * the other fields. Anything that maps accessor names to keys therefore sees a different name
     * for this value.
     */
    private int trip_duration;
    private List<MmbItinerarySegment> segments;
    private String flights;
    private String session;
    private String segmented_flights;
    private String segmented_carriers;
    private String segmented_cabins;
    private String segmented_airports;
    private String segmented_durations;
    private String segmented_rbds;
    /**
     * Written by setSegments and setSegment_count, but read only by toString; getSegment_count
     * does not use it.
     */
    private int segment_count;
    private String trip_type;
    private int days_advance;
    private int days_after_booking;
    private boolean is_next_flight;
    private Pax pax;

    public String getCabin() {
        return cabin;
    }

    public String getCabin_fullname() {
        return cabin_fullname;
    }

    public int getDays_advance() {
        return days_advance;
    }

    public int getDays_after_booking() {
        return days_after_booking;
    }

    public MmbItineraryOriginDestination getDestination() {
        return destination;
    }

    public int getFlight_duration() {
        return flight_duration;
    }

    public String getFlights() {
        return flights;
    }

    public MmbItineraryInBoundOutBound getInbound() {
        return inbound;
    }

    public MmbItineraryOriginDestination getOrigin() {
        return origin;
    }

    public MmbItineraryInBoundOutBound getOutbound() {
        return outbound;
    }

    public Pax getPax() {
        return pax;
    }

    public String getRoute() {
        return route;
    }

    /**
     * The count comes from the current list rather than the stored field, so a list of three
     * segments gives 3 whatever setSegment_count was given. With no list set, the result is 0.
     */
    public int getSegment_count() {
        return segments == null ? 0 : segments.size();
    }

    public String getSegmented_airports() {
        return segmented_airports;
    }

    public String getSegmented_cabins() {
        return segmented_cabins;
    }

    public String getSegmented_carriers() {
        return segmented_carriers;
    }

    public String getSegmented_durations() {
        return segmented_durations;
    }

    public String getSegmented_flights() {
        return segmented_flights;
    }

    public String getSegmented_rbds() {
        return segmented_rbds;
    }

    public List<MmbItinerarySegment> getSegments() {
        return segments;
    }

    public String getSession() {
        return session;
    }

    public int getTripDuration() {
        return trip_duration;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public boolean isIs_next_flight() {
        return is_next_flight;
    }

    /**
     * Normalize the cabin first, then look up the full name by that normalized code. If there is
     * no entry, the field is left null. Setting cabin_fullname directly afterwards overwrites this
     * derived value.
     */
    public  void setCabin(String cabin) {
        this.cabin = TrackingDataHelper.normalizeCabinCode(cabin);
        // Objects.toString with a null default turns a found value into its string form and keeps
        // null when the normalized code has no entry.
        setCabin_fullname(Objects.toString(TealiumEventTracker.CABIN_FULL_NAME.get(this.cabin), null));
    }

    public  void setCabin_fullname(String cabin_fullname) {
        this.cabin_fullname = cabin_fullname;
    }

    public  void setDays_advance(int days_advance) {
        this.days_advance = days_advance;
    }

    public  void setDays_after_booking(int days_after_booking) {
        this.days_after_booking = days_after_booking;
    }

    public  void setDestination(MmbItineraryOriginDestination destination) {
        this.destination = destination;
    }

    public  void setFlight_duration(int flight_duration) {
        this.flight_duration = flight_duration;
    }

    public  void setFlights(String flights) {
        this.flights = flights;
    }

    public  void setInbound(MmbItineraryInBoundOutBound inbound) {
        this.inbound = inbound;
    }

    public  void setIs_next_flight(boolean is_next_flight) {
        this.is_next_flight = is_next_flight;
    }

    public  void setOrigin(MmbItineraryOriginDestination origin) {
        this.origin = origin;
    }

    public  void setOutbound(MmbItineraryInBoundOutBound outbound) {
        this.outbound = outbound;
    }

    public  void setPax(Pax pax) {
        this.pax = pax;
    }

    public  void setRoute(String route) {
        this.route = route;
    }

    /**
     * A count set here is overwritten by the next setSegments call. It never changes what
     * getSegment_count returns.
     */
    public  void setSegment_count(int segment_count) {
        this.segment_count = segment_count;
    }

    public  void setSegmented_airports(String segmented_airports) {
        this.segmented_airports = segmented_airports;
    }

    public  void setSegmented_cabins(String segmented_cabins) {
        this.segmented_cabins = segmented_cabins;
    }

    public  void setSegmented_carriers(String segmented_carriers) {
        this.segmented_carriers = segmented_carriers;
    }

    public  void setSegmented_durations(String segmented_durations) {
        this.segmented_durations = segmented_durations;
    }

    public  void setSegmented_flights(String segmented_flights) {
        this.segmented_flights = segmented_flights;
    }

    public  void setSegmented_rbds(String segmented_rbds) {
        this.segmented_rbds = segmented_rbds;
    }

    /**
     * segments must not be null, since size() is called on it directly. The list is kept by
     * reference, so later additions change getSegment_count. segment_count, and therefore
     * toString, stays at the size seen here.
     */
    public  void setSegments(List<MmbItinerarySegment> segments) {
        this.segments = segments;
        this.segment_count = segments.size();
    }

    public  void setSession(String session) {
        this.session = session;
    }

    public  void setTripDuration(int duration) {
        this.trip_duration = duration;
    }

    public  void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    /**
     * Reports segment_count from the stored field, not from the list. Nested objects print through
     * their own toString, and origin and destination print in Object's default form because their
     * class does not override it. The trip type, trip duration, both day counts and the
     * next-flight flag are not included.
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
}
