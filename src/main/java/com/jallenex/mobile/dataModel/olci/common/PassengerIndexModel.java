/*
 * Serializable record linking a passenger's integer sort position, a string passenger index and a
 * unique customer id, with an optional infant id that is only set through its setter.
 */
package com.jallenex.mobile.dataModel.olci.common;

import java.io.Serializable;

public class PassengerIndexModel implements Serializable {

    /**
     * Fills three of the four fields; infantId stays null until setInfantId is called.
     */
    public PassengerIndexModel(int passengerSortIndex, String passengerIndex, String uniqueCustomerId){
        this.sortIndex = passengerSortIndex;
        this.passengerIndex = passengerIndex;
        this.uniqueCustomerId = uniqueCustomerId;
    }
    /**
     * No-arg form leaves sortIndex at 0 and every string field null, for callers that fill values
     * through setters.
     */
    public PassengerIndexModel() {
    }
    private String infantId;
    private int sortIndex;
    private String passengerIndex;
    private String uniqueCustomerId;

    public String getInfantId() {
        return infantId;
    }

    public String getPassengerIndex() {
        return passengerIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setInfantId(String infantId) {
        this.infantId = infantId;
    }

    public void setPassengerIndex(String passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
