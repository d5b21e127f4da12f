/*
 * Links one passenger ID to a lounge pass entry, together with an ineligibility remark, the full
 * Passenger record and a paired flag, all stored as given. When this object is a pass's paired
 * passenger, its ID is the value isClaimPaxFailureEmpty compares.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

public class LoungePassPassenger implements Serializable {
    private String passengerID;
    private String ineligibleRemark;
    private Passenger passenger;
    private boolean paired;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getIneligibleRemark() {
        return ineligibleRemark;
    }

    public void setIneligibleRemark(String ineligibleRemark) {
        this.ineligibleRemark = ineligibleRemark;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public boolean isPaired() {
        return paired;
    }

    @Override
    public String toString() {
        // Prints only the ID and the remark, leaving out passenger and paired.
        return "ClassPojo [passengerID = " + passengerID + ", ineligibleRemark = " + ineligibleRemark + "]";
    }
}
