/*
 * Holds one segment's booking details: class, cabin, status, equipment, miles and the booking
 * reference in plain and encrypted form. BookingModel.getPnr and getEncryptedPnr read reference
 * and encryptedReference from the first segment's booking detail, so these two fields back the
 * booking's reference.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.EquipmentModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingDetailModel implements Serializable {
    /**
     * The JSON key is class, which cannot be a Java field name, so the annotation maps it onto
     * bookingClass. The other fields use their own names as keys.
     */
    @SerializedName("class")
    private String bookingClass;
    private String cabinClass;
    private String subClass;
    private EquipmentModel equipment;
    private String bookingStatus;
    /**
     * Miles stay a string as received, and this class does no numeric parsing.
     */
    private String asiaMiles;
    private String reference;
    private String encryptedReference;

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public EquipmentModel getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentModel equipment) {
        this.equipment = equipment;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getAsiaMiles() {
        return asiaMiles;
    }

    public void setAsiaMiles(String asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getEncryptedReference() {
        return encryptedReference;
    }

    public void setEncryptedReference(String encryptedReference) {
        this.encryptedReference = encryptedReference;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }
}
