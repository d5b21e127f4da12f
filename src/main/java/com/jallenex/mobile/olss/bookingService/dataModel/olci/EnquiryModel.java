/*
 * Describes one enquiry: origin, destination, booking and departure dates, carrier, sub-class, a
 * mobile booking value, flight number and an enquiry ID. All fields are Strings with plain
 * accessors and no validation. There is no equals or toString override, so two instances with the
 * same values are not equal.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class EnquiryModel implements Serializable {
    private static final long serialVersionUID = -532617985236349390L;

    private String origin;
    private String destination;
    private String bookingDate;
    private String departureDate;
    private String carrier;
    private String subclass;
    private String mobileBooking;
    /**
     * Stored as text, so flight numbers keep any letters and leading zeros.
     */
    private String flightNo;
    /**
     * Enquiry IDs read from segments are matched against reminder responses with String.equals, so
     * an ID that differs in case or spacing finds no reminders.
     */
    private String enquiryID;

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

    public String getEnquiryID() {
        return enquiryID;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getMobileBooking() {
        return mobileBooking;
    }

    public String getOrigin() {
        return origin;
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

    public void setEnquiryID(String enquiryID) {
        this.enquiryID = enquiryID;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setMobileBooking(String mobileBooking) {
        this.mobileBooking = mobileBooking;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }
}
