/*
 * Holds the booking-level details of a transport: status, booking class, cabin class, sub-class, a
 * miles field, plain and encrypted references, and equipment. BookingModel.getPnr and
 * getEncryptedPnr call getReference and getEncryptedReference on the first segment's booking
 * detail, so these two values serve as the booking's references.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingDetailModel implements Serializable {
    private static final long serialVersionUID = 1114904317455529484L;
    private String bookingStatus;
    /**
     * "class" is a Java keyword and cannot name a field, so Gson maps that JSON key onto
     * bookingClass instead.
     */
    @SerializedName("class")
    private String bookingClass;
    /**
     * cabinClass, subClass and bookingClass are separate strings; nothing here keeps them
     * consistent with each other.
     */
    private String cabinClass;
    private String subClass;
    private String asiaMiles;
    private String encryptedReference;
    private String reference;

    private EquipmentModel equipment;

    public String getAsiaMiles() {
        return asiaMiles;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getEncryptedReference() {
        return encryptedReference;
    }

    public EquipmentModel getEquipment() {
        return equipment;
    }

    public String getReference() {
        return reference;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setAsiaMiles(String asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setEncryptedReference(String encryptedReference) {
        this.encryptedReference = encryptedReference;
    }

    public void setEquipment(EquipmentModel equipment) {
        this.equipment = equipment;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }
}
