/*
 * Carries a meal response: a record locator and segment ID, meal request data, two boolean flags,
 * a message code and a list of ErrorModel entries. Unlike most of the meal models here it does not
 * implement Serializable. Every accessor reads or assigns a field directly, with nothing
 * validated.
 */
package com.jallenex.mobile.dataModel.mmbHub.meal;

import app.booking.model.ErrorModel;

import java.util.List;

public class MealCookieExpireErrorModel {
    private String recordLocator;
    private String segmentID;
    /**
     * Held as one String, not as a list of request objects.
     */
    private String passengerMealRequests;
    private boolean allowMealSelection;
    private String messageCode;
    /**
     * The field keeps the "is" prefix, but under JavaBeans naming the accessor pair
     * isAirlineEligibleToRequestMeal/setAirlineEligibleToRequestMeal maps to the property
     * airlineEligibleToRequestMeal.
     */
    private boolean isAirlineEligibleToRequestMeal;
    private List<ErrorModel> errors;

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

    public String getPassengerMealRequests() {
        return passengerMealRequests;
    }

    public void setPassengerMealRequests(String passengerMealRequests) {
        this.passengerMealRequests = passengerMealRequests;
    }

    public boolean isAllowMealSelection() {
        return allowMealSelection;
    }

    public void setAllowMealSelection(boolean allowMealSelection) {
        this.allowMealSelection = allowMealSelection;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public boolean isAirlineEligibleToRequestMeal() {
        return isAirlineEligibleToRequestMeal;
    }

    public void setAirlineEligibleToRequestMeal(boolean airlineEligibleToRequestMeal) {
        isAirlineEligibleToRequestMeal = airlineEligibleToRequestMeal;
    }

    public List<ErrorModel> getErrors() {
        return errors;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getErrors.
     */
    public void setErrors(List<ErrorModel> errors) {
        this.errors = errors;
    }
}
