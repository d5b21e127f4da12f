/*
 * Holds one passenger's seat-selection rules and results for a segment. Permission and payment
 * flags sit beside an optional select-seat result, an optional special-seat eligibility object,
 * and a list of extra seats. Every method reads or writes one field without validation.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingSegmentSeatSelection implements Serializable {
    private static final long           serialVersionUID   = 5923431578743797962L;

    /**
     * All permission and payment flags default to false until their setters are called.
     */
    private boolean                     isAllowExitRow;
    private boolean                     isAllowExtraLegSeat;
    private boolean                     isBassinet;
    private boolean                     isExtraLegSeatPaid;
    private boolean                     xlFOC;

    /**
     * selectSeat and specialSeatEligibility are null until set, so callers must null-check the
     * getters before use.
     */
    private BookingSegmentSelectSeat    selectSeat         = null;

    private BookingSegmentSpecialSeatEligibility specialSeatEligibility = null;

    /**
     * Starts empty so getExtraSeats returns a list rather than null until it is replaced.
     */
    private ArrayList<BookingSegmentSeatSelectionExtraSeatModel> extraSeats = new ArrayList<BookingSegmentSeatSelectionExtraSeatModel>();



    public boolean getIsAllowExitRow() {
        return this.isAllowExitRow;
    }

    public void setAllowExitRow(boolean isAllowExitRow) {
        this.isAllowExitRow = isAllowExitRow;
    }

    public boolean getIsAllowExtraLegSeat() {
        return this.isAllowExtraLegSeat;
    }

    public void setAllowExtraLegSeat(boolean isAllowExtraLegSeat) {
        this.isAllowExtraLegSeat = isAllowExtraLegSeat;
    }

    public boolean getIsBassinet() {
        return this.isBassinet;
    }

    public void setBassinet(boolean isBassinet) {
        this.isBassinet = isBassinet;
    }

    public boolean getIsExtraLegSeatPaid() {
        return this.isExtraLegSeatPaid;
    }

    public void setExtraLegSeatPaid(boolean isExtraLegSeatPaid) {
        this.isExtraLegSeatPaid = isExtraLegSeatPaid;
    }

    public BookingSegmentSelectSeat getSelectSeat() {
        return this.selectSeat;
    }

    public void setSelectSeat(BookingSegmentSelectSeat selectSeat) {
        this.selectSeat = selectSeat;
    }

    /**
     * Returns the live list; the only method that replaces it is setSelectedSeat.
     */
    public ArrayList<BookingSegmentSeatSelectionExtraSeatModel> getExtraSeats() {
        return this.extraSeats;
    }

    /**
     * Despite its name, this setter replaces extraSeats, the list returned by getExtraSeats. The
     * reference is stored directly, so passing null makes getExtraSeats return null.
     */
    public void setSelectedSeat(ArrayList<BookingSegmentSeatSelectionExtraSeatModel> selectedSeat) {
        this.extraSeats = selectedSeat;
    }

    public boolean getXlFOC() {
        return this.xlFOC;
    }

    public void setXlFOC(boolean xlFOC) {
        this.xlFOC = xlFOC;
    }

    public BookingSegmentSpecialSeatEligibility getSpecialSeatEligibility() {
        return this.specialSeatEligibility;
    }

    public void setSpecialSeatEligibility(BookingSegmentSpecialSeatEligibility specialSeatEligibility) {
        this.specialSeatEligibility = specialSeatEligibility;
    }




}
