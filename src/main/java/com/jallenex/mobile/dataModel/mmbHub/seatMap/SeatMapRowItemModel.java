/*
 * Describes one cell of a seat-map row: its type, seat number, span, row flag, status, add-on and
 * a priority flag. Every value except priority is kept as a string exactly as set, with no parsing
 * or checking. Any of them stays null until its setter runs, so code that reads this model must
 * allow for null.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import java.io.Serializable;

public class SeatMapRowItemModel implements Serializable {
    private String type;
    private String seatNo;
    private String span;
    private String rowFlag;
    private String status;
    private String addon;
    /**
     * A primitive, so it reads false when never set rather than null.
     */
    private boolean priority;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getSpan() {
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public String getRowFlag() {
        return rowFlag;
    }

    public void setRowFlag(String rowFlag) {
        this.rowFlag = rowFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }
}
