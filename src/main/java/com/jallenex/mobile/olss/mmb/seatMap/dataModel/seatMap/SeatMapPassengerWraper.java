/*
 * Serializable per-passenger record for the seat map. It bundles names, title, tier, seat number,
 * extra seats, infants, eligibility flags and three nested models. Two getters, getHasInfant and
 * getPassengerId, derive their values from the nested SeatMapPassengerModel rather than from
 * fields of their own, and each guards against that model being null. The other accessors read and
 * write their fields directly.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapPassengerWraper implements Serializable {
    private static final long serialVersionUID = 7469339689419745167L;
    
    private ArrayList<ExtraSeatModel> extraSeats;
    private String familyName;
    private String givenName;
    /**
     * A list, so a passenger may carry several InfantModel entries; it is separate from
     * getHasInfant, which reads the nested passenger model instead of this list.
     */
    private ArrayList<InfantModel> infant;
    private boolean isAllowExitRow;
    private boolean isAllowExtraLegSeat;
    private boolean isBassinet;
    private boolean isExtraLegSeatPaid;
    private String memberTier;
    private String name;
    /**
     * Null until setSeatMapPassengerModel is called; in that state getHasInfant returns false and
     * getPassengerId returns "".
     */
    private SeatMapPassengerModel seatMapPassengerModel;
    private String seatNumber;
    private SeatMapPassengerSelectSeatModel selectSeat;
    /**
     * Typed as SpecialSeatEligibilityWraper, not the SpecialSeatEligibility held inside
     * seatMapPassengerModel, so the two eligibility objects are set and read independently.
     */
    private SpecialSeatEligibilityWraper specialSeatEligibility;
    private String title;
    /**
     * Defaults to false; it is stored apart from isExtraLegSeatPaid, and nothing here links the
     * two.
     */
    private boolean xlFOC;
    
    public ArrayList<ExtraSeatModel> getExtraSeats() {
        return extraSeats;
    }
    
    public String getFamilyName() {
        return familyName;
    }
    
    public String getGivenName() {
        return givenName;
    }
    
    public boolean getHasInfant() {
        // Short-circuits on null: with no nested model it returns false without calling
        // getHasInfant on that model; otherwise it returns the model's flag.
        return getSeatMapPassengerModel() != null && getSeatMapPassengerModel().getHasInfant();
    }
    
    public ArrayList<InfantModel> getInfant() {
        return infant;
    }
    
    public boolean getIsAllowExitRow() {
        return isAllowExitRow;
    }
    
    public boolean getIsAllowExtraLegSeat() {
        return isAllowExtraLegSeat;
    }
    
    public boolean getIsBassinet() {
        return isBassinet;
    }
    
    public boolean getIsExtraLegSeatPaid() {
        return isExtraLegSeatPaid;
    }
    
    public String getMemberTier() {
        return memberTier;
    }
    
    public String getName() {
        return name;
    }
    
    public String getPassengerId() {
        // Returns "" rather than null when the nested model is absent, although the nested model's
        // own passengerId may still be null.
        if (getSeatMapPassengerModel() == null) {
            return "";
        }
        else {
            return getSeatMapPassengerModel().getPassengerId();
        }
    }
    
    public SeatMapPassengerModel getSeatMapPassengerModel() {
        return seatMapPassengerModel;
    }
    
    public String getSeatNumber() {
        return seatNumber;
    }
    
    public SeatMapPassengerSelectSeatModel getSelectSeat() {
        return selectSeat;
    }
    
    public SpecialSeatEligibilityWraper getSpecialSeatEligibility() {
        return specialSeatEligibility;
    }
    
    public String getTitle() {
        return title;
    }
    
    public boolean isXlFOC() {
        return xlFOC;
    }
    
    /**
     * As in the other seat-map models, setters for is-prefixed booleans drop the prefix while
     * getters keep it, so setAllowExitRow pairs with getIsAllowExitRow.
     */
    public void setAllowExitRow(boolean isAllowExitRow) {
        this.isAllowExitRow = isAllowExitRow;
    }
    
    public void setAllowExtraLegSeat(boolean isAllowExtraLegSeat) {
        this.isAllowExtraLegSeat = isAllowExtraLegSeat;
    }
    
    public void setBassinet(boolean isBassinet) {
        this.isBassinet = isBassinet;
    }
    
    public void setExtraLegSeatPaid(boolean isExtraLegSeatPaid) {
        this.isExtraLegSeatPaid = isExtraLegSeatPaid;
    }
    
    public void setExtraSeats(ArrayList<ExtraSeatModel> extraSeats) {
        this.extraSeats = extraSeats;
    }
    
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
    
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }
    
    public void setInfant(ArrayList<InfantModel> infant) {
        this.infant = infant;
    }
    
    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setSeatMapPassengerModel(SeatMapPassengerModel seatMapPassengerModel) {
        this.seatMapPassengerModel = seatMapPassengerModel;
    }
    
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }
    
    public void setSelectSeat(SeatMapPassengerSelectSeatModel selectSeat) {
        this.selectSeat = selectSeat;
    }
    
    public void setSpecialSeatEligibility(SpecialSeatEligibilityWraper specialSeatEligibility) {
        this.specialSeatEligibility = specialSeatEligibility;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setXlFOC(boolean xlFOC) {
        this.xlFOC = xlFOC;
    }
}
