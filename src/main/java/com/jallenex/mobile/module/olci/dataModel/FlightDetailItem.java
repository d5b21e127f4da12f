/*
 * Mutable row model for one flight entry, filled field by field through setters; a row may also
 * carry only a booking reference. Beyond its accessors, it builds an "origin-destination" route
 * key from its own ports and departure date. It passes that key to OlciTravelBubbleUtils to ask
 * whether the flight lies in a travel bubble or whether bubble status applies at all. It also
 * chooses between custom and standard label texts from MessageHandler, based on a configured usage
 * message.
 */
package com.jallenex.mobile.module.olci.dataModel;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.utils.OlciTravelBubbleUtils;

public class FlightDetailItem {

    /**
     * Fields named with a leading capital are assigned in their setters without "this.", because
     * the setter parameters start lowercase and so never shadow them.
     */
    private String ArrivalTime;
    /**
     * In this document, OlciHubViewModel fills both arrivalTimeDayDiff and theDayPassDeparture
     * from the same display arrival day difference.
     */
    private String arrivalTimeDayDiff;
    private String DepartureTime;
    private String DestinationCityName;
    private String DepartureDate;
    private String OriginPortCode;
    private String DestinationPortCode;
    private String OriginCityName;
    private String flightNumber;
    private String theDayPassDeparture;
    private String bookingReference;
    /**
     * OlciHubViewModel fills this as "<display flight date> | <carrier><segment number>", for
     * example "<date> | AB123".
     */
    private String currentTimeValue;


    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getArrivalTimeDayDiff() {
        return arrivalTimeDayDiff;

    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getCurrentTimeValue() {
        return currentTimeValue;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDepartureTime() {
        return DepartureTime;

    }

    public String getDestinationCityName() {
        return DestinationCityName;
    }

    public String getDestinationPortCode() {
        return DestinationPortCode;

    }

    public String getFlightNumber() {
        return flightNumber;

    }

    public String getOriginCityName() {
        return OriginCityName;

    }

    public String getOriginPortCode() {
        return OriginPortCode;

    }

    public String getTheDayPassDeparture() {
        return theDayPassDeparture;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public void setArrivalTimeDayDiff(String arrivalTimeDayDiff) {
        this.arrivalTimeDayDiff = arrivalTimeDayDiff;

    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;

    }

    public void setCurrentTimeValue(String currentTimeValue) {
        this.currentTimeValue = currentTimeValue;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;

    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;

    }

    public void setDestinationCityName(String destinationCityName) {
        DestinationCityName = destinationCityName;

    }

    public void setDestinationPortCode(String destinationPortCode) {
        DestinationPortCode = destinationPortCode;

    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;

    }

    public void setOriginCityName(String originCityName) {
        OriginCityName = originCityName;

    }

    public void setOriginPortCode(String originPortCode) {
        OriginPortCode = originPortCode;

    }


    public void setTheDayPassDeparture(String theDayPassDeparture) {
        this.theDayPassDeparture = theDayPassDeparture;

    }

    /**
     * Builds the route from the two port codes, so origins "AAA" and "BBB" give "AAA-BBB"; a null
     * code becomes "null" in the key. Flight number, both ports, the route and the raw departure
     * date all go to isInBubble.
     */
    public boolean checkTravelBubble() {
        String flight = this.getFlightNumber();
        String origin = this.getOriginPortCode();
        String destination = this.getDestinationPortCode();
        String route = origin + "-" + destination;
        String date = this.getDepartureDate();
        return OlciTravelBubbleUtils.INSTANCE.isInBubble(flight, origin, destination, route, date);
    }

    /**
     * The custom green label is used only when the usage message equals "Custom" exactly, case
     * included; any other value selects the standard travel bubble text.
     */
    public String getTravelBubbleText() {
        String usage = MessageHandler.getString("olci.hubPage.customlabel.usage");
        return usage.equals("Custom") ? MessageHandler.getString("olci.hubPage.customlabel.greenlabel") : MessageHandler.getString("olci.hubPage.travelbubbleflight");
    }

    /**
     * Mirrors getTravelBubbleText with the grey custom label and the non-bubble text for the same
     * "Custom" check.
     */
    public String getNonTravelBubbleText() {
        String usage = MessageHandler.getString("olci.hubPage.customlabel.usage");
        return usage.equals("Custom") ? MessageHandler.getString("olci.hubPage.customlabel.greylabel") : MessageHandler.getString("olci.hubPage.nontravelbubbleflight");
    }


    /**
     * Uses the same "origin-destination" key as checkTravelBubble. Boolean.TRUE.equals turns both
     * false and a null status into false, so an unknown route or date hides the bubble marker
     * without unboxing null.
     */
    public boolean isShowTravelBubble() {
        String route = this.getOriginPortCode() + "-" + this.getDestinationPortCode();
        String date = this.getDepartureDate();
        Boolean bubbleStatus = OlciTravelBubbleUtils.INSTANCE.getBubbleStatus(route, date);
        return Boolean.TRUE.equals(bubbleStatus);
    }
}
