/*
 * Plain mutable holder for one seat request: a passenger ID, a seat ID and a MibeNia code and
 * name, each a String read and written through accessors with no checks, so any field stays null
 * until its setter runs.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatSubmit;

public class SeatRequestModel {
    private String passengerID;
    private String seatID;
    private String mibeNiaCode;
    private String mibeNiaName;

    public String getPassengerID() {
        return passengerID;
    }

    public String getSeatID() {
        return seatID;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public String getMibeNiaName() {
        return mibeNiaName;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public void setSeatID(String seatID) {
        this.seatID = seatID;
    }

    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }

    public void setMibeNiaName(String mibeNiaName) {
        this.mibeNiaName = mibeNiaName;
    }
}
