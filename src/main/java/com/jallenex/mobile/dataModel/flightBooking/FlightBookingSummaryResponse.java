/*
 * Holds a flight booking summary. The first eight fields are mapped by Gson to the JSON names in
 * @SerializedName. The remaining fields carry no Gson annotations and hold further booking state:
 * tax and round-trip flags, a country code, a session cookie, and the inbound and outbound
 * flights. Getters and setters only read and write fields, and nothing derives one field from
 * another.
 */
package com.jallenex.mobile.dataModel.flightBooking;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.flightBooking.summary.FareDetails;
import com.jallenex.mobile.dataModel.flightBooking.summary.FlightDetails;
import com.jallenex.mobile.dataModel.payment.order.FlightSummaryOD;
import com.jallenex.mobile.dataModel.flightBooking.summary.LoyaltyDetails;
import com.jallenex.mobile.dataModel.flightBooking.summary.UpsellOption;
import com.jallenex.mobile.dataModel.payment.order.BaggageInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightBookingSummaryResponse implements Serializable {

    @SerializedName("flightDetails")
    @Expose
    private FlightDetails flightDetails;

    @SerializedName("fareDetails")
    @Expose
    private FareDetails fareDetails;

    /**
     * Boxed, so it is null when the JSON omits the key. Unboxing the result of either getter into
     * a boolean would then throw NullPointerException.
     */
    @SerializedName("isVisaRequired")
    @Expose
    private Boolean isVisaRequired;

    @SerializedName("baggageInfo")
    @Expose
    private BaggageInfo baggageInfo;

    @SerializedName("flightSummaryOD")
    @Expose
    private FlightSummaryOD flightSummaryOD;

    @SerializedName("loyaltyDetails")
    @Expose
    private LoyaltyDetails loyaltyDetails;

    @SerializedName("upsellOption")
    @Expose
    private UpsellOption upsellOption;

    /**
     * Stays null, not an empty list, when the JSON has no optionalFee key, so check for null
     * before iterating.
     */
    @SerializedName("optionalFee")
    @Expose
    private List<String> optionalFee = null;

    private boolean isTaxInclude;

    private boolean isRoundTrip;

    /**
     * Starts as an empty string. Gson keeps that default when the key is absent, because the class
     * has an implicit no-argument constructor that runs the initializer.
     */
    private String isoCountry = "";

    private String sessionCookie;

    private FlightQuoteFlightsModel inboundFlight;

    private FlightQuoteFlightsModel outboundFlight;

    public FlightSummaryOD getFlightSummaryOD() {
        return flightSummaryOD;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public BaggageInfo getBaggageInfo() {
        return baggageInfo;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public LoyaltyDetails getLoyaltyDetails() {
        return loyaltyDetails;
    }

    /**
     * getVisaRequired and getIsVisaRequired return the same field, and the two paired setters both
     * write it, so either name can be used.
     */
    public Boolean getVisaRequired() {
        return isVisaRequired;
    }

    public Boolean getIsVisaRequired() {
        return isVisaRequired;
    }

    public UpsellOption getUpsellOption() {
        return upsellOption;
    }

    public boolean isTaxInclude() {
        return isTaxInclude;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public FlightQuoteFlightsModel getInboundFlight() {
        return inboundFlight;
    }

    public List<String> getOptionalFee() {
        return optionalFee;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public FlightQuoteFlightsModel getOutboundFlight() {
        return outboundFlight;
    }



    public void setFlightSummaryOD(FlightSummaryOD flightSummaryOD) {
        this.flightSummaryOD = flightSummaryOD;
    }

    public void setFareDetails(FareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }

    public void setBaggageInfo(BaggageInfo baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public void setLoyaltyDetails(LoyaltyDetails loyaltyDetails) {
        this.loyaltyDetails = loyaltyDetails;
    }

    /**
     * Writes the same field as setIsVisaRequired, and passing null clears it.
     */
    public void setVisaRequired(Boolean visaRequired) {
        isVisaRequired = visaRequired;
    }

    public void setIsVisaRequired(Boolean isVisaRequired) {
        this.isVisaRequired = isVisaRequired;
    }

    public void setUpsellOption(UpsellOption upsellOption) {
        this.upsellOption = upsellOption;
    }

    public void setTaxInclude(boolean taxInclude) {
        isTaxInclude = taxInclude;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }

    public void setOptionalFee(List<String> optionalFee) {
        this.optionalFee = optionalFee;
    }

    public void setSessionCookie(String sessionCookie) {
        this.sessionCookie = sessionCookie;
    }

    public void setInboundFlight(FlightQuoteFlightsModel inboundFlight) {
        this.inboundFlight = inboundFlight;
    }

    public void setOutboundFlight(FlightQuoteFlightsModel outboundFlight) {
        this.outboundFlight = outboundFlight;
    }

    /**
     * Leaves out baggageInfo and isoCountry. Nested objects print through their own toString, and
     * sessionCookie is wrapped in single quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "FlightBookingSummaryResponse{" +
                "flightDetails=" + flightDetails +
                ", fareDetails=" + fareDetails +
                ", isVisaRequired=" + isVisaRequired +
                ", flightSummaryOD=" + flightSummaryOD +
                ", loyaltyDetails=" + loyaltyDetails +
                ", upsellOption=" + upsellOption +
                ", optionalFee=" + optionalFee +
                ", isTaxInclude=" + isTaxInclude +
                ", isRoundTrip=" + isRoundTrip +
                ", sessionCookie='" + sessionCookie + '\'' +
                ", inboundFlight=" + inboundFlight +
                ", outboundFlight=" + outboundFlight +
                '}';
    }
}
