/*
 * Request payload holding a list of boarding pass code strings, which is null until set. Unlike
 * the other request body, it is not Serializable.
 */
package com.jallenex.mobile.dataModel.mbp;

import java.util.List;

public class MbpGetDataRequestModel {

    private List<String> boardingPassCodes;

    public List<String> getBoardingPassCodes() {
        return boardingPassCodes;
    }

    public void setBoardingPassCodes(List<String> boardingPassCodes) {
        this.boardingPassCodes = boardingPassCodes;
    }

}
