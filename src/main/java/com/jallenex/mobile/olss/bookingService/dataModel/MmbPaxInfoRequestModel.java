/*
 * Request bean for a passenger update: it carries an rloc value, a passenger ID, contact details,
 * a list of per-segment BookingPassengerSegmentFfpInfo entries and an update type. Each field is
 * filled through its setter and read back unchanged. No field is checked or given a default, so
 * each stays null until set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingPassengerContactInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Purpose: Raw data from MmbPax info request
 */
public class MmbPaxInfoRequestModel implements Serializable {

    private static final long serialVersionUID = 8069324292946837262L;

    private String rloc;
    private String passengerId;
    private BookingPassengerContactInfo contactInfo;
    /**
     * The getter returns this same list instance, so a caller's edits to it show up in the
     * request.
     */
    private List<BookingPassengerSegmentFfpInfo> segments;
    /**
     * Free-form string; nothing here limits which values it may hold.
     */
    private String updateType;

    public BookingPassengerContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getRloc() {
        return rloc;
    }

    public List<BookingPassengerSegmentFfpInfo> getSegments() {
        return segments;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setContactInfo(BookingPassengerContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSegments(List<BookingPassengerSegmentFfpInfo> segments) {
        this.segments = segments;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

}
