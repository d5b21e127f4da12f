/*
 * Carries the values used to fill in a flight search: the route, dates, cabin, passenger counts by
 * group and a promotion code. It can be built empty and filled through setters, or built in one
 * step by the eleven-argument constructor. Because it is Serializable, Java serialization can
 * write it as a whole.
 */
package com.jallenex.mobile.dataModel.database;

import java.io.Serializable;

public class PrefillFlightSearchModel implements Serializable {

    /**
     * Only a key string; nothing in this class reads it.
     */
    public static final String PREFILL_FLIGHT_SEARCH_MODEL_KEY = "PREFILL_FLIGHT_SEARCH_MODEL";

    /**
     * The fixed serial version keeps serialized forms readable after compatible field changes, and
     * changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 5108080348885411240L;

    /**
     * Starts at 0L, and the eleven-argument constructor does not set it, so an instance built that
     * way keeps 0L until setId is called.
     */
    private Long id = 0L;

    private String originCode;

    private String destinationCode;

    /**
     * Dates are kept as strings and no format is parsed or checked here. returnDate is stored even
     * when isRoundTrip is false.
     */
    private String departureDate;

    private String returnDate;

    private boolean isRoundTrip;

    private String cabin;

    /**
     * Counts are not checked, so zero or negative values are stored as given. A party of 2 adults
     * and 1 infant is adultCount 2, infantCount 1 and 0 for the others.
     */
    private int adultCount;
    private int youngAdultCount;
    private int childrenCount;
    private int infantCount;

    /**
     * Empty by default for the no-argument constructor, but the eleven-argument constructor
     * overwrites it with whatever is passed, including null.
     */
    private String promotionCode = "";

    public PrefillFlightSearchModel() {
    }

    public int getAdultCount() {
        return adultCount;
    }

    public String getCabin() {
        return cabin;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public Long getId() {
        return id;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public int getYoungAdultCount() {
        return youngAdultCount;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setYoungAdultCount(int youngAdultCount) {
        this.youngAdultCount = youngAdultCount;
    }

    public PrefillFlightSearchModel(String originCode, String destinationCode, String departureDate, String returnDate, boolean isRoundTrip, String cabin, int adultCount, int youngAdultCount, int childrenCount, int infantCount, String promotionCode) {
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.isRoundTrip = isRoundTrip;
        this.cabin = cabin;
        this.adultCount = adultCount;
        this.youngAdultCount = youngAdultCount;
        this.childrenCount = childrenCount;
        this.infantCount = infantCount;
        this.promotionCode = promotionCode;
    }

}
