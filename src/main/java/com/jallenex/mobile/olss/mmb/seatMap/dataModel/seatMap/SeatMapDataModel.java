/*
 * Serializable seat-map payload for one cabin: a list of SeatMapBlockModel blocks, three
 * SeatMapSeatModel slots, an infant flag, a bassinet-availability flag, a seat type and an
 * ineligibility error code. Blocks start as an empty list, so getBlocks returns a non-null list
 * unless setBlocks is given null.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapDataModel implements Serializable {
    private static final long serialVersionUID = 7472452383971068241L;
    
    /**
     * Starts as an empty list, so a fresh instance has zero blocks rather than null; setBlocks
     * replaces the reference outright.
     */
    private ArrayList<SeatMapBlockModel> blocks = new ArrayList<>();
    private String cabin;
    /**
     * The three seat slots (extra legroom, preferred, regular) are independent references; of the
     * three, only preferredSeat has a public setter.
     */
    private SeatMapSeatModel extraLegRoomSeat;
    /**
     * Primitive flag that defaults to false, unlike the boxed bassinet flag below.
     */
    private boolean hasInfant;
    private String ineligibleErrorCode;
    /**
     * Boxed Boolean, so it stays null when never set, which is distinct from false; callers that
     * unbox it need a null check first.
     */
    private Boolean isBabyBassinetSeatAvailable;
    private SeatMapSeatModel preferredSeat;
    private SeatMapSeatModel regularSeat;
    private String seatType;
    
    private void setExtraLegRoomSeat(SeatMapSeatModel extraLegRoomSeat) {
        this.extraLegRoomSeat = extraLegRoomSeat;
    }
    
    private void setRegularSeat(SeatMapSeatModel regularSeat) {
        this.regularSeat = regularSeat;
    }
    
    public ArrayList<SeatMapBlockModel> getBlocks() {
        return blocks;
    }
    
    public String getCabin() {
        return cabin;
    }
    
    public SeatMapSeatModel getExtraLegRoomSeat() {
        return extraLegRoomSeat;
    }
    
    public String getIneligibleErrorCode() {
        return ineligibleErrorCode;
    }
    
    public Boolean getIsBabyBassinetSeatAvailable() {
        return isBabyBassinetSeatAvailable;
    }
    
    public SeatMapSeatModel getPreferredSeat() {
        return preferredSeat;
    }
    
    public SeatMapSeatModel getRegularSeat() {
        return regularSeat;
    }
    
    public String getSeatType() {
        return seatType;
    }
    
    public boolean isHasInfant() {
        return hasInfant;
    }
    
    public void setBlocks(ArrayList<SeatMapBlockModel> blocks) {
        this.blocks = blocks;
    }
    
    public void setCabin(String cabin) {
        this.cabin = cabin;
    }
    
    public void setHasInfant(boolean hasInfant) {
        this.hasInfant = hasInfant;
    }
    
    public void setIneligibleErrorCode(String ineligibleErrorCode) {
        this.ineligibleErrorCode = ineligibleErrorCode;
    }
    
    public void setIsBabyBassinetSeatAvailable(Boolean isBabyBassinetSeatAvailable) {
        this.isBabyBassinetSeatAvailable = isBabyBassinetSeatAvailable;
    }
    
    public void setPreferredSeat(SeatMapSeatModel preferredSeat) {
        this.preferredSeat = preferredSeat;
    }
    
    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }
}
