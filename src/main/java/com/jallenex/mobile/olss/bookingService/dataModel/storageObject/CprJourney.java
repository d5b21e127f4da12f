/*
 * Holds one journey's state as a serializable bag of values: a booking token and journey id,
 * check-in and boarding-pass flags, current and next open/close times, and three lists of
 * passengers, per-passenger segments and flight segments. Nothing is computed here. Every getter
 * returns its stored field and every setter overwrites it, so any rule that ties the flags
 * together lives in the code that fills the object. The three lists start empty and are handed out
 * by reference, so a caller that adds to a returned list changes this journey directly. Entries in
 * the lists refer to each other only through id strings, never through object references.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CprJourney implements Serializable {

    /**
     * Fixed serialization version. Keep it unchanged when editing fields so that journeys
     * serialized earlier still deserialize, because Java serialization rejects a stream whose
     * version differs from the class's.
     */
    private static final long serialVersionUID = -5889355155829441330L;
    private String bookingToken;
    private boolean canCheckIn;
    private boolean canCheckInAfterUpgrade;
    /**
     * The check-in phase flags are separate fields and nothing here keeps them consistent. For
     * example, beforeCheckIn, openToCheckIn and postCheckIn can all be true at the same time if
     * callers set them so.
     */
    private boolean beforeCheckIn;
    private boolean openToCheckIn;
    private boolean postCheckIn;
    private boolean cabinClassPreferenceEligible;
    private boolean occiEligible;
    private boolean inhibitUSBP;
    private boolean allowSPBP;
    private boolean allowMBP;
    private boolean baggageDeliveryEligible;
    private boolean enabledPriorityCheckIn;
    private boolean priorityCheckInEligible;
    /**
     * The three lists start empty rather than null, so a freshly built journey can be iterated
     * without a null check. The list setters replace the reference and can put null back.
     */
    private List<CprPassengerSegment> passengerSegments = new ArrayList<>();
    private List<CprPassenger> passengers = new ArrayList<>();
    private String cabinClassPreferenceErrorDisplayMessage;
    private CarrierConnectInfo carrierConnectInfo;
    /**
     * Two independent open/close windows are stored, the current one and the next one. Both stay
     * null until set.
     */
    private CprJourneyOpenCloseTime openCloseTime;
    private CprJourneyOpenCloseTime nextOpenCloseTime;
    private boolean withUS24h;
    private String journeyId;
    private boolean zendeBexTimeWithinETDAndSTDRange;
    private List<CprSegment> segments = new ArrayList<>();

    /**
     * Returns the raw flag without consulting any other field. For example, allowMBP and
     * inhibitUSBP can both read true at once.
     */
    public boolean getAllowMBP() {
        return allowMBP;
    }

    public boolean getAllowSPBP() {
        return allowSPBP;
    }

    public boolean getZendeBexTimeWithinETDAndSTDRange() {
        return zendeBexTimeWithinETDAndSTDRange;
    }

    public boolean getBaggageDeliveryEligible() {
        return baggageDeliveryEligible;
    }

    public boolean getBeforeCheckIn() {
        return beforeCheckIn;
    }

    public String getBookingToken() {
        return bookingToken;
    }

    public boolean getCabinClassPreferenceEligible() {
        return cabinClassPreferenceEligible;
    }

    public String getCabinClassPreferenceErrorDisplayMessage() {
        return cabinClassPreferenceErrorDisplayMessage;
    }

    public boolean getCanCheckIn() {
        return canCheckIn;
    }

    public boolean getCanCheckInAfterUpgrade() {
        return canCheckInAfterUpgrade;
    }

    public CarrierConnectInfo getCarrierConnectInfo() {
        return carrierConnectInfo;
    }

    public boolean getEnabledPriorityCheckIn() {
        return enabledPriorityCheckIn;
    }

    public boolean getInhibitUSBP() {
        return inhibitUSBP;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public CprJourneyOpenCloseTime getNextOpenCloseTime() {
        return nextOpenCloseTime;
    }

    public boolean getOcciEligible() {
        return occiEligible;
    }

    public CprJourneyOpenCloseTime getOpenCloseTime() {
        return openCloseTime;
    }

    public boolean getOpenToCheckIn() {
        return openToCheckIn;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries changes this journey and
     * anything that serializes it afterwards.
     */
    public List<CprPassengerSegment> getPassengerSegments() {
        return passengerSegments;
    }

    public List<CprPassenger> getPassengers() {
        return passengers;
    }

    public boolean getPostCheckIn() {
        return postCheckIn;
    }

    public boolean getPriorityCheckInEligible() {
        return priorityCheckInEligible;
    }

    /**
     * Returns the live segments list. Its order is whatever the caller built, and nothing here
     * sorts it or matches it against passengerSegments.
     */
    public List<CprSegment> getSegments() {
        return segments;
    }

    public boolean getWithUS24h() {
        return withUS24h;
    }

    public void setAllowMBP(boolean allowMBP) {
        this.allowMBP = allowMBP;
    }


    public void setAllowSPBP(boolean allowSPBP) {
        this.allowSPBP = allowSPBP;
    }


    public void setZendeBexTimeWithinETDAndSTDRange(boolean zendeBexTimeWithinETDAndSTDRange) {
        this.zendeBexTimeWithinETDAndSTDRange = zendeBexTimeWithinETDAndSTDRange;
    }


    public void setBaggageDeliveryEligible(boolean baggageDeliveryEligible) {
        this.baggageDeliveryEligible = baggageDeliveryEligible;
    }


    public void setBeforeCheckIn(boolean beforeCheckIn) {
        this.beforeCheckIn = beforeCheckIn;
    }


    public void setBookingToken(String bookingToken) {
        this.bookingToken = bookingToken;
    }


    public void setCabinClassPreferenceEligible(boolean cabinClassPreferenceEligible) {
        this.cabinClassPreferenceEligible = cabinClassPreferenceEligible;
    }


    public void setCabinClassPreferenceErrorDisplayMessage(String cabinClassPreferenceErrorDisplayMessage) {
        this.cabinClassPreferenceErrorDisplayMessage = cabinClassPreferenceErrorDisplayMessage;
    }


    public void setCanCheckIn(boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }


    public void setCanCheckInAfterUpgrade(boolean canCheckInAfterUpgrade) {
        this.canCheckInAfterUpgrade = canCheckInAfterUpgrade;
    }


    public void setCarrierConnectInfo(CarrierConnectInfo carrierConnectInfo) {
        this.carrierConnectInfo = carrierConnectInfo;
    }


    public void setEnabledPriorityCheckIn(boolean enabledPriorityCheckIn) {
        this.enabledPriorityCheckIn = enabledPriorityCheckIn;
    }


    public void setInhibitUSBP(boolean inhibitUSBP) {
        this.inhibitUSBP = inhibitUSBP;
    }


    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }


    public void setNextOpenCloseTime(CprJourneyOpenCloseTime nextOpenCloseTime) {
        this.nextOpenCloseTime = nextOpenCloseTime;
    }


    public void setOcciEligible(boolean occiEligible) {
        this.occiEligible = occiEligible;
    }


    public void setOpenCloseTime(CprJourneyOpenCloseTime openCloseTime) {
        this.openCloseTime = openCloseTime;
    }


    public void setOpenToCheckIn(boolean openToCheckIn) {
        this.openToCheckIn = openToCheckIn;
    }


    /**
     * Stores the caller's list as given. Later changes the caller makes to that list show through
     * here, and passing null makes getPassengerSegments return null.
     */
    public void setPassengerSegments(List<CprPassengerSegment> passengerSegments) {
        this.passengerSegments = passengerSegments;
    }


    public void setPassengers(List<CprPassenger> passengers) {
        this.passengers = passengers;
    }


    public void setPostCheckIn(boolean postCheckIn) {
        this.postCheckIn = postCheckIn;
    }


    public void setPriorityCheckInEligible(boolean priorityCheckInEligible) {
        this.priorityCheckInEligible = priorityCheckInEligible;
    }


    /**
     * Replaces the segments reference outright. The previous list is dropped, not merged.
     */
    public void setSegments(List<CprSegment> segments) {
        this.segments = segments;
    }


    public void setWithUS24h(boolean withUS24h) {
        this.withUS24h = withUS24h;
    }

}
