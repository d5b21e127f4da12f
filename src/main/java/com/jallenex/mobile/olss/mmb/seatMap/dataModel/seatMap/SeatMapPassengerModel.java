/*
 * Serializable seat-map settings for one passenger: flags for displaying the seat map and the
 * MibeNia entry, a fromDcs flag, an infant flag, the passenger ID and a SpecialSeatEligibility
 * object.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SeatMapPassengerModel implements Serializable {
    private static final long serialVersionUID = -1536910277702261016L;
    
    /**
     * All four booleans default to false, so a new instance reports false for each display flag
     * until it is set.
     */
    private boolean displaySeatMap;
    private boolean displayMibeNia;
    private boolean fromDcs;
    private boolean hasInfant;
    private String passengerId;
    /**
     * Null until set; no default object is created.
     */
    private SpecialSeatEligibility specialSeatEligibility;
    
    /**
     * SeatMapPassengerWraper.getHasInfant reads this flag through its nested instance and returns
     * false when that instance is null.
     */
    public boolean getHasInfant() {
        return hasInfant;
    }
    
    public String getPassengerId() {
        return passengerId;
    }
    
    public SpecialSeatEligibility getSpecialSeatEligibility() {
        return specialSeatEligibility;
    }
    
    public boolean isDisplaySeatMap() {
        return displaySeatMap;
    }
    
    public boolean isDisplayMibeNia() {
        return displayMibeNia;
    }
    
    public boolean isFromDcs() {
        return fromDcs;
    }
    
    public void setDisplaySeatMap(boolean displaySeatMap) {
        this.displaySeatMap = displaySeatMap;
    }
    
    public void setDisplayMibeNia(boolean displayMibeNia) {
        this.displayMibeNia = displayMibeNia;
    }
    
    public void setFromDcs(boolean fromDcs) {
        this.fromDcs = fromDcs;
    }
    
    public void setHasInfant(boolean hasInfant) {
        this.hasInfant = hasInfant;
    }
    
    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }
    
    public void setSpecialSeatEligibility(SpecialSeatEligibility specialSeatEligibility) {
        this.specialSeatEligibility = specialSeatEligibility;
    }
}
