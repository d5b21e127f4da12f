/*
 * A Serializable holder that keeps a segment ID, rloc, flight number and contact number model
 * together so they travel as one object. It can be filled at once through the four-argument
 * constructor, or built empty and filled by setters. Nothing is validated, so any field may be
 * null.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;

import java.io.Serializable;

public class SelectSeatTransportModel implements Serializable{

    private String segmentID;
    private String rloc;
    private String flightNumber;
    /**
     * Java serialization of this object succeeds only if the MetadataContactNumberModel in this
     * non-transient field is itself serializable.
     */
    private MetadataContactNumberModel contactNumber;

    public SelectSeatTransportModel(){}

    /**
     * Stores each argument as given, including the contact number reference, with no null checks.
     */
    public SelectSeatTransportModel(String segmentID, String rloc, String flightNumber, MetadataContactNumberModel contactNumber){
        this.segmentID = segmentID;
        this.rloc = rloc;
        this.flightNumber = flightNumber;
        this.contactNumber = contactNumber;
    }


    public String getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public MetadataContactNumberModel getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(MetadataContactNumberModel contactNumber) {
        this.contactNumber = contactNumber;
    }
}
