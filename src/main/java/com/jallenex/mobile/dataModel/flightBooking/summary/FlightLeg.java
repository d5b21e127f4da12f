/*
 * Describes one flight leg as Gson reads it from JSON with capitalised keys such as FlightNumber
 * or VisaRequired: nested equipment, departure and arrival objects sit beside string fields for
 * booking codes, duration, cabin and airlines. Every field has a plain getter and setter with no
 * checks, and each stays null when its key is absent from the JSON, the visa flag included.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightLeg implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized legs be read back while the class stays compatible.
     */
    private static final long serialVersionUID = 2343742204435174255L;

    /**
     * Equipment, Departure and Arrival are types from this same package, each mapped from its own
     * nested JSON object rather than from a string.
     */
    @SerializedName("Equipment")
    @Expose
    private Equipment equipment;
    @SerializedName("Departure")
    @Expose
    private Departure departure;
    @SerializedName("ResBookDesigCode")
    @Expose
    private String resBookDesigCode;
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;
    @SerializedName("CabinClassCode")
    @Expose
    private String cabinClassCode;
    /**
     * Duration is kept as the raw JSON string; no parsing or unit conversion happens here.
     */
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Operating and marketing airline come from separate keys, so a leg can hold two different
     * values for them.
     */
    @SerializedName("OperatingAirline")
    @Expose
    private String operatingAirline;
    @SerializedName("Arrival")
    @Expose
    private Arrival arrival;
    @SerializedName("AircraftEquipmentType")
    @Expose
    private String aircraftEquipmentType;
    /**
     * Boxed Boolean, so a missing VisaRequired key stays null rather than false; a caller that
     * unboxes it must check for null first.
     */
    @SerializedName("VisaRequired")
    @Expose
    private Boolean visaRequired;
    /**
     * CabinClass and CabinClassCode are independent keys, and nothing here keeps them consistent
     * with each other.
     */
    @SerializedName("CabinClass")
    @Expose
    private String cabinClass;
    @SerializedName("MarketingAirline")
    @Expose
    private String marketingAirline;

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public Departure getDeparture() {
        return departure;
    }

    public void setDeparture(Departure departure) {
        this.departure = departure;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public void setCabinClassCode(String cabinClassCode) {
        this.cabinClassCode = cabinClassCode;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public Arrival getArrival() {
        return arrival;
    }

    public void setArrival(Arrival arrival) {
        this.arrival = arrival;
    }

    public String getAircraftEquipmentType() {
        return aircraftEquipmentType;
    }

    public void setAircraftEquipmentType(String aircraftEquipmentType) {
        this.aircraftEquipmentType = aircraftEquipmentType;
    }

    public Boolean getVisaRequired() {
        return visaRequired;
    }

    public void setVisaRequired(Boolean visaRequired) {
        this.visaRequired = visaRequired;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getMarketingAirline() {
        return marketingAirline;
    }

    public void setMarketingAirline(String marketingAirline) {
        this.marketingAirline = marketingAirline;
    }
}
