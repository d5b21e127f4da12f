/*
 * Serializable request payload that pairs an operating flight number with a list of boarding pass
 * code strings.
 */
package com.jallenex.mobile.dataModel.mbp;

import java.io.Serializable;
import java.util.ArrayList;

public class GooglePayBoardingPassesRequestBody implements Serializable {
    private String operateFlightNumber;
    /**
     * Starts as an empty list, so callers can add codes without calling the setter;
     * setBoardingPassCodes replaces the list by reference.
     */
    private ArrayList<String> boardingPassCodes = new ArrayList<>();

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public void setOperateFlightNumber(String flightNumber) {
        this.operateFlightNumber = flightNumber;
    }

    public ArrayList<String> getBoardingPassCodes() {
        return boardingPassCodes;
    }

    public void setBoardingPassCodes(ArrayList<String> codes) {
        this.boardingPassCodes = codes;
    }

}
