/*
 * Describes a single offer inside BFFOfferCardModel. It holds the origin and destination, fare and
 * currency, cabin and trip type, display text and terms, stay limits, booking deadline, promotion
 * fields and a list of departure windows. Getters and setters store and return references as
 * given; only getHighlightsMobile changes what it returns. Integer fields start at 0 and object
 * fields at null until set. toString prints every field, including the nested origin, destination,
 * period and fare objects through their own toString.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardDestinationModel;
import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardOfferFaresItemModel;
import com.jallenex.mobile.services.promotionService.dataModel.BFFOfferCardOriginListItemModel;

import java.util.List;
import java.util.Map;

public class BFFOfferCardOfferItemModel extends CxBaseDataModel {
    private BFFOfferCardOriginListItemModel origin;
    private BFFOfferCardDestinationModel destination;
    private String imagePath;
    private String cabinClass;
    private String currency;
    /**
     * Stored as an int, so the fare has no fractional part; it starts at 0, which looks the same
     * as a fare of zero that was set on purpose.
     */
    private int fare;
    /**
     * Each entry is one start and end pair; the list stays null until a setter supplies one.
     */
    private List<BFFOfferCardDeparturePeriodsItemModel> departurePeriods;
    private String offerType;
    private String offerTitleMobile;
    private String stayDuration;
    private String bookBy;
    private String tripType;
    private String highlightsMobile;
    private String offerTermsAndConditions;
    /**
     * Neither stay-limit setter checks the pair against the other, so keeping the minimum at or
     * below the maximum is up to the caller.
     */
    private int ticketMinStayNumber;
    private int ticketMaxStayNumber;
    private String fareOfferType;
    private String promotionCode;
    private String offerTypeDescription;
    /**
     * A list of maps, each mapping a string key to its own list of fare items. For example, one
     * map with two keys yields two separate fare lists. Nothing here checks for null or emptiness
     * at any level.
     */
    private List<Map<String,List<BFFOfferCardOfferFaresItemModel>>> offerFares;
    private  String mobilePromotionType;

    public BFFOfferCardOriginListItemModel getOrigin() {
        return origin;
    }

    public void setOrigin(BFFOfferCardOriginListItemModel origin) {
        this.origin = origin;
    }

    public BFFOfferCardDestinationModel getDestination() {
        return destination;
    }

    public void setDestination(BFFOfferCardDestinationModel destination) {
        this.destination = destination;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public List<BFFOfferCardDeparturePeriodsItemModel> getDeparturePeriods() {
        return departurePeriods;
    }

    public void setDeparturePeriods(List<BFFOfferCardDeparturePeriodsItemModel> departurePeriods) {
        this.departurePeriods = departurePeriods;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOfferTitleMobile() {
        return offerTitleMobile;
    }

    public void setOfferTitleMobile(String offerTitleMobile) {
        this.offerTitleMobile = offerTitleMobile;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(String stayDuration) {
        this.stayDuration = stayDuration;
    }

    public String getBookBy() {
        return bookBy;
    }

    public void setBookBy(String bookBy) {
        this.bookBy = bookBy;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getHighlightsMobile() {
        // Turns a null value into an empty string so callers can append or show it directly; an
        // empty string that was set explicitly comes back unchanged. The field itself still holds
        // null.
        return highlightsMobile == null ? "" : highlightsMobile;
    }

    public void setHighlightsMobile(String highlightsMobile) {
        this.highlightsMobile = highlightsMobile;
    }

    public String getOfferTermsAndConditions() {
        return offerTermsAndConditions;
    }

    public void setOfferTermsAndConditions(String offerTermsAndConditions) {
        this.offerTermsAndConditions = offerTermsAndConditions;
    }

    public int getTicketMinStayNumber() {
        return ticketMinStayNumber;
    }

    public void setTicketMinStayNumber(int ticketMinStayNumber) {
        this.ticketMinStayNumber = ticketMinStayNumber;
    }

    public int getTicketMaxStayNumber() {
        return ticketMaxStayNumber;
    }

    public void setTicketMaxStayNumber(int ticketMaxStayNumber) {
        this.ticketMaxStayNumber = ticketMaxStayNumber;
    }

    public String getFareOfferType() {
        return fareOfferType;
    }

    public void setFareOfferType(String fareOfferType) {
        this.fareOfferType = fareOfferType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it or to its maps show up in this
     * object.
     */
    public List<Map<String, List<BFFOfferCardOfferFaresItemModel>>> getOfferFares() {
        return offerFares;
    }

    public void setOfferFares(List<Map<String, List<BFFOfferCardOfferFaresItemModel>>> offerFares) {
        this.offerFares = offerFares;
    }

    public String getMobilePromotionType() {
        return mobilePromotionType;
    }

    public void setMobilePromotionType(String mobilePromotionType) {
        this.mobilePromotionType = mobilePromotionType;
    }

    public String getOfferTypeDescription() {
        return offerTypeDescription;
    }

    public void setOfferTypeDescription(String offerTypeDescription) {
        this.offerTypeDescription = offerTypeDescription;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so highlightsMobile prints as null here even when its getter
        // returns an empty string; the two int stay counts are wrapped in quotes.
        return "BFFOfferCardOfferItemModel{" +
                "origin=" + origin +
                ", destination=" + destination +
                ", imagePath='" + imagePath + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", currency='" + currency + '\'' +
                ", fare=" + fare +
                ", departurePeriods=" + departurePeriods +
                ", offerType='" + offerType + '\'' +
                ", offerTitleMobile='" + offerTitleMobile + '\'' +
                ", stayDuration='" + stayDuration + '\'' +
                ", bookBy='" + bookBy + '\'' +
                ", tripType='" + tripType + '\'' +
                ", highlightsMobile='" + highlightsMobile + '\'' +
                ", offerTermsAndConditions='" + offerTermsAndConditions + '\'' +
                ", ticketMinStayNumber='" + ticketMinStayNumber + '\'' +
                ", ticketMaxStayNumber='" + ticketMaxStayNumber + '\'' +
                ", fareOfferType='" + fareOfferType + '\'' +
                ", promotionCode='" + promotionCode + '\'' +
                ", offerTypeDescription='" + offerTypeDescription + '\'' +
                ", offerFares=" + offerFares +
                ", mobilePromotionType='" + mobilePromotionType + '\'' +
                '}';
    }
}
