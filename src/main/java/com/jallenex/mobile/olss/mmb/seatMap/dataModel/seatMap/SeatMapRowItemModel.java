/*
 * Holds one cell of a seat-map row as a mutable, serializable bean. The cell carries a seat
 * number, type, status, span, price, chargeable details and several boolean flags, and each
 * accessor reads or writes its field with no checks or conversion. SeatMapRowModel collects these
 * cells in its item list.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.DisableCurrencyMsg;

import java.io.Serializable;

public class SeatMapRowItemModel implements Serializable {

    /**
     * This is a fixed stream identifier, so changing it makes instances serialized under the
     * current value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5809313737990657839L;
    private String seatNo;
    private String type;
    private String status;
    private String span;
    /**
     * None of the object-typed fields are transient. Serializing an instance therefore needs any
     * non-null DisableCurrencyMsg, SeatMapChargeableModel and SeatPrice value to be serializable
     * too, or writing throws NotSerializableException.
     */
    private DisableCurrencyMsg disableCurrencyMsg;
    private String rowFlag;
    private boolean priority;
    private SeatMapChargeableModel chargeable;
    /**
     * Every boolean flag starts false until its setter runs, and every String and object field
     * starts null.
     */
    private boolean isPreferential;
    private boolean isWithOutWindow;
    private boolean unaccompaniedMinor;
    private SeatPrice seatPrice;
    private String productType;
    private String addon;
    private String seatAncillaryType;

    public String getAddon() {
        return addon;
    }

    public SeatMapChargeableModel getChargeable() {
        return chargeable;
    }

    public DisableCurrencyMsg getDisableCurrencyMsg() {
        return disableCurrencyMsg;
    }

    /**
     * Under JavaBeans naming this getter maps to a property called isPreferential, while
     * setPreferential writes one called preferential. getIsWithOutWindow and setWithOutWindow
     * split the same way, so rename both halves of a pair together.
     */
    public boolean getIsPreferential() {
        return isPreferential;
    }

    public boolean getIsWithOutWindow() {
        return isWithOutWindow;
    }

    public String getProductType() {
        return productType;
    }

    public String getRowFlag() {
        return rowFlag;
    }

    public String getSeatAncillaryType() {
        return seatAncillaryType;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public SeatPrice getSeatPrice() {
        return seatPrice;
    }

    public String getSpan() {
        return span;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isUnaccompaniedMinor() {
        return unaccompaniedMinor;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public void setChargeable(SeatMapChargeableModel chargeable) {
        this.chargeable = chargeable;
    }

    public void setDisableCurrencyMsg(DisableCurrencyMsg disableCurrencyMsg) {
        this.disableCurrencyMsg = disableCurrencyMsg;
    }

    public void setPreferential(boolean preferential) {
        isPreferential = preferential;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRowFlag(String rowFlag) {
        this.rowFlag = rowFlag;
    }

    public void setSeatAncillaryType(String seatAncillaryType) {
        this.seatAncillaryType = seatAncillaryType;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setSeatPrice(SeatPrice seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnaccompaniedMinor(boolean unaccompaniedMinor) {
        this.unaccompaniedMinor = unaccompaniedMinor;
    }

    public void setWithOutWindow(boolean withOutWindow) {
        isWithOutWindow = withOutWindow;
    }
}
