package com.jallenex.mobile.dataModel.tealiumTrack;

import app.ancillary.model.ItineraryDateInfo;
import app.ancillary.model.OriginDestination2;

import java.io.Serializable;
import java.time.OffsetDateTime;

/**
 * The parts of an itinerary tracking payload: the outbound and inbound dates, the origin and
 * destination, and one flight leg.
 */
public final class Itinerary {

    private Itinerary() {
    }

    /** One itinerary date in the tracking formats. */
    public static class InBoundOutBound extends ItineraryDateInfo {
        public InBoundOutBound(OffsetDateTime offsetDateTime) {
            super(offsetDateTime);
        }
    }

    /** An airport with its city and country, looked up by airport code. */
    public static class OriginDestination extends OriginDestination2 {
        public OriginDestination(String code) {
            super(code);
        }
    }

    /** One flight leg. */
    public static class Segment implements Serializable {
        private String cabin;
        private String carrier;
        private String datetime_depart;
        private String datetime_arrival;
        private String origin;
        private String destination;
        private String flight;
        private String rbd;
        private int duration;

        public String getCabin() { return cabin; }

        public void setCabin(String cabin) { this.cabin = cabin; }

        public String getCarrier() { return carrier; }

        public void setCarrier(String carrier) { this.carrier = carrier; }

        public String getDatetime_depart() { return datetime_depart; }

        public void setDatetime_depart(String datetime_depart) { this.datetime_depart = datetime_depart; }

        public String getDatetime_arrival() { return datetime_arrival; }

        public void setDatetime_arrival(String datetime_arrival) { this.datetime_arrival = datetime_arrival; }

        public String getOrigin() { return origin; }

        public void setOrigin(String origin) { this.origin = origin; }

        public String getDestination() { return destination; }

        public void setDestination(String destination) { this.destination = destination; }

        public String getFlight() { return flight; }

        public void setFlight(String flight) { this.flight = flight; }

        public String getRbd() { return rbd; }

        public void setRbd(String rbd) { this.rbd = rbd; }

        public int getDuration() { return duration; }

        public void setDuration(int duration) { this.duration = duration; }
    }
}
