/*
 * Holds a segment's route endpoints as a serializable bean: origin and destination airports, their
 * city names, a display route, a gate and a stop-over port. create builds a filled instance in one
 * call, and copyBookingSummaryOD2Current overwrites the route and endpoint fields from another
 * instance while keeping this one's gate and stop-over port.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentOD implements Serializable {

    /**
     * Kept fixed so previously serialized instances remain loadable; changing it breaks their
     * deserialization.
     */
    private static final long serialVersionUID = -6600623138387223163L;
    private BookingSegmentAirport destination;
    private String destinationCity;
    private String displayGate;
    private String displayRoute;
    private BookingSegmentAirport origin;
    private String originCity;
    private String stopOverPort;

    /**
     * Sets all seven fields directly, with no null checks. The parameter order differs from the
     * field order: the gate comes before the cities, and the two airports come last.
     */
    public static BookingSegmentOD create(String displayRoute, String stopOverPort, String displayGate, String originCity, String destinationCity, BookingSegmentAirport origin, BookingSegmentAirport destination) {
        BookingSegmentOD bookingSegmentOD = new BookingSegmentOD();
        bookingSegmentOD.displayRoute = displayRoute;
        bookingSegmentOD.stopOverPort = stopOverPort;
        bookingSegmentOD.displayGate = displayGate;
        bookingSegmentOD.originCity = originCity;
        bookingSegmentOD.destinationCity = destinationCity;
        bookingSegmentOD.origin = origin;
        bookingSegmentOD.destination = destination;
        return bookingSegmentOD;
    }

    /**
     * Copies five fields from the argument, so displayGate and stopOverPort keep their current
     * values. The airport objects are shared by reference, not cloned, and a null argument throws
     * NullPointerException on the first getter call.
     */
    public void copyBookingSummaryOD2Current(BookingSegmentOD bookingSegmentOD) {
        setDisplayRoute(bookingSegmentOD.getDisplayRoute());
        setOriginCity(bookingSegmentOD.getOriginCity());
        setDestinationCity(bookingSegmentOD.getDestinationCity());
        setOrigin(bookingSegmentOD.getOrigin());
        setDestination(bookingSegmentOD.getDestination());
    }

    public BookingSegmentAirport getDestination() {
        return this.destination;
    }

    public String getDestinationCity() {
        return this.destinationCity;
    }

    public String getDisplayGate() {
        return this.displayGate;
    }

    public String getDisplayRoute() {
        return this.displayRoute;
    }

    public BookingSegmentAirport getOrigin() {
        return this.origin;
    }

    public String getOriginCity() {
        return this.originCity;
    }

    public String getStopOverPort() {
        return this.stopOverPort;
    }

    public void setDestination(BookingSegmentAirport destination) {
        this.destination = destination;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDisplayGate(String displayGate) {
        this.displayGate = displayGate;
    }

    public void setDisplayRoute(String displayRoute) {
        this.displayRoute = displayRoute;
    }

    public void setOrigin(BookingSegmentAirport origin) {
        this.origin = origin;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setStopOverPort(String stopOverPort) {
        this.stopOverPort = stopOverPort;
    }
}
