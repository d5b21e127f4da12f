/*
 * Identifies a flight by number, operating carrier name and carrier code, with value equality over
 * all three fields. isOperatedByCXKA checks the carrier code against two fixed codes. toString
 * prints only the number and carrier name, so two instances can print alike yet differ under
 * equals.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

public class FlightInfoModel implements Serializable {
    private String flightNumber;
    private String operatingCarrier;
    private String operatingCarrierCode;

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public void setOperatingCarrier(String operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public String getOperatingCarrierCode() {
        return operatingCarrierCode;
    }

    public void setOperatingCarrierCode(String operatingCarrierCode) {
        this.operatingCarrierCode = operatingCarrierCode;
    }

    @Override
    public String toString() {
        return "FlightInfoModel{" +
                "flightNumber='" + flightNumber + '\'' +
                ", operatingCarrier='" + operatingCarrier + '\'' +
                '}';
    }

    /**
     * Each field is compared null-safely: two nulls count as equal, while one null and one value
     * do not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FlightInfoModel that = (FlightInfoModel) obj;
        if (flightNumber != null ? !flightNumber.equals(that.flightNumber) : that.flightNumber != null) {
            return false;
        }
        if (operatingCarrier != null ? !operatingCarrier.equals(that.operatingCarrier) : that.operatingCarrier != null) {
            return false;
        }
        return operatingCarrierCode != null ? operatingCarrierCode.equals(that.operatingCarrierCode) : that.operatingCarrierCode == null;
    }

    /**
     * Uses the same three fields as equals, so equal objects get equal hashes; for example,
     * all-null fields give 0.
     */
    @Override
    public int hashCode() {
        int result = flightNumber != null ? flightNumber.hashCode() : 0;
        result = 31 * result + (operatingCarrier != null ? operatingCarrier.hashCode() : 0);
        result = 31 * result + (operatingCarrierCode != null ? operatingCarrierCode.hashCode() : 0);
        return result;
    }


    /**
     * Matches the two codes exactly and case-sensitively. The code must be set, since a null code
     * throws NullPointerException.
     */
    public boolean isOperatedByCXKA() {
        return operatingCarrierCode.equals("CX") || operatingCarrierCode.equals("KA");
    }
}
