/*
 * Describes one promotional fare offer. It holds route codes with short and full labels, fare and
 * currency, and identifiers such as fare id, promotion code and corp id. It also holds cabin and
 * subclass, minimum and maximum counts per passenger type, overall passenger limits, an
 * origin-disable flag with a message key, departure periods, trip type and stay limits. It extends
 * BookingCheckResponse and consists of plain accessors with no validation or cross-field checks.
 * toString gives a passenger-rule summary rather than the full state.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardDeparturePeriodsItemModel;

import java.util.List;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionOfferFaresItemModel extends BookingCheckResponse {
    private String corpId;
    private String currency;
    private String destination;
    private String destinationLabel;
    private String destinationLabelFull;
    /**
     * The fare is an int here, unlike the string fare of the fare-detail model; when unset it
     * reads 0, which can't be told apart from a real zero fare.
     */
    private int fare;
    private String fareId;
    private String origin;
    private String originLabel;
    private String originLabelFull;
    private String promotionCode;
    private String subClass;
    private String cabinClass;
    /**
     * The per-type passenger bounds default to 0 and are not checked against each other, so a
     * minimum above its maximum is stored as given.
     */
    private int allowedMinAdult;
    private int allowedMaxAdult;
    private int allowedMinChild;
    private int allowedMaxChild;
    private int allowedMinInfant;
    private int allowedMaxInfant;
    /**
     * The overall limits sit beside the per-type bounds, and nothing here reconciles the two; a
     * caller reading fixedPax gets 0 when it was never set.
     */
    private int minPax;
    private int maxPax;
    private int fixedPax;
    /**
     * JavaBeans naming pairs isDisableOriginPort() with setDisableOriginPort(), so both map to one
     * property named disableOriginPort.
     */
    private boolean isDisableOriginPort;
    private String disablePortMsgKey;
    /**
     * Null until it is set; the getter returns the stored list itself, not a copy.
     */
    private List<BFFOfferCardDeparturePeriodsItemModel> departurePeriods;
    private String tripType;
    /**
     * The stay limits are ints that default to 0; nothing here links them to tripType or to the
     * departure periods.
     */
    private int ticketMinStayNumber;
    private int ticketMaxStayNumber;

    public int getAllowedMaxAdult() {
        return allowedMaxAdult;
    }

    public int getAllowedMaxChild() {
        return allowedMaxChild;
    }

    public int getAllowedMaxInfant() {
        return allowedMaxInfant;
    }

    public int getAllowedMinAdult() {
        return allowedMinAdult;
    }

    public int getAllowedMinChild() {
        return allowedMinChild;
    }

    public int getAllowedMinInfant() {
        return allowedMinInfant;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getCurrency() {
        return currency;
    }

    public List<BFFOfferCardDeparturePeriodsItemModel> getDeparturePeriods() {
        return departurePeriods;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    public String getDestinationLabelFull() {
        return destinationLabelFull;
    }

    public String getDisablePortMsgKey() {
        return disablePortMsgKey;
    }

    public int getFare() {
        return fare;
    }

    public String getFareId() {
        return fareId;
    }

    public int getFixedPax() {
        return fixedPax;
    }

    public int getMaxPax() {
        return maxPax;
    }

    public int getMinPax() {
        return minPax;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginLabel() {
        return originLabel;
    }

    public String getOriginLabelFull() {
        return originLabelFull;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getSubClass() {
        return subClass;
    }

    public int getTicketMaxStayNumber() {
        return ticketMaxStayNumber;
    }

    public int getTicketMinStayNumber() {
        return ticketMinStayNumber;
    }

    public String getTripType() {
        return tripType;
    }

    public boolean isDisableOriginPort() {
        return isDisableOriginPort;
    }

    public void setAllowedMaxAdult(int allowedMaxAdult) {
        this.allowedMaxAdult = allowedMaxAdult;
    }

    public void setAllowedMaxChild(int allowedMaxChild) {
        this.allowedMaxChild = allowedMaxChild;
    }

    public void setAllowedMaxInfant(int allowedMaxInfant) {
        this.allowedMaxInfant = allowedMaxInfant;
    }

    public void setAllowedMinAdult(int allowedMinAdult) {
        this.allowedMinAdult = allowedMinAdult;
    }

    public void setAllowedMinChild(int allowedMinChild) {
        this.allowedMinChild = allowedMinChild;
    }

    public void setAllowedMinInfant(int allowedMinInfant) {
        this.allowedMinInfant = allowedMinInfant;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeparturePeriods(List<BFFOfferCardDeparturePeriodsItemModel> departurePeriods) {
        this.departurePeriods = departurePeriods;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationLabel(String destinationLabel) {
        this.destinationLabel = destinationLabel;
    }

    public void setDestinationLabelFull(String destinationLabelFull) {
        this.destinationLabelFull = destinationLabelFull;
    }

    public void setDisableOriginPort(boolean disableOriginPort) {
        // Assigns without this., which works because the parameter name differs from the field
        // name.
        isDisableOriginPort = disableOriginPort;
    }

    public void setDisablePortMsgKey(String disablePortMsgKey) {
        this.disablePortMsgKey = disablePortMsgKey;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public void setFixedPax(int fixedPax) {
        this.fixedPax = fixedPax;
    }

    public void setMaxPax(int maxPax) {
        this.maxPax = maxPax;
    }

    public void setMinPax(int minPax) {
        this.minPax = minPax;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginLabel(String originLabel) {
        this.originLabel = originLabel;
    }

    public void setOriginLabelFull(String originLabelFull) {
        this.originLabelFull = originLabelFull;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    public void setTicketMaxStayNumber(int ticketMaxStayNumber) {
        this.ticketMaxStayNumber = ticketMaxStayNumber;
    }

    public void setTicketMinStayNumber(int ticketMinStayNumber) {
        this.ticketMinStayNumber = ticketMinStayNumber;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    @Override
    public String toString() {
        // Reports route, cabin and passenger rules only; fare, currency, codes and periods are
        // omitted. Minimum values and minPax are wrapped in single quotes while maximum values and
        // fixedPax are not, so allowedMinAdult 1 and allowedMaxAdult 9 print as
        // allowedMinAdult='1', allowedMaxAdult=9. The leading label is fixed text, so renaming the
        // class won't change it.
        return "BFFOfferCardOfferFaresItemModel{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", allowedMinAdult='" + allowedMinAdult + '\'' +
                ", allowedMaxAdult=" + allowedMaxAdult +
                ", allowedMinChild='" + allowedMinChild + '\'' +
                ", allowedMaxChild=" + allowedMaxChild +
                ", allowedMinInfant='" + allowedMinInfant + '\'' +
                ", allowedMaxInfant=" + allowedMaxInfant +
                ", minPax='" + minPax + '\'' +
                ", maxPax=" + maxPax +
                ", fixedPax=" + fixedPax +
                '}';
    }
}
