/*
 * Carries a journey's id, three permission flags, the rloc and reverseCheckinCarrier strings and a
 * passenger list, on top of the error data inherited from SimpleErrorResponse. It is a plain bean:
 * values pass through the accessors with no checks or derived results.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;
import java.util.List;

import app.api3.SimpleErrorResponse;

public class StaffJourneyDataModel extends SimpleErrorResponse implements Serializable {
    /**
     * Fixed so earlier serialized instances still deserialize; the inherited fields take part in
     * serialization as well.
     */
    private static final long serialVersionUID = 6374551369873502322L;
    private String journeyId;
    /**
     * These flags default to false when never set, so an absent value reads as not allowed or not
     * display-only.
     */
    private boolean allowMBP;
    private boolean allowSPBP;
    private boolean displayOnly;
    private String rloc;
    private String reverseCheckinCarrier;
    /**
     * Null until set; the getter returns this same list reference, so changes made by a caller
     * show up in this object.
     */
    private List<PassengersModel> passengers;

    public String getJourneyId() {
        return journeyId;
    }

    public boolean isAllowMBP() {
        return allowMBP;
    }

    public boolean isAllowSPBP() {
        return allowSPBP;
    }

    public boolean isDisplayOnly() {
        return displayOnly;
    }

    public String getRloc() {
        return rloc;
    }

    public String getReverseCheckinCarrier() {
        return reverseCheckinCarrier;
    }

    public List<PassengersModel> getPassengers() {
        return passengers;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setAllowMBP(boolean allowMBP) {
        this.allowMBP = allowMBP;
    }

    public void setAllowSPBP(boolean allowSPBP) {
        this.allowSPBP = allowSPBP;
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setReverseCheckinCarrier(String reverseCheckinCarrier) {
        this.reverseCheckinCarrier = reverseCheckinCarrier;
    }

    public void setPassengers(List<PassengersModel> passengers) {
        this.passengers = passengers;
    }

}
