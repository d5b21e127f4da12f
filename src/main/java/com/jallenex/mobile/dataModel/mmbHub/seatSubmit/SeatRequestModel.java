/*
 * Gives the seat to request for one passenger, with a code and its readable name. Unlike the
 * seat-map models, it does not implement Serializable.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatSubmit;

public class SeatRequestModel {
    /**
     * passengerID and seatID are plain strings passed through unchanged; no format is checked
     * here.
     */
    private String passengerID;
    private String seatID;
    private String mibeNiaCode;
    /**
     * Readable form of mibeNiaCode. The two are set separately, so nothing keeps them
     * matched.
     */
    private String mibeNiaName;

    public String getMibeNiaName() {
        return mibeNiaName;
    }

    public void setMibeNiaName(String mibeNiaName) {
        this.mibeNiaName = mibeNiaName;
    }

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getSeatID() {
        return seatID;
    }

    public void setSeatID(String seatID) {
        this.seatID = seatID;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }
}
