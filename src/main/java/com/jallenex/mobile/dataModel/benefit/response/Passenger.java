/*
 * Serializable record for one passenger in a benefit response: cabin class, identifier, holiday
 * marker, title, names, tier, an optional infant and a product identifier. Each sits behind a
 * plain getter and setter with no validation. Every field is a reference and starts null.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;

public class Passenger implements Serializable {
    private String cabinClass;

    private String passengerID;

    /**
     * Stored as a string rather than a boolean, so its values are whatever text was set; nothing
     * here maps them to true or false.
     */
    private String inHoliday;

    private String title;

    /**
     * Because Passenger is Serializable, serializing an instance with a non-null infant fails with
     * NotSerializableException unless Infant is serializable too.
     */
    private Infant infant;

    private String familyName;

    private String tier;

    private String givenName;

    private String productIdentifierDID;

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getInHoliday() {
        return inHoliday;
    }

    public void setInHoliday(String inHoliday) {
        this.inHoliday = inHoliday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Infant getInfant() {
        return infant;
    }

    public void setInfant(Infant infant) {
        this.infant = infant;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    /**
     * Lists every field in declaration order; null fields print as "null", and the infant appears
     * through its own toString, as string concatenation does.
     */
    @Override
    public String toString() {
        return "ClassPojo [cabinClass = " + cabinClass + ", passengerID = " + passengerID + ", inHoliday = " + inHoliday + ", title = " + title + ", infant = " + infant + ", familyName = " + familyName + ", tier = " + tier + ", givenName = " + givenName + ", productIdentifierDID = " + productIdentifierDID + "]";
    }
}
