/*
 * Holds a set of search criteria: origin and destination, a minimum price, booking and departure
 * dates, carrier, sub-class, locale, operating system, a mobile booking value and an optional
 * booking date check. Every field is a String with a plain getter and setter, so no parsing,
 * validation or defaulting happens here and values pass through exactly as set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class CriteriaModel implements Serializable {
    private static final long serialVersionUID = -4526922442307695613L;

    private String origin;
    private String destination;
    /**
     * Kept as text, so comparing two prices means converting them first. String order differs from
     * numeric order: "9" sorts after "10".
     */
    private String minPrice;
    /**
     * Both dates are plain strings in whatever format the caller uses; nothing here checks or
     * converts them.
     */
    private String bookingDate;
    private String departureDate;
    private String carrier;
    private String subclass;
    private String locale;
    private String os;
    /**
     * mobileBooking and optionalBookingDateCheck are strings, not booleans, so any flag values in
     * them are compared as text.
     */
    private String mobileBooking;
    private String optionalBookingDateCheck;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getLocale() {
        return locale;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMobileBooking() {
        return mobileBooking;
    }

    public String getOptionalBookingDateCheck() {
        return optionalBookingDateCheck;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOs() {
        return os;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMobileBooking(String mobileBooking) {
        this.mobileBooking = mobileBooking;
    }

    public void setOptionalBookingDateCheck(String optionalBookingDateCheck) {
        this.optionalBookingDateCheck = optionalBookingDateCheck;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
