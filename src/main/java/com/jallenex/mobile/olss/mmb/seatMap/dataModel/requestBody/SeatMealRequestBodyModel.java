/*
 * A serializable request body that carries a record locator, a segment ID, a list of passengers,
 * and a family name and given name. All five are set by the constructor and exposed through plain
 * getters and setters, with no validation.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.requestBody;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.PassengersModel;

import java.io.Serializable;
import java.util.List;

public class SeatMealRequestBodyModel implements Serializable {

    private static final long serialVersionUID = -6655267308199324466L;
    private String recordLocator;
    private String segmentID;
    /**
     * The list reference is stored as passed, so later changes to the caller's list show up in
     * this request.
     */
    private List<PassengersModel> passengers;
    private String familyName;
    private String givenName;

    /**
     * Parameter order matters. familyName comes before givenName, and both are Strings, so
     * swapping them at a call site compiles without any error.
     */
    public SeatMealRequestBodyModel(String recordLocator, String segmentID, List<PassengersModel> passengers,
                                    String familyName, String givenName) {
        this.recordLocator = recordLocator;
        this.segmentID = segmentID;
        this.passengers = passengers;
        this.familyName = familyName;
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public List<PassengersModel> getPassengers() {
        return passengers;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public void setFamilyName(String value) {
        familyName = value;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public void setPassengers(List<PassengersModel> list) {
        passengers = list;
    }

    public void setRecordLocator(String reference) {
        recordLocator = reference;
    }

    public void setSegmentID(String id) {
        segmentID = id;
    }

}
