/*
 * Describes one flight leg: cabin, carrier, departure and arrival times, origin and destination
 * codes, equipment, flight number, booking class, duration and number of stops. It is filled
 * through setters and has no getters, so its contents come out only through toString. That text is
 * also how each segment appears in ItineraryTrackingData2's toString.
 */
package app.ancillary.model;

import java.io.Serializable;

public class Segment2 implements Serializable {
    private static final long serialVersionUID = 5838743966225395089L;
    private String cabin;
    private String carrier;
    private String datetime_depart;
    private String datetime_arrival;
    private String origin;
    private String destination;
    private String equipment;
    private String flight;
    private String rbd;
    private int duration;
    private int stops;

    /**
     * Normalized with the same AncillaryFormat call as the itinerary-level cabin, so both use one
     * form. Unlike the itinerary cabin, there is no full-name lookup here.
     */
    public void setCabin(String cabin) {
        this.cabin = AncillaryFormat.format(cabin);
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Kept as plain text; nothing here parses or checks it against the departure time.
     */
    public void setDatetimeArrival(String datetime_arrival) {
        this.datetime_arrival = datetime_arrival;
    }

    public void setDatetimeDepart(String datetime_depart) {
        this.datetime_depart = datetime_depart;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setRbd(String rbd) {
        this.rbd = rbd;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setStops(int stops) {
        this.stops = stops;
    }

    @Override
    public String toString() {
        return "Segment{" +
                "cabin='" + cabin + '\'' +
                ", carrier='" + carrier + '\'' +
                ", datetime_depart='" + datetime_depart + '\'' +
                ", datetime_arrival='" + datetime_arrival + '\'' +
                ", origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", equipment='" + equipment + '\'' +
                ", flight='" + flight + '\'' +
                ", rbd='" + rbd + '\'' +
                ", duration=" + duration +
                ", stops=" + stops +
                '}';
    }
}
