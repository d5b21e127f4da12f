/*
 * Itinerary data for tracking. Most fields are set directly by callers, but two setters derive
 * extra fields. setCabin normalises the code and looks up its full name. setSegments joins
 * per-segment carriers, cabins, origin-destination pairs and booking classes into pipe-separated
 * strings, then computes the trip length in days from the first departure to the last arrival.
 * Because the derived values are computed only at set time, later edits to a segment list that is
 * already set are not reflected until setSegments is called again.
 */
package com.jallenex.mobile.dataModel.tealiumTrack;

import android.text.TextUtils;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.dataModel.tealiumTrack.Itinerary.InBoundOutBound;
import com.jallenex.mobile.dataModel.tealiumTrack.Itinerary.OriginDestination;
import com.jallenex.mobile.dataModel.tealiumTrack.Itinerary.Segment;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.utils.TrackingDataHelper;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItineraryTrackingData implements Serializable {
    private String route;
    private String cabin;
    private String cabin_fullname;
    private InBoundOutBound outbound;
    private InBoundOutBound inbound;
    private OriginDestination origin;
    private OriginDestination destination;
    private String trip_type;
    /**
     * Derived by setSegments; 0 for an empty list or for dates that cannot be parsed.
     */
    private int trip_duration;
    /**
     * Ordered list; the first entry supplies the departure time and the last supplies the arrival
     * time for the trip length.
     */
    private List<Segment> segments;
    private int days_advance;
    private String flights;
    private String session;
    /**
     * Derived strings: carriers, cabins, airports and rbds are filled by setSegments as "|"-joined
     * values in segment order, while the operating and marketing carriers are set only from
     * outside.
     */
    private String segmented_carriers;
    private String segmented_operating_carriers;
    private String segmented_marketing_carriers;
    private String segmented_cabins;
    private String segmented_airports;
    private String segmented_rbds;
    private String segmented_duration;
    private String carriers_category;
    private int flight_duration;
    private Pax pax;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        // The code is normalized before the lookup, so the full-name key must match the normalized
        // form. A code with no entry stores null.
        this.cabin = TrackingDataHelper.normalizeCabinCode(cabin);
        this.setCabin_fullname(Objects.toString(TealiumEventTracker.CABIN_FULL_NAME.get(this.cabin), null));
    }

    public String getCabin_fullname() {
        return cabin_fullname;
    }

    public void setCabin_fullname(String cabin_fullname) {
        this.cabin_fullname = cabin_fullname;
    }

    public InBoundOutBound getOutbound() {
        return outbound;
    }

    public void setOutbound(InBoundOutBound outbound) {
        this.outbound = outbound;
    }

    public InBoundOutBound getInbound() {
        return inbound;
    }

    public void setInbound(InBoundOutBound inbound) {
        this.inbound = inbound;
    }

    public OriginDestination getOrigin() {
        return origin;
    }

    public void setOrigin(OriginDestination origin) {
        this.origin = origin;
    }

    public OriginDestination getDestination() {
        return destination;
    }

    public void setDestination(OriginDestination destination) {
        this.destination = destination;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public int getTrip_duration() {
        return trip_duration;
    }

    public void setTrip_duration(int trip_duration) {
        this.trip_duration = trip_duration;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /**
     * A null list stores null but leaves the derived strings and trip_duration at their earlier
     * values.
     */
    public void setSegments(List<Segment> segments) {
        this.segments = segments;

        if (segments != null) {
            extractSegmentInfo();
        }
    }

    /**
     * Walks the segments once, collecting one value per segment into parallel lists. Each list is
     * then joined with "|", so position i in every derived string refers to the same segment.
     */
    private void extractSegmentInfo() {
        List<String> flightList = new ArrayList<>();
        List<String> carrierList = new ArrayList<>();
        List<String> cabinList = new ArrayList<>();
        List<String> originAirportList = new ArrayList<>();
        List<Integer> durationList = new ArrayList<>();
        List<String> rbdsList = new ArrayList<>();

        for (Segment segment : segments) {
            flightList.add(segment.getFlight());
            carrierList.add(segment.getCarrier());
            cabinList.add(segment.getCabin());
            // Builds an "origin_destination" token; two legs A to B and B to C give "A_B|B_C"
            // after joining.
            originAirportList.add(String.format("%s_%s", segment.getOrigin(), segment.getDestination()));
            durationList.add(segment.getDuration());
            rbdsList.add(segment.getRbd());
        }

        setSegmented_carriers(TextUtils.join("|", carrierList));
        setSegmented_cabins(TextUtils.join("|", cabinList));
        setSegmented_airports(TextUtils.join("|", originAirportList));
        setSegmented_rbds(TextUtils.join("|", rbdsList));

        // This must run after the segments are assigned, because getTripDuration reads the field.
        // An empty segment list gives a trip duration of 0.
        setTrip_duration(segments.isEmpty() ? 0 : getTripDuration());
    }

    /**
     * Parses the first segment's departure and the last segment's arrival with the shared
     * full-date-with-zone pattern. It compares only their calendar dates in their own offsets, so
     * the time of day does not matter. Departing on day 10 and arriving on day 13 gives 3, and a
     * same-day round trip gives 0. It reads segments directly, so it needs a non-empty list.
     */
    public int getTripDuration() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat());
        final String departureTime = segments.get(0).getDatetime_depart();
        final String returnTime = segments.get(segments.size() - 1).getDatetime_arrival();
        try {
            OffsetDateTime departOffsetDate = OffsetDateTime.parse(departureTime, formatter);
            OffsetDateTime returnOffsetDate = OffsetDateTime.parse(returnTime, formatter);
            LocalDate departDate = departOffsetDate.toLocalDate();
            LocalDate returnDate = returnOffsetDate.toLocalDate();
            // The result is clamped at 0, so an arrival date that falls before the departure date
            // gives 0 rather than a negative number.
            return Math.max((int)ChronoUnit.DAYS.between(departDate, returnDate), 0);
        } catch (DateTimeParseException exception) {
            Logger.d("DateTime parsing error");
            return 0;
        }
    }

    public int getDays_advance() {
        return days_advance;
    }

    public void setDays_advance(int days_advance) {
        this.days_advance = days_advance;
    }

    public String getFlights() {
        return flights;
    }

    public void setFlights(String flights) {
        this.flights = flights;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSegmented_carriers() {
        return segmented_carriers;
    }

    public void setSegmented_carriers(String segmented_carriers) {
        this.segmented_carriers = segmented_carriers;
    }

    public String getSegmented_cabins() {
        return segmented_cabins;
    }

    public void setSegmented_cabins(String segmented_cabins) {
        this.segmented_cabins = segmented_cabins;
    }

    public String getSegmented_airports() {
        return segmented_airports;
    }

    public void setSegmented_airports(String segmented_airports) {
        this.segmented_airports = segmented_airports;
    }

    public String getSegmented_rbds() {
        return segmented_rbds;
    }

    public void setSegmented_rbds(String segmented_rbds) {
        this.segmented_rbds = segmented_rbds;
    }

    public String getSegmented_duration() {
        return segmented_duration;
    }

    public void setSegmented_duration(String segmented_duration) {
        this.segmented_duration = segmented_duration;
    }

    public String getCarriers_category() {
        return carriers_category;
    }

    public void setCarriers_category(String carriers_category) {
        this.carriers_category = carriers_category;
    }

    public int getFlight_duration() {
        return flight_duration;
    }

    public void setFlight_duration(int flight_duration) {
        this.flight_duration = flight_duration;
    }

    public Pax getPax() {
        return pax;
    }

    public void setPax(Pax pax) {
        this.pax = pax;
    }

    public String getSegmented_operating_carriers() {
        return segmented_operating_carriers;
    }

    public void setSegmented_operating_carriers(String segmented_operating_carriers) {
        this.segmented_operating_carriers = segmented_operating_carriers;
    }

    public String getSegmented_marketing_carriers() {
        return segmented_marketing_carriers;
    }

    public void setSegmented_marketing_carriers(String segmented_marketing_carriers) {
        this.segmented_marketing_carriers = segmented_marketing_carriers;
    }

    /**
     * Blanks each string only when it has content; a null value stays null and is not turned into
     * "".
     */
    public void resetSegmentMarketingAndOperating() {
        if (!TextUtils.isEmpty(segmented_operating_carriers)) {
            segmented_operating_carriers = "";
        }

        if (!TextUtils.isEmpty(segmented_marketing_carriers)) {
            segmented_marketing_carriers = "";
        }
    }

    /**
     * Null-safe count; no segments set gives 0.
     */
    public int getSegment_count() {
        if (segments == null) return 0;

        return segments.size();
    }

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
