/*
 * Request body for submitting meal changes. It pairs a record locator and segment ID with the
 * PassengerMealRequestModel entries to send. It is built whole through the constructor, has
 * setters for later changes, and is not Serializable.
 */
package com.jallenex.mobile.dataModel.mmbHub.mealSubmit;

import java.util.ArrayList;

public class MealUpdateBodyModel {
    private String recordLocator;
    private String segmentID;
    /**
     * Typed as ArrayList rather than List, so the constructor and setter accept only ArrayList
     * instances.
     */
    private ArrayList<PassengerMealRequestModel> passengers;

    /**
     * Takes all three values as given; the list reference is stored, not copied, so later changes
     * by the caller appear in the body.
     */
    public MealUpdateBodyModel(String recordLocator, String segmentID, ArrayList<PassengerMealRequestModel> passengers) {
        this.recordLocator = recordLocator;
        this.segmentID = segmentID;
        this.passengers = passengers;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public ArrayList<PassengerMealRequestModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<PassengerMealRequestModel> passengers) {
        this.passengers = passengers;
    }
}
