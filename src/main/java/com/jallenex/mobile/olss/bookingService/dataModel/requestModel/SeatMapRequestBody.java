/*
 * Carries the inputs of a seat map request: origin and destination airports, departure date,
 * market and operating company and segment numbers, cabin class and subclass, a name at request
 * level, and a list of passengers. Each passenger is a nested SeatMapPassenger with its own ID,
 * type, names and infant flag. Every value is kept as a string or boolean exactly as set, with no
 * parsing or checks. Both classes implement Serializable, so a filled body can be written out as a
 * whole.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel;

import java.io.Serializable;
import java.util.List;

public class SeatMapRequestBody implements Serializable {

    /**
     * Java serialization compares this value with the one recorded in a serialized stream, so
     * changing it makes bodies written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2076440879036977744L;

    private String cabinClass;

    /**
     * Kept as a raw string, with no date format enforced here, so the caller decides the format.
     */
    private String departureDate;

    private String destinationAirportCode;

    /**
     * These request-level names sit alongside the per-passenger names in SeatMapPassenger, and
     * nothing here keeps the two in step.
     */
    private String familyName;

    private String givenName;

    private String marketCompany;

    private String marketSegmentNo;

    private String operateSegmentNo;

    private String operatingCompany;

    private String originAirportCode;

    /**
     * The List interface is not itself Serializable, so serializing this body succeeds only when
     * the list instance assigned here is serializable, as an ArrayList is. A null list also
     * serializes.
     */
    private List<SeatMapPassenger> passengers;

    private String segmentID;

    private String subClass;

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getMarketCompany() {
        return marketCompany;
    }

    public String getMarketSegmentNo() {
        return marketSegmentNo;
    }

    public String getOperateSegmentNo() {
        return operateSegmentNo;
    }

    public String getOperatingCompany() {
        return operatingCompany;
    }

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public List<SeatMapPassenger> getPassengers() {
        return passengers;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationAirportCode(String destinationAirportCode) {
        this.destinationAirportCode = destinationAirportCode;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setMarketCompany(String marketCompany) {
        this.marketCompany = marketCompany;
    }

    public void setMarketSegmentNo(String marketSegmentNo) {
        this.marketSegmentNo = marketSegmentNo;
    }

    public void setOperateSegmentNo(String operateSegmentNo) {
        this.operateSegmentNo = operateSegmentNo;
    }

    public void setOperatingCompany(String operatingCompany) {
        this.operatingCompany = operatingCompany;
    }

    public void setOriginAirportCode(String originAirportCode) {
        this.originAirportCode = originAirportCode;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so edits the caller makes afterwards
     * change this body.
     */
    public void setPassengers(List<SeatMapPassenger> passengers) {
        this.passengers = passengers;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    /**
     * Because the class is static, it holds no reference to an enclosing SeatMapRequestBody, so a
     * passenger serializes with only its own five fields.
     */
    public static class SeatMapPassenger implements Serializable {
        private static final long serialVersionUID = 354173670503862303L;

        private String passengerID;

        private String passengerType;

        private String familyName;

        private String givenName;

        private boolean hasInfant;

        /**
         * This is the only constructor and it takes all five values, so each passenger is created
         * with every value supplied, though the setters can change any of them later.
         */
        public SeatMapPassenger(String passengerID, String passengerType, String familyName,
                                String givenName, boolean hasInfant) {
            this.passengerID = passengerID;
            this.passengerType = passengerType;
            this.familyName = familyName;
            this.givenName = givenName;
            this.hasInfant = hasInfant;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public boolean getHasInfant() {
            return hasInfant;
        }

        public String getPassengerID() {
            return passengerID;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public void setHasInfant(boolean hasInfant) {
            this.hasInfant = hasInfant;
        }

        public void setPassengerID(String passengerID) {
            this.passengerID = passengerID;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }
    }
}
