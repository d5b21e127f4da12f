/*
 * Holds one passenger's seat-map state: name, title, passenger ID, member tier, the assigned seat
 * number, any infants travelling with them, and flags for extra-leg-room, exit-row and bassinet
 * seats. There is no logic here. Each getter returns its field and each setter overwrites it, so
 * any rule linking the flags is kept by the callers that set them. It implements Serializable, so
 * every value it holds must itself be serializable for an instance to be written out.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import com.jallenex.mobile.dataModel.viewBooking.InfantModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapPassengerModel implements Serializable {
    private String memberTier;
    private String title;
    /**
     * The four boolean flags start false, the same as Java's default. They change only through
     * their setters, whose names drop the field's is prefix, so setAllowExtraLegSeat writes
     * isAllowExtraLegSeat.
     */
    private boolean isAllowExtraLegSeat = false;
    private boolean isExtraLegSeatPaid = false;
    private boolean isAllowExitRow = false;
    private String name;
    private String passengerId;
    private boolean isBassinet = false;
    /**
     * Null until setInfant is called. The getter hands back this same list, so changes made
     * through it change this model.
     */
    private ArrayList<InfantModel> infant;
    private String seatNumber;

    public String getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllowExtraLegSeat() {
        return isAllowExtraLegSeat;
    }

    public void setAllowExtraLegSeat(boolean allowExtraLegSeat) {
        isAllowExtraLegSeat = allowExtraLegSeat;
    }

    public boolean isExtraLegSeatPaid() {
        return isExtraLegSeatPaid;
    }

    public void setExtraLegSeatPaid(boolean extraLegSeatPaid) {
        isExtraLegSeatPaid = extraLegSeatPaid;
    }

    public boolean isAllowExitRow() {
        return isAllowExitRow;
    }

    public void setAllowExitRow(boolean allowExitRow) {
        isAllowExitRow = allowExitRow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public boolean isBassinet() {
        return isBassinet;
    }

    public void setBassinet(boolean bassinet) {
        isBassinet = bassinet;
    }

    public ArrayList<InfantModel> getInfant() {
        return infant;
    }

    public void setInfant(ArrayList<InfantModel> infant) {
        this.infant = infant;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
}
