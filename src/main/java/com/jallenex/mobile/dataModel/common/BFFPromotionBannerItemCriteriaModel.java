/*
 * Holds the matching criteria of a promotion banner item as strings: carrier, mobile-booking and
 * OS values, origin and destination, minimum price, subclass, booking and departure dates, locale
 * and an optional booking-date check. It extends BookingCheckResponse and adds only plain
 * accessors. These store and return the fields without parsing or validation, so each value is
 * null until its setter runs. toString reports these eleven fields only.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionBannerItemCriteriaModel extends BookingCheckResponse implements Serializable {
    private String carrier;
    private String mobileBooking;
    private String os;
    private String origin;
    /**
     * The minimum price is kept as text, not as a number, so any comparison with a real price has
     * to parse it first; a value that can't be parsed is still stored as given.
     */
    private String minPrice;
    private String destination;
    private String subclass;
    /**
     * Both dates are raw strings and no format is enforced here; whatever text the setters receive
     * is what the getters and toString hand back.
     */
    private String bookingDate;
    private String departureDate;
    private String locale;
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

    @Override
    public String toString() {
        // Lists every field declared here as name='value', so a null field prints as 'null' inside
        // quotes; inherited BookingCheckResponse state is not included.
        return "BFFPromotionBannerItemCriteriaModel{" +
                "carrier='" + carrier + '\'' +
                ", mobileBooking='" + mobileBooking + '\'' +
                ", os='" + os + '\'' +
                ", origin='" + origin + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", destination='" + destination + '\'' +
                ", subclass='" + subclass + '\'' +
                ", bookingDate='" + bookingDate + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", locale='" + locale + '\'' +
                ", optionalBookingDateCheck='" + optionalBookingDateCheck + '\'' +
                '}';
    }
}
