/*
 * Holds one flight segment: origin and destination ports, display times, flight date, operating
 * and marketing carrier codes and numbers, a status string, check-in and flown flags, a
 * departure-time object and errors. Every accessor just stores or returns its field. Times and
 * dates stay as strings and are not parsed or checked here. Unlike CprJourney and CprPassenger,
 * which declare List, errors is declared as ArrayList, so setErrors accepts only that type.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CprSegment implements Serializable {

    /**
     * Fixed serialization version. Changing it breaks reading segments serialized earlier.
     */
    private static final long serialVersionUID = -2019069198825872482L;
    private boolean canCheckIn;
    private String originPort;
    /**
     * Independent of canCheckIn. Both can be true at once, since no setter here adjusts the other.
     */
    private boolean flown;
    private String status;
    private String airCraftType;
    private String destPort;
    private String displayArrivalTime;
    private String displayDepartureTime;
    /**
     * Stored apart from displayArrivalTime and never computed from it here, so the two are kept
     * consistent only by whoever sets them.
     */
    private String displayArrivalTimeDayDiff;
    private String flightDate;
    private String segmentId;
    /**
     * The operating and marketing company and number are two separate pairs, and nothing here
     * requires them to match.
     */
    private String operateCompany;
    private String operateSegmentNo;

    private String marketCompany;
    private String marketSegmentNo;

    /**
     * Null until set. getDepartureTime returns it without a default.
     */
    private CprSegmentDepartureTime departureTime;
    private ArrayList<OlssError> errors = new ArrayList<>();

    public String getAirCraftType() {
        return airCraftType;
    }

    public boolean isCanCheckIn() {
        return canCheckIn;
    }

    public CprSegmentDepartureTime getDepartureTime() {
        return departureTime;
    }

    public String getDestPort() {
        return destPort;
    }

    public String getDisplayArrivalTime() {
        return displayArrivalTime;
    }

    public String getDisplayArrivalTimeDayDiff() {
        return displayArrivalTimeDayDiff;
    }

    public String getDisplayDepartureTime() {
        return displayDepartureTime;
    }

    /**
     * Returns the live list. Adding to it records errors on this segment.
     */
    public ArrayList<OlssError> getErrors() {
        return errors;
    }

    public String getFlightDate() {
        return this.flightDate;
    }

    public String getMarketCompany() {
        return marketCompany;
    }

    public String getMarketSegmentNo() {
        return marketSegmentNo;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public String getOperateSegmentNo() {
        return operateSegmentNo;
    }

    public String getOriginPort() {
        return originPort;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isFlown() {
        return flown;
    }

    public void setFlown(boolean flown) {
        this.flown = flown;
    }

    public void setAirCraftType(String airCraftType) {
        this.airCraftType = airCraftType;
    }

    public void setCanCheckIn(boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }

    public void setDepartureTime(CprSegmentDepartureTime departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestPort(String destPort) {
        this.destPort = destPort;
    }

    public void setDisplayArrivalTime(String displayArrivalTime) {
        this.displayArrivalTime = displayArrivalTime;
    }

    public void setDisplayArrivalTimeDayDiff(String displayArrivalTimeDayDiff) {
        this.displayArrivalTimeDayDiff = displayArrivalTimeDayDiff;
    }

    public void setDisplayDepartureTime(String displayDepartureTime) {
        this.displayDepartureTime = displayDepartureTime;
    }

    /**
     * Replaces the list reference with the caller's ArrayList. Passing null makes getErrors return
     * null.
     */
    public void setErrors(ArrayList<OlssError> errors) {
        this.errors = errors;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setMarketCompany(String marketCompany) {
        this.marketCompany = marketCompany;
    }

    public void setMarketSegmentNo(String marketSegmentNo) {
        this.marketSegmentNo = marketSegmentNo;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public void setOperateSegmentNo(String operateSegmentNo) {
        this.operateSegmentNo = operateSegmentNo;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
