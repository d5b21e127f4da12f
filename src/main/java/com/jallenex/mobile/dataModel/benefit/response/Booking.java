/*
 * Holds one booking from a lounge pass response: its passengers, lounge flags, departing segment
 * and lounge passes, each stored and returned as given. toString builds a one-line summary of the
 * four fields by string concatenation.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import java.io.Serializable;
import java.util.ArrayList;

public class Booking implements Serializable {
    /**
     * The fields use the concrete ArrayList type, which is Serializable, to fit the class's
     * Serializable contract. Both lists stay null until set.
     */
    private ArrayList<Passenger> passengers;
    private LoungeInfo loungeInfo;
    private DepartingSegment departingSegment;
    private ArrayList<LoungePass> loungePasses;


    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<Passenger> passengers) {
        this.passengers = passengers;
    }

    public LoungeInfo getLoungeInfo() {
        return loungeInfo;
    }

    public void setLoungeInfo(LoungeInfo loungeInfo) {
        this.loungeInfo = loungeInfo;
    }

    public DepartingSegment getDepartingSegment() {
        return departingSegment;
    }

    public void setDepartingSegment(DepartingSegment departingSegment) {
        this.departingSegment = departingSegment;
    }

    public ArrayList<LoungePass> getLoungePasses() {
        return loungePasses;
    }

    public void setLoungePasses(ArrayList<LoungePass> loungePasses) {
        this.loungePasses = loungePasses;
    }

    @Override
    public String toString() {
        // Uses each field's own toString, and a null field prints as null.
        return "ClassPojo [passengers = " + passengers + ", loungeInfo = " + loungeInfo + ", departingSegment = " + departingSegment + ", loungePasses = " + loungePasses + "]";
    }
}
