/*
 * Bundles one upsell offer: FareDetails for prices, FlightDetails for the legs, LoyaltyDetails for
 * points, and a FlightSummaryOD from the payment order package. It also holds the offer's own
 * price, class codes, banner price and reference. Gson builds the whole nested graph in one pass
 * from a single JSON object, following the @SerializedName keys down through the summary classes.
 * The class only stores data; it does not compare class codes or check price against fareDetails.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.jallenex.mobile.dataModel.payment.order.FlightSummaryOD;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpsellOption implements Serializable {

    private static final long serialVersionUID = -8998913757218684935L;

    @SerializedName("fareDetails")
    @Expose
    private FareDetails fareDetails;
    @SerializedName("flightDetails")
    @Expose
    private FlightDetails flightDetails;
    /**
     * Its type comes from the payment order package, so a change to that class changes the JSON
     * this field accepts.
     */
    @SerializedName("flightSummaryOD")
    @Expose
    private FlightSummaryOD flightSummaryOD;
    /**
     * Boolean wrappers have three states: true, false, and null when the key is absent. An if on
     * getIsDecrease() throws NullPointerException on null, whereas Boolean.TRUE.equals treats null
     * as false.
     */
    @SerializedName("isDecrease")
    @Expose
    private Boolean isDecrease;
    @SerializedName("isVisaRequired")
    @Expose
    private Boolean isVisaRequired;
    @SerializedName("loyaltyDetails")
    @Expose
    private LoyaltyDetails loyaltyDetails;
    /**
     * A primitive double, so an absent key reads as 0.0. Unlike the other prices in this tree it
     * is numeric; upsellBannerPricePerAdult, for instance, is a String.
     */
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * Three class codes are kept as separate strings: the selected cabin, then the cabin and
     * booking class of the upsell. Nothing here checks that they differ.
     */
    @SerializedName("selectedCabinClassCode")
    @Expose
    private String selectedCabinClassCode;
    @SerializedName("upsellBannerPricePerAdult")
    @Expose
    private String upsellBannerPricePerAdult;
    @SerializedName("upsellBookingClassCode")
    @Expose
    private String upsellBookingClassCode;
    @SerializedName("upsellCabinClassCode")
    @Expose
    private String upsellCabinClassCode;
    @SerializedName("upsellRef")
    @Expose
    private String upsellRef;

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public FlightSummaryOD getFlightSummaryOD() {
        return flightSummaryOD;
    }

    /**
     * Gson reads fields directly, so getter names such as getIsDecrease and getIsVisaRequired do
     * not affect the JSON keys.
     */
    public Boolean getIsDecrease() {
        return isDecrease;
    }

    public Boolean getIsVisaRequired() {
        return isVisaRequired;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    public double getPrice() {
        return price;
    }

    public String getSelectedCabinClassCode() {
        return selectedCabinClassCode;
    }

    public String getUpsellBannerPricePerAdult() {
        return upsellBannerPricePerAdult;
    }

    public String getUpsellBookingClassCode() {
        return upsellBookingClassCode;
    }

    public String getUpsellCabinClassCode() {
        return upsellCabinClassCode;
    }

    public String getUpsellRef() {
        return upsellRef;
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

    public void setIsDecrease(Boolean isDecrease) {
        this.isDecrease = isDecrease;
    }

    public void setIsVisaRequired(Boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSelectedCabinClassCode(String selectedCabinClassCode) {
        this.selectedCabinClassCode = selectedCabinClassCode;
    }

    public void setUpsellBannerPricePerAdult(String upsellBannerPricePerAdult) {
        this.upsellBannerPricePerAdult = upsellBannerPricePerAdult;
    }

    public void setUpsellBookingClassCode(String upsellBookingClassCode) {
        this.upsellBookingClassCode = upsellBookingClassCode;
    }

    public void setUpsellCabinClassCode(String upsellCabinClassCode) {
        this.upsellCabinClassCode = upsellCabinClassCode;
    }

    public void setUpsellRef(String upsellRef) {
        this.upsellRef = upsellRef;
    }

}
