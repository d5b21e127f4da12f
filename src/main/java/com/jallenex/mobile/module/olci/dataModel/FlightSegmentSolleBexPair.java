/*
 * Serializable state holder that pairs one passenger segment with the stored travel documents
 * offered for it. It keeps the summary and detail lists, the panel currently chosen, and flags for
 * apply-to-all, stored documents, documents already in the booking and whether entry is mandatory.
 * There is no logic beyond accessors and toString. Java serialization also writes the lists, the
 * passenger and the selected panel, so their runtime types must be serializable as well.
 */
package com.jallenex.mobile.module.olci.dataModel;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;

import java.io.Serializable;
import java.util.List;

import app.mmb.passenger.BookingPassenger;

public class FlightSegmentSolleBexPair implements Serializable {

    /**
     * The setter stores the caller's list reference, so later changes the caller makes to that
     * list show up here.
     */
    private List<StoredSummaryViewModel> travelDocsSummary;

    private List<StoredPanelViewModel> travelDocsDetails;

    private BookingPassenger flightSegment;

    /**
     * Chosen detail panel; its accessors drop the "m" prefix (getSelectedSolleBex and
     * setSelectedSolleBex).
     */
    private StoredPanelViewModel mSelectedSolleBex;

    /**
     * Explicitly false, like hasTDInBooking; the other boolean flags are also false by Java
     * default until set.
     */
    private boolean isApplyToAll = false;

    private boolean hasStoreDoc;

     private boolean isNoStoredTDPair;

    private boolean hasTDInBooking = false;

    private boolean isMandatory;

    public List<StoredPanelViewModel> getTravelDocsDetails() {
        return travelDocsDetails;
    }

    public List<StoredSummaryViewModel> getTravelDocsSummary() {
        return travelDocsSummary;
    }

    public BookingPassenger getFlightSegment() {
        return flightSegment;
    }

    public boolean isHasTDInBooking() {
        return hasTDInBooking;
    }

    public boolean isApplyToAll() {
        return isApplyToAll;
    }

    public boolean isHasStoreDoc() {
        return hasStoreDoc;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isNoStoredTDPair() {
        return isNoStoredTDPair;
    }

    public StoredPanelViewModel getSelectedSolleBex() {
        return mSelectedSolleBex;
    }

    public void setTravelDocsSummary(List<StoredSummaryViewModel> travelDocsSummary) {
        this.travelDocsSummary = travelDocsSummary;
    }

    public void setTravelDocsDetails(List<StoredPanelViewModel> travelDocsDetails) {
        this.travelDocsDetails = travelDocsDetails;
    }

    public void setFlightSegment(BookingPassenger flightSegment) {
        this.flightSegment = flightSegment;
    }

    public void setApplyToAll(boolean applyToAll) {
        isApplyToAll = applyToAll;
    }

    public void setHasStoreDoc(boolean hasStoreDoc) {
        this.hasStoreDoc = hasStoreDoc;
    }

    public void setNoStoredTDPair(boolean noStoredTDPair) {
        isNoStoredTDPair = noStoredTDPair;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setSelectedSolleBex(StoredPanelViewModel selectedSolleBex) {
        mSelectedSolleBex = selectedSolleBex;
    }

    public void setHasTDInBooking(boolean hasTDInBooking) {
        this.hasTDInBooking = hasTDInBooking;
    }

    /**
     * Prints every field; the lists, passenger and panel use their own toString, so the output can
     * be long.
     */
    @Override
    public String toString() {
        return "FlightSegmentSolleBexPair{" +
                "travelDocsSummary=" + travelDocsSummary +
                ", travelDocsDetails=" + travelDocsDetails +
                ", flightSegment=" + flightSegment +
                ", mSelectedSolleBex=" + mSelectedSolleBex +
                ", isApplyToAll=" + isApplyToAll +
                ", hasStoreDoc=" + hasStoreDoc +
                ", isNoStoredTDPair=" + isNoStoredTDPair +
                ", hasTDInBooking=" + hasTDInBooking +
                ", isMandatory=" + isMandatory +
                '}';
    }

}
