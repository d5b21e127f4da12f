/*
 * Per-flight entry of an acceptance request, holding the seat choice, seat kind flags and product
 * identifiers. Each field has @SerializedName matching its Java name plus @Expose, so a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation still writes all six.
 */
package com.jallenex.mobile.dataModel.olci.acceptance.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestFlight {
    /**
     * Boxed Boolean rather than boolean, so the flag can stay null (unset) instead of defaulting
     * to false, and Gson leaves null fields out by default.
     */
    @SerializedName("exitSeat")
    @Expose
    private Boolean exitSeat;
    @SerializedName("extraLegRoomSeat")
    @Expose
    private Boolean extraLegRoomSeat;
    @SerializedName("productIdentifierDID")
    @Expose
    private String productIdentifierDID;
    @SerializedName("productIdentifierJID")
    @Expose
    private String productIdentifierJID;
    /**
     * Seat number kept as the string the caller gives; no format check is done here.
     */
    @SerializedName("seatNum")
    @Expose
    private String seatNum;
    @SerializedName("mibeNia")
    @Expose
    private String mibeNia;

    public Boolean getExitSeat() {
        return exitSeat;
    }

    public Boolean getExtraLegRoomSeat() {
        return extraLegRoomSeat;
    }

    public String getProductIdentifierDID() {
        return productIdentifierDID;
    }

    public String getProductIdentifierJID() {
        return productIdentifierJID;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public String getMibeNia() {
        return mibeNia;
    }

    public void setExitSeat(Boolean exitSeat) {
        this.exitSeat = exitSeat;
    }

    public void setExtraLegRoomSeat(Boolean extraLegRoomSeat) {
        this.extraLegRoomSeat = extraLegRoomSeat;
    }

    public void setProductIdentifierDID(String productIdentifierDID) {
        this.productIdentifierDID = productIdentifierDID;
    }

    public void setProductIdentifierJID(String productIdentifierJID) {
        this.productIdentifierJID = productIdentifierJID;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public void setMibeNia(String mibeNia) {
        this.mibeNia = mibeNia;
    }
}
