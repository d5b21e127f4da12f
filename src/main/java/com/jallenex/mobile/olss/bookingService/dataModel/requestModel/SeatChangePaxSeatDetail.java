/*
 * Describes one passenger's requested seat in a seat change: the passenger ID and seat number as
 * strings, the mibeNia value, and two boolean flags for the seat.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel;

public class SeatChangePaxSeatDetail {

    /**
     * Primitive flags default to false, so a detail built without calling setExitSeat or
     * setExlSeat reports neither flag as set.
     */
    private boolean exitSeat;

    private boolean exlSeat;

    private String passengerId;

    private String seatNo;

    private String mibeNia;

    public String getPassengerId() {
        return passengerId;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getMibeNia() {
        return mibeNia;
    }

    public boolean isExitSeat() {
        return exitSeat;
    }

    public boolean isExlSeat() {
        return exlSeat;
    }

    public void setExitSeat(boolean exitSeat) {
        this.exitSeat = exitSeat;
    }

    public void setExlSeat(boolean exlSeat) {
        this.exlSeat = exlSeat;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }
}
