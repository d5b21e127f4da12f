/*
 * Holds two string lists, flight numbers and boarding pass codes, in a Serializable holder.
 * Nothing here ties the lengths or order of the two lists together.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GooglePayBoardingPassesRequestBody implements Serializable {
    private static final long serialVersionUID = 799873959128656748L;

    /**
     * Both lists start empty rather than null, so the getters return a usable list until a setter
     * replaces it, possibly with null.
     */
    private ArrayList<String> operateFlightNumbers = new ArrayList<>();
    private ArrayList<String> boardingPassCodes = new ArrayList<>();

    public ArrayList<String> getBoardingPassCodes() {
        return boardingPassCodes;
    }

    public ArrayList<String> getOperateFlightNumbers() {
        return operateFlightNumbers;
    }

    public void setBoardingPassCodes(ArrayList<String> boardingPassCodes) {
        this.boardingPassCodes = boardingPassCodes;
    }

    public void setOperateFlightNumbers(ArrayList<String> operateFlightNumbers) {
        this.operateFlightNumbers = operateFlightNumbers;
    }
}
