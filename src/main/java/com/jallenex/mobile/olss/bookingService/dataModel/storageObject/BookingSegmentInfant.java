/*
 * Carries one infant's data for one booking segment as a serializable bean: names and ids, meal
 * and meal choices, baggage allowance, destination address, and lists of messages, segment indexes
 * and SolleBex groups. Callers fill it through setters and read it back through getters. The only
 * logic is generateIdentifier, which builds a key from the segment, passenger and parent ids, so
 * those three should be set before it is called.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingSegmentInfant implements Serializable {
    /**
     * Kept fixed so stored serialized forms stay readable; changing it makes those forms fail on
     * deserialization.
     */
    private static final long serialVersionUID = 1791352140978033810L;
    /**
     * Each list field starts as an empty ArrayList, so on a fresh object the list getters return
     * an empty list rather than null; only a setter given null changes that.
     */
    private List<AdcMessage> adcMessages = new ArrayList<>();
    private BookingSegmentBaggageAllowance baggageAllowance;
    private boolean canApplySolleBexToAllSegments;
    private List<CprSegmentsIndex> cprSegmentsIndex = new ArrayList<>();
    private DestinationAddress destinationAddress;
    private String displayName;
    private String familyName;
    private String givenName;
    private String identifier;
    /**
     * Written by setTransit and read by getIsTransit; it defaults to false.
     */
    private boolean isTransit;
    private BookingSegmentMeal meal;
    private List<BookingSegmentMealSelection> mealSelections = new ArrayList<>();
    /**
     * Together with segmentId and passengerId, this forms the key built by generateIdentifier.
     */
    private String parentId;
    private String passengerId;
    private String passengerType;
    private boolean refresh;
    private String residentCountry;
    private SeatMealBaggage seatMealBaggage;
    private String segmentId;
    private SolleBex solleBex;
    private List<SolleBexGroup> solleBexGroupList = new ArrayList<>();

    /**
     * Joins the prefix, a fixed marker and the three ids with hyphens; for example, prefix "P",
     * segmentId "S1", passengerId "2" and parentId "1" give "P_segInfParentID-S1-2-1", and an
     * unset id appears as the text "null". It does not store the result, so callers that want it
     * kept must pass it to setIdentifier.
     */
    public String generateIdentifier(String prefix) {
        return prefix + "_segInfParentID-" + this.segmentId + "-" + this.passengerId + "-" + this.parentId;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this object's state.
     */
    public List<AdcMessage> getAdcMessages() {
        return this.adcMessages;
    }

    public BookingSegmentBaggageAllowance getBaggageAllowance() {
        return this.baggageAllowance;
    }

    public List<CprSegmentsIndex> getCprSegmentsIndex() {
        return this.cprSegmentsIndex;
    }

    public DestinationAddress getDestinationAddress() {
        return this.destinationAddress;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public boolean getIsTransit() {
        return this.isTransit;
    }

    public BookingSegmentMeal getMeal() {
        return this.meal;
    }

    public List<BookingSegmentMealSelection> getMealSelections() {
        return this.mealSelections;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getPassengerId() {
        return this.passengerId;
    }

    public String getPassengerType() {
        return this.passengerType;
    }

    public String getResidentCountry() {
        return this.residentCountry;
    }

    public SeatMealBaggage getSeatMealBaggage() {
        return this.seatMealBaggage;
    }

    public String getSegmentId() {
        return this.segmentId;
    }

    public SolleBex getSolleBex() {
        return this.solleBex;
    }

    public List<SolleBexGroup> getSolleBexGroupList() {
        return this.solleBexGroupList;
    }

    public boolean isCanApplySolleBexToAllSegments() {
        return this.canApplySolleBexToAllSegments;
    }

    public boolean isRefresh() {
        return this.refresh;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here, and a
     * null argument makes getAdcMessages return null.
     */
    public void setAdcMessages(List<AdcMessage> adcMessages) {
        this.adcMessages = adcMessages;
    }

    public void setBaggageAllowance(BookingSegmentBaggageAllowance baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public void setCanApplySolleBexToAllSegments(boolean canApplySolleBexToAllSegments) {
        this.canApplySolleBexToAllSegments = canApplySolleBexToAllSegments;
    }

    public void setCprSegmentsIndex(List<CprSegmentsIndex> cprSegmentsIndex) {
        this.cprSegmentsIndex = cprSegmentsIndex;
    }

    public void setDestinationAddress(DestinationAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Independent of generateIdentifier; the stored identifier changes only when this setter is
     * called.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMeal(BookingSegmentMeal meal) {
        this.meal = meal;
    }

    public void setMealSelections(List<BookingSegmentMealSelection> mealSelections) {
        this.mealSelections = mealSelections;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    public void setSeatMealBaggage(SeatMealBaggage seatMealBaggage) {
        this.seatMealBaggage = seatMealBaggage;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setTransit(boolean isTransit) {
        this.isTransit = isTransit;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    public void setSolleBexGroupList(List<SolleBexGroup> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }
}
