/*
 * Describes one lounge pass in a booking: its title and subtitle, entitlement ID and type, the
 * passengers it lists and one paired passenger.
 * LoungePassClaimEntitlementResult.isClaimPaxFailureEmpty reads pairedPax to match claim results
 * back to a selected pass.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;
import java.util.ArrayList;

public class LoungePass implements Serializable {
    private String title;
    private String entitlementID;
    private ArrayList<LoungePassPassenger> passengerList;
    private String entitlementType;
    private String subTitle;
    /**
     * Kept apart from passengerList. The claim result check calls getPairedPax().getPassengerID(),
     * so a pass checked there needs this field set.
     */
    private LoungePassPassenger pairedPax;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEntitlementID() {
        return entitlementID;
    }

    public void setEntitlementID(String entitlementID) {
        this.entitlementID = entitlementID;
    }

    public ArrayList<LoungePassPassenger> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(ArrayList<LoungePassPassenger> passengers) {
        this.passengerList = passengers;
    }

    public String getEntitlementType() {
        return entitlementType;
    }

    public void setEntitlementType(String entitlementType) {
        this.entitlementType = entitlementType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setPairedPax(LoungePassPassenger pairedPax) {
        this.pairedPax = pairedPax;
    }

    public LoungePassPassenger getPairedPax() {
        return pairedPax;
    }

    @Override
    public String toString() {
        // Leaves out pairedPax. The passenger list prints through each LoungePassPassenger's own
        // toString.
        return "ClassPojo [title = " + title + ", entitlementID = " + entitlementID + ", passengerList = " + passengerList + ", entitlementType = " + entitlementType + ", subtitle = " + subTitle + "]";
    }
}
