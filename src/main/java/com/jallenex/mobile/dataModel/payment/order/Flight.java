/*
 * Gathers one flight of an order: route summary, baggage, segment details, upsell and fare data,
 * loyalty details, visa flag and optional fees, each bound by Gson to its JSON key. FareDetails
 * and UpsellOption come from the flightBooking.summary package, so changes there alter what this
 * class parses. The class only stores and returns references and holds no logic of its own.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.jallenex.mobile.dataModel.flightBooking.summary.FareDetails;
import com.jallenex.mobile.dataModel.flightBooking.summary.UpsellOption;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Flight implements Serializable {
    @SerializedName("flightSummaryOD")
    private FlightSummaryOD flightSummaryOD;
    @SerializedName("baggageInfo")
    private BaggageInfo baggageInfo;
    /**
     * Getters return the nested objects themselves, so edits made through them change this flight.
     */
    @SerializedName("flightDetails")
    private FlightDetails flightDetails;
    @SerializedName("upsellOption")
    private UpsellOption upsellOption;
    /**
     * Separate from the per-segment cabinClass in DepartingReturningFlight; nothing here keeps the
     * two equal.
     */
    @SerializedName("cabinClass")
    private String cabinClass;
    /**
     * Boxed, so a missing key leaves null, and using getIsVisaRequired() directly as a condition
     * throws NullPointerException.
     */
    @SerializedName("isVisaRequired")
    private Boolean isVisaRequired;
    @SerializedName("fareDetails")
    private FareDetails fareDetails;
    @SerializedName("loyaltyDetails")
    private LoyaltyDetails loyaltyDetails;
    /**
     * Plain strings. The list starts empty, but an explicit JSON null or setOptionalFee(null)
     * makes it null.
     */
    @SerializedName("optionalFee")
    private List<String> optionalFee = new ArrayList<>();

    public BaggageInfo getBaggageInfo() {
        return baggageInfo;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public FlightSummaryOD getFlightSummaryOD() {
        return flightSummaryOD;
    }

    public Boolean getIsVisaRequired() {
        return isVisaRequired;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public List<String> getOptionalFee() {
        return optionalFee;
    }

    public UpsellOption getUpsellOption() {
        return upsellOption;
    }

    public void setBaggageInfo(BaggageInfo baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setFareDetails(FareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public void setFlightSummaryOD(FlightSummaryOD flightSummaryOD) {
        this.flightSummaryOD = flightSummaryOD;
    }

    public void setIsVisaRequired(Boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public void setOptionalFee(List<String> optionalFee) {
        this.optionalFee = optionalFee;
    }

    public void setUpsellOption(UpsellOption upsellOption) {
        this.upsellOption = upsellOption;
    }
}
