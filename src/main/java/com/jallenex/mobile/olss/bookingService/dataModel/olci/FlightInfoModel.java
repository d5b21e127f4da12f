/*
 * A Serializable value object holding a flight number, an operating carrier name and an operating
 * carrier code, filled only through setters. Equality and hashing both use all three fields, and
 * isOperatedByCXKA tests the carrier code against two fixed codes.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class FlightInfoModel implements Serializable {

    private static final long serialVersionUID = -5521063748419260617L;
    private String flightNumber;
    private String operatingCarrier;
    private String operatingCarrierCode;

    @Override
    public boolean equals(Object o) {
        // Same instance is equal at once, with no field checks.
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // FlightInfoModel.
        if (o == null || getClass() != o.getClass()) return false;
        FlightInfoModel that = (FlightInfoModel) o;
        return Objects.equals(flightNumber, that.flightNumber) &&
                Objects.equals(operatingCarrier, that.operatingCarrier) &&
                Objects.equals(operatingCarrierCode, that.operatingCarrierCode);
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOperatingCarrier() {
        return operatingCarrier;
    }

    public String getOperatingCarrierCode() {
        return operatingCarrierCode;
    }

    @Override
    public int hashCode() {
        // A null field adds 0; for example, only operatingCarrierCode "KA" gives 31*0+0 = 0, then
        // 31*0+"KA".hashCode() = 75*31+65 = 2390.
        int result = flightNumber != null ? flightNumber.hashCode() : 0;
        result = 31 * result + (operatingCarrier != null ? operatingCarrier.hashCode() : 0);
        result = 31 * result + (operatingCarrierCode != null ? operatingCarrierCode.hashCode() : 0);
        return result;
    }

    public boolean isOperatedByCXKA() {
        // Putting the constant first makes a null code return false instead of throwing; the match
        // is case-sensitive, so "ka" returns false.
        return "CX".equals(operatingCarrierCode) || "KA".equals(operatingCarrierCode);
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOperatingCarrier(String operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public void setOperatingCarrierCode(String operatingCarrierCode) {
        this.operatingCarrierCode = operatingCarrierCode;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints flightNumber and operatingCarrier only, with a null field shown as the text null;
        // operatingCarrierCode is left out, so two models that differ only in their code print the
        // same text.
        return "FlightInfoModel{" +
                "flightNumber='" + flightNumber + '\'' +
                ", operatingCarrier='" + operatingCarrier + '\'' +
                '}';
    }
}
