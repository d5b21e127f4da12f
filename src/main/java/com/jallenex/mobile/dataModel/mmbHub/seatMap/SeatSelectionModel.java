/*
 * Records one passenger's seat choice: the passenger and seat identifiers, status and message
 * codes, given and family names, seat location, an action type and the infants travelling with
 * them. Three booleans record whether an extra-leg-room seat was bought, whether a seat is already
 * chosen in another segment, and whether the choice applies to all sectors.
 * SeatSelectionResponseModel holds a list of these. Nothing is checked; values pass through
 * exactly as set.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import com.jallenex.mobile.dataModel.viewBooking.InfantModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatSelectionModel implements Serializable {
    private String messageCode;
    /**
     * Uses the spelling passengerID, unlike passengerId in SeatMapPassengerModel, so code copying
     * between the two must map this field by hand.
     */
    private String passengerID;
    private String seatID;
    private String mibeNiaCode;
    private String seatStatusCode;
    /**
     * These three primitive flags read false until set, while the string fields read null.
     */
    private boolean hasPurchasedExtraLegRoomSeat;
    private boolean hasSelectedSeatInOtherSegment;
    /**
     * Name parts are kept apart; nothing here joins them into a display name.
     */
    private String givenName;
    private String familyName;
    private String seatLocation;
    private String actionType;
    private boolean applyToAllSectors;
    /**
     * Null until setInfants is called. The list is shared with the caller, not copied, on both get
     * and set.
     */
    private ArrayList<InfantModel> infants;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getSeatID() {
        return seatID;
    }

    public void setSeatID(String seatID) {
        this.seatID = seatID;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }

    public String getSeatStatusCode() {
        return seatStatusCode;
    }

    public void setSeatStatusCode(String seatStatusCode) {
        this.seatStatusCode = seatStatusCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getSeatLocation() {
        return seatLocation;
    }

    public void setSeatLocation(String seatLocation) {
        this.seatLocation = seatLocation;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public boolean isHasPurchasedExtraLegRoomSeat() {
        return hasPurchasedExtraLegRoomSeat;
    }

    public void setHasPurchasedExtraLegRoomSeat(boolean hasPurchasedExtraLegRoomSeat) {
        this.hasPurchasedExtraLegRoomSeat = hasPurchasedExtraLegRoomSeat;
    }

    public boolean isApplyToAllSectors() {
        return applyToAllSectors;
    }

    public void setApplyToAllSectors(boolean applyToAllSectors) {
        this.applyToAllSectors = applyToAllSectors;
    }

    public boolean isHasSelectedSeatInOtherSegment() {
        return hasSelectedSeatInOtherSegment;
    }

    public void setHasSelectedSeatInOtherSegment(boolean hasSelectedSeatInOtherSegment) {
        this.hasSelectedSeatInOtherSegment = hasSelectedSeatInOtherSegment;
    }

    public ArrayList<InfantModel> getInfants() {
        return infants;
    }

    public void setInfants(ArrayList<InfantModel> infants) {
        this.infants = infants;
    }
}
