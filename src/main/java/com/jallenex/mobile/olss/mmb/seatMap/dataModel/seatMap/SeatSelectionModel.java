/*
 * Records one passenger's seat choice as a serializable bean. It holds the passenger ID and names,
 * the seat ID and location, status and message codes, an action type, the passenger's infant list,
 * and flags for applyToAllSectors, a purchased extra-leg-room seat and a seat selected in another
 * segment. Each accessor stores or returns its field unchecked.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatSelectionModel implements Serializable {

    /**
     * This is a fixed stream identifier; changing it breaks deserialization of instances already
     * written with the current value.
     */
    private static final long serialVersionUID = -9098533001277957366L;
    private String actionType;
    private boolean applyToAllSectors;
    private String familyName;
    private String givenName;
    /**
     * Boolean flags start false and every other field starts null, so a fresh instance names no
     * action, seat or passenger.
     */
    private boolean hasPurchasedExtraLegRoomSeat;
    private boolean hasSelectedSeatInOtherSegment;
    /**
     * Any non-null list here must hold serializable InfantModel elements, or serializing the
     * selection throws NotSerializableException.
     */
    private ArrayList<InfantModel> infants;
    private String messageCode;
    private String passengerID;
    private String seatID;
    private String seatLocation;
    private String mibeNiaCode;
    private String seatStatusCode;

    public String getActionType() {
        return actionType;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setInfants runs.
     */
    public ArrayList<InfantModel> getInfants() {
        return infants;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public String getSeatID() {
        return seatID;
    }

    public String getSeatLocation() {
        return seatLocation;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public String getSeatStatusCode() {
        return seatStatusCode;
    }

    public boolean isApplyToAllSectors() {
        return applyToAllSectors;
    }

    /**
     * The accessor keeps the field's has prefix after is, so JavaBeans tools see a property named
     * hasPurchasedExtraLegRoomSeat.
     */
    public boolean isHasPurchasedExtraLegRoomSeat() {
        return hasPurchasedExtraLegRoomSeat;
    }

    public boolean isHasSelectedSeatInOtherSegment() {
        return hasSelectedSeatInOtherSegment;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setApplyToAllSectors(boolean applyToAllSectors) {
        this.applyToAllSectors = applyToAllSectors;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setHasPurchasedExtraLegRoomSeat(boolean hasPurchasedExtraLegRoomSeat) {
        this.hasPurchasedExtraLegRoomSeat = hasPurchasedExtraLegRoomSeat;
    }

    public void setHasSelectedSeatInOtherSegment(boolean hasSelectedSeatInOtherSegment) {
        this.hasSelectedSeatInOtherSegment = hasSelectedSeatInOtherSegment;
    }

    public void setInfants(ArrayList<InfantModel> infants) {
        this.infants = infants;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setSeatID(String seatID) {
        this.seatID = seatID;
    }

    public void setSeatLocation(String seatLocation) {
        this.seatLocation = seatLocation;
    }

    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }

    public void setSeatStatusCode(String seatStatusCode) {
        this.seatStatusCode = seatStatusCode;
    }
}
