/*
 * Holds one fare-rule detail of a promotion offer: route, fare and currency, change, cancellation
 * and no-show charges, child and infant fees, stay, stopover and passenger rules, and a list of
 * travel periods. Most members are plain accessors over string fields. Two getters derive display
 * text: getDisplayedDestinationCity swaps the destination code for a city name taken from the
 * cached schedule map in AppCacheUtils, and getTravelPeriodContent turns the travel-period list
 * into newline-separated text. It extends BookingCheckResponse, so it also carries that type's
 * inherited members.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.utils.AppCacheUtils;

import java.io.Serializable;
import java.util.List;

import app.travel.model.MetadataAirportDetailModel;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionOfferFareDetailItemModel extends BookingCheckResponse implements Serializable {
    /**
     * Every fee, fare and rule value is a plain string, so amounts and wording reach callers
     * exactly as they were set, with no numeric parsing.
     */
    private String cancellationFee;
    private String changeFee;
    private String childFee;
    private String currency;
    private String destination;
    private String fare;
    private String flightRestriction;
    private String infantFee;
    private String mileageAccrual;
    private String minMaxStay;
    private String noOfPassenger;
    private String noShowCharge;
    private String origin;
    private String otherInfo;
    private String prebookSeat;
    private String salesPeriod;
    private String stopOver;
    /**
     * This field has no initializer, so it is null until setTravelPeriods runs;
     * getTravelPeriodContent iterates it directly.
     */
    private List<String> travelPeriods;
    private String upgradeWithMiles;

    public String getCancellationFee() {
        return cancellationFee;
    }

    public String getChangeFee() {
        return changeFee;
    }

    public String getChildFee() {
        return childFee;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Looks up the destination code in the cached schedule map; a code missing from the map gives
     * a null model, and the destination code itself is returned.
     */
    public String getDisplayedDestinationCity() {
        MetadataAirportDetailModel metadataAirportDetailModel = AppCacheUtils.getCachedScheduleMap().get(destination);
        if (metadataAirportDetailModel == null) {
            return destination;
        }
        // When the map has an entry for the code, the name of that entry's city replaces the code;
        // for example, a destination whose entry has a city named X yields X.
        return metadataAirportDetailModel.getCity().getName();
    }

    public String getFare() {
        return fare;
    }

    public String getFlightRestriction() {
        return flightRestriction;
    }

    public String getInfantFee() {
        return infantFee;
    }

    public String getMileageAccrual() {
        return mileageAccrual;
    }

    public String getMinMaxStay() {
        return minMaxStay;
    }

    public String getNoOfPassenger() {
        return noOfPassenger;
    }

    public String getNoShowCharge() {
        return noShowCharge;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPrebookSeat() {
        return prebookSeat;
    }

    public String getSalesPeriod() {
        return salesPeriod;
    }

    public String getStopOver() {
        return stopOver;
    }

    /**
     * Joins the travel periods one per line: each period gets a trailing newline, and then the
     * last newline is cut off, so ["P1", "P2"] becomes P1\nP2 with no trailing break.
     * travelPeriods must be set before this is called, since the loop reads it without a null
     * check.
     */
    public String getTravelPeriodContent() {
        String content = "";
        for (String travelPeriod : travelPeriods) {
            // Because the return uses lastIndexOf, a period that itself contains a newline is kept
            // whole; only the final appended newline is removed.
            content = content.concat(travelPeriod + "\n");
        }
        // With an empty list, content is "" and is returned as is.
        return content.isEmpty() ? content : content.substring(0, content.lastIndexOf("\n"));
    }

    public List<String> getTravelPeriods() {
        return travelPeriods;
    }

    public String getUpgradeWithMiles() {
        return upgradeWithMiles;
    }

    public void setCancellationFee(String cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setChildFee(String childFee) {
        this.childFee = childFee;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setFlightRestriction(String flightRestriction) {
        this.flightRestriction = flightRestriction;
    }

    public void setInfantFee(String infantFee) {
        this.infantFee = infantFee;
    }

    public void setMileageAccrual(String mileageAccrual) {
        this.mileageAccrual = mileageAccrual;
    }

    public void setMinMaxStay(String minMaxStay) {
        this.minMaxStay = minMaxStay;
    }

    public void setNoOfPassenger(String noOfPassenger) {
        this.noOfPassenger = noOfPassenger;
    }

    public void setNoShowCharge(String noShowCharge) {
        this.noShowCharge = noShowCharge;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPrebookSeat(String prebookSeat) {
        this.prebookSeat = prebookSeat;
    }

    public void setSalesPeriod(String salesPeriod) {
        this.salesPeriod = salesPeriod;
    }

    public void setStopOver(String stopOver) {
        this.stopOver = stopOver;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show up in both
     * getTravelPeriods and getTravelPeriodContent.
     */
    public void setTravelPeriods(List<String> travelPeriods) {
        this.travelPeriods = travelPeriods;
    }

    public void setUpgradeWithMiles(String upgradeWithMiles) {
        this.upgradeWithMiles = upgradeWithMiles;
    }

    @Override
    public String toString() {
        // Reports only origin, destination and currency; fees, fare and travel periods are left
        // out of log output.
        return "BFFPromotionOfferFareDetailItemModel{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
