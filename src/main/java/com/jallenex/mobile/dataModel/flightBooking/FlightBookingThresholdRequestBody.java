/*
 * Builds a request body with a total price, a currency code, a round-trip flag and one BoundFlight
 * for each direction. Values are set only through setters, since no constructor takes them.
 * Nothing checks that inboundFlight is present when isRoundTrip is true.
 */
package com.jallenex.mobile.dataModel.flightBooking;

import java.io.Serializable;

public class FlightBookingThresholdRequestBody implements Serializable {

    /**
     * Boxed, so it is null until setTotalPrice is called. The price and currencyCode are stored
     * separately, with no check that both are set.
     */
    private Double totalPrice;
    /**
     * Defaults to false. The getter is isRoundTrip() and the setter is setRoundTrip, so bean-style
     * tools see a property named roundTrip.
     */
    private boolean isRoundTrip;
    private String currencyCode;
    private BoundFlight outboundFlight;
    /**
     * Null until setInboundFlight is called, and a one-way request can leave it unset.
     */
    private BoundFlight inboundFlight;

    public Double getTotalPrice() {
        return totalPrice;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BoundFlight getOutboundFlight() {
        return outboundFlight;
    }

    public BoundFlight getInboundFlight() {
        return inboundFlight;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInboundFlight(BoundFlight inboundFlight) {
        this.inboundFlight = inboundFlight;
    }

    public void setOutboundFlight(BoundFlight outboundFlight) {
        this.outboundFlight = outboundFlight;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Origin, destination and cabin for one direction of travel. The cabin code format is not
     * checked here. Like its enclosing class, this class is Serializable,
     * so a request with a bound flight set can be serialized.
     */
    public static class BoundFlight implements Serializable {

        private String origin;
        private String destination;
        private String cabin;

        public String getCabin() {
            return cabin;
        }

        public String getDestination() {
            return destination;
        }

        public String getOrigin() {
            return origin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
    }
}
